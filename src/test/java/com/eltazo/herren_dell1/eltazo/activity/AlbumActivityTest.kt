/*
 * A Robolectric test of the shop album, driven from the menu tab: two entries are added with
 * photos, one is opened, one is made the art of the month and the other is deleted. The owner's
 * phone gallery is given three photos first, so the gallery grids in addAlbum always show three.
 * tapAlbum waits out the album screen's tap delay before each tap, addAlbum fills and saves one
 * entry through the add and gallery screens, and row finds a shown album row by its title.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs under Robolectric, so the screens are driven by clicks on their views and awaited with
 * AppHost.runUntil.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    /** The album's screens open the next one at once (no network first): a short settle will do. */
    private val SETTLE = 500L

    /**
     * Starts the backend before every test, before the owner is signed up.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun albumsAreAddedWithPhotosShownMadeArtOfTheMonthAndDeleted() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        // Three photos on the phone, which is what the gallery grid in addAlbum waits for.
        AppHost.putPhotos(3)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        // Each failed check scrolls the menu down 300 px; false.also makes the check still fail
        // after scrolling, so runUntil keeps polling until the label shows.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(main, "우리샵 앨범") != null || false.also { menu.scrollBy(0, 300) } })
        assertTrue(AppHost.tap(main, "우리샵 앨범"))
        val album = AppHost.follow(main, SETTLE)
        assertTrue(album is AlbumActivity)

        // The entries get 2 and 1 photos, so their detail screens show 2 and 1 pages.
        addAlbum(album, "봄 젤네일", "50000", photos = 2)
        addAlbum(album, "프렌치 네일", "40000", photos = 1)
        tapAlbum(album, "샵 앨범")
        assertTrue(AppHost.runUntil { row(album, "봄 젤네일") != null && row(album, "프렌치 네일") != null })
        // Amounts are shown with thousands separators and 원, so 50000 shows as 50,000원.
        assertTrue(AppHost.screenText(album).containsAll(listOf("50,000원", "40,000원")))

        // the entry opens with its two photos
        row(album, "봄 젤네일")!!.findViewById<View>(R.id.iv_image).performClick()
        val detail = AppHost.follow(album, SETTLE)
        assertTrue(detail is ShopAlbumDetailActivity)
        // The pager holds one page per photo picked for 봄 젤네일, two here.
        assertTrue(AppHost.runUntil { detail.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount == 2 })
        detail.findViewById<View>(R.id.ll_back).performClick()

        // the art of this month: nothing picked is refused, then one entry is picked
        tapAlbum(album, "이달의 아트")
        tapAlbum(album, "+ 이달의아트 등록")
        val register = AppHost.follow(album, SETTLE)
        val grid = register.findViewById<RecyclerView>(R.id.recyclerGallery)
        // The register grid lists the album's two entries.
        assertTrue(AppHost.runUntil { grid.childCount == 2 })
        register.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("이달의 아트로 등록할 앨범을 선택해주세요.", ShadowToast.getTextOfLatestToast())
        grid.getChildAt(1).performClick()  // the older entry: 봄 젤네일
        register.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { register.isFinishing })
        tapAlbum(album, "이달의 아트")
        assertTrue(AppHost.runUntil { AppHost.screenText(album).contains("봄 젤네일") })
        // An exact match, so 프렌치 네일 must not appear on the art-of-the-month page at all.
        assertTrue(AppHost.screenText(album).none { it == "프렌치 네일" })

        // one entry deleted from its detail screen
        tapAlbum(album, "샵 앨범")
        assertTrue(AppHost.runUntil { row(album, "프렌치 네일") != null })
        AppHost.runUntil(600) { false }  // the album's rows ignore taps within 500 ms of the last
        row(album, "프렌치 네일")!!.findViewById<View>(R.id.iv_image).performClick()
        val second = AppHost.follow(album, SETTLE)
        second.findViewById<View>(R.id.ll_delete).performClick()
        // The delete asks for confirmation in a dialog; the test waits until its OK button exists.
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { second.isFinishing })
        tapAlbum(album, "샵 앨범")
        // After the delete, only 봄 젤네일 is left in the shop album.
        assertTrue(AppHost.runUntil { row(album, "봄 젤네일") != null && row(album, "프렌치 네일") == null })
    }

    /** Taps [text] on the album screen, which ignores taps within 300 ms of the last. */
    private fun tapAlbum(album: Activity, text: String) {
        // The condition is always false, so this just waits 350 ms, past the screen's 300 ms.
        AppHost.runUntil(350) { false }
        assertTrue(AppHost.tap(album, text))
    }

    /** Adds an entry from the album's add screen with [photos] pictures picked from the phone. */
    private fun addAlbum(album: Activity, name: String, amount: String, photos: Int) {
        tapAlbum(album, "+ 샵앨범 추가")
        val add = AppHost.follow(album, SETTLE)
        // Saving without photos and a name must be refused first.
        add.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("사진과 앨범명을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.et_artname).setText(name)
        add.findViewById<EditText>(R.id.et_amt).setText(amount)
        // The same amount goes into both amount fields.
        add.findViewById<EditText>(R.id.et_custamt).setText(amount)
        add.findViewById<View>(R.id.iv_image1).performClick()
        val gallery = AppHost.follow(add, SETTLE)
        val grid = gallery.findViewById<RecyclerView>(R.id.recyclerGallery)
        assertTrue(AppHost.runUntil { grid.childCount == 3 })
        // Picks the first [photos] cells of the gallery grid.
        for (i in 0 until photos) grid.getChildAt(i).performClick()
        gallery.findViewById<View>(R.id.ll_ok).performClick()
        // Hands the gallery's picked photos back to the add screen as its result.
        AppHost.returnResult(add, gallery)
        add.findViewById<View>(R.id.tv_ok).performClick()
        // The add screen finishes once the entry is saved.
        assertTrue(AppHost.runUntil { add.isFinishing })
    }

    /** The shown album row titled [name]. */
    private fun row(album: Activity, name: String): View? {
        // Returns null if the album screen has no list view.
        val list = album.findViewById<RecyclerView>(R.id.recyclerview) ?: return null
        // Only the rows laid out now are searched, so a row scrolled out of view is not found.
        for (i in 0 until list.childCount)
            if (list.getChildAt(i).findViewById<TextView>(R.id.tv_title)?.text?.toString() == name) return list.getChildAt(i)
        return null
    }
}
