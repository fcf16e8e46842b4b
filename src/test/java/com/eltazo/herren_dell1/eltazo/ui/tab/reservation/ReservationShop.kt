package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The shop the reservation tests book in, set up through the stand-in's routes as its owner's
 * settings leave it: open every day 10:00-20:00 (lunch 12:00-13:00 when asked), the menu group
 * 젤네일 with 원컬러 (1 h) and 그라데이션 (1 h 30), and the customers 김철수 and 박영희; a pet shop
 * (애견) when asked.
 */
class ReservationShop(lunch: Boolean = false, group: Boolean = false, pet: Boolean = false) {
    val id: String
    val token: String
    val owner: String

    init {
        AppHost.startBackend()
        id = AppHost.signUpOwnerWithShop(PWD)
        token = AppHost.signInToken(id, PWD)
        if (pet) AppHost.post("v1/signup/owner/add?shopno=${AppHost.call("GET", "v1/shop", token).getAsJsonObject("shop")
            .get("shopno").asString}&category=${AppHost.enc("애견")}", token)
        AppHost.post("v1/shop/busi?starttime=1000&endtime=2000&busiday=1111111&lunchyn=${if (lunch) "Y" else "N"}" +
            "&lunchstart=1200&lunchend=1300&timeunit=30&nochargeyn=N&bookgroupyn=${if (group) "Y" else "N"}", token)
        for ((name, time) in listOf("원컬러" to "0100", "그라데이션" to "0130"))
            AppHost.call("PUT", "v1/shop/cosmetic?category=${AppHost.enc("네일")}&kind=${AppHost.enc("젤네일")}" +
                "&name=${AppHost.enc(name)}&amt=30000&proctime=$time", token)
        AppHost.post("v1/cust?name=${AppHost.enc("김철수")}&contact=01011112222&shopcustno=1&charge=0", token)
        AppHost.post("v1/cust?name=${AppHost.enc("박영희")}&contact=01033334444&shopcustno=2&charge=0", token)
        owner = AppHost.call("GET", "v1/shop/empl", token).getAsJsonArray("list")[0].asJsonObject.get("empno").asString
    }

    fun signIn(): FragmentActivity = AppHost.signIn(id, PWD) as FragmentActivity

    /** A one-hour 원컬러 booking of an unregistered customer with the owner, as "등록없이진행" stores it. */
    fun book(name: String, time: String, date: String = today): String =
        AppHost.post("v1/book?custno=0&name=${AppHost.enc(name)}&charge=$owner&booktime=$time&proctime=0100&bookdate=$date" +
            "&bookprocno=${menu("원컬러")}&kind=C&regcustyn=N&content=${AppHost.enc("젤네일>원컬러")}&version=1", token)
            .get("bookno").asString

    /** The day's bookings as the stand-in now holds them (deleted ones left out). */
    fun bookings(date: String = today): List<JsonObject> =
        AppHost.call("GET", "v1/book?startdate=$date&enddate=$date", token).getAsJsonArray("list").map { it.asJsonObject }

    fun booking(name: String): JsonObject? = bookings().firstOrNull { it.get("custName").asString == name }

    fun menu(name: String): String = AppHost.call("GET", "v1/shop/cosmetic", token).getAsJsonArray("list")
        .map { it.asJsonObject }.first { it.get("name").asString == name }.get("proceno").asString

    fun custno(name: String): String = AppHost.call("GET", "v1/cust/search/${AppHost.enc(name)}", token)
        .getAsJsonArray("list")[0].asJsonObject.get("custno").asString

    companion object {
        const val PWD = "pass1234"
        val today: String get() = getTodayString()
        val tomorrow: String get() = LocalDate.parse(today, DateTimeFormatter.BASIC_ISO_DATE).plusDays(1)
            .format(DateTimeFormatter.BASIC_ISO_DATE)

        /** Lets 600 ms pass on the app's clock: its screens drop taps within 500 ms of the last. */
        fun later() = AppHost.later(600)

        /** The screen [activity] opens next (on a tap, or once a call answers), launched. */
        fun opened(activity: Activity): Activity {
            AppHost.runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            return AppHost.follow(activity, 300)
        }

        /** Taps [spinner] on [form] and picks [texts] in turn, one in each pick list the choices open. */
        fun choose(form: Activity, spinner: Int, vararg texts: String) {
            later()
            form.findViewById<View>(spinner).performClick()
            for (text in texts) {
                val picker = opened(form)
                check(AppHost.tapRow(picker, text)) { "no $text to pick" }
                AppHost.back(form, picker)
            }
        }

        /** Taps 확인 on the booking form [form]; true once the form, its booking stored, closes. */
        fun submit(form: Activity): Boolean {
            later()
            form.findViewById<View>(R.id.tv_ok).performClick()
            return AppHost.runUntil { form.isFinishing }
        }

        /** The shown view of [root] whose text contains [text]. */
        fun find(root: View, text: String): TextView? {
            if (root.visibility != View.VISIBLE) return null
            if (root is TextView && root.text.toString().contains(text)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Taps the shown view under [root] whose text contains [text] (or its nearest clickable parent). */
        fun tapIn(root: View, text: String): Boolean {
            var v: View = find(root, text) ?: return false
            while (!v.isClickable && v.parent is View) v = v.parent as View
            return v.performClick()
        }

        /** The content of the bottom sheet (CalendarPopUpDialog) [fragment] shows, once it shows [text]. */
        fun sheet(fragment: Fragment, text: String): View {
            var root: View? = null
            AppHost.runUntil {
                root = (fragment.childFragmentManager.findFragmentByTag("tag") as? DialogFragment)?.dialog?.window?.decorView
                root?.let { find(it, text) } != null
            }
            return root!!
        }

        fun tabFragment(main: FragmentActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.container)!!
    }
}
