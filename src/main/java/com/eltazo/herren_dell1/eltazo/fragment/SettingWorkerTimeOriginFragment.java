package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.SettingWorkerHolidayAdapter;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets a single onClick switch, keyed on the view id, handle
 * every view that init registers with this fragment.
 */
public class SettingWorkerTimeOriginFragment extends Fragment implements View.OnClickListener {

    /**
     * Cached from the activity in onCreateView; onClick and the tasks use it to fetch the active
     * and normal circle drawables.
     */
    private Resources resource;
    private TextView tv_start_time, tv_end_time, tv_lunch_start_time, tv_lunch_end_time, tv_ok, tv_collective_reg;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7;
    private View view;
    private LinearLayout ll_collect;

    /**
     * Working-day flags for the shared-hours section, "1" on and "0" off, index 1 being Monday
     * through 7 being Sunday, as the per-day fields show (tv_start_time1 is bounded by
     * shopMonStart). Post_Worker_Setting joins them into a seven-character busiday, e.g. Monday to
     * Friday on gives "1111100".
     */
    private String date1 = "0";
    private String date2 = "0";
    private String date3 = "0";
    private String date4 = "0";
    private String date5 = "0";
    private String date6 = "0";
    private String date7 = "0";

    /**
     * The same seven flags for the per-weekday section; Post_Worker_Setting sends these instead of
     * date1..date7 when busi_hour_type is "dayOfWeek". Get_WorkerSetting sets both sets from the
     * same busiday character, so the two sets start equal and differ only after a toggle.
     */
    private String date11 = "0";
    private String date12 = "0";
    private String date13 = "0";
    private String date14 = "0";
    private String date15 = "0";
    private String date16 = "0";
    private String date17 = "0";

    /**
     * Empno of the selected employee; the empty default makes the OK check show a toast instead of
     * saving.
     */
    private String worker= "";
    /**
     * Either "hourly", "summary" or empty; empty blocks saving. Get_WorkerSetting reloads it from
     * local preferences.
     */
    private String rsv_type = "";

    /**
     * Start and end display fields per weekday, number 1 for Monday through 7 for Sunday; each
     * opens a picker bounded by that day's shop hours.
     */
    private TextView tv_start_time1, tv_end_time1;
    private TextView tv_start_time2, tv_end_time2;
    private TextView tv_start_time3, tv_end_time3;
    private TextView tv_start_time4, tv_end_time4;
    private TextView tv_start_time5, tv_end_time5;
    private TextView tv_start_time6, tv_end_time6;
    private TextView tv_start_time7, tv_end_time7;
    private TextView tv_11, tv_12, tv_13, tv_14, tv_15, tv_16, tv_17;

    /**
     * "collect" for one shared range or "dayOfWeek" for per-day ranges; it picks the OK validation
     * and the query that Post_Worker_Setting builds.
     */
    private String busi_hour_type = "";
    private LinearLayout ll_dayOfWeek_day_time;

    /**
     * Per-day times as "HHMM" strings, e.g. "0930". The OK check compares them with
     * Integer.parseInt (930 < 1800) and Post_Worker_Setting sends them as monstart, monend and so
     * on.
     */
    private String monstart = "";
    private String monend = "";
    private String tuestart = "";
    private String tueend = "";
    private String wedstart = "";
    private String wedend = "";
    private String thustart = "";
    private String thuend = "";
    private String fristart = "";
    private String friend = "";
    private String satstart = "";
    private String satend = "";
    private String sunstart = "";
    private String sunend = "";

    /**
     * Rest period as "HHMM"; it holds the employee's rest times loaded by Get_WorkerSetting or
     * picked in the dialog, and init defaults it to "1200" to "1300".
     */
    private String shopLunchStartTime = "";
    private String shopLunchEndTime = "";
    /**
     * Shared start and end as "HHMM"; they are sent as starttime and endtime in both modes and are
     * only checked in "collect" mode.
     */
    private String workerStartTime = "";
    private String workerEndTime = "";
    /**
     * The shop's overall hours from Get_ShopSetting, used as the bounds of the shared-range
     * pickers; until that task finishes they are empty and the pickers get empty lists.
     */
    private String shopStartTime = "";
    private String shopEndTime = "";

    /**
     * Per-day shop bounds from Get_ShopSetting; when the server sends no "busiYoil" object every
     * day copies the overall shop hours.
     */
    private String shopMonStart = "";
    private String shopMonEnd = "";
    private String shopTueStart = "";
    private String shopTueEnd = "";
    private String shopWedStart = "";
    private String shopWedEnd = "";
    private String shopThuStart = "";
    private String shopThuEnd = "";
    private String shopFriStart = "";
    private String shopFriEnd = "";
    private String shopSatStart = "";
    private String shopSatEnd = "";
    private String shopSunStart = "";
    private String shopSunEnd = "";

    /**
     * "HH:MM" display forms of the last picked shared and rest times. Get_WorkerSetting declares
     * its own shop_start_time and shop_end_time, so only the two rest fields here are written by
     * that task.
     */
    private String shop_lunch_start_time = "";
    private String shop_lunch_end_time = "";
    private String shop_start_time = "";
    private String shop_end_time = "";

    /**
     * "HH:MM" display forms of the per-day times; each is paired with the "HHMM" field of the same
     * day above.
     */
    private String mon_start = "", mon_end = "", tue_start = "", tue_end = "", wed_start = "", wed_end = "",
            thu_start = "", thu_end = "", fri_start = "", fri_end = "", sat_start = "", sat_end = "", sun_start = "", sun_end = "";

    /**
     * yoilseq comes from the employee setting and is sent back unchanged; a value above 0 turns on
     * per-day mode. shopYoilSeq comes from the shop setting, and any value other than "0" forces
     * per-day mode and disables the shared option.
     */
    private String yoilseq = "0";
    private String shopYoilSeq = "0";

    // 예약 간격 //
    private String timeunit;
    private ImageView iv_reservation_10, iv_reservation_30;

    private String nochargeyn; // 비과금 여부
    private ImageView iv_no_worker_visible, iv_no_worker_gone;
    /**
     * Layout pairs for the rest and busy Y/N choices; lunchyn and busyyn hold "Y" or "N" and are
     * sent as restyn and busiyn.
     */
    private LinearLayout ll_lunch_visible, ll_lunch_gone, ll_busy_visible, ll_busy_gone;
    private ImageView iv_lunch_visible, iv_lunch_gone, iv_busy_visible, iv_busy_gone;
    private String lunchyn, busyyn;

    // 직원 리스트 //
    private HorizontalListView lv_worker_list;
    /**
     * The adapter wraps the same empl_models list that Get_search clears and refills, so changes
     * in place followed by notifyDataSetChanged redraw the row selection.
     */
    private SettingWorkerHolidayAdapter setting_worker_holiday_adapter;
    private ArrayList<EmplModel> empl_models;

    /**
     * time_show_list holds the 48 half-hour slots offered to the rest start picker; the hour lists
     * are filled in onCreateView from shop hours or from 0 to 24.
     */
    private ArrayList<String> hour_list, hour_list2, hour_list3, hour_list4, minute_list, time_show_list, time_list;

    private SharedPreferences sharedPreferences;

    /**
     * Scratch "HHMM" value taken from a start field's text just before an end picker opens, as the
     * first bound of start_end_time_list2.
     */
    private String startTime = "";

    /**
     * Image and layout pairs for the reservation-type choice; exactly one image gets the active
     * circle when chosen.
     */
    private ImageView iv_rsvtype_hourly, iv_rsvtype_summary;
    private LinearLayout ll_rsvtype_hourly, ll_rsvtype_summary;

    /**
     * Image and layout pairs for shared versus per-weekday registration; ll_collective_reg is
     * disabled when the shop uses per-day hours.
     */
    private ImageView iv_collective_reg, iv_dayOfWeek_reg;
    private LinearLayout ll_collective_reg, ll_dayOfWeek_reg;

    /**
     * Inflates the layout, builds the choice lists, binds views through init, then starts the
     * employee and shop requests; init must run first because both tasks touch views and the
     * adapter when they finish.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        resource = getActivity().getResources();
        View view = inflater.inflate(R.layout.fragment_setting_worker_time_origin, container, false);


        hour_list = new ArrayList<>();
        hour_list2 = new ArrayList<>();
        hour_list3 = new ArrayList<>();
        hour_list4 = new ArrayList<>();
        minute_list = new ArrayList<>();
        empl_models = new ArrayList<>();
        time_show_list = new ArrayList<>();
        time_list = new ArrayList<>();

        // Builds 48 half-hour slots with zero-padded hours: time_list as "0000", "0030" … "2330"
        // and time_show_list as "00:00" … "23:30"; hours below 10 need the "0" so every entry is
        // four or five characters.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                time_list.add("0" + i + "00");
                time_list.add("0" + i + "30");

                time_show_list.add("0" + i + ":00");
                time_show_list.add("0" + i + ":30");
            } else {
                time_list.add("" + i + "00");
                time_list.add("" + i + "30");

                time_show_list.add("" + i + ":00");
                time_show_list.add("" + i + ":30");
            }
        }

        sharedPreferences = new SharedPreferences(getActivity());

        // Adds one label per shop hour, from the start hour to the end hour inclusive, read from
        // the first two characters; e.g. start "0900" and end "1800" give ten labels from 09 to
        // 18.
        if (sharedPreferences.getShopStartTime() != "") {
            for (int i = Integer.parseInt(sharedPreferences.getShopStartTime().substring(0, 2)); i <= Integer.parseInt(sharedPreferences.getShopEndTime().substring(0, 2)); i++) {
                if (i < 10) {
                    hour_list.add("0" + i + "시");
                    hour_list2.add("0" + i + "시");
                    hour_list4.add("0" + i + "시");
                } else {
                    hour_list.add("" + i + "시");
                    hour_list2.add("" + i + "시");
                    hour_list4.add("" + i + "시");
                }
            }

        }

        // hour_list3 always covers 0 through 24 inclusive, 25 labels, independent of shop hours.
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                hour_list3.add("0" + i + "시");
            } else {
                hour_list3.add("" + i + "시");
            }
        }

        // Only two minute labels, matching the half-hour steps used by every picker.
        minute_list.add("00분");
        minute_list.add("30분");

        init(view);

        // AsyncTask.execute with its default serial executor runs these one after the other, so
        // the shop hours load after the employee list and before any Get_WorkerSetting started
        // from Get_search.
        new Get_search().execute();
        new Get_ShopSetting().execute();

        return view;
    }

    /**
     * Finds every view, registers this fragment as click listener, sets the rest defaults and
     * attaches the employee adapter; it only wires views and starts no request.
     */
    private void init(View v) {

        tv_start_time = v.findViewById(R.id.tv_start_time);
        tv_end_time = v.findViewById(R.id.tv_end_time);
        tv_lunch_start_time = v.findViewById(R.id.tv_lunch_start_time);
        tv_lunch_end_time = v.findViewById(R.id.tv_lunch_end_time);
        tv_ok = v.findViewById(R.id.tv_ok);
        tv_collective_reg = v.findViewById(R.id.tv_collective_reg);
        tv_1 = v.findViewById(R.id.tv_1);
        tv_2 = v.findViewById(R.id.tv_2);
        tv_3 = v.findViewById(R.id.tv_3);
        tv_4 = v.findViewById(R.id.tv_4);
        tv_5 = v.findViewById(R.id.tv_5);
        tv_6 = v.findViewById(R.id.tv_6);
        tv_7 = v.findViewById(R.id.tv_7);
        view = v.findViewById(R.id.view);

        // Default mode until a tap or a finished task switches it; the assignment below repeats
        // the same value.
        busi_hour_type = "collect";

        tv_11 = v.findViewById(R.id.tv_11);
        tv_start_time1 = v.findViewById(R.id.tv_start_time1);
        tv_end_time1 = v.findViewById(R.id.tv_end_time1);

        tv_12 = v.findViewById(R.id.tv_12);
        tv_start_time2 = v.findViewById(R.id.tv_start_time2);
        tv_end_time2 = v.findViewById(R.id.tv_end_time2);

        tv_13 = v.findViewById(R.id.tv_13);
        tv_start_time3 = v.findViewById(R.id.tv_start_time3);
        tv_end_time3 = v.findViewById(R.id.tv_end_time3);

        tv_14 = v.findViewById(R.id.tv_14);
        tv_start_time4 = v.findViewById(R.id.tv_start_time4);
        tv_end_time4 = v.findViewById(R.id.tv_end_time4);

        tv_15 = v.findViewById(R.id.tv_15);
        tv_start_time5 = v.findViewById(R.id.tv_start_time5);
        tv_end_time5 = v.findViewById(R.id.tv_end_time5);

        tv_16 = v.findViewById(R.id.tv_16);
        tv_start_time6 = v.findViewById(R.id.tv_start_time6);
        tv_end_time6 = v.findViewById(R.id.tv_end_time6);

        tv_17 = v.findViewById(R.id.tv_17);
        tv_start_time7 = v.findViewById(R.id.tv_start_time7);
        tv_end_time7 = v.findViewById(R.id.tv_end_time7);

        ll_lunch_visible = v.findViewById(R.id.ll_lunch_visible);
        ll_lunch_gone = v.findViewById(R.id.ll_lunch_gone);
        ll_busy_visible = v.findViewById(R.id.ll_busy_visible);
        ll_busy_gone = v.findViewById(R.id.ll_busy_gone);

        ll_rsvtype_summary = v.findViewById(R.id.ll_rsvtype_summary);
        ll_rsvtype_hourly = v.findViewById(R.id.ll_rsvtype_hourly);

        ll_collective_reg = v.findViewById(R.id.ll_collective_reg);
        ll_dayOfWeek_reg = v.findViewById(R.id.ll_dayOfWeek_reg);

        ll_collect = v.findViewById(R.id.ll_collect);
        ll_dayOfWeek_day_time = v.findViewById(R.id.ll_dayOfWeek_day_time);

        iv_reservation_10 = v.findViewById(R.id.iv_reservation_10);
        iv_reservation_30 = v.findViewById(R.id.iv_reservation_30);
        iv_no_worker_visible = v.findViewById(R.id.iv_no_worker_visible);
        iv_no_worker_gone = v.findViewById(R.id.iv_no_worker_gone);

        iv_lunch_visible = v.findViewById(R.id.iv_lunch_visible);
        iv_lunch_gone = v.findViewById(R.id.iv_lunch_gone);
        iv_busy_visible = v.findViewById(R.id.iv_busy_visible);
        iv_busy_gone = v.findViewById(R.id.iv_busy_gone);

        lv_worker_list = v.findViewById(R.id.lv_worker_list);

        iv_rsvtype_hourly = v.findViewById(R.id.iv_rsvtype_hourly);
        iv_rsvtype_summary = v.findViewById(R.id.iv_rsvtype_summary);

        iv_collective_reg = v.findViewById(R.id.iv_collective_reg);
        iv_dayOfWeek_reg = v.findViewById(R.id.iv_dayOfWeek_reg);

        busi_hour_type = "collect";

        // Only views registered here reach onClick; each time field, day label and radio layout
        // listed below maps to one case there.
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_lunch_start_time.setOnClickListener(this);
        tv_lunch_end_time.setOnClickListener(this);
        tv_start_time1.setOnClickListener(this);
        tv_end_time1.setOnClickListener(this);
        tv_start_time2.setOnClickListener(this);
        tv_end_time2.setOnClickListener(this);
        tv_start_time3.setOnClickListener(this);
        tv_end_time3.setOnClickListener(this);
        tv_start_time4.setOnClickListener(this);
        tv_end_time4.setOnClickListener(this);
        tv_start_time5.setOnClickListener(this);
        tv_end_time5.setOnClickListener(this);
        tv_start_time6.setOnClickListener(this);
        tv_end_time6.setOnClickListener(this);
        tv_start_time7.setOnClickListener(this);
        tv_end_time7.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_11.setOnClickListener(this);
        tv_12.setOnClickListener(this);
        tv_13.setOnClickListener(this);
        tv_14.setOnClickListener(this);
        tv_15.setOnClickListener(this);
        tv_16.setOnClickListener(this);
        tv_17.setOnClickListener(this);
        ll_lunch_visible.setOnClickListener(this);
        ll_lunch_gone.setOnClickListener(this);
        ll_busy_visible.setOnClickListener(this);
        ll_busy_gone.setOnClickListener(this);

        ll_rsvtype_hourly.setOnClickListener(this);
        ll_rsvtype_summary.setOnClickListener(this);
        ll_collective_reg.setOnClickListener(this);
        ll_dayOfWeek_reg.setOnClickListener(this);

        // Defaults give a valid rest range, 1200 < 1300, so the OK check passes before any
        // employee setting loads.
        shopLunchStartTime = "1200";
        shopLunchEndTime = "1300";

        // The adapter and the click handler share empl_models, so positions in the view match list
        // indexes.
        setting_worker_holiday_adapter = new SettingWorkerHolidayAdapter(empl_models, getActivity());
        lv_worker_list.setAdapter(setting_worker_holiday_adapter);
        // Single selection: every row's flag is cleared, the tapped one is set, the list is
        // redrawn and that employee's setting is fetched. Each tap starts a new Get_WorkerSetting,
        // whose result overwrites the form.
        lv_worker_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                worker = empl_models.get(position).getEmpno();

                for (int k = 0; k < empl_models.size(); k++) {
                    empl_models.get(k).setSelect(false);
                }

                empl_models.get(position).setSelect(true);

                setting_worker_holiday_adapter.notifyDataSetChanged();

                new Get_WorkerSetting(worker).execute();

            }
        });

    }


    /**
     * One Intent is built for every tap, but only the time-field cases start it, always with
     * request code 2000, a "type" extra that the dialog echoes back and a "list" of allowed
     * "HH:MM" choices.
     */
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(getActivity(), ReservationCommonDialog.class);

        switch (view.getId()) {

            // Each radio-style pair gives one image the active circle, the other the normal one,
            // and stores the chosen code that saving later reads.
            case R.id.ll_rsvtype_summary:
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                rsv_type = "summary";
                break;
            case R.id.ll_rsvtype_hourly:
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                rsv_type = "hourly";
                break;

            // Shared mode shows ll_collect and hides the per-day block; the per-day values stay in
            // their fields and are not sent in this mode.
            case R.id.ll_collective_reg: // 일괄등록
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_dayOfWeek_day_time.setVisibility(View.GONE);
                ll_collect.setVisibility(View.VISIBLE);
                busi_hour_type = "collect";
                break;

            // Per-day mode swaps the two blocks; saving then checks all seven day ranges and sends
            // date11..date17.
            case R.id.ll_dayOfWeek_reg: // 요일별 등록
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";
                break;

            case R.id.ll_lunch_visible:
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "Y";
                break;

            case R.id.ll_lunch_gone:
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "N";
                break;

            case R.id.ll_busy_visible:
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "Y";
                break;

            case R.id.ll_busy_gone:
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "N";
                break;

            case R.id.ll_no_worker_visible:
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn = "Y";
                break;

            case R.id.ll_no_worker_gone:
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn = "N";
                break;

            case R.id.ll_reservation_10:
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit = "10";
                break;

            case R.id.ll_reservation_30:
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit = "30";
                break;

            // Converts the start field's "HH:MM" text to "HHMM" by joining characters 0-1 and 3-4,
            // e.g. "09:30" becomes "0930", then offers end slots after that start up to Monday's
            // shop end. It relies on the start field already showing an "HH:MM" value.
            case R.id.tv_end_time1:
                intent.putExtra("type", "end_time1");

                startTime = "";
                startTime = tv_start_time1.getText().toString().substring(0, 2) + tv_start_time1.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopMonEnd));

                startActivityForResult(intent, 2000);
                break;

            // Monday start choices run from the shop's Monday start to the slot before its end,
            // built by start_end_time_list.
            case R.id.tv_start_time1:

                intent.putExtra("type", "start_time1");
                intent.putExtra("list", start_end_time_list(shopMonStart, shopMonEnd));

                startActivityForResult(intent, 2000);
                break;

            // Tuesday end picker, bounded by shopTueEnd; the pattern repeats through Sunday with
            // number 7 and the Sunday shop fields.
            case R.id.tv_end_time2:
                intent.putExtra("type", "end_time2");

                startTime = "";
                startTime = tv_start_time2.getText().toString().substring(0, 2) + tv_start_time2.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopTueEnd));

                startActivityForResult(intent, 2000);
                break;

            // Tuesday start picker, bounded by shopTueStart and shopTueEnd.
            case R.id.tv_start_time2:

                intent.putExtra("type", "start_time2");
                intent.putExtra("list", start_end_time_list(shopTueStart, shopTueEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_end_time3:
                intent.putExtra("type", "end_time3");

                startTime = "";
                startTime = tv_start_time3.getText().toString().substring(0, 2) + tv_start_time3.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopWedEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time3:

                intent.putExtra("type", "start_time3");
                intent.putExtra("list", start_end_time_list(shopWedStart, shopWedEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_end_time4:
                intent.putExtra("type", "end_time4");

                startTime = "";
                startTime = tv_start_time4.getText().toString().substring(0, 2) + tv_start_time4.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopThuEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time4:

                intent.putExtra("type", "start_time4");
                intent.putExtra("list", start_end_time_list(shopThuStart, shopThuEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_end_time5:
                intent.putExtra("type", "end_time5");

                startTime = "";
                startTime = tv_start_time5.getText().toString().substring(0, 2) + tv_start_time5.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopFriEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time5:

                intent.putExtra("type", "start_time5");
                intent.putExtra("list", start_end_time_list(shopFriStart, shopFriEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_end_time6:
                intent.putExtra("type", "end_time6");

                startTime = "";
                startTime = tv_start_time6.getText().toString().substring(0, 2) + tv_start_time6.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopSatEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time6:

                intent.putExtra("type", "start_time6");
                intent.putExtra("list", start_end_time_list(shopSatStart, shopSatEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_end_time7:
                intent.putExtra("type", "end_time7");

                startTime = "";
                startTime = tv_start_time7.getText().toString().substring(0, 2) + tv_start_time7.getText().toString().substring(3, 5);
                intent.putExtra("list", start_end_time_list2(startTime, shopSunEnd));

                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time7:

                intent.putExtra("type", "start_time7");
                intent.putExtra("list", start_end_time_list(shopSunStart, shopSunEnd));

                startActivityForResult(intent, 2000);
                break;

            // The shared end choices are bounded by the shop's overall end rather than by a
            // per-day end.
            case R.id.tv_end_time: // 공유시간 종료시간
                intent.putExtra("type", "endTime");

                startTime = "";
                startTime = tv_start_time.getText().toString().substring(0, 2) + tv_start_time.getText().toString().substring(3, 5);

                intent.putExtra("list", start_end_time_list2(startTime, shopEndTime));

                startActivityForResult(intent, 2000);
                break;

            // The shared start choices span the shop's overall hours, from shopStartTime to the
            // slot before shopEndTime.
            case R.id.tv_start_time: // 공유시간 시작시간

                intent.putExtra("type", "startTime");
                intent.putExtra("list", start_end_time_list(shopStartTime, shopEndTime));
                startActivityForResult(intent, 2000);
                break;


            // The rest start is not bounded by shop hours; any of the 48 slots from "00:00" to
            // "23:30" can be picked.
            case R.id.tv_lunch_start_time: // 휴식시간 시작시간

                intent.putExtra("type", "startLunchTime");
                intent.putExtra("list", time_show_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_lunch_end_time: // 휴식시간 종료시간

                intent.putExtra("type", "endLunchTime");

                startTime = "";
                startTime = tv_lunch_start_time.getText().toString().substring(0, 2) + tv_lunch_start_time.getText().toString().substring(3, 5);

                // With the fixed bound "2400", a rest start of "12:00" gives "12:30", "13:00" …
                // "23:30", "24:00", so the rest may end at midnight.
                intent.putExtra("list", start_end_time_list2(startTime, "2400"));

                startActivityForResult(intent, 2000);
                break;

            // The shared-section day labels only flip their selected state and the matching
            // "0"/"1" flag; unlike tv_11..tv_17 they do not touch any time field.
            case R.id.tv_1: // 월
                if (tv_1.isSelected()) {
                    tv_1.setSelected(false);
                    date1 = "0";
                } else {
                    tv_1.setSelected(true);
                    date1 = "1";
                }
                break;

            case R.id.tv_2: // 화
                if (tv_2.isSelected()) {
                    tv_2.setSelected(false);
                    date2 = "0";
                } else {
                    tv_2.setSelected(true);
                    date2 = "1";
                }
                break;
            case R.id.tv_3: // 수
                if (tv_3.isSelected()) {
                    tv_3.setSelected(false);
                    date3 = "0";
                } else {
                    tv_3.setSelected(true);
                    date3 = "1";
                }
                break;

            case R.id.tv_4: // 목
                if (tv_4.isSelected()) {
                    tv_4.setSelected(false);
                    date4 = "0";
                } else {
                    tv_4.setSelected(true);
                    date4 = "1";
                }
                break;

            case R.id.tv_5: // 금
                if (tv_5.isSelected()) {
                    tv_5.setSelected(false);
                    date5 = "0";
                } else {
                    tv_5.setSelected(true);
                    date5 = "1";
                }
                break;

            case R.id.tv_6: // 토
                if (tv_6.isSelected()) {
                    tv_6.setSelected(false);
                    date6 = "0";
                } else {
                    tv_6.setSelected(true);
                    date6 = "1";
                }
                break;

            case R.id.tv_7: // 일
                if (tv_7.isSelected()) {
                    tv_7.setSelected(false);
                    date7 = "0";
                } else {
                    tv_7.setSelected(true);
                    date7 = "1";
                }
                break;

            // Deselecting a per-day label greys Monday's two time fields and disables them so
            // their pickers can't open; the stored times remain and are still sent and checked.
            case R.id.tv_11: // 월
                if (tv_11.isSelected()) {
                    tv_11.setSelected(false);
                    date11 = "0";
                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time1.setEnabled(false);
                    tv_end_time1.setEnabled(false);
                } else {
                    // Selecting restores the white background and re-enables the fields; the times
                    // shown before are kept.
                    tv_11.setSelected(true);
                    date11 = "1";

                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time1.setEnabled(true);
                    tv_end_time1.setEnabled(true);

                }
                break;

            case R.id.tv_12: // 화
                if (tv_12.isSelected()) {
                    tv_12.setSelected(false);
                    date12 = "0";

                    tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time2.setEnabled(false);
                    tv_end_time2.setEnabled(false);

                } else {
                    tv_12.setSelected(true);
                    date12 = "1";

                    tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time2.setEnabled(true);
                    tv_end_time2.setEnabled(true);

                }
                break;

            case R.id.tv_13: // 수
                if (tv_13.isSelected()) {
                    tv_13.setSelected(false);
                    date13 = "0";
                    tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time3.setEnabled(false);
                    tv_end_time3.setEnabled(false);
                } else {
                    tv_13.setSelected(true);
                    date13 = "1";

                    tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time3.setEnabled(true);
                    tv_end_time3.setEnabled(true);

                }
                break;

            case R.id.tv_14: // 목
                if (tv_14.isSelected()) {
                    tv_14.setSelected(false);
                    date14 = "0";
                    tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time4.setEnabled(false);
                    tv_end_time4.setEnabled(false);
                } else {
                    tv_14.setSelected(true);
                    date14 = "1";

                    tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time4.setEnabled(true);
                    tv_end_time4.setEnabled(true);

                }
                break;

            case R.id.tv_15: // 금
                if (tv_15.isSelected()) {
                    tv_15.setSelected(false);
                    date15 = "0";
                    tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time5.setEnabled(false);
                    tv_end_time5.setEnabled(false);
                } else {
                    tv_15.setSelected(true);
                    date15 = "1";

                    tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time5.setEnabled(true);
                    tv_end_time5.setEnabled(true);

                }
                break;

            case R.id.tv_16: // 토
                if (tv_16.isSelected()) {
                    tv_16.setSelected(false);
                    date16 = "0";
                    tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time6.setEnabled(false);
                    tv_end_time6.setEnabled(false);
                } else {
                    tv_16.setSelected(true);
                    date16 = "1";

                    tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time6.setEnabled(true);
                    tv_end_time6.setEnabled(true);

                }
                break;

            case R.id.tv_17: // 일
                if (tv_17.isSelected()) {
                    tv_17.setSelected(false);
                    date17 = "0";
                    tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time7.setEnabled(false);
                    tv_end_time7.setEnabled(false);
                } else {
                    tv_17.setSelected(true);
                    date17 = "1";

                    tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time7.setEnabled(true);
                    tv_end_time7.setEnabled(true);

                }
                break;

            // Checks run in order: reservation type chosen, employee chosen, rest start before
            // rest end, then the range check for the current mode; the first failure shows its
            // toast and nothing is sent.
            case R.id.tv_ok:

                if (rsv_type.equals("")) {
                    Toast.makeText(getActivity(), "항목을 모두 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else {

                    if (!worker.equals("")) {

                        // The rest times compare as integers, e.g. "1200" → 1200 < "1300" → 1300
                        // passes, and an end of "2400" is also accepted.
                        if (Integer.parseInt(shopLunchStartTime) < Integer.parseInt(shopLunchEndTime)) { // 휴식시간

                            if (busi_hour_type.equals("dayOfWeek")) { // 요일별 예약 설정
                                // Every one of the seven day pairs must increase, whether or not
                                // its day is selected; the values come from Get_WorkerSetting or
                                // the pickers.
                                if (Integer.parseInt(monstart) < Integer.parseInt(monend)
                                        && Integer.parseInt(tuestart) < Integer.parseInt(tueend)
                                        && Integer.parseInt(wedstart) < Integer.parseInt(wedend)
                                        && Integer.parseInt(thustart) < Integer.parseInt(thuend)
                                        && Integer.parseInt(fristart) < Integer.parseInt(friend)
                                        && Integer.parseInt(satstart) < Integer.parseInt(satend)
                                        && Integer.parseInt(sunstart) < Integer.parseInt(sunend)) {

                                    // The reservation type is saved to local preferences before
                                    // posting, because Get_WorkerSetting reads it back from there
                                    // rather than from the reply.
                                    sharedPreferences.setRsvType(rsv_type);
                                    new Post_Worker_Setting().execute();
                                } else {
                                    Toast.makeText(getActivity(), "예약가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                                }
                            } else { // 일괄 예약 설정
                                // In shared mode both times are tested for emptiness before
                                // parsing, so a range never picked shows the toast instead of
                                // reaching Integer.parseInt.
                                if (!workerStartTime.equals("") && !workerEndTime.equals("") &&
                                        Integer.parseInt(workerStartTime) < Integer.parseInt(workerEndTime)) {
                                    sharedPreferences.setRsvType(rsv_type);

                                    new Post_Worker_Setting().execute();
                                } else {
                                    Toast.makeText(getActivity(), "예약가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                                }

                            }

                        } else {
                            Toast.makeText(getActivity(), "휴식시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "직원을 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    /**
     * Only replies to request code 2000 with data are handled; a null Intent changes nothing. The
     * echoed "type" names the field and "content" holds the picked "HH:MM" text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000) {
            if (data != null) {

                if (data.getStringExtra("type").equals("startTime")) {

                    shop_start_time = data.getStringExtra("content");
                    tv_start_time.setText(shop_start_time);

                    // Keeps the "HHMM" form that the OK check and the query use, e.g. "09:30"
                    // becomes "0930".
                    workerStartTime = shop_start_time.substring(0, 2) + shop_start_time.substring(3, 5);

                    // performClick runs onClick at once, and the start text is already updated
                    // above, so the end picker opens with choices that start after the new start.
                    tv_end_time.performClick();

                } else if (data.getStringExtra("type").equals("endTime")) {
                    shop_end_time = data.getStringExtra("content");
                    tv_end_time.setText(shop_end_time);

                    workerEndTime = shop_end_time.substring(0, 2) + shop_end_time.substring(3, 5);

                } else if (data.getStringExtra("type").equals("startLunchTime")) {
                    shop_lunch_start_time = data.getStringExtra("content");
                    tv_lunch_start_time.setText(shop_lunch_start_time);

                    // The rest start is stored in the same "HHMM" form, e.g. "12:30" becomes
                    // "1230", for the integer rest check on OK.
                    shopLunchStartTime = shop_lunch_start_time.substring(0, 2) + shop_lunch_start_time.substring(3, 5);

                    // Chains straight into the rest end picker, whose list is built from the text
                    // just set.
                    tv_lunch_end_time.performClick();

                } else if (data.getStringExtra("type").equals("endLunchTime")) {
                    shop_lunch_end_time = data.getStringExtra("content");
                    tv_lunch_end_time.setText(shop_lunch_end_time);

                    shopLunchEndTime = shop_lunch_end_time.substring(0, 2) + shop_lunch_end_time.substring(3, 5);


                } else if (data.getStringExtra("type").equals("start_time1")) {
                    // Every weekday start pick updates the display field, the "HHMM" field, and
                    // then opens that day's end picker, the same chain as the shared range.
                    mon_start = data.getStringExtra("content");
                    tv_start_time1.setText(mon_start);

                    monstart = mon_start.substring(0, 2) + mon_start.substring(3, 5);

                    tv_end_time1.performClick();

                } else if (data.getStringExtra("type").equals("end_time1")) {
                    mon_end = data.getStringExtra("content");
                    tv_end_time1.setText(mon_end);

                    // An end pick only stores its values and opens nothing further, ending the
                    // two-step range choice.
                    monend = mon_end.substring(0, 2) + mon_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time2")) {
                    tue_start = data.getStringExtra("content");
                    tv_start_time2.setText(tue_start);

                    tuestart = tue_start.substring(0, 2) + tue_start.substring(3, 5);

                    tv_end_time2.performClick();

                } else if (data.getStringExtra("type").equals("end_time2")) {
                    tue_end = data.getStringExtra("content");
                    tv_end_time2.setText(tue_end);

                    tueend = tue_end.substring(0, 2) + tue_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time3")) {
                    wed_start = data.getStringExtra("content");
                    tv_start_time3.setText(wed_start);

                    wedstart = wed_start.substring(0, 2) + wed_start.substring(3, 5);

                    tv_end_time3.performClick();

                } else if (data.getStringExtra("type").equals("end_time3")) {
                    wed_end = data.getStringExtra("content");
                    tv_end_time3.setText(wed_end);

                    wedend = wed_end.substring(0, 2) + wed_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time4")) {
                    thu_start = data.getStringExtra("content");
                    tv_start_time4.setText(thu_start);

                    thustart = thu_start.substring(0, 2) + thu_start.substring(3, 5);

                    tv_end_time4.performClick();

                } else if (data.getStringExtra("type").equals("end_time4")) {
                    thu_end = data.getStringExtra("content");
                    tv_end_time4.setText(thu_end);

                    thuend = thu_end.substring(0, 2) + thu_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time5")) {
                    fri_start = data.getStringExtra("content");
                    tv_start_time5.setText(fri_start);

                    fristart = fri_start.substring(0, 2) + fri_start.substring(3, 5);

                    tv_end_time5.performClick();

                } else if (data.getStringExtra("type").equals("end_time5")) {
                    fri_end = data.getStringExtra("content");
                    tv_end_time5.setText(fri_end);

                    friend = fri_end.substring(0, 2) + fri_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time6")) {
                    sat_start = data.getStringExtra("content");
                    tv_start_time6.setText(sat_start);

                    satstart = sat_start.substring(0, 2) + sat_start.substring(3, 5);

                    tv_end_time6.performClick();

                } else if (data.getStringExtra("type").equals("end_time6")) {
                    sat_end = data.getStringExtra("content");
                    tv_end_time6.setText(sat_end);

                    satend = sat_end.substring(0, 2) + sat_end.substring(3, 5);

                } else if (data.getStringExtra("type").equals("start_time7")) {
                    sun_start = data.getStringExtra("content");
                    tv_start_time7.setText(sun_start);

                    sunstart = sun_start.substring(0, 2) + sun_start.substring(3, 5);

                    tv_end_time7.performClick();

                } else if (data.getStringExtra("type").equals("end_time7")) {
                    sun_end = data.getStringExtra("content");
                    tv_end_time7.setText(sun_end);

                    sunend = sun_end.substring(0, 2) + sun_end.substring(3, 5);

                }
            }
        }

    }

    /**
     * Builds the start-time choices for a picker from two "HHMM" strings: every half-hour slot
     * from start up to, but not including, end. Example: start "0930", end "1830" gives "09:30",
     * then "10:00" to "17:30" in pairs, then "18:00". Start "0900", end "1800" gives "09:00"
     * through "17:30". Each argument has the hour in its first two characters and the minute in
     * the next two. A shorter one, such as a shop time not loaded yet, gives no choices.
     */
    private ArrayList start_end_time_list(String start, String end) {
        // Inputs shorter than four characters give an empty list before any parsing, so the dialog
        // opens with no choices.
        ArrayList list = new ArrayList();
        if (start.length() < 4 || end.length() < 4) {
            return list;
        }
        int hour_start = Integer.parseInt(start.substring(0, 2));
        int min_start = Integer.parseInt(start.substring(2, 4));
        int hour_end = Integer.parseInt(end.substring(0, 2));
        int min_end = Integer.parseInt(end.substring(2, 4));

        // A start on the hour offers both slots of its first hour; any other minute value, such as
        // 30, offers only that hour's ":30" slot.
        if (min_start == 0) {
            if (hour_start < 10) {
                list.add("0" + hour_start + ":00");
                list.add("0" + hour_start + ":30");
            } else {
                list.add(hour_start + ":00");
                list.add(hour_start + ":30");
            }
        } else if (hour_start < 10) {
            list.add("0" + hour_start + ":30");
        } else {
            list.add(hour_start + ":30");
        }

        // The loop then starts at the next whole hour so the first hour's slots are not added
        // twice.
        hour_start++;

        // Adds both slots of every hour strictly between the start hour and the end hour.
        for (int i = hour_start; i < hour_end; i++) {
            if (i < 10) {
                list.add("0" + i + ":00");
                list.add("0" + i + ":30");
            } else {
                list.add(i + ":00");
                list.add(i + ":30");
            }

        }


        // For an end on the hour the loop already stopped at the ":30" slot before it; for an end
        // at ":30" the on-the-hour slot just before the end is still a valid start, so it is
        // added.
        if (min_end == 30) {
            if (hour_end < 10) {
                list.add("0" + hour_end + ":00");
            } else {
                list.add(hour_end + ":00");
            }
        }


        return list;
    }

    /**
     * Builds end-time choices from two "HHMM" strings: every half-hour slot after start, up to and
     * including end. Start "0930" and end "1800" give "10:00" … "17:30", "18:00"; start "0900" and
     * end "1830" give "09:30", "10:00" … "18:00", "18:30". Inputs shorter than four characters
     * give an empty list.
     */
    private ArrayList start_end_time_list2(String start, String end) {
        ArrayList list = new ArrayList();
        if (start.length() < 4 || end.length() < 4) {
            return list;
        }
        int hour_start = Integer.parseInt(start.substring(0, 2));
        int min_start = Integer.parseInt(start.substring(2, 4));
        int hour_end = Integer.parseInt(end.substring(0, 2));
        int min_end = Integer.parseInt(end.substring(2, 4));

        // A start on the hour first offers that hour's ":30"; a ":30" start adds nothing here, so
        // the first choice is the next full hour.
        if (min_start == 0) {
            if (hour_start < 10) {
                list.add("0" + hour_start + ":30");
            } else {
                list.add(hour_start + ":30");
            }
        }

        hour_start++;

        // The loop includes the end hour itself so that the end slot can be chosen.
        for(int i = hour_start; i <= hour_end; i++){
            if(i<10){
                list.add("0"+i+":00");
                // When the end is on the hour, the break keeps its ":30" slot out, so the last
                // choice is exactly the end.
                if(i==hour_end&&min_end==0){
                    break;
                }
                list.add("0"+i+":30");
            }
            else {
                list.add(i+":00");
                if(i==hour_end&&min_end==0){
                    break;
                }
                list.add(i+":30");
            }
        }


        return list;
    }

    /**
     * Fetches the shop's employees into empl_models and, for one role, picks the only listed
     * employee automatically. The response code field is set only when the request reaches a
     * reply.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clearing on the main thread before the background refill keeps a rerun from
            // duplicating rows in the shared list.
            empl_models.clear();
        }

        ;

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {

                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("GET");
                // Every request in this fragment sends the stored token in the "GD-Auth-Token"
                // header.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection throws IOException from getInputStream for error statuses, so
                // a failed call lands in the catch below and leaves the list empty.
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = responseReader.readLine()) != null) {
                    buffer.append(line);
                }

                responseReader.close();


                String searchResult = String.valueOf(buffer);

                try {

                    JSONObject jsonObject2 = new JSONObject(String.valueOf(searchResult));
                    // The reply must be an object with a "list" array; each item's "name" becomes
                    // the label and "empno" the id, defaulting to "0" when absent.
                    JSONArray user_Array = jsonObject2.getJSONArray("list");

                    //서버로부터 전달받은 검색 결과를 리스트화
                    if (sharedPreferences.getRoll().equals("직원")) { // 직원 본인만

                        for (int i = 0; i < user_Array.length(); i++) {
                            JSONObject object = user_Array.getJSONObject(i);
                            String n_name = object.optString("name");
                            String n_phone = object.optString("empno", "0");

                            if (n_phone.equals(sharedPreferences.getEmpNo())) {

                                EmplModel empl_model = new EmplModel(n_phone, n_name);
                                empl_models.add(empl_model);
                            }

                        }

                    } else { // 디폴트

                        for (int i = 0; i < user_Array.length(); i++) {
                            JSONObject object = user_Array.getJSONObject(i);
                            String n_name = object.optString("name");
                            String n_phone = object.optString("empno", "0");

                            EmplModel empl_model = new EmplModel(n_phone, n_name);
                            empl_models.add(empl_model);

                        }

                    }


                } catch (JSONException e) {
                    // A parse error part way keeps the rows already added and drops the rest.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The connection is closed on both the success path and the caught-exception paths.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer aInteger) {
            super.onPostExecute(aInteger);

            // Redraws the list filled in the background before any selection is made.
            setting_worker_holiday_adapter.notifyDataSetChanged();

            // For that role, the first kept row is selected and its setting loaded, so the form
            // fills without a tap; an empty list skips this and worker stays empty.
            if (sharedPreferences.getRoll().equals("직원") && !empl_models.isEmpty()) {
                worker = empl_models.get(0).getEmpno();

                for (int i = 0; i < empl_models.size(); i++) {
                    empl_models.get(i).setSelect(false);
                }

                empl_models.get(0).setSelect(true);

                setting_worker_holiday_adapter.notifyDataSetChanged();

                new Get_WorkerSetting(worker).execute();

            }


        }
    }

    /**
     * Saves the form by a POST whose values all travel as query parameters on the URL, with no
     * request body, and acts on the "result" field of the JSON reply.
     */
    private class Post_Worker_Setting extends AsyncTask<String, Void, String> {
        String result;
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            String my_url;

            try {
                // Shared mode sends the shared range, busiday from date1..date7 and isSetYoil=0,
                // e.g. "starttime=0900&endtime=1800&busiday=1111100…".
                if (busi_hour_type.equals("collect")) {
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/stop" +
                            "?starttime=" + workerStartTime +
                            "&endtime=" + workerEndTime +
                            "&busiyn=" + busyyn +
                            "&busiday=" + date1 + date2 + date3 + date4 + date5 + date6 + date7 +
                            "&restyn=" + lunchyn +
                            "&reststart=" + shopLunchStartTime +
                            "&restend=" + shopLunchEndTime +
                            "&empno=" + worker +
                            "&isSetYoil=0" +
                            "&yoilseq=" + yoilseq;

                } else {
                    // Per-day mode sends the same base fields with busiday from date11..date17,
                    // isSetYoil=10, and all fourteen per-day "HHMM" values, including those of
                    // days switched off.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/stop"
                            + "?starttime=" + workerStartTime
                            + "&endtime=" + workerEndTime
                            + "&busiyn=" + busyyn
                            + "&busiday=" + date11 + date12 + date13 + date14 + date15 + date16 + date17
                            + "&restyn=" + lunchyn
                            + "&reststart=" + shopLunchStartTime
                            + "&restend=" + shopLunchEndTime
                            + "&empno=" + worker
                            + "&isSetYoil=10"

                            + "&monstart=" + monstart
                            + "&monend=" + monend
                            + "&tuestart=" + tuestart
                            + "&tueend=" + tueend
                            + "&wedstart=" + wedstart
                            + "&wedend=" + wedend
                            + "&thustart=" + thustart
                            + "&thuend=" + thuend
                            + "&fristart=" + fristart
                            + "&friend=" + friend
                            + "&satstart=" + satstart
                            + "&satend=" + satend
                            + "&sunstart=" + sunstart
                            + "&sunend=" + sunend
                            + "&yoilseq=" + yoilseq;
                }


                // Logs the full request URL, which includes every setting and the empno.
                Logger.e("my_url: " + my_url);
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // An error status throws here, skipping the parse, so result stays null and the
                // toast for a failed reply shows.
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = responseReader.readLine()) != null) {
                    buffer.append(line);
                }

                responseReader.close();
                String result_post = String.valueOf(buffer);
                try {

                    JSONObject jsonObject2 = new JSONObject(String.valueOf(result_post));
                    // optString gives an empty string when the reply has no "result", which
                    // matches none of the cases in onPostExecute.
                    result = jsonObject2.optString("result");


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

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // null means no readable reply; "SUCCESS" closes the hosting activity; "TIME_WRONG"
            // shows a conflict toast; any other value, empty included, shows nothing and leaves
            // the form open.
            if (result == null) {
                Toast.makeText(getActivity(), "서버 응답 오류", Toast.LENGTH_SHORT).show();
            } else if (result.equals("SUCCESS")) {

                getActivity().finish();

            } else if (result.equals("TIME_WRONG")) {
                Toast.makeText(getActivity(), "설정된 예약가능 시간 이외의 예약이 있습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads one employee's stored hours and fills the whole form from them. Its own
     * shop_start_time and shop_end_time hide the fragment fields of the same names, so the shared
     * "HH:MM" text stays inside the task.
     */
    private class Get_WorkerSetting extends AsyncTask<String, Void, String> {
        String empl = "";
        String shop_starttime, shop_endtime, shop_lunchstarttime, shop_lunchendtime, s_lunchyn, s_busiyn;
        String s_busiday;
        String shop_start_time, shop_end_time;

        /**
         * True only when the reply carries a "busiYoil" object; onPostExecute then shows the
         * per-day values rather than copying the shared range into every day.
         */
        boolean busiYoil = false;
        JSONArray list;

        /**
         * The empno is captured when the task is created, so a later tap on another row starts its
         * own task and does not change this one.
         */
        public Get_WorkerSetting(String empl) {
            this.empl = empl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        ;

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection conn = null;
            try {

                // The empno forms part of the path, so this reads the setting for exactly one
                // employee.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/" + empl + "/stop";
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();
                //요청방식
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                //서버로 부터 json 형식의 응답을 받을 것
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = responseReader.readLine()) != null) {
                    buffer.append(line);
                }

                responseReader.close();

                String searchResult = String.valueOf(buffer);

                try {

                    JSONObject jsonObject2 = new JSONObject(String.valueOf(searchResult));

                    // A reply without "emplStop" makes get throw JSONException, skipping every
                    // assignment below, so shop_starttime stays null and onPostExecute returns
                    // early.
                    JSONObject busi = (JSONObject) jsonObject2.get("emplStop");

                    shop_starttime = busi.optString("starttime");
                    // "HHMM" becomes "HH:MM" for display, e.g. "0930" becomes "09:30". Characters
                    // 0-1 are the hour and 2-3 the minute. Only four-character times are
                    // converted, the same ones onPostExecute applies.
                    if (shop_starttime.length() == 4) shop_start_time = shop_starttime.substring(0, 2) + ":" + shop_starttime.substring(2, 4);
                    shop_endtime = busi.optString("endtime");
                    if (shop_endtime.length() == 4) shop_end_time = shop_endtime.substring(0, 2) + ":" + shop_endtime.substring(2, 4);
                    shop_lunchstarttime = busi.optString("reststart");
                    if (shop_lunchstarttime.length() == 4) shop_lunch_start_time = shop_lunchstarttime.substring(0, 2) + ":" + shop_lunchstarttime.substring(2, 4);
                    shop_lunchendtime = busi.optString("restend");
                    if (shop_lunchendtime.length() == 4) shop_lunch_end_time = shop_lunchendtime.substring(0, 2) + ":" + shop_lunchendtime.substring(2, 4);

                    s_lunchyn = busi.optString("restyn");
                    s_busiyn = busi.optString("busiyn");
                    s_busiday = busi.optString("busiday");
                    // Written straight into the fragment field from the background thread;
                    // onPostExecute reads it to choose the mode and Post_Worker_Setting sends it
                    // back.
                    yoilseq = busi.optString("yoilseq");


                    // The reservation type comes from local preferences, where the OK handler
                    // stores it.
                    rsv_type = sharedPreferences.getRsvType();

                    // Each per-day value is assumed to be four characters, e.g. "1000" becomes
                    // "10:00"; both the "HHMM" and the display fields of the fragment are set
                    // here.
                    if (jsonObject2.has("busiYoil")) { // 요일별 예약가능 시간등록

                        busiYoil = true;

                        // Provisional; onPostExecute decides the mode again from shopYoilSeq and
                        // yoilseq.
                        busi_hour_type = "dayOfWeek";


                        JSONObject busi2 = (JSONObject) jsonObject2.get("busiYoil");

                        monstart = busi2.optString("monstart");
                        mon_start = monstart.substring(0, 2) + ":" + monstart.substring(2, 4);
                        monend = busi2.optString("monend");
                        mon_end = monend.substring(0, 2) + ":" + monend.substring(2, 4);

                        tuestart = busi2.optString("tuestart");
                        tue_start = tuestart.substring(0, 2) + ":" + tuestart.substring(2, 4);
                        tueend = busi2.optString("tueend");
                        tue_end = tueend.substring(0, 2) + ":" + tueend.substring(2, 4);

                        wedstart = busi2.optString("wedstart");
                        wed_start = wedstart.substring(0, 2) + ":" + wedstart.substring(2, 4);
                        wedend = busi2.optString("wedend");
                        wed_end = wedend.substring(0, 2) + ":" + wedend.substring(2, 4);

                        thustart = busi2.optString("thustart");
                        thu_start = thustart.substring(0, 2) + ":" + thustart.substring(2, 4);
                        thuend = busi2.optString("thuend");
                        thu_end = thuend.substring(0, 2) + ":" + thuend.substring(2, 4);

                        fristart = busi2.optString("fristart");
                        fri_start = fristart.substring(0, 2) + ":" + fristart.substring(2, 4);
                        friend = busi2.optString("friend");
                        fri_end = friend.substring(0, 2) + ":" + friend.substring(2, 4);

                        satstart = busi2.optString("satstart");
                        sat_start = satstart.substring(0, 2) + ":" + satstart.substring(2, 4);
                        satend = busi2.optString("satend");
                        sat_end = satend.substring(0, 2) + ":" + satend.substring(2, 4);

                        sunstart = busi2.optString("sunstart");
                        sun_start = sunstart.substring(0, 2) + ":" + sunstart.substring(2, 4);
                        sunend = busi2.optString("sunend");
                        sun_end = sunend.substring(0, 2) + ":" + sunend.substring(2, 4);

                    } else {

                        busi_hour_type = "collect";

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

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed request or unreadable reply leaves the screen as it was.
            if (shop_starttime == null) return;

            // Only four-character times replace the display text and the "HHMM" field; anything
            // else keeps what the form held before, such as the 1200 to 1300 rest default.
            if (shop_starttime.length() == 4) {
                tv_start_time.setText(shop_start_time);
                workerStartTime = shop_starttime;

            }

            if (shop_endtime.length() == 4) {
                tv_end_time.setText(shop_end_time);
                workerEndTime = shop_endtime;

            }

            if (shop_lunchstarttime.length() == 4) {
                tv_lunch_start_time.setText(shop_lunch_start_time);
                shopLunchStartTime = shop_lunchstarttime;

            }

            if (shop_lunchendtime.length() == 4) {
                tv_lunch_end_time.setText(shop_lunch_end_time);
                shopLunchEndTime = shop_lunchendtime;

            }

            // Any value other than "Y", including an empty one, selects "N".
            if (s_lunchyn.equals("Y")) {
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "Y";
            } else {
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "N";
            }

            if (s_busiyn.equals("Y")) {
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "Y";

            } else {
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "N";
            }

            // busiday holds one character per weekday, index 0 Monday through 6 Sunday, with "0"
            // meaning off; e.g. "1111100" greys Saturday and Sunday. The same character sets both
            // the shared label and the per-day label.
            if (s_busiday.startsWith("0")) {
                tv_1.setSelected(false);
                date1 = "0";
                tv_11.setSelected(false);
                date11 = "0";

                tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time1.setEnabled(false);
                tv_end_time1.setEnabled(false);

                // Without per-day data each day takes the shared range, as both text and "HHMM",
                // so the per-day check on OK has values to compare; with it, the display uses the
                // per-day text already parsed.
                if (!busiYoil) {
                    tv_start_time1.setText(shop_start_time);
                    tv_end_time1.setText(shop_end_time);

                    monstart = shop_starttime;
                    monend = shop_endtime;

                } else {
                    tv_start_time1.setText(mon_start);
                    tv_end_time1.setText(mon_end);
                }
            } else {
                tv_1.setSelected(true);
                date1 = "1";
                tv_11.setSelected(true);
                date11 = "1";

                tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time1.setEnabled(true);
                tv_end_time1.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time1.setText(shop_start_time);
                    tv_end_time1.setText(shop_end_time);

                    monstart = shop_starttime;
                    monend = shop_endtime;

                } else {
                    tv_start_time1.setText(mon_start);
                    tv_end_time1.setText(mon_end);
                }

            }

            // startsWith with an offset tests the character at index 1, Tuesday; the blocks below
            // repeat this for indexes 2 to 6, Wednesday to Sunday.
            if (s_busiday.startsWith("0", 1)) {
                tv_2.setSelected(false);
                date2 = "0";
                tv_12.setSelected(false);
                date12 = "0";

                tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time2.setEnabled(false);
                tv_end_time2.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time2.setText(shop_start_time);
                    tv_end_time2.setText(shop_end_time);

                    tuestart = shop_starttime;
                    tueend = shop_endtime;

                } else {
                    tv_start_time2.setText(tue_start);
                    tv_end_time2.setText(tue_end);

                }
            } else {
                tv_2.setSelected(true);
                date2 = "1";
                tv_12.setSelected(true);
                date12 = "1";

                tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time2.setEnabled(true);
                tv_end_time2.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time2.setText(shop_start_time);
                    tv_end_time2.setText(shop_end_time);

                    tuestart = shop_starttime;
                    tueend = shop_endtime;

                } else {
                    tv_start_time2.setText(tue_start);
                    tv_end_time2.setText(tue_end);

                }

            }

            if (s_busiday.startsWith("0", 2)) {
                tv_3.setSelected(false);
                date3 = "0";
                tv_13.setSelected(false);
                date13 = "0";

                tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time3.setEnabled(false);
                tv_end_time3.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time3.setText(shop_start_time);
                    tv_end_time3.setText(shop_end_time);

                    wedstart = shop_starttime;
                    wedend = shop_endtime;

                } else {
                    tv_start_time3.setText(wed_start);
                    tv_end_time3.setText(wed_end);

                }
            } else {
                tv_3.setSelected(true);
                date3 = "1";
                tv_13.setSelected(true);
                date13 = "1";

                tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time3.setEnabled(true);
                tv_end_time3.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time3.setText(shop_start_time);
                    tv_end_time3.setText(shop_end_time);

                    wedstart = shop_starttime;
                    wedend = shop_endtime;

                } else {
                    tv_start_time3.setText(wed_start);
                    tv_end_time3.setText(wed_end);

                }

            }

            if (s_busiday.startsWith("0", 3)) {
                tv_4.setSelected(false);
                date4 = "0";
                tv_14.setSelected(false);
                date14 = "0";

                tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time4.setEnabled(false);
                tv_end_time4.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time4.setText(shop_start_time);
                    tv_end_time4.setText(shop_end_time);

                    thustart = shop_starttime;
                    thuend = shop_endtime;

                } else {
                    tv_start_time4.setText(thu_start);
                    tv_end_time4.setText(thu_end);

                }
            } else {
                tv_4.setSelected(true);
                date4 = "1";
                tv_14.setSelected(true);
                date14 = "1";

                tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time4.setEnabled(true);
                tv_end_time4.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time4.setText(shop_start_time);
                    tv_end_time4.setText(shop_end_time);

                    thustart = shop_starttime;
                    thuend = shop_endtime;

                } else {
                    tv_start_time4.setText(thu_start);
                    tv_end_time4.setText(thu_end);

                }

            }

            if (s_busiday.startsWith("0", 4)) {
                tv_5.setSelected(false);
                date5 = "0";
                tv_15.setSelected(false);
                date15 = "0";

                tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time5.setEnabled(false);
                tv_end_time5.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time5.setText(shop_start_time);
                    tv_end_time5.setText(shop_end_time);

                    fristart = shop_starttime;
                    friend = shop_endtime;

                } else {
                    tv_start_time5.setText(fri_start);
                    tv_end_time5.setText(fri_end);

                }
            } else {
                tv_5.setSelected(true);
                date5 = "1";
                tv_15.setSelected(true);
                date15 = "1";

                tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time5.setEnabled(true);
                tv_end_time5.setEnabled(true);

                if (!busiYoil) {
                    tv_start_time5.setText(shop_start_time);
                    tv_end_time5.setText(shop_end_time);

                    fristart = shop_starttime;
                    friend = shop_endtime;

                } else {
                    tv_start_time5.setText(fri_start);
                    tv_end_time5.setText(fri_end);

                }

            }

            if (s_busiday.startsWith("0", 5)) {
                tv_6.setSelected(false);
                date6 = "0";
                tv_16.setSelected(false);
                date16 = "0";

                tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time6.setEnabled(false);
                tv_end_time6.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time6.setText(shop_start_time);
                    tv_end_time6.setText(shop_end_time);

                    satstart = shop_starttime;
                    satend = shop_endtime;

                } else {
                    tv_start_time6.setText(sat_start);
                    tv_end_time6.setText(sat_end);

                }
            } else {
                tv_6.setSelected(true);
                date6 = "1";
                tv_16.setSelected(true);
                date16 = "1";

                tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time6.setEnabled(true);
                tv_end_time6.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time6.setText(shop_start_time);
                    tv_end_time6.setText(shop_end_time);

                    satstart = shop_starttime;
                    satend = shop_endtime;

                } else {
                    tv_start_time6.setText(sat_start);
                    tv_end_time6.setText(sat_end);

                }

            }

            if (s_busiday.startsWith("0", 6)) {
                tv_7.setSelected(false);
                date7 = "0";
                tv_17.setSelected(false);
                date17 = "0";

                tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time7.setEnabled(false);
                tv_end_time7.setEnabled(false);

                if (!busiYoil) {
                    tv_start_time7.setText(shop_start_time);
                    tv_end_time7.setText(shop_end_time);

                    sunstart = shop_starttime;
                    sunend = shop_endtime;

                } else {
                    tv_start_time7.setText(sun_start);
                    tv_end_time7.setText(sun_end);

                }
            } else {
                tv_7.setSelected(true);
                date7 = "1";
                tv_17.setSelected(true);
                date17 = "1";

                tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                tv_start_time7.setEnabled(true);
                tv_end_time7.setEnabled(true);


                if (!busiYoil) {
                    tv_start_time7.setText(shop_start_time);
                    tv_end_time7.setText(shop_end_time);

                    sunstart = shop_starttime;
                    sunend = shop_endtime;

                } else {
                    tv_start_time7.setText(sun_start);
                    tv_end_time7.setText(sun_end);

                }

            }

            // The mode is decided last, overriding the value set during parsing: a shop yoilseq
            // other than "0" forces per-day mode and locks the shared option; otherwise the
            // employee's yoilseq decides.
            if (!shopYoilSeq.equals("0")) {

                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";

                ll_collective_reg.setEnabled(false);

                // The shared-option label is given a fixed color to match its disabled layout.
                tv_collective_reg.setTextColor(Color.parseColor("#adb5bd"));

            } else {

                // e.g. yoilseq "3" → 3 > 0 → per-day block shown; "0" → shared block shown.
                if (Integer.parseInt(yoilseq) > 0) {

                    iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                    iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                    ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                    ll_collect.setVisibility(View.GONE);
                    busi_hour_type = "dayOfWeek";

                } else {

                    iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                    iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                    ll_dayOfWeek_day_time.setVisibility(View.GONE);
                    ll_collect.setVisibility(View.VISIBLE);
                    busi_hour_type = "collect";

                }



            }

            // Only the two known codes update the indicators; an empty or other value leaves both
            // images as they are.
            if (rsv_type.equals("hourly")) {
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
            } else if (rsv_type.equals("summary")) {
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_active));
            }
        }
    }

    /**
     * Loads the shop's business hours that bound every time picker and tells whether the shop uses
     * per-day hours.
     */
    private class Get_ShopSetting extends AsyncTask<String, Void, String> {
        String shop_starttime, shop_endtime;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        ;

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection conn = null;
            try {

                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/busi";
                URL url = new URL(my_url);
                conn = (HttpURLConnection) url.openConnection();
                //요청방식
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                //서버로 부터 json 형식의 응답을 받을 것
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = responseReader.readLine()) != null) {
                    buffer.append(line);
                }

                // Logs the raw reply body before parsing.
                Logger.e("샵 정보조회 : " + buffer.toString());
                responseReader.close();

                String searchResult = String.valueOf(buffer);

                try {

                    JSONObject jsonObject2 = new JSONObject(String.valueOf(searchResult));

                    JSONObject busi = (JSONObject) jsonObject2.get("busi");

                    // Written from the background thread; a reply without "yoilseq" gives an empty
                    // string, which is not "0", so per-day mode is forced.
                    shopYoilSeq = busi.optString("yoilseq");

                    shop_starttime = busi.optString("starttime");
                    // The overall hours are copied to the fragment fields as "HHMM"; shopStartTime
                    // and shopEndTime bound the shared-range pickers.
                    shopStartTime = shop_starttime;
                    shop_endtime = busi.optString("endtime");
                    shopEndTime = shop_endtime;

                    // With per-day shop hours each weekday picker gets its own bounds; without
                    // them every day copies the overall hours so the per-day pickers still have
                    // bounds.
                    if (jsonObject2.has("busiYoil")) {
                        JSONObject busi2 = (JSONObject) jsonObject2.get("busiYoil");

                        shopMonStart = busi2.optString("monstart");
                        shopMonEnd = busi2.optString("monend");

                        shopTueStart = busi2.optString("tuestart");
                        shopTueEnd = busi2.optString("tueend");

                        shopWedStart = busi2.optString("wedstart");
                        shopWedEnd = busi2.optString("wedend");

                        shopThuStart = busi2.optString("thustart");
                        shopThuEnd = busi2.optString("thuend");

                        shopFriStart = busi2.optString("fristart");
                        shopFriEnd = busi2.optString("friend");

                        shopSatStart = busi2.optString("satstart");
                        shopSatEnd = busi2.optString("satend");

                        shopSunStart = busi2.optString("sunstart");
                        shopSunEnd = busi2.optString("sunend");

                    } else { // 상단에 일괄등록에서 사용할 값

                        shopMonStart = shop_starttime;
                        shopMonEnd = shop_endtime;
                        shopTueStart = shop_starttime;
                        shopTueEnd = shop_endtime;
                        shopWedStart = shop_starttime;
                        shopWedEnd = shop_endtime;
                        shopThuStart = shop_starttime;
                        shopThuEnd = shop_endtime;
                        shopFriStart = shop_starttime;
                        shopFriEnd = shop_endtime;
                        shopSatStart = shop_starttime;
                        shopSatEnd = shop_endtime;
                        shopSunStart = shop_starttime;
                        shopSunEnd = shop_endtime;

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

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Applies the same lock as Get_WorkerSetting's mode check, so per-day mode holds
            // whichever of the two tasks finishes last; the label color is changed only there.
            if (!shopYoilSeq.equals("0")) {

                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";

                ll_collective_reg.setEnabled(false);

            }
        }
    }

}
