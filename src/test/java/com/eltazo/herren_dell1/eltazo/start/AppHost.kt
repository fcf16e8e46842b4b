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
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.google.gson.JsonArray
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
import org.robolectric.shadows.ShadowDialog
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
     * none within [settleMs]; returns that screen. Screens started in one step open in the order they
     * were started (Robolectric hands the newest first), so the last one is on top.
     */
    fun follow(activity: Activity, settleMs: Long = 3_000): Activity {
        var current = activity
        while (true) {
            val started = ArrayList<Intent>()
            runUntil(settleMs) { nextStarted()?.also { started += it } != null }
            if (started.isEmpty()) return current
            while (true) started += nextStarted() ?: break
            for (intent in started.asReversed()) current = launch(intent)
        }
    }

    /**
     * The app started from [activity], as the launcher starts it, and routed on by its own code. The
     * launcher always hands on, after a call of its own: that first step is waited for as long as a call.
     * With [message], a push's data: as the tray hands it to the launcher when the push is tapped.
     */
    fun start(activity: Class<out Activity>, message: String? = null): Activity {
        val first = launch(Intent(RuntimeEnvironment.getApplication(), activity).apply { message?.let { putExtra("message", it) } })
        runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return follow(first)
    }

    /** What the screen shows: the text (or, when empty, the hint) of each shown text view. */
    fun screenText(activity: Activity): List<String> = screenText(activity.window.decorView)

    fun screenText(root: View): List<String> {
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
        walk(root)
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
        // a picture's uri (as a picker hands it back) opens as its file
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        files.forEachIndexed { i, f ->
            resolver.registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1L)) { f.inputStream() }
        }
        return files
    }

    /** The number of [id]'s shop, as its shop list names it. */
    fun shopOf(id: String, pwd: String): String = call("GET", "v1/shop/list", signInToken(id, pwd)).get("currentShop").asString

    /**
     * A customer writes to shop [shopno] from the booking app: opens (or finds again) the room of
     * that phone and sends each of [messages]; returns the room id.
     */
    fun customerWrites(shopno: String, name: String, phone: String, vararg messages: String): Long {
        val room = post("b2c/chat/rooms?shopno=$shopno&name=${enc(name)}&phone=$phone", "").get("roomId").asLong
        messages.forEach { post("b2c/chat/rooms/$room/messages?message=${enc(it)}", "") }
        return room
    }

    /**
     * Taps the notification shown last, [main] being the screen in front: an intent for [main]'s
     * class with SINGLE_TOP reaches it through onNewIntent, as Android delivers it; returns the
     * screen the app then opens. With [over], a full screen on top of [main], the intent's CLEAR_TOP
     * closes that screen first, and [main], which it had stopped, restarts.
     */
    fun tapNotification(main: Activity, over: Activity? = null): Activity {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        shadowOf(manager).allNotifications.last().contentIntent.send()
        var intent: Intent? = null
        runUntil { nextStarted()?.also { intent = it } != null }
        if (intent!!.component?.className != main.javaClass.name || intent!!.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0)
            return follow(launch(intent!!))
        // as ActivityThread delivers a new intent: pause, onNewIntent, resume (fragments too)
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(main)
        if (over != null) {
            over.finish()
            closed(over)
            restart(main)
        }
        instrumentation.callActivityOnNewIntent(main, intent)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(main, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "performNewIntents"))
        return follow(main)
    }

    /** Stops and restarts [activity] (paused already), as Android does with a screen a full screen had covered. */
    fun restart(activity: Activity) {
        val life = org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, activity)
        life.performStop(true, "stop")
        life.performRestart(false)
        life.performStart("restart")
    }

    /**
     * Waits until [activity] finishes, then stops and destroys it as Android does with a screen
     * gone from the back stack (Robolectric leaves a finished activity alive); false if it never finishes.
     */
    fun closed(activity: Activity): Boolean {
        if (!runUntil { activity.isFinishing }) return false
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnDestroy(activity)
        return true
    }

    /** The texts the dialog shown last shows. */
    fun dialogText(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { screenText(it) }.orEmpty()

    /** Runs [block] while the app's AsyncTasks wait in their queue, as on a slow network; they go on after it. */
    fun <T> whileTasksWait(block: () -> T): T {
        val held = java.util.concurrent.CountDownLatch(1)
        android.os.AsyncTask.SERIAL_EXECUTOR.execute { held.await() }
        try {
            return block()
        } finally {
            held.countDown()
        }
    }

    /** Launches the next screen the app starts (within [timeoutMs]), and only that one. */
    fun next(timeoutMs: Long = 10_000): Activity {
        var next: Intent? = null
        check(runUntil(timeoutMs) { nextStarted()?.also { next = it } != null }) { "no screen was started" }
        return launch(next!!)
    }

    /** Lets [ms] of the app's time pass at once (its clock and main looper), as between two taps. */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps what shows [text] in the dialog on top (an alert the app shows); false when it never shows. */
    fun tapDialog(text: String, timeoutMs: Long = 5_000): Boolean {
        var view: View? = null
        fun find(v: View): View? = if (v is TextView && v.text?.toString()?.trim() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        if (!runUntil(timeoutMs) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { find(it) }?.also { view = it } != null }) return false
        var v: View = view!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        runUntil(300) { false }
        return true
    }

    /** The web address the app next hands to the browser (an ACTION_VIEW of an http page), once it does. */
    fun browsed(timeoutMs: Long = 5_000): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var url: String? = null
        runUntil(timeoutMs) {
            generateSequence { app.nextStartedActivity }.firstOrNull {
                it.action == Intent.ACTION_VIEW && it.dataString.orEmpty().startsWith("http")
            }?.also { url = it.dataString } != null
        }
        return url
    }

    /** The page at [url] as a browser or WebView gets it: its HTML, which must come with HTTP 200. */
    fun page(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        check(c.responseCode == 200) { "$url answers ${c.responseCode}" }
        return c.inputStream.reader().readText()
    }

    /** The last text message the phone of [hpno] received (the stand-in's SMS outbox). */
    fun lastSms(hpno: String): String =
        call("GET", "sms/outbox/$hpno", "").getAsJsonArray("list").last().asJsonObject.get("text").asString

    private val smsRead = HashMap<String, Int>()

    /** The code in the next text message [hpno] receives: waits for one not read here before. */
    fun smsCode(hpno: String): String {
        var list = JsonArray()
        check(runUntil { call("GET", "sms/outbox/$hpno", "").getAsJsonArray("list").also { list = it }.size() > (smsRead[hpno] ?: 0) }) { "no text to $hpno" }
        smsRead[hpno] = list.size()
        return Regex("\\[(\\d{6})]").find(list.last().asJsonObject.get("text").asString)!!.groupValues[1]
    }

    /** Hands the result [child] finished with to [parent], which started it for a result, as Android does when it closes. */
    fun returnResult(parent: Activity, child: Activity) {
        runUntil { child.isFinishing }
        val done = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, done.resultCode, done.resultIntent)
        runUntil(300) { false }
    }

    /** Taps the row of a list on [screen] that shows [text], as [rowOf] finds it; false when none shows it. */
    fun tapRow(screen: Activity, text: String, timeoutMs: Long = 5_000): Boolean {
        val row = rowOf(screen, text, timeoutMs) ?: return false
        val list = row.parent
        if (list is android.widget.AdapterView<*>) {
            val position = list.getPositionForView(row)
            return list.performItemClick(row, position, list.getItemIdAtPosition(position))
        }
        fun find(v: View): View? = if (v is TextView && v.text?.toString()?.trim() == text) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        var v: View = find(row)!!
        while (!v.isClickable && v !== row) v = v.parent as View
        return v.performClick()
    }

    /** Contacts on the phone, as ContactsProvider's phone-number table lists them: one row each (name, number). */
    fun putContacts(vararg contacts: Pair<String, String>) {
        val phones = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
                val columns = projection ?: arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME, Phone.LOOKUP_KEY, Phone._ID)
                val cursor = MatrixCursor(columns)
                contacts.sortedBy { it.first }.forEachIndexed { i, (name, number) ->
                    cursor.addRow(columns.map { c ->
                        when (c) {
                            Phone.NUMBER -> number
                            Phone.DISPLAY_NAME -> name
                            Phone.LOOKUP_KEY -> "lookup$i"
                            Phone._ID -> (i + 1).toLong()
                            else -> null
                        }
                    })
                }
                return cursor
            }
            override fun getType(uri: Uri) = Phone.CONTENT_TYPE
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        }
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, phones)
    }
}

/**
 * The app's alert (showCustomAlert) over [activity], once it shows: its title and text; then a tap
 * on its 확인 ([ok]) or 취소 button.
 */
fun AppHost.answerAlert(activity: FragmentActivity, ok: Boolean = true): List<String> {
    var dialog: android.app.Dialog? = null
    runUntil { (activity.supportFragmentManager.findFragmentByTag("alertDialog") as? androidx.fragment.app.DialogFragment)
        ?.dialog?.takeIf { it.isShowing }?.also { dialog = it } != null }
    val root = dialog!!.window!!.decorView
    val shown = listOf(R.id.tv_title, R.id.tv_content).mapNotNull { root.findViewById<TextView>(it) }
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    root.findViewById<View>(if (ok) R.id.tv_ok else R.id.tv_cancel).performClick()
    return shown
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
    later(1_100) // the menu drops taps within a second of the last
    val menu = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMenu)
    for (position in 0 until menu.adapter!!.itemCount) {
        if (viewWithText(main, label) != null) break
        menu.scrollToPosition(position)
        runUntil(100) { false }
    }
    check(tap(main, label)) { "the menu shows no $label" }
    return follow(main, 500)
}

/** The row of [list] that shows [text], scrolled to as a user scrolls; null when no row shows it. */
fun AppHost.rowOf(list: android.widget.AbsListView, text: String): View? {
    for (position in 0 until (list.adapter?.count ?: 0)) {
        if (position !in list.firstVisiblePosition..list.lastVisiblePosition) {
            list.setSelection(position)
            runUntil(100) { false }
        }
        val row = list.getChildAt(position - list.firstVisiblePosition) ?: continue
        if (screenText(row).contains(text)) return row
    }
    return null
}

/** What the app's alert dialog (extend.showCustomAlert) on [screen] shows; empty when none is open. */
fun AppHost.alertText(screen: FragmentActivity): List<String> {
    val alert = screen.supportFragmentManager.findFragmentByTag("alertDialog") as? androidx.fragment.app.DialogFragment
    return alert?.dialog?.window?.decorView?.let { screenText(it) }.orEmpty()
}

/** Taps the row of [list] that shows [text] (scrolled to when the list scrolls); false when no row shows it. */
fun AppHost.tapRowOf(list: android.widget.AdapterView<*>, text: String): Boolean {
    var row: View? = null
    runUntil {
        row = if (list is android.widget.AbsListView) rowOf(list, text)
        else (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { screenText(it).contains(text) }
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

/**
 * The row of a list on [screen] (a child of a RecyclerView or AdapterView) that shows [text], once
 * it shows; the lists are scrolled to it, as the user scrolls. null when no row shows it.
 */
fun AppHost.rowOf(screen: Activity, text: String, timeoutMs: Long = 5_000): View? {
    fun shows(v: View): Boolean = v.visibility == View.VISIBLE && (v is TextView && v.text?.toString()?.trim() == text
            || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
    fun pager(v: View) = v is androidx.recyclerview.widget.RecyclerView && v.parent is androidx.viewpager2.widget.ViewPager2
    fun isList(v: View) = v is android.widget.AdapterView<*> || v is androidx.recyclerview.widget.RecyclerView && !pager(v)
    fun lists(v: View): List<ViewGroup> = when {
        v.visibility != View.VISIBLE || v !is ViewGroup -> emptyList()
        pager(v) -> (v as androidx.recyclerview.widget.RecyclerView).run { // the page on show only
            (0 until childCount).map { getChildAt(it) }
                .filter { getChildAdapterPosition(it) == (parent as androidx.viewpager2.widget.ViewPager2).currentItem }
                .flatMap { lists(it) }
        }
        else -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } + (if (isList(v)) listOf(v) else emptyList())
    }
    var row: View? = null
    fun shown() = lists(screen.window.decorView).firstNotNullOfOrNull { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { shows(it) && it.bottom > 0 && it.top < list.height && it.right > 0 && it.left < list.width }
    }?.also { row = it } != null
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        if (runUntil(300) { shown() }) return row
        for (list in lists(screen.window.decorView)) {
            val count = if (list is androidx.recyclerview.widget.RecyclerView) list.adapter?.itemCount ?: 0
                else (list as android.widget.AdapterView<*>).count
            for (position in 0 until count) {
                if (list is androidx.recyclerview.widget.RecyclerView) list.scrollToPosition(position)
                else (list as android.widget.AdapterView<*>).setSelection(position)
                if (runUntil(100) { shown() }) return row
            }
        }
        if (System.currentTimeMillis() > end) return null
    }
}

/**
 * Back on [parent] once [child] finishes, as Android brings it back: a full screen had stopped it, so
 * it restarts (a floating dialog had only paused it), gets the child's result if it asked for one,
 * and resumes; returns the parent.
 */
fun AppHost.back(parent: Activity, child: Activity): Activity {
    runUntil { child.isFinishing }
    val life = org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, parent)
    val covered = !child.window.isFloating
    life.instrumentation.callActivityOnPause(parent)
    if (covered) restart(parent)
    try {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    } catch (startedWithoutAskingForResult: NullPointerException) {
    }
    life.performResume(true, "resume")
    runUntil(300) { false }
    return parent
}

/** On [screen], the picker the last tap opened: taps its row [text] and hands the pick back. */
fun AppHost.pick(screen: Activity, text: String): Activity {
    val picker = follow(screen, 300)
    check(picker !== screen) { "no picker opened on ${screen.javaClass.simpleName}" }
    check(tapRow(picker, text)) { "${picker.javaClass.simpleName} shows no row $text: ${screenText(picker)}" }
    return back(screen, picker)
}

/**
 * Taps the view [id] of [screen] (not a list row's view of that id) as a user does, a moment after
 * the last tap: the app's clock first moves on 600 ms, as many screens ignore a tap within 300 or
 * 500 ms of the one before.
 */
fun AppHost.click(screen: Activity, id: Int) {
    fun find(v: View): View? = if (v.id == id) v else if (v is ViewGroup && v !is android.widget.AdapterView<*>)
        (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    find(screen.window.decorView)!!.performClick()
}

/** Taps the item [text] of the popup menu on show (the latest popup window opened). */
fun AppHost.tapPopup(text: String): Boolean {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val list = app.latestPopupWindow?.takeIf { it.isShowing }?.contentView as? android.widget.AdapterView<*> ?: return false
    val position = (0 until list.count).firstOrNull { list.getItemAtPosition(it)?.toString() == text } ?: return false
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
    runUntil(300) { false }
    return true
}
