package com.eltazo.herren_dell1.eltazo.standin

import java.time.LocalDate

/** Test code only: moves the due date of the shops [ownerId] owns, as time passing would. */
object ShopDates {
    fun dueDaysAgo(ownerId: String, days: Long) {
        for (shop in BackendStandIn.STORE.shops.values)
            if (shop.s("owner") == ownerId) shop["duedate"] = Store.ymd(LocalDate.now().minusDays(days))
    }
}
