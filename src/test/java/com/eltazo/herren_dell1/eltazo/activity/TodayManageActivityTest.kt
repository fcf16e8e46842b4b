/*
 * Tests the shop statistics screens on a shop seeded through SalesShop. It covers the status page
 * behind 샵통계현황 and the 매출 현황 report with its detail rows, pie chart, customer rows and three-month
 * switch. It also covers how a sale shared by two workers is split. Each test posts its data
 * before signing in, walks the screens with AppHost and polls the screen text until the loaded
 * figures match. The expected amounts are sums of the seeded sales.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayManageActivityTest {

    /**
     * Starts the backend before each test, so each SalesShop is built against it.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Today's sales: 김철수 30,000원 cash with 김원장, 이영희 40,000원 card with 박직원, 김철수 a 12,000원 product in cash
     * with 김원장; 박직원 sells 김철수 a 50,000원 membership in cash, 김원장 이영희 a 90,000원 ticket by card.
     */
    private fun shopWithTodaysSales() = SalesShop().apply {
        sale(customer = 0, service = 0, cash = 30000, card = 0)
        sale(customer = 1, service = 1, cash = 0, card = 40000, worker = 1)
        // product = true makes this 12,000 a product sale rather than a service.
        sale(customer = 0, service = 0, cash = 12000, card = 0, product = true)
        prepaid("membership", customer = 0, amt = 50000, worker = 1)
        // card = true pays the ticket by card, while the membership above is paid in cash.
        prepaid("ticket", customer = 1, amt = 90000, worker = 0, card = true)
    }

    /**
     * Signs in, opens 샵통계현황 from the menu tab and returns the screen it starts. Callers still have
     * to wait for its figures.
     */
    private fun statistics(shop: SalesShop): TodayManageActivity {
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "샵통계현황"))
        return AppHost.follow(main) as TodayManageActivity
    }

    @Test
    fun shopStatusShowsTodaysSalesAndThisWeeksBookingsPerWorker() {
        val shop = shopWithTodaysSales()
        // Two bookings today at 1100 + 200 × i, that is 11:00 and 13:00, both charged to
        // empnos[1]. They give the 2회 the status page must show.
        for (i in 0..1)
            AppHost.post("v1/book?custno=${shop.custnos[i]}&bookdate=${SalesShop.day(0)}&booktime=${1100 + 200 * i}" +
                    "&charge=${shop.empnos[1]}&proctime=0100&bookprocno=${shop.procenos[i]}&kind=C&content=${enc("젤네일")}", shop.token)
        val stats = statistics(shop)
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).containsAll(listOf("오늘 매출", "222,000원", "2회")) })
        val text = AppHost.screenText(stats)
        // 132,000 is the 30,000 service, the 12,000 product and the 90,000 ticket. 90,000 is the
        // 40,000 service and the 50,000 membership. Each figure is the text right after its
        // worker's name.
        assertEquals("132,000원", text[text.indexOf("김원장") + 1])
        assertEquals("90,000원", text[text.indexOf("박직원") + 1])
        // The last four texts are this week's bookings per worker, and both bookings went to
        // empnos[1].
        assertEquals(listOf("김원장", "0회", "박직원", "2회"), text.takeLast(4))
    }

    @Test
    fun theReportOpensWhenTodaysStatusIsLeftBeforeItsFiguresArrive() {
        val main = shopWithTodaysSales().signIn()
        AppHost.openTab(main, R.id.menu)
        // The report is tapped before today's figures arrive, and its total must still load once
        // the tasks run.
        val stats = AppHost.whileTasksWait { // today's figures are slow to come
            assertTrue(AppHost.tap(main, "샵통계현황"))
            AppHost.follow(main).also { assertTrue(AppHost.tap(it, "매출 현황")) }
        }
        assertTrue(AppHost.runUntil { stats.findViewById<TextView>(R.id.tv_total)?.text.toString() == "실매출 합계 222,000원" })
    }

    @Test
    fun salesReportShowsThePeriodsShopWorkerAndCustomerFigures() {
        val shop = shopWithTodaysSales()
        // A 25,000 transfer from 40 days ago stays out of the default period. Over three months
        // the total becomes 222,000 + 25,000 = 247,000.
        shop.sale(customer = 1, service = 0, cash = 0, card = 0, tran = 25000, daysAgo = 40)
        val stats = statistics(shop)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        var total: TextView? = null
        // The TextView is kept in total so that the check after the period switch reads the same
        // view.
        assertTrue(AppHost.runUntil { stats.findViewById<TextView>(R.id.tv_total)?.also { total = it }?.text.toString() == "실매출 합계 222,000원" })
        // 김원장's first: services, the product and the ticket (saletic)
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).containsAll(listOf("김원장", "박직원", "실매출 합계 132,000원")) })
        AppHost.click(stats, R.id.ll_arrow_btn) // 상세 보기
        // Reads the text of each given view, in the order of the ids.
        fun shown(vararg ids: Int) = ids.map { stats.findViewById<TextView>(it).text.toString() }
        // each kind in its rows: services, product, membership (memb*), ticket (tick*); shop and 김원장
        assertEquals(listOf("30,000원", "40,000원", "12,000원", "50,000원", "90,000원", "90,000원"), shown(R.id.tv_cosmetic_cash,
            R.id.tv_cosmetic_card, R.id.tv_prod_cash, R.id.tv_membership_cash, R.id.tv_ticket_card, R.id.tv_ticket_card_worker))
        AppHost.click(stats, R.id.ll_cosmetic) // 시술별 매출: the one menu group
        val groups = stats.findViewById<View>(R.id.lv_cosmetic)
        assertTrue(AppHost.runUntil { AppHost.screenText(groups) == listOf("젤네일", "30,000원", "40,000원", "0원") })
        // The chart's data field is read by reflection. The expected entries are services 30,000 +
        // 40,000 = 70,000, the product 12,000 and memberships 50,000 + 90,000 = 140,000.
        val pie = PieChart::class.java.getDeclaredField("data").apply { isAccessible = true }
        assertTrue(AppHost.runUntil { (pie.get(stats.findViewById(R.id.mChart)) as PieData?)?.dataSet?.entries
            ?.map { it.value.toInt() } == listOf(70000, 12000, 140000) }) // 시술, 제품, 회원권
        // 김철수: all, services, products, paid by membership, cash and card
        assertEquals(listOf("3회 방문", "김철수", "01011112222", "92,000원", "30,000원", "12,000원", "0원", "92,000원"),
            AppHost.screenText(AppHost.rowOf(stats, "01011112222")!!))

        // The three-month period takes in the older transfer sale, so customer 1's row reaches 3회
        // 방문.
        AppHost.click(stats, R.id.ll_3month)
        assertTrue(AppHost.runUntil { total!!.text.toString() == "실매출 합계 247,000원" })
        assertTrue(AppHost.runUntil { AppHost.screenText(AppHost.rowOf(stats, "01033334444")!!).contains("3회 방문") })

        // iv_question opens the notice screen, and ll_back with back returns to the report.
        AppHost.click(stats, R.id.iv_question)
        val notice = AppHost.follow(stats)
        assertTrue(AppHost.screenText(notice).contains("매출 등록 안내"))
        AppHost.click(notice, R.id.ll_back)
        AppHost.back(stats, notice)
    }

    @Test
    fun aSharedSaleCountsForEachWorkerByTheirOwnLines() {
        val shop = SalesShop()
        // Posts a MAIN incentive rate for one worker and item. cash and card are percentages of
        // those payments, as the worked incentives below show.
        fun rate(worker: Int, item: String, cash: Int, card: Int) = AppHost.post("v1/shop/empl/incentive?empno=${shop.empnos[worker]}" +
                "&kind=MAIN&item=${enc(item)}&cash=$cash&card=$card&membership=0&state=${enc("등록")}", shop.token)
        rate(0, "시술", 10, 5)
        rate(0, "정액권판매", 5, 0)
        rate(1, "시술", 8, 6)
        rate(1, "티켓판매", 4, 0)
        // 김철수: 그라데이션 40,000 (김원장 30,000, 박직원 10,000) and 큐티클오일 12,000 (박직원), paid cash 13,000, card 26,000
        // and transfer 13,000, as the payment screen posts it; 이영희: 원컬러 30,000 (김원장) by transfer
        AppHost.post("v1/sale?custno=${shop.custnos[0]}&saledate=${SalesShop.day(0)}&saleregtime=1200&saletotal=52000" +
                "&membershipamt=0&ticketamt=0&point=0&cardamt=26000&cashamt=13000&tranamt=13000&content=${enc("젤네일")}" +
                "&kind=${enc("시술, 제품")}&saleprocno=${shop.procenos[1]},${shop.prodnos[0]}&cnt=1,1&amt=40000,12000" +
                "&forsale=ALL,ALL&detailidx=101,201&kindamt=40000,12000&gubun=C,C,P" +
                "&charge=${shop.empnos[0]},${shop.empnos[1]},${shop.empnos[1]}&saleamt=30000,10000,12000" +
                "&artno=0&bookno=&memo=&isReservePoint=N", shop.token)
        shop.sale(customer = 1, service = 0, cash = 0, card = 0, tran = 30000)
        shop.prepaid("membership", customer = 0, amt = 50000, worker = 0)
        shop.prepaid("ticket", customer = 1, amt = 90000, worker = 1)
        val stats = statistics(shop)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        // 김원장's 110,000 is 30,000 of the shared sale, the 30,000 transfer sale and the 50,000
        // membership.
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).containsAll(listOf("김원장", "실매출 합계 110,000원")) })
        // Half of the shared sale was paid by card. So the 40,000 service splits into 20,000 card
        // and 20,000 cash, and the 30,000 transfer sale raises the cash to 50,000. The 12,000
        // product splits into 6,000 and 6,000.
        AppHost.click(stats, R.id.ll_arrow_btn) // 상세 보기
        fun shown(vararg ids: Int) = ids.map { stats.findViewById<TextView>(it).text.toString() }
        // A figure's caption is taken as the first child of the row that holds it.
        fun caption(id: Int) = ((stats.findViewById<View>(id).parent as ViewGroup).getChildAt(0) as TextView).text.toString()
        // Ticket ids must sit under 티켓 and membership ids under 정액권, for the shop and the worker
        // alike.
        assertEquals(listOf("티켓", "정액권", "티켓", "정액권"), listOf(R.id.tv_ticket_cash, R.id.tv_membership_cash,
            R.id.tv_ticket_cash_worker, R.id.tv_membership_cash_worker).map { caption(it) })
        // the shop's rows, transfers as cash, add up to its total: 시술, 제품, 정액권, 티켓
        assertEquals(listOf("실매출 합계 222,000원", "50,000원", "20,000원", "6,000원", "6,000원", "50,000원", "90,000원"), shown(R.id.tv_total,
            R.id.tv_cosmetic_cash, R.id.tv_cosmetic_card, R.id.tv_prod_cash, R.id.tv_prod_card, R.id.tv_membership_cash, R.id.tv_ticket_cash))
        // 김원장 holds 30,000 of the 40,000 service, so 3/4 of 20,000 card is 15,000. Cash is 3/4 of
        // 20,000 plus the 30,000 transfer sale, which is 45,000.
        val worker = intArrayOf(R.id.tv_cosmetic_cash_worker, R.id.tv_cosmetic_card_worker, R.id.tv_prod_cash_worker,
            R.id.tv_prod_card_worker, R.id.tv_membership_cash_worker, R.id.tv_ticket_cash_worker, R.id.tv_incentive_all)
        // 김원장: 3/4 of the services, no product; incentive 4,500 + 750 + 2,500
        assertTrue(AppHost.runUntil { shown(*worker) == listOf("45,000원", "15,000원", "0원", "0원", "50,000원", "0원", "7,750원") })
        assertTrue(AppHost.tapRow(stats, "박직원"))
        // 박직원's 112,000 is 10,000 of the shared service, the 12,000 product and the 90,000 ticket.
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).contains("실매출 합계 112,000원") })
        // 박직원: 1/4 of the services, the product; incentive 400 + 300 + 3,600
        assertTrue(AppHost.runUntil { shown(*worker) == listOf("5,000원", "5,000원", "6,000원", "6,000원", "0원", "90,000원", "4,300원") })
        AppHost.click(stats, R.id.ll_cosmetic_worker) // 시술별 매출
        val groups = stats.findViewById<View>(R.id.lv_cosmetic_worker)
        assertTrue(AppHost.runUntil { AppHost.screenText(groups) == listOf("젤네일", "5,000원", "5,000원", "0원") })
        AppHost.runUntil(1_500) { false } // the worker's loads end
        AppHost.click(stats, R.id.ll_cosmetic) // the shop's 시술별 매출 leaves the worker's in place
        assertTrue(AppHost.runUntil { AppHost.screenText(stats.findViewById<View>(R.id.lv_cosmetic)).contains("젤네일") })
        assertEquals(1, (groups as RecyclerView).adapter!!.itemCount)

        // ll_incentive_more opens IncentiveActivity for the worker selected last, 박직원.
        AppHost.click(stats, R.id.ll_incentive_more)
        val detail = AppHost.follow(stats) as IncentiveActivity
        assertTrue(AppHost.runUntil { AppHost.screenText(detail).contains("인센티브 합계 4,300원") })
        // 박직원 has no 제품 rate, so the product row shows 6,000 cash, 6,000 card and no incentive.
        assertEquals(listOf("제품", "6,000원", "6,000원", "0원"),
            AppHost.screenText(detail.findViewById<View>(R.id.tv_prod_cash).parent as View))
    }
}
