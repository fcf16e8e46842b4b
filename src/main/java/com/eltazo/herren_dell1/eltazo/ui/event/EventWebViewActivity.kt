package com.eltazo.herren_dell1.eltazo.ui.event

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityEventWebViewBinding
import com.eltazo.herren_dell1.eltazo.ui.BaseActivity
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import dagger.hilt.android.AndroidEntryPoint

/**
 * 이벤트 팝업 웹 뷰
 */
@AndroidEntryPoint
class EventWebViewActivity : Hilt_EventWebViewActivity() {

    companion object {
        /**
         * The page asks to close by logging these exact strings to the console. Any other text is
         * ignored.
         */
        private const val EVENT_URL = BuildConfig.BASE_ADDRESS + "/app/store/event"
        private const val CONSOLE_RESULT_CLOSE = "popup close"
        private const val CONSOLE_RESULT_CLOSE_FOR_A_FEW_DAYS = "popup close for a day"
    }

    private val viewModel : EventWebViewActivityViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_event_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeWebView()
    }

    private fun initializeWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true                   // 자바스크립트 적용
            // Lets page scripts open windows without a user gesture.
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = getInitializedWebChromeClient()   // 브라우저 프레임워크 클라이언트
            webViewClient = getInitializedWebViewClient()       // 컨텐츠 렌더링 및 탐색 클라이언트

            // 이벤트 URL 로드
            loadUrl(EVENT_URL)
        }
    }

    /**
     * 브라우저 화면 양식에 영향을 주는 클라이언트 반환
     */
    private fun getInitializedWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Every console line is checked. Returning super keeps default console handling.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // 콘솔 출력값 체크
                checkConsoleMessage(consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * 콘솔 출력값 체크
     */
    private fun checkConsoleMessage(message: String?){
        // Null or blank messages are ignored.
        if (message.isNullOrBlank()) return

        when(message){
            // 팝업 종료
            CONSOLE_RESULT_CLOSE -> finish()

            // 일정기간동안 보지 않기
            CONSOLE_RESULT_CLOSE_FOR_A_FEW_DAYS -> {
                // Today's date is saved as the popup date before closing.
                sharedPreferences.setPopUpDate(getTodayString())
                finish()
            }
        }
    }

    /**
     * 컨텐츠 렌더링 및 탐색 클라이언트 반환
     */
    private fun getInitializedWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation is sent to an external ACTION_VIEW intent. Returning true
                // keeps the WebView from also loading it.
                request?.let { request ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link.
                    }
                }
                return true
            }
        }
    }

}
