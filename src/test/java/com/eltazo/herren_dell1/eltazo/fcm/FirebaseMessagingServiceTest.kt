package com.eltazo.herren_dell1.eltazo.fcm

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageCurrentActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.staffAsksToJoin
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Before
    fun backend() = AppHost.startBackend()

    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** FCM hands the app a data message: "message" holds the push's JSON text. */
    private fun deliver(message: String) = Robolectric.setupService(FirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("message", message) }))

    @Test
    fun pushesOfTwoKindsEachOpenTheirScreenFromTheNotification() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val shopno = AppHost.shopOf(id, "pass1234")
        AppHost.customerWrites(shopno, "이민지", "01022223333", "예약 문의드려요")
        // a staff member asks to join the shop from the staff app
        AppHost.staffAsksToJoin(AppHost.signInToken(id, "pass1234"), "최직원", "pass1234")
        val main = AppHost.signIn(id, "pass1234")

        val pushes = AppHost.call("GET", "fcm/messages/$id", "").getAsJsonArray("list").map { it.asJsonObject.get("message").asString }
        assertEquals(2, pushes.size)
        // a payload missing a field the app requires (klink) shows no notification
        deliver("""{"kind":41,"title":"x","body":"y"}""")
        assertTrue(notifications.isEmpty())

        deliver(pushes[0])
        assertEquals("이민지", notifications.last().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val room = AppHost.tapNotification(main)
        assertTrue(room is ChatRoomActivity)
        assertEquals("이민지", room.findViewById<Toolbar>(R.id.tb_chatRoom).title)
        room.onBackPressed()
        assertTrue(AppHost.closed(room))

        deliver(pushes[1])
        assertEquals("최직원님이 직원 가입을 요청했습니다.", notifications.last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(AppHost.tapNotification(main) is WorkerManageCurrentActivity)
    }
}
