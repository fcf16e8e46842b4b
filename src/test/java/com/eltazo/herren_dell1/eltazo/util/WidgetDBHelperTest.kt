/*
 * Writes one ReservationModel through WidgetDBHelper.insertAll and reads it back with selectAll.
 * It then compares all seventeen fields in constructor order and checks that deleteAll leaves the
 * table empty.
 */
package com.eltazo.herren_dell1.eltazo.util

import com.eltazo.herren_dell1.eltazo.widget.ReservationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home-screen widget keeps the day's reservations in a local table between updates. */
@RunWith(RobolectricTestRunner::class)
class WidgetDBHelperTest {

    @Test
    fun storedReservationsReadBackFieldForField() {
        // The file name differs from the reservation.db that WidgetServiceTest fills, so these
        // rows stay separate from the widget list's.
        val db = WidgetDBHelper(RuntimeEnvironment.getApplication(), "widget_test.db", null, 1)
        // Most values differ from one another, so a column swapped between insert and select shows
        // up. The empty naverbookid and the ^^^ inside petinfo must also come back unchanged.
        val values = listOf("12", "홍길동", "1340", "김원장", "20240305", "예약중", "0130", "1510", "메모",
            "3", "네일", "N", "", "코코^^^푸들", "Y", "원데이 클래스", "6")
        val stored = ReservationModel(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
            values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15], values[16])

        db.insertAll(arrayListOf(stored))
        // single() also fails if the row was stored more than once or if other rows are read back.
        val read = db.selectAll().single()

        assertEquals(values, listOf(read.bookno, read.custName, read.starttime, read.chargeName, read.startdate,
            read.state, read.proctime, read.endtime, read.content, read.charge, read.kindName, read.custBlack,
            read.naverbookid, read.petinfo, read.isGroup, read.className, read.classMaxNum))

        db.deleteAll()
        assertEquals(0, db.selectAll().size)
    }
}
