/*
 * Lets a shop user set one worker's schedule and save it to the server. The schedule covers
 * working hours, a rest window, a busy flag, working weekdays, and either one set of hours for all
 * days or separate hours for each weekday. On creation the fragment starts Get_search, which fills
 * the horizontal worker list and, for roles other than "직원", selects the first worker and starts
 * Get_WorkerSetting; Get_ShopSetting runs alongside it and loads the shop's own hours, which bound
 * the time pickers. Every time field opens ReservationCommonDialog with request code 2000, and
 * onActivityResult writes the picked "HH:MM" both to a display field and to a compact "HHMM"
 * field. Tapping tv_ok checks those HHMM fields and starts Post_Worker_Setting, which closes the
 * host activity when the server answers SUCCESS.
 */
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
 * The fragment is its own click listener, so onClick handles every view that init registers and
 * tells them apart by view id.
 */
public class SettingWorkerTimeFragment extends Fragment implements View.OnClickListener {
    /**
     * init binds this field to the child with id view. It is not the root: onCreateView's local of
     * the same name holds the inflated layout, and that local is what gets returned.
     */
    private View view;

    private HorizontalListView lv_worker_list;
    /**
     * tv_1 to tv_7 are the weekday toggles of collective mode, Monday first. The four plain time
     * fields show the collective working hours and the rest window, and tv_ok starts validation
     * and saving.
     */
    private TextView tv_start_time,tv_end_time,tv_lunch_start_time,tv_lunch_end_time,tv_ok, tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_collective_reg;

    //월~일
    private TextView tv_11, tv_start_time1, tv_end_time1, tv_12, tv_start_time2, tv_end_time2, tv_13, tv_start_time3, tv_end_time3,
                     tv_14, tv_start_time4, tv_end_time4, tv_15, tv_start_time5, tv_end_time5, tv_16, tv_start_time6, tv_end_time6,
                     tv_17, tv_start_time7, tv_end_time7;
    /**
     * Radio indicator for per-weekday mode. It is paired with iv_collective_reg, and each mode
     * switch makes one of them active and the other normal.
     */
    private ImageView iv_dayOfWeek_reg;

    //월~일 요일 별 날짜
    private String date1 = "0",date2 = "0",date3 = "0",date4 = "0",date5 = "0",date6 = "0",date7 = "0";
    /**
     * date1 to date7 and date11 to date17 each hold "1" when their weekday is selected and "0"
     * when it is not. Joined in order they form the seven-character busiday value, for example
     * "1111100". Get_WorkerSetting loads both sets from the same busiday. After that they are
     * toggled independently, and Post_Worker_Setting sends only the set that belongs to the
     * current mode.
     */
    private String date11 = "0", date12 = "0", date13 = "0", date14 = "0", date15 = "0", date16 = "0", date17 = "0";

    /**
     * Each lunch and busy pair acts as a two-option radio row: a click on either row swaps which
     * of its two ImageViews shows input_circle_active.
     */
    private LinearLayout ll_lunch_visible, ll_lunch_gone, ll_busy_visible, ll_busy_gone, ll_collective_reg, ll_dayOfWeek_reg;
    /**
     * Collective and per-weekday time panels. Every code path in this class that shows one of them
     * hides the other.
     */
    private LinearLayout ll_collect, ll_dayOfWeek_day_time;

    private ImageView iv_lunch_visible, iv_lunch_gone, iv_busy_visible, iv_busy_gone, iv_collective_reg;

    /**
     * Activity resources, used for the radio drawables. It is set at the start of onCreateView,
     * before init registers any listener that reads it.
     */
    private Resources resource;

    /**
     * hour_list, hour_list2 and hour_list4 get whole hours from the stored shop opening hour to
     * the closing hour inclusive, each with the "시" suffix. hour_list3 gets 00시 to 24시, and
     * minute_list holds the two half-hour marks.
     */
    private ArrayList<String> hour_list, hour_list2, hour_list3, hour_list4, minute_list;
    /**
     * time_list holds the 48 half-hour marks of a day as "HHMM", from "0000" to "2330".
     * time_show_list holds the same marks as "HH:MM" and is the choice list for the rest start
     * picker.
     */
    private ArrayList<String> time_list, time_show_list;
    /**
     * The adapter is built with this same list instance. Clearing it, adding to it or changing its
     * select flags and then calling notifyDataSetChanged is how the worker list on screen is
     * refreshed.
     */
    private ArrayList<EmplModel> empl_models;

    /**
     * Wrapper from the app's util package, not the Android class. It supplies the stored role,
     * employee number and shop hours that are read here.
     */
    private SharedPreferences sharedPreferences;
    private SettingWorkerHolidayAdapter setting_worker_holiday_adapter;

    /**
     * worker is the empno of the selected worker; it stays "" until one is chosen, and tv_ok
     * refuses to save while it is empty. busi_hour_type is either "collect" or "dayOfWeek". busyyn
     * and lunchyn hold "Y" or "N" once a row is clicked or a worker's settings load; before that
     * they are null.
     */
    private String worker = "", busi_hour_type = "", busyyn, lunchyn;
    /**
     * The worker's per-weekday hours as "HHMM", Monday to Sunday. isBefore checks these in
     * per-weekday mode, and the save URL sends them as-is.
     */
    private String monstart = "", monend = "", tuestart = "", tueend = "", wedstart = "", wedend = "",
                   thustart = "", thuend = "", fristart = "", friend = "", satstart = "", satend = "", sunstart = "",sunend = "";

    /**
     * Despite the shop prefix, the first two hold the selected worker's rest window and the last
     * two hold the worker's working hours, all as "HHMM". The save request sends them as
     * reststart, restend, starttime and endtime.
     */
    private String shopLunchStartTime = "", shopLunchEndTime = "",workerStartTime = "", workerEndTime = "";
    /**
     * The shop's hours as "HHMM", loaded by Get_ShopSetting. shopStartTime and shopEndTime bound
     * the collective start and end pickers, and the per-day pairs bound the matching per-weekday
     * pickers.
     */
    private String  shopStartTime = "", shopEndTime = "", shopMonStart = "", shopMonEnd = "", shopTueStart = "", shopTueEnd = "",
                    shopWedStart = "", shopWedEnd = "", shopThuStart = "", shopThuEnd = "",  shopFriStart = "", shopFriEnd = "",
                    shopSatStart = "", shopSatEnd = "", shopSunStart = "", shopSunEnd = "";

    /**
     * Radio indicators for the reservation time unit. timeunit holds "10" or "30" and nochargeyn
     * holds "Y" or "N"; onClick is the only place that assigns either value.
     */
    private ImageView iv_reservation_10, iv_reservation_30;
    private String timeunit, nochargeyn;
    private ImageView iv_no_worker_visible, iv_no_worker_gone;

    /**
     * Display forms ("HH:MM") of the collective rest and working times, as picked in the dialog or
     * formatted from the server response.
     */
    private String shop_lunch_start_time = "";
    private String shop_lunch_end_time = "";
    private String shop_start_time = "";
    private String shop_end_time = "";

    /**
     * Display forms of the per-weekday times. They are filled from the worker's busiYoil data or
     * from the picker, and they are what the day fields show.
     */
    private String mon_start = "";
    private String mon_end="";
    private String tue_start="";
    private String tue_end="";
    private String wed_start="";
    private String wed_end="";
    private String thu_start="";
    private String thu_end="";
    private String fri_start="";
    private String fri_end="";
    private String sat_start="";
    private String sat_end="";
    private String sun_start="";
    private String sun_end="";

    /**
     * shopYoilSeq comes from the shop's busi record and yoilseq from the worker's emplStop record;
     * both start as "0". A shop value other than "0" locks per-weekday mode. The worker value
     * picks the mode when the shop value is "0", and it is sent back unchanged in the save URL.
     */
    private String shopYoilSeq="0", yoilseq="0";
    /**
     * Scratch "HHMM" value. Each end-time click rebuilds it from the matching start field's text
     * and uses it as the lower bound of the end picker's list.
     */
    private String startTime="";

    /**
     * Builds the choice lists, binds the views in init, then starts the two loading tasks. The
     * layout is returned at once, and the tasks fill it in when their responses arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resource = getActivity().getResources();

        View view = inflater.inflate(R.layout.fragment_setting_worker_time, container, false);

        hour_list = new ArrayList<>();
        hour_list2 = new ArrayList<>();
        hour_list3 = new ArrayList<>();
        hour_list4 = new ArrayList<>();
        minute_list = new ArrayList<>();
        empl_models = new ArrayList<>();
        time_list = new ArrayList<>();
        time_show_list = new ArrayList<>();

        // Adds two entries per hour. For example, i=9 adds "0900" and "0930", and the zero padding
        // keeps every entry four characters long so later substring(0,2) slicing lines up.
        for (int i = 0; i < 24; i++) {
            if(i<10){
                time_list.add("0"+i+"00");
                time_list.add("0"+i+"30");

                time_show_list.add("0"+i+":00");
                time_show_list.add("0"+i+":30");
            }else {
                time_list.add(i + "00");
                time_list.add(i + "30");

                time_show_list.add(i + ":00");
                time_show_list.add(i + ":30");
            }
        }
        sharedPreferences = new SharedPreferences(getActivity());

        // Each loop bound is the first two characters of a stored HHMM shop time. For a shop open
        // from "0930" to "2000", the loop adds 09시 through 20시, which is twelve entries.
        if(sharedPreferences.getShopStartTime()!= ""){
            for (int i=Integer.parseInt(sharedPreferences.getShopStartTime().substring(0,2)); i<=Integer.parseInt(sharedPreferences.getShopEndTime().substring(0,2)); i++){
                if(i<10) {
                    hour_list.add("0"+ i + "시");
                    hour_list2.add("0"+ i + "시");
                }else {
                    hour_list.add(i + "시");
                    hour_list2.add(i + "시");
                }
            }
            // Same inclusive hour range as above, but stored in a separate list.
            for (int i=Integer.parseInt(sharedPreferences.getShopStartTime().substring(0,2)); i<=Integer.parseInt(sharedPreferences.getShopEndTime().substring(0,2)); i++){
                if(i<10) {
                    hour_list4.add("0"+ i + "시");
                }else {
                    hour_list4.add(i + "시");
                }
            }
        }
        // The loop goes up to 24 inclusive, so the list has 25 entries and ends with 24시.
        for (int i=0; i<=24; i++){
            if(i<10){
                hour_list3.add("0"+ i + "시");
            }else {
                hour_list3.add(i+"시");
            }
        }

        minute_list.add("00분");
        minute_list.add("30분");

        // init has to run before the tasks start, because their onPostExecute methods use the
        // views and the adapter that init creates.
        init(view);

        // Get_search is started first. A worker's settings load only after it finishes, either
        // from its onPostExecute or later from a tap on the list.
        new Get_search().execute();
        new Get_ShopSetting().execute();

        return view;
    }

    /**
     * Finds every view, makes the fragment the click listener for the toggles, radio rows and time
     * fields, and sets the starting state. It also connects the worker list to its adapter and to
     * the item-click handler.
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

        //월요일 ~ 일요일
        view = v.findViewById(R.id.view);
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
        ll_collective_reg = v.findViewById(R.id.ll_collective_reg);
        ll_dayOfWeek_reg = v.findViewById(R.id.ll_dayOfWeek_reg);
        ll_dayOfWeek_day_time = v.findViewById(R.id.ll_dayOfWeek_day_time);
        ll_collect = v.findViewById(R.id.ll_collect);

        iv_reservation_10 = v.findViewById(R.id.iv_reservation_10);
        iv_reservation_30 = v.findViewById(R.id.iv_reservation_30);
        iv_no_worker_visible = v.findViewById(R.id.iv_no_worker_visible);
        iv_no_worker_gone = v.findViewById(R.id.iv_no_worker_gone);
        iv_lunch_visible = v.findViewById(R.id.iv_lunch_visible);
        iv_lunch_gone = v.findViewById(R.id.iv_lunch_gone);
        iv_busy_visible = v.findViewById(R.id.iv_busy_visible);
        iv_busy_gone = v.findViewById(R.id.iv_busy_gone);
        lv_worker_list = v.findViewById(R.id.lv_worker_list);

        iv_collective_reg = v.findViewById(R.id.iv_collective_reg);
        iv_dayOfWeek_reg = v.findViewById(R.id.iv_dayOfWeek_reg);

        // The screen starts in collective mode. Get_ShopSetting or Get_WorkerSetting may switch it
        // to per-weekday mode once their responses arrive.
        busi_hour_type = "collect";

        // The time fields open pickers in onClick; the results come back in onActivityResult.
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_lunch_start_time.setOnClickListener(this);
        tv_lunch_end_time.setOnClickListener(this);

        // 월~일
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


        // The ok button and the collective weekday toggles.
        tv_ok.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);

        //월~일
        tv_11.setOnClickListener(this);
        tv_12.setOnClickListener(this);
        tv_13.setOnClickListener(this);
        tv_14.setOnClickListener(this);
        tv_15.setOnClickListener(this);
        tv_16.setOnClickListener(this);
        tv_17.setOnClickListener(this);

        // Radio rows for rest, busy and the two scheduling modes.
        ll_lunch_visible.setOnClickListener(this);
        ll_lunch_gone.setOnClickListener(this);
        ll_busy_visible.setOnClickListener(this);
        ll_busy_gone.setOnClickListener(this);
        ll_collective_reg.setOnClickListener(this);
        ll_dayOfWeek_reg.setOnClickListener(this);

        // Default rest window of 1200 to 1300 in HHMM form. It stays in place until the worker's
        // reststart and restend arrive as four-character values, and tv_ok's rest check uses it
        // until then.
        shopLunchStartTime = "1200";
        shopLunchEndTime = "1300";

        // The adapter shares empl_models, so Get_search's additions show up after
        // notifyDataSetChanged.
        setting_worker_holiday_adapter = new SettingWorkerHolidayAdapter(empl_models, getActivity());
        lv_worker_list.setAdapter(setting_worker_holiday_adapter);

        // A tap records the tapped worker's empno, clears the select flag on every row, marks only
        // the tapped row, and redraws the list. Exactly one worker then shows as selected.
        lv_worker_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                worker = empl_models.get(position).getEmpno();
                for(int i=0; i<empl_models.size(); i++){
                    empl_models.get(i).setSelect(false);
                }
                empl_models.get(position).setSelect(true);
                setting_worker_holiday_adapter.notifyDataSetChanged();
                // Every tap starts a new load. Its onPostExecute overwrites the time fields, day
                // toggles, radio rows and mode with that worker's stored values.
                new Get_WorkerSetting(worker).execute();
            }
        });
    }

    /**
     * Handles clicks by view id. The dialog intent is built for every click, but only the
     * time-field cases start it, each with request code 2000 and a type extra that
     * onActivityResult uses to send the chosen value back to the right field.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ReservationCommonDialog.class);

        switch (v.getId()){
            case R.id.tv_ok:
                // Checks run in this order: a worker must be chosen, then the rest window must be
                // valid, then the working hours of the current mode. Only when all of them pass is
                // the save task started.
                if(!worker.equals("")) {
                    // Compares the HHMM values as integers, for example 1200 against 1300. Equal
                    // or reversed times are refused. The rest window is checked even when the rest
                    // option is set to "N".
                    if(Integer.parseInt(shopLunchStartTime)>=Integer.parseInt(shopLunchEndTime)){
                        Toast.makeText(getActivity(), "휴식시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                    } else if(busi_hour_type.equals("dayOfWeek")) {
                        // All seven days must have start before end, including days that are not
                        // selected. A day with an empty value fails the check.
                        if(isBefore(monstart, monend) && isBefore(tuestart, tueend)&&
                                isBefore(wedstart, wedend) && isBefore(thustart, thuend) &&
                                isBefore(fristart, friend) && isBefore(satstart, satend)&&
                                isBefore(sunstart, sunend)){
                                new Post_Worker_Setting().execute();
                        }else {
                           Toast.makeText(getActivity(), "예약가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        // Collective mode needs both working times set, with start strictly before
                        // end: "0900" and "1800" pass, but "1800" and "0900" do not.
                        if(!workerStartTime.equals("") && !workerEndTime.equals("")
                                && Integer.parseInt(workerStartTime)< Integer.parseInt(workerEndTime)) {
                           new Post_Worker_Setting().execute();
                        }else{
                            Toast.makeText(getActivity(), "예약가능시간을 확인하세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    Toast.makeText(getActivity(), "직원을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }

                break;
            // The busy choice changes only busyyn and the two indicators. The value is sent as
            // busiyn on save.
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
            // The rest choice is sent as restyn. The rest times are sent either way.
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
            // Switching to collective mode shows the single time panel. The per-day values stay in
            // their fields, so switching back shows them again.
            case R.id.ll_collective_reg:
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_dayOfWeek_day_time.setVisibility(View.GONE);
                ll_collect.setVisibility(View.VISIBLE);
                busi_hour_type = "collect";
                break;
            // Switching to per-weekday mode. After Get_ShopSetting has set a shop yoilseq other
            // than "0", the collective row is disabled, so this mode can no longer be left.
            case R.id.ll_dayOfWeek_reg:
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";
                break;
            // Each collective weekday toggle flips the view's selected state and flips its flag
            // between "1" and "0". tv_1 sets date1, which is the first character of busiday.
            case R.id.tv_1:
                if(tv_1.isSelected()){
                    tv_1.setSelected(false);
                    date1 = "0";
                }else{
                    tv_1.setSelected(true);
                    date1 = "1";
                }
                break;
            case R.id.tv_2:
                if(tv_2.isSelected()){
                    tv_2.setSelected(false);
                    date2 = "0";
                }else{
                    tv_2.setSelected(true);
                    date2 = "1";
                }
                break;
            case R.id.tv_3:
                if(tv_3.isSelected()){
                    tv_3.setSelected(false);
                    date3 = "0";
                }else{
                    tv_3.setSelected(true);
                    date3 = "1";
                }
                break;
            case R.id.tv_4:
                if(tv_4.isSelected()){
                    tv_4.setSelected(false);
                    date4 = "0";
                }else{
                    tv_4.setSelected(true);
                    date4 = "1";
                }
                break;
            case R.id.tv_5:
                if(tv_5.isSelected()){
                    tv_5.setSelected(false);
                    date5 = "0";
                }else{
                    tv_5.setSelected(true);
                    date5 = "1";
                }
                break;
            case R.id.tv_6:
                if(tv_6.isSelected()){
                    tv_6.setSelected(false);
                    date6 = "0";
                }else{
                    tv_6.setSelected(true);
                    date6 = "1";
                }
                break;
            case R.id.tv_7:
                if(tv_7.isSelected()){
                    tv_7.setSelected(false);
                    date7 = "0";
                }else{
                    tv_7.setSelected(true);
                    date7 = "1";
                }
                break;
            //월~일
            case R.id.tv_11:
                // In per-weekday mode, turning a day off also greys out and disables its start and
                // end fields so no picker opens for that day; turning it on makes them white and
                // enabled again. The day's stored HHMM times are not changed either way, and
                // isBefore on save still checks them.
                if(tv_11.isSelected()){
                    tv_11.setSelected(false);
                    date11 = "0";
                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time1.setEnabled(false);
                    tv_end_time1.setEnabled(false);
                }else{
                    tv_11.setSelected(true);
                    date11 = "1";
                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time1.setEnabled(true);
                    tv_end_time1.setEnabled(true);
                }
                break;
            case R.id.tv_12:
                if(tv_12.isSelected()){
                    tv_12.setSelected(false);
                    date12 = "0";
                    tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time2.setEnabled(false);
                    tv_end_time2.setEnabled(false);
                }else{
                    tv_12.setSelected(true);
                    date12 = "1";
                    tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time2.setEnabled(true);
                    tv_end_time2.setEnabled(true);
                }
                break;

            case R.id.tv_13:
                if(tv_13.isSelected()){
                    tv_13.setSelected(false);
                    date13 = "0";
                    tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time3.setEnabled(false);
                    tv_end_time3.setEnabled(false);
                }else{
                    tv_13.setSelected(true);
                    date13 = "1";
                    tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time3.setEnabled(true);
                    tv_end_time3.setEnabled(true);
                }
                break;

            case R.id.tv_14:
                if(tv_14.isSelected()){
                    tv_14.setSelected(false);
                    date14 = "0";
                    tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time4.setEnabled(false);
                    tv_end_time4.setEnabled(false);
                }else{
                    tv_14.setSelected(true);
                    date14 = "1";
                    tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time4.setEnabled(true);
                    tv_end_time4.setEnabled(true);
                }
                break;

            case R.id.tv_15:
                if(tv_15.isSelected()){
                    tv_15.setSelected(false);
                    date15 = "0";
                    tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time5.setEnabled(false);
                    tv_end_time5.setEnabled(false);
                }else{
                    tv_15.setSelected(true);
                    date15 = "1";
                    tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time5.setEnabled(true);
                    tv_end_time5.setEnabled(true);
                }
                break;

            case R.id.tv_16:
                if(tv_16.isSelected()){
                    tv_16.setSelected(false);
                    date16 = "0";
                    tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time6.setEnabled(false);
                    tv_end_time6.setEnabled(false);
                }else{
                    tv_16.setSelected(true);
                    date16 = "1";
                    tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time6.setEnabled(true);
                    tv_end_time6.setEnabled(true);
                }
                break;
            case R.id.tv_17:
                if(tv_17.isSelected()){
                    tv_17.setSelected(false);
                    date17 = "0";
                    tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time7.setEnabled(false);
                    tv_end_time7.setEnabled(false);
                }else{
                    tv_17.setSelected(true);
                    date17 = "1";
                    tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time7.setEnabled(true);
                    tv_end_time7.setEnabled(true);
                }
                break;

            // Start choices run from the shop opening time to half an hour before closing, built
            // by start_end_time_list. If the shop hours have not loaded yet, the list is empty.
            case R.id.tv_start_time:
                intent.putExtra("type", "startTime");
                intent.putExtra("list", start_end_time_list(shopStartTime, shopEndTime));
                startActivityForResult(intent, 2000);
                break;

            // The end list starts after the start shown on screen. The "HH:MM" text becomes "HHMM"
            // by joining characters 0–1 and 3–4, so "09:30" becomes "0930", and
            // start_end_time_list2 then lists 10:00 up to the shop closing time.
            case R.id.tv_end_time:
                intent.putExtra("type", "endTime");
                startTime = tv_start_time.getText().toString().substring(0,2)+tv_start_time.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopEndTime));
                startActivityForResult(intent, 2000);
                break;

            // The rest start may be any half hour of the day, from "00:00" to "23:30", whatever
            // the shop hours are.
            case R.id.tv_lunch_start_time:
                intent.putExtra("type", "startLunchTime");
                intent.putExtra("list", time_show_list);
                startActivityForResult(intent, 2000);
                break;

            // The rest end is bounded by "2400" instead of the shop hours, so a rest starting at
            // 12:00 offers 12:30 through 24:00.
            case R.id.tv_lunch_end_time:
                intent.putExtra("type", "endLunchTime");
                startTime = tv_lunch_start_time.getText().toString().substring(0,2)+tv_lunch_start_time.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, "2400"));
                startActivityForResult(intent, 2000);
                break;

            //월~일
            case R.id.tv_start_time1:
                // Per-weekday start pickers use that day's shop hours. Get_ShopSetting fills these
                // from busiYoil, or copies the shop's general hours to every day when busiYoil is
                // absent.
                intent.putExtra("type", "start_time1");
                intent.putExtra("list", start_end_time_list(shopMonStart, shopMonEnd));
                startActivityForResult(intent, 2000);
                break;
            // Like the collective end picker, but the upper bound is the shop's closing time for
            // that day.
            case R.id.tv_end_time1:
                intent.putExtra("type", "end_time1");
                startTime = tv_start_time1.getText().toString().substring(0,2)+tv_start_time1.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopMonEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time2:
                intent.putExtra("type", "start_time2");
                intent.putExtra("list", start_end_time_list(shopTueStart, shopTueEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time2:
                intent.putExtra("type", "end_time2");
                startTime = tv_start_time2.getText().toString().substring(0,2)+tv_start_time2.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopTueEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time3:
                intent.putExtra("type", "start_time3");
                intent.putExtra("list", start_end_time_list(shopWedStart, shopWedEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time3:
                intent.putExtra("type", "end_time3");
                startTime = tv_start_time3.getText().toString().substring(0,2)+tv_start_time3.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopWedEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time4:
                intent.putExtra("type", "start_time4");
                intent.putExtra("list", start_end_time_list(shopThuStart, shopThuEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time4:
                intent.putExtra("type", "end_time4");
                startTime = tv_start_time4.getText().toString().substring(0,2)+tv_start_time4.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopThuEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time5:
                intent.putExtra("type", "start_time5");
                intent.putExtra("list", start_end_time_list(shopFriStart, shopFriEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time5:
                intent.putExtra("type", "end_time5");
                startTime = tv_start_time5.getText().toString().substring(0,2)+tv_start_time5.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopFriEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time6:
                intent.putExtra("type", "start_time6");
                intent.putExtra("list", start_end_time_list(shopSatStart, shopSatEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time6:
                intent.putExtra("type", "end_time6");
                startTime = tv_start_time6.getText().toString().substring(0,2)+tv_start_time6.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopSatEnd));
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_start_time7:
                intent.putExtra("type", "start_time7");
                intent.putExtra("list", start_end_time_list(shopSunStart, shopSunEnd));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time7:
                intent.putExtra("type", "end_time7");
                startTime = tv_start_time7.getText().toString().substring(0,2)+tv_start_time7.getText().toString().substring(3,5);
                intent.putExtra("list", start_end_time_list2(startTime, shopSunEnd));
                startActivityForResult(intent, 2000);
                break;
            // Selects the 10-minute reservation unit; ll_reservation_30 selects the 30-minute one.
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
            // Sets nochargeyn and swaps the two indicators.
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
        }
    }

    /**
     * Sends each picker result to the right field by its type extra. Every branch stores the
     * chosen "HH:MM" text for display and its "HHMM" form for validation and saving. The request
     * code and a non-null data intent are the only checks; the result code is not examined.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000 && data != null) {
            if (data.getStringExtra("type").equals("startTime")){
                shop_start_time = data.getStringExtra("content");
                tv_start_time.setText(shop_start_time);
                // Turns "HH:MM" into "HHMM": for example, "08:30" becomes "0830", which tv_ok
                // compares and the save URL sends as starttime.
                workerStartTime = shop_start_time.substring(0,2)+shop_start_time.substring(3,5);

                // Opening the end picker right after a start is chosen makes the user pick an end
                // from a list that begins after the new start. Every start branch below does the
                // same for its own end field.
                tv_end_time.performClick();
            }else if(data.getStringExtra("type").equals("endTime")){
                shop_end_time = data.getStringExtra("content");
                tv_end_time.setText(shop_end_time);
                // Stored as endtime for the save request.
                workerEndTime = shop_end_time.substring(0,2)+shop_end_time.substring(3,5);

            }else if(data.getStringExtra("type").equals("startLunchTime")){
                shop_lunch_start_time = data.getStringExtra("content");
                tv_lunch_start_time.setText(shop_lunch_start_time);
                // Replaces the 1200 default set in init.
                shopLunchStartTime = shop_lunch_start_time.substring(0,2)+shop_lunch_start_time.substring(3,5);

                // Opens the rest end picker in the same way.
                tv_lunch_end_time.performClick();
            }else if(data.getStringExtra("type").equals("endLunchTime")){
                shop_lunch_end_time = data.getStringExtra("content");
                tv_lunch_end_time.setText(shop_lunch_end_time);
                shopLunchEndTime = shop_lunch_end_time.substring(0,2)+shop_lunch_end_time.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time1")){
                // start_time1 to start_time7 and end_time1 to end_time7 map to Monday through
                // Sunday. The compact monstart-style fields are the ones isBefore and the save URL
                // read.
                mon_start = data.getStringExtra("content");
                tv_start_time1.setText(mon_start);
                monstart = mon_start.substring(0,2)+mon_start.substring(3,5);
                tv_end_time1.performClick();
            }else if(data.getStringExtra("type").equals("end_time1")){
                mon_end = data.getStringExtra("content");
                tv_end_time1.setText(mon_end);
                monend = mon_end.substring(0,2)+mon_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time2")){
                tue_start = data.getStringExtra("content");
                tv_start_time2.setText(tue_start);
                tuestart = tue_start.substring(0,2)+tue_start.substring(3,5);
                tv_end_time2.performClick();
            }else if(data.getStringExtra("type").equals("end_time2")){
                tue_end = data.getStringExtra("content");
                tv_end_time2.setText(tue_end);
                tueend = tue_end.substring(0,2)+tue_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time3")){
                wed_start = data.getStringExtra("content");
                tv_start_time3.setText(wed_start);
                wedstart = wed_start.substring(0,2)+wed_start.substring(3,5);
                tv_end_time3.performClick();
            }else if(data.getStringExtra("type").equals("end_time3")){
                wed_end = data.getStringExtra("content");
                tv_end_time3.setText(wed_end);
                wedend = wed_end.substring(0,2)+wed_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time4")){
                thu_start = data.getStringExtra("content");
                tv_start_time4.setText(thu_start);
                thustart = thu_start.substring(0,2)+thu_start.substring(3,5);
                tv_end_time4.performClick();
            }else if(data.getStringExtra("type").equals("end_time4")){
                thu_end = data.getStringExtra("content");
                tv_end_time4.setText(thu_end);
                thuend = thu_end.substring(0,2)+thu_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time5")){
                fri_start = data.getStringExtra("content");
                tv_start_time5.setText(fri_start);
                fristart = fri_start.substring(0,2)+fri_start.substring(3,5);
                tv_end_time5.performClick();
            }else if(data.getStringExtra("type").equals("end_time5")){
                fri_end = data.getStringExtra("content");
                tv_end_time5.setText(fri_end);
                friend = fri_end.substring(0,2)+fri_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time6")){
                sat_start = data.getStringExtra("content");
                tv_start_time6.setText(sat_start);
                satstart = sat_start.substring(0,2)+sat_start.substring(3,5);
                tv_end_time6.performClick();
            }else if(data.getStringExtra("type").equals("end_time6")){
                sat_end = data.getStringExtra("content");
                tv_end_time6.setText(sat_end);
                satend = sat_end.substring(0,2)+sat_end.substring(3,5);
            }else if(data.getStringExtra("type").equals("start_time7")){
                sun_start = data.getStringExtra("content");
                tv_start_time7.setText(sun_start);
                sunstart = sun_start.substring(0,2)+sun_start.substring(3,5);
                tv_end_time7.performClick();
            }else if(data.getStringExtra("type").equals("end_time7")){
                sun_end = data.getStringExtra("content");
                tv_end_time7.setText(sun_end);
                sunend = sun_end.substring(0,2)+sun_end.substring(3,5);
            }

        }
    }
    /**
     * Builds the start-time choices: every half-hour slot from the start up to half an hour before
     * the end. Both inputs are "HHMM", and the result holds "HH:MM" labels.
     */
    private ArrayList start_end_time_list(String startTime, String endTime){
        ArrayList<String> list = new ArrayList<>();
        // An input shorter than four characters, such as the empty initial value before
        // Get_ShopSetting finishes, gives an empty list instead of a parse error.
        if(startTime.length() < 4 || endTime.length() < 4){
            return list;
        }

        int s1 = Integer.parseInt(startTime.substring(0,2));
        int s2 = Integer.parseInt(startTime.substring(2,4));

        int e1 = Integer.parseInt(endTime.substring(0,2));
        int e2 = Integer.parseInt(endTime.substring(2,4));

        // A start on the hour offers both halves of its first hour; any other minute value offers
        // only the :30 slot. So "0900" adds 09:00 and 09:30, while "0930" adds only 09:30.
        if(s2==0){
            if(s1<10){
                list.add("0"+s1+":00");
                list.add("0"+s1+":30");
            } else {
                list.add(s1 + ":00");
                list.add(s1 + ":30");
            }
        }else{
            if(s1<10){
                list.add("0"+s1+":30");
            }else{
                list.add(s1+":30");
            }
        }
        s1 = s1+1;
        // Every full hour strictly before the end hour adds two slots.
        while(s1<e1){
            if(s1<10){
                list.add("0"+s1+":00");
                list.add("0"+s1+":30");
            }else{
                list.add(s1+":00");
                list.add(s1+":30");
            }
            s1=s1+1;
        }

        // When the end is at half past, one more slot is added on the end hour: an end of "1830"
        // adds 18:00, so the latest start is still 30 minutes before the end. Trace: "0900" to
        // "1800" gives 09:00 through 17:30, eighteen entries.
        if(e2==30){
            if(e1<10) {
                list.add("0" + e1 + ":00");
            }else{
                list.add(e1 + ":00");
            }
        }

        return list;
    }

    /**
     * Builds the end-time choices: every half-hour slot after the start, up to and including the
     * end. The start itself is never offered, so an end equal to the start cannot be picked from
     * this list.
     */
    private ArrayList start_end_time_list2(String startTime, String endTime){
        ArrayList<String> list = new ArrayList<>();
        if(startTime.length() < 4 || endTime.length() < 4){
            return list;
        }

        int s1 = Integer.parseInt(startTime.substring(0,2));
        int s2 = Integer.parseInt(startTime.substring(2,4));

        int e1 = Integer.parseInt(endTime.substring(0,2));
        int e2 = Integer.parseInt(endTime.substring(2,4));

        // A start on the hour adds that hour's :30 first. A :30 start adds nothing here, so its
        // list begins at the next full hour.
        if(s2==0) {
            if (s1 < 10) {
                list.add("0" + s1 + ":30");
            } else {
                list.add(s1 + ":30");
            }
        }
            s1 = s1 + 1;
            // Every hour up to and including the end hour adds :00 and :30, except that :30 is
            // left out on the end hour when the end is on the hour. Trace: "0930" to "1800" gives
            // 10:00 through 18:00; "0900" to "1830" gives 09:30 through 18:30.
            while (s1 <= e1) {
                if (s1 < 10) {
                    list.add("0" + s1 + ":00");
                    if(!(s1 == e1 && e2 == 0)) {
                        list.add("0" + s1 + ":30");
                    }
                } else {
                    list.add(s1 + ":00");
                    if(!(s1 == e1 && e2 == 0)) {
                        list.add(s1 + ":30");
                    }
                }
                s1 = s1 + 1;
            }
        return list;
    }

    /**
     * Builds "HH:MM" from the first four characters, so "2000" becomes "20:00". Anything shorter,
     * including the empty string that optString returns for a missing key, becomes an empty
     * string.
     */
    private String toShowTime(String time){
        return time.length() >= 4 ? time.substring(0,2)+":"+time.substring(2,4) : "";
    }

    /**
     * Compares the two HHMM strings as numbers, so ("0900","1800") tests 900 < 1800 and is true.
     * Equal times such as ("1800","1800") give false.
     */
    private boolean isBefore(String start, String end){
        return !start.equals("") && !end.equals("") && Integer.parseInt(start) < Integer.parseInt(end);
    }

    /**
     * Loads the shop's workers into empl_models for the horizontal list. After the list is loaded
     * it may start Get_WorkerSetting.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {
        /**
         * Returned from doInBackground. It stays 0 if the request throws before the code is read,
         * and onPostExecute does not use its argument.
         */
        int RESPONCE_CODE;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The list is cleared on the UI thread before the request, so a reload replaces the
            // list instead of adding to it.
            empl_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            try {

                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");

                HttpURLConnection url_connection = (HttpURLConnection) url.openConnection();
                url_connection.setRequestMethod("GET");
                // Every request in this class sends the stored token in the GD-Auth-Token header.
                url_connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(url_connection.getInputStream()));

                RESPONCE_CODE = url_connection.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();

                // Logs the raw response body.
                Logger.e("직원 정보조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    // A user whose stored role is "직원" sees only their own entry, matched by
                    // employee number. Any other role sees every worker in the response.
                    if (sharedPreferences.getRoll().equals("직원")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject shopObject = jsonArray.getJSONObject(i);

                            String name = shopObject.optString("name");
                            // An entry with no empno gets "0".
                            String empno = shopObject.optString("empno", "0");

                            if (empno.equals(sharedPreferences.getEmpNo())){
                                EmplModel empl_model = new EmplModel(empno, name);
                                empl_models.add(empl_model);
                            }
                        }
                    }else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject shopObject = jsonArray.getJSONObject(i);

                            String name = shopObject.optString("name");
                            String empno = shopObject.optString("empno", "0");

                            EmplModel empl_model = new EmplModel(empno, name);
                            empl_models.add(empl_model);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is printed and the task goes on. The list then stays empty
                    // or only partly filled, depending on where parsing stopped.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // On a network failure the task still returns, and onPostExecute runs with whatever
            // was added.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer response) {
            super.onPostExecute(response);

            // Only roles other than "직원" get an automatic selection: the first worker is marked
            // and their settings are loaded. For "직원" the single entry is shown unselected, and
            // worker stays "" until it is tapped, so tv_ok refuses to save until then.
            setting_worker_holiday_adapter.notifyDataSetChanged();
            if(!sharedPreferences.getRoll().equals("직원") && !empl_models.isEmpty()) {
                worker = empl_models.get(0).getEmpno();
                empl_models.get(0).setSelect(true);
                setting_worker_holiday_adapter.notifyDataSetChanged();
                new Get_WorkerSetting(worker).execute();
            }
        }
    }
    /**
     * Loads the shop's business hours, which bound every start and end picker except the rest
     * pickers. It can also lock the screen into per-weekday mode.
     */
    private class Get_ShopSetting extends AsyncTask<String, Void, String> {
        /**
         * Raw "HHMM" shop hours. They are copied into the fragment fields and reused for each day
         * when busiYoil is absent.
         */
        String shop_starttime, shop_endtime;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/busi");

                HttpURLConnection url_connection = (HttpURLConnection) url.openConnection();
                url_connection.setRequestMethod("GET");
                url_connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(url_connection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();

                Logger.e("샵 정보조회 : " + sb.toString());

                try {

                    JSONObject busiObject = new JSONObject(String.valueOf(sb));
                    // busi is required: JSONObject.get throws JSONException when the key is
                    // missing, and every shop field then keeps its previous value.
                    JSONObject busi = (JSONObject) busiObject.get("busi");

                    // Any value other than "0" makes onPostExecute lock per-weekday mode. A
                    // missing key gives "", which is also not "0".
                    shopYoilSeq = busi.optString("yoilseq");
                    shop_starttime = busi.optString("starttime");
                    shopStartTime = shop_starttime;
                    shop_endtime = busi.optString("endtime");
                    shopEndTime = shop_endtime;

                    // Without busiYoil, every weekday gets the shop's general hours, so the
                    // per-day pickers still have bounds.
                    if(busiObject.has("busiYoil")){
                        JSONObject busiYoil = (JSONObject) busiObject.get("busiYoil");

                        shopMonStart = busiYoil.optString("monstart");
                        shopMonEnd = busiYoil.optString("monend");
                        shopTueStart = busiYoil.optString("tuestart");
                        shopTueEnd = busiYoil.optString("tueend");
                        shopWedStart = busiYoil.optString("wedstart");
                        shopWedEnd = busiYoil.optString("wedend");
                        shopThuStart = busiYoil.optString("thustart");
                        shopThuEnd = busiYoil.optString("thuend");
                        shopFriStart = busiYoil.optString("fristart");
                        shopFriEnd = busiYoil.optString("friend");
                        shopSatStart = busiYoil.optString("satstart");
                        shopSatEnd = busiYoil.optString("satend");
                        shopSunStart = busiYoil.optString("sunstart");
                        shopSunEnd = busiYoil.optString("sunend");
                    }else {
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
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute reads the fields set above.
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A shop yoilseq other than "0" forces per-weekday mode and disables the collective
            // row so that mode cannot be chosen again. Get_WorkerSetting's onPostExecute applies
            // the same lock using this same field.
            if(!shopYoilSeq.equals("0")){
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";
                ll_collective_reg.setEnabled(false);
            }
        }
    }

    /**
     * Loads one worker's saved settings and copies them into the screen state. doInBackground
     * fills its own fields and several fragment fields, and onPostExecute applies them to the
     * views and radio rows.
     */
    private class Get_WorkerSetting extends AsyncTask<String, Void, String> {
        String empl;
        /**
         * Raw "HHMM" values from emplStop and their "HH:MM" display forms. shop_starttime stays
         * null if the request or parsing fails before it is set, and onPostExecute treats that as
         * the failure signal.
         */
        String s_lunchyn, s_busiyn,s_busiday, s_timeunit, s_nochargeyn,
               shop_starttime, shop_start_time, shop_endtime, shop_end_time, shop_lunchstarttime, shop_lunchendtime;

        JSONArray list;
        /**
         * Set to true when the response includes per-day hours. It decides whether the day fields
         * show those hours or the worker's general hours.
         */
        boolean busiYoil =false;

        /**
         * empl is placed into the request path, for example v1/shop/empl/{empno}/stop.
         */
        public Get_WorkerSetting(String empl) {
            this.empl = empl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/"+empl+"/stop";
                URL url = new URL(my_url);

                HttpURLConnection url_connection = (HttpURLConnection) url.openConnection();
                url_connection.setRequestMethod("GET");
                url_connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(url_connection.getInputStream()));

                StringBuffer sb = new StringBuffer();

                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();

                Logger.e("샵 직원 정보조회 :" + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // emplStop is required: without it get throws, and none of the fields below
                    // are assigned.
                    JSONObject empl_object = (JSONObject) jsonObject.get("emplStop");

                    shop_starttime = empl_object.optString("starttime");
                    // A server value of four characters, "HHMM", is shown as "HH:MM". For example
                    // "0930" becomes "09:30".
                    shop_start_time = toShowTime(shop_starttime);
                    shop_endtime = empl_object.optString("endtime");
                    shop_end_time = toShowTime(shop_endtime);
                    shop_lunchstarttime = empl_object.optString("reststart");
                    // The rest start and end go into the fragment's display fields directly, while
                    // the working hours stay in this task until onPostExecute.
                    shop_lunch_start_time = toShowTime(shop_lunchstarttime);
                    shop_lunchendtime = empl_object.optString("restend");
                    shop_lunch_end_time = toShowTime(shop_lunchendtime);
                    // restyn, busiyn and busiday are kept raw here and read in onPostExecute.
                    s_lunchyn = empl_object.optString("restyn");
                    s_busiyn = empl_object.optString("busiyn");
                    s_busiday = empl_object.optString("busiday");
                    // Written to the fragment field. It is later sent back in the save URL and
                    // used in the final mode choice.
                    yoilseq = empl_object.optString("yoilseq");

                    // With busiYoil present, each day's "HHMM" value goes into the fragment field
                    // used by validation and saving, and its "HH:MM" form into the display field.
                    // The busi_hour_type set here is always overwritten by onPostExecute's final
                    // mode choice.
                    if(jsonObject.has("busiYoil")){
                        busiYoil = true;
                        busi_hour_type = "dayOfWeek";
                        JSONObject busiYoil = (JSONObject) jsonObject.get("busiYoil");

                        monstart = busiYoil.optString("monstart");
                        // This slicing expects four-character "HHMM" values, such as "0900", which
                        // gives "09:00".
                        mon_start = monstart.substring(0,2)+":"+monstart.substring(2,4);
                        monend = busiYoil.optString("monend");
                        mon_end = monend.substring(0,2)+":"+monend.substring(2,4);
                        tuestart = busiYoil.optString("tuestart");
                        tue_start = tuestart.substring(0,2)+":"+tuestart.substring(2,4);
                        tueend = busiYoil.optString("tueend");
                        tue_end = tueend.substring(0,2)+":"+tueend.substring(2,4);
                        wedstart = busiYoil.optString("wedstart");
                        wed_start = wedstart.substring(0,2)+":"+wedstart.substring(2,4);
                        wedend = busiYoil.optString("wedend");
                        wed_end = wedend.substring(0,2)+":"+wedend.substring(2,4);
                        thustart = busiYoil.optString("thustart");
                        thu_start = thustart.substring(0,2)+":"+thustart.substring(2,4);
                        thuend = busiYoil.optString("thuend");
                        thu_end = thuend.substring(0,2)+":"+thuend.substring(2,4);
                        fristart = busiYoil.optString("fristart");
                        fri_start = fristart.substring(0,2)+":"+fristart.substring(2,4);
                        friend = busiYoil.optString("friend");
                        fri_end = friend.substring(0,2)+":"+friend.substring(2,4);
                        satstart = busiYoil.optString("satstart");
                        sat_start=satstart.substring(0,2)+":"+satstart.substring(2,4);
                        satend = busiYoil.optString("satend");
                        sat_end=satend.substring(0,2)+":"+satend.substring(2,4);
                        sunstart = busiYoil.optString("sunstart");
                        sun_start = sunstart.substring(0,2)+":"+sunstart.substring(2,4);
                        sunend = busiYoil.optString("sunend");
                        sun_end = sunend.substring(0,2)+":"+sunend.substring(2,4);
                    }else {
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
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // shop_starttime is null only if the task stopped before reading emplStop, because
            // optString returns "" and not null for a missing key. In that case a server-error
            // toast is shown and nothing is applied.
            if(shop_starttime == null){
                Toast.makeText(getActivity(), "서버 응답 오류", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only complete four-character values replace a field. An empty value leaves the
            // earlier text and HHMM value in place, such as the 1200–1300 rest default or the
            // previously selected worker's times.
            if(shop_starttime.length()==4) {
                tv_start_time.setText(shop_start_time);
                workerStartTime = shop_starttime;
            }
            if(shop_endtime.length()==4) {
                tv_end_time.setText(shop_end_time);
                workerEndTime = shop_endtime;
            }
            if(shop_lunchstarttime.length()==4) {
                tv_lunch_start_time.setText(shop_lunch_start_time);
                shopLunchStartTime = shop_lunchstarttime;
            }
            if(shop_lunchendtime.length()==4){
                tv_lunch_end_time.setText(shop_lunch_end_time);
                shopLunchEndTime = shop_lunchendtime;
            }

            // Any value other than "Y", including an empty one, selects the "N" option.
            if(s_lunchyn.equals("Y")){
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "Y";
            }else{
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "N";
            }

            // Same rule for the busy flag.
            if(s_busiyn.equals("Y")){
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "Y";
            }else{
                iv_busy_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_busy_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                busyyn = "N";
            }

            // busiday holds one character per weekday, with Monday at index 0, and "0" marks an
            // unselected day. Both toggle sets are updated from the same character. For example,
            // "1111100" leaves Saturday and Sunday unselected.
            if(s_busiday.startsWith("0")){ //월요일
                tv_1.setSelected(false);
                date1 = "0";
                tv_11.setSelected(false);
                date11 = "0";
                tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time1.setEnabled(false);
                tv_end_time1.setEnabled(false);

                // Without per-day hours, each day's fields take the worker's general hours, both
                // on screen and in monstart and monend. With per-day hours only the text is set,
                // because monstart and monend were already filled in doInBackground. Both branches
                // of the selection check do this, so unselected days also carry valid times for
                // isBefore.
                if(!busiYoil) {
                    tv_start_time1.setText(shop_start_time);
                    tv_end_time1.setText(shop_end_time);
                    monstart = shop_starttime;
                    monend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time1.setText(shop_start_time);
                    tv_end_time1.setText(shop_end_time);
                    monstart = shop_starttime;
                    monend = shop_endtime;
                }else{
                    tv_start_time1.setText(mon_start);
                    tv_end_time1.setText(mon_end);
                }
            }

            // startsWith with an offset tests one character, here index 1 for Tuesday. If busiday
            // is shorter than the offset, startsWith returns false and the day counts as selected,
            // so an empty busiday selects all seven days.
            if(s_busiday.startsWith("0", 1)){ //화요일
                tv_2.setSelected(false);
                date2 = "0";
                tv_12.setSelected(false);
                date12 = "0";
                tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time2.setEnabled(false);
                tv_end_time2.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time2.setText(shop_start_time);
                    tv_end_time2.setText(shop_end_time);
                    tuestart = shop_starttime;
                    tueend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time2.setText(shop_start_time);
                    tv_end_time2.setText(shop_end_time);
                    tuestart = shop_starttime;
                    tueend = shop_endtime;
                }else{
                    tv_start_time2.setText(tue_start);
                    tv_end_time2.setText(tue_end);
                }
            }

            // Wednesday, index 2, follows the same pattern.
            if(s_busiday.startsWith("0", 2)){ //수요일
                tv_3.setSelected(false);
                date3 = "0";
                tv_13.setSelected(false);
                date13 = "0";
                tv_start_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time3.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time3.setEnabled(false);
                tv_end_time3.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time3.setText(shop_start_time);
                    tv_end_time3.setText(shop_end_time);
                    wedstart = shop_starttime;
                    wedend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time3.setText(shop_start_time);
                    tv_end_time3.setText(shop_end_time);
                    wedstart = shop_starttime;
                    wedend = shop_endtime;
                }else{
                    tv_start_time3.setText(wed_start);
                    tv_end_time3.setText(wed_end);
                }
            }

            // Thursday, index 3, follows the same pattern.
            if(s_busiday.startsWith("0", 3)){ //목요일
                tv_4.setSelected(false);
                date4 = "0";
                tv_14.setSelected(false);
                date14 = "0";
                tv_start_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time4.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time4.setEnabled(false);
                tv_end_time4.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time4.setText(shop_start_time);
                    tv_end_time4.setText(shop_end_time);
                    thustart = shop_starttime;
                    thuend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time4.setText(shop_start_time);
                    tv_end_time4.setText(shop_end_time);
                    thustart = shop_starttime;
                    thuend = shop_endtime;
                }else{
                    tv_start_time4.setText(thu_start);
                    tv_end_time4.setText(thu_end);
                }
            }

            // Friday, index 4, follows the same pattern.
            if(s_busiday.startsWith("0", 4)){ //금요일
                tv_5.setSelected(false);
                date5 = "0";
                tv_15.setSelected(false);
                date15 = "0";
                tv_start_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time5.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time5.setEnabled(false);
                tv_end_time5.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time5.setText(shop_start_time);
                    tv_end_time5.setText(shop_end_time);
                    fristart = shop_starttime;
                    friend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time5.setText(shop_start_time);
                    tv_end_time5.setText(shop_end_time);
                    fristart = shop_starttime;
                    friend = shop_endtime;
                }else{
                    tv_start_time5.setText(fri_start);
                    tv_end_time5.setText(fri_end);
                }
            }

            // Saturday, index 5, follows the same pattern.
            if(s_busiday.startsWith("0", 5)){ //토요일
                tv_6.setSelected(false);
                date6 = "0";
                tv_16.setSelected(false);
                date16 = "0";
                tv_start_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time6.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time6.setEnabled(false);
                tv_end_time6.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time6.setText(shop_start_time);
                    tv_end_time6.setText(shop_end_time);
                    satstart = shop_starttime;
                    satend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time6.setText(shop_start_time);
                    tv_end_time6.setText(shop_end_time);
                    satstart = shop_starttime;
                    satend = shop_endtime;
                }else{
                    tv_start_time6.setText(sat_start);
                    tv_end_time6.setText(sat_end);
                }
            }

            // Sunday, index 6, is the last character checked, so any characters after the seventh
            // are ignored.
            if(s_busiday.startsWith("0", 6)){ //일요일
                tv_7.setSelected(false);
                date7 = "0";
                tv_17.setSelected(false);
                date17 = "0";
                tv_start_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time7.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time7.setEnabled(false);
                tv_end_time7.setEnabled(false);

                if(!busiYoil) {
                    tv_start_time7.setText(shop_start_time);
                    tv_end_time7.setText(shop_end_time);
                    sunstart = shop_starttime;
                    sunend = shop_endtime;
                }else{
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

                if(!busiYoil) {
                    tv_start_time7.setText(shop_start_time);
                    tv_end_time7.setText(shop_end_time);
                    sunstart = shop_starttime;
                    sunend = shop_endtime;
                }else{
                    tv_start_time7.setText(sun_start);
                    tv_end_time7.setText(sun_end);
                }
            }

            // The final mode is chosen in priority order. Shop per-weekday hours lock the screen
            // into per-weekday mode; otherwise a positive worker yoilseq selects per-weekday mode;
            // otherwise collective mode is used. shopYoilSeq comes from Get_ShopSetting and keeps
            // its initial "0" until that task sets it.
            if(!shopYoilSeq.equals("0")){
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_collect.setVisibility(View.GONE);
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                busi_hour_type = "dayOfWeek";
                ll_collective_reg.setEnabled(false);
                // Greys out the collective label to match the disabled row.
                tv_collective_reg.setTextColor(Color.parseColor("#adb5bd"));
            }else if(Integer.parseInt(yoilseq) > 0){
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                ll_collect.setVisibility(View.GONE);
                busi_hour_type = "dayOfWeek";
            }else{
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                ll_dayOfWeek_day_time.setVisibility(View.GONE);
                ll_collect.setVisibility(View.VISIBLE);
                busi_hour_type = "collect";
            }
        }
    }

    /**
     * Sends the current settings to the server and reacts to the result string: it closes the
     * screen on success and shows a toast when the server reports a time conflict.
     */
    private class Post_Worker_Setting extends AsyncTask<String, Void, String> {
        /**
         * Recorded after the response stream is opened, but not returned or read afterwards.
         */
        int RESPONCE_CODE;
        /**
         * Stays null unless the response body was parsed. onPostExecute reads this field, not its
         * argument.
         */
        String result;
        String my_url;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                //일괄 스케줄 isSetYoil=0 / 요일별 스케줄 isSetYoil=10
                if(busi_hour_type.equals("collect")) {
                    // All values travel as query parameters on a POST with no body. Collective
                    // mode sends busiday from date1 to date7, for example
                    // starttime=0900&endtime=1800&busiday=1111100&reststart=1200&restend=1300 plus
                    // the flags, empno and yoilseq.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/stop?starttime=" + workerStartTime + "&endtime=" + workerEndTime + "&busiyn=" + busyyn
                            + "&busiday=" + date1 + date2 + date3 + date4 + date5 + date6 + date7 + "&restyn=" + lunchyn + "&reststart=" + shopLunchStartTime + "&restend=" + shopLunchEndTime
                            + "&empno=" + worker + "&isSetYoil=0&yoilseq="+yoilseq;
                }else {
                    // Per-weekday mode sends busiday from date11 to date17 and every day's HHMM
                    // pair, including unselected days, and tv_ok has already checked each pair
                    // with isBefore. The collective working hours and the rest window are sent in
                    // this mode too.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/stop?starttime=" + workerStartTime + "&endtime=" + workerEndTime + "&busiyn=" + busyyn
                            + "&busiday=" + date11+date12+date13+date14+date15+date16+date17 + "&restyn=" + lunchyn + "&reststart="+ shopLunchStartTime + "&restend="+shopLunchEndTime
                            + "&empno=" + worker + "&isSetYoil=10&monstart="+monstart+"&monend="+monend+"&tuestart="+tuestart+"&tueend="+tueend+"&wedstart="+wedstart
                            + "&wedend="+wedend +"&thustart="+thustart+"&thuend="+thuend +"&fristart="+fristart+"&friend="+friend+"&satstart="+satstart+"&satend="+satend
                            + "&sunstart="+sunstart+"&sunend="+sunend+"&yoilseq="+yoilseq;
                }

                // Logs the complete request URL.
                Logger.e("my_url: "+my_url);
                URL url = new URL(my_url);

                HttpURLConnection url_connection = (HttpURLConnection) url.openConnection();
                url_connection.setRequestMethod("POST");
                url_connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader in = new BufferedReader(new InputStreamReader(url_connection.getInputStream()));

                RESPONCE_CODE = url_connection.getResponseCode();

                StringBuffer sb = new StringBuffer();

                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // optString returns "" when result is missing. That value is not null, so
                    // onPostExecute then neither shows a toast nor closes.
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

            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // A null result means the request or the JSON parsing failed before result was set.
            if(result==null){
                Toast.makeText(getActivity(), "서버 응답 오류", Toast.LENGTH_SHORT).show();
            }else{
                // SUCCESS closes the host activity, which is skipped if the fragment is no longer
                // attached. TIME_WRONG shows a toast saying reservations exist outside the chosen
                // available hours, and the screen stays open so the times can be changed.
                if(result.equals("SUCCESS")){
                    if(getActivity()!=null){
                       getActivity().finish();
                    }
                } else if(result.equals("TIME_WRONG")){
                    Toast.makeText(getActivity(), "설정된 예약가능 시간 이외의 예약이 있습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
