/*
 * Seeds one stored customer and three phone contacts, answers the contacts permission by hand,
 * checks all three contacts and imports them. The summary dialog and the server's customer list
 * then show that the contact whose number matches the stored customer was counted as a duplicate,
 * not added.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Customers taken from the phone's contacts through the customers tab's "고객 등록", once reading them is allowed; a number already held is skipped. */
@RunWith(RobolectricTestRunner::class)
class CustomerAddContactActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun checkedContactsAreImportedAndAKnownNumberIsSkipped() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // Stored as 01011112222; the contact 010-1111-2222 below differs only by its dashes and is
        // expected to count as already held.
        AppHost.post("v1/cust?name=${enc("김철수")}&contact=01011112222&charge=0", token)
        AppHost.putContacts("홍길동" to "010-2222-3333", "김철수" to "010-1111-2222", "이영희" to "010-4444-5555")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "고객 등록"))
        assertTrue(AppHost.tapDialog("연락처에서 가져오기"))
        // the app asks to read the contacts; the user allows, and Android hands the answer back
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        // Robolectric records the permission request but gives no answer, so the test grants the
        // permission and calls onRequestPermissionsResult itself; only then does the contacts
        // screen open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val contacts = AppHost.follow(main)
        assertTrue(contacts is CustomerAddContactActivity)

        // nothing checked: import stays off
        val importButton = contacts.findViewById<TextView>(R.id.tv_import_contact)
        assertFalse(importButton.isEnabled)
        for (name in listOf("홍길동", "김철수", "이영희")) {
            // A condition that never holds makes runUntil wait out the 600 ms given, which is past
            // the 500 ms tap guard.
            AppHost.runUntil(600) { false } // taps within 500 ms of the last are dropped
            assertTrue(AppHost.tap(contacts, name))
        }
        assertEquals("3명 선택", contacts.findViewById<TextView>(R.id.tv_selected_count).text.toString())
        AppHost.runUntil(600) { false }
        importButton.performClick()
        val confirm = AppHost.follow(contacts) as FragmentActivity
        assertTrue(AppHost.screenText(confirm).contains("3명의 고객 연락처를 가져오시겠습니까?"))
        confirm.findViewById<View>(R.id.tv_ok).performClick()
        // Three are checked, two are imported and one is skipped, so only the number already held
        // is refused.
        assertTrue(AppHost.runUntil { AppHost.dialogText().contains("3명의 고객 연락처 중 2명의 연락처를 가져왔습니다") })
        assertTrue(AppHost.dialogText().contains("1명의 중복 연락처"))
        assertTrue(AppHost.tapDialog("확인"))
        AppHost.returnResult(contacts, confirm)
        assertTrue(contacts.isFinishing)

        val names = AppHost.call("GET", "v1/cust/search/%7Call%7C", token).getAsJsonArray("list")
            .map { it.asJsonObject.get("name").asString + " " + it.asJsonObject.get("contact").asString }
        // The numbers are stored without dashes, and the size check confirms that 김철수 appears
        // once, so the skipped contact added no second record.
        assertEquals(setOf("김철수 01011112222", "홍길동 01022223333", "이영희 01044445555"), names.toSet())
        assertEquals(3, names.size)
    }
}
