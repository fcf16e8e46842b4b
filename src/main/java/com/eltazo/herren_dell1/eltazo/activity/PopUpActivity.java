/*
 * Shows the store event page in a WebView and turns its http link taps into server calls.
 * WebViewClientClass intercepts each such link, stores it in the shared URL field and starts
 * Post_Url, which POSTs to it and opens the "url" from the JSON reply through an ACTION_VIEW
 * intent. The page closes the activity by logging "popup close" or "popup close for a day" to the
 * console; the latter first saves today's date through SharedPreferences.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PopUpActivity extends Activity {

    /**
     * Static, so it can outlive this activity; onDestroy clears it only when it still belongs to
     * this instance.
     */
    public static WebView webView;
    private SharedPreferences sharedPreferences;
    /**
     * Handed from shouldOverrideUrlLoading to Post_Url; a second tap before the task reads it
     * replaces it.
     */
    private String URL;

    private final String urls =BuildConfig.BASE_ADDRESS + "/app/store/event";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_up_);

        sharedPreferences = new SharedPreferences(this);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The clients are set after loadUrl, before the page can call back, since loading happens
        // asynchronously on the UI thread.
        webView.loadUrl(urls);
        webView.setWebChromeClient(new WebChromeClientClass());
        webView.setWebViewClient(new WebViewClientClass());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void onDestroy() {
        if (webView != null && webView.getContext() == this) {
            webView = null;
        }
        super.onDestroy();
    }

    private class WebViewClientClass extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("광고 팝업 url: "+ url);
            // The prefix test matches both http and https; the WebView does not navigate to these
            // links itself.
            if (url.startsWith("http")){
                URL = url;
                new Post_Url().execute();
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * True only for https targets on the same host as the event page, so the JWT header is not
     * sent to any other host.
     */
    private boolean isServiceUrl(URL target) throws MalformedURLException {
        URL base = new URL(urls);
        return "https".equalsIgnoreCase(target.getProtocol())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    private class WebChromeClientClass extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Messages are compared exactly; any other console output is passed on unchanged.
            if (consoleMessage.message().equals("popup close")) {
                finish();
            } else if (consoleMessage.message().equals("popup close for a day")) {
                sharedPreferences.setPopUpDate(DateExtendKt.getTodayString());
                finish();
            }
            return super.onConsoleMessage(consoleMessage);
        }
    }

    private class Post_Url extends AsyncTask<String, Void, String> {
        String shoppingmall_url ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Always returns null; the result travels in shoppingmall_url, which stays null on any
         * failure.
         */
        protected String doInBackground(String... urls) {
            HttpURLConnection httpURLConnection = null;
            try {
                String url = URL;
                URL httpUrl = new URL(url);

                httpURLConnection = (HttpURLConnection) httpUrl.openConnection();
                httpURLConnection.setRequestMethod("POST");
                if (isServiceUrl(httpUrl)) {
                    httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                }
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                StringBuffer sb = new StringBuffer();
                String result;
                while ((result = br.readLine()) != null) {
                    sb.append(result);
                }
                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    shoppingmall_url = jsonObject.optString("url");
                    return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Logger.d(shoppingmall_url);
            // Request failed or no url returned, nothing to open
            if (shoppingmall_url == null || shoppingmall_url.isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shoppingmall_url));
            startActivity(intent);
        }
    }
}
