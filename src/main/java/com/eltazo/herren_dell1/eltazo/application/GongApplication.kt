/*
 * Sets up app-wide services once when the process starts: preferences, the Facebook SDK settings,
 * an uncaught-exception handler, Firebase, a high-importance notification channel and the FCM
 * token. Firebase is initialized before the token is requested, because FirebaseMessaging needs an
 * initialized FirebaseApp. The token request finishes later and asynchronously, and the token is
 * then stored through SharedPreferences.
 */
package com.eltazo.herren_dell1.eltazo.application

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build

import com.facebook.FacebookSdk
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.util.ExceptionHandler
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class GongApplication : Hilt_GongApplication() {

    override fun onCreate() {
        super.onCreate()
        with(Preferences) { initializePreference() }
        initializeFacebookSDK()
        initializeCrashHandler()

        FirebaseApp.initializeApp(this)
        initializeNotificationChannel()
        initializeFCMToken()
    }


    private fun initializeFacebookSDK() {
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
    }


    private fun initializeCrashHandler() {
        // The default handler is read before it is replaced, so ExceptionHandler is given the
        // handler that was installed when the app started.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(this,
            defaultExceptionHandler,
            Thread.getDefaultUncaughtExceptionHandler()))
    }

    private fun initializeNotificationChannel() {
        // NotificationChannel only exists from API 26, so on older versions no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultNotificationChannelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.app_name)
            val channelDescription = "공대남의 비지니스 서비스"
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                defaultNotificationChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = channelDescription
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 100, 200)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // This runs on every start; creating a channel whose ID already exists doesn't reset
            // the importance, lights or vibration the system already holds for it.
            manager.createNotificationChannel(channel)
        }
    }

    private fun initializeFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token fetch is dropped without a retry, and a null result isn't stored, so
            // the saved token stays whatever it was before.
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }

            val token = it.result
            if (token != null)
                SharedPreferences(this).setFCMToken(token)
        }
    }

}
