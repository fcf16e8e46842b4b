/*
 * Drives the customers tab end to end under Robolectric. An owner with a shop and a VIP group is
 * set up through AppHost's HTTP calls, three customers are posted, and the tab is opened in the
 * signed-in main activity. The test checks customers into VIP and then into "블랙리스트" through the
 * group dialog, and finally deletes the VIP pair through a confirm screen. After each change it
 * checks both the tv_count label and what the backend returns. Each step waits on tv_count because
 * the list reloads after every change, so an earlier check would see the previous list.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.CustomerManageGroupDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The customers tab lists customers by group, moves checked ones to a group or the blacklist, and deletes them. */
@RunWith(RobolectricTestRunner::class)
class CustomersFragmentTest {

    /**
     * Runs before each test; every call below goes to the backend it starts.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun checkedCustomersMoveToAGroupAndTheBlacklistAndAreDeleted() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // The group's seq is kept so the backend can later be asked, by groupno, for exactly the
        // customers moved into VIP.
        val vip = AppHost.call("PUT", "v1/cust/group?groupname=VIP&vieworder=1", token)
            .getAsJsonObject("custGroup").get("seq").asString
        for ((name, phone) in listOf("김철수" to "01011112222", "이영희" to "01033334444", "박민수" to "01055556666"))
            // Names go through enc because they are Hangul in a query string; each customer is
            // posted with charge=0.
            AppHost.post("v1/cust?name=${enc(name)}&contact=$phone&charge=0", token)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        val count = main.findViewById<TextView>(R.id.tv_count)
        // runUntil returns false rather than throwing when its condition never holds, so every
        // wait sits inside assertTrue; "3명" shows all three posted customers reached the list.
        assertTrue(AppHost.runUntil { count.text.toString() == "3명" })
        // the group picker offers the groups the tab has loaded, which come in by a call of their own
        assertTrue(AppHost.runUntil { AppHost.viewWithText(main, "VIP") != null })

        // deleting with none checked is refused with the app's message
        AppHost.tap(main, "편집")
        AppHost.tap(main, "삭제")
        // ShadowToast gives the text of the latest toast the app raised, with no screen needed.
        assertEquals("고객을 선택해주세요.", ShadowToast.getTextOfLatestToast())

        // Checks each name by tapping it, so the list must already be in edit mode. It then opens
        // the group picker, picks [group] and hands the dialog's result back to main.
        fun moveChecked(names: List<String>, group: String) {
            names.forEach { assertTrue(AppHost.tap(main, it)) }
            AppHost.tap(main, "그룹 변경")
            val dialog = AppHost.follow(main)
            assertTrue(dialog is CustomerManageGroupDialog)
            assertTrue(AppHost.tapRow(dialog, group))
            AppHost.returnResult(main, dialog)
            // The condition is never true, so this simply lets 500 ms pass while the list reloads.
            AppHost.runUntil(500) { false } // the list reloads
        }
        moveChecked(listOf("김철수", "이영희"), "VIP")
        // the VIP group lists its two; the stand-in holds the move
        assertTrue(AppHost.tapRow(main, "VIP"))
        assertTrue(AppHost.runUntil { count.text.toString() == "2명" })
        // Membership is checked both ways: a moved customer is shown and the unmoved 박민수 is not.
        assertTrue(AppHost.viewWithText(main, "김철수") != null && AppHost.viewWithText(main, "박민수") == null)
        val inVip = AppHost.call("GET", "v1/cust?page=1&size=100&groupno=$vip", token).getAsJsonArray("list")
        assertEquals(setOf("김철수", "이영희"), inVip.map { it.asJsonObject.get("name").asString }.toSet())

        // The list returns to "전체" so all three rows are present again; edit mode is entered
        // afresh after that reload.
        assertTrue(AppHost.tapRow(main, "전체"))
        assertTrue(AppHost.runUntil { count.text.toString() == "3명" })
        AppHost.runUntil(500) { false }
        AppHost.tap(main, "편집")
        main.findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(2) // the third row is below the fold
        moveChecked(listOf("박민수"), "블랙리스트")
        assertTrue(AppHost.tapRow(main, "블랙리스트"))
        assertTrue(AppHost.runUntil { count.text.toString() == "1명" })
        assertTrue(AppHost.viewWithText(main, "박민수") != null)
        // The search result's black field reads "1" once the move to "블랙리스트" has been stored.
        val minsu = AppHost.call("GET", "v1/cust/search/${enc("박민수")}", token).getAsJsonArray("list")[0].asJsonObject
        assertEquals("1", minsu.get("black").asString)

        assertTrue(AppHost.tapRow(main, "VIP"))
        assertTrue(AppHost.runUntil { count.text.toString() == "2명" })
        AppHost.runUntil(500) { false }
        // both checked in the group are deleted; the group is then empty
        AppHost.tap(main, "편집")
        AppHost.tap(main, "김철수")
        AppHost.tap(main, "이영희")
        AppHost.tap(main, "삭제")
        // follow returns the screen main started, here the confirm screen, whose text is checked
        // before it is accepted.
        val confirm = AppHost.follow(main)
        assertTrue(AppHost.screenText(confirm).containsAll(listOf("선택한 고객을 삭제하시겠습니까?", "고객의 매출 내역도 함께 삭제")))
        AppHost.tap(confirm, "확인")
        AppHost.returnResult(main, confirm)
        assertTrue(AppHost.runUntil { count.text.toString() == "0명" })
        // groupno=0 is the "전체" list, so after the delete only the blacklisted customer remains in
        // it.
        val left = AppHost.call("GET", "v1/cust?page=1&size=100&groupno=0", token).getAsJsonArray("list")
        assertEquals(listOf("박민수"), left.map { it.asJsonObject.get("name").asString })
    }
}
