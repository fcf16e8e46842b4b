/*
 * Signs in an owner with a shop and opens the menu tab. It waits for the menu list to draw more
 * than three rows, then checks that tapping "시술 관리" starts CosmeticMenuSettingActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuSettingActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun menuTabListsItsEntriesAndAnEntryOpensItsScreen() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        val list = main.findViewById<RecyclerView>(R.id.rvMenu)
        // childCount counts only drawn rows, so more than three means the adapter has bound rows,
        // not how many entries it has.
        assertTrue("the menu draws its rows", AppHost.runUntil { list.childCount > 3 })

        assertTrue(AppHost.tap(main, "시술 관리"))
        assertTrue(AppHost.follow(main) is CosmeticMenuSettingActivity)
    }
}
