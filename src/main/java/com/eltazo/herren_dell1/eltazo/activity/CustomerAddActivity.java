/*
 * Screen for adding a customer or editing an existing one, talking to a REST server through
 * HttpURLConnection calls inside AsyncTask subclasses that each send the JWT from Preferences in a
 * GD-Auth-Token header. onCreate reads the intent's type: "modi" loads the customer by custno,
 * while any other value fetches a suggested shop customer number, and both modes load the group
 * list and the employee list. Picker dialogs report back through onActivityResult with request
 * codes 2000 (assignee), 5000 (group) and 1000 (delete confirmation), filling the shared fields
 * charge, groupno, new_group and delSaleYn. The confirm button checks the form, then saves with
 * POST for "new" or PATCH for "modi", first creating a group with PUT when the user picked the
 * new-group entry.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerAddSpinnerAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.CustomerDeleteDialog;
import com.eltazo.herren_dell1.eltazo.dialog.CustomerManageGroupDialog;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.main.Customer;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click itself; the network tasks below are inner classes that read and write this
 * activity's fields directly, so their results reach the form without being passed around.
 */
public class CustomerAddActivity extends Activity implements View.OnClickListener {
    private TextView spinner, tv_year, tv_month, tv_day, tv_ok, tv_title, spinner_group, tv_worker;
    private EditText et_name, et_phonenum, et_job, et_memo, et_groupname, et_custno,et_nickname;
    private LinearLayout ll_datepicker, ll_delete;
    private LinearLayout ll_black;
    private ImageButton btn_black;
    private SharedPreferences sharedPreferences;
    private RelativeLayout ll_back;
    private String type;
    /**
     * Form state shared between tasks and dialogs: bookdate holds the birth date as eight digits
     * (year, month, day) or "" if never set, charge stays "" until an assignee is chosen,
     * new_group is "" or "N" for an existing group and "Y" for the new-group entry, and groupno
     * starts at "0".
     */
    private String bookdate = "", name, contact, memo, charge = "", black, custno, birth, job, membershipBal, ticketCnt, maxViewOrder = "", new_group = "", groupno = "0", shopcustno, delSaleYn, chargeName, nickname="";
    private CustomerAddSpinnerAdapter add_spinner_adapter;
    /**
     * Parallel lists: worker_list holds the names shown in the assignee dialog and empl_models
     * holds the matching EmplModel at the same index, so a picked position maps straight to an
     * employee number.
     */
    private ArrayList<EmplModel> empl_models;
    private ArrayList<String> worker_list;
    public ArrayList<Customer> customer_manage_models;
    /**
     * Group choices from the server plus one trailing entry with seq "1000" that stands for
     * creating a new group.
     */
    private ArrayList<CustomerManageGroupModel> customer_manage_group_models;
    private boolean deleted;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        /*서버에서 값주기*/
        type = getIntent().getStringExtra("type");
        customer_manage_models = new ArrayList<>();
        sharedPreferences = new SharedPreferences(CustomerAddActivity.this);

        customer_manage_group_models = new ArrayList<>();
        // execute() runs tasks one at a time in submission order, so this group load completes
        // before the customer detail task below, whose onPostExecute looks up the group name by
        // groupno.
        new Get_Group().execute();

        init();
        if (type.equals("modi")) {
            // Edit mode also needs "custno", which every request about this customer puts in its
            // URL path.
            custno = getIntent().getStringExtra("custno");
            new Get_Customer_Detail().execute();

            ll_black.setVisibility(View.VISIBLE);
            tv_title.setText("고객정보 수정");
            tv_ok.setText("수정완료");
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            ll_black.setVisibility(View.GONE);
            tv_title.setText("고객추가");
            tv_ok.setText("등록");
            ll_delete.setVisibility(View.GONE);
            // Add mode pre-fills the shop customer number field with the value the server returns.
            new Get_Custno().execute();
        }
        empl_models = new ArrayList<EmplModel>();
        worker_list = new ArrayList<String>();
        // The assignee list is loaded in both modes; the assignee dialog and the charge lookup in
        // onActivityResult both depend on it.
        new Get_search().execute();
    }

    /**
     * Binds the views, routes all clicks to onClick and applies the emoji-blocking filter to the
     * free-text fields.
     */
    private void init() {
        spinner = (TextView) findViewById(R.id.spinner);
        ll_datepicker = (LinearLayout) findViewById(R.id.ll_datepicker);

        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);

        et_name = (EditText) findViewById(R.id.et_name);
        et_phonenum = (EditText) findViewById(R.id.et_phonenum);
        et_job = (EditText) findViewById(R.id.et_job);
        et_memo = (EditText) findViewById(R.id.et_memo);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        ll_black = (LinearLayout) findViewById(R.id.ll_black);
        btn_black = (ImageButton) findViewById(R.id.btn_black);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        spinner_group = (TextView) findViewById(R.id.spinner_group);
        et_groupname = (EditText) findViewById(R.id.et_groupname);
        view_groupname = findViewById(R.id.view_groupname);

        et_custno = (EditText) findViewById(R.id.et_custno);
        tv_worker = (TextView) findViewById(R.id.tv_worker);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        et_nickname = (EditText) findViewById(R.id.et_nickname);

        deleted = false;
        add_spinner_adapter = new CustomerAddSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, empl_models);

        ll_datepicker.setOnClickListener(this);
        spinner.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        btn_black.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        spinner_group.setOnClickListener(this);

        et_name.setFilters(new InputFilter[]{filterAlphaNum});
        et_job.setFilters(new InputFilter[]{filterAlphaNum});
        et_memo.setFilters(new InputFilter[]{filterAlphaNum});
        et_groupname.setFilters(new InputFilter[]{filterAlphaNum});
        // The nickname gets the emoji filter plus a 10-character cap; a paste longer than that is
        // cut to fit.
        et_nickname.setFilters(new InputFilter[]{filterAlphaNum, new InputFilter.LengthFilter(10)});
    }

    @Override
    public void onClick(View v) {
        // Debounce: a click less than 1000 ms after the last accepted one is dropped, so a click
        // at 5000 ms is taken, 5600 ms ignored and 6100 ms taken again, because 6100 - 5000 is at
        // least 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Only accepted clicks move the reference time, so a burst of rapid taps cannot keep
        // pushing the window forward.
        lastClickTime = SystemClock.elapsedRealtime();
        // Shared picker intent; only the assignee branch uses it.
        Intent intent = new Intent(CustomerAddActivity.this, ReservationCommonDialog.class);
        switch (v.getId()) {
            case R.id.ll_datepicker:  //생일달력선택 부분
                String today = DateExtendKt.getTodayString();
                // Opens the picker on today's date: the eight-character string is cut into year
                // (0-4), month (4-6) and day (6-8), and the month is reduced by one because
                // DatePickerDialog counts January as 0.
                DatePickerDialog dialog = new DatePickerDialog(this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener,
                        Integer.parseInt(today.substring(0, 4)),
                        Integer.parseInt(today.substring(4, 6)) - 1,
                        Integer.parseInt(today.substring(6, 8)));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
            case R.id.spinner:  //담당자선택 부분
                // The picker gets the plain name list; it sends back the chosen name and its
                // index, handled under request code 2000.
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_ok:
                // Required fields are name, contact, a chosen assignee (charge) and shop customer
                // number; picking "no assignee" still counts because it sets charge to "0".
                if (!et_name.getText().toString().equals("") && !et_phonenum.getText().toString().equals("") && !charge.equals("") && !et_custno.getText().toString().equals("")) {
                    // Contact length must be 9 to 11 characters inclusive: a 10-digit number
                    // passes, while 8 or 12 digits hit the message below.
                    if (et_phonenum.getText().toString().length() >= 9 && et_phonenum.getText().toString().length() <= 11) {
                        // A shop customer number of exactly "0" is refused; other values, such as
                        // "00", pass this check.
                        if (!et_custno.getText().toString().equals("0")) {
                            // With an existing group, or none chosen, the save goes out at once;
                            // with the new-group entry the group is created first and PUT_Group
                            // then starts the save.
                            if (new_group.equals("") || new_group.equals("N")) {
                                if ((type.equals("new"))) {
                                    new Post_Cust().execute();
                                } else if (type.equals("modi")) {
                                    new Patch_Cust().execute();
                                }
                            } else {
                                if (!et_groupname.getText().toString().equals("")) {
                                    // Requires a group name; PUT_Group chains on to Post_Cust or
                                    // Patch_Cust only if the server reports success.
                                    new PUT_Group(et_groupname.getText().toString()).execute();
                                } else {
                                    Toast.makeText(CustomerAddActivity.this, "그룹이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(CustomerAddActivity.this, "'0'이외의 다른 숫자를 입력해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "연락처는 9~11자리로 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "필수항목을 체크해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_black:
                // Toggles the flag between "0" and "1"; only Patch_Cust sends it, so it matters in
                // edit mode only.
                if (btn_black.isSelected()) {
                    btn_black.setSelected(false);
                    black = "0";
                } else {
                    btn_black.setSelected(true);
                    black = "1";
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_delete:
                Intent intent1 = new Intent(CustomerAddActivity.this, CustomerDeleteDialog.class);
                // The delete dialog's answer arrives under request code 1000 in onActivityResult.
                startActivityForResult(intent1, 1000);
                break;
            case R.id.spinner_group:
                Intent intent2 = new Intent(CustomerAddActivity.this, CustomerManageGroupDialog.class);
                intent2.putExtra("type", "new");
                // Hands the dialog the current group list, including the trailing new-group entry
                // added by Get_Group.
                intent2.putExtra("model", customer_manage_group_models);
                startActivityForResult(intent2, 5000);
                break;
        }

    }

    /**
     * Builds bookdate as year, then two-digit month and day, padding each with "0" below 10; for
     * example, month index 2 and day 5 give the digits 03 and 05 after the year.
     */
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is 0-based; pad the 1-based month to two digits
            if (monthOfYear < 9) {
                if (dayOfMonth < 10) {
                    bookdate = year + "0" + (monthOfYear + 1) + "0" + dayOfMonth;
                } else {
                    bookdate = year + "0" + (monthOfYear + 1) + dayOfMonth;
                }
            } else {
                if (dayOfMonth < 10) {
                    bookdate = String.valueOf(year) + (monthOfYear + 1) + "0" + dayOfMonth;
                } else {
                    bookdate = String.valueOf(year) + (monthOfYear + 1) + dayOfMonth;
                }
            }

            // Since bookdate always has eight characters here, these substrings split it into
            // year, month and day for the three labels.
            tv_year.setText(bookdate.substring(0, 4) + "년");
            tv_month.setText(bookdate.substring(4, 6) + "월");
            tv_day.setText(bookdate.substring(6, 8) + "일");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Delete confirmation: "ok" starts the delete with the chosen delSaleYn value.
            case 1000:
                if (data != null) {
                    // data.getStringExtra("type") must be non-null whenever data is returned for
                    // this request code.
                    if (data.getStringExtra("type").equals("ok")) {
                        delSaleYn = data.getStringExtra("delSaleYn");
                        // Runs on the thread pool rather than the default serial queue, so the
                        // delete does not wait behind other tasks started with execute().
                        new Delete_Cust().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                if (resultCode != 2000) {
                    break;
                }
                finish();
            case 2000:
                if (data != null) {
                    // The returned position indexes empl_models, which lines up with worker_list;
                    // a missing position defaults to 0, the "no assignee" entry with employee
                    // number "0".
                    if (data.getStringExtra("type").equals("worker")) {
                        spinner.setText(data.getStringExtra("content"));
                        tv_worker.setVisibility(View.VISIBLE);
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();
                    }
                }
                break;
            // Group choice: "content" is the seq of the picked group, and "1000" is the new-group
            // entry, which shows the group-name input.
            case 5000:
                if (data != null) {
                    if (data.getStringExtra("content").equals("1000")) {
                        new_group = "Y";
                        et_groupname.setVisibility(View.VISIBLE);
                        view_groupname.setVisibility(View.VISIBLE);
                    } else {
                        new_group = "N";
                        et_groupname.setVisibility(View.GONE);
                        view_groupname.setVisibility(View.GONE);
                    }
                    // For the new-group entry groupno stays "1000" only until PUT_Group replaces
                    // it with the seq the server returns.
                    groupno = data.getStringExtra("content");
                    // Shows the name of the matching group; if several entries share the seq, the
                    // last one wins.
                    for (int i = 0; i < customer_manage_group_models.size(); i++) {
                        if (customer_manage_group_models.get(i).getSeq().equals(groupno)) {
                            spinner_group.setText(customer_manage_group_models.get(i).getGroupname());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Drops an insertion when the inserted text matches the pattern in full, that is, when it is
     * made only of UTF-16 surrogate units such as emoji; returning "" rejects the text and
     * returning null keeps it unchanged.
     */
    public InputFilter filterAlphaNum = (source, start, end, dest, dstart, dend) -> {
        Pattern pattern = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+");
        for (int i = start; i < end; i++) {
            if (pattern.matcher(source).matches()) {
                return "";
            }
        }
        return null;
    };


    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    /**
     * Sends the edited customer as query parameters on a PATCH to v1/cust/{custno}/ and closes the
     * screen when the JSON reply's result is "SUCCESS".
     */
    private class Patch_Cust extends AsyncTask<String, Void, Integer> {
        String result;
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the assignee lists while saving; they are refilled only on failure by the
            // new Get_search started in onPostExecute.
            worker_list.clear();
            empl_models.clear();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // Name, job, memo and nickname are URL-encoded as UTF-8; the shop number, contact,
                // birth, charge, black and groupno go in as they are.
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/?name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") + "&shopcustno=" + et_custno.getText().toString() + "&contact=" + et_phonenum.getText().toString() + "&birth=" + bookdate + "&job=" + URLEncoder.encode(et_job.getText().toString(), "UTF-8") + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8") + "&charge=" + charge + "&black=" + black + "&groupno=" + groupno+"&nickname="+URLEncoder.encode(et_nickname.getText().toString(),"UTF-8");
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("PATCH");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // The input stream is opened before the status is read, so if opening it throws,
                // RESPONCE_CODE stays 0 and result stays null.
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                Logger.e("고객수정 url : " + url);
                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
                    // optString gives "" when "result" is missing, so only an explicit "SUCCESS"
                    // counts as success in onPostExecute.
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
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            if ("SUCCESS".equals(result)) {
                // Sets the customer-changed flag in preferences before closing, which lets other
                // screens see that the data changed.
                sharedPreferences.setCustInfoChange(true);
                finish();
            } else {
                // Any other outcome lands here, including a failed request that leaves result
                // null; the assignee lists are then reloaded because onPreExecute emptied them.
                Toast.makeText(CustomerAddActivity.this, "중복된 번호가 있습니다.", Toast.LENGTH_SHORT).show();
                new Get_search().execute();
            }
        }
    }

    /**
     * Loads one customer with a GET to v1/cust/{custno} and fills the form fields on the main
     * thread.
     */
    private class Get_Customer_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno;
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                Logger.e("고객정보수정 데이터 불러오기 : " + buf.toString());
                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
                    name = jso.optString("name");
                    // Contact, birth, charge, groupno and shopcustno default to "0" when missing,
                    // so charge is never "" after a successful load and passes the required-field
                    // check.
                    contact = jso.optString("contact", "0");
                    bookdate = jso.optString("birth", "0");
                    job = jso.optString("job");
                    chargeName = jso.optString("chargeName");
                    charge = jso.optString("charge", "0");
                    // Like the opt calls around it, a missing "nickname" gives "".
                    nickname = jso.optString("nickname");
                    memo = jso.optString("memo");
                    membershipBal = jso.optString("membershipBal");
                    ticketCnt = jso.optString("ticketCnt");
                    black = jso.optString("black");
                    groupno = jso.optString("groupno", "0");
                    shopcustno = jso.optString("shopcustno", "0");
                    // optString returns the text "null" for a JSON null, which is turned into an
                    // empty field here.
                    if (shopcustno.equals("null"))
                        shopcustno = "";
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
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            // Splits the birth date only when it has at least eight characters and is not the text
            // "null", so the default "0" leaves the date labels untouched.
            if (bookdate != null && !bookdate.equals("null") && bookdate.length() >= 8) {
                tv_year.setText(bookdate.substring(0, 4) + "년");
                tv_month.setText(bookdate.substring(4, 6) + "월");
                tv_day.setText(bookdate.substring(6, 8) + "일");
            }
            et_job.setText(CValue.decodeXSS(job));
            // A null memo shows as empty; otherwise each newline is replaced with the app's
            // R.string.enter text, and the result goes through CValue.decodeXSS like job and name.
            et_memo.setText(CValue.decodeXSS(memo == null ? "" : memo.replace("\n", getString(R.string.enter))));
            et_name.setText(CValue.decodeXSS(name));
            et_nickname.setText(nickname);
            spinner.setText(chargeName);
            et_phonenum.setText(contact);
            et_custno.setText(shopcustno);
            tv_worker.setVisibility(View.VISIBLE);
            // Selected for any black value other than "0"; null counts as not selected.
            btn_black.setSelected(black != null && !black.equals("0"));
            // Shows the customer's group name by matching groupno against the group list filled by
            // Get_Group.
            for (int i = 0; i < customer_manage_group_models.size(); i++) {
                if (customer_manage_group_models.get(i).getSeq().equals(groupno)) {
                    spinner_group.setText(customer_manage_group_models.get(i).getGroupname());
                }
            }
        }
    }

    /**
     * Creates a group with a PUT to v1/cust/group, stores its server seq in groupno, then starts
     * the customer save for the current mode.
     */
    private class PUT_Group extends AsyncTask<String, Void, Integer> {
        private String result;
        int RESPONCE_CODE;
        private final String groupname;

        public PUT_Group(String groupname) {
            this.groupname = groupname;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // The new group is placed right after the current maximum view order; for example
                // "4" sends vieworder=5, while an empty or non-numeric maxViewOrder throws
                // NumberFormatException here before any request is made.
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/group?groupname=" + URLEncoder.encode(groupname, "UTF-8") + "&vieworder=" + (Integer.parseInt(maxViewOrder) + 1);
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("PUT");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                Logger.e("그룹등록 : " + buf.toString());
                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
                    result = jso.optString("result");
                    if (result.equals("SUCCESS")) {
                        JSONObject customGroup = jso.getJSONObject("custGroup");
                        // Only a successful reply updates groupno, which the following Post_Cust
                        // or Patch_Cust then sends.
                        groupno = customGroup.optString("seq", "0");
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
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            if ("SUCCESS".equals(result)) {
                if (type.equals("new"))
                    new Post_Cust().execute();
                else if (type.equals("modi"))
                    new Patch_Cust().execute();
            } else {
                // Shown for every failure, including a caught number or network error, since
                // result stays null in those cases.
                Toast.makeText(CustomerAddActivity.this, "그룹명이 중복됩니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads all groups with a GET to v1/cust/group into customer_manage_group_models and records
     * maxViewOrder for PUT_Group.
     */
    private class Get_Group extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the list on the main thread before the background fill, so a reload never
            // leaves duplicate entries.
            customer_manage_group_models.clear();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/group";
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
                    JSONArray jsonArray = jso.getJSONArray("list");
                    // optString gives "" when maxViewOrder is missing, which PUT_Group later fails
                    // to parse.
                    maxViewOrder = jso.optString("maxViewOrder");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String seq = object.optString("seq", "0");
                        String groupname = object.optString("groupname");
                        String vieworder = object.optString("vieworder");
                        CustomerManageGroupModel model = new CustomerManageGroupModel(seq, groupname, vieworder);
                        customer_manage_group_models.add(model);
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
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            // The new-group entry is appended on the main thread even when the request failed, so
            // the list always ends with it.
            CustomerManageGroupModel model = new CustomerManageGroupModel("1000", "그룹 새로만들기", "");
            customer_manage_group_models.add(model);
        }
    }

    /**
     * Divider shown and hidden together with the group-name input.
     */
    private View view_groupname;

    /**
     * Deletes the customer with a DELETE to v1/cust/{custno}/, passing delSaleYn from the delete
     * dialog; the reply body is read but not parsed.
     */
    private class Delete_Cust extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            // Empties the assignee lists for the duration of the request; only the failure path in
            // onPostExecute reloads them.
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/?delSaleYn=" + delSaleYn;
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("DELETE");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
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
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            // A failed request leaves RESPONCE_CODE at 0, so the worker lists are reloaded and
            // nothing is closed. Otherwise the change flag is set and the detail screen is closed.
            if (RESPONCE_CODE == 0) {
                Toast.makeText(CustomerAddActivity.this, "삭제에 실패했습니다.", Toast.LENGTH_SHORT).show();
                new Get_search().execute();
                return;
            }
            sharedPreferences.setCustInfoChange(true);
            Toast.makeText(CustomerAddActivity.this, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
            // Also closes the customer detail screen through its static
            // CustomerDetailActivity.customer_detail_activity reference, which must be set at this
            // point.
            CustomerDetailActivity.customer_detail_activity.finish();
            deleted = true;
        }
    }


    /**
     * Loads the shop's employees with a GET to v1/shop/empl and swaps them into the shared
     * assignee lists on the main thread.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * The background thread fills these task-local lists, so the shared lists used by the
         * dialog and by onActivityResult are only changed on the main thread.
         */
        private final ArrayList<EmplModel> loaded_models = new ArrayList<>();
        private final ArrayList<String> loaded_names = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The shared lists stay empty from here until onPostExecute, so a pick made in between
            // has no entries to index.
            worker_list.clear();
            empl_models.clear();

        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                String str = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
                    JSONArray jsonArray = jso.getJSONArray("list");
                    // Index 0 is always "no assignee" with employee number "0"; the placeholder is
                    // added only after the "list" array has parsed, so a reply without it leaves
                    // both lists empty.
                    EmplModel model = new EmplModel("0", "담당자없음");
                    loaded_models.add(model);
                    loaded_names.add("담당자없음");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String name = object.optString("name");
                        String empno = object.optString("empno", "0");

                        EmplModel model2 = new EmplModel(empno, name);
                        loaded_models.add(model2);
                        loaded_names.add(name);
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
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            empl_models.clear();
            worker_list.clear();
            // Copies both lists in the same order, keeping each name at the same index as its
            // EmplModel.
            empl_models.addAll(loaded_models);
            worker_list.addAll(loaded_names);
        }
    }


    /**
     * Creates the customer with a POST to v1/cust/, sending the form fields as query parameters,
     * and closes the screen when the reply's result is "SUCCESS".
     */
    private class Post_Cust extends AsyncTask<String, Void, Integer> {
        String result;
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            // Empties the assignee lists while saving; the failure path in onPostExecute reloads
            // them.
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // Same parameters as Patch_Cust except black, which is not sent; bookdate is ""
                // here unless a date was picked.
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/?name=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") + "&shopcustno=" + et_custno.getText().toString() + "&contact=" + et_phonenum.getText().toString() + "&birth=" + bookdate + "&job=" + URLEncoder.encode(et_job.getText().toString(), "UTF-8") + "&memo=" + URLEncoder.encode(et_memo.getText().toString(), "UTF-8") + "&charge=" + charge + "&groupno=" + groupno+"&nickname="+URLEncoder.encode(et_nickname.getText().toString(),"UTF-8");
                URL url = new URL(str);
                Logger.e("직업 : " + et_job.getText().toString());
                Logger.e("고객추가 : " + str);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                try {
                    JSONObject jso = new JSONObject(String.valueOf(buf));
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
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            if ("SUCCESS".equals(result)) {
                sharedPreferences.setCustInfoChange(true);
                finish();
            } else {
                // Any non-success outcome, including a failed request that leaves result null,
                // shows this message and reloads the assignee lists.
                Toast.makeText(CustomerAddActivity.this, "중복된 번호가 있습니다.", Toast.LENGTH_SHORT).show();
                new Get_search().execute();
            }
        }
    }


    /**
     * Fetches the suggested shop customer number with a GET to v1/cust/shopcustno/max and puts the
     * raw reply body into the field.
     */
    private class Get_Custno extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Starts as "", so a failed request leaves the field empty and the required-field check
         * stops a save until the user types a number.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                String str = BuildConfig.BASE_ADDRESS + "v1/cust/shopcustno/max";
                URL url = new URL(str);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = null;
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
                reader.close();
                // The whole body is used as is, with its lines joined and no JSON parsing.
                result = buf.toString();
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
        protected void onPostExecute(Integer str) {
            super.onPostExecute(str);
            et_custno.setText(result);
        }
    }

    /**
     * Hides the soft keyboard on every touch down and up anywhere on the screen, then passes the
     * event on so views still get their taps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // linearLayout's window token identifies this activity's window, so any focused
                // field in the window loses the keyboard.
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }

        // The event is never consumed here; normal dispatch always follows the keyboard handling.
        return super.dispatchTouchEvent(ev);
    }
}
