/*
 * Hosts an address-search web page in a WebView and returns the chosen address to the caller. The
 * page calls setAddress through the JavaScript object "TestApp". That call is posted to the main
 * thread through handler, which stores postno, address and a combined "(postno) address detail"
 * string as the result and finishes. Back press always returns RESULT_OK with all three extras set
 * to empty strings.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;

public class FindAddressActivity extends AppCompatActivity {

    private WebView webView;

    private TextView result;

    /**
     * Created on the main thread, so runnables posted from the JavaScript bridge run there.
     */
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address);

        init_webView();

        handler = new Handler();

    }


    public void init_webView() {

        webView = (WebView) findViewById(R.id.webView);

        // JavaScript 허용
        webView.getSettings().setJavaScriptEnabled(true);

        // JavaScript의 window.open 허용
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // JavaScript이벤트에 대응할 함수를 정의 한 클래스를 붙여줌
        webView.addJavascriptInterface(new AndroidBridge(), "TestApp");

        // web client 를 chrome 으로 설정
        webView.setWebChromeClient(new WebChromeClient());

        // webview url load
        webView.loadUrl(BuildConfig.BASE_ADDRESS + "address.html");
    }

    private class AndroidBridge {

        @JavascriptInterface
        public void setAddress(final String postno, final String address, final String detail) {

            handler.post(new Runnable() {
                public void run() {

                    Intent intent = new Intent();
                    // For example postno "12345", address "Main St", detail "3F" gives "(12345)
                    // Main St 3F".
                    intent.putExtra("full_address", String.format("(%s) %s %s", postno, address, detail));
                    intent.putExtra("address", address);
                    intent.putExtra("postno", postno);
                    setResult(RESULT_OK, intent);
                    init_webView();
                    finish();

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // Sets the same three extras as setAddress, but empty, so a caller reading them gets ""
        // rather than null.
        Intent intent = new Intent();
        intent.putExtra("full_address", "");
        intent.putExtra("address", "");
        intent.putExtra("postno", "");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
