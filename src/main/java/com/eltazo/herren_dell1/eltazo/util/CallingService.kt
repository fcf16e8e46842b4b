package com.eltazo.herren_dell1.eltazo.util

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationCompat

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.CallPopupTopBinding
import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * 전화 수신 시 고객 정보 팝업 서비스.
 * IncomingCallBroadcastReceiver starts it with the customer found for the ringing number
 * (extras call_number, name, memo, job, black). It runs in the foreground on the app's notification
 * channel and shows call_popup_top over other apps while drawing overlays is allowed; the close
 * button removes the popup and stops the service.
 */
class CallingService : Service() {

    private var windowManager: WindowManager? = null
    private var popupBinding: CallPopupTopBinding? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val callNumber = intent?.getStringExtra("call_number") ?: String.empty
        val name = CValue.decodeXSS(intent?.getStringExtra("name") ?: String.empty)

        // startForegroundService requires startForeground soon after the start, overlay or not.
        startForeground(NOTIFICATION_ID, NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.and_pushicon)
            .setContentTitle(name)
            .setContentText(callNumber)
            .build())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopPopup()
            return START_NOT_STICKY
        }

        // A new call replaces the popup of the previous one.
        removePopup()
        val binding = CallPopupTopBinding.inflate(LayoutInflater.from(this))
        binding.tvCallNumber.text = callNumber
        binding.tvName.text = name
        binding.tvJob.text = intent?.getStringExtra("job") ?: String.empty
        binding.tvMemo.text = CValue.decodeXSS(intent?.getStringExtra("memo") ?: String.empty)
        // "1" marks a blacklisted customer, as in the customer list.
        binding.ivBlack.visibility = if ("1" == intent?.getStringExtra("black")) View.VISIBLE else View.GONE
        binding.btnClose.setOnClickListener { stopPopup() }

        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager?.addView(binding.root, params)
        popupBinding = binding
        return START_NOT_STICKY
    }

    private fun removePopup() {
        popupBinding?.let { windowManager?.removeView(it.root) }
        popupBinding = null
    }

    private fun stopPopup() {
        removePopup()
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        removePopup()
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 2000
    }
}
