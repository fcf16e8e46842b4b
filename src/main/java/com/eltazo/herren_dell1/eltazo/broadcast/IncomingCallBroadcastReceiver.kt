/*
 * Looks up an incoming caller among the stored customers and, when the phone is ringing and a
 * match is found, starts CallingService with that customer's details. Each broadcast registers a
 * one-shot PhoneStateListener. Its first callback hands the number and state to
 * showCustomerInfoDialog, which queries customerDao in a coroutine and starts the service.
 */
package com.eltazo.herren_dell1.eltazo.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.eltazo.herren_dell1.eltazo.db.CustomerDao
import com.eltazo.herren_dell1.eltazo.util.CallingService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IncomingCallBroadcastReceiver : Hilt_IncomingCallBroadcastReceiver() {

    var sharedPreferences: SharedPreferences? = null
    var tm: TelephonyManager? = null
    var name: String? = null

    @Inject
    lateinit var customerDao: CustomerDao

    @DelicateCoroutinesApi
    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects customerDao inside this super call, so the call must run before the DAO is
        // used.
        super.onReceive(context, intent)
        tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tm?.listen(object : PhoneStateListener() {
            private var served = false

            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                // Each broadcast is served by one callback; the listener then removes itself. A
                // first callback made inside listen() comes before the registration, so a later
                // callback removes it again and is ignored.
                tm?.listen(this, PhoneStateListener.LISTEN_NONE)
                if (served) return
                // The flag is set before the number check, so a first callback with no number uses
                // up the listener and no dialog follows for this broadcast.
                served = true
                if (phoneNumber == null || phoneNumber.isBlank()) {
                    return
                }
                showCustomerInfoDialog(context, phoneNumber, state)
            }
        }, PhoneStateListener.LISTEN_CALL_STATE)
    }

    @DelicateCoroutinesApi
    private fun showCustomerInfoDialog(context: Context, contact: String, state: Int) {
        // GlobalScope runs the DAO query on a background dispatcher, and the query keeps running
        // after onReceive has returned.
        GlobalScope.launch {
            customerDao.getCustomer(contact)?.run {
                // Only the ringing state starts the service; off-hook and idle callbacks still
                // look up the customer but then do nothing.
                when (state) {
                    TelephonyManager.CALL_STATE_RINGING -> {
                        val intent = Intent(context, CallingService::class.java)
                        intent.putExtra("call_number", contact)
                        intent.putExtra("name", name)
                        intent.putExtra("memo", memo)
                        intent.putExtra("job", job)
                        intent.putExtra("black", black)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        // From API 26, a service started while the app is in the background must
                        // be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }
                    }
                }
            }
        }
    }
}
