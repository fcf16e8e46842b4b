/*
 * Drives the app under Robolectric from its launcher entry and checks which activity its routing
 * reaches at each step. Every test first starts the backend, then launches a screen or signs in
 * through AppHost and follows the activity each click or intent starts. A first start goes splash,
 * intro, login. A later start skips the intro once the first-start flag is cleared. Signing in
 * leads to MainActivity, whose tabs are opened one by one. Store links go through LoginActivity to
 * a browsed page. A forced crash reaches ErrorActivity and retries back to MainActivity.
 */
package com.eltazo.herren_dell1.eltazo.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.eltazo.herren_dell1.eltazo.BuildConfig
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
import com.eltazo.herren_dell1.eltazo.util.ErrorActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The program's start with Robolectric as its host. `start` is the README's start command: it
 * launches the app as the launcher does and prints each screen the app's routing reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs before each test, so every sign-up, sign-in and page fetch below has a backend to
     * reach.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun start() {
        // a first start, as after installing: the splash hands on to the intro
        val intro = AppHost.start(SplashActivity::class.java)
        AppHost.print(intro)
        // The first-start flag has not been cleared here, so the splash takes the intro route;
        // laterStartGoesStraightToLogin clears it to reach the other route.
        assertTrue(intro is IntroActivity)
        assertTrue(intro.findViewById<android.widget.ImageView>(R.id.iv).drawable != null) // the slide's picture

        // the intro is left only through "skip", which leads to the login screen
        intro.findViewById<View>(R.id.tv_skip).performClick()
        // follow returns the activity the given screen started, so the skip has to be clicked
        // before it is called.
        val login = AppHost.follow(intro)
        AppHost.print(login)
        assertTrue(login is LoginActivity)
    }

    @Test
    fun theLastIntroPageKeepsItsStartButtonWhenTheScreenIsRebuilt() {
        // the intro the first start opens, turned to its last page, then rotated
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup()
        // Index 3 is the intro's last page, the one with tv_start; passing false jumps there
        // without animation, and the idle lets the pager's callbacks run before the rebuild.
        intro.get().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity as a rotation does, so the click below
        // reaches the login only if the rebuilt screen still shows the start button for the
        // restored page.
        intro.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        intro.get().findViewById<View>(R.id.tv_start).performClick()
        assertTrue(AppHost.follow(intro.get()) is LoginActivity)
    }

    @Test
    fun laterStartGoesStraightToLogin() {
        // Clearing the first-start flag before launch is what makes the splash skip the intro.
        SharedPreferences(RuntimeEnvironment.getApplication()).setFirst(false)
        assertTrue(AppHost.start(SplashActivity::class.java) is LoginActivity)
    }

    @Test
    fun signInOpensMainWhoseTabsOpenTheirFragments() {
        // Each test signs up its own owner with a shop, so the sign-in does not depend on accounts
        // from other tests.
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
        // Each triple is a navigation item id, the fragment it must show and the view model that
        // fragment must hold; for example, R.id.chat must show ChatFragment holding a
        // ChatListViewModel.
        for ((tab, fragmentClass, viewModelClass) in tabs) {
            val shown = AppHost.openTab(main, tab)
            assertTrue("tab opens ${fragmentClass.simpleName}", fragmentClass.isInstance(shown))
            // its view model comes from Hilt's factory (it has no no-argument constructor)
            val delegate = fragmentClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            // A delegated property is stored in a field named viewModel$delegate, which here holds
            // a Lazy; reading value creates the view model, so an injection failure shows up in
            // this test rather than later.
            assertTrue(viewModelClass.isInstance((delegate.get(shown) as Lazy<*>).value))
        }
    }

    @Test
    fun wrongPasswordShowsTheMessageAndStaysOnLogin() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val screen = AppHost.signIn(id, "wrong999")
        assertTrue(screen is LoginActivity)
        // The toast is the only sign of the refused sign-in, and ShadowToast keeps the latest one
        // shown.
        assertEquals("아이디 또는 비밀번호를 확인해주세요.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeLinksSignInAndOpenTheStorePageAsked() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        assertTrue(AppHost.signIn(id, "pass1234") is MainActivity)
        val app = RuntimeEnvironment.getApplication()
        // Each pair is the query the link carries and the title the store page must show; the
        // third adds a src parameter and still reaches the same category page as the first.
        for ((link, title) in listOf("page=store&caId=50" to "스토어 · 애견 미용", "page=store&ev_id=3" to "스토어 이벤트 3",
                "page=store&caId=50&src=share" to "스토어 · 애견 미용")) {
            // the store's link, as the browser hands it to whichever app takes it
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("eltazo://open?$link")).addCategory(Intent.CATEGORY_BROWSABLE)
            // Resolving the browsable VIEW intent as the system would checks the manifest's
            // filter: LoginActivity takes the link even though the user is already signed in.
            val taker = app.packageManager.resolveActivity(view, 0)!!.activityInfo
            assertEquals(LoginActivity::class.java.name, taker.name)
            AppHost.launch(view.setClassName(app, taker.name))
            // browsed gives the URL the app handed to the browser, and page fetches it, so the
            // title shows which store page was asked for.
            assertTrue(AppHost.page(AppHost.browsed()!!).contains("<title>$title</title>"))
        }
    }

    @Test
    fun aCrashOffersToRetryAndTheHelpPage() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val main = AppHost.signIn(id, "pass1234")
        // the app crashes: its handler opens the crash screen, then ends the process (which the test keeps)
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission check keeps the rest of the test running while this
            // manager is installed.
            override fun checkPermission(perm: Permission) {}
            // Turning the exit into an exception lets the handler's call to exit be caught below
            // instead of ending the test JVM.
            override fun checkExit(status: Int) = throw SecurityException("process ended")
        })
        try {
            // This is the chain HostApplication installs: it prints the trace, then hands on to
            // the app's handler, which opens the crash screen before it asks to exit.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        } catch (ended: SecurityException) {
        } finally {
            // Removed in finally so that later code runs without the manager, whether or not the
            // exit was reached.
            System.setSecurityManager(null)
        }
        // Read after the handler returns, since the crash screen was started before the attempted
        // exit.
        val crashed = AppHost.next()
        assertTrue(crashed is ErrorActivity)

        // The button labelled 문의하기 must open the browser at BuildConfig.HELP_ADDRESS, and the page
        // served there must carry the expected title.
        assertTrue(AppHost.tap(crashed, "문의하기"))
        val help = AppHost.browsed()!!
        assertEquals(BuildConfig.HELP_ADDRESS, help)
        assertTrue(AppHost.page(help).contains("<title>상담 채널</title>"))
        // Retrying from the crash screen returns the still signed-in user to MainActivity with no
        // new sign-in.
        assertTrue(AppHost.tap(crashed, "다시 시도"))
        assertTrue(AppHost.next() is MainActivity)
    }
}
