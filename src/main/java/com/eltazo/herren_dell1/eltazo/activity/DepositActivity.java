/*
 * Sends a bank-deposit request for a shop and then closes. onCreate reads the shop number and
 * amount from the intent extras "shopno" and "useAmt", and shows the amount formatted by
 * CValue.Comma_won. Tapping confirm with a depositor name filled in starts Post_CMS. Post_CMS
 * POSTs the shop number, amount and URL-encoded name as query parameters. The JWT from Preferences
 * goes in the GD-Auth-Token header. When the task ends, the activity finishes whatever the
 * response was.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends Activity {

    /** My Shop No */
    private String shopno, useAmt;
    private TextView tv_ok, tv_amt;
    private RelativeLayout ll_back;
    private EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);

        useAmt = getIntent().getStringExtra("useAmt");
        shopno = getIntent().getStringExtra("shopno");

        init();
    }

    private void init() {

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        tv_ok   = (TextView) findViewById(R.id.tv_ok);
        tv_amt  = (TextView) findViewById(R.id.tv_amt);
        et_name = (EditText) findViewById(R.id.et_name);

        tv_amt.setText(CValue.Comma_won(useAmt));

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name shows a toast and sends nothing; a name of only spaces is not
                // empty and is sent.
                if(!et_name.getText().toString().equals("")){
                    Post_CMS post_cms =new Post_CMS();
                    post_cms.execute();
                }else{
                    Toast.makeText(DepositActivity.this, "입금자명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs the HTTP call off the main thread and returns the response status code; onPostExecute
     * then closes the activity.
     */
    private class Post_CMS extends AsyncTask<String, Void, Integer> {

        JSONArray cmsShoplist;
        String cmsday     = "",
               duedate    = "",
               account    = "",
               holder     = "",
               state      = "",
               name       = "",
               regdate    = "",
               diff       = "",
               deposit_amt  = "0",
               deposit_name = "";

        /**
         * Stays 0 if the request throws before getResponseCode returns.
         */
        int RESPONCE_CODE = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... urls) {

            HttpURLConnection conn = null;

            try {
                // Only the name is URL-encoded; shopno and useAmt are appended as passed in the
                // intent.
                String str_url = BuildConfig.BASE_ADDRESS + "v1/shop/cms/deposit?shopno="+shopno+"&amt="+useAmt+"&name="+ URLEncoder.encode(et_name.getText().toString(), "UTF-8");
                URL url = new URL(str_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader rd;
                // HttpURLConnection's getInputStream throws IOException for error statuses, so
                // those responses skip to the catch and the code stays 0.
                rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }

                rd.close();

                Logger.d("무통장입금 : "+sb.toString());

                try {
                    new JSONObject(String.valueOf(sb));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs after the catches, so the connection is released on success and on every caught
            // failure.
            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Closes the screen for any result, including code 0 after a failure.
            finish();
        }
    }
}
