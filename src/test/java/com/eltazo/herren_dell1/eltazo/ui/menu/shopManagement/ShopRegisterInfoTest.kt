/*
 * Exercises the menu's shop-list screen against the backend. The tests cover adding shops through
 * the address search, phone confirmation and industry survey, switching the managed shop, deleting
 * another one, counting customers' likes, an employee leaving, and editing a shop's profile and
 * logo. Before each test, ownerWithAShop creates an owner with one shop and keeps a token.
 * addShopAsTheJoinScreensDo replaces that token with the one each sign-up returns, and shop()
 * reads the list with whatever token is current. The private helpers at the end drive the screens
 * as a user does: they wait before taps and follow each activity that is started.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddShopSurveyActivity
import com.eltazo.herren_dell1.eltazo.activity.FindAddressCustomActivity
import com.eltazo.herren_dell1.eltazo.activity.JoinStartActivity
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.activity.ProfileGalleryActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.alertText
import com.eltazo.herren_dell1.eltazo.start.openMenu
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.staffJoins
import com.eltazo.herren_dell1.eltazo.start.tapRowOf
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.AddShopActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Menu › 샵 등록사항/변경: the shops of the user and their customers' likes, adding a shop and editing its profile and logo. */
@RunWith(RobolectricTestRunner::class)
class ShopRegisterInfoTest {

    /**
     * token must stay current with the shops added through the API, because shop() and the list
     * checks read with it.
     */
    private lateinit var owner: String
    private lateinit var token: String

    @Before
    fun ownerWithAShop() {
        AppHost.startBackend()
        // The signed-up shop is the one later found as 네일샵 with the number 0212345678.
        owner = AppHost.signUpOwnerWithShop("pass1234")
        token = AppHost.signInToken(owner, "pass1234")
    }

    @Test
    fun shopsAreAddedThroughTheAddressSearch() {
        // main is a var because addShop ends on a new MainActivity after the app signs in again.
        var main = AppHost.signIn(owner, "pass1234") as FragmentActivity
        // a new number is confirmed by the code the message brings
        main = addShop(main, "헤어살롱", "테헤란로", "서울특별시 강남구 테헤란로 427", "0255556666", true, "헤어")
        // the number of the first shop is registered already: no code
        addShop(main, "네일2호점", "해운대", "부산광역시 해운대구 해운대해변로 264", "0212345678", false, "네일")

        // Each shop is read back by name through shop(); the postal codes are the ones the address
        // search attached to the picked road address.
        assertEquals(listOf("서울특별시 강남구 테헤란로 427", "06159", "3층", "0255556666", "헤어"),
            listOf("addr", "postno", "addrdetail", "contact", "category").map { shop("헤어살롱").get(it).asString })
        assertEquals(listOf("부산광역시 해운대구 해운대해변로 264", "48058", "3층", "0212345678", "네일"),
            listOf("addr", "postno", "addrdetail", "contact", "category").map { shop("네일2호점").get(it).asString })
        // Three shops: the one from setup plus the two added here.
        assertEquals(3, AppHost.call("GET", "v1/shop/list", token).getAsJsonArray("list").size())
        // signed in again, the app works in the shop added last
        assertEquals(shop("네일2호점").get("shopno").asString, AppHost.call("GET", "v1/shop/list", AppHost.signInToken(owner, "pass1234")).get("currentShop").asString)
    }

    @Test
    fun shopsAreSwitchedAndAnotherShopDeleted() {
        // The second shop is added last and so becomes the current one, which is why the screen
        // opens on 피부샵.
        addShopAsTheJoinScreensDo("헤어살롱")
        addShopAsTheJoinScreensDo("피부샵")
        val main = AppHost.signIn(owner, "pass1234") as FragmentActivity
        val shops = AppHost.openMenu(main, "샵 등록사항/변경") as FragmentActivity
        val list = shops.findViewById<RecyclerView>(R.id.rv)
        // Three rows: the setup shop plus the two added through the API.
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 3 })
        assertEquals("피부샵", shops.findViewById<TextView>(R.id.tv_shop_name).text.toString())

        // Tapping tv_now_shop in a row makes that row's shop the managed one.
        inRow(list, "네일샵", R.id.tv_now_shop).performClick()
        assertTrue(AppHost.runUntil { shops.findViewById<TextView>(R.id.tv_shop_name).text.toString() == "네일샵" })
        // signed in again, the app works in the shop switched to
        assertEquals(shop("네일샵").get("shopno").asString, AppHost.call("GET", "v1/shop/list", AppHost.signInToken(owner, "pass1234")).get("currentShop").asString)

        // the shop being managed can't be deleted
        inRow(list, "네일샵", R.id.ll_delete).performClick()
        // The refusal is an alert dialog tagged alertDialog; it is dismissed right below so the
        // next row can be tapped.
        assertTrue(AppHost.runUntil { AppHost.alertText(shops).contains("현재관리샵은 삭제하실 수 없습니다.") })
        (shops.supportFragmentManager.findFragmentByTag("alertDialog") as androidx.fragment.app.DialogFragment).dismiss()

        inRow(list, "헤어살롱", R.id.ll_delete).performClick()
        // Deleting a shop that is not managed opens a confirmation screen, which must be answered
        // before the list reloads.
        val confirm = AppHost.follow(shops, 500)
        assertTrue(AppHost.tap(confirm, "확인"))
        AppHost.back(shops, confirm)
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 2 })
        // The names are sorted so that the check does not depend on the order the server returns.
        assertEquals(listOf("피부샵", "네일샵"), AppHost.call("GET", "v1/shop/list", token).getAsJsonArray("list").map { it.asJsonObject.get("name").asString }.sortedDescending())
    }

    @Test
    fun likesOfTheBookingSidesCustomersAreCounted() {
        // The shopno is read with the owner's token; the marks below are posted without any token.
        val shopno = shop("네일샵").get("shopno").asString
        // two customers mark the shop; the second mark of the same phone counts once
        for (phone in listOf("01022223333", "01044445555", "010-2222-3333"))
            // The third number is the first one written with dashes, so it counts as the same
            // phone again and the total stays 2.
            AppHost.post("b2c/v1/mark?shopno=$shopno&contact=$phone", "")
        val shops = AppHost.openMenu(AppHost.signIn(owner, "pass1234") as FragmentActivity, "샵 등록사항/변경")
        val likes = shops.findViewById<TextView>(R.id.tv_like_count)
        // The count arrives after the screen loads, so the wait requires it to be both shown and
        // equal to 2.
        assertTrue(AppHost.runUntil { likes.isShown && likes.text.toString() == "2" })
        assertTrue(shops.findViewById<View>(R.id.iv_like).isShown)
    }

    @Test
    fun anEmployeeWithdrawsARequestAndLeavesTheShop() {
        // A second owner, whose shop receives the employee's still-pending request.
        val other = AppHost.signUpOwnerWithShop("pass1234")
        // The employee joins this owner's shop; together with the request posted below, the list
        // has two rows.
        val staff = AppHost.staffJoins(token, "김직원", "pass1234")
        // a second request, to another owner's shop, still waits
        val otherShop = AppHost.call("GET", "v1/shop", AppHost.signInToken(other, "pass1234")).getAsJsonObject("shop").get("shopno").asString
        // Posting the other shop's shopno with the employee's token requests to join that shop.
        AppHost.post("v1/user/shopno?shopno=$otherShop", AppHost.signInToken(staff, "pass1234"))

        val main = AppHost.signIn(staff, "pass1234") as FragmentActivity
        val shops = AppHost.openMenu(main, "샵 등록사항/변경") as FragmentActivity
        val list = shops.findViewById<RecyclerView>(R.id.rv)
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 2 })
        // The pending row shows 신청취소; withdrawing it leaves the one shop the employee works in.
        inRow(list, "신청취소", R.id.tv_withdraw).performClick()
        answer(shops, "확인")
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 1 })

        // Leaving the last shop signs the employee out, so the app starts over at the login.
        inRow(list, "퇴사하기", R.id.tv_withdraw).performClick()
        answer(shops, "확인")
        // out of the shop it worked in, the app starts over at the login
        assertTrue(AppHost.follow(shops) is LoginActivity)
        assertTrue(shops.isFinishing)
        // Checked from both sides: the owner's shop has no employees left, and the employee has no
        // shops.
        assertEquals(0, AppHost.call("GET", "v1/shop/emplshop", token).getAsJsonArray("list").size())
        assertEquals(0, AppHost.call("GET", "v1/shop/list", AppHost.signInToken(staff, "pass1234")).getAsJsonArray("list").size())
    }

    @Test
    fun theShopsNameAddressNumberAndLogoAreEdited() {
        // Two photos, matching the gallery grid's two items below; the storage permission lets the
        // gallery read them.
        AppHost.putPhotos(2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppHost.signIn(owner, "pass1234") as FragmentActivity
        val shops = AppHost.openMenu(main, "샵 등록사항/변경") as FragmentActivity
        val list = shops.findViewById<RecyclerView>(R.id.rv)
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 1 })

        // the name, the address and a logo from the gallery; the registered number is kept
        var edit = modify(shops, list)
        // The form opens filled in from the shop, with the registered number kept.
        assertEquals("0212345678", edit.findViewById<EditText>(R.id.et_phone_num).text.toString())
        edit.findViewById<EditText>(R.id.et_name).setText("네일앤뷰티")
        searchAddress(edit, "마포구 양화로", "서울특별시 마포구 양화로 160")
        edit.findViewById<EditText>(R.id.et_address_detail).setText("2층")
        tap(edit, R.id.lay_gallery)
        val gallery = AppHost.follow(edit, 500)
        assertTrue(gallery is ProfileGalleryActivity)
        val grid = gallery.findViewById<RecyclerView>(R.id.recyclerGallery)
        assertTrue(AppHost.runUntil { grid.childCount == 2 })
        // The second picture is chosen as the logo.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tap(gallery, R.id.ll_ok)
        AppHost.back(edit, gallery)
        // A condition that is never true makes runUntil simply run the loop for 1000, giving the
        // upload time before tv_next.
        AppHost.runUntil(1_000) { false } // the picture uploads
        tap(edit, R.id.tv_next)
        AppHost.back(shops, edit)
        assertTrue(AppHost.runUntil { shops.findViewById<TextView>(R.id.tv_shop_name).text.toString() == "네일앤뷰티" })
        val logo = shop("네일앤뷰티").get("logourl").asString
        // The stored logourl must serve bytes; for http(s) the read goes through the handler
        // HostApplication installs.
        assertTrue(java.net.URL(logo).readBytes().isNotEmpty())
        assertTrue(AppHost.runUntil { shops.findViewById<ImageView>(R.id.iv_now_shop).drawable != null })

        // a new number needs the code the message brings
        edit = modify(shops, list)
        tap(edit, R.id.tv_phonenum_modify)
        edit.findViewById<EditText>(R.id.et_phone_num).setText("0298765432")
        tap(edit, R.id.tv_sms_send)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "인증번호가 전송되었습니다." })
        // Sending without a code is refused with the wrong-code toast, and then the code the
        // message carried is entered.
        tap(edit, R.id.tv_next)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "잘못된 인증번호입니다." })
        edit.findViewById<EditText>(R.id.et_certification).setText(AppHost.smsCode("0298765432"))
        tap(edit, R.id.tv_next)
        AppHost.back(shops, edit)
        assertTrue(AppHost.runUntil { shops.findViewById<TextView>(R.id.tv_phonenum).text.toString() == "0298765432" })
        val edited = shop("네일앤뷰티")
        // The logo stays the one uploaded earlier, while the new number, address and detail are
        // stored; 04038 is the postal code the search attached.
        assertEquals(listOf("0298765432", logo, "서울특별시 마포구 양화로 160", "04038", "2층"),
            listOf("contact", "logourl", "addr", "postno", "addrdetail").map { edited.get(it).asString })
    }

    // ---- the user's steps

    private fun tap(screen: Activity, id: Int) {
        AppHost.later(600) // the screens drop taps within half a second of the last
        screen.findViewById<View>(id).performClick()
    }

    /**
     * 매장 추가 from [main]: the name, the address found by [keyword], its detail and the number
     * (confirmed by the code texted to it when [confirm]), then the industry [job]; returns the main screen the
     * app signs in to again.
     */
    private fun addShop(main: FragmentActivity, name: String, keyword: String, address: String, phone: String, confirm: Boolean, job: String): FragmentActivity {
        val shops = AppHost.openMenu(main, "샵 등록사항/변경")
        // 매장 추가 is tapped by its text, not by an id.
        assertTrue(AppHost.tap(shops, "매장 추가"))
        val add = AppHost.follow(shops, 500)
        assertTrue(add is AddShopActivity)
        add.findViewById<EditText>(R.id.et_name).setText(name)
        searchAddress(add, keyword, address)
        // the detail address is required
        tap(add, R.id.tv_next)
        // Checked without waiting, because the refusal toast is shown during the click itself.
        assertEquals("필수항목을 확인해주세요.", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.et_address_detail).setText("3층")
        add.findViewById<EditText>(R.id.et_phone_num).setText(phone)
        // Without confirm, the number is already registered and the form accepts it without a
        // code.
        if (confirm) {
            tap(add, R.id.tv_sms_send)
            assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "인증번호가 전송되었습니다." })
            add.findViewById<EditText>(R.id.et_certification).setText(AppHost.smsCode(phone))
        }
        tap(add, R.id.tv_next)

        // After the shop form comes the survey; its ll_shop opens the list of industries to pick
        // from.
        val survey = AppHost.follow(add, 1_000)
        assertTrue(survey is AddShopSurveyActivity)
        tap(survey, R.id.ll_shop)
        val jobs = AppHost.follow(survey, 300)
        assertTrue(AppHost.tap(jobs, job))
        assertTrue(AppHost.tap(jobs, "확인"))
        AppHost.back(survey, jobs)
        tap(survey, R.id.tv_next)
        // Finishing the survey lands on JoinStartActivity, whose ok button opens MainActivity
        // again.
        val start = AppHost.follow(survey, 1_000)
        assertTrue(start is JoinStartActivity)
        start.findViewById<View>(R.id.tv_ok).performClick()
        return AppHost.follow(start) as MainActivity
    }

    /** 주소 찾기: searches [keyword] and picks the road address [pick] among the results. */
    private fun searchAddress(screen: Activity, keyword: String, pick: String) {
        // The address finder opens from the screen's tv_find_address, and the helper returns once
        // the pick is written to tv_address.
        tap(screen, R.id.tv_find_address)
        val search = AppHost.follow(screen, 500)
        assertTrue(search is FindAddressCustomActivity)
        search.findViewById<EditText>(R.id.et_address).setText(keyword)
        tap(search, R.id.ll_search)
        // tapRowOf taps the result row that shows pick, and the assertion fails if no such row was
        // found.
        assertTrue(AppHost.tapRowOf(search.findViewById(R.id.lv_address), pick))
        AppHost.back(screen, search)
        assertEquals(pick, screen.findViewById<TextView>(R.id.tv_address).text.toString())
    }

    private fun modify(shops: FragmentActivity, list: RecyclerView): Activity {
        // Editing reuses AddShopActivity, opened from the row's 수정 button.
        inRow(list, "수정", R.id.ll_modify).performClick()
        return AppHost.follow(shops, 500).also { assertTrue(it is AddShopActivity) }
    }

    private fun answer(shops: FragmentActivity, button: String) {
        // Taps a button on the dialog screen that the last tap opened, then returns to the shop
        // list.
        val dialog = AppHost.follow(shops, 500)
        assertTrue(AppHost.tap(dialog, button))
        AppHost.back(shops, dialog)
    }

    /** The view [id] in the row of the shop list that shows [text], scrolled to as a user scrolls. */
    private fun inRow(list: RecyclerView, text: String, id: Int): View {
        // Only rows on screen have views, so each pass checks the attached children, then scrolls
        // one position on and lets layout run for 100.
        var row: View? = null
        AppHost.runUntil {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppHost.screenText(it).contains(text) }
                if (row != null) break
                list.scrollToPosition(position)
                AppHost.runUntil(100) { false }
            }
            // runUntil repeats the whole scan until a row is found; if none ever is, the error
            // below includes the list's text.
            row != null
        }
        return (row ?: error("no row shows $text: ${AppHost.screenText(list)}")).findViewById(id)
    }

    /** A shop of the owner made as the sign-up screens make one (the stand-in's routes they call). */
    private fun addShopAsTheJoinScreensDo(name: String) {
        // Each sign-up returns a new token, which is kept so that later reads see the added shop;
        // enc encodes the name for the query.
        token = AppHost.post("v1/signup/shop?name=${AppHost.enc(name)}&addr=&postno=&addrdetail=&contact=&logourl=-1&regsendyn=N", token).get("token").asString
    }

    /**
     * first throws if no shop has that name; the list is read with the current token.
     */
    private fun shop(name: String): JsonObject = AppHost.call("GET", "v1/shop/list", token).getAsJsonArray("list")
        .map { it.asJsonObject }.first { it.get("name").asString == name }
}
