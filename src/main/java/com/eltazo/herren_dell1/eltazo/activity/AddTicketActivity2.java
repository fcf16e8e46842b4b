/*
 * Registers a new prepaid count ticket for a customer, or edits an existing ticket sale, by
 * collecting amounts, dates, payment kind and worker and sending them to a REST backend with
 * AsyncTasks. onCreate builds the views and listeners, then starts tasks that load the shop's
 * workers and ticket templates and, in edit mode, the existing sale and its ticket number. Picker
 * taps open ReservationCommonDialog or a range calendar for a result, and onActivityResult writes
 * the choice into shared string fields such as procdate, startdate, enddate, tranamt and charge.
 * The confirm button checks those fields and runs Patch_Membership when editing, or Get_Expired
 * followed by Post_Membership when registering. The clickable flag blocks further submits until a
 * request fails.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.calendar.AirCalendarIntent;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.BalanceModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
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
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so every view registered in init reports to the single
 * onClick switch, which branches on the view id.
 */
public class AddTicketActivity2 extends FragmentActivity implements View.OnClickListener {

    private RelativeLayout ll_back;
    private TextView tv_year, tv_month, tv_day;
    private TextView tv_select, tv_card, tv_cash, tv_start_date, tv_end_date, tv_select_date;
    private TextView tv_worker, tv_ok;
    private ImageButton btn_select, btn_random;
    private LinearLayout ll_date, linearLayout;
    /**
     * sw_register drives saleyn and whether the year, month and day pickers are enabled. sw_day
     * drives dayyn, and the calendar and duration pickers only open while dayyn is "Y".
     */
    private Switch sw_register, sw_day;
    /**
     * With template selection these fields are filled from a BalanceModel and made non-focusable.
     * With manual entry they are editable, and their TextWatchers copy typed text into tranamt,
     * rechargeamt and balance.
     */
    private EditText et_all_amt, et_count, et_ticket;

    /**
     * year_list, month_list, day_list and duemonth_list are fixed label lists built in init.
     * worker_list and membership_list are filled by Get_Worker and Post_Balance in the same order
     * as empl_models and balance_models, so the "position" a picker returns indexes the model list
     * directly.
     */
    private ArrayList<String> year_list, month_list, day_list, worker_list, membership_list, duemonth_list;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<BalanceModel> balance_models;

    /**
     * Two- and four-digit pieces of the sale date. Each picker result rebuilds procdate as year +
     * month + day, an eight-character string, so all three must stay zero-padded.
     */
    private String year, month, day;

    /**
     * App-specific wrapper, not android.content.SharedPreferences. Here it supplies the signed-in
     * employee number and takes the customer-changed flag after a successful save.
     */
    private SharedPreferences sharedPreferences;

    // 정보 변수
    private final String duemonths = ""; //사용기한

    /**
     * Sent unchanged as the kind query parameter by both Post_Membership and Patch_Membership.
     */
    private final String kind = "1";
    /**
     * type becomes "modi" only when a saleno extra is present. saleno is then put into the GET and
     * PATCH URLs, and tv_ok switches from the register path to the update path.
     */
    private String empl_name = "", type = "", saleno = ""; //충전권 등록 or 수정
    /**
     * Stays "Y" unless the Get_Expired dialog is answered negatively. Post_Membership chooses
     * between its two URL forms on this value, so a customer with no expired ticket is posted with
     * "Y" and expiredTicketno "0".
     */
    private String isIncludeExpired = "Y"; //Y = 정액권 잔액 충전금액에 포함, N = 정액권 새로 등록
    /**
     * Overwritten by Get_Expired when the server reports an expired ticket, then sent only in
     * Post_Membership's "Y" URL.
     */
    private String expiredTicketno = "0";//만료된 정액권 번호
    private String end_month = "", end_date = "";
    /**
     * charge holds the chosen worker's empno. balance_startdate and balance_enddate keep the range
     * computed from the last chosen template, so switching sw_day off can restore it. An enddate
     * of "99991231" is read as an unlimited period, as Get_Sale's onPostExecute shows.
     */
    private String charge = "", saleyn = "Y", balance_startdate = "", balance_enddate = "", startdate = "", enddate = "99991231", dayyn = "N";
    /**
     * All of these are strings appended straight into request URLs. ticketno stays "0" until
     * Get_TicketNo reads the sale. settlekind starts as cash, matching the cash button's default
     * colours.
     */
    private String custno = "", ticketno = "0", tranamt = "", rechargeamt = "", balance = "", settlekind = "현금", procdate = "";
    /**
     * Gate for the confirm button. It is cleared on the first tap and set again only when
     * validation fails or a request does not return SUCCESS.
     */
    private boolean clickable;

    private final long mLastClickTime = 0;

    private boolean isClick = false;

    /**
     * Order matters here: init must create the lists and bind the views before any task runs,
     * because Get_Worker's onPreExecute clears worker_list and empl_models, and every
     * onPostExecute writes into views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ticket);

        // Built before any task starts, because Get_Worker's onPostExecute reads the stored
        // employee number from it.
        sharedPreferences = new SharedPreferences(this);

        // Customer number used in the expired-ticket, register and update URLs. Nothing here
        // checks that the extra is present.
        custno = getIntent().getStringExtra("custno");
        //화면 초기화
        init();

        // Both default to today, so a new ticket is dated today and starts today unless the
        // pickers change it.
        startdate = DateExtendKt.getTodayString();
        procdate = DateExtendKt.getTodayString();
        // AsyncTask.execute runs tasks one at a time on a shared serial executor, so the
        // background parts run in the order started: workers, ticket templates, then sale and
        // ticket number in edit mode. Get_Worker's onPostExecute, which fills empl_models, is
        // posted before Get_Sale's background part starts, so the worker lookup in Get_Sale's
        // onPostExecute finds the list filled.
        new Get_Worker().execute();
        new Post_Balance().execute();

        // A saleno extra selects edit mode. Without it the screen starts in template mode with the
        // sale switch on.
        if (getIntent().hasExtra("saleno")) {
            saleno = getIntent().getStringExtra("saleno");

            // Both tasks GET the same sale endpoint. Get_Sale fills the form fields, and
            // Get_TicketNo only extracts ticketno for the later PATCH.
            new Get_Sale().execute();
            new Get_TicketNo().execute();
            // Set on the main thread right after the tasks are queued. Their results are delivered
            // later, so type is already "modi" by the time the user can press confirm.
            type = "modi";
        }
        else {
            btn_select.setSelected(true);
            // When this changes the switch state, its listener sets saleyn to "Y" and recomputes
            // procdate from the year, month and day that init took from today.
            sw_register.setChecked(true);
        }
        // Shows the defaults, today to 99991231. In edit mode Get_Sale's onPostExecute later
        // overwrites these labels when the fetched period is limited.
        tv_start_date.setText(CValue.Split_Date(startdate));
        tv_end_date.setText(CValue.Split_Date(enddate));
    }

    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds. It is shared
     * by every view routed through onClick.
     */
    private long lastClickTime = 0;

    /**
     * Binds views, registers this activity as click listener, builds the fixed picker lists, seeds
     * year, month and day from today, and installs the TextWatchers and switch listeners that keep
     * the string fields in step with the widgets.
     */
    private void init() {
        //헤더
        ll_back = findViewById(R.id.ll_back);

        //달력
        tv_year = findViewById(R.id.tv_year);
        tv_month = findViewById(R.id.tv_month);
        tv_day = findViewById(R.id.tv_day);

        tv_select = findViewById(R.id.tv_select);

        tv_card = findViewById(R.id.tv_card);
        tv_cash = findViewById(R.id.tv_cash);

        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_select_date = findViewById(R.id.tv_select_date);

        tv_worker = findViewById(R.id.tv_worker);

        //충전권
        btn_select = findViewById(R.id.btn_select);
        btn_random = findViewById(R.id.btn_random);
        et_all_amt = findViewById(R.id.et_all_amt);

        sw_register = findViewById(R.id.sw_register);
        sw_day = findViewById(R.id.sw_day);

        tv_ok = findViewById(R.id.tv_ok);

        ll_date = findViewById(R.id.ll_date);

        et_count = findViewById(R.id.et_count);
        et_ticket = findViewById(R.id.et_ticket);
        linearLayout = findViewById(R.id.linearLayout);

        // Starts open so the first confirm tap is accepted.
        clickable = true;
        //헤더 이벤트
        ll_back.setOnClickListener(this);

        //달력 이벤트
        tv_year.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_day.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        tv_card.setOnClickListener(this);
        tv_cash.setOnClickListener(this);

        tv_select_date.setOnClickListener(this);

        tv_worker.setOnClickListener(this);

        //충전권 이벤트
        btn_select.setOnClickListener(this);
        btn_random.setOnClickListener(this);

        tv_ok.setOnClickListener(this);

        ll_date.setOnClickListener(this);

        // These lists must exist before the tasks in onCreate run, because the tasks clear or
        // append to them.
        year_list = new ArrayList<>();
        month_list = new ArrayList<>();
        day_list = new ArrayList<>();

        worker_list = new ArrayList<>();
        empl_models = new ArrayList<>();

        membership_list = new ArrayList<>();
        balance_models = new ArrayList<>();
        duemonth_list = new ArrayList<>();

        // Twenty labels, 2010 through 2029, each with a "년" suffix. onActivityResult keeps the
        // first four characters of the chosen label as year.
        for (int i = 2010; i < 2030; i++)
            year_list.add(i + "년");

        // Labels run "01월" to "12월". The leading zero lets substring(0, 2) in onActivityResult
        // yield a two-digit month for procdate.
        for (int i = 1; i < 13; i++) {
            if (i < 10)
                month_list.add("0" + i + "월");
            else
                month_list.add(i + "월");
        }

        // Always 31 labels, "01일" to "31일", whatever month is chosen.
        for (int i = 1; i < 32; i++) {
            if (i < 10)
                day_list.add("0" + i + "일");
            else
                day_list.add(i + "일");
        }

        // onActivityResult matches these exact texts to pick 1, 3, 6 or 12 months, so the labels
        // and those comparisons must change together.
        duemonth_list.add("1개월");
        duemonth_list.add("3개월");
        duemonth_list.add("6개월");
        duemonth_list.add("12개월");

        // Slices the string as yyyyMMdd: characters 0–4 give the year, 4–6 the month and 6–8 the
        // day. The label suffixes match the picker lists.
        String date = DateExtendKt.getTodayString();

        tv_year.setText(date.substring(0, 4) + "년");
        tv_month.setText(date.substring(4, 6) + "월");
        tv_day.setText(date.substring(6, 8) + "일");

        year = date.substring(0, 4);
        month = date.substring(4, 6);
        day = date.substring(6, 8);

        // Copies every change to the total-amount field into tranamt, so typed input and template
        // selection (which calls setText) both land in the same field.
        et_all_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                tranamt = s.toString();
            }
        });

        // Writes both rechargeamt and balance from the count field, so a new ticket is always sent
        // with balance equal to the recharge count.
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                rechargeamt = s.toString();
                balance = s.toString();
            }
        });

        // Switching on or off sets saleyn to "Y" or "N" and recomputes procdate from the current
        // date parts. It also enables or greys out the three date pickers, which only changes how
        // the date can be edited.
        sw_register.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saleyn = "Y";
                    procdate = year + month + day;
                    tv_year.setEnabled(true);
                    tv_month.setEnabled(true);
                    tv_day.setEnabled(true);

                    tv_year.setTextColor(getResources().getColor(R.color.text_color));
                    tv_month.setTextColor(getResources().getColor(R.color.text_color));
                    tv_day.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    saleyn = "N";
                    procdate = year + month + day;
                    tv_year.setEnabled(false);
                    tv_month.setEnabled(false);
                    tv_day.setEnabled(false);

                    tv_year.setTextColor(getResources().getColor(R.color.cool_gray));
                    tv_month.setTextColor(getResources().getColor(R.color.cool_gray));
                    tv_day.setTextColor(getResources().getColor(R.color.cool_gray));
                }
            }
        });

        // Turning on keeps any existing range and fills only empty dates: start becomes today and
        // end becomes 99991231. Turning off restores the template's range, or the unlimited
        // default when no template range is stored.
        sw_day.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                dayyn = "Y";
                if (TextUtils.isEmpty(startdate)) startdate = DateExtendKt.getTodayString();
                if (TextUtils.isEmpty(enddate)) enddate = "99991231";
                tv_start_date.setTextColor(getResources().getColor(R.color.dark_gray_87));
                tv_end_date.setTextColor(getResources().getColor(R.color.dark_gray_87));
                tv_select_date.setTextColor(getResources().getColor(R.color.text_color));
            }
            else {
                dayyn = "N";
                // balance_enddate stays empty until a template is chosen in onActivityResult. In
                // that case the period falls back to today through 99991231.
                if (balance_enddate.equals("")) {
                    startdate = DateExtendKt.getTodayString();
                    enddate = "99991231";
                }
                else {
                    startdate = balance_startdate;
                    enddate = balance_enddate;
                }
                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));
                tv_start_date.setTextColor(getResources().getColor(R.color.cool_gray));
                tv_end_date.setTextColor(getResources().getColor(R.color.cool_gray));
                tv_select_date.setTextColor(getResources().getColor(R.color.cool_gray));
            }
        });
    }

    /**
     * Opens the list pickers with request code 2000 and the range calendar with 1000.
     * onActivityResult branches on these codes. Taps closer than 500 ms together are dropped for
     * every view.
     */
    @Override
    public void onClick(View view) {
        // 중복클릭 방지 시간 설정
        long MIN_CLICK_INTERVAL = 500;

        // Example: an accepted tap at 1000 ms sets lastClickTime to 1000. A tap at 1300 ms gives
        // 300 < 500 and returns without updating, so a tap at 1550 ms gives 550 and is accepted.
        // performClick calls from onActivityResult pass through this same gate.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < MIN_CLICK_INTERVAL) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        // Built on every click, but only the picker branches send it. The "type" extra is expected
        // back in the result data, where onActivityResult uses it to tell the pickers apart.
        Intent intent = new Intent(AddTicketActivity2.this, ReservationCommonDialog.class);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_year:
                intent.putExtra("type", "year1");
                intent.putExtra("list", year_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_month:
                intent.putExtra("type", "month1");
                intent.putExtra("list", month_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_day:
                intent.putExtra("type", "day1");
                intent.putExtra("list", day_list);
                startActivityForResult(intent, 2000);
                break;

            // Sends whatever Post_Balance has added so far. Before that task finishes, the list is
            // empty.
            case R.id.tv_select:
                intent.putExtra("type", "balance");
                intent.putExtra("list", membership_list);
                startActivityForResult(intent, 2000);
                break;

            // Only these two buttons, the manual-entry reset and template selection change
            // settlekind. The string is URL-encoded when sent.
            case R.id.tv_card:
                tv_card.setTextColor(getResources().getColor(R.color.white));
                tv_cash.setTextColor(getResources().getColor(R.color.text_color));
                tv_card.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.white));
                settlekind = "카드";
                break;

            case R.id.tv_cash:
                tv_cash.setTextColor(getResources().getColor(R.color.white));
                tv_card.setTextColor(getResources().getColor(R.color.text_color));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_card.setBackgroundColor(getResources().getColor(R.color.white));
                settlekind = "현금";
                break;

            // The range calendar opens only while the period switch is on. It is set to allow a
            // range rather than a single day, and its start and end strings come back under
            // request code 1000.
            case R.id.ll_date:
                if ("Y".equals(dayyn)) {
                    AirCalendarIntent intent1 = new AirCalendarIntent(AddTicketActivity2.this);
                    intent1.isSingleSelect(false);
                    intent1.setMaxYear(2100);
                    intent1.setMinYear(2016);
                    startActivityForResult(intent1, 1000);
                } else
                    Toast.makeText(AddTicketActivity2.this, "기간설정을 허용해주세요.", Toast.LENGTH_SHORT).show();
                break;

            // Template mode: makes the amount, count and name fields non-focusable so their values
            // come from a chosen template. It re-enables tv_select but leaves the current field
            // values as they are.
            case R.id.btn_select:
                btn_select.setSelected(true);
                tv_select.setEnabled(true);
                tv_select.setTextColor(getResources().getColor(R.color.text_color));
                btn_random.setSelected(false);
                et_count.setFocusableInTouchMode(false);
                et_count.setFocusable(false);
                et_all_amt.setFocusableInTouchMode(false);
                et_all_amt.setFocusable(false);
                et_ticket.setFocusableInTouchMode(false);
                et_ticket.setFocusable(false);
                break;

            // Manual mode: disables template selection, makes the three fields editable again, and
            // resets payment to cash and the period to today through 99991231.
            // setFocusableInTouchMode(true) also makes each field focusable.
            case R.id.btn_random:
                btn_random.setSelected(true);
                btn_select.setSelected(false);
                tv_select.setEnabled(false);
                tv_select.setTextColor(getResources().getColor(R.color.cool_gray));
                et_count.setFocusableInTouchMode(true);
                et_all_amt.setFocusableInTouchMode(true);
                et_ticket.setFocusableInTouchMode(true);
                settlekind = "현금";
                enddate = "99991231";
                startdate = DateExtendKt.getTodayString();
                tv_cash.setTextColor(getResources().getColor(R.color.white));
                tv_card.setTextColor(getResources().getColor(R.color.text_color));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_card.setBackgroundColor(getResources().getColor(R.color.white));
                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));
                break;

            // Submit path. clickable is cleared before validation and restored on missing input or
            // a failed request, which blocks a second request while one is running.
            case R.id.tv_ok:
                if (!clickable) return;
                clickable = false;
                // All five strings must be non-empty. The non-short-circuit & evaluates every
                // operand but gives the same result as &&. Example: manual entry with an empty
                // count field leaves rechargeamt "", so the toast shows and clickable is set back
                // to true.
                if (!tranamt.equals("") & !rechargeamt.equals("") & !balance.equals("") & !settlekind.equals("") & !charge.equals("")) {
                    isClick = true;

                    // Edit mode updates the sale directly. New registrations first ask the server
                    // for an expired ticket with the same name.
                    if (type.equals("modi"))
                        new Patch_Membership().execute();
                    // 신규 등록 시 만료된 정액권 여부 먼저 확인
                    else new Get_Expired().execute();
                }
                else {
                    clickable = true;
                    Toast.makeText(AddTicketActivity2.this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
            // The duration picker, like the calendar, opens only while the period switch is on.
            case R.id.tv_select_date:
                if ("Y".equals(dayyn)) {
                    intent.putExtra("type", "duemonth");
                    intent.putExtra("list", duemonth_list);
                    startActivityForResult(intent, 2000);
                }
                else
                    Toast.makeText(AddTicketActivity2.this, "기간설정을 허용해주세요.", Toast.LENGTH_SHORT).show();

                break;

            // Lists names in empl_models order, so the returned position maps back to an empno in
            // onActivityResult.
            case R.id.tv_worker:
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
        }
    }

    /**
     * data is null when the opened screen closes without setting a result, and each branch skips
     * then. resultCode is not checked, so any non-null data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (data != null) {
                    startdate = data.getStringExtra("start_date_view");
                    enddate = data.getStringExtra("end_date_view");

                    tv_start_date.setText(CValue.Split_Date(startdate));
                    tv_end_date.setText(CValue.Split_Date(enddate));
                }
                break;

            case 2000:
                if (data != null) {
                    // Choosing a year opens the month picker, and choosing a month opens the day
                    // picker, so a date change steps year, month, day. procdate is rebuilt at each
                    // step, so stopping partway still leaves a consistent eight-character value.
                    if (data.getStringExtra("type").equals("year1")) {
                        tv_year.setText(data.getStringExtra("content"));
                        year = data.getStringExtra("content").substring(0, 4);
                        tv_month.performClick();
                        procdate = year + month + day;
                    } else if (data.getStringExtra("type").equals("month1")) {
                        tv_month.setText(data.getStringExtra("content"));
                        month = data.getStringExtra("content").substring(0, 2);
                        tv_day.performClick();
                        procdate = year + month + day;
                    } else if (data.getStringExtra("type").equals("day1")) {
                        tv_day.setText(data.getStringExtra("content"));
                        day = data.getStringExtra("content").substring(0, 2);
                        procdate = year + month + day;
                    } else if (data.getStringExtra("type").equals("worker")) {
                        // The position indexes empl_models, which Get_Worker filled in the same
                        // order as worker_list, so charge becomes the chosen worker's empno.
                        tv_worker.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();
                    } else if (data.getStringExtra("type").equals("balance")) {
                        // Copies the template's amount, recharge count and payment kind into the
                        // fields sent on confirm, then derives the period from its duemonth.
                        tv_select.setText(data.getStringExtra("content"));
                        int balance_position = data.getIntExtra("position", 0);
                        tranamt = balance_models.get(balance_position).getSettleamt();
                        rechargeamt = balance_models.get(balance_position).getRechargeamt();
                        balance = balance_models.get(balance_position).getRechargeamt();
                        settlekind = balance_models.get(balance_position).getSettlekind();

                        et_all_amt.setText(tranamt);
                        // Shows the count with a "회" suffix, but the count TextWatcher then sets
                        // rechargeamt and balance to that suffixed text. The setText further down
                        // puts the plain count back.
                        et_count.setText(rechargeamt + "회");
                        // Post_Balance stores "0" when duemonth is missing, so that case parses to
                        // zero. A duemonth of "0" means unlimited.
                        int duemonth = Integer.parseInt(balance_models.get(balance_position).getDuemonth());
                        if (balance_models.get(balance_position).getDuemonth().equals("0")) {
                            // Unlimited: only the end is reset, and startdate keeps its previous
                            // value.
                            enddate = "99991231";
                            dayyn = "N";
                        }
                        else {
                            // Example: duemonth 3 moves a Calendar three months past now.
                            // startdate becomes today and enddate becomes the helper's string for
                            // that Calendar.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, duemonth);
                            startdate = DateExtendKt.getTodayString();
                            enddate = DateExtendKt.getAddMonthReturnMonth(calendar);
                            tv_start_date.setText(CValue.Split_Date(startdate));
                            dayyn = "Y";
                        }
                        // Stored before sw_day.setChecked below. If that call turns the switch
                        // off, its listener copies balance_startdate and balance_enddate back, so
                        // they must already hold this template's range.
                        balance_enddate = enddate;
                        balance_startdate = startdate;
                        et_ticket.setText(balance_models.get(balance_position).getName());
                        // Overwrites the suffixed text set above. Example: a template count of 10
                        // first sets rechargeamt to "10회", then this sets it and balance back to
                        // "10".
                        et_count.setText(balance_models.get(balance_position).getRechargeamt());
                        tv_end_date.setText(CValue.Split_Date(enddate));
                        // Triggers the sw_day listener when the state changes. Turning on keeps
                        // the dates just set, and turning off restores the same values from
                        // balance_startdate and balance_enddate.
                        sw_day.setChecked(dayyn.equals("Y"));
                        btn_select.setSelected(true);
                        btn_random.setSelected(false);
                        // Template values are locked as in btn_select's branch, so the sent
                        // amounts match the chosen template unless manual mode is chosen again.
                        et_count.setFocusableInTouchMode(false);
                        et_count.setFocusable(false);
                        et_all_amt.setFocusableInTouchMode(false);
                        et_all_amt.setFocusable(false);
                        et_ticket.setFocusableInTouchMode(false);
                        et_ticket.setFocusable(false);

                    } else if (data.getStringExtra("type").equals("duemonth")) {
                        // Each label adds its month count to now, with startdate set to today and
                        // both labels refreshed. A content string that matches none of the four
                        // labels changes nothing.
                        if (data.getStringExtra("content").equals("1개월")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, 1);
                            startdate = DateExtendKt.getTodayString();
                            enddate = DateExtendKt.getAddMonthReturnMonth(calendar);
                            tv_select_date.setText(data.getStringExtra("content"));
                            tv_end_date.setText(CValue.Split_Date(enddate));
                            tv_start_date.setText(CValue.Split_Date(startdate));
                        }

                        else if (data.getStringExtra("content").equals("3개월")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, 3);
                            startdate = DateExtendKt.getTodayString();
                            enddate = DateExtendKt.getAddMonthReturnMonth(calendar);
                            tv_select_date.setText(data.getStringExtra("content"));
                            tv_end_date.setText(CValue.Split_Date(enddate));
                            tv_start_date.setText(CValue.Split_Date(startdate));
                        }

                        else if (data.getStringExtra("content").equals("6개월")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, 6);
                            startdate = DateExtendKt.getTodayString();
                            enddate = DateExtendKt.getAddMonthReturnMonth(calendar);
                            tv_select_date.setText(data.getStringExtra("content"));
                            tv_end_date.setText(CValue.Split_Date(enddate));
                            tv_start_date.setText(CValue.Split_Date(startdate));
                        }

                        else if (data.getStringExtra("content").equals("12개월")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, 12);
                            startdate = DateExtendKt.getTodayString();
                            enddate = DateExtendKt.getAddMonthReturnMonth(calendar);
                            tv_select_date.setText(data.getStringExtra("content"));
                            tv_end_date.setText(CValue.Split_Date(enddate));
                            tv_start_date.setText(CValue.Split_Date(startdate));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard on every touch-down and touch-up anywhere on the screen, then passes
     * the event on so views still receive it. The window token comes from linearLayout, which init
     * bound.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    // 판매 내역 조회
    private class Get_Sale extends AsyncTask<String, Void, Integer> {
        /**
         * RESPONCE_CODE stays 0 when the request fails before getResponseCode runs. ticketname
         * carries the fetched name from the background thread to onPostExecute.
         */
        int RESPONCE_CODE;
        String ticketname;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread and writes the activity's fields directly. The values become
         * visible to the UI when onPostExecute runs on the main thread.
         */
        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/ticket/" + saleno);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream is called before getResponseCode. For an HTTP error status
                // HttpURLConnection throws IOException here, so the response code stays 0 and no
                // field is changed.
                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();
                Logger.e("티켓 조회 : " + sb.toString());

                try {
                    // A body without "ticketHist" throws JSONException, and every field keeps its
                    // previous value. optString fallbacks cover single missing keys.
                    JSONObject json = new JSONObject(String.valueOf(sb)).getJSONObject("ticketHist");
                    saleyn = json.optString("saleyn");
                    procdate = json.optString("procdate", "20190101");
                    tranamt = json.optString("tranamt", "0");
                    settlekind = json.optString("settlekind");
                    rechargeamt = json.optString("rechargeamt", "0");
                    enddate = json.optString("dueDate", "20190101");
                    startdate = json.optString("beginDate", "20190101");
                    charge = json.optString("charge", "0");
                    ticketname = json.optString("ticketname");

                    // Splits procdate as yyyyMMdd so the date labels and later procdate rebuilds
                    // match the fetched sale date.
                    year = procdate.substring(0, 4);
                    month = procdate.substring(4, 6);
                    day = procdate.substring(6 ,8);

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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        /**
         * Runs on the main thread and fills every view from the fields doInBackground set. It also
         * runs when the request failed, showing whatever values the fields already held.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // 직접 입력 버튼 선택
            btn_random.setSelected(true);
            // saleyn 값이 Y 인지 N 인지 받아와서 스위치 체크
            sw_register.setChecked("Y".equals(saleyn));
            tv_year.setText(year + "년");
            tv_month.setText(month + "월");
            tv_day.setText(day + "일");

            // 회원권 결제내역 하단 정보 세트
            et_count.setText(rechargeamt);
            et_ticket.setText(ticketname);
            et_all_amt.setText(tranamt);

            // 기간 설정 날짜 값이 99991231 와 같으면 = 사용기한 무제한
            if ("99991231".equals(enddate)) {
                dayyn = "N";
                sw_day.setChecked(false);
            }
            // 사용기한 무제한이 아니면 값이 Y 로 교체하고 기간 설정 스위치 체크 + 각각의 텍스트 세트
            else {
                dayyn = "Y";
                // Turning the switch on keeps the non-empty fetched dates, which are then shown
                // here.
                sw_day.setChecked(true);
                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));
            }

            // 담당자
            for (int i = 0; i < empl_models.size(); i++) {
                if (empl_models.get(i).getEmpno().equals(charge)) {
                    tv_worker.setText(empl_models.get(i).getName());
                }
            }

            // 결제방법
            if (settlekind.equals("현금")) {
                tv_cash.setTextColor(getResources().getColor(R.color.white));
                tv_card.setTextColor(getResources().getColor(R.color.text_color));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_card.setBackgroundColor(getResources().getColor(R.color.white));
            }
            else {
                tv_card.setTextColor(getResources().getColor(R.color.white));
                tv_cash.setTextColor(getResources().getColor(R.color.text_color));
                tv_card.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }
    }

    // 티켓 번호 조회
    private class Get_TicketNo extends AsyncTask<String, Void, Integer> {
        /**
         * Status of the GET, left at 0 on failure. The task's only effect is setting ticketno,
         * which Patch_Membership sends.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Same request as Get_Sale. A missing "ticketHist" or ticketno leaves ticketno at "0".
         */
        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/ticket/" + saleno);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();
                Logger.e("티켓 넘버 조회 : " + sb.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb)).getJSONObject("ticketHist");
                    ticketno = json.optString("ticketno", "0");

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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        /**
         * Nothing to update on screen. The result is only read later when the PATCH URL is built.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    // 직원 목록 조회
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        /**
         * The background thread fills these local lists, and onPostExecute merges them into the
         * activity's lists on the main thread, so the shared lists are only changed there.
         */
        int RESPONCE_CODE;
        ArrayList<EmplModel> models = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        /**
         * Clears the shared lists first so that running the task again does not duplicate workers.
         */
        @Override
        protected void onPreExecute() {
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();

                try {
                    // Reads the "list" array. An entry without empno gets "0", and the name is
                    // added to names in the same order as its model.
                    JSONArray json = new JSONObject(String.valueOf(sb)).getJSONArray("list");
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jObj = json.getJSONObject(i);
                        String e_name = jObj.optString("name");
                        String empno = jObj.optString("empno", "0");

                        EmplModel empl_model = new EmplModel(empno, e_name);

                        models.add(empl_model);
                        names.add(e_name);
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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        /**
         * Appends the fetched workers, then shows the name of the one whose empno equals the
         * stored employee number; the last match wins. charge is set to the stored number even
         * when no worker matches, and then tv_worker is left empty.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            empl_models.addAll(models);
            worker_list.addAll(names);

            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empl_name = empl_models.get(i).getName();
                }
            }

            tv_worker.setText(empl_name);
            charge = sharedPreferences.getEmpNo();
        }
    }

    // 만료된 정액권 확인
    private class Get_Expired extends AsyncTask<String, Void, Integer> {
        /**
         * enddate and balance here are the task's own fields and hide the activity's fields of the
         * same names, so the values read below only feed the dialog text.
         */
        int RESPONCE_CODE;
        JSONObject ticket;
        String result, enddate, balance, custname;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                // Checks for an expired ticket of this customer with the same name as the one
                // typed or chosen. The name is URL-encoded as UTF-8.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/cust/"
                        + custno + "/ticket/expired?ticketname=" + URLEncoder.encode(et_ticket.getText().toString(), "UTF-8")
                );
                Logger.e("정액권 만료확인 : " + url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();

                Logger.e("만료된 티켓/정액권 확인 : " + sb.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb));
                    result = json.optString("result");
                    // optJSONObject returns null when "ticket" is absent, and that null is what
                    // onPostExecute uses to mean there is no expired ticket.
                    ticket = json.optJSONObject("ticket");
                    if (ticket != null) {
                        balance = ticket.optString("balance", "0");
                        enddate = ticket.optString("enddate", "20190101");
                        // Writes the activity field, which Post_Membership's "Y" URL sends.
                        expiredTicketno = ticket.optString("ticketno", "0");
                    }
                    // Read after the ticket, so a body without "customer" still leaves ticket and
                    // expiredTicketno set. custname then stays null in the dialog text.
                    custname = json.getJSONObject("customer").optString("name");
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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        /**
         * With no expired ticket, including when the request failed, it registers straight away
         * with isIncludeExpired still "Y". Otherwise it asks first, and either answer leads to
         * registration.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // 만료된 정액권이 없을 경우
            if (ticket == null) new Post_Membership().execute();
            else{
                // Builds the prompt from the customer name, the expiry date and the remaining
                // balance formatted by CValue.Comma_won.
                String message = "[" + custname + "]님은 [" + enddate + "]에 만료된 [잔여 " + CValue.Comma_won(balance) + "]이 있습니다. 잔여금액을 충전금액에 포함하시겠습니까?";
                // The callback's boolean is the dialog's answer: true keeps "Y" and false sets
                // "N". The callback then starts the POST. Returning null completes the Kotlin
                // function type the helper expects.
                AlertDialogExtendKt.showCustomAlert(AddTicketActivity2.this, message, "알림", true, (type, content) -> {
                    if (type)
                        isIncludeExpired = "Y";
                    else
                        isIncludeExpired = "N";

                    new Post_Membership().execute();
                    return null;
                });
            }
        }
    }

    // 정액권 등록
    private class Post_Membership extends AsyncTask<String, Void, Integer> {
        /**
         * result is null unless a JSON body was parsed. onPostExecute treats null as a network
         * problem.
         */
        int RESPONCE_CODE;
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends every value as a query parameter on a POST with no body. Free-text values are
         * URL-encoded, and numeric and date strings are appended as they are. ticketno is always 0
         * for a new ticket.
         */
        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                URL url;
                // The "Y" form also sends expiredTicketno and a memo, and the "N" form omits both.
                // Otherwise the two URLs are identical, so a new parameter has to be added to
                // both.
                if (isIncludeExpired.equals("Y"))
                    url = new URL(BuildConfig.BASE_ADDRESS
                            + "v1/cust/" + custno + "/ticket"
                            + "?procdate=" + procdate
                            + "&charge=" + charge
                            + "&startdate=" + startdate
                            + "&enddate=" + enddate
                            + "&custno=" + custno
                            + "&ticketno=0"
                            + "&kind=" + kind
                            + "&tranamt=" + tranamt
                            + "&rechargeamt=" + rechargeamt
                            + "&balance=" + balance
                            + "&settlekind=" + URLEncoder.encode(settlekind, "UTF-8")
                            + "&saleyn=" + saleyn
                            + "&ticketname=" + URLEncoder.encode(et_ticket.getText().toString(), "UTF-8")
                            + "&isIncludeExpired=" + isIncludeExpired
                            + "&expiredTicketno=" + expiredTicketno
                            + "&memo=" + URLEncoder.encode("충전", "UTF-8")
                    );
                else
                    url = new URL(BuildConfig.BASE_ADDRESS
                            + "v1/cust/" + custno + "/ticket"
                            + "?procdate=" + procdate
                            + "&charge=" + charge
                            + "&startdate=" + startdate
                            + "&enddate=" + enddate
                            + "&custno=" + custno
                            + "&ticketno=0"
                            + "&kind=" + kind
                            + "&tranamt=" + tranamt
                            + "&rechargeamt=" + rechargeamt
                            + "&balance=" + balance
                            + "&settlekind=" + URLEncoder.encode(settlekind, "UTF-8")
                            + "&saleyn=" + saleyn
                            + "&ticketname=" + URLEncoder.encode(et_ticket.getText().toString(), "UTF-8")
                            + "&isIncludeExpired=" + isIncludeExpired
                    );
                Logger.e("티켓 등록 : " + url);

                conn = (HttpURLConnection) url.openConnection();
                // The auth header carries the token from Preferences.getJwt, as in every request
                // on this screen.
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();

                Logger.e("티켓/정액권 확인 : " + sb.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb));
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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A null result means no JSON was read, which happens on network and HTTP errors. Any
            // result other than SUCCESS re-enables the button.
            if (result != null) {
                if (result.equals("SUCCESS")) {
                    // Sets the change flag, then closes the screen. Unlike Patch_Membership, no
                    // result code is set, so a caller waiting for a result gets the default.
                    sharedPreferences.setCustInfoChange(true);
                    finish();
                    isClick = false;
                }
                else {
                    clickable = true; //에러 발생 시 다시 클릭할 수 있게
                }
            } else {
                clickable = true;
                Toast.makeText(getApplicationContext(), "네트워크에 문제가 있으니 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 정액권 수정
    private class Patch_Membership extends AsyncTask<String, Void, Integer> {
        /**
         * Same null-result convention as Post_Membership, except that here a failure only
         * re-enables the button and shows no message.
         */
        int RESPONCE_CODE;
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                // Updates the sale by PATCH. custno goes in the path, and saleno and ticketno from
                // Get_TicketNo go in the query, so an update made before that task finishes sends
                // ticketno "0".
                URL url = new URL(BuildConfig.BASE_ADDRESS
                        + "v1/sale/ticket/" + custno
                        + "?procdate=" + procdate
                        + "&charge=" + charge
                        + "&saleno=" + saleno
                        + "&startdate=" + startdate
                        + "&enddate=" + enddate
                        + "&custno=" + custno
                        + "&ticketno=" + ticketno
                        + "&kind=" + kind
                        + "&tranamt=" + tranamt
                        + "&rechargeamt=" + rechargeamt
                        + "&balance=" + balance
                        + "&settlekind=" + URLEncoder.encode(settlekind,"UTF-8")
                        + "&saleyn=" + saleyn
                        + "&memo=" + URLEncoder.encode("충전","UTF-8")
                        + "&ticketname=" + URLEncoder.encode(et_ticket.getText().toString(),"UTF-8"));

                Logger.e("티켓 등록 : " + url.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("PATCH");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();

                Logger.e("티켓 결과 : " + sb.toString());

                try {
                    JSONObject json = new JSONObject(String.valueOf(sb));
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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // "SUCCESS".equals also handles a null result, so network errors fall into the else
            // branch.
            if ("SUCCESS".equals(result)) {
                sharedPreferences.setCustInfoChange(true);
                // RESULT_OK tells the screen that started this one that the sale changed.
                setResult(Activity.RESULT_OK);
                finish();
                isClick = false;
            }
            else {
                clickable = true; //에러 발생 시 다시 클릭할 수 있게
            }
        }
    }

    // 매장 정액권 목록 조회
    private class Post_Balance extends AsyncTask<String, Void, Integer> {
        /**
         * Loads the shop's ticket templates for the selection picker. Unlike Get_Worker, nothing
         * clears the shared lists first, so running it again appends a second copy.
         */
        int RESPONCE_CODE;
        ArrayList<BalanceModel> models = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... str) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/ticket");

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                bf.close();

                try {
                    // Reads the "tList" array. A JSONException stops parsing, but entries added
                    // before it are kept.
                    JSONArray json = new JSONObject(String.valueOf(sb)).getJSONArray("tList");
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jObj = json.getJSONObject(i);
                        // This local kind hides the activity's constant of the same name, and only
                        // entries whose kind is "T" are kept.
                        String kind = jObj.optString("kind");

                        if (kind.equals("T")) {
                            String seq = jObj.optString("seq", "0");
                            String name = jObj.optString("name");
                            String settlekind = jObj.optString("settlekind");
                            String settleamt = jObj.optString("settleamt", "0");
                            String rechargeamt = jObj.optString("rechargeamt", "0");
                            String duemonth = jObj.optString("duemonth", "0");

                            BalanceModel balance_model = new BalanceModel(seq, name, settlekind, settleamt, rechargeamt, duemonth,
                                    kind);
                            models.add(balance_model);
                            // The picker label joins name and payment kind. Example: name "A" with
                            // settlekind "카드" shows "A(카드)". The label is added in the same order
                            // as its model, so positions match.
                            names.add(name + "(" + settlekind + ")");
                        }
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

            if (conn != null) conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Appended on the main thread. tv_select opens the picker with membership_list, and
            // the returned position reads from balance_models, so both lists must grow together.
            balance_models.addAll(models);
            membership_list.addAll(names);
        }
    }
}
