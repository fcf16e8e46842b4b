/*
 * Shows and edits five yes/no push-notification settings, each held as a "Y"/"N" string field and
 * mirrored on an on/off button background. In onCreate the click handlers and LiveData observers
 * are set up first, and then the stored settings and the employee permission are requested from
 * AlarmSetViewModel. Server results overwrite the fields and repaint every button. Taps flip only
 * the local field and icon. Nothing is sent until tvOk passes all five values to patchPushSet, and
 * the screen closes only when that call reports success.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityAlarmBinding
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlarmActivity : Hilt_AlarmActivity() {

    /**
     * The activity-scoped ViewModel owns the three LiveData streams observed below.
     */
    private val viewModel by viewModels<AlarmSetViewModel>()

    /**
     * Each flag starts at "Y" until dataAlarmSet arrives. The toggles treat any value other than
     * "Y" as off, so a tap turns it into "Y".
     */
    private var bookNotiYn: String = "Y"
    private var unSaleNotiYn: String = "Y"
    private var emplEnterNotiYn: String = "Y"
    private var naverBookNotiYn: String = "Y"
    private var chatYn: String = "Y"

    /**
     * Layout id passed to the base class, which provides binding. It is written fully qualified
     * even though R is also imported.
     */
    override fun getLayoutId(): Int = com.eltazo.herren_dell1.eltazo.R.layout.activity_alarm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListener()
        observeItemStatus()
        // Both fetches run through the ViewModel. Their results arrive through the observers
        // registered in observeItemStatus.
        viewModel.getPushSet()
        viewModel.getEmployeeAuth()
    }

    private fun setupListener() {
        // Each toggle flips its flag and background together, so the field and the icon stay in
        // step. The four handlers differ only in their field and view.
        binding.ivReservation.setOnClickListener {
            if (bookNotiYn == "Y") {
                bookNotiYn = "N"
                it.setBackgroundResource(R.drawable.btn_onoff_off)
            }else{
                bookNotiYn = "Y"
                it.setBackgroundResource(R.drawable.btn_onoff_on)
            }
        }
        binding.ivSale.setOnClickListener {
            if (unSaleNotiYn == "Y") {
                unSaleNotiYn = "N"
                it.setBackgroundResource(R.drawable.btn_onoff_off)
            }else{
                unSaleNotiYn = "Y"
                it.setBackgroundResource(R.drawable.btn_onoff_on)
            }
        }
        binding.ivWorker.setOnClickListener {
            if (emplEnterNotiYn == "Y") {
                emplEnterNotiYn = "N"
                it.setBackgroundResource(R.drawable.btn_onoff_off)
            }else{
                emplEnterNotiYn = "Y"
                it.setBackgroundResource(R.drawable.btn_onoff_on)
            }
        }
        binding.ivNaver.setOnClickListener {
            if (naverBookNotiYn == "Y") {
                naverBookNotiYn = "N"
                it.setBackgroundResource(R.drawable.btn_onoff_off)
            }else{
                naverBookNotiYn = "Y"
                it.setBackgroundResource(R.drawable.btn_onoff_on)
            }
        }

        // The chat row is shown and made tappable only when the shop allows chat. chatYn is still
        // sent with the others when it is hidden.
        if(Preferences.shopChatAble){
            binding.layoutChat.visibility = View.VISIBLE
            binding.viewChat.visibility = View.VISIBLE
            binding.ivChat.setOnClickListener {
                if (chatYn == "Y") {
                    chatYn = "N"
                    it.setBackgroundResource(R.drawable.btn_onoff_off)
                }else{
                    chatYn = "Y"
                    it.setBackgroundResource(R.drawable.btn_onoff_on)
                }
            }
        }else{
            binding.layoutChat.visibility = View.GONE
            binding.viewChat.visibility = View.GONE
        }

        binding.llBack.setOnClickListener { finish() }
        // Sends the current local values of all five flags. Closing waits for a true value on
        // submit.
        binding.tvOk.setOnClickListener {
            viewModel.patchPushSet(bookNotiYn, unSaleNotiYn, emplEnterNotiYn, naverBookNotiYn, chatYn)
        }
    }

    private fun observeItemStatus() {
        // Replaces the local flags with the server copy. A null field becomes the empty string, so
        // for example a null bookNotiYn makes ivReservation show off, and the first tap sets it to
        // "Y".
        viewModel.dataAlarmSet.observe(this) {
            bookNotiYn = it.bookNotiYn ?: String.empty
            unSaleNotiYn = it.unSaleNotiYn ?: String.empty
            naverBookNotiYn = it.naverBookNotiYn ?: String.empty
            emplEnterNotiYn = it.emplEnterNotiYn ?: String.empty
            chatYn = it.chatNotiYn ?: String.empty

            if(bookNotiYn == "Y") {
                binding.ivReservation.setBackgroundResource(R.drawable.btn_onoff_on)
            }else{
                binding.ivReservation.setBackgroundResource(R.drawable.btn_onoff_off)
            }
            if(unSaleNotiYn == "Y") {
                binding.ivSale.setBackgroundResource(R.drawable.btn_onoff_on)
            }else{
                binding.ivSale.setBackgroundResource(R.drawable.btn_onoff_off)
            }
            if(naverBookNotiYn == "Y") {
                binding.ivNaver.setBackgroundResource(R.drawable.btn_onoff_on)
            }else{
                binding.ivNaver.setBackgroundResource(R.drawable.btn_onoff_off)
            }
            if(emplEnterNotiYn == "Y") {
                binding.ivWorker.setBackgroundResource(R.drawable.btn_onoff_on)
            }else{
                binding.ivWorker.setBackgroundResource(R.drawable.btn_onoff_off)
            }
            // ivChat is repainted even when its row is hidden, so its icon is correct if the row
            // becomes visible.
            if(chatYn == "Y") {
                binding.ivChat.setBackgroundResource(R.drawable.btn_onoff_on)
            }else{
                binding.ivChat.setBackgroundResource(R.drawable.btn_onoff_off)
            }
        }

        // The worker row is hidden only for the employee role when the permission value is not
        // "1". Every other role always sees it.
        viewModel.employee.observe(this) {
            if ("직원" == sharedPreferences.roll) {
                if ("1" == it) {
                    binding.llWorker.visibility = View.VISIBLE
                } else {
                    binding.llWorker.visibility = View.GONE
                }

            } else {
                binding.llWorker.visibility = View.VISIBLE
            }
        }

        // A false result leaves the screen open with the edits kept.
        viewModel.submit.observe(this) {
            if (it) {
                finish()
            }
        }
    }
}
