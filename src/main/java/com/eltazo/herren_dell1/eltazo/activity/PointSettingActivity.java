/*
 * Loads a shop's point settings from the server, lets the user edit eight amount fields and three
 * Y/N toggles, and saves them back. onCreate wires the views in init, then starts Get_Point, which
 * GETs v1/shop/point/set and fills the fields and toggles in onPostExecute. The activity fields
 * state, nomembership, nodiscount and nopoint are shared by onClick and both tasks, so whichever
 * writes last decides what the next save sends. Tapping iv_point flips state between its two
 * literal values and enables or disables all eight amount fields; tv_ok starts Post_Point, which
 * sends everything and closes the screen on a 2xx reply.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PointSettingActivity extends Activity implements View.OnClickListener{
    private ImageView iv_point;
    /**
     * The mbs fields map to the JSON and query keys mbspcash and mbspcard; the other six use their
     * own suffix as the key.
     */
    private EditText et_coprcash, et_coprcard , et_prodcash, et_prodcard , et_mbscash, et_mbscard , et_tickcash, et_tickcard;
    private RelativeLayout ll_back;
    private ImageButton btn_nomembership,btn_nodiscount , btn_nopoint;
    private TextView tv_ok;

    /**
     * Toggle values are "Y", "N" or null until loaded or tapped; Post_Point sends null as "N".
     */
    private String nomembership;
    private String nodiscount;
    private String nopoint;
    /**
     * Starts at "삭제", the value that shows the switch off; Get_Point overwrites it with the
     * server's state and Post_Point sends it unchanged.
     */
    private String state  = "삭제";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_setting);

        init();
        // init must run first because the task's onPostExecute writes to the views it looks up.
        new Get_Point().execute();
    }
    private void init(){
        iv_point = findViewById(R.id.iv_point);
        et_coprcash = findViewById(R.id.et_coprcash);
        et_coprcard = findViewById(R.id.et_coprcard);
        et_prodcash= findViewById(R.id.et_prodcash);
        et_prodcard = findViewById(R.id.et_prodcard);
        et_mbscash = findViewById(R.id.et_mbscash);
        et_mbscard = findViewById(R.id.et_mbscard);
        et_tickcash = findViewById(R.id.et_tickcash);
        et_tickcard = findViewById(R.id.et_tickcard);
        btn_nodiscount = findViewById(R.id.btn_nodiscount);
        btn_nopoint = findViewById(R.id.btn_nopoint);
        btn_nomembership = findViewById(R.id.btn_nomembership);
        tv_ok = findViewById(R.id.tv_ok);
        ll_back = findViewById(R.id.ll_back);

        btn_nodiscount.setOnClickListener(this);
        btn_nopoint.setOnClickListener(this);
        btn_nomembership.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        iv_point.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_point:
                // The view's selected flag, not state, decides the direction, so each tap inverts
                // whatever the last load or tap set.
                if (iv_point.isSelected()){
                    state = "삭제";
                    iv_point.setBackgroundResource(R.drawable.btn_onoff_off);
                    iv_point.setSelected(false);
                    et_prodcard.setEnabled(false);
                    et_prodcash.setEnabled(false);
                    et_coprcard.setEnabled(false);
                    et_coprcash.setEnabled(false);
                    et_mbscard.setEnabled(false);
                    et_mbscash.setEnabled(false);
                    et_tickcard.setEnabled(false);
                    et_tickcash.setEnabled(false);
                } else {
                    state = "등록";
                    iv_point.setBackgroundResource(R.drawable.btn_onoff_on);
                    iv_point.setSelected(true);
                    et_prodcard.setEnabled(true);
                    et_prodcash.setEnabled(true);
                    et_coprcard.setEnabled(true);
                    et_coprcash.setEnabled(true);
                    et_mbscard.setEnabled(true);
                    et_mbscash.setEnabled(true);
                    et_tickcard.setEnabled(true);
                    et_tickcash.setEnabled(true);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            // Each toggle keeps its selected flag and its "Y"/"N" field in step; the first tap on
            // an unselected button yields "Y".
            case R.id.btn_nodiscount:
                if (btn_nodiscount.isSelected()){
                    btn_nodiscount.setSelected(false);
                    nodiscount = "N";
                } else {
                    btn_nodiscount.setSelected(true);
                    nodiscount = "Y";
                }
                break;
            case R.id.btn_nomembership:
                if (btn_nomembership.isSelected()){
                    btn_nomembership.setSelected(false);
                    nomembership = "N";
                } else {
                    btn_nomembership.setSelected(true);
                    nomembership = "Y";
                }
                break;
            case R.id.btn_nopoint:
                if (btn_nopoint.isSelected()){
                    btn_nopoint.setSelected(false);
                    nopoint = "N";
                } else {
                    btn_nopoint.setSelected(true);
                    nopoint = "Y";
                }
                break;
            case R.id.tv_ok:
                // Saves whatever is in the fields now, including disabled ones, since their text
                // is still read.
                new Post_Point().execute();
                break;
        }
    }


    /**
     * Reads the saved settings; its own eight amount strings stay "0" if the request or the JSON
     * parse fails, so the fields then show 0.
     */
    private class Get_Point extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String coprcash ="0", coprcard = "0", prodcash = "0", prodcard = "0", mbspcash = "0", mbspcard = "0", tickcash = "0", tickcard = "0";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Integer doInBackground(String... urls) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/point/set");
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // getInputStream is called before getResponseCode, so a non-2xx reply throws
                // IOException here and the returned code stays 0.
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String result;
                // Lines are joined without separators, which is enough for a single JSON object.
                while ((result = br.readLine()) != null) {
                    sb.append(result);
                }
                br.close();

                try {
                    // Only the nested "pointSet" object is read; a missing key throws
                    // JSONException and leaves every default in place.
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb)).getJSONObject("pointSet");

                    // optString returns "" for a missing key, never null, so state.equals in
                    // onPostExecute cannot see null from here.
                    nomembership = jsonObject.optString("nomembership");
                    nopoint = jsonObject.optString("nopoint");
                    nodiscount = jsonObject.optString("nodiscount");
                    coprcash = jsonObject.optString("coprcash");
                    coprcard = jsonObject.optString("coprcard");
                    prodcash = jsonObject.optString("prodcash");
                    prodcard= jsonObject.optString("prodcard");
                    mbspcash = jsonObject.optString("mbspcash");
                    mbspcard= jsonObject.optString("mbspcard");
                    tickcash= jsonObject.optString("tickcash");
                    tickcard= jsonObject.optString("tickcard");
                    // Written from the background thread into the activity's field, which onClick
                    // and Post_Point also use.
                    state= jsonObject.optString("state");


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
            // Runs after every outcome, since each exception is caught above and falls through to
            // here.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            et_coprcash.setText(coprcash);
            et_coprcard.setText(coprcard);
            et_mbscard.setText(mbspcard);
            et_mbscash.setText(mbspcash);
            et_prodcard.setText(prodcard);
            et_prodcash.setText(prodcash);
            et_tickcard.setText(tickcard);
            et_tickcash.setText(tickcash);


            // Anything other than exactly "Y", including "" or null, leaves the button unselected.
            btn_nomembership.setSelected("Y".equals(nomembership));
            btn_nodiscount.setSelected("Y".equals(nodiscount));
            btn_nopoint.setSelected("Y".equals(nopoint));

            // Only "등록" turns the switch on and enables the fields; any other value, including "",
            // shows it off and disabled.
            if (state.equals("등록")){
                iv_point.setSelected(true);
                iv_point.setBackgroundResource(R.drawable.btn_onoff_on);
                et_prodcard.setEnabled(true);
                et_prodcash.setEnabled(true);
                et_coprcard.setEnabled(true);
                et_coprcash.setEnabled(true);
                et_mbscard.setEnabled(true);
                et_mbscash.setEnabled(true);
                et_tickcard.setEnabled(true);
                et_tickcash.setEnabled(true);
            } else {
                iv_point.setSelected(false);
                iv_point.setBackgroundResource(R.drawable.btn_onoff_off);
                et_prodcard.setEnabled(false);
                et_prodcash.setEnabled(false);
                et_coprcard.setEnabled(false);
                et_coprcash.setEnabled(false);
                et_mbscard.setEnabled(false);
                et_mbscash.setEnabled(false);
                et_tickcard.setEnabled(false);
                et_tickcash.setEnabled(false);
            }
        }
    }

    /**
     * Sends the current fields and toggles, then shows the server's echoed pointSet and closes the
     * screen on success.
     */
    private class Post_Point extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * These defaults only matter if the reply is 2xx but its JSON cannot be parsed; the fields
         * are then set to "0" just before finish.
         */
        String coprcash ="0", coprcard = "0", prodcash = "0", prodcard = "0", mbspcash = "0", mbspcard = "0", tickcash = "0", tickcard = "0";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Integer doInBackground(String... urls) {
            HttpURLConnection httpURLConnection = null;
            try {
                // Every value goes in the query string of a POST with no body; each passes through
                // enc, so an empty field is sent as an empty value.
                String url = BuildConfig.BASE_ADDRESS + "v1/shop/point/set?coprcash="+enc(et_coprcash.getText().toString())+"&coprcard="+enc(et_coprcard.getText().toString())
                +"&prodcash=" +enc(et_prodcash.getText().toString())+"&prodcard=" +enc(et_prodcard.getText().toString())+"&mbspcash=" +enc(et_mbscash.getText().toString())+"&mbspcard=" +enc(et_mbscard.getText().toString())
                +"&tickcash=" +enc(et_tickcash.getText().toString())+"&tickcard=" +enc(et_tickcard.getText().toString())+"&nodiscount=" +enc(nodiscount == null ? "N" : nodiscount)+"&nopoint=" +enc(nopoint == null ? "N" : nopoint)+"&nomembership=" +enc(nomembership == null ? "N" : nomembership)+"&state=" +enc(state);
                URL httpurl = new URL(url);
                httpURLConnection = (HttpURLConnection) httpurl.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                // If getInputStream throws above, this line is skipped and the task returns 0,
                // which onPostExecute reports as a failure.
                RESPONCE_CODE = httpURLConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String result;
                while ((result = br.readLine()) != null) {
                    sb.append(result);
                }
                br.close();

                try {
                    // Same parsing as Get_Point, so the reply must carry the saved settings under
                    // "pointSet".
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb)).getJSONObject("pointSet");
                    nomembership = jsonObject.optString("nomembership");
                    nopoint = jsonObject.optString("nopoint");
                    nodiscount = jsonObject.optString("nodiscount");
                    coprcash = jsonObject.optString("coprcash");
                    coprcard = jsonObject.optString("coprcard");
                    prodcash = jsonObject.optString("prodcash");
                    prodcard= jsonObject.optString("prodcard");
                    mbspcash = jsonObject.optString("mbspcash");
                    mbspcard= jsonObject.optString("mbspcard");
                    tickcash= jsonObject.optString("tickcash");
                    tickcard= jsonObject.optString("tickcard");
                    state= jsonObject.optString("state");
                    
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
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // Only 200 to 299 counts as saved; for example a 0 from a thrown exception shows the
            // failure toast and keeps the screen open for another try.
            if (s < 200 || s >= 300) {
                Toast.makeText(PointSettingActivity.this, "저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The views are refreshed from the reply before finish, so they briefly reflect the
            // server's values.
            et_coprcash.setText(coprcash);
            et_coprcard.setText(coprcard);
            et_mbscard.setText(mbspcard);
            et_mbscash.setText(mbspcash);
            et_prodcard.setText(prodcard);
            et_prodcash.setText(prodcash);
            et_tickcard.setText(tickcard);
            et_tickcash.setText(tickcash);
            btn_nomembership.setSelected("Y".equals(nomembership));
            btn_nodiscount.setSelected("Y".equals(nodiscount));
            btn_nopoint.setSelected("Y".equals(nopoint));

            if (state.equals("등록")){
                iv_point.setSelected(true);
                iv_point.setBackgroundResource(R.drawable.btn_onoff_on);
                et_prodcard.setEnabled(true);
                et_prodcash.setEnabled(true);
                et_coprcard.setEnabled(true);
                et_coprcash.setEnabled(true);
                et_mbscard.setEnabled(true);
                et_mbscash.setEnabled(true);
                et_tickcard.setEnabled(true);
                et_tickcash.setEnabled(true);
            } else {
                iv_point.setSelected(false);
                iv_point.setBackgroundResource(R.drawable.btn_onoff_off);
                et_prodcard.setEnabled(false);
                et_prodcash.setEnabled(false);
                et_coprcard.setEnabled(false);
                et_coprcash.setEnabled(false);
                et_mbscard.setEnabled(false);
                et_mbscash.setEnabled(false);
                et_tickcard.setEnabled(false);
                et_tickcash.setEnabled(false);
            }
            
            Toast.makeText(PointSettingActivity.this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
            // Closing here means a successful save always ends the screen, unlike a failed one.
            finish();
        }
    }

    /**
     * Turns null into "" and URL-encodes as UTF-8 so user text cannot break the query; for example
     * "1,000" becomes "1%2C000" and a space becomes "+".
     */
    private static String enc(String v) throws UnsupportedEncodingException {
        return URLEncoder.encode(v == null ? "" : v, "UTF-8");
    }
}
