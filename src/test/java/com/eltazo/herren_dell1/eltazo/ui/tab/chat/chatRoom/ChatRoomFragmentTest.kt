package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomFragmentTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun aRoomSendsAndReceivesOverTheSocketSendsAPictureAndLeavingItMarksItRead() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val shopno = AppHost.shopOf(id, "pass1234")
        // 21 messages: the room opens with the newest 20 (a page)
        val questions = (1..20).map { "질문 $it" }
        val room = AppHost.customerWrites(shopno, "이민지", "01022223333", *questions.toTypedArray(), "예약 문의드려요")
        AppHost.putPhotos(1)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.chat)
        assertTrue(AppHost.runUntil { unread(main) == "21" })
        assertTrue(AppHost.tap(main, "이민지"))
        val chat = AppHost.follow(main)
        assertTrue(chat is ChatRoomActivity)
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chatRoom)
        val shown = { (rows.adapter as ChatRoomAdapter).currentList.map { it.message } }
        assertTrue(AppHost.runUntil { shown().size == 20 })
        // scrolled down to the newest
        rows.scrollBy(0, rows.computeVerticalScrollRange())
        assertTrue(AppHost.runUntil { AppHost.screenText(chat).contains("예약 문의드려요") })

        // the customer writes: the open room shows it
        AppHost.customerWrites(shopno, "이민지", "01022223333", "오후 3시 가능한가요?")
        assertTrue(AppHost.runUntil { AppHost.screenText(chat).contains("오후 3시 가능한가요?") })

        // the shop answers over the socket: the room shows it and the customer reads it
        chat.findViewById<EditText>(R.id.et_chatRoom).setText("네 가능합니다")
        chat.findViewById<View>(R.id.iv_chatRoom_send).performClick()
        assertTrue(AppHost.runUntil { AppHost.screenText(chat).contains("네 가능합니다") })
        assertEquals("네 가능합니다", customerSees(room).last().get("message").asString)
        assertTrue(AppHost.runUntil { shown().takeLast(3) == listOf("예약 문의드려요", "오후 3시 가능한가요?", "네 가능합니다") })

        // scrolled up after the live messages, the room pages back from its oldest: each message shows once
        rows.scrollBy(0, -rows.computeVerticalScrollRange())
        assertTrue(AppHost.runUntil { shown().first() == "질문 1" })
        AppHost.runUntil(500) { false }
        assertEquals(questions + listOf("예약 문의드려요", "오후 3시 가능한가요?", "네 가능합니다"), shown())

        // a picture from the phone's gallery goes to the room and to the customer
        chat.findViewById<View>(R.id.iv_chatRoom_gallery).performClick()
        var pick: Intent? = null
        assertTrue(AppHost.runUntil { shadowOf(chat).nextStartedActivityForResult?.also { pick = it.intent } != null })
        assertEquals(Intent.ACTION_PICK, pick!!.action)
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)))
        assertTrue(AppHost.runUntil { customerSees(room).last().get("type").asString == "CHAT_PICTURE" })
        assertTrue(URL(customerSees(room).last().get("message").asString).readBytes().isNotEmpty())
        assertTrue(AppHost.runUntil { (rows.adapter as ChatRoomAdapter).currentList.last().type == "CHAT_PICTURE" })

        // the customer's number is no registered customer: the app says so
        chat.findViewById<Toolbar>(R.id.tb_chatRoom).menu.performIdentifierAction(R.id.menu_cust_info, 0)
        assertTrue(AppHost.runUntil { AppHost.dialogText().any { it.startsWith("등록되지 않은 고객") } })

        // leaving the room marks it read: the list shows no unread count
        chat.onBackPressed()
        assertTrue(AppHost.closed(chat))
        AppHost.openTab(main, R.id.chat)
        assertTrue(AppHost.runUntil { unread(main) == "" })
    }

    @Test
    fun aShopSignedInBeforeItsFirstChatsRepliesToEachOverTheSocket() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val shopno = AppHost.shopOf(id, "pass1234")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        val lee = AppHost.customerWrites(shopno, "이민지", "01022223333", "예약 문의드려요")
        val park = AppHost.customerWrites(shopno, "박서준", "01044445555", "가격이 궁금해요")
        AppHost.openTab(main, R.id.chat)
        reply(main, "이민지", "", "네 가능합니다") // an empty reply is not sent
        assertTrue(AppHost.runUntil { customerSees(lee).map { it.get("message").asString } == listOf("예약 문의드려요", "네 가능합니다") })
        reply(main, "박서준", "컷은 2만원입니다")
        assertTrue(AppHost.runUntil { customerSees(park).map { it.get("message").asString } == listOf("가격이 궁금해요", "컷은 2만원입니다") })
        assertEquals(2, customerSees(lee).size)
    }

    /** Opens the room of [name] from the chat list, sends each of [texts] and leaves the room. */
    private fun reply(main: FragmentActivity, name: String, vararg texts: String) {
        assertTrue(AppHost.tap(main, name))
        val chat = AppHost.next()
        assertTrue(chat is ChatRoomActivity)
        for (text in texts) {
            chat.findViewById<EditText>(R.id.et_chatRoom).setText(text)
            chat.findViewById<View>(R.id.iv_chatRoom_send).performClick()
        }
        AppHost.runUntil(500) { false }
        chat.onBackPressed()
        assertTrue(AppHost.closed(chat))
    }

    private fun customerSees(room: Long) =
        AppHost.call("GET", "b2c/chat/rooms/$room/messages", "").getAsJsonArray("list").map { it.asJsonObject }

    /** The unread badge of the chat list's first row ("" when hidden), once the row is bound. */
    private fun unread(main: Activity): String? {
        val row = main.findViewById<RecyclerView>(R.id.rv_chat)?.getChildAt(0) ?: return null
        if (row.findViewById<TextView>(R.id.tv_itemChatList_time).text.isEmpty()) return null
        val count = row.findViewById<TextView>(R.id.tv_itemChatList_count)
        return if (count.visibility == View.VISIBLE) count.text.toString() else ""
    }
}
