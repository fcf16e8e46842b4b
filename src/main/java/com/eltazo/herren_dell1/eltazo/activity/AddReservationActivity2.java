/*
 * Builds and submits a reservation form: it creates a new booking, edits one passed in with type
 * "modi", deletes one, or books a group class when type is "group". onCreate reads intent extras
 * into string fields, fills the form, and starts Get_Worker and, outside group mode, Get_Kind.
 * Each picker opens ReservationCommonDialog with request code 2000, and onActivityResult writes
 * the picked value back into those same fields. Choosing a category runs Get_Kind_Detail, whose
 * item list feeds the "small" picker; each picked item becomes a row, and the non-ticket rows'
 * times are summed into the duration. tv_ok checks the fields and sends Post_Reservation or
 * Patch_Reservation; the server answers NOT_WEEK and NOT_HOLI_SHOP open a confirmation dialog
 * (code 7000) whose "ok" resends with holidaybookyn "Y".
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AddReservationAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationDeleteDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationShopHoliDialog;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AddReservationLargeModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationSmallModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.eltazo.herren_dell1.eltazo.widget.CalendarWidget;
import com.google.common.net.UrlEscapers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click in the form goes through onClick, which opens dialogs for a result; the request
 * codes are 2000 for pickers, 1000 for the delete confirmation and 7000 for the shop holiday
 * confirmation.
 */
public class AddReservationActivity2 extends FragmentActivity implements View.OnClickListener {

    /**
     * TextViews used as pickers: tapping one opens ReservationCommonDialog instead of a dropdown,
     * and the text shows the chosen value with its unit suffix appended.
     */
    private TextView spinner_hour, spinner_hour2, spinner_minute, spinner_minute2, spinner_large, spinner_small, spinner_worker, spinner_date;
    private TextView tv_ok, tv_delete, tv_title,tv_proc;
    private ImageView imageView1,imageView2;
    private RelativeLayout ll_back;
    private LinearLayout ll_selected_procedures;
    private ListView lv_list;
    private EditText et_memo;
    /**
     * Picker option lists, plus three parallel lists. For row i of add_reservation_models,
     * select_large_list holds its bookprocno, select_small_list its kind and select_list the
     * "kindname>small_kind" label. All four are added to and removed from at the same index so
     * they stay aligned.
     */
    private ArrayList<String> hour_list, hour_list2, minute_list, large_list, small_list, worker_list, select_large_list, select_small_list, select_list;
    /**
     * These are parallel to large_list, small_list and worker_list respectively. A picker returns
     * only a position, which is used to index these model lists, so each pair must be filled in
     * the same order.
     */
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<AddReservationModel> add_reservation_models;
    private AddReservationAdapter add_reservation_adapter;

    /**
     * Form state shared by the UI thread and the AsyncTasks, which read it when building request
     * URLs. holidaybookyn starts at "N" and becomes "Y" only through the holiday checks in onClick
     * and the code 7000 reply.
     */
    private String holidaybookyn = "N", empl_name = "", date = "", contact = "", kind = "", kindname = "", bookprocno = "", small_kind = "", amt = "", proctime = "", custno = "";
    /**
     * hour1+minute1 form the HHMM start time (booktime) and hour2+minute2 the HHMM duration
     * (proctime) sent to the server; an empty one blocks submission. bookdate is yyyyMMdd, and
     * large_category and small_category are filled only at submit time.
     */
    private String charge = "", hour1 = "", hour2 = "", minute1 = "", minute2 = "", bookdate = "", large_category = "", small_category="";
    /**
     * state is the booking's current state from the intent and newstate the target state for
     * Delete_Reservation. isNPayUsed "Y" blocks the start time, date and staff pickers behind an
     * alert.
     */
    private String regcustyn = "", type = "", booktime = "", name = "", bookno="", state = "", newstate = "", isNPayUsed = "N", classname= "", classno= "";

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, used by the 500 ms guard
     * in onClick.
     */
    private long lastClickTime = 0;
    private SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_add2);
        sharedPreferences = new SharedPreferences(this);
        init();
        type = getIntent().getStringExtra("type");

        // Group mode: staff and class come from the intent, the category picker is fixed to the
        // class name and the item picker is hidden, so no item rows are ever selected.
        if("group".equals(type)){
            date = getIntent().getStringExtra("date");
            booktime = getIntent().getStringExtra("time");
            spinner_worker.setText(getIntent().getStringExtra("empName"));
            charge = getIntent().getStringExtra("empNo");
            classname = getIntent().getStringExtra("classname");
            classno = getIntent().getStringExtra("classno");
            imageView1.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            spinner_large.setText(classname);
            spinner_large.setEnabled(false);
            spinner_small.setVisibility(View.GONE);
            tv_proc.setText("그룹수업");
            // Placeholder customer fields, set so the non-empty check in onClick passes;
            // Post_Reservation's group URL sends custno as a literal 0 anyway.
            custno = "0";
            regcustyn = "N";
            name = "0";
            // small_list holds only the class name in this mode, since Get_Kind_Detail never runs
            // to replace it.
            small_list.add(classname);
        }else{
            custno = getIntent().getStringExtra("custno");
            regcustyn = getIntent().getStringExtra("regcustyn");
            name = getIntent().getStringExtra("name");
            contact = getIntent().getStringExtra("contact");
            date = getIntent().getStringExtra("date");
            booktime = getIntent().getStringExtra("time");
        }

        // Edit mode: the existing rows arrive as a serialized list and replace the empty model
        // list from init, so the three parallel select lists are rebuilt from them in the loop
        // below.
        if("modi".equals(type)) {
            tv_title.setText("예약수정");
            ll_selected_procedures.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            // Reassigning the field means the adapter created in init no longer refers to this
            // list, so a new adapter over it is set on lv_list.
            add_reservation_models = (ArrayList<AddReservationModel>) getIntent().getSerializableExtra("model");
            add_reservation_adapter = new AddReservationAdapter(add_reservation_models, AddReservationActivity2.this);
            lv_list.setAdapter(add_reservation_adapter);
            CValue.setListViewHeightBasedOnChildren(lv_list);
            add_reservation_adapter.notifyDataSetChanged();

            proctime = getIntent().getStringExtra("proctime");

            spinner_worker.setText(getIntent().getStringExtra("charge"));
            charge = getIntent().getStringExtra("chargeno");
            bookno = getIntent().getStringExtra("bookno");
            bookdate = getIntent().getStringExtra("bookdate");
            date = getIntent().getStringExtra("bookdate");
            booktime = getIntent().getStringExtra("booktime");
            state = getIntent().getStringExtra("state");
            isNPayUsed = getIntent().getStringExtra("isNPayUsed");


            // booktime and proctime are HHMM strings. A booktime of "1430" gives hour1 "14" and
            // minute1 "30", shown as "14시" and "30분". Both must have at least four characters or
            // substring throws.
            spinner_hour2.setText(proctime.substring(0,2)+"시");
            spinner_hour.setText(booktime.substring(0,2)+"시");
            hour1 = booktime.substring(0,2);
            hour2 = proctime.substring(0,2);
            // regcustyn is forced to "N" in edit mode, replacing the intent value read above.
            regcustyn = "N";

            spinner_minute2.setText(proctime.substring(2,4)+"분");
            spinner_minute.setText(booktime.substring(2,4)+"분");
            minute1 = booktime.substring(2,4);
            minute2 = proctime.substring(2,4);
            et_memo.setText(getIntent().getStringExtra("memo"));

            // Rebuilds the three select lists in row order from the passed rows, so submitting
            // without changes sends the booking's existing items again.
            for(int i = 0; i < add_reservation_models.size(); i++) {
                select_large_list.add(add_reservation_models.get(i).getBookprocno());
                select_small_list.add(add_reservation_models.get(i).getKind());
                select_list.add(add_reservation_models.get(i).getKindname() + ">" + add_reservation_models.get(i).getSmall_kind());
            }
        } else {
            // A new booking starts with bookdate equal to the intent's date. The duration fields
            // stay empty until a row is picked or hour2 is chosen.
            bookdate = date;
            // An empty time leaves hour1 and minute1 empty, so the start time must be picked
            // before submitting.
            if(!booktime.equals("")){
                hour1 = booktime.substring(0,2);
                minute1 = booktime.substring(2,4);
                spinner_hour.setText(booktime.substring(0,2)+"시");
                spinner_minute.setText(booktime.substring(2,4)+"분");
            }

        }

        // date, not bookdate, is shown here; in edit mode both were set from the same extra.
        spinner_date.setText(DateExtendKt.getYearMonthText(date));

        // Group mode skips the category list because the category picker is disabled; the staff
        // list loads in every mode.
        if(!"group".equals(type)) new Get_Kind().execute();
        new Get_Worker().execute();
    }

    /**
     * Binds views, builds the picker option lists and wires the listeners. It reads shop hours and
     * the time unit from sharedPreferences, so that field must be set before this runs.
     */
    private void init() {
        spinner_hour = findViewById(R.id.spinner_hour);
        spinner_hour2 = findViewById(R.id.spinner_hour2);
        spinner_minute = findViewById(R.id.spinner_minute);
        spinner_minute2 = findViewById(R.id.spinner_minute2);
        spinner_large = findViewById(R.id.spinner_large);
        spinner_small = findViewById(R.id.spinner_small);
        spinner_worker = findViewById(R.id.spinner_worker);
        spinner_date = findViewById(R.id.spinner_date);
        tv_ok = findViewById(R.id.tv_ok);
        tv_delete = findViewById(R.id.tv_delete);
        tv_proc = findViewById(R.id.tv_proc);
        lv_list = findViewById(R.id.lv_list);
        et_memo = findViewById(R.id.et_memo);
        ll_selected_procedures = findViewById(R.id.ll_selected_procedures);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);

        hour_list = new ArrayList<>();
        hour_list2 = new ArrayList<>();
        minute_list = new ArrayList<>();
        large_list = new ArrayList<>();
        small_list = new ArrayList<>();
        worker_list = new ArrayList<>();
        select_large_list = new ArrayList<>();
        select_small_list = new ArrayList<>();
        select_list = new ArrayList<>();
        add_reservation_large_models = new ArrayList<>();
        add_reservation_small_models = new ArrayList<>();
        empl_models = new ArrayList<>();
        add_reservation_models = new ArrayList<>();

        String shopStartTime = sharedPreferences.getShopStartTime();
        String shopEndTime = sharedPreferences.getShopEndTime();
        // Only the first two characters (the hour) of each shop time are used. For example, a
        // start of "0900" and an end of "2130" give the options 09시 to 21시 inclusive.
        int shop1 = Integer.parseInt(shopStartTime.substring(0,2));
        int shop2 = Integer.parseInt(shopEndTime.substring(0,2));
        for(int i = shop1; i <= shop2; i++){
            if(i<10) hour_list.add("0"+i+"시");
            else hour_list.add(i+"시");
        }

        // Duration hours are fixed at 00시 to 05시, independent of shop hours.
        for(int i = 0; i < 6; i++){
            if(i<10) hour_list2.add("0"+i+"시");
            else hour_list2.add(i+"시");
        }

        // A time unit of "30" gives the minute options 00분 and 30분; any other value gives 00분 to
        // 50분 in steps of 10. The same list serves both start and duration minutes.
        if(sharedPreferences.getTimeUnit().equals("30")) {
            for (int i = 0; i < 60; i+=30){
                if(i<10) minute_list.add("0"+i+"분");
                else minute_list.add(i+"분");
            }
        }else {
            for (int i = 0; i < 60; i+=10){
                if(i<10) minute_list.add("0"+i+"분");
                else minute_list.add(i+"분");
            }
        }


        // Adapter over the still empty model list; in edit mode onCreate replaces both the list
        // and the adapter.
        add_reservation_adapter = new AddReservationAdapter(add_reservation_models, AddReservationActivity2.this);

        spinner_hour.setOnClickListener(this);
        spinner_hour2.setOnClickListener(this);
        spinner_minute.setOnClickListener(this);
        spinner_minute2.setOnClickListener(this);
        spinner_worker.setOnClickListener(this);
        spinner_small.setOnClickListener(this);
        spinner_large.setOnClickListener(this);
        spinner_date.setOnClickListener(this);
        lv_list.setAdapter(add_reservation_adapter);
        tv_ok.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        // Tapping a row removes it. Index i is removed from the model list and from the three
        // select lists together, so they stay aligned with each other.
        lv_list.setOnItemClickListener((adapterView, view, i, l) -> {
            add_reservation_models.remove(i);
            add_reservation_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_list);

            select_large_list.remove(i);
            select_small_list.remove(i);
            select_list.remove(i);

            if(add_reservation_models.size() != 0) {
                // The recount runs whatever category was picked last. Ticket rows hold a balance
                // rather than a duration, so they are skipped; with only ticket rows left the
                // duration returns to unset, as when the list empties.
                {
                    // Sum the remaining procedure times (tickets excluded) into an HHMM duration
                    int n = 0, hours = 0;
                    spinner_minute2.setText("00분");
                    spinner_hour2.setText("00시");
                    hour2 = "";
                    minute2 = "";
                    for (int j = 0; j < add_reservation_models.size(); j++) {
                        if (add_reservation_models.get(j).getKind().equals("T")) continue;
                        // n accumulates minutes and hours accumulates hours across rows; when n
                        // reaches 60, one hour is carried. For rows "0030" and "0045", the first
                        // pass gives n=30, hours=0, st="0030". On the second pass n=75 becomes 15
                        // with hours=1, so st="0115".
                        n += Integer.parseInt((add_reservation_models.get(j).getProctime()).substring(2, 4));
                        String st;
                        if(n >= 60){
                            hours += Integer.parseInt((add_reservation_models.get(j).getProctime()).substring(0, 2)) + 1;
                            n -= 60;
                            if(n == 0) n = 0;
                            if(hours < 10) st = "0"+hours+""+n;
                            else st = hours+""+n;
                        }else {
                            hours += Integer.parseInt((add_reservation_models.get(j).getProctime()).substring(0, 2));
                            if(hours < 10) st = "0"+hours+""+n;
                            else st = hours+""+n;
                        }

                        // Pads a single-digit minute: hours 1 and n 5 give "015", which becomes
                        // "0105", so that substrings 0-2 and 2-4 read the hour and the minute.
                        if(st.length() == 3) st = st.substring(0, 2)+"0"+st.substring(2);
                        else if(st.length() == 2) st = st+"00";

                        // The display and hour2/minute2 are overwritten on every counted row, so
                        // after the loop they hold the running total as of the last non-ticket
                        // row.
                        spinner_minute2.setText(st.substring(2, 4) + "분");
                        spinner_hour2.setText(st.substring(0, 2) + "시");
                        hour2 = st.substring(0, 2);
                        minute2 = st.substring(2, 4);
                    }
                }
            }else {
                spinner_minute2.setText("00분");
                spinner_hour2.setText("00시");
                hour2 = "";
                minute2 = "";
            }

            // The selected-rows panel is hidden once the list is empty; picking an item shows it
            // again.
            if(add_reservation_models.size() == 0){
                ll_selected_procedures.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Clicks within 500 ms of the last accepted one are dropped. This also applies to the
        // performClick calls made from onActivityResult and Get_Kind_Detail.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Built on every click, though only the picker cases launch it.
        Intent intent = new Intent(AddReservationActivity2.this, ReservationCommonDialog.class);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.spinner_hour:
                // When isNPayUsed is "Y", only an alert is shown, and the start hour, start
                // minute, staff and date keep their loaded values. The duration and category
                // pickers have no such check.
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");
                }else{
                    intent.putExtra("type", "hour1");
                    intent.putExtra("list", hour_list);
                    startActivityForResult(intent, 2000);
                }
                break;
            case R.id.spinner_hour2:
                intent.putExtra("type", "hour2");
                intent.putExtra("list", hour_list2);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_minute:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");
                }else{
                    intent.putExtra("type", "minute1");
                    intent.putExtra("list", minute_list);
                    startActivityForResult(intent, 2000);
                }
                break;
            case R.id.spinner_minute2:
                intent.putExtra("type", "minute2");
                intent.putExtra("list", minute_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_large:
                intent.putExtra("type", "large");
                intent.putExtra("list", large_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_small:
                intent.putExtra("type", "small");
                intent.putExtra("list", small_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.spinner_worker:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");
                }else{
                    intent.putExtra("type", "worker");
                    intent.putExtra("list", worker_list);
                    startActivityForResult(intent, 2000);
                }
                break;
            case R.id.spinner_date:
                if("Y".equals(isNPayUsed)){
                    AlertDialogExtendKt.showCustomAlert(this, getString(R.string.naver_msg), "알림");
                }else{
                    // Opens at the yyyyMMdd value in date, converting to the picker's zero-based
                    // month: a value ending "0305" opens at month index 2, day 5. The listener
                    // writes only bookdate, so date keeps its original value and the picker
                    // reopens there.
                    new DatePickerDialog(AddReservationActivity2.this, listener, Integer.parseInt(date.substring(0,4)), Integer.parseInt(date.substring(4,6))-1, Integer.parseInt(date.substring(6,8))).show();
                }
                break;
            case R.id.tv_ok:
                // Stays disabled until a task's onPostExecute or a failed check re-enables it, so
                // a second tap is ignored while a request is in flight.
                tv_ok.setEnabled(false);

                // The list's toString yields "[a, b]"; dropping the first and last characters
                // gives "a, b", the comma list sent as bookprocno. An empty list gives "", which
                // fails the check below. Group mode uses a fixed label instead.
                if("group".equals(type)) large_category = "그룹";
                else  large_category = select_large_list.toString().substring(1, select_large_list.toString().length() - 1);
                // Same bracket stripping over the kinds, sent as the kind parameter.
                small_category = select_small_list.toString().substring(1, select_small_list.toString().length() - 1);

                // Any empty required field shows a toast and re-enables the button without sending
                // anything.
                if ("".equals(custno) || "".equals(charge) || "".equals(hour1) || "".equals(hour2) || "".equals(minute1) || "".equals(minute2) || "".equals(bookdate) || "".equals(regcustyn) || "".equals(name) || "".equals(large_category) || "".equals(small_list)) {
                    Toast.makeText(AddReservationActivity2.this, "항목을 모두 체크해주세요.", Toast.LENGTH_LONG).show();
                    tv_ok.setEnabled(true);
                }else{
                    // The first submit while getHoliDialogVisible is false sends holidaybookyn "Y"
                    // and stores the flag as true, so later submits keep the current value.
                    if (!sharedPreferences.getHoliDialogVisible()) {
                        holidaybookyn = "Y";
                        sharedPreferences.setHoliDialogVisible(true);
                    }
                    // Edit mode sends a PATCH for bookno; the other modes send a POST.
                    if (type.equals("modi")) {
                        new Patch_Reservation().execute();
                    } else {
                        new Post_Reservation().execute();
                    }
                }
                break;
            case R.id.tv_delete:
                Intent intent1 = new Intent(AddReservationActivity2.this, ReservationDeleteDialog.class);
                // Builds a month, day, hour and minute label from bookdate and booktime for the
                // confirmation dialog, which replies through request code 1000.
                intent1.putExtra("date", bookdate.substring(4, 6) + "월" + bookdate.substring(6, 8) + "일 " + booktime.substring(0, 2) + "시 " + booktime.substring(2, 4) + "분");
                intent1.putExtra("name", name);
                startActivityForResult(intent1, 1000);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2000:
            if (data != null) {
                // Values arrive as the picked option text, so taking the first two characters
                // strips the suffix: "09시" gives "09".
                if (data.getStringExtra("type").equals("hour1")) {
                    hour1 = data.getStringExtra("content").substring(0, 2);
                    spinner_hour.setText(hour1 + "시");
                    // After an hour is chosen, the matching minute picker opens right away,
                    // subject to the 500 ms guard in onClick.
                    spinner_minute.performClick();
                } else if (data.getStringExtra("type").equals("hour2")) {
                    hour2 = data.getStringExtra("content").substring(0, 2);
                    spinner_hour2.setText(hour2 + "시");
                    spinner_minute2.performClick();
                } else if (data.getStringExtra("type").equals("minute1")) {
                    minute1 = data.getStringExtra("content").substring(0, 2);
                    spinner_minute.setText(minute1 + "분");
                } else if (data.getStringExtra("type").equals("minute2")) {
                    minute2 = data.getStringExtra("content").substring(0, 2);
                    spinner_minute2.setText(minute2 + "분");
                } else if (data.getStringExtra("type").equals("large")) {
                    spinner_large.setText(data.getStringExtra("content"));
                    // position indexes add_reservation_large_models, which Get_Kind filled in step
                    // with large_list. The detail task receives kind and kindname directly, so it
                    // does not depend on the fields assigned below.
                    int position = data.getIntExtra("position",0);
                    new Get_Kind_Detail(add_reservation_large_models.get(position).getKind(), add_reservation_large_models.get(position).getKindname()).execute();
                    kind = add_reservation_large_models.get(position).getKind();
                    kindname = add_reservation_large_models.get(position).getKindname();

                } else if (data.getStringExtra("type").equals("small")) {
                    // Each pick appends one row, even if the same item was picked before.
                    ll_selected_procedures.setVisibility(View.VISIBLE);
                    spinner_small.setText(data.getStringExtra("content"));
                    int position = data.getIntExtra("position", 0);
                    // position indexes add_reservation_small_models, which Get_Kind_Detail filled
                    // in step with small_list for the last chosen category.
                    bookprocno = add_reservation_small_models.get(position).getBookprocno();
                    small_kind = add_reservation_small_models.get(position).getKind();
                    amt = add_reservation_small_models.get(position).getAmt();
                    proctime = add_reservation_small_models.get(position).getProctime();

                    // The new row takes the category kind and kindname from the last "large" pick,
                    // and is mirrored into the three select lists at the same index.
                    AddReservationModel addReservationModel = new AddReservationModel(kind, kindname, bookprocno, small_kind, amt, proctime);
                    add_reservation_models.add(addReservationModel);
                    // A new adapter over the same list replaces the previous one on lv_list.
                    add_reservation_adapter = new AddReservationAdapter(add_reservation_models, AddReservationActivity2.this);
                    add_reservation_adapter.notifyDataSetChanged();
                    CValue.setListViewHeightBasedOnChildren(lv_list);

                    lv_list.setAdapter(add_reservation_adapter);
                    select_large_list.add(bookprocno);
                    select_small_list.add(kind);
                    select_list.add(kindname + ">" + small_kind);

                    // Picking a row from a ticket ("T") category leaves the duration as it was.
                    // Otherwise the duration is recomputed from all non-ticket rows, the same way
                    // as in the row-click listener.
                    if(!kind.equals("T")) {
                        // Sum the procedure times (tickets excluded) into an HHMM duration
                        int n = 0, hours = 0;
                        for (int i = 0; i < add_reservation_models.size(); i++) {
                            if (!add_reservation_models.get(i).getKind().equals("T")) {
                                n += Integer.parseInt((add_reservation_models.get(i).getProctime()).substring(2, 4));
                                String st;
                                if(n >= 60){
                                    hours += Integer.parseInt((add_reservation_models.get(i).getProctime()).substring(0, 2)) + 1;
                                    n -= 60;
                                    if(n == 0) n = 0;
                                    if(hours < 10) st = "0"+hours+""+n;
                                    else st = hours+""+n;
                                }else {
                                    hours += Integer.parseInt((add_reservation_models.get(i).getProctime()).substring(0, 2));
                                    if(hours < 10) st = "0"+hours+""+n;
                                    else st = hours+""+n;
                                }

                                if(st.length() == 3) st = st.substring(0, 2)+"0"+st.substring(2);
                                else if(st.length() == 2) st = st+"00";

                                spinner_minute2.setText(st.substring(2, 4) + "분");
                                spinner_hour2.setText(st.substring(0, 2) + "시");
                                hour2 = st.substring(0, 2);
                                minute2 = st.substring(2, 4);
                            }

                        }
                    }
                } else if (data.getStringExtra("type").equals("worker")) {
                    spinner_worker.setText(data.getStringExtra("content"));
                    int position = data.getIntExtra("position",0);
                    // empl_models is parallel to worker_list, including the "0" entry Get_Worker
                    // may put first, so charge receives the empno of the picked entry.
                    charge = empl_models.get(position).getEmpno();
                }
            }
            break;
            // The delete dialog replies "ok" to confirm. newstate must be set before the task
            // starts because doInBackground reads it.
            case 1000:
                if (data != null && "ok".equals(data.getStringExtra("type"))) {
                    newstate = "삭제";
                    new Delete_Reservation().execute();
                }
                break;
            // The shop holiday dialog's "ok" resends the same request with holidaybookyn "Y";
            // tv_ok is not disabled on this path.
            case 7000:
                if(data != null){
                    if(data.getStringExtra("type").equals("ok")){
                        holidaybookyn = "Y";
                        if (type.equals("modi")) {
                            new Patch_Reservation().execute();
                        } else {
                            new Post_Reservation().execute();
                        }
                    }
                }
        }
    }

    /**
     * Builds bookdate as yyyyMMdd from the zero-based month. A monthOfYear below 9 means months 1
     * to 9, which need a leading zero: monthOfYear 2 and day 5 append "0305", while monthOfYear 10
     * and day 12 append "1112".
     */
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            if(monthOfYear < 9) {
                if (dayOfMonth < 10) bookdate = year + "0" + (monthOfYear + 1) + "" + "0" + dayOfMonth;
                else bookdate = year + "0" + (monthOfYear + 1) + "" + dayOfMonth;
            }else {
                if (dayOfMonth < 10) bookdate = year + "" + (monthOfYear + 1) + "" + "0" + dayOfMonth;
                else bookdate = year + "" + (monthOfYear + 1) + "" + dayOfMonth;
            }
            spinner_date.setText(DateExtendKt.getYearMonthText(bookdate));
        }
    };

    /**
     * Creates a booking. doInBackground builds a query-string URL from the shared form fields,
     * sends a POST and returns the "result" field of the JSON reply. onPostExecute maps that code
     * to a toast, the holiday dialog or a successful finish.
     */
    private class Post_Reservation extends AsyncTask<String, Void, String> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = null;
            String result_ok = null;
            HttpURLConnection conn = null;
            String my_url;
            try {
                if("group".equals(type)) {
                    // Group bookings send classno both as classno and as bookprocno, with fixed
                    // custno=0, isGroup=Y and kind=G; no customer name or item list is sent.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/book/?custno=0&charge=" + charge + "&booktime=" + hour1 + minute1 + "&proctime=" + hour2 + minute2 + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8") + "&bookdate=" + bookdate + "&holidaybookyn=" + holidaybookyn + "&classno=" + classno + "&isGroup=Y&kind=G&bookprocno="+classno+"&version=1";
                } else {
                    // Free text and list values go through URLEncoder as UTF-8, while charge,
                    // contact, custno and bookdate are inserted as they are. content is
                    // select_list joined like the category lists, for example "kindname>item,
                    // kindname>item".
                    my_url = BuildConfig.BASE_ADDRESS + "v1/book/?custno=" + custno + "&charge=" + charge + "&booktime=" + hour1 + minute1 + "&proctime=" + hour2 + minute2 + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8") + "&bookdate=" + bookdate + "&bookprocno=" + URLEncoder.encode(large_category, "UTF-8") + "&kind=" + URLEncoder.encode(small_category, "UTF-8") + "&regcustyn=" + regcustyn + "&name=" + URLEncoder.encode(name, "UTF-8") + "&content=" + URLEncoder.encode(select_list.toString().substring(1, select_list.toString().length() - 1), "UTF-8") + "&contact=" + contact + "&holidaybookyn=" + holidaybookyn + "&version=1";
                }
                Logger.e("my_url: " + my_url);
                conn = (HttpURLConnection) new URL(my_url).openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // getInputStream throws IOException for HTTP error statuses, so those end in the
                // catch below with a null result and no toast.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // optString returns "" when "result" is missing. No branch below matches "",
                    // so in that case only the button is re-enabled.
                    result = jsonObject.optString("result");
                    Logger.e("예약등록 결과 : " + result);
                    result_ok = result;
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

            return result_ok;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The server codes NOT_WEEK and NOT_HOLI_SHOP open ReservationShopHoliDialog with code
            // 7000 for a resend; the other listed codes show a toast and keep the form open.
            if(s != null) {
                if (s.equals("CUST_NAME")) {
                    Toast.makeText(AddReservationActivity2.this, "고객이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("CUST_REG_ERROR")) {
                    Toast.makeText(AddReservationActivity2.this, "고객 등록 에러", Toast.LENGTH_SHORT).show();
                } else if (s.equals("NOT_WEEK")) {
                    Intent intent = new Intent(AddReservationActivity2.this, ReservationShopHoliDialog.class);
                    startActivityForResult(intent, 7000);
                } else if (s.equals("NOT_TIME")) {
                    Toast.makeText(AddReservationActivity2.this, "샵 설정 예약 가능 시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("NOT_HOLI")) {
                    Toast.makeText(AddReservationActivity2.this, "직원 휴일을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("NOT_HOLI_SHOP")) {
                    Intent intent = new Intent(AddReservationActivity2.this, ReservationShopHoliDialog.class);
                    startActivityForResult(intent, 7000);
                } else if (s.equals("NOT_STOP")) {
                    Toast.makeText(AddReservationActivity2.this, "직원 예약 가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("REST_TIME")) {
                    Toast.makeText(AddReservationActivity2.this, "직원 휴식 시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("DUPLICATED_BOOK")) {
                    Toast.makeText(AddReservationActivity2.this, "예약 시간이 다른 예약과 겹칩니다.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("NOT_WEEK_STOP")) {
                    Toast.makeText(AddReservationActivity2.this, "직원 예약 가능 요일을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("NOT LUNCH")) {
                    Toast.makeText(AddReservationActivity2.this, "점심시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("SUCCESS")) {
                    Intent intent = new Intent(AddReservationActivity2.this, CalendarWidget.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    sendBroadcast(intent);
                    sharedPreferences.setChanged(true);
                    setResult(RESULT_OK);
                    finish();
                } else if (s.equals("FAIL")) {
                    Toast.makeText(AddReservationActivity2.this, "예약등록실패", Toast.LENGTH_SHORT).show();
                }
            }
            // Reached for every outcome, including null, so the button becomes usable again after
            // any failure.
            tv_ok.setEnabled(true);
        }
    }

    /**
     * Updates booking bookno with a PATCH carrying the same fields as the non-group POST, except
     * contact. The reply is handled like Post_Reservation's, but the NOT_HOLI toast text differs
     * and success sends no widget broadcast.
     */
    private class Patch_Reservation extends AsyncTask<String, Void, String> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = null;
            String result_ok = null;
            HttpURLConnection conn = null;
            try {
                // bookno is appended to the path; the other values are query parameters, encoded
                // in the same way as in Post_Reservation.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/book/" + bookno + "?custno=" + custno + "&charge=" + charge + "&booktime=" + hour1 + minute1 + "&proctime=" + hour2 + minute2 + "&memo=" + URLEncoder.encode(et_memo.getText().toString(),"UTF-8") + "&bookdate=" + bookdate + "&bookprocno=" + URLEncoder.encode(large_category,"UTF-8") + "&kind=" + URLEncoder.encode(small_category,"UTF-8") + "&regcustyn=" + regcustyn + "&name=" + URLEncoder.encode(name,"UTF-8") + "&content=" + URLEncoder.encode(select_list.toString().substring(1, select_list.toString().length() - 1),"UTF-8") + "&holidaybookyn=" + holidaybookyn + "&version=1";
                conn = (HttpURLConnection) new URL(my_url).openConnection();
                conn.setRequestMethod("PATCH");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();
                Logger.e("예약수정 결과 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    result = jsonObject.optString("result");
                    result_ok = result;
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

            return result_ok;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A null s (an exception or an unparsable reply) and any code not listed fall through
            // to re-enabling the button.
            if (s != null) {
                switch (s){
                    case "CUST_NAME":
                        Toast.makeText(AddReservationActivity2.this, "고객이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "CUST_REG_ERROR":
                        Toast.makeText(AddReservationActivity2.this, "고객 등록 에러", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_TIME":
                        Toast.makeText(AddReservationActivity2.this, "샵 설정 예약 가능 시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_HOLI_SHOP":
                        Intent intent = new Intent(AddReservationActivity2.this, ReservationShopHoliDialog.class);
                        startActivityForResult(intent, 7000);
                        break;
                    case "REST_TIME":
                        Toast.makeText(AddReservationActivity2.this, "직원 휴식 시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_WEEK":
                        intent = new Intent(AddReservationActivity2.this, ReservationShopHoliDialog.class);
                        startActivityForResult(intent, 7000);
                        break;
                    case "NOT LUNCH":
                        Toast.makeText(AddReservationActivity2.this, "점심시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_HOLI":
                        Toast.makeText(AddReservationActivity2.this, "직원 휴일입니다.", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_STOP":
                        Toast.makeText(AddReservationActivity2.this, "직원 예약 가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "DUPLICATED_BOOK":
                        Toast.makeText(AddReservationActivity2.this, "예약 시간이 다른 예약과 겹칩니다.", Toast.LENGTH_SHORT).show();
                        break;
                    case "NOT_WEEK_STOP":
                        Toast.makeText(AddReservationActivity2.this, "직원 예약 가능 요일을 확인하세요.", Toast.LENGTH_SHORT).show();
                        break;
                    case "FAIL":
                        Toast.makeText(AddReservationActivity2.this, "예약등록실패", Toast.LENGTH_SHORT).show();
                        break;
                    case "SUCCESS":
                        sharedPreferences.setChanged(true);
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
            tv_ok.setEnabled(true);
        }
    }

    /**
     * Changes a booking's state. The response body is read but not parsed. When the request
     * succeeds, onPostExecute refreshes the widget and closes the screen with RESULT_OK.
     */
    private class Delete_Reservation extends AsyncTask<String, Void, String> {
        JSONArray list;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            String result = null;
            try {
                // Requests the change from state to newstate for bookno. Both state values are
                // URL-encoded because newstate is non-ASCII text.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/book/state?bookno=" + bookno + "&oldState=" + URLEncoder.encode(state, "UTF-8") + "&state=" + URLEncoder.encode(newstate, "UTF-8") + "&version=1";
                conn = (HttpURLConnection) new URL(my_url).openConnection();
                conn.setRequestMethod("PATCH");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // The reply is returned as raw text, without parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();
                result = sb.toString();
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

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only an exception gives null; any body, even an empty one, counts as success below.
            if (s == null) {
                Toast.makeText(AddReservationActivity2.this, "예약삭제실패", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(AddReservationActivity2.this, CalendarWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent);
            sharedPreferences.setChanged(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Loads the shop's staff list. Results go into task-local lists off the main thread and are
     * merged into empl_models and worker_list only in onPostExecute. After that, outside edit
     * mode, it picks the default staff member.
     */
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<EmplModel> loaded_empl_models = new ArrayList<>();
        private final ArrayList<String> loaded_worker_list = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Cleared on the main thread before the load, so the staff picker shows an empty list
            // until onPostExecute runs.
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl").openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();
                String name = "";
                String empNo = "";
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray array = jsonObject.getJSONArray("list");
                    // When getChargeYN is true, a fixed entry with empno "0" is put first, ahead
                    // of the server's staff, so it sits at picker position 0.
                    if (sharedPreferences.getChargeYN()) {
                        EmplModel emplModel1 = new EmplModel("0", "담당자없음");
                        loaded_empl_models.add(emplModel1);
                        loaded_worker_list.add("담당자없음");
                    }

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        name = object.optString("name");
                        // A missing empno becomes "0".
                        empNo = object.optString("empno", "0");
                        EmplModel emplModel = new EmplModel(empNo, name);
                        loaded_empl_models.add(emplModel);
                        loaded_worker_list.add(name);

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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // In edit mode the staff taken from the intent is kept, and only the lists are filled.
            empl_models.addAll(loaded_empl_models);
            worker_list.addAll(loaded_worker_list);
            if (!type.equals("modi")) {
                for (int i = 0; i < empl_models.size(); i++) {
                    if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                        empl_name = empl_models.get(i).getName();
                    }
                }

                // Staff extras from the intent take precedence when both are non-empty. Otherwise
                // charge becomes sharedPreferences.getEmpNo(), whose name the loop above looked
                // up; if no entry matched, empl_name stays "" and an empty name is shown.
                if (getIntent().getStringExtra("empName") != null && getIntent().getStringExtra("empNo") != null && !getIntent().getStringExtra("empName").equals("") && !getIntent().getStringExtra("empNo").equals("")) {
                    empl_name = getIntent().getStringExtra("empName");
                    charge = getIntent().getStringExtra("empNo");
                }else {
                    charge = sharedPreferences.getEmpNo();
                }

                spinner_worker.setText(empl_name);
            }

        }
    }

    /**
     * Loads the categories for custno into large_list and add_reservation_large_models, writing
     * them directly from doInBackground after onPreExecute clears them. Nothing is done on
     * completion.
     */
    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            large_list.clear();
            add_reservation_large_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // custno is inserted unencoded. The reply must hold a "list" array; otherwise the
                // JSONException leaves both lists empty.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno=" + custno;
                conn = (HttpURLConnection) new URL(my_url).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Logger.e("대분류 조회");
                reader.close();
                String kind = "";
                String kindname = "";
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray array = jsonObject.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        kind = object.optString("kind");
                        // Names pass through CValue.decodeXSS before display, while the kind code
                        // is kept as received.
                        kindname = CValue.decodeXSS(object.optString("kindname"));
                        AddReservationLargeModel reservationLargeModel = new AddReservationLargeModel(kind, kindname);
                        add_reservation_large_models.add(reservationLargeModel);
                        large_list.add(kindname);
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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Loads the items of one category into small_list and add_reservation_small_models, then opens
     * the item picker. The constructor's kind selects which JSON field names are read; the other
     * fields hold per-item scratch values.
     */
    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String kind;
        String kindname;
        String bookprocno;
        String name;
        String amt;
        String proctime;

        public Get_Kind_Detail(String kind, String kindname) {
            this.kind = kind;
            this.kindname = kindname;
        }

        @Override
        protected void onPreExecute() {
            // Cleared before the request so items from a previous category never mix in; a failed
            // load leaves the picker empty.
            small_list.clear();
            add_reservation_small_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // Guava's path segment escaper percent-encodes the category name, UTF-8 for
                // non-ASCII, so it can sit in the path.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/sale/kind/" + UrlEscapers.urlPathSegmentEscaper().escape(kindname) + "?custno=" + custno;
                conn = (HttpURLConnection) new URL(my_url).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray array = jsonObject.getJSONArray("list");
                    // Each kind maps different JSON keys onto the same model shape (number, name,
                    // amount, duration), with defaults "0" and "0000". A kind other than C, A, E
                    // or T leaves the list empty.
                    if (kind.equals("C")) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            bookprocno = object.optString("proceno", "0");
                            name = CValue.decodeXSS(object.optString("name"));
                            amt = object.optString("amt", "0");
                            proctime = object.optString("proctime", "0000");
                            AddReservationSmallModel smallModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(smallModel);
                            small_list.add(name);
                        }
                    } else if (kind.equals("A")) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            bookprocno = object.optString("seq", "0");
                            name = CValue.decodeXSS(object.optString("artname"));
                            amt = object.optString("amt", "0");
                            proctime = object.optString("proctime", "0000");
                            AddReservationSmallModel smallModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(smallModel);
                            small_list.add(name);
                        }
                    } else if (kind.equals("E")) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            bookprocno = object.optString("eventno", "0");
                            name = CValue.decodeXSS(object.optString("name"));
                            amt = object.optString("amt", "0");
                            proctime = object.optString("proctime", "0000");
                            AddReservationSmallModel smallModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(smallModel);
                            small_list.add(name);
                        }
                    } else if (kind.equals("T")) {
                        // Tickets: the balance is carried in the proctime slot and the amount is sent as "0"
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            bookprocno = object.optString("ticketno", "0");
                            name = CValue.decodeXSS(object.optString("ticketname"));
                            amt = object.optString("settleamt", "0");
                            proctime = object.optString("balance", "0000");
                            AddReservationSmallModel smallModel = new AddReservationSmallModel(bookprocno, name, "0", proctime);
                            add_reservation_small_models.add(smallModel);
                            small_list.add(name);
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

            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // Opens the item picker as soon as loading ends, even if the list is empty; the click
            // passes through onClick's 500 ms guard.
            spinner_small.performClick();
        }
    }
}
