/*
 * Checks the customers tab's search screen against three customers added through the API. It shows
 * the empty-result notice when nothing is typed, narrows by a name prefix and by a digit run
 * within a phone number, and opens the detail screen of a tapped result. Each search is triggered
 * through the keyboard's done action, and each result is awaited with runUntil because results
 * load asynchronously.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Customers found by name or number from the customers tab's search, a found one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class MainSearchActivityTest {

    /**
     * Runs before every test, so the customers posted below reach a live backend.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun searchFindsByNameAndNumberAndOpensTheFoundCustomer() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // Two names share the prefix "김", and only 박민수's number contains "5555". Each search
        // therefore has exactly one set of expected matches.
        for ((name, phone) in listOf("김철수" to "01011112222", "김영희" to "01033334444", "박민수" to "01055556666"))
            AppHost.post("v1/cust?name=${enc(name)}&contact=$phone&charge=0", token)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        // On the tab, the search field is clicked to open a separate search screen rather than
        // typed into.
        main.findViewById<View>(R.id.et_search).performClick()
        val search = AppHost.follow(main)
        assertTrue(search is MainSearchActivity)
        val field = search.findViewById<EditText>(R.id.et_search)
        val none = search.findViewById<TextView>(R.id.tv_search)

        // nothing typed: the no-result notice shows
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, none.visibility)
        assertEquals("검색 결과가 없습니다.", none.text.toString())

        field.setText("김")
        // The search runs on the done action, not on text change, so each setText is followed by
        // one.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(search, "김영희") != null })
        assertTrue(AppHost.viewWithText(search, "김철수") != null)
        // 박민수 must be absent, which proves the results are filtered and not just listed in full.
        assertNull(AppHost.viewWithText(search, "박민수"))
        assertEquals(View.GONE, none.visibility)

        field.setText("5555")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Waits until the earlier "김" results are gone too, so the tap below cannot hit a stale
        // row.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(search, "박민수") != null && AppHost.viewWithText(search, "김영희") == null })
        assertTrue(AppHost.tapRow(search, "박민수"))
        val detail = AppHost.follow(search)
        assertTrue(detail is CustomerDetailActivity)
        // The detail loads asynchronously, and the phone number shows once the customer has been
        // fetched.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(detail, "01055556666") != null })
    }
}
