/*
 * Collects a ticket's name, payment amount, recharge amount, due month and accepted payment
 * methods, submits them through TicketService, and returns RESULT_OK when the server answers
 * SUCCESS. The activity registers itself as the TextWatcher on all four inputs, so every edit runs
 * afterTextChanged, which recolors the next button. btnClick is bound through the data-binding
 * variable and routes each click by comparing which view was tapped; only tvNext leads to
 * patchTicket. The isCash and isCard flags are shared between the toggle handlers and the
 * submission, which turns them into the settlement kind.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityAddTicket2Binding
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.TicketService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddTicketActivity: AppCompatActivity(), TextWatcher {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var binding: ActivityAddTicket2Binding
    private lateinit var month: String
    /**
     * Both payment flags start true, and the toggles in btnClick never switch off the last one
     * that is on, so at least one stays true.
     */
    private var isCash = true
    private var isCard = true
    /**
     * Starts as "all" and is only ever assigned non-empty labels at submission.
     */
    private var kind = "all"
    private lateinit var classname: String
    private lateinit var maxnumber: String
    private lateinit var charge: String
    private lateinit var memo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ticket2)
        binding.activity = this
        sharedPreferences = SharedPreferences(this)
        // The name field is filled before the watchers are attached, so this prefill does not run
        // afterTextChanged and the next button keeps its layout color until the first edit.
        classname = intent.getStringExtra("classname")!!
        binding.etName.setText(classname)
        maxnumber = intent.getStringExtra("maxnumber")!!
        charge = intent.getStringExtra("charge")!!
        memo = intent.getStringExtra("memo")!!

        // All four fields share this one listener, so any edit re-evaluates the whole form.
        binding.etName.addTextChangedListener(this)
        binding.etAmt.addTextChangedListener(this)
        binding.etChargeAmt.addTextChangedListener(this)
        binding.etMonth.addTextChangedListener(this)
    }

    fun btnClick(view: View) {
        // Views are matched by identity (===) against the bound views, so a click from any other
        // view falls through all branches and does nothing.
        if (view === binding.rlBack) {
            finish()
        } else if (view === binding.llCard) {
            if (isCard) {
                // Card can be switched off only while cash is still on; with cash already off,
                // tapping card changes nothing.
                if (isCash) {
                    isCard = false
                    binding.llCard.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_light_periwinkle)
                    binding.ivCard.setImageResource(R.drawable.ic_card_pay_off)
                    binding.tvCard.setTextColor(ContextCompat.getColor(baseContext, R.color.cool_gray))
                }
            } else {
                isCard = true
                binding.llCard.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_tealish)
                binding.ivCard.setImageResource(R.drawable.ic_card_pay_on)
                binding.tvCard.setTextColor(ContextCompat.getColor(baseContext, R.color.tealish))
            }
        } else if (view === binding.llCash) {
            if (isCash) {
                // Mirrors the card rule: cash turns off only while card is on.
                if (isCard) {
                    isCash = false
                    binding.llCash.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_light_periwinkle)
                    binding.ivCash.setImageResource(R.drawable.ic_paper_pay_off)
                    binding.tvCash.setTextColor(ContextCompat.getColor(baseContext, R.color.cool_gray))
                }
            } else {
                isCash = true
                binding.llCash.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_tealish)
                binding.ivCash.setImageResource(R.drawable.ic_paper_pay_on)
                binding.tvCash.setTextColor(ContextCompat.getColor(baseContext, R.color.tealish))
            }
        } else if (view === binding.btnUnlimited) {
            if (binding.btnUnlimited.isSelected) {
                binding.btnUnlimited.isSelected = false
                binding.etMonth.isEnabled = true
                // Re-enabling the month field changes no text, so the watcher is called by hand to
                // re-check the form; its argument is unused, and with an empty month the button
                // goes gray again.
                afterTextChanged(null)
            } else {
                binding.btnUnlimited.isSelected = true
                binding.etMonth.isEnabled = false
                // Clearing the text fires the watcher, and because unlimited is already selected
                // the month check is skipped, so the button can turn tealish.
                binding.etMonth.setText(null)
            }
        } else if (view === binding.tvNext) {
            // Unlimited is sent as due month "0", which also makes the empty-month check below
            // pass.
            month = if (binding.btnUnlimited.isSelected) "0" else binding.etMonth.text.toString()
            // The zero check runs before the empty check and compares the exact text "0".
            if ("0" == binding.etAmt.text.toString()
                    || "0" == binding.etChargeAmt.text.toString()) {
                Toast.makeText(this, "결제 금액과 제공 횟수는 0 입력 불가입니다.", Toast.LENGTH_SHORT).show()
            } else if ("" == month
                    || "" == binding.etChargeAmt.text.toString()
                    || "" == binding.etAmt.text.toString()
                    || "" == binding.etName.text.toString()) {
                Toast.makeText(this, "항목을 모두 채워주세요.", Toast.LENGTH_SHORT).show()
            } else {
                // Both flags on gives "all"; only isCard gives the card label; otherwise only cash
                // is on and the cash label is sent.
                kind = if (isCash && isCard) "all" else if (isCard) "카드" else "현금"

                // New tickets are sent with an empty seq, type "T" and a fixed registration state.
                patchTicket("", "T", binding.etName.text.toString(), kind, binding.etAmt.text.toString(), binding.etChargeAmt.text.toString(), month, "등록")
            }
        }
    }

    private fun patchTicket(seq: String, type: String, name: String, settlekind: String, settleamt: String, rechargeamt: String, duemonth: String, state: String) {
        val service = NetRetrofit.getRetrofit().create(TicketService::class.java)
        service.patchTicketResponse(Preferences.getJwt(), seq, type, name, settlekind, settleamt, rechargeamt, duemonth, state).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // Only a "result" field equal to "SUCCESS" closes the screen; any other
                    // successful answer leaves the activity open with no message.
                    val result = response.body()?.get("result")!!.asString
                    if ("SUCCESS" == result) {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // On a transport failure the user stays on the form with the entered values
                // intact.
                Toast.makeText(this@AddTicketActivity, "네트워크 오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Each touch down and up hides the keyboard and clears focus, then the event is still passed
     * on so the tapped view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus()
        } else if (ev.action == MotionEvent.ACTION_UP) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    // Highlights the next button once every required field is filled
    override fun afterTextChanged(p0: Editable?) {
        // Because && binds tighter than ||, an empty month only counts as missing while unlimited
        // is not selected.
        if ("" == kind
                || "" == binding.etName.text.toString()
                || "" == binding.etAmt.text.toString()
                || "" == binding.etChargeAmt.text.toString()
                || "" == binding.etMonth.text.toString() && !binding.btnUnlimited.isSelected) {
            binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.cool_gray))
        } else {
            binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.tealish))
        }
    }
}
