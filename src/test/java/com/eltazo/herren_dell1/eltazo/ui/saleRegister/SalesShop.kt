package com.eltazo.herren_dell1.eltazo.ui.saleRegister

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.staffJoins
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue

/**
 * A nail shop as the sales tests find it, set up through the routes its setup screens and other
 * clients use: the owner 김원장 and the worker 박직원 (signed up, joined, approved), the services
 * 젤네일 원컬러 (30,000원) and 그라데이션 (40,000원), the customers 김철수 and 이영희, and two retail
 * products of the PC site, 큐티클오일 (12,000원, 5 in stock) and 핸드크림 (8,000원, 3).
 */
class SalesShop {
    val id = AppHost.signUpOwnerWithShop(PASSWORD)
    val token = AppHost.signInToken(id, PASSWORD)
    val shopno: String = AppHost.call("GET", "v1/shop", token).getAsJsonObject("shop").get("shopno").asString
    val procenos = listOf("원컬러" to 30000, "그라데이션" to 40000).map { (name, amt) ->
        AppHost.call("PUT", "v1/shop/cosmetic?category=${enc("네일")}&kind=${enc("젤네일")}&name=${enc(name)}&amt=$amt&proctime=0100", token)
            .get("proceno").asString
    }
    val custnos = listOf("김철수" to "01011112222", "이영희" to "01033334444").map { (name, contact) ->
        AppHost.post("v1/cust?name=${enc(name)}&contact=$contact", token).get("custno").asString
    }
    val prodnos = listOf(Triple("큐티클오일", 12000, 5), Triple("핸드크림", 8000, 3)).map { (name, amt, stock) ->
        AppHost.post("pc/shop/product?prodname=${enc(name)}&sellamt=$amt&stock=$stock&prodcatename=${enc("케어")}", token)
            .get("prodno").asString
    }
    /** empno of 김원장, then of 박직원. */
    val empnos: List<String>

    init {
        AppHost.staffJoins(token, "박직원", "pw")
        empnos = AppHost.call("GET", "v1/shop/empl", token).getAsJsonArray("list").map { it.asJsonObject.get("empno").asString }
    }

    /** Signs in as the owner from the program's start; the main screen. */
    fun signIn() = AppHost.signIn(id, PASSWORD) as FragmentActivity

    /**
     * A sale of one service (or, with [product], of the product numbered [service]) to a customer, as the payment
     * screen posts it (cash, card, transfer, membership); its saleno.
     */
    fun sale(customer: Int, service: Int, cash: Int, card: Int, daysAgo: Long = 0, worker: Int = 0, tran: Int = 0,
             reservePoints: String = "N", membership: Int = 0, product: Boolean = false): String {
        val amt = cash + card + tran + membership
        val (kind, no) = if (product) "제품" to prodnos[service] else "시술" to procenos[service]
        return AppHost.post("v1/sale?custno=${custnos[customer]}&saledate=${day(daysAgo)}&saleregtime=1200&saletotal=$amt" +
                "&membershipamt=$membership&ticketamt=0&point=0&cardamt=$card&cashamt=$cash&tranamt=$tran&content=${enc("젤네일")}" +
                "&kind=${enc(kind)}&saleprocno=$no&cnt=1&amt=$amt&forsale=ALL&detailidx=101&kindamt=$amt" +
                "&gubun=${if (product) "P" else "C"}&charge=${empnos[worker]}&saleamt=$amt&artno=0&bookno=&memo=&isReservePoint=$reservePoints", token)
            .get("saleno").asString
    }

    /** A membership of [amt] won ([type] "membership") or a 10-use ticket ([type] "ticket") sold for [amt], as the customer's screens sell them. */
    fun prepaid(type: String, customer: Int, amt: Int, worker: Int, card: Boolean = false) {
        AppHost.post("v1/cust/${custnos[customer]}/$type?procdate=${day(0)}&charge=${empnos[worker]}&startdate=${day(0)}" +
                "&enddate=20991231&tranamt=$amt&rechargeamt=${if (type == "ticket") 10 else amt}&settlekind=${enc(if (card) "카드" else "현금")}" +
                "&saleyn=Y&ticketname=${enc("10회권")}", token)
    }

    /** The shop's sales of the last year, as the sales list asks for them. */
    fun sales() = AppHost.call("GET", "v1/sale?startdate=${day(365)}&enddate=${day(0)}", token).getAsJsonArray("list")
        .map { it.asJsonObject }

    companion object {
        const val PASSWORD = "pass1234"

        fun day(daysAgo: Long): String = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyyMMdd"))

        /** The sale form's customer chosen as a user does: its name searched, its row tapped. */
        fun chooseCustomer(form: Activity, name: String) {
            AppHost.click(form, R.id.tv_custname)
            val search = AppHost.follow(form, 300)
            search.findViewById<EditText>(R.id.et_search).apply { setText(name); onEditorAction(EditorInfo.IME_ACTION_DONE) }
            assertTrue(AppHost.tapRow(search, name))
            AppHost.back(form, search)
        }
    }
}
