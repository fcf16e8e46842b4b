/*
 * Records a prepaid balance charge for one customer, either as a new sale or as an edit of an
 * existing one. onCreate reads the customer number and an optional sale number from the launching
 * intent, then starts background tasks that load the staff list, the shop's balance products and,
 * when editing, the stored sale. Choices made in picker dialogs come back through onActivityResult
 * and are written into string fields shared by every task; those fields are the query parameters
 * later sent to the server. The confirm button sends a PATCH directly when editing, or otherwise
 * first asks whether the customer has an expired balance and then sends a POST.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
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

public class AddMembershipActivity extends FragmentActivity implements View.OnClickListener {
    private RelativeLayout ll_back;
    private ImageButton btn_select, btn_random;
    private EditText et_all_amt, et_transamt;
    private TextView tv_year, tv_month, tv_day, tv_select, tv_card, tv_cash,
            tv_start_date, tv_end_date, tv_select_date, tv_ok, tv_worker;
    private Switch sw_day, sw_register;
    private LinearLayout ll_date, linearLayout;
    /**
     * Form state shared by the UI handlers and the background tasks, sent as query parameters
     * without conversion. Dates are eight-character year-month-day strings, and enddate "99991231"
     * marks a charge with no period: Get_Sale turns the period switch off when it sees it. saleyn
     * and dayyn hold "Y" or "N".
     */
    private String ticketno = "0", kind = "1", saleyn = "Y", tranamt = "", year, month, day, end_date = "", end_month = "",
            settlekind = "현금", rechargeamt = "", balance = "", startdate = "", procdate = "", charge = "", saleno = "", type = "",
            enddate = "99991231", empl_name = "", dayyn = "N", isIncludeExpired = "Y",
            balance_startdate = "", balance_enddate = "", custno = "";
    /**
     * empl_models and worker_list are filled in the same order by Get_Worker, so the position the
     * worker picker returns indexes empl_models directly; the same pairing holds for
     * balance_models and membership_list from Post_Balance.
     */
    private ArrayList<EmplModel> empl_models;
    private ArrayList<BalanceModel> balance_models;
    private ArrayList<String> worker_list, month_list, year_list, day_list,
            membership_list, duemonth_list;
    /**
     * Guards the confirm button against a second submit while a request is in flight; it goes back
     * to true when validation fails or the server does not answer SUCCESS.
     */
    private boolean clickable;
    private SharedPreferences sharedPreferences;
    private final long mLastClickTime = 0;
    private long lastClickTime;
    private boolean isClick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_membership);
        sharedPreferences = new SharedPreferences(this);
        custno = getIntent().getStringExtra("custno");
        // procdate starts as today so a new sale has a processing date even if the year, month and
        // day pickers are never touched.
        procdate = DateExtendKt.getTodayString();
        init();
        startdate = procdate;
        // The plain execute() of AsyncTask runs tasks one at a time on a shared serial executor.
        // Get_Worker's background work therefore finishes before Post_Balance and Get_Sale start,
        // so the staff list is normally in place when Get_Sale looks up the assigned worker's
        // name.
        new Get_Worker().execute();
        new Post_Balance().execute();
        // A sale number switches the screen into edit mode: the stored sale is loaded and type
        // "modi" later makes the confirm button send a PATCH instead of the expired-balance check
        // and POST.
        if (getIntent().hasExtra("saleno")) {
            saleno = getIntent().getStringExtra("saleno");
            new Get_Sale().execute();
            type = "modi";
        } else {
            // A new sale starts in product-select mode with the register switch on.
            btn_select.setSelected(true);
            sw_register.setChecked(true);
        }

        // Shows today and the no-end-date value; in edit mode Get_Sale's onPostExecute overwrites
        // these when the stored sale has a period.
        tv_start_date.setText(CValue.Split_Date(startdate));
        tv_end_date.setText(CValue.Split_Date(enddate));
    }

    /**
     * Binds the views, sends every click to onClick, fills the fixed picker lists, seeds year,
     * month and day from today, and installs the text watchers and switch listeners that keep the
     * string fields in step with the widgets.
     */
    private void init() {
        ll_back = findViewById(R.id.ll_back);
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
        btn_select = findViewById(R.id.btn_select);
        btn_random = findViewById(R.id.btn_random);
        et_all_amt = findViewById(R.id.et_all_amt);
        sw_day = findViewById(R.id.sw_day);
        sw_register = findViewById(R.id.sw_register);
        tv_ok = findViewById(R.id.tv_ok);
        ll_date = findViewById(R.id.ll_date);
        et_transamt = findViewById(R.id.et_transamt);
        linearLayout = findViewById(R.id.linearLayout);
        clickable = true;

        ll_back.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_day.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        tv_card.setOnClickListener(this);
        tv_cash.setOnClickListener(this);
        tv_select_date.setOnClickListener(this);
        tv_worker.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_random.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        ll_date.setOnClickListener(this);

        year_list = new ArrayList<String>();
        month_list = new ArrayList<String>();
        day_list = new ArrayList<String>();
        worker_list = new ArrayList<String>();
        empl_models = new ArrayList<EmplModel>();
        membership_list = new ArrayList<String>();
        balance_models = new ArrayList<BalanceModel>();
        duemonth_list = new ArrayList<String>();

        // Twenty year labels from 2010 to 2029. onActivityResult takes the first four characters
        // of the chosen label as the year, so every label must begin with the four-digit year.
        for (int i = 2010; i < 2030; i++) {
            year_list.add(i + "년");
        }
        // Months are zero-padded to two digits because onActivityResult takes the first two
        // characters as the month; for example 3 becomes "03" plus the suffix, which yields "03".
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }
        }
        // Days 1 to 31 are padded the same way. The list is not limited by the chosen month.
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");
            }
        }
        // These four labels are matched literally in the duration branch of onActivityResult, so
        // any change here must be made there too.
        duemonth_list.add("1개월");
        duemonth_list.add("3개월");
        duemonth_list.add("6개월");
        duemonth_list.add("12개월");

        String today = DateExtendKt.getTodayString();

        // The today string is split at positions 0–4, 4–6 and 6–8, so it must be in year-month-day
        // form of at least eight characters.
        tv_year.setText(today.substring(0, 4) + "년");
        tv_month.setText(today.substring(4, 6) + "월");
        tv_day.setText(today.substring(6, 8) + "일");

        year = today.substring(0, 4);
        month = today.substring(4, 6);
        day = today.substring(6, 8);

        et_transamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when code calls setText on this field, as Get_Sale and the product
                // pick do, so tranamt always matches the visible text.
                tranamt = s.toString();
            }
        });

        et_all_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the recharge amount and the balance follow the total field, so after any
                // edit or setText here the balance sent to the server equals the recharge amount.
                rechargeamt = s.toString();
                balance = s.toString();
            }
        });

        // The register switch chooses saleyn. Turning it off greys out and disables the date
        // labels, but procdate is rebuilt from the current year, month and day in both branches,
        // so the last picked date is still sent.
        sw_register.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
        });

        // The period switch controls dayyn and whether the calendar and duration pickers open.
        // Turning it on only fills in blank dates and does not refresh the date labels.
        sw_day.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dayyn = "Y";
                if (TextUtils.isEmpty(startdate)) {
                    startdate = DateExtendKt.getTodayString();
                }
                if (TextUtils.isEmpty(enddate)) {
                    enddate = "99991231";
                }

                tv_start_date.setTextColor(getResources().getColor(R.color.dark_gray_87));
                tv_end_date.setTextColor(getResources().getColor(R.color.dark_gray_87));
                tv_select_date.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                dayyn = "N";
                // Turning the period off restores the period of the last picked balance product,
                // kept in balance_startdate and balance_enddate. If no product was picked, it
                // falls back to today with no end date.
                if (balance_enddate.equals("")) {
                    startdate = DateExtendKt.getTodayString();
                    enddate = "99991231";
                } else {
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

    @Override
    public void onClick(View view) {
        // ignore clicks within 500 ms of the previous one
        if((SystemClock.elapsedRealtime() - lastClickTime < 500)){return;}
        // performClick calls from onActivityResult also pass through this check, so a chained
        // click that arrives within 500 ms of the previous one is dropped.
        lastClickTime = SystemClock.elapsedRealtime();

        // Every picker case sends its list and a "type" tag to the same dialog with request code
        // 2000; the dialog is expected to return the tag so onActivityResult can tell which picker
        // answered.
        Intent dialog_intent = new Intent(this, ReservationCommonDialog.class);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            // Picking a year chains into the month picker and then the day picker through
            // performClick in onActivityResult, so one tap on the year walks through all three.
            case R.id.tv_year:
                dialog_intent.putExtra("type", "year1");
                dialog_intent.putExtra("list", year_list);
                startActivityForResult(dialog_intent, 2000);
                break;

            case R.id.tv_month:
                dialog_intent.putExtra("type", "month1");
                dialog_intent.putExtra("list", month_list);
                startActivityForResult(dialog_intent, 2000);
                break;

            case R.id.tv_day:
                dialog_intent.putExtra("type", "day1");
                dialog_intent.putExtra("list", day_list);
                startActivityForResult(dialog_intent, 2000);
                break;

            // The card and cash labels work as a toggle: the chosen one gets white text on the
            // dark background and settlekind takes the matching value.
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

            // The product list is empty until Post_Balance's onPostExecute has appended to it.
            case R.id.tv_select:
                dialog_intent.putExtra("type", "balance");
                dialog_intent.putExtra("list", membership_list);
                startActivityForResult(dialog_intent, 2000);
                break;

            case R.id.tv_worker:
                dialog_intent.putExtra("type", "worker");
                dialog_intent.putExtra("list", worker_list);
                startActivityForResult(dialog_intent, 2000);
                break;

            // In select mode the amounts come from the chosen product, so both amount fields stop
            // taking focus. Their current text and the amount fields are left as they are.
            case R.id.btn_select:
                btn_select.setSelected(true);
                tv_select.setEnabled(true);
                tv_select.setTextColor(getResources().getColor(R.color.text_color));
                btn_random.setSelected(false);

                et_all_amt.setFocusableInTouchMode(false);
                et_all_amt.setFocusable(false);
                et_transamt.setFocusable(false);
                et_transamt.setFocusableInTouchMode(false);

                break;

            // Free-entry mode copies the visible amounts into the fields and makes the edit texts
            // focusable again (setFocusableInTouchMode(true) also sets focusable). It resets the
            // payment to cash and the period to today with no end date.
            case R.id.btn_random:
                btn_random.setSelected(true);
                btn_select.setSelected(false);
                tv_select.setEnabled(false);
                tv_select.setTextColor(getResources().getColor(R.color.cool_gray));
                tranamt = et_transamt.getText().toString();
                rechargeamt = et_all_amt.getText().toString();
                et_all_amt.setFocusableInTouchMode(true);
                et_transamt.setFocusableInTouchMode(true);

                tv_cash.setTextColor(getResources().getColor(R.color.white));
                tv_card.setTextColor(getResources().getColor(R.color.text_color));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_card.setBackgroundColor(getResources().getColor(R.color.white));
                settlekind = "현금";
                enddate = "99991231";
                startdate = DateExtendKt.getTodayString();
                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));

                break;

            case R.id.tv_ok:
                // A second tap is ignored while clickable is false, until validation fails or a
                // request does not succeed.
                if (!clickable) return;
                clickable = false;
                // All five values must be non-empty. charge is filled by Get_Worker with the
                // logged-in employee number or by the worker picker, so it is empty only if
                // neither has happened yet.
                if (tranamt.equals("") | rechargeamt.equals("") |
                        balance.equals("") | settlekind.equals("") | charge.equals("")) {
                    clickable = true;
                    Toast.makeText(this, "항목을 모두 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else {

                    // Re-reads the total field so the value sent matches what is on screen at
                    // submit time.
                    rechargeamt = et_all_amt.getText().toString();
                    isClick = true;
                    // Edit mode patches the stored sale directly. A new sale first runs
                    // Get_Expired, which always ends by starting Post_Membership, with or without
                    // the inclusion prompt.
                    if(type.equals("modi")) {
                        new Patch_Membership().execute();
                    } else {
                        new Get_Expired().execute();
                    }
                }
                break;

            // The range calendar opens only while the period switch is on. It uses request code
            // 1000, which onActivityResult handles apart from the list pickers.
            case R.id.ll_date:
                if (dayyn.equals("Y")) {
                    AirCalendarIntent airCalendarIntent = new AirCalendarIntent(this);
                    airCalendarIntent.isSingleSelect(false);
                    airCalendarIntent.setMaxYear(2100);
                    airCalendarIntent.setMinYear(2016);
                    startActivityForResult(airCalendarIntent, 1000);
                } else {
                    Toast.makeText(this, "기간설정을 허용해주세요.", Toast.LENGTH_SHORT).show();

                }
                break;

            // The duration picker is gated by the same period switch as the calendar.
            case R.id.tv_select_date:
                if (dayyn.equals("Y")) {
                    dialog_intent.putExtra("type", "duemonth");
                    dialog_intent.putExtra("list", duemonth_list);
                    startActivityForResult(dialog_intent, 2000);
                } else {
                    Toast.makeText(this, "기간설정을 허용해주세요.", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a dialog closed without a result, leaves all state
        // untouched; the result code is not checked.
        if (requestCode == 1000) {
            if (data != null) {
                // The calendar returns the start and end of the selected range under these extras;
                // they replace the current period directly.
                startdate = data.getStringExtra("start_date_view");
                enddate = data.getStringExtra("end_date_view");

                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));
            }
        } else if (requestCode == 2000) {
            if (data != null) {
                // Each branch calls equals on the returned type tag, so the dialog must always
                // include it.
                if (data.getStringExtra("type").equals("year1")) {
                    tv_year.setText(data.getStringExtra("content"));
                    // The year comes from the first four characters of the chosen label, and
                    // procdate is rebuilt from the current year, month and day.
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
                    tv_worker.setText(data.getStringExtra("content"));
                    // The returned position indexes empl_models, which has the same order as
                    // worker_list; a missing position means the first employee.
                    int work_position = data.getIntExtra("position", 0);
                    charge = empl_models.get(work_position).getEmpno();
                } else if (data.getStringExtra("type").equals("balance")) {
                    tv_select.setText(data.getStringExtra("content"));
                    int select_position = data.getIntExtra("position", 0);
                    // Picking a product copies its settle amount, recharge amount and payment
                    // kind. The balance is set to the recharge amount, and the setText calls below
                    // also fire the watchers, which write the same values again.
                    tranamt = balance_models.get(select_position).getSettleamt();
                    rechargeamt = balance_models.get(select_position).getRechargeamt();
                    balance = balance_models.get(select_position).getRechargeamt();
                    settlekind = balance_models.get(select_position).getSettlekind();

                    et_all_amt.setText(rechargeamt);
                    et_transamt.setText(tranamt);

                    // The product's duration in months is parsed as an integer, so it must be
                    // numeric; Post_Balance defaults it to "0".
                    int month = Integer.parseInt(balance_models.get(select_position).getDuemonth());
                    // A duration of "0" means no period: the end date becomes the no-end-date
                    // value and the start date keeps its current value. Otherwise the period runs
                    // from today to today plus that many months.
                    if (balance_models.get(select_position).getDuemonth().equals("0")) {
                        enddate = "99991231";
                        dayyn = "N";
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, month);
                        startdate = DateExtendKt.getTodayString();
                        enddate = DateExtendKt.getAddMonthReturnMonth(c);
                        tv_start_date.setText(CValue.Split_Date(startdate));
                        dayyn = "Y";
                    }
                    // Remembering the product's period lets the period switch restore it when
                    // turned off.
                    balance_enddate = enddate;
                    balance_startdate = startdate;
                    tv_end_date.setText(CValue.Split_Date(balance_enddate));
                    // setChecked fires the period listener only when the state actually changes.
                    // With the values just stored, the listener keeps this period either way.
                    sw_day.setChecked(dayyn.equals("Y"));

                    // Sets the same select-mode state as the select button, done directly so it
                    // does not pass through onClick's debounce.
                    btn_select.setSelected(true);
                    btn_random.setSelected(false);

                    et_transamt.setFocusableInTouchMode(false);
                    et_transamt.setFocusable(false);
                    et_all_amt.setFocusableInTouchMode(false);
                    et_all_amt.setFocusable(false);
                } else if (data.getStringExtra("type").equals("duemonth")) {
                    if (data.getStringExtra("content").equals("1개월")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        startdate = DateExtendKt.getTodayString();
                        enddate = DateExtendKt.getAddMonthReturnMonth(c);
                        tv_select_date.setText(data.getStringExtra("content"));
                        tv_end_date.setText(CValue.Split_Date(enddate));
                        tv_start_date.setText(CValue.Split_Date(startdate));
                    } else if (data.getStringExtra("content").equals("3개월")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 3);
                        startdate = DateExtendKt.getTodayString();
                        enddate = DateExtendKt.getAddMonthReturnMonth(c);
                        tv_select_date.setText(data.getStringExtra("content"));
                        tv_end_date.setText(CValue.Split_Date(enddate));
                        tv_start_date.setText(CValue.Split_Date(startdate));
                    } else if (data.getStringExtra("content").equals("6개월")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 6);
                        startdate = DateExtendKt.getTodayString();
                        enddate = DateExtendKt.getAddMonthReturnMonth(c);
                        tv_select_date.setText(data.getStringExtra("content"));
                        tv_end_date.setText(CValue.Split_Date(enddate));
                        tv_start_date.setText(CValue.Split_Date(startdate));
                    } else if (data.getStringExtra("content").equals("12개월")) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 12);
                        startdate = DateExtendKt.getTodayString();
                        enddate = DateExtendKt.getAddMonthReturnMonth(c);
                        tv_select_date.setText(data.getStringExtra("content"));
                        tv_end_date.setText(CValue.Split_Date(enddate));
                        tv_start_date.setText(CValue.Split_Date(startdate));
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch down and up before normal dispatch; any view's
        // window token in this window would serve, linearLayout is used here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Checks whether the customer has an expired balance before a new charge is posted. Its own
     * enddate and balance fields hide the activity's fields of the same name, so values written
     * here only feed the prompt and never change what Post_Membership sends.
     */
    private class Get_Expired extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url, result, enddate = "", balance = "", custname;
        JSONObject ticket;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;

            try {
                // Only the ticket name is URL-encoded; custno is inserted as given.
                url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/ticket/expired?ticketname=" + URLEncoder.encode("정액권", "UTF-8");
                URL object = new URL(url);
                Logger.e("정액권 만료확인 : " + url);

                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Every request in this screen sends the stored JWT in the same auth header.
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                // getInputStream throws an IOException for HTTP error statuses, so on any failure
                // the code stays 0 and ticket stays null.
                RESPONCE_CODE = httpURLConnection.getResponseCode();

                String line;
                response = new StringBuffer();

                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();

                Logger.e("만료된 티켓/정액권 확인 : " + response.toString());
                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));
                    result = object1.optString("result");

                    // A missing ticket object means no expired balance; the defaults apply only
                    // when a ticket exists but lacks a field.
                    ticket = object1.optJSONObject("ticket");
                    if(ticket != null) {
                        balance = ticket.optString("balance", "0");
                        enddate = ticket.optString("enddate", "20190101");
                    }

                    // getJSONObject throws if the customer object is missing. The exception is
                    // caught, ticket keeps its value and custname stays null.
                    JSONObject object2 = object1.getJSONObject("customer");
                    custname = object2.optString("name");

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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // With no expired ticket, including every failed request, the POST runs at once with
            // isIncludeExpired still at its default "Y". Otherwise the user's choice in the alert
            // sets it before the POST.
            if(ticket == null) {
                new Post_Membership().execute();
            } else {
                AlertDialogExtendKt.showCustomAlert(AddMembershipActivity.this
                        ,"[" + custname + "]님은 [" + enddate + "]에 만료된 [잔여 " + CValue.Comma_won(balance) + "]이 있습니다. 잔여금액을 충전금액에 포함하시겠습니까?"
                        ,"알림",true, (isChecked, videoId) -> {
                                    if (isChecked) {
                                        isIncludeExpired = "Y";
                                    } else {
                                        isIncludeExpired = "N";
                                    }
                                    new Post_Membership().execute();
                                    return null;
                                }
                        );
            }
        }
    }

    /**
     * Loads the stored sale in edit mode. doInBackground writes straight into the activity's
     * fields and onPostExecute then copies them into the views.
     */
    private class Get_Sale extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;

            try {
                url = BuildConfig.BASE_ADDRESS + "v1/sale/ticket/" + saleno;
                URL object = new URL(url);

                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                RESPONCE_CODE = httpURLConnection.getResponseCode();

                String line;
                response = new StringBuffer();

                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();

                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));

                    JSONObject object2 = object1.getJSONObject("ticketHist");
                    saleyn = object2.optString("saleyn");
                    // Missing dates fall back to a fixed default, so the substring calls below
                    // always get a value.
                    procdate = object2.optString("procdate", "20190101");
                    tranamt = object2.optString("tranamt", "0");
                    settlekind = object2.optString("settlekind");
                    rechargeamt = object2.optString("rechargeamt", "0");
                    enddate = object2.optString("dueDate", "20190101");
                    startdate = object2.optString("beginDate", "20190101");
                    charge = object2.optString("charge", "0");

                    // procdate must be at least eight characters; a shorter value throws
                    // StringIndexOutOfBoundsException, which only the outer catches do not cover.
                    year = procdate.substring(0, 4);
                    month = procdate.substring(4, 6);
                    day = procdate.substring(6, 8);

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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Only marks the free-entry button as selected; none of the btn_random click logic
            // runs.
            btn_random.setSelected(true);
            // If the state changes, the register listener fires and rebuilds procdate from the
            // year, month and day just loaded.
            sw_register.setChecked("Y".equals(saleyn));

            tv_year.setText(year + "년");
            tv_month.setText(month + "월");
            tv_day.setText(day + "일");

            // These setText calls fire the watchers, so tranamt is re-read and both rechargeamt
            // and balance become the stored recharge amount.
            et_transamt.setText(tranamt);
            et_all_amt.setText(rechargeamt);

            // The no-end-date value turns the period switch off. If that changes the switch state,
            // its listener replaces startdate and enddate with today and no end date, since no
            // product has been picked.
            if ("99991231".equals(enddate)) {
                dayyn = "N";
                sw_day.setChecked(false);
            } else {
                dayyn = "Y";
                sw_day.setChecked(true);
                tv_start_date.setText(CValue.Split_Date(startdate));
                tv_end_date.setText(CValue.Split_Date(enddate));
            }

            // Depends on empl_models already holding Get_Worker's results. If no employee matches,
            // the label keeps the logged-in employee's name set by Get_Worker.
            for(int i = 0; i < empl_models.size(); i++) {
                if(empl_models.get(i).getEmpno().equals(charge)) {
                    tv_worker.setText(empl_models.get(i).getName());
                }
            }

            // Any payment kind other than the cash value highlights the card button.
            if (settlekind.equals("현금")) {
                tv_cash.setTextColor(getResources().getColor(R.color.white));
                tv_card.setTextColor(getResources().getColor(R.color.text_color));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_card.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tv_card.setTextColor(getResources().getColor(R.color.white));
                tv_cash.setTextColor(getResources().getColor(R.color.text_color));
                tv_card.setBackgroundColor(getResources().getColor(R.color.gunmetal));
                tv_cash.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Updates the stored sale. Every form field goes into the query string, and only settlekind
     * and the memo are URL-encoded.
     */
    private class Patch_Membership extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url, result;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;

            try {
                url = BuildConfig.BASE_ADDRESS + "v1/sale/ticket//" + custno + "?procdate=" + procdate
                    + "&charge=" + charge + "&saleno=" + saleno + "&startdate=" + startdate + "&enddate=" + enddate + "&custno=" + custno
                    + "&ticketno=" + ticketno + "&kind="+ kind + "&tranamt=" + tranamt + "&rechargeamt=" + rechargeamt
                    + "&balance=" + balance + "&settlekind=" + URLEncoder.encode(settlekind, "UTF-8") + "&saleyn=" + saleyn
                    + "&memo=" + URLEncoder.encode("정액권 충전", "UTF-8");

                URL object = new URL(url);
                Logger.e("정액권 등록 : " + url);

                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("PATCH");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                RESPONCE_CODE = httpURLConnection.getResponseCode();

                String line;
                response = new StringBuffer();

                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();

                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));
                    result = object1.optString("result");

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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // On SUCCESS the customer-changed flag is set, RESULT_OK is returned and the screen
            // closes. Any other result, including a failed request where result stays null, only
            // re-enables the confirm button without any message.
            if("SUCCESS".equals(result)) {
                sharedPreferences.setCustInfoChange(true);
                setResult(RESULT_OK);
                finish();
                isClick = false;
            } else {
                clickable = true;
            }
        }
    }

    /**
     * Creates the new charge with the same parameters as the edit plus isIncludeExpired from the
     * expired-balance prompt.
     */
    private class Post_Membership extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url, result;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;

            try {
                url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/membership?procdate=" + procdate
                        + "&charge=" + charge + "&startdate=" + startdate + "&enddate=" + enddate + "&custno=" + custno
                        + "&ticketno=" + ticketno + "&kind="+ kind + "&tranamt=" + tranamt + "&rechargeamt=" + rechargeamt
                        + "&balance=" + balance + "&settlekind=" + URLEncoder.encode(settlekind, "UTF-8") + "&saleyn=" + saleyn
                        + "&memo=" + URLEncoder.encode("정액권 충전", "UTF-8") + "&isIncludeExpired=" +isIncludeExpired;

                URL object = new URL(url);
                Logger.e("정액권 등록 : " + url);

                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                RESPONCE_CODE = httpURLConnection.getResponseCode();

                String line;
                response = new StringBuffer();

                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();

                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));
                    result = object1.optString("result");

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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Unlike the edit path this finishes without setResult, so a caller waiting for a
            // result gets the default canceled code.
            if("SUCCESS".equals(result)) {
                sharedPreferences.setCustInfoChange(true);
                finish();
                isClick = false;
            } else {
                clickable = true;
            }
        }
    }
    /**
     * Loads the shop's ticket products and keeps only entries of kind "M" for the product picker.
     * Its own kind field hides the activity's kind, so the kind sent with a charge stays "1".
     */
    private class Post_Balance extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url, kind;
        ArrayList<BalanceModel> models = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;
            try {
                url = BuildConfig.BASE_ADDRESS + "v1/shop/ticket";
                URL object = new URL(url);

                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode();
                String line;
                response = new StringBuffer();
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();
                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));

                    JSONArray array = object1.getJSONArray("tList");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object2 = array.getJSONObject(i);
                        kind = object2.optString("kind");
                        if (kind.equals("M")) {
                            String seq = object2.optString("seq", "0");
                            String name = object2.optString("name");
                            String settlekind = object2.optString("settlekind");
                            String settleamt = object2.optString("settleamt", "0");
                            String rechargeamt = object2.optString("rechargeamt", "0");
                            String duemonth = object2.optString("duemonth", "0");

                            BalanceModel balanceModel = new BalanceModel(seq, name, settlekind, settleamt, rechargeamt, duemonth, kind);

                            models.add(balanceModel);
                            // The label is the name followed by the payment kind in parentheses,
                            // added in the same order as models so picker positions line up.
                            names.add(name + "(" + settlekind + ")");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e("response1 : ", e.toString());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Logger.e("response2 : " , e.toString());
            } catch (ProtocolException e) {
                e.printStackTrace();
                Logger.e("response3 : " , e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e("response4 : " , e.toString());
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The shared lists are changed only here on the UI thread; the background thread fills
            // the task's own lists.
            balance_models.addAll(models);
            membership_list.addAll(names);
        }
    }

    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE = 0;
        String url;
        String empno, name;
        ArrayList<EmplModel> models = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Clears the shared lists on the UI thread before loading, so rerunning the task does
            // not duplicate entries.
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            StringBuffer response;
            HttpURLConnection httpURLConnection = null;
            BufferedReader in;
            try {
                url = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
                URL object = new URL(url);
                httpURLConnection = (HttpURLConnection) object.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                RESPONCE_CODE = httpURLConnection.getResponseCode();
                String line;
                response = new StringBuffer();
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                in.close();
                try {
                    JSONObject object1 = new JSONObject(String.valueOf(response));

                    JSONArray array = object1.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object2 = array.getJSONObject(i);

                        name = object2.optString("name");
                        empno = object2.optString("empno", "0");

                        EmplModel emplModel = new EmplModel(empno, name);

                        models.add(emplModel);
                        names.add(name);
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
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            empl_models.addAll(models);
            worker_list.addAll(names);

            // Finds the logged-in employee's name; if several entries share the number, the last
            // one wins, and with none empl_name stays as it was.
            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empl_name = empl_models.get(i).getName();
                }
            }

            tv_worker.setText(empl_name);
            // The charge defaults to the logged-in employee number even when it is not in the
            // loaded list, so the confirm check on charge passes once this runs.
            charge = sharedPreferences.getEmpNo();
        }
    }
}
