/*
 * Runs the second step of shop-owner sign-up. It collects the shop name, address, phone, business
 * categories, program answer and join-path answer, can verify the shop phone with an SMS pin, and
 * then submits everything through a chain of background HTTP POSTs. Picker screens started with
 * startActivityForResult return their choices to onActivityResult. That method updates the labels
 * and the shared fields address, postno, select_List, cnt and bookgroupyn. A valid tv_next tap
 * starts Post_Smscert, which leads to Post_Join, then Post_SHOP, then Post_Survey; each is started
 * from the previous task's onPostExecute, so each request can use the token the previous one
 * stored in Preferences.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.GroupDscrpPopUPDialog;
import com.eltazo.herren_dell1.eltazo.dialog.JoinJobDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.JoinJobModel;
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
import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for every view registered in init, dispatching on the view id
 * in onClick.
 */
public class JoinOwnerActivity2 extends AppCompatActivity implements View.OnClickListener{

    private TextView tv_join_path, tv_program, tv_next, tv_sms_send, tv_sms_ok, tv_address,
            tv_find_address,tv_countdown, tv_job ;

    private LinearLayout ll_direct_input, ll_shop, ll_program, ll_join_path, ll_group, ll_group_yes, ll_group_no, ll_certification,linearLayout;

    private RelativeLayout ll_back;

    private ConstraintLayout cl_selected_categories;

    private Flow flow_selected_categories;
    private EditText et_recommend_id,et_certification, et_direct_input, et_name, et_address_detail, et_program, et_join_path, et_phone_num;
    private ImageView iv_group_yes, iv_group_no;

    /**
     * Recreated by countDownTimer() after each successful pin send; it stays null until the first
     * send, which is why onDestroy checks it.
     */
    CountDownTimer countDownTimer ;
    final int MILLISINFUTURE = 240 * 1000;// 총 활성시간 (240초)
    final int COUNT_DOWN_INTERVAL = 1000;// onTick 메소드를 호출할 간격 (1초)
    private View view_program, view_join_path;
    private SharedPreferences sharedPreferences;
    /**
     * Sign-up values handed over by the previous screen as intent extras; Post_Join sends them,
     * and type also forms the path segment of the sign-up URL.
     */
    String type = "", hpNo = "", password = "", name = "",id = "";
    /**
     * Replaced wholesale by the list JoinJobDialog returns; only entries whose isClick() is true
     * feed select_List.
     */
    private ArrayList<JoinJobModel> join_job_models;
    /**
     * select_List holds the chosen category names in chip order, without the direct-input entry;
     * program_List and join_path_List are the option arrays handed to ReservationCommonDialog.
     */
    private ArrayList<String> select_List,program_List, join_path_List;

    String image_response = "";
    /**
     * Set by Post_SHOP from the activeShopNo field of its response and sent by Post_Survey as the
     * shopno parameter.
     */
    String shopno = "";
    /**
     * Group-booking flag sent to the shop endpoint as "Y" or "N"; it is forced back to "N"
     * whenever the 애견 category hides the group choice.
     */
    String bookgroupyn = "N";
    private LottieAnimationView animationView;
    /**
     * postno and address come back together from FindAddressCustomActivity; an empty value in
     * either one blocks tv_next.
     */
    private String postno = "";
    private String address = "";
    /**
     * True once the countdown has ticked and until it finishes or is cancelled; the pin handlers
     * cancel the timer only when this flag is set.
     */
    private boolean timer_thread = false;
    /**
     * Whether the current phone number counts as verified; Post_Smscert clears it before each
     * request and sets it again on the outcomes that let sign-up go on.
     */
    private boolean hpno_check = false;
    /**
     * 1 when the 직접입력 entry is selected, otherwise 0; it is added to select_List.size() in the "개
     * 선택" count but never gets a chip.
     */
    private int cnt = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_owner_2);
        sharedPreferences = new SharedPreferences(JoinOwnerActivity2.this);
        join_job_models = new ArrayList<>();
        select_List = new ArrayList<>();
        program_List = new ArrayList<>();
        join_path_List = new ArrayList<>();
        // The empty lists created just above are replaced here by copies of the string-array
        // resources, so these two hold the picker options.
        program_List = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.program)));
        join_path_List = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.join_path)));
        // getStringExtra returns null for any extra the starting intent did not include.
        type = getIntent().getStringExtra("type");
        hpNo = getIntent().getStringExtra("hpNo");
        password = getIntent().getStringExtra("password");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        // init must run after setContentView so that findViewById can resolve the views.
        init();
    }

    /**
     * Binds the views, registers this activity as their click listener and installs the input
     * filters.
     */
    private void init() {
        ll_back  = findViewById(R.id.ll_back);
        tv_find_address  = findViewById(R.id.tv_find_address);
        tv_address = findViewById(R.id.tv_address);
        tv_sms_send = findViewById(R.id.tv_sms_send);
        tv_countdown = findViewById(R.id.tv_countdown);
        tv_job = findViewById(R.id.tv_job);
        et_address_detail = findViewById(R.id.et_address_detail);
        et_name = findViewById(R.id.et_name);
        tv_next = findViewById(R.id.tv_next);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_certification = findViewById(R.id.et_certification);
        ll_shop = findViewById(R.id.ll_shop);
        ll_program = findViewById(R.id.ll_program);
        ll_join_path = findViewById(R.id.ll_join_path);
        ll_direct_input = findViewById(R.id.ll_direct_input);
        ll_certification = findViewById(R.id.ll_certification);
        ll_group_yes = findViewById(R.id.ll_group_yes);
        ll_group_no = findViewById(R.id.ll_group_no);
        iv_group_yes = findViewById(R.id.iv_group_yes);
        iv_group_no = findViewById(R.id.iv_group_no);
        et_direct_input = findViewById(R.id.et_direct_input);
        et_program = findViewById(R.id.et_program);
        et_join_path = findViewById(R.id.et_join_path);
        et_recommend_id = findViewById(R.id.et_recommend_id);
        view_program =findViewById(R.id.view_program);
        view_join_path = findViewById(R.id.view_join_path);
        linearLayout = findViewById(R.id.linearLayout);
        tv_join_path = findViewById(R.id.tv_join_path);
        tv_program = findViewById(R.id.tv_program);
        tv_sms_ok = findViewById(R.id.tv_sms_ok);
        ll_group = findViewById(R.id.ll_group);
        animationView = findViewById(R.id.animationView);
        flow_selected_categories = findViewById(R.id.flow_selected_categories);
        cl_selected_categories = findViewById(R.id.cl_selected_categories)
        ;
        ll_back.setOnClickListener(this);
        tv_find_address.setOnClickListener(this);
        tv_sms_send.setOnClickListener(this);
        tv_sms_ok.setOnClickListener(this);
        ll_program.setOnClickListener(this);
        ll_join_path.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        ll_group_no.setOnClickListener(this);
        ll_group_yes.setOnClickListener(this);
        // Starts with "no" shown as selected, matching the bookgroupyn default of "N".
        iv_group_no.setSelected(true);

        // setFilters replaces any filters already on the field, so each field ends up with exactly
        // this one filter.
        et_name.setFilters(new InputFilter[]{filterAlphaNum});

        et_address_detail.setFilters(new InputFilter[]{filterAddrDetail});

        et_direct_input.setFilters(new InputFilter[]{filterDirInput});

        et_recommend_id.setFilters(new InputFilter[]{filterRecommendId});

    }

    /**
     * Builds one removable chip for a chosen category and inserts it at position i of
     * cl_selected_categories, so the n chips of a selection occupy child indexes 0 to n-1.
     * onActivityResult relies on that layout when it removes them with removeViews(0, n).
     */
    private void addSelectedCategory(String category, Integer i) {
        final TextView textView = new TextView(getApplicationContext());
        textView.setText(category);
        // Flow lays out the views it references by id, so each chip needs a generated id before it
        // is added.
        textView.setId(View.generateViewId());
        textView.setTextSize(12);
        textView.setBackgroundResource(R.drawable.shape_rect_solid_palegraytwo_stroke_silvertwo);
        textView.setPadding(32, 32, 32, 32);
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.x, null);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // here the icon is 50 by 50 pixels.
        d.setBounds(0, 0, 50, 50);
        textView.setCompoundDrawables(d, null, null, null);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip deselects its category. Example: with select_List [A, B] and cnt
                // 1, tapping A leaves a size of 1, so the label becomes "2개 선택". If only the
                // direct-input entry is left, the chip area is hidden and the label shows "1개 선택".
                select_List.remove(category);
                if(select_List.size() + cnt == 0){
                    cl_selected_categories.setVisibility(View.GONE);
                    tv_job.setText("업종선택");
                }
                else {
                    if(select_List.size() == 0){
                        cl_selected_categories.setVisibility(View.GONE);
                        tv_job.setText(cnt+ "개 선택");
                    }
                    else{
                        tv_job.setText(select_List.size()+cnt + "개 선택");
                    }

                }
                // The chip is detached from both the layout and the Flow's references, so it is
                // neither drawn nor laid out again.
                cl_selected_categories.removeView(textView);
                flow_selected_categories.removeView(textView);

            }
        });

        cl_selected_categories.addView(textView, i);
        flow_selected_categories.addView(textView);

    }

    /**
     * Time of the last accepted click on the elapsedRealtime clock, which keeps counting during
     * sleep and ignores wall-clock changes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        /*doubleClick방지*/
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        // Only accepted clicks update the timestamp. Example: with taps every 300 ms, the tap at 0
        // passes, the tap at 300 is dropped, and the tap at 600 passes because 600 is at least
        // 500.
        lastClickTime = SystemClock.elapsedRealtime();

        // Used by the program and join-path cases, which both open ReservationCommonDialog; the
        // other cases ignore it.
        Intent intent  = new Intent(JoinOwnerActivity2.this, ReservationCommonDialog.class);
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            // Choosing group booking also shows GroupDscrpPopUPDialog as a fragment dialog.
            case R.id.ll_group_yes:
                bookgroupyn = "Y";
                iv_group_no.setSelected(false);
                iv_group_yes.setSelected(true);
                GroupDscrpPopUPDialog groupDscrpPopUPDialog = new GroupDscrpPopUPDialog();
                groupDscrpPopUPDialog.show(getSupportFragmentManager(), "GroupDscrpPopUPDialog");
                break;
            case R.id.ll_group_no:
                iv_group_no.setSelected(true);
                iv_group_yes.setSelected(false);
                bookgroupyn = "N";
                break;
            // Both pickers use request code 2000; onActivityResult tells them apart by the "type"
            // extra the dialog returns.
            case R.id.ll_program:
                intent.putExtra("type", "program");
                intent.putExtra("list", program_List);
                startActivityForResult(intent,2000);
                break;
            case R.id.ll_join_path:
                intent.putExtra("type", "join_path");
                intent.putExtra("list", join_path_List);
                startActivityForResult(intent, 2000);
                break;
            case R.id.ll_shop:
                Intent intent_shop  = new Intent(JoinOwnerActivity2.this, JoinJobDialog.class);
                startActivityForResult(intent_shop, 3000);
                break;
            case R.id.tv_next:
                // The checks run in a fixed order and only the first failing field is reported:
                // name, then address, then the detail field. When only postno is empty, the last
                // message, for the detail address, is shown.
                if(address.equals("") || postno.equals("") || et_address_detail.getText().toString().equals("") || et_name.getText().toString().equals("")) {
                    if("".equals(et_name.getText().toString())){
                        Toast.makeText(JoinOwnerActivity2.this, "샵 이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(address))
                    {
                        Toast.makeText(JoinOwnerActivity2.this, "샵 주소를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(JoinOwnerActivity2.this, "샵 상세 주소를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }

                }
                else if ("업종선택".equals(tv_job.getText().toString()) | "프로그램 선택".equals(tv_program.getText().toString()) | "가입경로 선택".equals(tv_join_path.getText().toString())){
                    if("업종선택".equals(tv_job.getText().toString())){
                        Toast.makeText(JoinOwnerActivity2.this, "업종을 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                    else if ("프로그램 선택".equals(tv_program.getText().toString())){
                        Toast.makeText(JoinOwnerActivity2.this, "프로그램 사용여부를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(JoinOwnerActivity2.this, "가입경로를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // When the direct-input entry is chosen (cnt == 1), its text box must not be
                    // empty.
                    if(cnt == 1 && "".equals(et_direct_input.getText().toString())){
                        Toast.makeText(JoinOwnerActivity2.this, "샵주님의 업종을 직접 입력해주세요.", Toast.LENGTH_SHORT).show();

                    }
                    else if (!"".equals(et_phone_num.getText().toString()) && !hpno_check){
                        Toast.makeText(JoinOwnerActivity2.this, "인증번호가 확인되지 않았습니다.", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        // The button stays disabled and the spinner visible until the request
                        // chain ends; each failure handler re-enables the button and hides the
                        // animation.
                        tv_next.setEnabled(false);
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        // The empty type makes Post_Smscert send the number together with the
                        // typed pin, and its outcome decides whether Post_Join starts the
                        // submission chain.
                        new Post_Smscert("").execute();

                    }
                }
                break;
            case R.id.tv_find_address:
                Intent address_intent = new Intent(JoinOwnerActivity2.this, FindAddressCustomActivity.class);
                startActivityForResult(address_intent, 3);
                break;
            case R.id.tv_sms_ok:
                if(et_name.getText().toString().equals("")){
                    Toast.makeText(JoinOwnerActivity2.this, "샵 이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }else if(et_phone_num.getText().toString().length() < 8){
                    Toast.makeText(JoinOwnerActivity2.this, "샵 전화번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }else if("".equals(et_certification.getText().toString())){
                    Toast.makeText(JoinOwnerActivity2.this, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    new Post_Smscert("ok").execute();
                }
                break;

            case R.id.tv_sms_send:
                if(et_name.getText().toString().equals("")){
                    Toast.makeText(JoinOwnerActivity2.this, "샵 이름을 적어주세요.", Toast.LENGTH_SHORT).show();
                }else if(et_phone_num.getText().toString().length() < 8){
                    Toast.makeText(JoinOwnerActivity2.this, "샵 전화번호를 적어주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    // Clears any earlier pin so an old code is not submitted against the newly
                    // sent one.
                    et_certification.setText("");
                    new Post_Smscert("send").execute();

                }
                break;

        }
    }


    /**
     * Results are applied whenever data is non-null, whatever the resultCode is. Request code 3 is
     * the address search, 2000 is the list pickers and 3000 is the category dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (data != null) {
                    postno = data.getStringExtra("postno");
                    address =data.getStringExtra("address");
                    tv_address.setText(address);
                    }
                break;
            case 2000:
                if (data != null) {
                    // Choosing "기타" reveals a free-text box; any other choice hides it and clears
                    // its text, so Post_Survey does not send leftover detail for a different
                    // answer.
                    if( data.getStringExtra("type").equals("program") ) {
                        tv_program.setText(data.getStringExtra("content"));
                        if (data.getStringExtra("content").equals("기타")){
                            et_program.setVisibility(View.VISIBLE);
                            view_program.setVisibility(View.VISIBLE);
                        }
                        else{
                            et_program.setVisibility(View.GONE);
                            view_program.setVisibility(View.GONE);
                            et_program.setText("");
                        }
                    }
                    else if (data.getStringExtra("type").equals("join_path")){
                        tv_join_path.setText(data.getStringExtra("content"));
                        if (data.getStringExtra("content").equals("기타")){
                            et_join_path.setVisibility(View.VISIBLE);
                            view_join_path.setVisibility(View.VISIBLE);
                        }
                        else{
                            et_join_path.setVisibility(View.GONE);
                            view_join_path.setVisibility(View.GONE);
                            et_join_path.setText("");
                        }
                    }
                }
                break;
            case 3000:
                if(data != null){
                    // The old chips sit at child indexes 0 to size-1, so they are removed before
                    // the list is cleared. Clearing first would make the count zero and leave the
                    // chips on screen.
                    cl_selected_categories.removeViews(0, select_List.size());
                    select_List.clear();
                    cnt = 0;
                    ll_direct_input.setVisibility(View.GONE);
                    et_direct_input.setText("");
                    join_job_models = (ArrayList<JoinJobModel>) data.getSerializableExtra("select");
                    for (int i = 0; i < join_job_models.size(); i++) {
                        if (join_job_models.get(i).isClick()) {
                            if("직접입력".equals(join_job_models.get(i).getContent())){
                                ll_direct_input.setVisibility(View.VISIBLE);
                                cnt = 1;
                            }
                            else {
                                // The entries are checked in the order returned, so the last
                                // selected non-direct category decides whether ll_group is shown:
                                // 애견 hides it and resets bookgroupyn, and any other category shows
                                // it.
                                if ( "애견".equals(join_job_models.get(i).getContent())) {
                                    ll_group.setVisibility(View.GONE);
                                    bookgroupyn = "N";
                                } else {
                                    ll_group.setVisibility(View.VISIBLE);
                                }
                                select_List.add(join_job_models.get(i).getContent());
                            }

                        }
                    }

                    // Chips are added in list order with index i, matching the layout positions
                    // that the next selection will remove.
                    for(int i = 0; i < select_List.size(); i++)
                    {
                        addSelectedCategory(select_List.get(i),i);
                    }

                    // Example: two categories plus direct input give 2 + 1, so the label reads "3개
                    // 선택".
                    if(select_List.size() + cnt == 0){
                        tv_job.setText("업종선택");
                    }
                    else{
                        tv_job.setText(select_List.size()+cnt + "개 선택");
                        cl_selected_categories.setVisibility(View.VISIBLE);
                    }
                }else
                {cl_selected_categories.setVisibility(View.GONE);
                    ll_direct_input.setVisibility(View.GONE);
                    et_direct_input.setText("");
                    tv_job.setText("업종선택");
                }
                break;

        }
    }

    /**
     * Starts a fresh 240-second countdown shown in tv_countdown; callers cancel the previous timer
     * first when timer_thread says it is running.
     */
    public void countDownTimer() {
        countDownTimer = new CountDownTimer(MILLISINFUTURE, COUNT_DOWN_INTERVAL) {
            // CountDownTimer를 상속받는 변수

            @Override
            public void onTick(long millisUntilFinished) {

                // Example: 125000 ms left gives 125 s, so min is 2 and sec is 5, shown as "2 :
                // 05"; seconds below 10 get a leading zero.
                long remainingSeconds =(millisUntilFinished / COUNT_DOWN_INTERVAL);
                long min = remainingSeconds / 60;
                long sec = remainingSeconds - 60 * min;

                if(sec >= 10){
                    tv_countdown.setText(min + " : " + sec);
                }else {
                    tv_countdown.setText(min + " : 0" + sec);
                }
                timer_thread = true;

            }

            // 제한시간 종료시
            @Override
            public void onFinish() {
                // Only the flag is reset when the time runs out; the displayed time and the
                // entered pin stay as they are.
                timer_thread = false;
            }
        };
        countDownTimer.start();
    }

    // 구글애널리틱스 이벤트 로그
    private void sendFirebaseEvent() {
        // This local instance shadows the activity's field; its UUID becomes the analytics user id
        // before the owner_sign_up event is logged.
        SharedPreferences sharedPreferences = new SharedPreferences(getBaseContext());
        FirebaseAnalytics mFirebaseAnalytics;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getBaseContext());

        mFirebaseAnalytics.setUserId(sharedPreferences.getUUID());
        mFirebaseAnalytics.logEvent("owner_sign_up", null);
    }


    /**
     * A filter runs on each inserted chunk (source). Returning "" drops the whole chunk and
     * returning null keeps it unchanged. The chunk is tested as a whole, so a paste that contains
     * one disallowed character is rejected entirely; the three filters below work the same way.
     */
    public InputFilter filterAlphaNum =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Allows Latin letters, digits, Hangul jamo and syllables, parentheses and the symbols
            // listed as escapes.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣()\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    public InputFilter filterAddrDetail =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The address detail also allows periods and commas, but not spaces.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣().,]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    public InputFilter filterDirInput =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Direct category input allows only letters, digits and Hangul.
            Pattern ps = Pattern.compile("^[a-zA-Zㄱ-ㅣ가-힣0-9]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    public InputFilter filterRecommendId =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The recommender id allows only ASCII letters and digits.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };



    /**
     * Registers the shop with its address, phone, name and group flag, authenticated with the JWT
     * that Post_Join stored, so it has to run after Post_Join succeeds. The token it receives
     * replaces that JWT for Post_Survey.
     */
    private class Post_SHOP extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 if an exception is thrown before getResponseCode, and onPostExecute treats 0 as
         * a failure.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signup/shop?addr="+ URLEncoder.encode(address, "UTF-8")+"&postno="+postno+
                        "&addrdetail="+ URLEncoder.encode(et_address_detail.getText().toString(), "UTF-8")+"&contact="+et_phone_num.getText().toString()+
                        "&name="+URLEncoder.encode(et_name.getText().toString(), "UTF-8")+"&bookgroupyn="+bookgroupyn;

                // 문자열로 된 요청 url을 URL 객체로 생성.
                URL url = new URL(my_url);
                Logger.e("샵등록 url : " + my_url);
                // URL을 이용해서 웹페이지에 연결하는 URLConnection 객체를 가져온다.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token" , Preferences.getJwt());
                // getInputStream throws IOException for HTTP error statuses, so those responses
                // end in the catch below with the code still 0 rather than the server's status.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                // 응답 문자열을 모으기 위해서 사용하는 객체.
                StringBuffer posting_Buffer = new StringBuffer();
                // 읽은 한줄의 문자열을 저장하기 위한 변수.
                String line;

                // 스트림에서 문자열을 한줄 읽는다.
                while((line = reader.readLine()) != null) {
                    posting_Buffer.append(line);
                }
                reader.close();

                Logger.e("가입: "+posting_Buffer.toString());
                try {
                    JSONObject json = new JSONObject(String.valueOf(posting_Buffer));
                    String shop_token = json.optString("token");
                    // Falls back to "0" when the response has no activeShopNo.
                    shopno = json.optString("activeShopNo" , "0");
                    // Overwrites the stored JWT even when the response has no token, in which case
                    // optString yields an empty string.
                    Preferences.setJwt(shop_token);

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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Only 200 continues to Post_Survey; any other code, including 0 after an exception,
            // restores the button and hides the spinner.
            if(s == 200){
                new Post_Survey().execute();
            }else{
                Logger.e("s 값이 200이 아닙니다" + s.toString());
                Toast.makeText(JoinOwnerActivity2.this, "샵 등록에 실패했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                tv_next.setEnabled(true);
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Creates the user account from the values of the previous screen plus the recommender id,
     * authenticating with the constant CValue.BASE_TOKEN. The token in the response becomes the
     * JWT that Post_SHOP sends.
     */
    private class Post_Join extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private final String hpno;
        private final String password;
        private final String name;
        private final String id;
        private final String recommend_id;

        public Post_Join(String hpno, String password, String name, String id, String recommend_id) {
            this.hpno = hpno;
            this.password = password;
            this.name = name;
            this.id = id;
            this.recommend_id = recommend_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                String name_ = URLEncoder.encode(name, "UTF-8");

                // type here is the activity's field, not the one in Post_Smscert, and it names the
                // sign-up endpoint path.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signup/"+type+"?hpno="+URLEncoder.encode(hpno, "UTF-8")+
                        "&pwd="+ URLEncoder.encode(password, "UTF-8")+"&name="+name_+
                        "&id="+URLEncoder.encode(id, "UTF-8")+"&recommendid="+recommend_id;

                // 문자열로 된 요청 url을 URL 객체로 생성.
                URL url = new URL(my_url);

                // URL을 이용해서 웹페이지에 연결하는 URLConnection 객체를 가져온다.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token" , CValue.BASE_TOKEN);
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                // 응답 문자열을 모으기 위해서 사용하는 객체.
                StringBuffer posting_Buffer = new StringBuffer();
                // 읽은 한줄의 문자열을 저장하기 위한 변수.
                String line;

                // 스트림에서 문자열을 한줄 읽는다.
                while((line = reader.readLine()) != null) {
                    posting_Buffer.append(line);
                }
                reader.close();

                Logger.e("회원가입 결과 : "+posting_Buffer.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(posting_Buffer));
                    String join_token = json.optString("token");
                    Preferences.setJwt(join_token);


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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            if(s == 200){
                // The credentials are saved before the shop request, so they stay stored even if a
                // later step fails.
                sharedPreferences.setId(id);
                sharedPreferences.setPw(password);

                 new Post_SHOP().execute();

            } else {
                Toast.makeText(JoinOwnerActivity2.this, "회원가입에 실패했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                tv_next.setEnabled(true);
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the survey answers for the shop that Post_SHOP created, using its shopno and the shop
     * JWT, and reads startdate and enddate for the next screen.
     */
    private class Post_Survey extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        String my_url;
        StringBuffer response;
        String enddate = "";
        String startdate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                // Turns the list's text form into a comma list: "[A, B]" loses its brackets to
                // give "A, B" and then its spaces to give "A,B"; spaces inside a name are removed
                // as well.
                String str = select_List.toString();
                str = str.substring(1, select_List.toString().length() - 1);
                str = str.replace(" ","");
                // Labels are sent as displayed, so the program and join-path answers go as the
                // chosen text, and hidden detail fields go as empty strings.
                my_url = BuildConfig.BASE_ADDRESS + "v1/signup/owner/add?shopno="+shopno
                        +"&category="+  URLEncoder.encode(str, "UTF-8") + "&category_detail=" +
                        URLEncoder.encode(et_direct_input.getText().toString(), "UTF-8") + "&other_program=" +
                        URLEncoder.encode(tv_program.getText().toString(), "UTF-8")  +"&other_program_detail="+ URLEncoder.encode(et_program.getText().toString(), "UTF-8")
                        +"&join_path="+URLEncoder.encode(tv_join_path.getText().toString(), "UTF-8")+"&join_path_detail="+URLEncoder.encode(et_join_path.getText().toString(), "UTF-8");

                // 문자열로 된 요청 url을 URL 객체로 생성.
                Logger.e("설문조사 url : "+my_url);
                URL url = new URL(my_url);

                // URL을 이용해서 웹페이지에 연결하는 URLConnection 객체를 가져온다.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token" , Preferences.getJwt());
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                // 응답 문자열을 모으기 위해서 사용하는 객체.
                response = new StringBuffer();

                // 읽은 한줄의 문자열을 저장하기 위한 변수.
                String line;

                // 스트림에서 문자열을 한줄 읽는다.
                while((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                Logger.e("설문조사 : "+response.toString());
                try {
                    JSONObject json = new JSONObject(String.valueOf(response));
                    enddate = json.optString("enddate");
                    startdate = json.optString("startdate");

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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // Runs for every response code, so the analytics event is logged and JoinStartActivity
            // opens even when the survey request did not return 200.
            sendFirebaseEvent();
            tv_next.setEnabled(true);
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);

            Intent intent = new Intent(JoinOwnerActivity2.this, JoinStartActivity.class);
            intent.putExtra("enddate", enddate);
            intent.putExtra("startdate", startdate);
            startActivity(intent);
            // finish() removes this screen, so going back does not return to the submitted form.
            finish();
        }
    }

    /**
     * One task serves three uses, chosen by type: "send" asks for a pin for the phone, "ok"
     * verifies the typed pin, and "" checks the number and pin again at final submit and decides
     * whether Post_Join runs.
     */
    private class Post_Smscert extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        String my_url;
        StringBuffer response;
        private String result;
        private final String type;
        public Post_Smscert(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared before every request, so each send or check starts as unverified until its
            // outcome sets the flag again.
            hpno_check = false;

        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {

                // Only "send" leaves out the pin; "ok" and "" both include the text of
                // et_certification.
                if(type.equals("send")){
                    my_url = BuildConfig.BASE_ADDRESS + "v1/sendnumber?sendnumber="+et_phone_num.getText().toString()+
                            "&shopname="+URLEncoder.encode(et_name.getText().toString(), "UTF-8");
                }
                else{
                    my_url = BuildConfig.BASE_ADDRESS + "v1/sendnumber?sendnumber="+et_phone_num.getText().toString()+
                            "&shopname="+URLEncoder.encode(et_name.getText().toString(), "UTF-8")+
                            "&pincode="+et_certification.getText().toString();

                }
                // 문자열로 된 요청 url을 URL 객체로 생성.
                URL url = new URL(my_url);

                // URL을 이용해서 웹페이지에 연결하는 URLConnection 객체를 가져온다.
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token" , CValue.BASE_TOKEN);
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                // 응답 문자열을 모으기 위해서 사용하는 객체.
                response = new StringBuffer();

                // 읽은 한줄의 문자열을 저장하기 위한 변수.
                String line;

                // 스트림에서 문자열을 한줄 읽는다.
                while((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                Logger.e("전화 번호 검색 : "+response.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(response));
                    result = json.optString("result");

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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            Logger.e("s:"+s+"type:"+type);
            // 요청이 실패하면 result는 null일 수 있다
            if("SUCCESS".equals(result)){
                // On the final submit, a confirmed pin goes straight on to the account request.
                if("".equals(type)){
                    hpno_check = true;
                    new Post_Join(hpNo,password, name, id, et_recommend_id.getText().toString()).execute();

                }
                else if("ok".equals(type)){
                    hpno_check = true;
                    Toast.makeText(JoinOwnerActivity2.this, "인증되었습니다.", Toast.LENGTH_SHORT).show();
                    ll_certification.setVisibility(View.GONE);
                    et_phone_num.setEnabled(false);
                    tv_sms_send.setEnabled(false);

                    if (timer_thread) {
                        timer_thread = false;
                        countDownTimer.cancel();
                    }
                }
                else{
                    Toast.makeText(JoinOwnerActivity2.this, "인증번호가 전송되었습니다.", Toast.LENGTH_SHORT).show();
                    ll_certification.setVisibility(View.VISIBLE);

                    if (timer_thread) {
                        timer_thread = false;
                        countDownTimer.cancel();
                    }
                    countDownTimer();

                }
            }
            else if ("DUPLICATE".equals(result)){
                hpno_check = true;
                if(type.equals("send")){
                    Toast.makeText(JoinOwnerActivity2.this, "이미 등록되어 있는 번호입니다. 진행하시면 됩니다.", Toast.LENGTH_SHORT).show();
                    et_phone_num.setEnabled(false);
                    tv_sms_send.setEnabled(false);
                    ll_certification.setVisibility(View.INVISIBLE);
                }else{
                    new Post_Join(hpNo,password, name, id, et_recommend_id.getText().toString()).execute();
                }
            }
            else if("FAIL_AUTH".equals(result)){
                Toast.makeText(JoinOwnerActivity2.this, "인증번호를 다시 확인해주세요.", Toast.LENGTH_SHORT).show();
                tv_next.setEnabled(true);
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);

            }

            else{
                if(type.equals("send")|"ok".equals(type)){
                    Toast.makeText(JoinOwnerActivity2.this, "인증번호를 다시 확인해주세요.", Toast.LENGTH_SHORT).show();

                }else {

                    hpno_check = true;
                    new Post_Join(hpNo,password, name, id, et_recommend_id.getText().toString()).execute();
                    }
                }
            }
        }


    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from updating tv_countdown after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Both press and release hide the soft keyboard and clear focus, so tapping anywhere on
        // the screen dismisses the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if ( imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if ( imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        }
        // The event is still passed on, so the touched view receives its normal click.
        return super.dispatchTouchEvent( event );
    }
}
