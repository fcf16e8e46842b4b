package com.eltazo.herren_dell1.eltazo.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.eltazo.herren_dell1.eltazo.application.GongApplication

/**
 * The app's Application as Robolectric hosts it (robolectric.properties). Android creates the
 * manifest's content providers before Application.onCreate; Robolectric does not
 * (robolectric#8461). facebook-core's provider initializes its SDK there, and
 * GongApplication.onCreate relies on it, so this creates them first, then runs the app's onCreate.
 */
class HostApplication : GongApplication() {
    override fun onCreate() {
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
