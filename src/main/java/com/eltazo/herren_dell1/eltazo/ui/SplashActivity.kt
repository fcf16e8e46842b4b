/*
 * Collects display and build details of the device, sends them once to a device-info endpoint, and
 * then opens the next screen. onCreate sets up the preferences wrapper, saves any non-empty
 * "message" extra as a pending deep link, and calls sendInformation. The request's success and
 * failure callbacks both call next, so the server's answer never decides where the user goes. next
 * waits 500 ms on the main looper, then picks IntroActivity or LoginActivity from the first-run,
 * login and update flags. sharedPreferences must be assigned before sendInformation runs, because
 * both it and next read it.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.startActivity
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.DeviceInfoService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 인트로(스플래시) 화면
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 프리퍼런스를 초기화 한다.
        sharedPreferences = SharedPreferences(applicationContext)

        // A missing extra becomes String.empty. Only a non-empty message is written to
        // Preferences.deepLinkExec, so any value already stored there is left as it is.
        val message = intent.getStringExtra("message") ?: String.empty

        if (!TextUtils.isEmpty(message)) {
            Preferences.deepLinkExec = message
        }

        // 디바이스 정보를 전송한다.
        sendInformation()
    }

    /**
     * 디바이스 정보를 전송한다.
     */
    private fun sendInformation() {
        // getRealMetrics measures the whole display, system bars included. Only densityDpi is
        // taken from it.
        val displayMetrics = DisplayMetrics().also {
            this.windowManager.defaultDisplay.getRealMetrics(it)
        }

        val display = windowManager.defaultDisplay

        // getSize gives the area the app can use, while getRealSize gives the full panel. For
        // example, a 1080x2400 panel with a navigation bar can report size 1080/2256 but real size
        // 1080/2400.
        val size = Point().also {
            display.getSize(it)
        }

        val realSize = Point().also {
            display.getRealSize(it)
        }

        val uuid = sharedPreferences.getUUID()

        // Joins the API level and the release name, for example "33/13".
        val operatingSystemVersion = "${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}"

        // 디바이스 DPI
        val deviceDPI = displayMetrics.densityDpi.toString()

        // 디바이스 브랜드
        val deviceBrand = Build.BRAND

        // 디바이스 모델
        val deviceModel = Build.MODEL

        // 디바이스 해상도
        val deviceResolution = "${size.x}/${size.y}"

        // 디바이스 실제 해상도
        val realDeviceResolution = "${realSize.x}/${realSize.y}"

        // 디바이스 코드명
        val deviceCodeName = Build.DEVICE

        // CPU CODE
        val processorCode = Build.HARDWARE

        // API 날린다.
        val map = HashMap<String, String>().also {
            it["uuid"] = uuid
            it["osVer"] = operatingSystemVersion
            it["dpi"] = deviceDPI
            it["brand"] = deviceBrand
            it["model"] = deviceModel
            it["deviceResolution"] = deviceResolution
            it["realResolution"] = realDeviceResolution
            it["codeName"] = deviceCodeName
            it["processor"] = processorCode
        }

        // 디바이스 정보를 받을 서비스를 생성한다.
        val deviceInfoService = NetRetrofit.retrofitForInfo.create(DeviceInfoService::class.java)

        // enqueue runs the call in the background. The response body is never read.
        deviceInfoService.requestDeviceInfo(map)
            .enqueue(object : Callback<JsonObject> {
                // Network or conversion errors arrive here, while any HTTP status, errors
                // included, arrives in onResponse. Both paths continue the same way.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    next()
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    next()
                }
            })
    }

    private fun next() {
        // The routing runs on the main thread after a 500 ms delay. Each branch calls finish, so
        // the splash does not stay in the back stack.
        Handler(Looper.getMainLooper()).postDelayed({
            when {
                // On first run the user goes to IntroActivity whatever the login state.
                sharedPreferences.isFirst() -> {
                    startActivity(IntroActivity::class.java)
                    finish()
                }

                else -> {
                    when {
                        sharedPreferences.hasLoggedIn() -> {
                            // A logged-in user whose update flag is false goes back through
                            // IntroActivity. With the flag true they go to LoginActivity, the same
                            // as a logged-out user.
                            if (!sharedPreferences.getIsUpdate()) {
                                startActivity(IntroActivity::class.java)
                                finish()
                            } else {
                                startActivity(LoginActivity::class.java)
                                finish()
                            }
                        }

                        else -> {
                            startActivity(LoginActivity::class.java)
                            finish()
                        }
                    }
                }
            }
        }, 500)
    }
}
