/*
 * Lets a signed-in user edit their name and password, and their phone number after SMS
 * verification. On creation, Get_Me loads the current id, name and phone and fills the fields.
 * afterTextChanged keeps `ok` up to date. The Next button either patches the profile at once or,
 * when the phone differs from the loaded `hpno`, first verifies the SMS code with POST_SmsCert,
 * which chains into Patch_Me. The SMS button runs Post_Hp, which checks for a duplicate number,
 * then starts Get_SmsSend and a four-minute countdown whose running state is shared through
 * `timer_thread` and `countDownTimer`.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinModifyActivity extends Activity implements View.OnClickListener, TextWatcher {

    private EditText et_password, et_password_re, et_name, et_phonenum, et_certification, et_recommend_id;
    private TextView tv_id, tv_next, tv_countdown, tv_sms_send, tv_password_cer;
    private View view_id, view_name, view_pw_cer, view_pw_cer2;
    private RelativeLayout ll_back;
    /**
     * Get_Me writes these on its background thread and shows them in onPostExecute. They stay null
     * until it finishes, so until then the phone comparison in onClick never matches and Next
     * always takes the SMS path.
     */
    private String id, name, hpno;
    /**
     * 1000 * 60 * 4 = 240000 ms, a four-minute window for entering the SMS code, shown in
     * one-second ticks by COUNT_DOWN_INTERVAL.
     */
    final int MILLISINFUTURE = 1000 * 60 * 4;

    final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Set on every tick and cleared in onFinish, so it is true only while a countdown is running.
     * Post_Hp reads it to cancel the old timer before starting a new one.
     */
    private boolean timer_thread = false;
    CountDownTimer countDownTimer;

    /**
     * Recomputed on every edit of the name or either password field; onClick requires it before
     * any request.
     */
    private boolean ok;
    private final boolean next_ok = true;

    /**
     * One timestamp shared by all three clickable views, so the 3-second gate applies across
     * buttons, not per button.
     */
    private long lastClickTime = 0;

    /**
     * Both lookaheads require at least one digit and one lowercase ASCII letter, with 8 to 20
     * characters of any kind in total. For example "abc12345" matches, while "ABC12345" (no
     * lowercase) and "abcdefgh" (no digit) do not.
     */
    private static final String Passwrod_PATTERN = "^(?=.*[0-9])(?=.*[a-z]).{8,20}$";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_modify);

        // Must run before Get_Me starts, because its onPostExecute writes into tv_id, et_name and
        // et_phonenum.
        init();

        new Get_Me().execute();
    }

    @Override
    protected void onDestroy() {
        // Stops onTick from writing to tv_countdown after the activity is gone. The field stays
        // null if no SMS code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init(){
        tv_countdown = findViewById(R.id.tv_countdown);
        et_name = findViewById(R.id.et_name);
        et_password = findViewById(R.id.et_password);
        et_password_re = findViewById(R.id.et_password_re);
        et_phonenum = findViewById(R.id.et_phonenum);
        tv_id = findViewById(R.id.tv_id);
        tv_next = findViewById(R.id.tv_next);
        et_certification = findViewById(R.id.et_certification);
        view_id = findViewById(R.id.view_id);
        view_name = findViewById(R.id.view_name);
        tv_password_cer = findViewById(R.id.tv_password_cer);
        view_pw_cer = findViewById(R.id.view_pw_cer);
        view_pw_cer2 = findViewById(R.id.view_pw_cer2);
        tv_sms_send = findViewById(R.id.tv_sms_send);
        ll_back = findViewById(R.id.ll_back);

        // The name field is watched because `ok` depends on it. The phone and code fields are not,
        // so editing them never changes `ok`.
        et_password.addTextChangedListener(this);
        et_password_re.addTextChangedListener(this);
        et_name.addTextChangedListener(this);
        tv_next.setOnClickListener(this);
        tv_sms_send.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click within 3000 ms of the last accepted click is dropped, and only accepted clicks
        // update the timestamp. The initial 0 lets the first click through, since elapsedRealtime
        // counts from boot.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()){
            case R.id.tv_next:
                // If the phone is unchanged from the loaded `hpno`, the profile is patched without
                // SMS. Otherwise a non-empty code is sent to POST_SmsCert first. A false `ok`
                // caused by an empty name or mismatched passwords also shows the password-format
                // toast.
                if(ok && Passwrodvalidate(et_password.getText().toString())) {
                    if (!et_phonenum.getText().toString().equals(hpno)) {
                        if (et_certification.getText().toString().equals("")) {
                            Toast.makeText(this, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                        } else {
                            new POST_SmsCert(et_phonenum.getText().toString(), et_certification.getText().toString()).execute();
                        }
                    } else {
                        new Patch_Me().execute();
                    }
                }else{
                    Toast.makeText(this, "비밀번호 영문+숫자 8~20자를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_sms_send:
                new Post_Hp().execute();
                // The code field is enabled at once, before Post_Hp reports whether the number is
                // usable.
                et_certification.setEnabled(true);
                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }

    public boolean Passwrodvalidate(final String Password) {
        Pattern pattern;
        Matcher matcher;

        pattern = Pattern.compile(Passwrod_PATTERN);
        matcher = pattern.matcher(Password);

        return matcher.matches();
    }

    /**
     * Asks the server whether the typed phone number is already registered. It reads et_phonenum
     * from the background thread and keeps the answer in `matched`.
     */
    private class Post_Hp extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private String matched;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;

            try {
                String url = BuildConfig.BASE_ADDRESS + "v1/hpno/check/" + URLEncoder.encode(et_phonenum.getText().toString(), "UTF-8");
                URL requestURL = new URL(url);
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("GET");
                // This request authenticates with the fixed CValue.BASE_TOKEN; the other requests
                // in this class send the user's JWT from Preferences.
                urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                // Stays 0 if an exception is thrown before this line. onPostExecute ignores the
                // code and decides only from `matched`.
                RESPONCE_CODE = urlConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();

                try {
                    JSONObject register = new JSONObject(String.valueOf(sb));
                    // optString gives "" for a missing key, so `matched` is null only when the
                    // request or JSON parsing failed.
                    matched = register.optString("matched");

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

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responCode) {
            super.onPostExecute(responCode);

            // For example, null shows the retry toast, "1" shows the duplicate toast, and anything
            // else (including "") sends the SMS and starts the countdown.
            if (matched == null) {
                Toast.makeText(JoinModifyActivity.this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }else if("1".equals(matched)){
                Toast.makeText(JoinModifyActivity.this, "전화번호가 중복됩니다.", Toast.LENGTH_SHORT).show();
            }else{
                new Get_SmsSend(et_phonenum.getText().toString()).execute();
                // Cancelling the running timer first leaves only one timer writing to
                // tv_countdown, and the countdown restarts from four minutes.
                if(timer_thread){
                    timer_thread = false;
                    countDownTimer.cancel();
                    countDownTimer();
                }else{
                    countDownTimer();
                }
            }
        }
    }

    /**
     * Asks the server to text a code to `phone_num` with certtype app_modify. The body is read and
     * discarded and null is always returned, so a failed send shows nothing.
     */
    private class Get_SmsSend extends AsyncTask<String, Void, String> {

        private final String phone_num;

        /**
         * The number is taken on the UI thread when the task is built, not read from the field
         * later.
         */
        public Get_SmsSend(String phone_num){
            this.phone_num = phone_num;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String url = BuildConfig.BASE_ADDRESS + "v1/smscert?hpno=" + URLEncoder.encode(phone_num, "UTF-8") + "&certtype=app_modify";
                URL requestURL = new URL(url);
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();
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
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Creates and starts a fresh timer and overwrites the field. A still-running timer must be
     * cancelled by the caller first, as Post_Hp does.
     */
    public void countDownTimer() {
        countDownTimer = new CountDownTimer(MILLISINFUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 185000 ms left gives minutes 3 and seconds 185 − 180 = 5, shown as
                // "3 : 05". Seconds below 10 get a leading zero, while minutes are never padded.
                long minutes = millisUntilFinished / 1000 / 60;
                long seconds = millisUntilFinished / 1000 - (minutes * 60);

                if (seconds >= 10) {
                    tv_countdown.setText(minutes + " : " + seconds);
                } else {
                    tv_countdown.setText(minutes + " : 0" + seconds);
                }
                timer_thread = true;
            }

            @Override
            public void onFinish() {
                // Only the flag is reset; tv_countdown keeps its last text, and the next Post_Hp
                // starts a timer without cancelling.
                timer_thread = false;
            }
        }.start();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // True only when name and both passwords are non-empty and the two passwords are equal.
        // For example, "abc12345" twice with an empty name still gives false.
        ok = !et_password_re.getText().toString().equals("") && !et_password.getText().toString().equals("")
                && !et_name.getText().toString().equals("") && et_password_re.getText().toString().equals(et_password.getText().toString());

        // Colors change only when both password fields have text. A mismatch turns both underlines
        // tiffany_blue and shows the warning, a match restores silver_two and hides it, and
        // clearing a field leaves the last state.
        if(!et_password.getText().toString().equals("") && !et_password_re.getText().toString().equals("")) {
            if (!et_password_re.getText().toString().equals(et_password.getText().toString())) {
                view_pw_cer.setBackgroundColor(getResources().getColor(R.color.tiffany_blue));
                view_pw_cer2.setBackgroundColor(getResources().getColor(R.color.tiffany_blue));

                tv_password_cer.setVisibility(View.VISIBLE);
            }else{
                view_pw_cer.setBackgroundColor(getResources().getColor(R.color.silver_two));
                view_pw_cer2.setBackgroundColor(getResources().getColor(R.color.silver_two));

                tv_password_cer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends the new password and name, and the phone when a code was typed, as query parameters of
     * a PATCH to v1/me. Any body that parses as a JSON object counts as success.
     */
    private class Patch_Me extends AsyncTask<String, Void, String> {

        private String certtext;
        private String phone_num;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;

            try {
                String url;

                // Whether hpno is sent depends only on the code field being empty. After a
                // successful SMS check it is non-empty, so the new number is included.
                if(et_certification.getText().toString().equals("")) {
                    url = BuildConfig.BASE_ADDRESS + "v1/me?pwd=" + URLEncoder.encode(et_password.getText().toString(), "UTF-8") + "&name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8");
                }else{
                    url = BuildConfig.BASE_ADDRESS + "v1/me?pwd=" + URLEncoder.encode(et_password.getText().toString(), "UTF-8") + "&name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") + "&hpno=" + URLEncoder.encode(et_phonenum.getText().toString(), "UTF-8");
                }
                URL requestURL = new URL(url);
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("PATCH");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();

                try {
                    // The object is built only to check the body; it returns "OK" after
                    // disconnecting, and a JSONException falls through to return null.
                    new JSONObject(String.valueOf(sb));
                    urlConnection.disconnect();
                    return "OK";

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

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure the screen stays open for another try; on success it closes.
            if (result == null) {
                Toast.makeText(JoinModifyActivity.this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            finish();
        }
    }

    /**
     * Fetches the current profile. Its fields are written in the background and shown in
     * onPostExecute, which must run after init.
     */
    private class Get_Me extends AsyncTask<String, Void, String> {

        private String certtext;
        private String phone_num;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;

            try {
                String url;

                url = BuildConfig.BASE_ADDRESS + "v1/me";
                URL requestURL = new URL(url);
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();

                try {
                    JSONObject register = new JSONObject(String.valueOf(sb));
                    id = register.optString("id");
                    // A missing phone key becomes "0", so onClick then compares the typed number
                    // against "0".
                    hpno = register.optString("hpno", "0");
                    name = register.optString("name");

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

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            tv_id.setText(id);

            // Setting the name fires afterTextChanged, which recomputes `ok`; it stays false while
            // the password fields are empty.
            et_name.setText(name);
            et_phonenum.setText(hpno);
        }
    }

    /**
     * Verifies the typed code for the number. The server's "result" string is returned; a missing
     * key gives "", which matches no branch below and shows nothing.
     */
    private class POST_SmsCert extends AsyncTask<String, Void, String> {

        private final String certtext;
        private final String phone_num;

        public POST_SmsCert(String phone_num, String certtext){
            this.certtext = certtext;
            this.phone_num = phone_num;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;

            try {
                String result;

                String url = BuildConfig.BASE_ADDRESS + "v1/smscert?hpno=" + URLEncoder.encode(phone_num, "UTF-8") + "&certtext=" + URLEncoder.encode(certtext, "UTF-8") + "&certtype=app_modify";
                URL requestURL = new URL(url);
                urlConnection = (HttpURLConnection) requestURL.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String inputLine = "";
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();

                try {
                    JSONObject register = new JSONObject(String.valueOf(sb));
                    result = register.optString("result");
                    urlConnection.disconnect();
                    return result;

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

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // "TIME_OUT" shows the expired toast, "FAIL_AUTH" asks to recheck the code, null shows
            // the retry toast, and only "SUCCESS" goes on to Patch_Me, which then includes hpno.
            if ("TIME_OUT".equals(result)){
                Toast.makeText(JoinModifyActivity.this, "인증번호 입력 시간이 초과되었습니다.", Toast.LENGTH_SHORT).show();
            }else if ("FAIL_AUTH".equals(result)){
                Toast.makeText(JoinModifyActivity.this, "인증번호를 다시 확인해주세요.", Toast.LENGTH_SHORT).show();
            }else if ("SUCCESS".equals(result)){
                new Patch_Me().execute();
            }else if (result == null){
                Toast.makeText(JoinModifyActivity.this, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
