package com.eltazo.herren_dell1.eltazo.start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.LoginService
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import javax.imageio.ImageIO

/**
 * Robolectric as the app's host: the backend stand-in, the app started from an activity, and the
 * app's own routing followed from screen to screen.
 */
object AppHost {

    fun startBackend() {
        try {
            BackendStandIn.start()
        } catch (alreadyListening: IllegalStateException) {
            // another test class of this run started it
        }
    }

    /** Runs the main looper, with the app's network threads working meanwhile, until [done]. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The next activity of this app that was started, if any. */
    private fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.component?.packageName == RuntimeEnvironment.getApplication().packageName) return intent
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /**
     * From [activity] on, launches each screen the current one hands on to, until a screen starts
     * none within [settleMs]; returns that screen.
     */
    fun follow(activity: Activity, settleMs: Long = 3_000): Activity {
        var current = activity
        while (true) {
            var next: Intent? = null
            runUntil(settleMs) { nextStarted()?.also { next = it } != null }
            current = launch(next ?: return current)
        }
    }

    /** The app started from [activity], as the launcher starts it, and routed on by its own code. */
    fun start(activity: Class<out Activity>): Activity =
        follow(launch(Intent(RuntimeEnvironment.getApplication(), activity)))

    /** What the screen shows: the text (or, when empty, the hint) of each shown text view. */
    fun screenText(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val text = v.text?.toString()?.trim().orEmpty()
                val hint = v.hint?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) out += text else if (hint.isNotEmpty()) out += "[$hint]"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The shown view whose text is [text]; a tap on it goes to it or to its nearest clickable parent. */
    fun viewWithText(activity: Activity, text: String): View? {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text?.toString()?.trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    /** Taps what shows [text], once it shows (within [timeoutMs]); false when it never shows. */
    fun tap(activity: Activity, text: String, timeoutMs: Long = 5_000): Boolean {
        var view: View? = null
        if (!runUntil(timeoutMs) { viewWithText(activity, text)?.also { view = it } != null }) return false
        var v: View = view!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        return true
    }

    /** Signs in as [id] from the program's start (launcher, login); returns the screen reached. */
    fun signIn(id: String, password: String): Activity {
        SharedPreferences(RuntimeEnvironment.getApplication()).setFirst(false)
        val login = start(SplashActivity::class.java)
        login.findViewById<EditText>(R.id.et_id).setText(id)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        runUntil(1_000) { false } // the login button ignores taps right after the screen opens
        login.findViewById<View>(R.id.tv_login).performClick()
        return follow(login)
    }

    /** Taps a bottom tab of the main screen and waits until its fragment is resumed. */
    fun openTab(main: FragmentActivity, tab: Int): Fragment {
        runUntil(600) { false } // tab taps within 500 ms of the last are dropped
        main.findViewById<View>(tab).performClick()
        var shown: Fragment? = null
        runUntil { main.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it.isResumed }?.also { shown = it } != null }
        return shown!!
    }

    fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName} shows:")
        screenText(activity).forEach { println("   $it") }
    }

    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** A call to the stand-in as the app sends it, the token in GD-Auth-Token; the answer's JSON. */
    fun call(method: String, pathAndQuery: String, token: String): JsonObject {
        val c = URL(BuildConfig.BASE_ADDRESS + pathAndQuery).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("GD-Auth-Token", token)
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** A POST to the stand-in as the app's screens send it: all values in the query, the token in GD-Auth-Token. */
    fun post(pathAndQuery: String, token: String): JsonObject = call("POST", pathAndQuery, token)

    /** An owner with a new shop, as the join screens leave it (sign-up goes to the stand-in); returns the id. */
    fun signUpOwnerWithShop(pwd: String): String {
        val id = "owner" + System.nanoTime()
        val joinToken = post("v1/signup/owner?hpno=01012345678&pwd=${enc(pwd)}&name=${enc("김원장")}&id=$id", "base")
            .get("token").asString
        post("v1/signup/shop?name=${enc("네일샵")}&addr=&postno=&addrdetail=&contact=0212345678&logourl=-1&regsendyn=N", joinToken)
        return id
    }

    /** The jwt the app's LoginService gets for a sign-in as [id]. */
    fun signInToken(id: String, pwd: String): String = NetRetrofit.getRetrofit().create(LoginService::class.java)
        .getLogin("base", id, pwd, "ANDROID", "").execute().body()!!.user!!.token!!

    /**
     * Pictures on the phone: [count] small PNG files (a solid colour each) in its pictures folder,
     * listed by MediaStore's images table as Android's media provider lists them (oldest first).
     */
    fun putPhotos(count: Int): List<File> {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "DCIM").apply { mkdirs() }
        val files = (1..count).map { i ->
            File(dir, "photo$i.png").also { f ->
                val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
                image.graphics.apply { color = java.awt.Color((60 * i) % 256, 120, 200); fillRect(0, 0, 16, 16) }
                ImageIO.write(image, "png", f)
            }
        }
        val media = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
                val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
                val cursor = MatrixCursor(columns)
                files.forEachIndexed { i, f ->
                    cursor.addRow(columns.map { c ->
                        when (c) {
                            MediaStore.Images.Media._ID -> (i + 1).toLong()
                            MediaStore.Images.Media.DATA -> f.absolutePath
                            MediaStore.Images.Media.DISPLAY_NAME -> f.name
                            MediaStore.Images.Media.MIME_TYPE -> "image/png"
                            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN -> f.lastModified() / 1000
                            else -> null
                        }
                    })
                }
                return cursor
            }
            override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
                ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
            override fun getType(uri: Uri) = "image/png"
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        return files
    }
}

/**
 * Back from a screen started for a result: once [screen] has finished, its result goes to [caller]
 * (the activity or the fragment that started it) and [caller] resumes, as Android does on return.
 */
fun AppHost.returnTo(caller: Activity, screen: Activity): Activity {
    runUntil { screen.isFinishing }
    shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(caller, "performPause")
    org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(caller, "performResume",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "returnTo"))
    runUntil(300) { false }
    return caller
}

/**
 * A staff member named [name] who signed up and asked to join the shop [ownerToken] is signed in
 * to, through the routes the staff join screens call; returns the staff member's id.
 */
fun AppHost.staffAsksToJoin(ownerToken: String, name: String, pwd: String): String {
    val shopno = call("GET", "v1/shop", ownerToken).getAsJsonObject("shop").get("shopno").asString
    val id = "staff" + System.nanoTime()
    val hpno = "010" + (id.hashCode() and 0x7fffffff).toString().padStart(8, '0').takeLast(8)
    val token = post("v1/signup/login?hpno=$hpno&pwd=${enc(pwd)}&name=${enc(name)}&id=$id", "base").get("token").asString
    post("v1/user/shopno?shopno=$shopno", token)
    return id
}

/** A staff member of the shop [ownerToken] is signed in to: asked to join ([staffAsksToJoin]), then approved as the roster's 입사 승인 approves; returns the id. */
fun AppHost.staffJoins(ownerToken: String, name: String, pwd: String): String {
    val id = staffAsksToJoin(ownerToken, name, pwd)
    val request = call("GET", "v1/shop/emplshop", ownerToken).getAsJsonArray("list").map { it.asJsonObject }.last { it.get("name").asString == name }
    post("v1/shop/emplshop/${request.get("seq").asString}/state/${enc("등록")}", ownerToken)
    return id
}

/** Opens the menu tab of [main] (once it is open, it stays) and taps its row [label]; returns the screen it opens. */
fun AppHost.openMenu(main: FragmentActivity, label: String): Activity {
    if (main.supportFragmentManager.findFragmentById(R.id.container) !is com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuFragment)
        openTab(main, R.id.menu)
    idle(1_100) // the menu drops taps within a second of the last
    val menu = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMenu)
    for (position in 0 until menu.adapter!!.itemCount) {
        if (viewWithText(main, label) != null) break
        menu.scrollToPosition(position)
        runUntil(100) { false }
    }
    check(tap(main, label)) { "the menu shows no $label" }
    return follow(main, 500)
}

/** The texts a view shows, its own and its children's. */
fun AppHost.textsOf(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString().trim())
    v is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
    else -> emptyList()
}

/** The row of [list] that shows [text], scrolled to as a user scrolls; null when no row shows it. */
fun AppHost.rowOf(list: android.widget.AbsListView, text: String): View? {
    for (position in 0 until (list.adapter?.count ?: 0)) {
        if (position !in list.firstVisiblePosition..list.lastVisiblePosition) {
            list.setSelection(position)
            runUntil(100) { false }
        }
        val row = list.getChildAt(position - list.firstVisiblePosition) ?: continue
        if (textsOf(row).contains(text)) return row
    }
    return null
}

/** What the app's alert dialog (extend.showCustomAlert) on [screen] shows; empty when none is open. */
fun AppHost.alertText(screen: FragmentActivity): List<String> {
    val alert = screen.supportFragmentManager.findFragmentByTag("alertDialog") as? androidx.fragment.app.DialogFragment
    return alert?.dialog?.window?.decorView?.let { textsOf(it) }.orEmpty()
}

/** On [screen], the list picker the last tap opened: scrolls to its row [value], taps it and hands the pick back. */
fun AppHost.choose(screen: Activity, value: String): Activity {
    val picker = follow(screen, 300)
    check(picker !== screen) { "no picker opened on ${screen.javaClass.simpleName}" }
    val list = picker.findViewById<android.widget.ListView>(R.id.lv_list)
    check(rowOf(list, value)?.let { list.performItemClick(it, list.getPositionForView(it), 0) } == true) { "the picker shows no $value" }
    return returnTo(screen, picker)
}

/** Taps the row of [list] that shows [text] (scrolled to when the list scrolls); false when no row shows it. */
fun AppHost.tapRowOf(list: android.widget.AdapterView<*>, text: String): Boolean {
    var row: View? = null
    runUntil {
        row = if (list is android.widget.AbsListView) rowOf(list, text)
        else (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).contains(text) }
        row != null
    }
    val position = list.getPositionForView(row ?: return false)
    return list.performItemClick(row, position, list.getItemIdAtPosition(position))
}

/** Sets the date picker dialog the last tap opened to [date] and confirms it. */
fun AppHost.pickDate(date: java.time.LocalDate) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
    dialog.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Lets [ms] pass on the phone's clock, which screens go by when they drop taps too close to the last. */
fun AppHost.idle(ms: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

