/*
 * Shows the shop's holiday list and lets the user register a new holiday range or delete one.
 * onCreateView builds half-hour time lists, init wires the views and seeds today's date with a
 * full-day 00:00–24:00 range, and then Get_Shop_Holiday loads the list. The date pickers store
 * zero-padded year, month and day strings and then open the time picker activity, whose choice
 * comes back through onActivityResult. The OK button checks that the range moves forward before
 * Post_Shop_Holiday sends it. The list view, adapter, model list and empty-state label are static
 * so the static tasks can refresh them; a successful post, or any finished delete, triggers a
 * reload.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.SettingShopHolidayAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.SettingShopHolidayModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;
import com.eltazo.herren_dell1.eltazo.util.Logger;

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

public class SettingShopHolidayFragment extends Fragment implements View.OnClickListener
{
    /**
     * Static so the static Get_Shop_Holiday and Delete_Shop_Holiday tasks can reach it; each run
     * of init overwrites it, so the tasks update whichever fragment view was created last.
     */
    private static ListView lv_list;
    private static SettingShopHolidayAdapter setting_shop_holiday_adapter;
    private static ArrayList<SettingShopHolidayModel> setting_shop_holiday_models;
    private HorizontalListView lv_worker_list;
    private EditText et_reason;

    private static TextView tv_no_reason;
    private TextView tv_date, tv_date2, tv_time, tv_time2, tv_ok;
    /**
     * Dates are held as zero-padded yyyy, MM and dd parts and times as HHmm, so joining them gives
     * digit strings that Integer.parseInt can compare numerically, e.g. "09:30" becomes "0930",
     * which is 930.
     */
    private String year1, month1, day1, year2, month2, day2,time1,time2;

    /**
     * Filled in onCreateView: years 2010 to 2029, months 01 to 12 and days 01 to 31, each
     * zero-padded to two digits and followed by a unit suffix.
     */
    private ArrayList<String> year_list, month_list, day_list;
    /**
     * time_show_list holds the 48 start slots from 00:00 to 23:30; time_show_list2 holds the same
     * slots plus 24:00, so an end time can close out the whole day.
     */
    private ArrayList<String> time_show_list, time_show_list2;

    private int curYear;
    private int curMonth;
    private int curDay;

    /**
     * Set by onClick each time it accepts a tap; taps within 500 ms of that moment are ignored.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The worker strip in this layout is hidden in init; requests from this screen always send
        // empno=0 or no employee at all.
        View view = inflater.inflate(R.layout.fragment_setting_worker_holiday, container, false);

        setting_shop_holiday_models = new ArrayList<SettingShopHolidayModel>();
        year_list = new ArrayList<String>();
        month_list = new ArrayList<String>();
        day_list = new ArrayList<String>();
        // The upper bound is exclusive, so the years run from 2010 to 2029.
        for (int i = 2010; i < 2030; i++)
            year_list.add(String.valueOf(i) + "년");
        for (int j = 1; j < 13; j++) {
            if (j < 10)
                month_list.add("0" + String.valueOf(j) + "월");
            else
                month_list.add(String.valueOf(j) + "월");
        }
        for (int z = 1; z < 32; z++) {
            if (z < 10)
                day_list.add("0" + String.valueOf(z) + "일");
            else
                day_list.add(String.valueOf(z) + "일");
        }
        time_show_list = new ArrayList<String>();
        // Each hour adds a :00 and a :30 entry; hours below 10 get a leading zero, so hour 9
        // yields "09:00" and "09:30".
        for (int i = 0; i < 24; i++) {

            if (i < 10) {
                time_show_list.add("0" + String.valueOf(i)+ ":" + "00");
                time_show_list.add("0" + String.valueOf(i)+ ":" + "30");
            } else {
                time_show_list.add(String.valueOf(i)+ ":" + "00");
                time_show_list.add(String.valueOf(i)+ ":" + "30");
            }
        }
        time_show_list2 = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                time_show_list2.add("0" + String.valueOf(i)+ ":" + "00");
                time_show_list2.add("0" + String.valueOf(i)+ ":" + "30");
            } else {
                time_show_list2.add(String.valueOf(i)+ ":" + "00");
                time_show_list2.add(String.valueOf(i)+ ":" + "30");
            }
        }
        // Only the end list gets "24:00", which matches the default tv_time2 text and time2 value
        // set in init.
        time_show_list2.add("24:00");

        // init has to run before the load task starts, because that task's onPreExecute uses the
        // static list and adapter that init creates.
        init(view);

        new Get_Shop_Holiday().execute();

        return view;
    }

    private void init(View v)
    {
        lv_list = (ListView)v.findViewById(R.id.lv_list);
        tv_no_reason = (TextView)v.findViewById(R.id.tv_no_reason);

        tv_ok = (TextView)v.findViewById(R.id.tv_ok);
        et_reason = (EditText)v.findViewById(R.id.et_reason);
        lv_worker_list = (HorizontalListView)v.findViewById(R.id.lv_worker_list);
        lv_worker_list.setVisibility(View.GONE);

        tv_date = (TextView)v.findViewById(R.id.tv_date);
        tv_date2 = (TextView)v.findViewById(R.id.tv_date2);
        tv_time = (TextView)v.findViewById(R.id.tv_time);
        tv_time2 = (TextView)v.findViewById(R.id.tv_time2);

        tv_date.setOnClickListener(this);
        tv_date2.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_time2.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // The today string is sliced as a four-digit year, then a two-digit month and day;
        // curMonth stays 1-based and is reduced by one only when a DatePickerDialog is built.
        String today = DateExtendKt.getTodayString();
        curYear =  Integer.parseInt(today.substring(0,4));
        curMonth =  Integer.parseInt(today.substring(4,6));
        curDay =  Integer.parseInt(today.substring(6,8));

        String t = today.substring(0,4)+"-"+today.substring(4,6)+"-"+today.substring(6,8);

        tv_date.setText(t);
        tv_date2.setText(t);
        tv_time.setText("00:00");
        tv_time2.setText("24:00");

        // Defaults cover the whole day, so pressing OK without touching anything passes the
        // same-day check, because 0 < 2400.
        time1 = "0000";
        time2 = "2400";

        year1 = today.substring(0,4);
        year2 = today.substring(0,4);
        month1 = today.substring(4,6);
        month2 = today.substring(4,6);
        day2 = today.substring(6,8);
        day1 = today.substring(6,8);

        // The adapter is bound to the static model list; the tasks change that list and then call
        // notifyDataSetChanged.
        setting_shop_holiday_adapter = new SettingShopHolidayAdapter(setting_shop_holiday_models, getActivity(), "shop");
        lv_list.setAdapter(setting_shop_holiday_adapter);

        // The height is recalculated from the rows here and again after every reload in
        // Get_Shop_Holiday.onPostExecute.
        CValue.setListViewHeightBasedOnChildren(lv_list);
    }

    @Override
    public void onClick(View v) {
        // The date listeners reach this method through performClick as well, so an automatic
        // time-picker opening is also dropped if it lands within 500 ms of the last accepted tap.
        if ( SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        DatePickerDialog dialog;
        // Built on every tap but used only by the two time cases.
        Intent intent = new Intent(getActivity(), ReservationCommonDialog.class);
        switch (v.getId()) {
            case R.id.tv_date:
                // DatePickerDialog months are 0-based, hence curMonth-1; both pickers always open
                // at today, not at the current selection.
                dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener ,curYear,curMonth-1,curDay);
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            case R.id.tv_date2:
                dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener2 ,curYear,curMonth-1,curDay);
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            case R.id.tv_ok:
                // Compares yyyyMMdd integers. An earlier start date posts no matter what the times
                // are. On the same day the start time must be strictly before the end, so "0930"
                // against "0900" gives 930 > 900 and shows the time toast. A later start date
                // shows the date toast.
                if (Integer.parseInt(year1+month1+day1) < Integer.parseInt(year2+month2+day2))
                    new Post_Shop_Holiday().execute();

                else if (Integer.parseInt(year1+month1+day1) == Integer.parseInt(year2+month2+day2))
                {
                    if (Integer.parseInt(time1) < Integer.parseInt(time2))
                        new Post_Shop_Holiday().execute();
                    else
                        Toast.makeText(getActivity(), "휴가 등록 시간을 확인해주세요.", Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(getActivity(), "휴가 등록 날짜를 확인해주세요.", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_time:
                intent.putExtra("type", "startTime");
                intent.putExtra("list", time_show_list);
                // Both time pickers share request code 2000; onActivityResult tells them apart by
                // the "type" extra it reads from the returned data.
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
     * Handles the end date. Month and day are padded to two digits, e.g. monthOfYear 2 and day 7
     * give "-03-07", so the fixed substring positions below (0–4, 5–7, 8–10) always land on year,
     * month and day.
     */
    private final DatePickerDialog.OnDateSetListener listener2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            if ((monthOfYear+1) < 10)
            {
                if (dayOfMonth < 10)
                    tv_date2.setText(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                else
                    tv_date2.setText(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);

            }
            else
            {
                if (dayOfMonth < 10)
                    tv_date2.setText(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                else
                    tv_date2.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }

            year2 = tv_date2.getText().toString().substring(0, 4);
            month2 = tv_date2.getText().toString().substring(5, 7);
            day2 = tv_date2.getText().toString().substring(8, 10);
            // Opens the end-time picker right after the date is set; it goes through onClick, so
            // the 500 ms tap guard applies.
            tv_time2.performClick();
        }
    };


    /**
     * Start-date counterpart of listener2: it writes tv_date and year1/month1/day1, then opens the
     * start-time picker.
     */
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            if ((monthOfYear+1) < 10)
            {
                if (dayOfMonth < 10)
                    tv_date.setText(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                else
                    tv_date.setText(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);

            }
            else
            {
                if (dayOfMonth < 10)
                    tv_date.setText(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                else
                    tv_date.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }

            year1 = tv_date.getText().toString().substring(0, 4);
            month1 = tv_date.getText().toString().substring(5, 7);
            day1 = tv_date.getText().toString().substring(8, 10);
            tv_time.performClick();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are skipped, leaving the previous time; the "HH:mm" text loses its
        // colon, so "23:30" becomes "2330".
        if (requestCode == 2000 && data != null) {
            if (data.getStringExtra("type").equals("startTime")) {
                tv_time.setText(data.getStringExtra("content"));
                time1 = tv_time.getText().toString().substring(0,2)+tv_time.getText().toString().substring(3,5);
            } else if (data.getStringExtra("type").equals("endTime")) {
                tv_time2.setText(data.getStringExtra("content"));
                time2 = tv_time2.getText().toString().substring(0,2)+tv_time2.getText().toString().substring(3,5);
            }
        }
    }

    /**
     * A non-static inner class, so doInBackground reads the fragment's current date, time and
     * reason fields at run time. All values go in the query string with an empty POST body, and
     * the reason is URL-encoded as UTF-8.
     */
    private class Post_Shop_Holiday extends AsyncTask<String, Void, String>
    {
        int RESPONCE_CODE;
        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            try {
                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday?startdate="+year1+month1+day1+"&enddate="+year2+month2+day2+"&starttime="+time1+"&endtime="+time2+"&reason="+ URLEncoder.encode(et_reason.getText().toString(), "UTF-8")+"&empno=0";
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream throws an IOException for HTTP error statuses, which skips
                // parsing and leaves result unset, so onPostExecute shows the failure toast.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer response = new StringBuffer();
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();


                JSONObject json;
                try {
                    json = new JSONObject(String.valueOf(response));
                    // optString gives an empty string when "result" is missing, which
                    // onPostExecute also treats as failure.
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
            if (conn != null)
                conn.disconnect();

            // onPostExecute compares the result field itself, not the postResult parameter it
            // receives.
            return result;
        }

        @Override
        protected void onPostExecute(String postResult) {
            super.onPostExecute(postResult);
            // The list is refreshed only when the server reports "SUCCESS". Any other outcome
            // leaves the list as it was and shows a short message.
            if ("SUCCESS".equals(result))
                new Get_Shop_Holiday().execute();
            else if (getActivity() != null)
                Toast.makeText(getActivity(), "휴가 등록에 실패했습니다.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the holiday list with a GET request. The entries are parsed into the private loaded
     * list on the background thread and copied into the shared model list only in onPostExecute,
     * so the adapter's data changes only on the main thread.
     */
    private static class Get_Shop_Holiday extends AsyncTask<String, Void, Integer>
    {
        int RESPONCE_CODE;
        String my_url;
        StringBuffer response;
        private String type;
        private final ArrayList<SettingShopHolidayModel> loaded = new ArrayList<SettingShopHolidayModel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the shown list before the request, so the old entries disappear while
            // loading.
            setting_shop_holiday_models.clear();
            setting_shop_holiday_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            try {

                my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday?empno=0";
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                response = new StringBuffer();
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                Logger.e("샵 휴일: "+response.toString());
                JSONObject json;
                try {
                    json = new JSONObject(String.valueOf(response));
                    JSONArray list = json.getJSONArray("list");

                    for (int j = 0; j < list.length(); j++)
                    {
                        JSONObject c = list.getJSONObject(j);
                        // holiseq falls back to "0" when missing; the other fields fall back to
                        // the empty string that optString returns.
                        String holiseq = c.optString("holiseq", "0");
                        String startDate = c.optString("startdate");
                        String endDate = c.optString("enddate");
                        String reason = c.optString("reason");
                        String startTime = c.optString("starttime");
                        String endTime = c.optString("endtime");

                        SettingShopHolidayModel sho = new SettingShopHolidayModel(holiseq, startDate, endDate, reason, startTime, endTime);
                        loaded.add(sho);
                    }

                } catch (JSONException e) {
                    // A JSON error partway through keeps the entries parsed before it, so a
                    // partial list can be shown.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null)
                conn.disconnect();

            // Stays 0 if the request failed before getResponseCode ran; onPostExecute does not
            // look at it.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);

            // Replaces the whole contents with the loaded entries; an empty or failed load shows
            // tv_no_reason and hides the list.
            setting_shop_holiday_models.clear();
            setting_shop_holiday_models.addAll(loaded);

            if (setting_shop_holiday_models.size() == 0)
            {
                tv_no_reason.setVisibility(View.VISIBLE);
                lv_list.setVisibility(View.GONE);
            }
            else
            {
                tv_no_reason.setVisibility(View.GONE);
                lv_list.setVisibility(View.VISIBLE);
            }

            setting_shop_holiday_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_list);
        }
    }


    /**
     * Public static so code outside this fragment can start it. The constructor argument becomes
     * the last path segment of the DELETE URL.
     */
    public static class Delete_Shop_Holiday extends AsyncTask<String, Void, Integer>
    {
        int RESPONCE_CODE;
        String my_url, position;
        StringBuffer response;
        private String type;

        public Delete_Shop_Holiday(String p)
        {
            position = p;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            try {

                my_url = BuildConfig.BASE_ADDRESS + "v1/shop/holiday/"+position;
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("DELETE");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // As in the other tasks, an HTTP error status throws here and skips reading the
                // body.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                response = new StringBuffer();
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();


                JSONObject json;
                try
                {
                    json = new JSONObject(String.valueOf(response));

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
            if (conn != null)
                conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            super.onPostExecute(responseCode);

            // Reloads after every delete, whether it succeeded or not, so the list shows whatever
            // the server now holds.
            new Get_Shop_Holiday().execute();
        }
    }
}
