/*
 * Lets a user search shops by name and register one as their workplace, either during signup
 * (intent "type" equal to "login") or from an existing session. Each edit of the search box
 * restarts a 300 ms Timer, then Get_ShopName queries the server and replaces the shared list that
 * backs the ListView. Tapping a row and confirming the dialog stores shop_no, and the confirm
 * button then starts a chain of tasks. In the signup flow that chain is Post_Join, then
 * Post_ShopNo, then Post_Login, then MainActivity; otherwise Post_ShopNo alone returns RESULT_OK.
 * The clickable flag blocks repeated taps until a non-200 response re-enables it, and each server
 * reply can replace the JWT held in Preferences.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.JoinWorkerAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.JoinWorkerModel;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TextWatcher for the search field and as the click listener for both the confirm
 * button and the back area.
 */
public class JoinWorkerActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener {

    private ListView lv_shop;
    private EditText et_shopname;
    private LinearLayout ll_search;
    private TextView tv_search_count;
    private JoinWorkerAdapter join_worker_adapter;
    private RelativeLayout ll_back;
    /**
     * Stays null until a row is confirmed in the dialog, and onClick ignores the confirm button
     * while it is null.
     */
    private String shop_no;
    private TextView tv_ok;
    private LinearLayout linearLayout;
    private SharedPreferences sharedPreferences;

    /**
     * Debounce window in milliseconds for the search box.
     */
    private final long DELAY = 300;
    /**
     * Replaced on every text change, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    /**
     * Shared between the adapter, the row click handler, which indexes it by position, and
     * Get_ShopName, which refills it on the UI thread.
     */
    private ArrayList<JoinWorkerModel> join_worker_models;
    /**
     * Stays empty unless the intent carries "type"; only the value "login" selects the signup
     * chain in onClick and Post_ShopNo.
     */
    private String type = "";

    /**
     * Signup credentials taken from the intent and handed to Post_Join when the confirm button is
     * pressed.
     */
    private String hpNo = "";
    private String password = "";
    private String name = "";
    private String id = "";
    /**
     * Submission guard: cleared when a request chain starts and set again by any task that gets a
     * non-200 result.
     */
    private boolean clickable = true;
    /**
     * Holds "add_shop" when the screen was opened to add a shop; Post_Login then leaves the login
     * screen open.
     */
    private String add_shop ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_worker);

        // Same preferences object that Post_Join writes the id and password into and Post_Login
        // reads them back from.
        sharedPreferences = new SharedPreferences(this);

        init();

        // Intent values are read only when "type" is present, so in the other flow these fields
        // keep their empty defaults.
        if(getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
            hpNo = getIntent().getStringExtra("hpNo");
            password = getIntent().getStringExtra("password");
            name = getIntent().getStringExtra("name");
            id = getIntent().getStringExtra("id");
        }

        if(getIntent().hasExtra("add_shop")){
            add_shop = getIntent().getStringExtra("add_shop");
        }
    }

    /**
     * Binds the views, wires the listeners and attaches an adapter over the initially empty shared
     * list.
     */
    private void init(){
        lv_shop = findViewById(R.id.lv_shop);
        et_shopname = findViewById(R.id.et_shopname);
        ll_search = findViewById(R.id.ll_search);
        tv_search_count = findViewById(R.id.tv_search_count);
        tv_ok = findViewById(R.id.tv_ok);
        linearLayout = findViewById(R.id.linearLayout);
        ll_back = findViewById(R.id.ll_back);
        clickable = true;

        // Created here so the first afterTextChanged call has a Timer to cancel.
        timer = new Timer();
        et_shopname.addTextChangedListener(this);

        join_worker_models = new ArrayList<>();
        join_worker_adapter = new JoinWorkerAdapter(this, join_worker_models);
        lv_shop.setAdapter(join_worker_adapter);

        tv_ok.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        // A tap only opens a confirmation dialog naming the shop; the selection changes only if
        // the user confirms.
        lv_shop.setOnItemClickListener((parent, view, position, id) -> {

            AlertDialogExtendKt.showCustomAlert(this, join_worker_models.get(position).getShop_name() + "을 근무지로 등록하시겠습니까?\n샵주의 허가 후 정식 이용 가능합니다.", "근무지 등록", true,
                    (confirmed, value) -> {

                        if(confirmed){
                            // Clears every row's flag so that exactly one row is marked. For
                            // example, confirming row 2 and then row 5 leaves only row 5 marked.
                            for( int i = 0; i < join_worker_models.size(); i++){
                                join_worker_models.get(i).setClick(false);
                            }
                            join_worker_models.get(position).setClick(true);
                            join_worker_adapter.notifyDataSetChanged();
                            // Recording the shop number is what lets the confirm button proceed in
                            // onClick.
                            shop_no = join_worker_models.get(position).getShopno();
                            // Switches the confirm button's background to show that it can now be
                            // used.
                            tv_ok.setBackgroundResource(R.drawable.gradient_go_light);
                        }

                        // The dialog callback is a Kotlin function type returning Unit, so the
                        // Java lambda has to return null.
                        return null;
                    });
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Drops any search still pending from the previous keystroke. Typing "abc" with less than
        // 300 ms between keys leaves only one search, run 300 ms after the "c".
        timer.cancel();

        // Debounce: search only after typing has paused
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An emptied box starts no search, so the list keeps showing the previous results.
                if(!"".equals(s.toString())) {
                    // The task reads the text field itself when it runs instead of receiving the
                    // text as a parameter.
                    new Get_ShopName().execute();
                }
            }
        }, DELAY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                // Taps before a shop is confirmed do nothing.
                if(shop_no != null) {
                    if(!clickable) {
                        return;
                    }

                    // Cleared before any request starts, so extra taps are ignored while the chain
                    // runs; the analytics event is logged once per accepted tap.
                    clickable = false;
                    sendFirebaseEvent();

                    // The signup flow creates the account before attaching the shop, because
                    // Post_Join stores the JWT that Post_ShopNo then sends.
                    if(type.equals("login")){
                        new Post_Join(hpNo, password, name, id).execute();
                    } else {
                        new Post_ShopNo().execute();
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Sets the analytics user id to the stored UUID and logs a signup event. It runs before any
     * server result is known.
     */
    private void sendFirebaseEvent() {
        SharedPreferences sp = new SharedPreferences(getBaseContext());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getBaseContext());
        firebaseAnalytics.setUserId(sp.getUUID());

        firebaseAnalytics.logEvent("employee_sign_up", null);
    }

    /**
     * Hides the keyboard and clears focus on every touch-down and touch-up anywhere on the screen.
     * The event is still passed on afterwards, so views keep receiving their touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
       if(ev.getAction() == MotionEvent.ACTION_DOWN) {
           InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

           if(imm != null) {
               imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
               linearLayout.clearFocus();
           }
       }

       if(ev.getAction() == MotionEvent.ACTION_UP){
           InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

           if(imm != null) {
               imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
               linearLayout.clearFocus();
           }
       }

       return super.dispatchTouchEvent(ev);
    }

    /**
     * Looks up shops whose name matches the current search text and shows them in the list.
     */
    private class Get_ShopName extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 when the request fails before the status is read.
         */
        int RESPONCE_CODE;
        /**
         * Filled on the background thread and copied into the shared list only in onPostExecute,
         * which runs on the UI thread.
         */
        private final ArrayList<JoinWorkerModel> results = new ArrayList<>();
        private String name;
        private String recommend_id;
        private String phone_num;
        private String password;
        private String id;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

            // The text is read again here, so the query uses whatever is in the box when the task
            // runs.
            if(!et_shopname.getText().toString().matches(""))
            {
                try {

                    // The name is URL-encoded as a path segment. For example, "a b" becomes "a+b".
                    String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/name/" + URLEncoder.encode(et_shopname.getText().toString(), "UTF-8");
                    Logger.w("my_url ",my_url);

                    URL url = new URL(my_url);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    // This lookup sends the fixed base token rather than the user's JWT.
                    urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);

                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    RESPONCE_CODE = urlConnection.getResponseCode();

                    StringBuffer sb = new StringBuffer();
                    String output;
                    while ((output = br.readLine()) != null) {
                        sb.append(output);
                    }
                    br.close();

                    try {

                        // Expects an object with a "list" array. Each element becomes a model with
                        // its selection flag off; missing fields become empty strings, and a
                        // missing shopno becomes "0".
                        JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            String addr = jsonobject.optString("addr");
                            jsonobject.optString("addrdetail");
                            jsonobject.optString("contact","0");
                            String logo_url = jsonobject.optString("logourl");
                            String shop_name = jsonobject.optString("name");
                            String owner_name = jsonobject.optString("ownername");
                            String shopno = jsonobject.optString("shopno","0");

                            JoinWorkerModel joinWorkerModel = new JoinWorkerModel(logo_url, shop_name, addr, owner_name, false, shopno);
                            results.add(joinWorkerModel);
                        }
                    } catch (JSONException e) {
                        // Rows parsed before a malformed element stay in results and are still
                        // shown.
                        e.printStackTrace();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null)
                urlConnection.disconnect();


            // The status code is returned, but onPostExecute shows whatever results were collected
            // without checking it.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Replaces the list contents, so a failed search shows zero results rather than the
            // previous ones.
            join_worker_models.clear();
            join_worker_models.addAll(results);
            // A new adapter wraps the same list; the row click handler then updates this adapter
            // through the field.
            join_worker_adapter = new JoinWorkerAdapter(JoinWorkerActivity.this, join_worker_models);
            // The count line is shown in both branches. For example, 3 shops found shows a count
            // of 3, and none found shows a count of 0.
            if(join_worker_models.size() > 0){
                ll_search.setVisibility(View.VISIBLE);
                tv_search_count.setText("검색결과 : " + join_worker_models.size() + "건");
            }
            else if(join_worker_models.size() == 0){
                ll_search.setVisibility(View.VISIBLE);
                tv_search_count.setText("검색결과 : 0건");
            }

            lv_shop.setAdapter(join_worker_adapter);
            join_worker_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches the selected shop_no to the current user, using the JWT stored in Preferences for
     * authentication.
     */
    private class Post_ShopNo extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private String name;
        private String recommend_id;
        private String phone_num;
        private String password;
        private String id;
        private String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

                try {

                    // The shop number goes in as an unencoded query value.
                    String my_url = BuildConfig.BASE_ADDRESS + "v1/user/shopno?shopno=" + shop_no;
                    Logger.w("my_url ",my_url);

                    URL url = new URL(my_url);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    RESPONCE_CODE = urlConnection.getResponseCode();

                    StringBuffer sb = new StringBuffer();
                    String output;
                    while ((output = br.readLine()) != null) {
                        sb.append(output);
                    }
                    br.close();

                    try {

                        JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                        // A returned token replaces the stored JWT only when it is non-empty, so a
                        // reply without one keeps the existing token.
                        result = jsonObject.optString("result");
                        String token = jsonObject.optString("token", "");
                        if(!token.equals("")) {
                            Preferences.setJwt(token);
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

            if (urlConnection != null)
                urlConnection.disconnect();


            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);

            // Reads the status from the field, which holds the same value doInBackground returned.
            if (RESPONCE_CODE == 200) {
                // This server result means the shop is already registered: a toast is shown and
                // the screen closes without setting RESULT_OK.
                if(result.equals("ALEADY_EXIST"))
                {
                    Toast.makeText(getApplicationContext(), "이미 등록된 샵입니다", Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {

                    // The signup flow goes on to sign in; the other flow hands RESULT_OK back to
                    // the calling screen.
                    if(type.equals("login")){
                       new Post_Login().execute();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

            } else {
                // Any non-200 status, including 0 after an I/O failure, re-enables the confirm
                // button for another attempt.
                clickable = true;
            }
        }
    }

    /**
     * Creates the account from the intent credentials at the signup endpoint named by type.
     * onClick starts this task only when type is "login".
     */
    private class Post_Join extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private final String hpno;
        private final String password;
        private final String name;
        private final String id;

        public Post_Join(String hpno, String password, String name, String id) {
            this.hpno = hpno;
            this.password = password;
            this.name = name;
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

            try {

                // All four values must be non-null, since URLEncoder.encode throws
                // NullPointerException on null.
                String encodeName = URLEncoder.encode(name, "UTF-8");

                String my_url = BuildConfig.BASE_ADDRESS + "v1/signup/" + type + "?hpno=" + URLEncoder.encode(hpno, "UTF-8") + "&pwd=" + URLEncoder.encode(password, "UTF-8") + "&name=" + encodeName + "&id=" + URLEncoder.encode(id, "UTF-8");
                // Logs the URL with the encoded password parameter replaced by "***".
                Logger.w("my_url ",my_url.replace("&pwd=" + URLEncoder.encode(password, "UTF-8"), "&pwd=***"));

                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String output;
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                br.close();

                Logger.e("회원가입 결과 : " + sb.toString());

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // The token is stored even when it is absent, in which case optString yields
                    // an empty string.
                    String token = jsonObject.optString("token");

                   Preferences.setJwt(token);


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
            if (urlConnection != null)
                urlConnection.disconnect();


            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // On success, the id and password are saved so that Post_Login can read them back, and
            // the shop is attached next.
            if (result == 200) {

                sharedPreferences.setId(id);
                sharedPreferences.setPw(password);

                new Post_ShopNo().execute();
            } else {
                clickable = true;
            }
        }
    }

    /**
     * Signs in with the saved credentials, stores the user and shop details, and opens
     * MainActivity.
     */
    private class Post_Login extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        String duedate = "";
        String login_state;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

            try {

                // The id and password come from the preferences written by Post_Join, kind is
                // fixed to ANDROID, and the FCM token is appended unencoded.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signin" + "?id=" + URLEncoder.encode(sharedPreferences.getId(), "UTF-8") + "&pwd=" + URLEncoder.encode(sharedPreferences.getPw(), "UTF-8") + "&kind=" + "ANDROID" + "&fcm=" + sharedPreferences.getFCMToken();
                URL url = new URL(my_url);

                // Masks the encoded password in the log the same way as Post_Join.
                Logger.e("로그인 url 44: " + my_url.replace("&pwd=" + URLEncoder.encode(sharedPreferences.getPw(), "UTF-8"), "&pwd=***"));

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);

                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String output;
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                br.close();
                Logger.e("로그인 : " + sb.toString());

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    login_state = jsonObject.optString("state");
                    String category = jsonObject.optString("category");
                    sharedPreferences.setCategory(category);

                    // The "user" field is parsed as a nested JSON string holding the token, role
                    // and employee number. If it is missing, new JSONObject("") throws and the
                    // task reports failure.
                    String staff_temp = jsonObject.optString("user");
                    JSONObject staff_jsonObject_temp = new JSONObject(staff_temp);
                    String staff_token =(staff_jsonObject_temp.optString("token"));
                    sharedPreferences.setRoll(staff_jsonObject_temp.optString("activeKind"));
                    sharedPreferences.setEmpNo(staff_jsonObject_temp.optString("empno", "0"));
                    // The JWT from the signin reply replaces the one stored during signup.
                    Preferences.setJwt(staff_token);

                    // Shop name and due date are read only for SUCCESS and the two overdue states;
                    // any other state leaves the stored shop name unchanged.
                    if("SUCCESS".equals(login_state)){
                        String shop_temp = jsonObject.optString("shop");
                        JSONObject shop_jsonObject_temp = new JSONObject(shop_temp);
                        sharedPreferences.setShopName(shop_jsonObject_temp.optString("name"));
                        duedate = shop_jsonObject_temp.optString("duedate");
                    } else if("OVER_DUE_UNDER_7".equals(login_state) || "OVER_DUE".equals(login_state)) {
                        String shop_temp = jsonObject.optString("shop");
                        JSONObject shop_jsonObject_temp = new JSONObject(shop_temp);
                        sharedPreferences.setShopName(shop_jsonObject_temp.optString("name"));
                        duedate = shop_jsonObject_temp.optString("duedate");
                    }
                } catch (JSONException e) {
                    // A parse failure forces the code to 0, so onPostExecute treats an HTTP 200
                    // with a bad body as a failure.
                    RESPONCE_CODE = 0;
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null)
                urlConnection.disconnect();


            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            if (result == 200) {

                // Outside the add-shop flow, the login screen is closed through its static
                // reference, so pressing back from MainActivity does not return to it.
                if(!add_shop.equals("add_shop")){
                    if(LoginActivity.login_activity != null){
                        LoginActivity.login_activity.finish();
                    }
                }

                // MainActivity is started before this screen finishes, so the app never shows an
                // empty back stack.
                startActivity(new Intent(JoinWorkerActivity.this, MainActivity.class));
                finish();
            } else {
                clickable = true;
            }
        }
    }
}
