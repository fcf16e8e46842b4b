/*
 * The first step of a two-way sign-up flow, used for both owners and staff. It collects an id, a
 * password with its confirmation, a name and a phone number. Input filters limit the characters
 * each field accepts. Focus listeners show per-field errors when a field loses focus. The shared
 * text watcher recomputes `ok` on every edit, and both agreement toggles must also be on before
 * `nextOk` enables Next. Next runs a server id check, then a phone check, and only then opens the
 * next screen with the entered values.
 */
package com.eltazo.herren_dell1.eltazo.activity

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityJoinOwnerBinding
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.CheckIdService
import com.eltazo.herren_dell1.eltazo.service.CheckPhoneService
import com.eltazo.herren_dell1.eltazo.util.CValue
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonObject
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for every button and the text watcher for all five input fields, so
 * one `onClick` and one `afterTextChanged` handle the whole form.
 */
class JoinOwnerActivity : Activity(), View.OnClickListener, TextWatcher {
    private lateinit var binding: ActivityJoinOwnerBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set only by afterTextChanged. It is true when every field passes its checks, whatever the
     * state of the agreement buttons.
     */
    private var ok = false
    /**
     * Gate read by tv_next. It becomes true only when `ok` is true and both the service and
     * personal agreements are selected. It is cleared whenever either agreement is cleared or any
     * field check fails.
     */
    private var nextOk = false
    /**
     * elapsedRealtime of the last accepted click, used by onClick to drop taps that come within
     * 300 ms of it.
     */
    private var lastClickTime: Long = 0

    /**
     * Read from the launching intent. "staff" changes the title and the next screen, and "owner"
     * picks the owner screen.
     */
    private lateinit var type:String
    /**
     * Returning "" drops the whole inserted chunk if any character in it falls outside lowercase
     * letters and digits. Returning null keeps the chunk as typed. For example, pasting "ab-1"
     * inserts nothing at all. The pattern is compiled again on every edit.
     */
    private val filterId = InputFilter { source, start, end, dest, dstart, dend ->
        // 영문 소문자, 숫자만 입력받도록
        val ps = Pattern.compile("^[a-z0-9]*$")
        if (!ps.matcher(source).matches()) {
            ""
        } else null
    }
    /**
     * Works the same way as filterId, but also allows uppercase letters and the listed symbols, so
     * the set of typeable passwords is limited to these characters.
     */
    private val filterPassword = InputFilter { source, start, end, dest, dstart, dend ->
        // 알파벳, 숫자, 일부 특수문자만 입력받도록
        val ps = Pattern.compile("^[a-zA-Z0-9$@!%*#?&]*$")
        if (!ps.matcher(source).matches()) {
            ""
        } else null
    }
    /**
     * Same accept-or-drop behaviour as the other filters, over letters, digits, Hangul jamo and
     * syllables, parentheses and the escaped code points listed in the pattern.
     */
    private val filterName = InputFilter { source, start, end, dest, dstart, dend ->
        // 알파벳, 숫자, 한글, 일부 기호만 입력받도록
        val ps =
            Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣()\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]*$")
        if (!ps.matcher(source).matches()) {
            ""
        } else null
    }
    // password 패턴으로 정의
    private val passwordPattern = "^(?=.*[0-9])(?=.*[a-z]).{8,20}$"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinOwnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // `!!` throws if the activity is started without a "type" extra, so every caller must
        // supply one.
        type = intent.getStringExtra("type")!!
        if (type=="staff"){
            binding.tvTitle.setText("직원 회원가입")
        }
        sharedPreferences = SharedPreferences(this)

        binding.llBack.setOnClickListener(this)
        binding.btnAllagree.setOnClickListener(this)
        binding.btnServiceAgree.setOnClickListener(this)
        binding.btnPersonalAgree.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvServiceAgree.setOnClickListener(this)
        binding.tvPersonalAgree.setOnClickListener(this)
        // One watcher serves all five fields, so an edit in any of them re-runs the full check in
        // afterTextChanged.
        binding.etId.addTextChangedListener(this)
        binding.etPassword.addTextChangedListener(this)
        binding.etPasswordRe.addTextChangedListener(this)
        binding.etName.addTextChangedListener(this)
        binding.etPhoneNum.addTextChangedListener(this)

        //가맹점ID
        binding.etId.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilId.error = null
            } else {
                // The error shows only for 1 to 3 characters. An empty field clears it, and the
                // 20-character cap comes from the LengthFilter, not from here.
                if (binding.etId.text.toString().length < 4 && binding.etId.text.toString().length > 0) {
                    binding.tilId.error = "영문 소문자, 숫자로 4~20자 이내 입력해 주세요"
                } else {
                    binding.tilId.error = null
                }
            }
        }
        //비밀번호
        binding.etPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilPassword.error = null
            } else {
                // An empty password shows no error, even though it fails validation.
                val passwordValidate = passwordValidate(binding.etPassword.text.toString())

                if (!passwordValidate) {
                    if (binding.etPassword.text.toString().length > 0) {
                        binding.tilPassword.error = "비밀번호는 영문+숫자 8~20자를 입력해 주세요"
                    }
                }
                //비밀번호 재확인 싱크
                if (binding.etPassword.text.toString() != binding.etPasswordRe.text.toString()) {
                    if (binding.etPasswordRe.text.toString().length > 0) {
                        binding.tilPasswordRe.error = "비밀번호가 일치하지 않습니다"
                    }
                } else if (binding.etPassword.text.toString() == binding.etPasswordRe.text.toString()) {
                    if (binding.etPasswordRe.text.toString().length > 0) {
                        binding.tilPasswordRe.error = null
                    }
                }
            }
        }
        //비밀번호 확인 포커스
        binding.etPasswordRe.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilPasswordRe.error = null
            } else {
                // This path only ever sets the mismatch error. It is cleared by focusing the
                // confirm field again or by a matching password on the password field's focus
                // loss.
                if (binding.etPassword.text.toString() != binding.etPasswordRe.text.toString()) {
                    if (binding.etPasswordRe.text.toString().length > 0) {
                        binding.tilPasswordRe.error = "비밀번호가 일치하지 않습니다"
                    }
                }
            }
        }
        //휴대폰번호
        binding.etPhoneNum.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tilPhoneNum.error = null
            } else {
                if (binding.etPhoneNum.text.toString().length > 0) {
                    // Any length from 1 to 9 shows the error. 10 or more characters, or an empty
                    // field, leave it unset.
                    if (binding.etPhoneNum.text.toString().length < 10) {
                        binding.tilPhoneNum.error = "휴대폰 번호는 9자리 이상 입력해 주세요"
                    }
                }
            }
        }

        // LengthFilter caps the id and passwords at 20 characters and the name at 10. No filter is
        // set on the phone field here.
        binding.etId.setFilters(arrayOf(filterId, InputFilter.LengthFilter(20)))
        binding.etPassword.setFilters(arrayOf(filterPassword, InputFilter.LengthFilter(20)))
        binding.etPasswordRe.setFilters(arrayOf(filterPassword, InputFilter.LengthFilter(20)))
        binding.etName.setFilters(arrayOf(filterName, InputFilter.LengthFilter(10)))
    }

    override fun onClick(v: View?) {
        // Clicks within 300 ms of the last accepted one are ignored. elapsedRealtime is monotonic,
        // so changes to the wall clock do not affect the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (v?.id) {
            R.id.tv_service_agree -> {
                val intent = Intent(this, WebViewActivity::class.java)
                // Both agreement links open WebViewActivity with a "url" extra built from
                // BuildConfig.BASE_ADDRESS plus a page path.
                intent.putExtra("url", BuildConfig.BASE_ADDRESS + "crm/terms.html")
                startActivity(intent)
            }
            R.id.tv_personal_agree -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", BuildConfig.BASE_ADDRESS + "privacy.html")
                startActivity(intent)
            }
            R.id.ll_back -> finish()
            // Clearing one agreement also clears all-agree and disables Next. Setting it turns on
            // all-agree only if the other agreement is already on, and enables Next only if the
            // fields already pass (`ok`).
            R.id.btn_service_agree -> if (binding.btnServiceAgree.isSelected) {
                binding.btnServiceAgree.isSelected = false
                binding.btnAllagree.isSelected = false
                binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.silver))
                nextOk = false
            } else {
                binding.btnServiceAgree.isSelected = true
                if (binding.btnPersonalAgree.isSelected) {
                    binding.btnAllagree.isSelected = true
                    if (ok) {
                        binding.tvNext.setBackgroundResource(R.drawable.gradient_go_light)
                        nextOk = true
                    }
                }
            }
            R.id.btn_personal_agree -> if (binding.btnPersonalAgree.isSelected) {
                binding.btnPersonalAgree.isSelected = false
                binding.btnAllagree.isSelected = false
                binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.silver))
                nextOk = false
            } else {
                binding.btnPersonalAgree.isSelected = true
                if (binding.btnServiceAgree.isSelected) {
                    binding.btnAllagree.isSelected = true
                    if (ok) {
                        binding.tvNext.setBackgroundResource(R.drawable.gradient_go_light)
                        nextOk = true
                    }
                }
            }
            // All-agree sets or clears both agreements together, following the same Next rules as
            // the single toggles.
            R.id.btn_allagree -> if (binding.btnAllagree.isSelected) {
                binding.btnServiceAgree.isSelected = false
                binding.btnPersonalAgree.isSelected = false
                binding.btnAllagree.isSelected = false
                binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.silver))
                nextOk = false
            } else {
                binding.btnServiceAgree.isSelected = true
                binding.btnPersonalAgree.isSelected = true
                binding.btnAllagree.isSelected = true
                if (ok) {
                    binding.tvNext.setBackgroundResource(R.drawable.gradient_go_light)
                    nextOk = true
                }
            }
            // Next only starts the id check. The phone check and navigation continue inside the
            // network callbacks.
            R.id.tv_next -> if (nextOk) {
                //아이디체크
                getIdResponse(binding.etId.text.toString())

            } else {
                Toast.makeText(this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {        // do Nothing
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {            // do Nothing
    }

    // 입력값이 모두 유효한지 확인해 다음 버튼 상태를 갱신
    override fun afterTextChanged(p0: Editable?) {
        // Every nested check must pass to reach `ok = true`: all fields non-empty, password equal
        // to its confirmation, id of at least 4 characters, a valid password, and a phone number
        // of at least 10 characters. For example, id "abc1", password "abcd1234" in both fields,
        // name "Kim" and phone "0101234567" pass. Changing the phone to "010123456" (9 characters)
        // falls through to the reset at the end.
        if (binding.etId.text.toString().length > 0) {
            if (binding.etPassword.text.toString().length > 0 ) {
                if (binding.etPasswordRe.text.toString().length > 0) {
                    if (binding.etPassword.text.toString() == binding.etPasswordRe.text.toString()) {
                        if (binding.etName.text.toString().length > 0) {
                            if (binding.etPhoneNum.text.toString().length > 0) {
                                if (binding.etId.text.toString().length >= 4) {
                                    if (passwordValidate(binding.etPassword.text.toString())) {
                                        if (binding.etPhoneNum.text.toString().length >= 10) {
                                            ok = true
                                            if (binding.btnServiceAgree.isSelected && binding.btnPersonalAgree.isSelected) {
                                                binding.tvNext.setBackgroundResource(R.drawable.gradient_go_light)
                                                nextOk = true
                                                return
                                            }
                                            // The fields pass but an agreement is missing, so the
                                            // method returns without touching the button or
                                            // `nextOk`. The agreement handlers enable Next once
                                            // both are selected.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check fails. It clears both flags and shows the inactive silver
        // background.
        ok = false
        binding.tvNext.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.silver))
        nextOk = false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On both touch down and touch up, the soft keyboard is hidden and focus is cleared within
        // linearLayout, so tapping anywhere dismisses the keypad.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 화면을 터치하고 있을 때 키패드를 내리는 코드
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus() // 포커스 연결해제
        }
        else if (event.action == MotionEvent.ACTION_UP) {
            // 화면을 터치하고 있을 때 키패드를 내리는 코드
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus() // 포커스 연결해제
        }
        // Passing the event on to super keeps normal touch delivery, so buttons and fields still
        // receive clicks.
        return super.dispatchTouchEvent(event)
    }

    //아이디 중복 체크
    private fun getIdResponse(id: String) {
        //Retrofit 객체 생성
        val retrofitInterface =
            NetRetrofit.getRetrofit().create(CheckIdService::class.java)
        //CheckId
        val baseToken = CValue.BASE_TOKEN
        val idCall =
            retrofitInterface.getIdResponse(baseToken, id)
        // The call is asynchronous. Retrofit on Android runs the callback on the main thread,
        // which is why the callback can update the binding views directly.
        idCall.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    //번형시켜줄 Json을 넣어줌
                    val jsonObject = response.body()
                    // `!!` throws if a successful response has no body. "matched" 0 means the id
                    // is free and leads on to the phone check. 1 shows the duplicate-id error, and
                    // any other value changes nothing.
                    val matched = jsonObject!!["matched"].asInt
                    when (matched) {

                        0 -> {
                            binding.tilId.error = null
                            //폰번호체크
                            getPhoneResponse(binding.etPhoneNum.text.toString())
                        }
                        1 -> binding.tilId.error = "아이디가 중복됩니다"
                        else -> {}
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            }
        })
    }

    //폰번호 체크
    private fun getPhoneResponse(hpno: String) {
        //Retrofit 객체 생성
        val retrofitInterface =
            NetRetrofit.getRetrofit().create(CheckPhoneService::class.java)
        //CheckPhone
        val baseToken = CValue.BASE_TOKEN
        val phoneCall =
            retrofitInterface.getPhoneResponse(baseToken, hpno)
        // Reached only after the id check returned 0. The same matched convention applies: 0
        // continues, 1 shows the duplicate-phone error, and other values are ignored.
        phoneCall.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    //번형시켜줄 Json을 넣어줌
                    val jsonObject = response.body()
                    val matched = jsonObject!!["matched"].asInt
                    when (matched) {

                        0 -> {
                            binding.tilPhoneNum.error = null

                            // The next screen depends on `type`. "owner" goes to
                            // JoinOwnerActivity2 with type "owner", and "staff" goes to
                            // JoinWorkerActivity with type "login". Any other value goes to
                            // JoinOwnerActivity2 with no type extra.
                            val hanapayIntent: Intent = if(type == "owner"){ //사업자라면
                                Intent(this@JoinOwnerActivity, JoinOwnerActivity2::class.java)
                                    .apply { putExtra("type","owner") }
                            }else{//직원이라면
                                if (type == "staff") {
                                    Intent(this@JoinOwnerActivity, JoinWorkerActivity::class.java)
                                        .apply { putExtra("type","login") }
                                } else {
                                    Intent(this@JoinOwnerActivity, JoinOwnerActivity2::class.java)
                                }
                            }
                            hanapayIntent.let {
                                // The values are read from the fields when the phone response
                                // arrives, so any edit made while the two requests were pending is
                                // what gets passed on.
                                it.putExtra("hpNo",binding.etPhoneNum.text.toString())
                                it.putExtra("password",binding.etPassword.text.toString())
                                it.putExtra("name",binding.etName.text.toString())
                                it.putExtra("id", binding.etId.text.toString())
                                startActivity(it)
                            }
                        }
                        1 -> binding.tilPhoneNum.error = "휴대폰 번호가 중복됩니다"
                        else -> {}
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            }
        })
    }

    /**
     * A null password fails. Otherwise the whole string must match passwordPattern, whose
     * lookaheads need at least one digit and one lowercase letter within 8 to 20 characters of any
     * kind. For example, "abcd1234" passes, while "abcdefgh" (no digit) and "ABCD1234" (no
     * lowercase letter) fail.
     */
    private fun passwordValidate(password: String?): Boolean {
        if(password == null){
            return false
        }

        // The pattern is compiled again on each call. This runs on every text change and on each
        // password focus loss.
        return Pattern.compile(passwordPattern).matcher(password).matches()
    }

}
