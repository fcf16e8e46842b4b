package com.eltazo.herren_dell1.eltazo.fcm

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageCurrentActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.staffAsksToJoin
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.PWD
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** FCM hands the app a data message: "message" holds the push's JSON text. */
    private fun deliver(message: String) = Robolectric.setupService(FirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("message", message) }))

    /** Taps the notification of [push], handed over by FCM, with [main] in front: the screen it opens, closed again. */
    private fun opened(main: Activity, push: String): Activity {
        deliver(push)
        val screen = AppHost.tapNotification(main)
        screen.onBackPressed()
        assertTrue(AppHost.closed(screen))
        return screen
    }

    @Test
    fun pushesOfEachKindOpenTheirScreenFromTheNotificationAndFollowTheSettings() {
        val shop = ReservationShop()
        val shopno = AppHost.shopOf(shop.id, PWD)
        AppHost.customerWrites(shopno, "이민지", "01022223333", "예약 문의드려요")
        // a staff member asks to join the shop from the staff app
        AppHost.staffAsksToJoin(shop.token, "최직원", PWD)
        // a booking made, then marked done with no sale yet; a request from the online booking side; an operator's notice
        fun bookDoneAndAsk(name: String, time: String) {
            val bookno = shop.book(name, time)
            AppHost.call("PATCH", "v1/book/state?bookno=$bookno&oldState=${enc("예약")}&state=${enc("예약완료")}", shop.token)
            AppHost.post("b2c/v1/book?shopno=$shopno&name=${enc("온라인손님")}&contact=01099990000&bookdate=$today" +
                "&booktime=${time.toInt() + 200}&proceno=${shop.menu("원컬러")}", "")
        }
        bookDoneAndAsk("홍길동", "1100")
        AppHost.post("operator/notice?title=${enc("설 연휴 안내")}&content=${enc("연휴 동안 쉽니다.")}", "")
        val main = shop.signIn()

        val pushes = AppHost.call("GET", "fcm/messages/${shop.id}", "").getAsJsonArray("list").map { it.asJsonObject.get("message").asString }
        val sent = pushes.map { JsonParser.parseString(it).asJsonObject }
        assertEquals(listOf(41, 21, 11, 12, 31, 42), sent.map { it.get("kind").asInt })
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

        assertTrue(opened(main, pushes[1]) is WorkerManageCurrentActivity)
        assertEquals("최직원님이 직원 가입을 요청했습니다.", notifications.last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the booking's day opens its bookings; the booking done opens its sale
        val booking = opened(main, pushes[2])
        assertTrue(booking is ReservationManageActivity)
        assertEquals(today, booking.intent.getStringExtra("date"))
        assertEquals("예약 등록", notifications.last().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val sale = opened(main, pushes[3])
        assertTrue(sale is SaleRegisterActivity)
        assertEquals(shop.booking("홍길동")!!.get("bookno").asString, sale.intent.getStringExtra("bookno"))
        val request = opened(main, pushes[4])
        assertTrue(request is ReservationManageActivity)
        assertEquals(today, request.intent.getStringExtra("date"))
        // a notice's push opens the news, with the app running
        assertTrue(opened(main, pushes[5]) is NotificationListActivity)
        // a notice's push, tapped in the tray with the app closed, starts it and opens the news
        deliver(pushes[5])
        assertEquals("설 연휴 안내", notifications.last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // signed in before, the app shows its intro (AppHost.signIn had skipped it) and then signs in by itself
        val intro = AppHost.start(SplashActivity::class.java, pushes[5])
        assertTrue(AppHost.tap(intro, "건너뛰기"))
        assertTrue(AppHost.follow(intro) is NotificationListActivity)

        // with 예약 알림 and 미등록 매출 알림 off, the same events send nothing
        AppHost.call("PATCH", "v1/shop/empl/push/set?bookNotiYn=N&unSaleNotiYn=N", shop.token)
        bookDoneAndAsk("고길동", "1500")
        assertEquals(0, AppHost.call("GET", "fcm/messages/${shop.id}", "").getAsJsonArray("list").size())
    }
}
