/*
 * Holds two independent tests. One builds the customer centre on its own, with no backend, and
 * checks the intents its inquiry tab fires. The other posts two operator notices to a running
 * backend, reaches the centre through the app's menu tab and reads them.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The customer centre lists the operator's notices (pinned first); its second tab is the inquiry
 * page: chat channel in the browser, support line in the dialer.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerCenterActivityTest {

    @Test
    fun inquiryTabOpensTheChannelAndTheSupportLine() {
        val activity = Robolectric.buildActivity(CustomerCenterActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The looper is idled so that the tab selection reaches the ViewPager before its page is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewpager).currentItem)

        activity.findViewById<View>(R.id.ll_kakao).performClick()
        // nextStartedActivity returns the intent the click tried to start; Robolectric launches
        // nothing.
        val channel = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, channel.action)
        assertEquals(BuildConfig.BASE_ADDRESS + "channel", channel.dataString)

        activity.findViewById<View>(R.id.ll_phonenum).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1600-0000", dial.dataString)
    }

    @Test
    fun operatorNoticesListInTheCustomerCentreFromTheMenu() {
        AppHost.startBackend()
        val id = AppHost.signUpOwnerWithShop("pass1234")
        // Posted with an empty token; the first notice is sent with fixed=Y and the second without
        // it.
        AppHost.post("operator/notice?title=${enc("설 연휴 휴무 안내")}&content=${enc("연휴 동안 상담이 쉽니다.")}&fixed=Y", "")
        AppHost.post("operator/notice?title=${enc("신규 기능 안내")}&content=${enc("예약 알림이 추가되었습니다.")}", "")

        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        // Waits for the menu rows to load before scrolling.
        assertTrue(AppHost.runUntil { (menu.adapter?.itemCount ?: 0) > 3 })
        // RecyclerView only creates views for rows near the screen, so the list is scrolled to its
        // end to give the 고객센터 row a view to tap.
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        assertTrue(AppHost.tap(main, "고객센터"))
        val centre = AppHost.follow(main)
        assertTrue(centre is CustomerCenterActivity)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(centre, "신규 기능 안내") != null })
        // Both titles end in 안내, which picks them out of the rest of the screen text, in their
        // on-screen order.
        val titles = AppHost.screenText(centre).filter { it.endsWith("안내") }
        assertEquals(listOf("설 연휴 휴무 안내", "신규 기능 안내"), titles)
        assertTrue(AppHost.tapRow(centre, "신규 기능 안내"))
        assertTrue(AppHost.runUntil { AppHost.viewWithText(centre, "예약 알림이 추가되었습니다.") != null })
    }
}
