package com.eltazo.herren_dell1.eltazo.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.eltazo.herren_dell1.eltazo.application.GongApplication
import java.net.URL

/**
 * The app's Application as Robolectric hosts it (robolectric.properties). Android creates the
 * manifest's content providers before Application.onCreate; Robolectric does not
 * (robolectric#8461). facebook-core's provider initializes its SDK there, and
 * GongApplication.onCreate relies on it, so this creates them first, then runs the app's onCreate.
 * Android's HttpURLConnection is backed by OkHttp; the JDK's, which Robolectric leaves, refuses
 * PATCH and sends non-ASCII URLs raw, so http(s) URLs go to [OkHttpURLConnection] (once a JVM).
 */
class HostApplication : GongApplication() {
    override fun onCreate() {
        try {
            val handler = OkHttpURLConnection.Handler()
            URL.setURLStreamHandlerFactory { protocol -> handler.takeIf { protocol == "http" || protocol == "https" } }
        } catch (alreadySet: Error) {
            // an earlier test of this JVM installed it
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
        // a crash on another thread ends the process (util.ExceptionHandler): print it first
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            appHandler?.uncaughtException(thread, e)
        }
    }
}
