/*
 * Drives the sign-in screen: it wires the input fields and links, and signs in either when the
 * user taps login or automatically at start when stored credentials and a logged-in flag exist.
 * Each sign-in runs as a background task that POSTs the credentials to the signin endpoint, parses
 * the JSON reply and writes category, role, employee number, JWT and shop details into
 * preferences. Both tasks then call setNextForChatToken, which requests a chat token with the
 * saved JWT over Retrofit and, once a response arrives, calls setNext to route by response code
 * and state. The shared isClick flag blocks a second manual sign-in while one runs; the automatic
 * path also disables the links, shows an animation and may open a store page from a deep link.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.PermissionExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit;
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseDataChat;
import com.eltazo.herren_dell1.eltazo.repository.users.UsersAPI;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.OnSingleClickListener;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {
    private SharedPreferences sharedPreferences;
    private EditText et_id, et_password;
    private TextView tv_login;
    private LinearLayout ll_join, ll_id_find, ll_password_find;
    /**
     * Its window token is what dispatchTouchEvent passes to hide the soft keyboard.
     */
    private LinearLayout linearLayout;//어플 최상단 레이아웃
    private LinearLayout ll_delete1, ll_delete2;
    private LottieAnimationView animationView;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static LoginActivity login_activity;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The callback ignores isGranted and simply reruns doLogin, so automatic sign-in is
        // retried whenever the extension handler invokes it.
        PermissionExtendKt.onRequestPermissionsResultFromJava(this, requestCode, permissions, grantResults, isGranted -> {
            doLogin();
        });
    }
    /**
     * Window in milliseconds used by onBackPressed.
     */
    private final long FINISH_INTERVAL_TIME = 2000;//뒤로가기 버튼을 연속으로 두번 눌렀을때 종료
    /**
     * True while no sign-in task is running; both tasks set it false in onPreExecute and back to
     * true in onPostExecute.
     */
    private boolean isClick = true;
    /**
     * Starts at 0, so the first back press always yields an interval far above 2000 ms and only
     * shows the toast.
     */
    private long backPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the default bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        setContentView(R.layout.activity_login);

        // Order matters: preferences and views must exist before doLogin, which reads stored
        // credentials and writes into the fields and links.
        login_activity = this;
        sharedPreferences = new SharedPreferences(this);
        init();
        doLogin();
    }

    @Override
    protected void onDestroy() {
        if (login_activity == this) {
            login_activity = null;
        }
        super.onDestroy();
    }

    private void init() {
        et_id = findViewById(R.id.et_id);
        et_password = findViewById(R.id.et_password);
        tv_login = findViewById(R.id.tv_login);
        ll_join = findViewById(R.id.ll_join);
        ll_id_find = findViewById(R.id.ll_id_find);
        ll_password_find = findViewById(R.id.ll_password_find);
        linearLayout = findViewById(R.id.linearLayout);
        ll_delete1 = findViewById(R.id.ll_delete1);
        ll_delete2 = findViewById(R.id.ll_delete2);
        animationView = findViewById(R.id.animationView);

        // The two clear buttons empty their field; the text watchers below then hide the button
        // because the text became empty.
        ll_delete1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                et_id.setText("");
            }
        });
        ll_delete2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                et_password.setText("");
            }
        });
        ll_join.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(LoginActivity.this, JoinMainActivity.class));
            }
        });
        ll_id_find.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent1 = new Intent(LoginActivity.this, FindIdPasswordActivity.class);
                intent1.putExtra("type","id");
                startActivity(intent1);
            }
        });
        ll_password_find.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent2 = new Intent(LoginActivity.this, FindIdPasswordActivity.class);
                intent2.putExtra("type","password");
                startActivity(intent2);
            }
        });

        tv_login.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Starts a manual sign-in only when no task is running; otherwise a toast says a
                // login is already in progress.
                if (isClick) {
                    new Post_Login().execute();
                } else {
                    Toast.makeText(LoginActivity.this, "로그인 처리중입니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // On focus the clear button appears only if the field already has text; losing focus
        // always hides it.
        et_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(!"".equals(et_id.getText().toString())) {
                        ll_delete1.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_delete1.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(!"".equals(et_password.getText().toString()))
                        ll_delete2.setVisibility(View.VISIBLE);
                } else {
                    ll_delete2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Typing toggles the clear button by content alone, independent of focus: empty hides it,
        // any text shows it.
        et_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString()))
                    ll_delete1.setVisibility(View.INVISIBLE);
                else
                    ll_delete1.setVisibility(View.VISIBLE);
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString()))
                    ll_delete2.setVisibility(View.INVISIBLE);
                else
                    ll_delete2.setVisibility(View.VISIBLE);
            }
        });

        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field goes through the same click
                // path as the login button, including the isClick guard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tv_login.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    private void doLogin() {
        // Automatic sign-in needs a non-empty stored id, a non-empty stored password and the
        // logged-in flag, which setNext sets after a successful route to MainActivity.
        if (!"".equals(sharedPreferences.getId()) && !"".equals(sharedPreferences.getPw()) && sharedPreferences.hasLoggedIn()) {
            et_id.setText(sharedPreferences.getId());
            et_password.setText(sharedPreferences.getPw());
            // setText above fires the text watchers and makes the clear buttons visible, so they
            // are hidden again here.
            ll_delete1.setVisibility(View.INVISIBLE);
            ll_delete2.setVisibility(View.INVISIBLE);

            new Post_Login2().execute();
        } else {
            // Otherwise the controls are enabled, undoing the disabling that Post_Login2 performs
            // while it runs.
            tv_login.setEnabled(true);
            ll_join.setEnabled(true);
            ll_id_find.setEnabled(true);
            ll_password_find.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: first press at t=10000 with backPressedTime 0 gives 10000, over the window, so
        // the time is stored and a toast shown; a second press at t=11500 gives 1500, inside the
        // window, so finishAffinity closes this task's activities.
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;

        // The lower bound rejects a negative interval, which would occur if the clock moved
        // backwards.
        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            finishAffinity();
        } else {
            backPressedTime = tempTime;
            Toast.makeText(this, "뒤로버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) { // 키보드 사용시 다른 곳 터치시 키보드 자동 내림
        // Any touch anywhere hides the keyboard on both down and up, then the event is dispatched
        // normally so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns an empty string when the package lookup throws.
     */
    public String appVersion() { // 어플리케이션 버전을 반환합니다.
        String appVersion = "";
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            appVersion = pi.versionName;
        } catch (Exception e) {
        }
        return appVersion;
    }

    /**
     * Manual sign-in using whatever is typed into the fields.
     */
    private class Post_Login extends AsyncTask<String, Void, Integer> {
        String input_id = "";
        String input_pw = "";
        //로그인
        int RESPONCE_CODE;
        String login_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fields are read here on the UI thread, before the background work, since views must
            // not be touched from doInBackground.
            input_id = et_id.getText().toString();
            input_pw = et_password.getText().toString();
            isClick = false;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection httpURLConnection = null;
            BufferedReader bufferedReader;

            try {
                // id and pwd are URL-encoded as UTF-8, so for example an id "a b&c" is sent as
                // "a+b%26c" and cannot split the query.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signin?id=" + URLEncoder.encode(input_id, "UTF-8") + "&pwd=" + URLEncoder.encode(input_pw, "UTF-8") + "&kind=ANDROID"
                        + "&fcm=" + sharedPreferences.getFCMToken();

                URL url = new URL(my_url);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST"); //URL 요청에 대한 메소드 설정 : POST.
                httpURLConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);
                httpURLConnection.setRequestProperty("APP_VERSION", appVersion());
                httpURLConnection.setRequestProperty("DEVICE_MODEL", android.os.Build.MODEL);
                httpURLConnection.setRequestProperty("OS_VERSION", String.valueOf(android.os.Build.VERSION.SDK_INT));

                // HttpURLConnection throws IOException from getInputStream for error statuses such
                // as 401, so the code is never read and RESPONCE_CODE stays 0, which setNext
                // treats as bad credentials.
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode(); // 응답 코드 읽기
                StringBuffer stringBuffer = new StringBuffer();
                // Lines are appended without separators, which is enough for parsing a JSON body.
                while (true) {
                    String data = bufferedReader.readLine();
                    if (data == null) {
                        break;
                    }
                    stringBuffer.append(data);
                }
                bufferedReader.close();
                Logger.d("로그인3-1 : ");
                try {
                    // "user" arrives as a nested object and is re-parsed from its string form; if
                    // it is absent, optString gives an empty string, the parse throws
                    // JSONException and every later write, including saving id and password, is
                    // skipped, while login_state keeps its value.
                    JSONObject result = new JSONObject(String.valueOf(stringBuffer));
                    login_state = result.optString("state");
                    sharedPreferences.setCategory(result.optString("category"));
                    String user = result.optString("user");
                    JSONObject userJson = new JSONObject(user);
                    String token = userJson.optString("token");
                    Logger.d("로그인4-1 : ");
                    sharedPreferences.setRoll(userJson.optString("activeKind"));
                    // Falls back to "0" when the reply has no employee number.
                    sharedPreferences.setEmpNo(userJson.optString("empno", "0"));
                    Preferences.setJwt(token);

                    // Shop details are read only for these two states; chat for the shop is
                    // enabled only when b2cMappingYn is exactly "Y".
                    if (login_state.equals("SUCCESS") || login_state.equals("OVER_DUE_UNDER_7")) {
                        String shop = result.optString("shop");
                        JSONObject shopJson = new JSONObject(shop);
                        sharedPreferences.setShopName(shopJson.optString("name"));

                        String b2cMappingYN = shopJson.optString("b2cMappingYn");
                        Preferences.setShopChatAble(b2cMappingYN != null && b2cMappingYN.equals("Y"));
                    }

                    // Reached for any state whose reply parsed this far, including NOT_REGISTERED
                    // and unknown states, so the typed credentials are stored even when routing
                    // later refuses entry.
                    sharedPreferences.setId(input_id);
                    sharedPreferences.setPw(input_pw);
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
            // Runs on every path, whether the request succeeded or threw.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // 0 when an exception occurred before the response code was read.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responce_code) {
            super.onPostExecute(responce_code);


            // isClick is reset right after this call returns, before the chat-token response
            // arrives, so another tap is accepted during that wait.
            setNextForChatToken(login_state, responce_code);


            isClick = true;
        }
    }

    /**
     * Automatic sign-in at launch; unlike Post_Login it shows an animation, disables the links,
     * sends the stored credentials and handles a deep link afterwards.
     */
    private class Post_Login2 extends AsyncTask<String, Void, Integer> {
        String input_id = "";
        String input_pw = "";
        //로그인
        int RESPONCE_CODE;
        String login_state = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            isClick = false;
            tv_login.setEnabled(false);
            ll_join.setEnabled(false);
            ll_id_find.setEnabled(false);
            ll_password_find.setEnabled(false);
            // These hold the values doLogin just copied from preferences and are written back
            // after a successful parse.
            input_id = et_id.getText().toString();
            input_pw = et_password.getText().toString();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection httpURLConnection = null;
            BufferedReader bufferedReader;

            try {
                // Credentials come straight from preferences, the same values doLogin placed into
                // the fields.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signin?id=" + URLEncoder.encode(sharedPreferences.getId(), "UTF-8") + "&pwd=" + URLEncoder.encode(sharedPreferences.getPw(), "UTF-8") + "&kind=ANDROID"
                        + "&fcm=" + sharedPreferences.getFCMToken();

                URL url = new URL(my_url);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST"); //URL 요청에 대한 메소드 설정 : POST.
                httpURLConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);
                httpURLConnection.setRequestProperty("APP_VERSION", appVersion());
                httpURLConnection.setRequestProperty("DEVICE_MODEL", android.os.Build.MODEL);
                httpURLConnection.setRequestProperty("OS_VERSION", String.valueOf(android.os.Build.VERSION.SDK_INT));

                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode(); // 응답 코드 읽기
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String data = bufferedReader.readLine();
                    if (data == null) {
                        break;
                    }
                    stringBuffer.append(data);
                }
                bufferedReader.close();
                Logger.d("로그인3-2 : ");
                try {
                    JSONObject result = new JSONObject(String.valueOf(stringBuffer));
                    login_state = result.optString("state");
                    sharedPreferences.setCategory(result.optString("category"));
                    String user = result.optString("user");
                    JSONObject userJson = new JSONObject(user);
                    String token = userJson.optString("token");
                    Logger.d("로그인4-2 : ");
                    sharedPreferences.setRoll(userJson.optString("activeKind"));
                    sharedPreferences.setEmpNo(userJson.optString("empno", "0"));
                    Preferences.setJwt(token);

                    // Shop details are read only for these two states; chat for the shop is
                    // enabled only when b2cMappingYn is exactly "Y".
                    if (login_state.equals("SUCCESS") || login_state.equals("OVER_DUE_UNDER_7")) {
                        String shop = result.optString("shop");
                        JSONObject shopJson = new JSONObject(shop);
                        sharedPreferences.setShopName(shopJson.optString("name"));

                        String b2cMappingYN = shopJson.optString("b2cMappingYn");
                        Preferences.setShopChatAble(b2cMappingYN != null && b2cMappingYN.equals("Y"));
                    }
                    sharedPreferences.setId(input_id);
                    sharedPreferences.setPw(input_pw);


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
        protected void onPostExecute(Integer responce_code) {
            super.onPostExecute(responce_code);
            // Controls are re-enabled and the animation removed before any deep-link handling or
            // routing.
            tv_login.setEnabled(true);
            ll_join.setEnabled(true);
            ll_id_find.setEnabled(true);
            ll_password_find.setEnabled(true);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);

            // Only when the activity was launched by an ACTION_VIEW link whose data contains
            // "page=store" is a store URL fetched, in parallel with the normal routing below.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Logger.d("action: " + getIntent().getAction());
                Logger.d("data: " + getIntent().getDataString());
                String data = getIntent().getDataString();
                if (data.contains("page=store")) {
                    // caId is checked first, so a link carrying both keys uses caId.
                    if (data.contains("caId")) {//caId가 있을 시
                        // Skips the 5 characters of "caId=" and stops at the next "&"; for
                        // "...page=store&caId=12&x=1" the result is "12".
                        String result = data.substring(data.indexOf("caId") + 5).split("&")[0];
                        Logger.d("result: " + result);
                        new Post_Url(result, "caId").execute();
                    } else if (data.contains("ev_id")) {//ev_id가 있을 시
                        // Skips the 6 characters of "ev_id=" and takes everything to the end
                        // without splitting on "&"; for "...page=store&ev_id=7" the result is "7".
                        String result = data.substring(data.indexOf("ev_id") + 6);
                        Logger.d("result: " + result);
                        new Post_Url(result, "ev_id").execute();
                    } else {
                        // Empty id and type make Post_Url call the endpoint with no query.
                        new Post_Url("", "").execute();
                    }
                }
            }

            // Routing happens whether or not a deep link was handled.
            setNextForChatToken(login_state, responce_code);

            isClick = true;
        }
    }

    /**
     * Runs after either sign-in task and reuses the JWT that task stored; setNext is deferred
     * until this request completes.
     */
    private void setNextForChatToken(String login_state, int responce_code) {

        UsersAPI usersAPI = NetRetrofit.getRetrofit().create(UsersAPI.class);
        usersAPI.getChatAuth(Preferences.getJwt()).enqueue(new Callback<ResponseDataChat>() {
            @Override
            public void onResponse(Call<ResponseDataChat> call, Response<ResponseDataChat> response) {
                if (response.isSuccessful()) {
                    final ResponseDataChat res = response.body();
                    // The chat token is replaced only when the reply carries a non-empty one;
                    // otherwise the previous value stays.
                    if (!TextUtils.isEmpty(res.getToken())) {
                        Preferences.setJwtChat(res.getToken());
                    }
                }
                // Routing proceeds on any HTTP response, even an unsuccessful one, using the
                // sign-in result rather than this request's status.
                setNext(login_state, responce_code);
            }

            @Override
            public void onFailure(Call<ResponseDataChat> call, Throwable t) {
                // On a network failure only this toast appears; setNext is not called, so the user
                // stays on this screen.
                Toast.makeText(LoginActivity.this, "인터넷 연결이 불안정합니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setNext(String login_state, int responce_code) {
        // Anything but 200, including 0 from a request that threw, is reported as a wrong id or
        // password.
        if (responce_code == 200) { // RESPONCE_CODE
            if (login_state.equals("NOT_REGISTERED")) {
                // A NOT_REGISTERED account whose stored role equals "직원" goes to
                // ShopRegisterInfoActivity with the state extra; any other role goes to
                // JoinOwnerActivity2; this activity stays open behind either.
                if (sharedPreferences.getRoll().equals("직원")) {
                    Intent intent = new Intent(LoginActivity.this, ShopRegisterInfoActivity.class);
                    intent.putExtra("state", "NOT_REGISTERED");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(LoginActivity.this, JoinOwnerActivity2.class));
                }
            } else if (login_state.equals("SUCCESS")) {
                // SUCCESS, OVER_DUE_UNDER_7 and OVER_DUE all set the logged-in flag, open
                // MainActivity and finish this screen, so the next launch signs in automatically
                // through doLogin.
                sharedPreferences.setHasLoggedIn(true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else if (login_state.equals("OVER_DUE_UNDER_7")) {
                sharedPreferences.setHasLoggedIn(true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else if (login_state.equals("OVER_DUE")) {
                sharedPreferences.setHasLoggedIn(true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                // Any other state under a 200 code shows the contact-support message.
                Toast.makeText(LoginActivity.this, "로그인에 실패하였습니다. 고객센터로 문의주세요.", Toast.LENGTH_SHORT).show();
            }
        } else {//RESPONCE_CODE
            Toast.makeText(LoginActivity.this, "아이디 또는 비밀번호를 확인해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for a store page address and opens it with ACTION_VIEW; unlike sign-in, it
     * authenticates with the JWT saved by the sign-in task.
     */
    private class Post_Url extends AsyncTask<String, Void, String> {
        String id = "";
        String my_url;
        String shoppingmall_url;
        String type;

        public Post_Url(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                // caId is URL-encoded while evId is appended as given; any other type calls the
                // endpoint with no query.
                if ("caId".equals(type))
                    my_url = BuildConfig.BASE_ADDRESS + "v1/api/shoppingmall?caId=" + URLEncoder.encode(id, "UTF-8");
                else if ("ev_id".equals(type))
                    my_url = BuildConfig.BASE_ADDRESS + "v1/api/shoppingmall?evId=" + id;
                else
                    my_url = BuildConfig.BASE_ADDRESS + "v1/api/shoppingmall";

                Logger.d("my_url: " + my_url);
                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST"); //URL 요청에 대한 메소드 설정 : POST.
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String data = bufferedReader.readLine();
                    if (data == null) {
                        break;
                    }
                    stringBuffer.append(data);
                }
                bufferedReader.close();
                try {
                    JSONObject result = new JSONObject(String.valueOf(stringBuffer));
                    // Only the "url" field is used; a reply without it leaves an empty string,
                    // which onPostExecute ignores.
                    shoppingmall_url = result.optString("url");
                    Logger.d("shoppingmall_url: " + shoppingmall_url);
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
            // The result is carried in shoppingmall_url rather than the return value.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Nothing opens when the request threw or the reply held no address.
            if (shoppingmall_url != null && !"".equals(shoppingmall_url)) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(shoppingmall_url));
                startActivity(i);
            }
        }
    }
}
