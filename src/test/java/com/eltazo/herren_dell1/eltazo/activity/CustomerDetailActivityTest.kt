/*
 * Seeds a customer over the API with two sales, a membership and a ticket, after first creating
 * the menu items those sales refer to. It then opens the customer's detail screen from the
 * customers tab and checks the totals the screen derives, the rows of its procedure list and the
 * number its phone field dials.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailProcedureModel
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A customer's detail shows the history and the sale report computed from what was sold to them. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun detailShowsSalesPrepaidTopUpsAndTheReportOfThem() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // BASIC_ISO_DATE gives today as eight digits (year, month, day), the form that saledate
        // and procdate take.
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val custno = AppHost.post("v1/cust?name=${enc("김철수")}&contact=01011112222&charge=0", token).get("custno").asString
        AppHost.post("v1/cust?name=${enc("이영희")}&contact=01033334444&charge=0", token)
        // Creates a menu item under 헤어 › 커트 and returns its proceno, which the sales below name in
        // saleprocno.
        fun menu(name: String, amt: Int) = AppHost.call("PUT", "v1/shop/cosmetic?category=${enc("헤어")}&kind=${enc("커트")}" +
            "&name=${enc(name)}&amt=$amt&proctime=0030", token).get("proceno").asString
        val cut = menu("남성컷", 20000)
        val shampoo = menu("샴푸A", 15000)
        // two sales, as the sale screens send them, then a 100,000 membership and a 10-use ticket
        AppHost.post("v1/sale?custno=$custno&saledate=$today&saleregtime=1000&saletotal=35000&cashamt=35000&kind=C,C" +
            "&saleprocno=$cut,$shampoo&cnt=1,1&amt=20000,15000&charge=0&gubun=C&saleamt=35000", token)
        AppHost.post("v1/sale?custno=$custno&saledate=$today&saleregtime=1100&saletotal=20000&cardamt=20000&kind=C" +
            "&saleprocno=$cut&cnt=1&amt=20000&charge=0&gubun=C&saleamt=20000", token)
        AppHost.post("v1/cust/$custno/membership?procdate=$today&charge=0&startdate=$today&enddate=20991231" +
            "&tranamt=100000&rechargeamt=100000&settlekind=${enc("현금")}&saleyn=Y", token)
        // For the ticket, tranamt is the price (90,000) and rechargeamt the number of uses (10),
        // which the detail shows as +10회.
        AppHost.post("v1/cust/$custno/ticket?procdate=$today&charge=0&startdate=$today&enddate=20991231&tranamt=90000" +
            "&rechargeamt=10&settlekind=${enc("현금")}&saleyn=Y&ticketname=${enc("커트10회")}", token)

        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "김철수"))
        val detail = AppHost.follow(main)
        assertTrue(detail is CustomerDetailActivity)
        // the report: all sales, procedures, prepaid top-ups and the spend a visit (245,000 over four sales)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(detail, "245,000원") != null })
        // Traced: 35,000 + 20,000 + 100,000 + 90,000 = 245,000; the procedures alone are 55,000,
        // the top-ups 190,000, and 245,000 / 4 = 61,250.
        for (figure in listOf("55,000원", "190,000원", "61,250원"))
            assertTrue(figure, AppHost.viewWithText(detail, figure) != null)
        // 61,250 must be the text right after the 객단가 label, which ties the figure to that field
        // and not to just any place on screen.
        assertEquals("61,250원", AppHost.screenText(detail).let { it[it.indexOf("객단가") + 1] })
        // the procedure list holds the three services, not the top-ups; the ticket row counts its ten uses
        val procedures = detail.findViewById<ListView>(R.id.lv_procedure)
        assertTrue(AppHost.runUntil { (procedures.adapter?.count ?: 0) > 0 })
        val names = (0 until procedures.adapter.count).map { (procedures.adapter.getItem(it) as CustomerDetailProcedureModel).procedurename }
        // Two rows come from the first sale and one from the second; both lists are sorted because
        // the list's order is not checked.
        assertEquals(listOf("남성컷", "샴푸A", "남성컷").sorted(), names.sorted())
        assertTrue(AppHost.runUntil { AppHost.viewWithText(detail, "+10회") != null })

        // a call goes to the customer's number
        detail.findViewById<TextView>(R.id.tv_phonenum).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01011112222", dial.dataString)
    }
}
