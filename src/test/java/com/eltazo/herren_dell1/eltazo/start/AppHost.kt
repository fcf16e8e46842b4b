package com.eltazo.herren_dell1.eltazo.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.LoginService
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName} shows:")
        screenText(activity).forEach { println("   $it") }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** A POST to the stand-in as the app's screens send it: all values in the query, the token in GD-Auth-Token. */
    fun post(pathAndQuery: String, token: String): JsonObject {
        val c = URL(BuildConfig.BASE_ADDRESS + pathAndQuery).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("GD-Auth-Token", token)
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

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
}
