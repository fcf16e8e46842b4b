package com.eltazo.herren_dell1.eltazo.activity

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The customer centre's second tab is the inquiry page: chat channel in the browser, support line in the dialer. */
@RunWith(RobolectricTestRunner::class)
class CustomerCenterActivityTest {

    @Test
    fun inquiryTabOpensTheChannelAndTheSupportLine() {
        val activity = Robolectric.buildActivity(CustomerCenterActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewpager).currentItem)

        activity.findViewById<View>(R.id.ll_kakao).performClick()
        val channel = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, channel.action)
        assertEquals(BuildConfig.BASE_ADDRESS + "channel", channel.dataString)

        activity.findViewById<View>(R.id.ll_phonenum).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1600-0000", dial.dataString)
    }
}
