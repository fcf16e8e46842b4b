/*
 * Lets a manager or a staff member record and list worker vacations. onCreateView builds fixed
 * option lists, wires the views in init, and starts Get_search, which loads the employee strip; a
 * manager gets the first employee auto-selected, while a staff member is pinned to their own
 * employee number. The selected employee number lives in the static empno, which Get_Shop_Holiday,
 * Post_Shop_Holiday and Delete_Shop_Holiday all use to reload that employee's vacation list. Start
 * and end dates come from DatePickerDialogs, and times come from ReservationCommonDialog through
 * onActivityResult; both land in the year/month/day/time string fields that tv_ok validates and
 * posts.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.SettingShopHolidayAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.SettingWorkerHolidayAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SettingShopHolidayModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the two date fields, the two time fields and the confirm button
 * through the single onClick below.
 */
public class SettingWorkerHolidayFragment extends Fragment implements View.OnClickListener {

    /**
     * The list view, empty-state text, holiday list and adapter are static so the static nested
     * tasks can reach them; each onCreateView overwrites them, so they point at the views of the
     * most recently created fragment.
     */
    private static TextView tv_no_reason;
    private TextView tv_ok;
    private EditText et_reason;
    private static ListView lv_list;
    private HorizontalListView lv_worker_list;

    /**
     * Backing list for the holiday adapter; Get_Shop_Holiday clears and refills this same object
     * rather than replacing it.
     */
    private static ArrayList<SettingShopHolidayModel> setting_shop_holiday_models;
    private static SettingShopHolidayAdapter setting_shop_holiday_adapter;
    private SettingWorkerHolidayAdapter setting_worker_holiday_adapter;

    private ArrayList<EmplModel> empl_models;
    /**
     * Employee whose vacations are shown and posted; empty until Get_search auto-selects one, a
     * worker is tapped, or the staff branch in onCreateView fills it. tv_ok refuses to post while
     * it is empty.
     */
    public static String empno = "";
    private TextView tv_date, tv_date2;
    private TextView tv_time, tv_time2;

    /**
     * Today's date as numbers, used only as the initial position of both date pickers; curMonth is
     * 1-based here.
     */
    private int curYear, curMonth, curDay;
    /**
     * Zero-padded pieces of the chosen range: years are four digits, months and days two, and
     * times four digits such as 0930, so their concatenations can be compared as integers.
     */
    private String year1, month1, day1, year2, month2, day2, time1, time2;

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onClick drops any click
     * that comes less than 1000 ms after it.
     */
    private long lastClickTime = 0;

    private ArrayList<String> year_list;
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;
    /**
     * Both time lists are passed to ReservationCommonDialog as the choices; the first holds 48
     * half-hour entries from 00:00 to 23:30.
     */
    private ArrayList<String> time_show_list;
    private ArrayList<String> time_show_list2;

    private static SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All lists are rebuilt on each onCreateView, so the shared static holiday list starts
        // empty for every new view.
        View v = inflater.inflate(R.layout.fragment_setting_worker_holiday, container, false);

        setting_shop_holiday_models = new ArrayList<>();

        year_list = new ArrayList<>();
        month_list = new ArrayList<>();
        day_list = new ArrayList<>();

        sharedPreferences = new SharedPreferences(getActivity());

        // Twenty year labels, 2010 through 2029, each followed by the year suffix.
        for (int i = 2010; i < 2030; i++) {
            year_list.add(i + "년");
        }

        // Months and days are zero-padded below ten, so 3 becomes 03.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }
        }

        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");
            }
        }

        time_show_list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                time_show_list.add("0" + i + ":" + "00");
                time_show_list.add("0" + i + ":" + "30");
            } else {
                time_show_list.add(i + ":" + "00");
                time_show_list.add(i + ":" + "30");
            }
        }

        // Built the same way as time_show_list and then given one more entry, so only the end-time
        // picker can offer 24:00 (49 entries in all).
        time_show_list2 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                time_show_list2.add("0" + i + ":" + "00");
                time_show_list2.add("0" + i + ":" + "30");
            } else {
                time_show_list2.add(i + ":" + "00");
                time_show_list2.add(i + ":" + "30");
            }
        }
        time_show_list2.add("24:00");

        // init must run before the role check, because it is what assigns lv_worker_list.
        init(v);

        // For the staff role the worker strip is hidden and the holidays shown are always the
        // user's own; no auto-selection happens later because Get_search checks the same role.
        if (sharedPreferences.getRoll().equals("직원")) {
            lv_worker_list.setVisibility(View.GONE);
            empno = sharedPreferences.getEmpNo();
            new Get_Shop_Holiday(empno).execute();
        }

        // Runs for every role, so the employee list is still loaded, but for staff it stays
        // hidden.
        new Get_search().execute();

        return v;
    }

    /**
     * Binds views and adapters, sets today's date as both start and end, and sets the default time
     * range 00:00 to 24:00.
     */
    private void init(View v) {
        lv_list = (ListView) v.findViewById(R.id.lv_list);
        tv_no_reason = (TextView) v.findViewById(R.id.tv_no_reason);
        tv_ok = (TextView) v.findViewById(R.id.tv_ok);
        et_reason = (EditText) v.findViewById(R.id.et_reason);

        lv_worker_list = (HorizontalListView) v.findViewById(R.id.lv_worker_list);

        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_date2 = (TextView) v.findViewById(R.id.tv_date2);

        tv_time = (TextView) v.findViewById(R.id.tv_time);
        tv_time2 = (TextView) v.findViewById(R.id.tv_time2);

        tv_date.setOnClickListener(this);
        tv_date2.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_time2.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        //오늘 날짜 넣어주기
        String c = DateExtendKt.getTodayString();

        // Assumes getTodayString returns at least eight digits laid out year, month, day (four,
        // two, two).
        curYear = Integer.parseInt(c.substring(0, 4));
        curMonth = Integer.parseInt(c.substring(4, 6));
        curDay = Integer.parseInt(c.substring(6, 8));

        empl_models = new ArrayList<>();
        // The holiday adapter is created after the list field was reset in onCreateView, so it
        // gets the list of this view.
        setting_shop_holiday_adapter = new SettingShopHolidayAdapter(setting_shop_holiday_models, getActivity(), "worker");
        setting_worker_holiday_adapter = new SettingWorkerHolidayAdapter(empl_models, getActivity());

        lv_worker_list.setAdapter(setting_worker_holiday_adapter);
        lv_list.setAdapter(setting_shop_holiday_adapter);

        CValue.setListViewHeightBasedOnChildren(lv_list);

        // Tapping a worker makes it the only selected entry, stores its employee number in the
        // shared empno and reloads that worker's vacations.
        lv_worker_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag first, so exactly one item remains selected after the tap.
                for (int j = 0; j < empl_models.size(); j++) {
                    empl_models.get(j).setSelect(false);
                }
                empl_models.get(i).setSelect(true);

                setting_worker_holiday_adapter.notifyDataSetChanged();

                empno = empl_models.get(i).getEmpno();

                new Get_Shop_Holiday(empno).execute();
            }
        });

        String second_year = c.substring(0, 4);
        String second_month = c.substring(4, 6);
        String second_day = c.substring(6, 8);

        // Shown as year-month-day with dashes, while the year1/month1/day1 fields below hold the
        // same parts without separators.
        String date = second_year + "-" + second_month + "-" + second_day;

        tv_date.setText(date);
        tv_date2.setText(date);

        tv_time.setText("00:00");
        tv_time2.setText("24:00");

        // Defaults cover the whole day: 0 is less than 2400, so a same-day range with untouched
        // times passes the tv_ok check.
        time1 = "0000";
        time2 = "2400";

        year1 = c.substring(0, 4);
        year2 = c.substring(0, 4);
        month1 = c.substring(4, 6);
        month2 = c.substring(4, 6);
        day1 = c.substring(6, 8);
        day2 = c.substring(6, 8);
    }

    /**
     * Writes the chosen start date into tv_date as a dashed year-month-day string with padded
     * month and day, then copies its parts into year1, month1 and day1.
     */
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so a raw month of 2 becomes 3 and is shown as 03.
            month = month + 1;
            if (month < 10) {
                if (dayOfMonth < 10) {
                    tv_date.setText(year + "-0" + month + "-0" + dayOfMonth);
                } else {
                    tv_date.setText(year + "-0" + month + "-" + dayOfMonth);
                }
            } else {
                if (dayOfMonth < 10) {
                    tv_date.setText(year + "-" + month + "-0" + dayOfMonth);
                } else {
                    tv_date.setText(year + "-" + month + "-" + dayOfMonth);
                }
            }
            // Reading back from the text keeps the stored fields zero-padded: positions 0-4 are
            // the year, 5-7 the month and 8-10 the day.
            year1 = tv_date.getText().toString().substring(0, 4);
            month1 = tv_date.getText().toString().substring(5, 7);
            day1 = tv_date.getText().toString().substring(8, 10);

            // Opens the start-time chooser right after a date is set; performClick goes through
            // onClick, so it is subject to the same one-second click gate.
            tv_time.performClick();
        }
    };

    /**
     * Same as listener but for the end date, filling year2/month2/day2 and then opening the
     * end-time chooser.
     */
    private final DatePickerDialog.OnDateSetListener listener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            month = month + 1;
            if (month < 10) {
                if (dayOfMonth < 10) {
                    tv_date2.setText(year + "-0" + month + "-0" + dayOfMonth);
                } else {
                    tv_date2.setText(year + "-0" + month + "-" + dayOfMonth);
                }
            } else {
                if (dayOfMonth < 10) {
                    tv_date2.setText(year + "-" + month + "-0" + dayOfMonth);
                } else {
                    tv_date2.setText(year + "-" + month + "-" + dayOfMonth);
                }
            }
            year2 = tv_date2.getText().toString().substring(0, 4);
            month2 = tv_date2.getText().toString().substring(5, 7);
            day2 = tv_date2.getText().toString().substring(8, 10);

            tv_time2.performClick();
        }
    };

    /**
     * One handler serves all five clickable views; the Intent is only used by the two time
     * branches.
     */
    @Override
    public void onClick(View view) {
        // Ignores repeated taps within one second, so a quick double tap cannot open two dialogs
        // or post the same vacation twice.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(getActivity(), ReservationCommonDialog.class);

        switch (view.getId()) {
            case R.id.tv_date:
                // Both pickers always open on today, not on the date shown in the field; curMonth
                // - 1 converts back to the picker's zero-based month.
                DatePickerDialog dataDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener, curYear, curMonth - 1, curDay);
                dataDialog.getDatePicker().setCalendarViewShown(false);
                dataDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dataDialog.show();
                break;

            case R.id.tv_date2:
                DatePickerDialog dataDialog2 = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener2, curYear, curMonth - 1, curDay);
                dataDialog2.getDatePicker().setCalendarViewShown(false);
                dataDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dataDialog2.show();
                break;

            case R.id.tv_ok:
                // Requires a selected employee, then the range check: an earlier start day posts
                // right away, the same day needs start time below end time, and a later start day
                // is refused.
                if (!empno.equals("")) {
                    // Concatenated padded parts give eight-digit numbers whose integer order
                    // matches date order, since each part has a fixed width.
                    if (Integer.parseInt(year1 + month1 + day1) < Integer.parseInt(year2 + month2 + day2)) {
                        new Post_Shop_Holiday().execute();
                    } else if (Integer.parseInt(year1 + month1 + day1) == Integer.parseInt(year2 + month2 + day2)) {
                        // For example, on the same day 10:00 to 09:30 compares 1000 with 930,
                        // fails, and shows the time warning instead of posting.
                        if (Integer.parseInt(time1) < Integer.parseInt(time2)) {
                            new Post_Shop_Holiday().execute();
                        } else {
                            Toast.makeText(getActivity(), "휴가 등록 시간을 확인해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "휴가 등록 날짜를 확인해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "직원을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Both time choosers use request code 2000; the returned type extra tells
            // onActivityResult which field to fill.
            case R.id.tv_time:
                intent.putExtra("type", "startTime");
                intent.putExtra("list", time_show_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_time2:
                intent.putExtra("type", "endTime");
                intent.putExtra("list", time_show_list2);
                startActivityForResult(intent, 2000);
                break;
        }
    }

    /**
     * Handles only request code 2000 with non-null data; the result code is not checked, and the
     * content extra is expected to look like HH:MM.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && data != null) {
            if (data.getStringExtra("type").equals("startTime")) {
                tv_time.setText(data.getStringExtra("content"));
                // Drops the colon: 09:30 becomes 0930 and 24:00 becomes 2400, which tv_ok later
                // parses as integers 930 and 2400.
                time1 = tv_time.getText().toString().substring(0, 2) + tv_time.getText().toString().substring(3, 5);

            } else if (data.getStringExtra("type").equals(("endTime"))) {
                tv_time2.setText(data.getStringExtra("content"));
                time2 = tv_time2.getText().toString().substring(0, 2) + tv_time2.getText().toString().substring(3, 5);
            }
        }
    }

    /**
     * Loads the shop's employee list in the background and publishes it on the UI thread.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 when the request fails before a response code is read; onPostExecute ignores the
         * returned value.
         */
        int RESPONCE_CODE;
        private final ArrayList<EmplModel> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection con = null;

            try {
                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl";

                URL url = new URL(my_url);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                // Every request in this file sends the saved JWT in the GD-Auth-Token header.
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bereader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response = new StringBuffer();
                String line;

                //실질적으로 받아온 데이터를 라인별로 읽어서 스트링변수 line에 넣고 response 에 넣어준다.
                while ((line = bereader.readLine()) != null) {
                    response.append(line);
                }

                bereader.close();

                String data = "" + response;

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonarray = jsonObject.getJSONArray("list");

                    // Each entry of the list array becomes an EmplModel; a missing empno defaults
                    // to 0 and a missing name to an empty string.
                    for (int i = 0; i < jsonarray.length(); i++) {

                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        String empno = jsonobject.optString("empno", "0");
                        String name = jsonobject.optString("name");

                        EmplModel empl_temp_model = new EmplModel(empno, name);

                        // Collected in the task's own list and only copied into empl_models in
                        // onPostExecute, so the adapter's list is touched on the UI thread only.
                        fetched.add(empl_temp_model);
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

            // Reached after success or any caught failure; on failure fetched keeps whatever was
            // parsed, possibly nothing.
            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Cleared before the new entries go in so a reload does not append to old entries.
            empl_models.clear();
            empl_models.addAll(fetched);
            setting_worker_holiday_adapter.notifyDataSetChanged();

            // For non-staff users the first employee is selected by default and that employee's
            // vacations are loaded; with an empty result nothing is selected and empno stays as it
            // was.
            if (!sharedPreferences.getRoll().equals("직원") && !empl_models.isEmpty()) {
                empl_models.get(0).setSelect(true);
                setting_worker_holiday_adapter.notifyDataSetChanged();

                empno = empl_models.get(0).getEmpno();

                new Get_Shop_Holiday(empno).execute();
            }
        }
    }

    /**
     * Posts the chosen vacation range for the current empno and reloads the list when the server
     * reports success.
     */
    private class Post_Shop_Holiday extends AsyncTask<String, Void, String> {

        int RESPONCE_CODE;
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection con = null;

            try {
                // All values go in the query string of a POST; only the reason text is
                // URL-encoded, the other parts are digits or the employee number as stored.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday?startdate=" + year1 + month1 + day1
                        + "&enddate=" + year2 + month2 + day2
                        + "&starttime=" + time1
                        + "&endtime=" + time2
                        + "&reason=" + URLEncoder.encode(et_reason.getText().toString(), "UTF-8")
                        + "&empno=" + empno;

                URL url = new URL(my_url);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bereader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response = new StringBuffer();
                String line;

                //실질적으로 받아온 데이터를 라인별로 읽어서 스트링변수 line에 넣고 response 에 넣어준다.
                while ((line = bereader.readLine()) != null) {
                    response.append(line);
                }

                bereader.close();

                String data = "" + response;

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The result field keeps its default null when the request or parsing fails.
                    result = jsonObject.optString("result");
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

            if (con != null) {
                con.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Any reply other than SUCCESS, including a failed request, leaves the list unchanged
            // and shows nothing to the user.
            if ("SUCCESS".equals(result)) {
                new Get_Shop_Holiday(empno).execute();
            }
        }
    }

    /**
     * Public and static, so it can be started without a fragment instance; it deletes one vacation
     * by its sequence number and then reloads the list for the shared empno.
     */
    public static class Delete_Shop_Holiday extends AsyncTask<String, Void, Integer> {

        private String type;

        int RESPONCE_CODE;

        StringBuffer response;
        String my_url;
        String position;

        /**
         * The value passed in is placed straight into the URL path, for example a holiseq read
         * from the list.
         */
        public Delete_Shop_Holiday(String position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection con = null;

            try {
                my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday/" + position;

                URL url = new URL(my_url);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("DELETE");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bereader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode();

                response = new StringBuffer();
                String line;

                //실질적으로 받아온 데이터를 라인별로 읽어서 스트링변수 line에 넣고 response 에 넣어준다.
                while ((line = bereader.readLine()) != null) {
                    response.append(line);
                }

                bereader.close();

                String data = "" + response;

                try {
                    // The body is parsed only to check it is JSON; its content is not used.
                    new JSONObject(data);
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

            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Runs the reload whether or not the delete succeeded, so the list reflects the server
            // state either way.
            new Get_Shop_Holiday(empno).execute();
        }
    }

    /**
     * Loads one employee's vacations and swaps them into the shared static list and views.
     */
    private static class Get_Shop_Holiday extends AsyncTask<String, Void, Integer> {

        private String type;
        String empno;
        private final ArrayList<SettingShopHolidayModel> fetched = new ArrayList<>();

        int RESPONCE_CODE;

        StringBuffer response;
        String my_url;

        /**
         * Captures the employee number at creation, so a later change to the static empno does not
         * affect a task already made.
         */
        public Get_Shop_Holiday(String empno) {
            this.empno = empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Results are gathered in the background and the shown list is replaced on the UI
            // thread in onPostExecute, where the adapter is told of the change.
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection con = null;

            try {
                // Filters the vacation list on the server by the given employee number, passed as
                // is.
                my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday?empno=" + empno;

                URL url = new URL(my_url);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bereader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode();

                response = new StringBuffer();
                String line;

                //실질적으로 받아온 데이터를 라인별로 읽어서 스트링변수 line에 넣고 response 에 넣어준다.
                while ((line = bereader.readLine()) != null) {
                    response.append(line);
                }

                bereader.close();

                String data = "" + response;

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonarray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonarray.length(); i++) {

                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        // A missing holiseq defaults to 0; the other fields default to empty
                        // strings.
                        String holiseq = jsonobject.optString("holiseq", "0");
                        String startdate = jsonobject.optString("startdate");
                        String enddate = jsonobject.optString("enddate");
                        String reason = jsonobject.optString("reason");
                        String starttime = jsonobject.optString("starttime");
                        String endtime = jsonobject.optString("endtime");

                        SettingShopHolidayModel settingShopHolidayModel = new SettingShopHolidayModel(holiseq, startdate, enddate, reason, starttime, endtime);

                        fetched.add(settingShopHolidayModel);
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

            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Refills the same list object the adapter holds, after the shown list has been
            // replaced, then notifies the adapter below.
            setting_shop_holiday_models.clear();
            setting_shop_holiday_models.addAll(fetched);

            // Shows the empty-state text instead of the list when nothing came back. This also
            // covers a failed request, since the list was just cleared.
            if (setting_shop_holiday_models.size() == 0) {
                tv_no_reason.setVisibility(View.VISIBLE);
                lv_list.setVisibility(View.GONE);
            } else {
                tv_no_reason.setVisibility(View.GONE);
                lv_list.setVisibility(View.VISIBLE);
            }

            setting_shop_holiday_adapter.notifyDataSetChanged();
            // Runs after notifyDataSetChanged so the height is measured with the new rows.
            CValue.setListViewHeightBasedOnChildren(lv_list);
        }
    }
}
