/*
 * Shows an activity styled as a dialog, with no title and the screen behind dimmed, that asks
 * whether a reservation is individual or group. It carries the date, time, empName and empNo
 * extras from its caller on to AddReservationActivity or AddGroupReservationActivity. It then
 * finishes, so the chooser does not stay behind the form. Tapping the background or pressing back
 * closes it with a fade.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity
import com.eltazo.herren_dell1.eltazo.activity.group.AddGroupReservationActivity
import com.eltazo.herren_dell1.eltazo.databinding.DialogReservationTypeSelectBinding

class ReservationTypeSelectDialog : AppCompatActivity() {
    private lateinit var binding: DialogReservationTypeSelectBinding

    /**
     * Empty defaults mean optional extras the caller omitted are forwarded as empty strings.
     */
    private var date = ""
    private var time = ""
    private var empNo = ""
    private var empName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this and the dim
        // attributes come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // 0.4 dims the screen beneath to 40% darkness.
        layoutParams.dimAmount = 0.4f
        window.attributes = layoutParams
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_reservation_type_select)

        // "date" is required, and `!!` throws if the caller did not pass it. The other three
        // extras are optional.
        date = intent.getStringExtra("date")!!
        if (intent.hasExtra("empNo")) {
            empNo = intent.getStringExtra("empNo")!!
        }
        if (intent.hasExtra("empName")) {
            empName = intent.getStringExtra("empName")!!
        }
        if (intent.hasExtra("time")) {
            time = intent.getStringExtra("time")!!
        }

        // Closing here uses the same fade as the back press, so both ways out look alike.
        binding.relativeLayout.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.not_move_activity, R.anim.fade)
        }

        // All four values are forwarded even when empty, so the target screen always finds each
        // key.
        binding.llInd.setOnClickListener {
            val intent = Intent(this, AddReservationActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("time", time)
            intent.putExtra("empName", empName)
            intent.putExtra("empNo", empNo)
            startActivity(intent)
            // Finishing after starting the form removes the chooser, so back from the form skips
            // it.
            finish()
        }

        binding.llGroup.setOnClickListener {
            val intent = Intent(this, AddGroupReservationActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("time", time)
            intent.putExtra("empName", empName)
            intent.putExtra("empNo", empNo)
            startActivity(intent)
            finish()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity, and overriding the transition right after
        // applies the fade to that close.
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade)
    }
}
