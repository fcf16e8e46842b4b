/*
 * Checks the chat tab's list of customer chats. Unread badges and last messages must show for
 * messages written before sign-in, and the list must update live when a further message arrives.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun customersChatsAreListedWithTheirUnreadCounts() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val shopno = AppHost.shopOf(id, "pass1234")
        AppHost.customerWrites(shopno, "이민지", "01022223333", "예약 문의드려요")
        AppHost.customerWrites(shopno, "박서준", "01044445555", "안녕하세요", "가격이 궁금해요")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.chat)
        // The counts match the messages each customer wrote, one for 이민지 and two for 박서준; polled
        // because rows bind later.
        assertTrue(AppHost.runUntil { unread(main, "이민지") == "1" && unread(main, "박서준") == "2" })
        assertTrue(AppHost.screenText(main).containsAll(listOf("예약 문의드려요", "가격이 궁금해요")))

        // a message written while the list shows reaches its row over the socket
        AppHost.runUntil(500) { false }
        AppHost.customerWrites(shopno, "이민지", "01022223333", "내일 가능할까요?")
        // The new message raises 이민지's count from 1 to 2 without reopening the tab.
        assertTrue(AppHost.runUntil { unread(main, "이민지") == "2" })
        assertTrue(AppHost.screenText(main).contains("내일 가능할까요?"))
    }

    /** The unread badge of the list's row for [name] ("" when hidden), null while no row shows it. */
    private fun unread(main: Activity, name: String): String? {
        // Scans only the rows currently laid out; a null result lets runUntil keep polling until
        // the named row is bound.
        val list = main.findViewById<RecyclerView>(R.id.rv_chat)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // The customer's name is read from the row's shopName view.
            if (row.findViewById<TextView>(R.id.tv_itemChatList_shopName).text.toString() != name) continue
            val count = row.findViewById<TextView>(R.id.tv_itemChatList_count)
            return if (count.visibility == View.VISIBLE) count.text.toString() else ""
        }
        return null
    }
}
