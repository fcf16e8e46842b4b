/*
 * Drives ReservationByTimeViewModel against the backend that AppHost starts. The test signs up an
 * owner and stores the JWT in Preferences so the data source's calls carry it, sets the shop's
 * hours and posts bookings, then loads the day and waits on the byTime LiveData. The observer
 * keeps only a non-empty list, so rows stays null until the loaded table arrives and runUntil can
 * poll for it. The second half changes the hours, adds a booking, clears rows and reloads through
 * the same view model, so the same observer catches the new table.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationByTime
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSourceImpl
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list-by-time tab's timetable: one row per opening hour, lunch and bookings in their hours. */
@RunWith(RobolectricTestRunner::class)
class ReservationByTimeViewModelTest {

    @Test
    fun timetableHasHourRowsWithLunchAndTheBookingInItsHour() {
        AppHost.startBackend()
        val id = AppHost.signUpOwnerWithShop("pw")
        Preferences.jwt = AppHost.signInToken(id, "pw")
        // Open 10:00 to 18:00 on all seven days of busiday, with lunch 12:00-13:00; the expected
        // rows 10..18 show that the closing hour gets a row too.
        AppHost.post("v1/shop/busi?starttime=1000&endtime=1800&busiday=1111111&lunchyn=Y&lunchstart=1200&lunchend=1300", Preferences.jwt)
        val date = "20261217"
        // A one-hour booking (proctime 0100) at 14:30; the name is URL-encoded because it travels
        // in the query string.
        AppHost.post("v1/book?custno=0&name=${URLEncoder.encode("홍길동", "UTF-8")}&charge=0&booktime=1430&proctime=0100&bookdate=$date&kind=&regcustyn=N&version=1", Preferences.jwt)

        val viewModel = ReservationByTimeViewModel(MainReservationManageDataSourceImpl())
        var rows: ArrayList<DataReservationByTime>? = null
        viewModel.byTime.observeForever { if (it.isNotEmpty()) rows = it }
        // Starts the load for date; the table arrives later, hence the runUntil poll.
        viewModel.getShopSetting("", date)
        assertTrue(AppHost.runUntil { rows != null })

        // the "ALL" row, then 10 to 18 o'clock; 12 is the lunch row
        assertEquals(listOf(-1, 10, 11, 12, 13, 14, 15, 16, 17, 18), rows!!.map { it.time })
        // Index 3 is hour 12: index 0 is the ALL row with time -1, then come 10, 11 and 12.
        assertTrue(rows!![3].subList.single().lunch)
        // Exactly one row is marked has, so the lunch row does not count as booked.
        val booked = rows!!.single { it.state == "has" }
        assertEquals(14, booked.time)
        assertEquals("1430", booked.subList.single().data!!.booktime)
        // the ALL row holds the lunch and the booking
        assertEquals(listOf(12, 14), rows!![0].subList.map { it.sort })

        // with lunch turned off, the lunch hour is an hour like the others and shows its booking
        AppHost.post("v1/shop/busi?starttime=1000&endtime=1800&busiday=1111111&lunchyn=N&lunchstart=1200&lunchend=1300", Preferences.jwt)
        // A half-hour booking at 12:30, inside what was the lunch hour.
        AppHost.post("v1/book?custno=0&name=${URLEncoder.encode("고길동", "UTF-8")}&charge=0&booktime=1230&proctime=0030&bookdate=$date&kind=&regcustyn=N&version=1", Preferences.jwt)
        // Reset before reloading, or runUntil would pass at once on the previous table.
        rows = null
        viewModel.getShopSetting("", date)
        assertTrue(AppHost.runUntil { rows != null })
        assertEquals(listOf(-1, 10, 11, 12, 13, 14, 15, 16, 17, 18), rows!!.map { it.time })
        // Hour 12 now counts as booked just as 14 does.
        assertEquals(listOf(12, 14), rows!!.filter { it.state == "has" }.map { it.time })
    }
}
