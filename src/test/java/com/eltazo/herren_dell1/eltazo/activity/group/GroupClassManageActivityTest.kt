/*
 * Drives the group-class screens end to end against the test backend. The shop's hours settings
 * are posted with group booking on, then the owner signs in and opens the classes screen from the
 * menu tab. Two classes are added through the add form, and one is deleted from its row. The
 * backend's stored class list is read back at the end, so the check covers what the screens sent
 * and not only what the list shows.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.view.View
import android.widget.EditText
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupClassManageActivityTest {

    /**
     * AppHost.startBackend runs before each test, ahead of every post and sign-in in the test
     * body.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun groupClassesAreAddedWithTheirWorkerAndOneIsDeleted() {
        val shop = SalesShop()
        // the shop takes group bookings, as its hours settings store it
        AppHost.post("v1/shop/busi?starttime=1000&endtime=2000&bookgroupyn=Y", shop.token)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "그룹수업관리"))
        val classes = AppHost.follow(main)

        for ((name, size) in listOf("요가" to "8", "필라테스" to "6")) {
            AppHost.click(classes, R.id.tv_add)
            val add = AppHost.follow(classes)
            add.findViewById<EditText>(R.id.et_classname).setText(name)
            add.findViewById<EditText>(R.id.et_maxnumber).setText(size)
            AppHost.click(add, R.id.tv_next)
            // With a name and a size but no worker picked, tv_next is refused with this toast, so
            // the form stays open until spinner_worker is set.
            assertEquals("수업명, 담당자, 최대 인원을 입력해주세요.", ShadowToast.getTextOfLatestToast())
            AppHost.click(add, R.id.spinner_worker)
            AppHost.pick(add, "박직원")
            AppHost.click(add, R.id.tv_next)
            // back closes the add form and returns to the classes screen before rowOf looks for
            // the new row.
            AppHost.back(classes, add)
            assertNotNull(AppHost.rowOf(classes, name))
        }

        AppHost.rowOf(classes, "요가")!!.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(AppHost.tapDialog("확인"))
        // The deletion is confirmed in a dialog and lands later, so runUntil polls until no row
        // for 요가 is found before the backend is asked.
        assertTrue(AppHost.runUntil { AppHost.rowOf(classes, "요가", 0) == null })
        // Each stored class is flattened to "classname maxnumber chargeName", so one equality
        // shows that only 필라테스 remains, with its size 6 and the worker picked in the form.
        val stored = AppHost.call("GET", "v1/book/group/class?page=1&size=100", shop.token).getAsJsonArray("list").map {
            it.asJsonObject.run { "${get("classname").asString} ${get("maxnumber").asString} ${get("chargeName").asString}" }
        }
        assertEquals(listOf("필라테스 6 박직원"), stored)
    }
}
