/*
 * Receives Firebase Cloud Messaging messages, reads a JSON object from the "message" data entry,
 * and posts it as a notification that opens MainActivity. onMessageReceived parses the fields into
 * a Message and hands it to sendNotification, which copies the link and kind into the launch
 * intent. The companion keys name both the JSON fields and the intent extras, so MainActivity
 * reads the same names. Every notification uses id 0 and request code 1000, so a newer message
 * replaces the one already shown.
 */
package com.eltazo.herren_dell1.eltazo.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import org.json.JSONObject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        Log.d("PUSH_TEST", remoteMessage.notification.toString())
        Log.d("PUSH_TEST", remoteMessage.data.toString())
        try {
            // The payload is a JSON object stored under the "message" data key
            var noti = remoteMessage.data.get("message") ?: ""
            // If the "message" entry is absent, noti is "" and parsing it throws a JSONException,
            // so nothing is shown.
            val jsnoti = JSONObject(noti)

            Log.d("PUSH_TEST", "Hello")

            var badge = -1
            // Only the badge is optional and defaults to -1; each getString or getInt below throws
            // a JSONException when its key is missing, which skips the notification.
            if(jsnoti.has(MESSAGE_BADGE)) {
                badge = jsnoti.getInt(MESSAGE_BADGE)
            }
            var link = jsnoti.getString(MESSAGE_KLINK)
            var param = jsnoti.getString(MESSAGE_PARAM)
            var kind = jsnoti.getInt(MESSAGE_KIND)
            var page = jsnoti.getString(MESSAGE_PAGE)
            var title = jsnoti.getString(MESSAGE_TITLE)
            var body = jsnoti.getString(MESSAGE_BODY)

            sendNotification(Message(badge, link, param, kind, page, title, body))

        } catch (ex: JSONException) {
            // A payload that fails to parse is only logged; no notification is posted.
            Log.d("PUSH_TEST", ex.message.toString())
        }

    }

    /**
     * Builds a simpler notification from plain strings, with no extras on its launch intent.
     */
    private fun sendTestNotification(body: String?, title: String?, badge: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(baseContext, this.getString(R.string.default_notification_channel_id))
        var icon = R.mipmap.ic_launcher
        // On API 28 and above, and_pushicon replaces the launcher mipmap as both the small icon
        // and the large bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            icon = R.drawable.and_pushicon
        }
        notificationBuilder.setSmallIcon(icon)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, icon))
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        val intent = Intent(baseContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(baseContext, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)
        // A badge string that is not an integer throws a NumberFormatException here, which this
        // method does not catch.
        notificationBuilder.setNumber(badge.toInt())
        notificationBuilder.build()
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun sendNotification(message: FirebaseMessagingService.Message) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(baseContext, this.getString(R.string.default_notification_channel_id))

        notificationBuilder.setSmallIcon(R.drawable.and_pushicon)
        notificationBuilder.setColor(ContextCompat.getColor(baseContext, R.color.tealish_two))
        notificationBuilder.setContentTitle(message.title)
        notificationBuilder.setContentText(message.body)
        // BigTextStyle lets a long body expand past the single collapsed line.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(message.title).bigText(message.body))
        notificationBuilder.setAutoCancel(true)

        val myIntent = Intent(baseContext, MainActivity::class.java)
        myIntent.putExtra(MESSAGE_KLINK, message.kLink)
        myIntent.putExtra(MESSAGE_KIND, message.kind)

        myIntent.apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // With the same request code and FLAG_UPDATE_CURRENT, an existing PendingIntent is reused
        // and its extras are overwritten by this message's link and kind.
        val pendingIntent = PendingIntent.getActivity(baseContext, 1000, myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.build()

        // Id 0 means this posting replaces any notification from an earlier message.
        notificationManager.notify(0, notificationBuilder.build())

    }

    companion object {
        const val MESSAGE_BADGE = "badge"
        const val MESSAGE_KLINK = "klink"
        const val MESSAGE_PARAM = "param"
        const val MESSAGE_KIND = "kind"
        const val MESSAGE_PAGE = "page"
        const val MESSAGE_TITLE = "title"
        const val MESSAGE_BODY = "body"
    }

    /**
     * Holds the parsed payload; sendNotification reads only title, body, kLink and kind.
     */
    data class Message(
        val badge: Int,
        val kLink: String,
        val param: String,
        val kind: Int,
        val page: String,
        val title: String,
        val body: String
    )
}
