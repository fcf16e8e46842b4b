/*
 * Shows a start–end period passed in the intent and, on confirm, signs in again with the stored
 * id, password and FCM token. Post_Login saves the returned JWT, role, employee number, category
 * and shop name into preferences. On an accepted state it opens MainActivity and closes this
 * screen, and usually also the LoginActivity. The `click` flag keeps at most one sign-in request
 * in flight.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinStartActivity extends Activity {

    private TextView tv_date, tv_ok;
    /**
     * Holds the "add_shop" extra. When it equals "add_shop", the LoginActivity instance is left
     * open after success.
     */
    private String add_shop = "";
    SharedPreferences sharedPreferences;
    /**
     * Cleared on tap and set back to true only on failure, so repeated taps cannot start a second
     * request.
     */
    private boolean click = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_start);
        sharedPreferences = new SharedPreferences(this);
        tv_date = findViewById(R.id.tv_date);
        tv_ok = findViewById(R.id.tv_ok);
        if (getIntent().hasExtra("add_shop")) {
            add_shop = getIntent().getStringExtra("add_shop");
        }
        // The caller must supply "startdate": getStringExtra returns null when it is absent, and
        // calling equals on null throws. An empty value leaves tv_date unchanged.
        if (!getIntent().getStringExtra("startdate").equals("")) {
            tv_date.setText("[" + getIntent().getStringExtra("startdate") + "] ~ [" + getIntent().getStringExtra("enddate") + "]");
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click) {
                    click = false;
                    new JoinStartActivity.Post_Login().execute();
                }
            }
        });

    }

    private class Post_Login extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        String login_state;
        String duedate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;

            try {
                String url = BuildConfig.BASE_ADDRESS + "v1/signin?id=" + URLEncoder.encode(sharedPreferences.getId(), "UTF-8") + "&pwd=" + URLEncoder.encode(sharedPreferences.getPw(), "UTF-8") + "&kind=ANDROID&fcm=" + sharedPreferences.getFCMToken();

                URL requestURL = new URL(url);
                // Log only the path; the query holds the password and push token
                Logger.d("로그인 url : " + requestURL.getPath());
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                // Stays 0 if an IOException is thrown first, which onPostExecute treats as
                // failure.
                RESPONCE_CODE = urlConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();
                Logger.d("로그인 : " + RESPONCE_CODE);

                try {
                    JSONObject register = new JSONObject(String.valueOf(sb));
                    login_state = register.optString("state");

                    // Category, role, employee number (default "0") and the JWT are stored for
                    // every parsed response, before the state is checked, so a rejected sign-in
                    // still overwrites them.
                    sharedPreferences.setCategory(register.optString("category"));

                    String user = register.optString("user");
                    // If "user" is missing, optString gives "" and this constructor throws a
                    // JSONException, sending control to the catch that nulls login_state.
                    JSONObject userJson = new JSONObject(user);

                    String token = userJson.optString("token");
                    sharedPreferences.setRoll(userJson.optString("activeKind"));
                    sharedPreferences.setEmpNo(userJson.optString("empno", "0"));

                    Preferences.setJwt(token);

                    // The shop name and due date are read only for these three accepted states.
                    if ("SUCCESS".equals(login_state) || "OVER_DUE_UNDER_7".equals(login_state) || "OVER_DUE".equals(login_state)) {
                        String shop = register.optString("shop");
                        JSONObject shopJson = new JSONObject(shop);

                        sharedPreferences.setShopName(shopJson.optString("name"));
                        duedate = shopJson.optString("duedate");

                    }

                } catch (JSONException e) {
                    // Nulling the state makes onPostExecute treat any parse failure as a failed
                    // sign-in, even if "state" had already been read.
                    login_state = null;
                    e.printStackTrace();
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responCode) {
            super.onPostExecute(responCode);
            // Success needs both HTTP 200 and one of the three accepted states. For example, a 200
            // response with any other state re-enables the button.
            if (responCode == 200 && ("SUCCESS".equals(login_state) || "OVER_DUE_UNDER_7".equals(login_state) || "OVER_DUE".equals(login_state))) {
                click = false;
                if (!add_shop.equals("add_shop") && LoginActivity.login_activity != null) {
                    LoginActivity.login_activity.finish();
                }


                // The reservation type is cleared before MainActivity opens.
                sharedPreferences.setRsvType("");
                startActivity(new Intent(JoinStartActivity.this, MainActivity.class));

                finish();
            } else {
                click = true;
            }
        }
    }
}
