/*
 * Holds five nullable notification-setting strings on top of ResponseBaseLegacy; any field that is
 * not supplied defaults to String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataAlarmSet(
    val bookNotiYn: String? = String.empty,
    val unSaleNotiYn: String? = String.empty,
    val naverBookNotiYn: String? = String.empty,
    val emplEnterNotiYn: String? = String.empty,
    val chatNotiYn: String? = String.empty
) : ResponseBaseLegacy()
