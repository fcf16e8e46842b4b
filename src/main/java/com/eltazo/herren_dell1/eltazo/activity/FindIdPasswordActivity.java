/*
 * Runs a phone-verification flow that either recovers an account id or requests a password reset,
 * chosen by the "type" extra: "id" hides the id field, and any other value shows it. Sending a
 * code starts or restarts a 240-second on-screen countdown and fires Get_SmsSend. The next button
 * checks that the required fields are filled, then launches POST_Id or POST_Pw. POST_Id opens
 * FindIDActivity with the found id on success, while POST_Pw reveals the confirmation text. Both
 * show a toast for the not-registered and wrong-code results. Every request carries the fixed auth
 * token header and certtype "idfind" in both modes.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FindIdPasswordActivity extends Activity implements View.OnClickListener {

    private TextView tv_send_ment, tv_title, tv_next, tv_sms_send, tv_countdown;
    private RelativeLayout ll_back;
    private EditText et_id, et_phone_num, et_certification;
    private View view_id, view_num;
    /**
     * Must be present, because onCreate and onClick call equals on it directly. "id" selects id
     * recovery and anything else selects password recovery.
     */
    private String type;

    /**
     * Current countdown. It is replaced with a new instance on each send and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * 240,000 ms, ticking once every 1,000 ms.
     */
    final int MILLISINFUTURE = 1000 * 240;
    final int COUNT_DOWN_INTERVAL = 1000;

    /**
     * Becomes true only at the first tick and is cleared in onFinish, so it stays false between
     * start() and that tick.
     */
    private boolean timer_thread = false;//타이머가 작동하고 있는지 알기위한 변수
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_id_password);

        init();
        type = getIntent().getStringExtra("type");

        if (type.equals("id")) {
            et_id.setVisibility(View.GONE);
            view_id.setVisibility(View.GONE);
            tv_next.setText("아이디찾기");
            tv_title.setText("아이디찾기");
        } else {
            et_id.setVisibility(View.VISIBLE);
            view_id.setVisibility(View.VISIBLE);
            tv_next.setText("비밀번호찾기");
            tv_title.setText("비밀번호찾기");
        }
    }

    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_sms_send = (TextView) findViewById(R.id.tv_sms_send);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        tv_send_ment = (TextView) findViewById(R.id.tv_send_ment);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        et_id = (EditText) findViewById(R.id.et_id);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_certification = (EditText) findViewById(R.id.et_certification);
        view_id = (View) findViewById(R.id.view_id);
        view_num = (View) findViewById(R.id.view_num);

        tv_sms_send.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(tv_send_ment.getText());
        // Recolours characters 38 to 44 of the layout's message (the end index is exclusive). The
        // layout text must be at least 45 characters long or setSpan throws.
        spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6b6b")), 38, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_send_ment.setText(spannableStringBuilder1);
    }

    @Override
    public void onClick(View v) {
        // Taps within one second of the last accepted tap are ignored, which also stops a double
        // tap from sending two codes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_sms_send:
                // A running countdown is cancelled before a new one starts, so only one timer
                // writes to tv_countdown. Either way the display restarts from the full 240
                // seconds.
                if (timer_thread) {
                    timer_thread = false;
                    countDownTimer.cancel();

                    countDownTimer();
                } else {
                    countDownTimer();
                }
                // The toast appears as soon as the request is started, not after a reply.
                // Get_SmsSend reports nothing back.
                new Get_SmsSend(et_phone_num.getText().toString(), "idfind").execute();
                Toast.makeText(FindIdPasswordActivity.this, "인증번호가 발송되었습니다.", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_next:
                // Id mode needs the phone number and the code, while password mode also needs the
                // id. If any is empty, only a toast is shown.
                if (type.equals("id")) {
                    if (!et_phone_num.getText().toString().equals("") && !et_certification.getText().toString().equals("")) {
                        /**
                         핸드폰 번호와 확인코드를 가지고 id가 있는지 확인한다.
                         */
                        new POST_Id(et_phone_num.getText().toString(),et_certification.getText().toString(),"idfind").execute();
                    } else {
                        Toast.makeText(FindIdPasswordActivity.this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!et_phone_num.getText().toString().equals("") && !et_certification.getText().toString().equals("")
                            && !et_id.getText().toString().equals("")) {
                        new POST_Pw(et_phone_num.getText().toString(),et_certification.getText().toString(),
                                "idfind",et_id.getText().toString()).execute();
                        /**
                         핸드폰 번호와 확인코드, 아이디를 가지고 비밀번호 찾기를 요청한다.
                         */
                    } else {
                        Toast.makeText(FindIdPasswordActivity.this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Creates and starts a new timer on every call without touching the previous one. The caller
     * is responsible for cancelling a running timer first.
     */
    public void countDownTimer() {
        countDownTimer = new CountDownTimer(MILLISINFUTURE, COUNT_DOWN_INTERVAL) {

            public void onTick(long millisUntilFinished) {
                String time = null;

                // Splits the remaining time into minutes and seconds and zero-pads seconds below
                // 10. For example, 125,400 ms gives 125 s, then 2 min and 5 s, displayed as "2 :
                // 05".
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                long second2 = second - (minute * 60);

                if (second2 >= 10)
                    time = (minute + " : " + second2);
                else
                    time = (minute + " : " + "0" + second2);

                tv_countdown.setText(time);
                timer_thread = true;
            }

            public void onFinish() {
                // Only the flag is cleared and the last shown value stays on screen. The next send
                // therefore takes the branch that does not cancel.
                timer_thread = false;
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelled so that ticks stop updating the view once the activity is destroyed. It is
        // null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Asks the server by GET to text a verification code to the given number, with both parameters
     * URL-encoded. The reply body is read and then discarded, failures are only printed, and the
     * task always returns null.
     */
    private class Get_SmsSend extends AsyncTask<String, Void, String> {
        private final String phone_num, type;

        public Get_SmsSend(String phone_num, String type) {
            this.phone_num = phone_num;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/smscert?hpno="+URLEncoder.encode(phone_num, "UTF-8")
                        +"&certtype="+URLEncoder.encode(type, "UTF-8"));
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token",CValue.BASE_TOKEN);

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = in.readLine()) != null)
                    sb.append(line);
                in.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (con != null)
                con.disconnect();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Checks the phone number and code with the server. result, id and date are written on the
     * worker thread and read in onPostExecute. They stay null if the request or parsing fails, in
     * which case no branch matches and nothing is shown.
     */
    private class POST_Id extends AsyncTask<String, Void, String> {
        private final String phone_num, certtext, type;
        String result,id,date;

        public POST_Id(String phone_num, String certtext, String type) {
            this.phone_num = phone_num;
            this.certtext = certtext;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/findid?hpno="+URLEncoder.encode(phone_num, "UTF-8")
                        +"&certtext="+URLEncoder.encode(certtext, "UTF-8")+"&certtype="+URLEncoder.encode(type, "UTF-8"));
                con = (HttpURLConnection) url.openConnection();
                // The parameters travel in the URL query even though the method is POST, and no
                // body is written.
                con.setRequestMethod("POST");
                con.setRequestProperty("GD-Auth-Token",CValue.BASE_TOKEN);

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = in.readLine()) != null)
                    sb.append(line);
                in.close();
                Logger.e("아이디 찾기: "+sb.toString());

                try {
                    JSONObject jso = new JSONObject(String.valueOf(sb));
                    result = jso.optString("result");
                    // The empl object is read only on SUCCESS. A missing regdate becomes "0", and
                    // a missing id becomes an empty string.
                    if(result.equals("SUCCESS")){
                        JSONObject jsonObject = jso.getJSONObject("empl");
                        id = jsonObject.optString("id");
                        date = jsonObject.optString("regdate","0");
                    }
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
            if (con != null)
                con.disconnect();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Constant-first equals tolerates a null result left by a failed request.
            if("SUCCESS".equals(result)){
                Intent intent = new Intent(FindIdPasswordActivity.this, FindIDActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("date", date);
                startActivity(intent);
                // Finishing this form means backing out of the result screen does not return here.
                finish();
            }else if("NOT_REGISTERED".equals(result)){
                Toast.makeText(FindIdPasswordActivity.this,"회원정보가 없습니다.",Toast.LENGTH_SHORT).show();
            }else if("FAIL".equals(result)){
                Toast.makeText(FindIdPasswordActivity.this,"인증번호를 다시 확인해주세요.",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the same request pattern as POST_Id, adding the id as a fourth URL parameter. Only the
     * result field is read, and success simply makes tv_send_ment visible, with the colour span
     * set in init.
     */
    private class POST_Pw extends AsyncTask<String, Void, String> {
        private final String phone_num, certtext, type,id;
        String result;

        public POST_Pw(String phone_num, String certtext, String type,String id) {
            this.phone_num = phone_num;
            this.certtext = certtext;
            this.type = type;
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/findpwd?hpno="+URLEncoder.encode(phone_num, "UTF-8")
                        +"&certtext="+URLEncoder.encode(certtext, "UTF-8")+"&certtype="+URLEncoder.encode(type, "UTF-8")
                        +"&id="+URLEncoder.encode(id, "UTF-8"));
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("GD-Auth-Token",CValue.BASE_TOKEN);

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = in.readLine()) != null)
                    sb.append(line);
                in.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(sb));
                    result = jso.optString("result");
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
            if (con != null)
                con.disconnect();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On success the screen stays open and only the confirmation text appears. The
            // not-registered and wrong-code results toast exactly as in POST_Id.
            if("SUCCESS".equals(result)){
                tv_send_ment.setVisibility(View.VISIBLE);
            }else if("NOT_REGISTERED".equals(result)){
                Toast.makeText(FindIdPasswordActivity.this,"회원정보가 없습니다.",Toast.LENGTH_SHORT).show();
            }else if("FAIL".equals(result)){
                Toast.makeText(FindIdPasswordActivity.this,"인증번호를 다시 확인해주세요.",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
