package com.eltazo.herren_dell1.eltazo.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.ui.IntroActivity
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The program's start with Robolectric as its host. `start` is the README's start command: it
 * launches the app as the launcher does and prints each screen the app's routing reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun start() {
        // a first start, as after installing: the splash hands on to the intro
        val intro = AppHost.start(SplashActivity::class.java)
        AppHost.print(intro)
        assertTrue(intro is IntroActivity)

        // the intro is left only through "skip", which leads to the login screen
        intro.findViewById<View>(R.id.tv_skip).performClick()
        val login = AppHost.follow(intro)
        AppHost.print(login)
        assertTrue(login is LoginActivity)
    }

    @Test
    fun laterStartGoesStraightToLogin() {
        SharedPreferences(RuntimeEnvironment.getApplication()).setFirst(false)
        assertTrue(AppHost.start(SplashActivity::class.java) is LoginActivity)
    }

    @Test
    fun signInOpensMainWhoseTabsOpenTheirFragments() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        assertTrue(main is MainActivity)

        val tabs = listOf(
            Triple(R.id.home, ReservationMainFragment::class.java, ReservationMainViewModel::class.java),
            Triple(R.id.customer, CustomersFragment::class.java, CustomersViewModel::class.java),
            Triple(R.id.manage, SalesFragment::class.java, SalesViewModel::class.java),
            Triple(R.id.chat, ChatFragment::class.java, ChatListViewModel::class.java),
            Triple(R.id.menu, MainMenuFragment::class.java, MainMenuViewModel::class.java)
        )
        for ((tab, fragmentClass, viewModelClass) in tabs) {
            val shown = AppHost.openTab(main, tab)
            assertTrue("tab opens ${fragmentClass.simpleName}", fragmentClass.isInstance(shown))
            // its view model comes from Hilt's factory (it has no no-argument constructor)
            val delegate = fragmentClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            assertTrue(viewModelClass.isInstance((delegate.get(shown) as Lazy<*>).value))
        }
    }

    @Test
    fun wrongPasswordShowsTheMessageAndStaysOnLogin() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val screen = AppHost.signIn(id, "wrong999")
        assertTrue(screen is LoginActivity)
        assertEquals("아이디 또는 비밀번호를 확인해주세요.", ShadowToast.getTextOfLatestToast())
    }
}
