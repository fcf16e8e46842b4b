/*
 * Loads a shop's business-hour settings from the server, shows them for editing and posts the
 * edited set back. onCreateView builds the half-hour lists and starts Get_ShopSetting before init
 * wires the views; the task's onPostExecute runs later on the main thread, so the views exist by
 * the time it fills them and the fragment's string fields. Each time view opens
 * ReservationCommonDialog with request code 2000, and onActivityResult keeps each pick twice: as
 * "HH:MM" text for display and as "HHMM" for comparison and upload. Option rows and day toggles
 * set the remaining string fields, and tv_ok checks them according to busi_hour_type before
 * Post_Shop_Setting sends one of two query shapes.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every interactive view it owns, so all user input arrives through
 * the one onClick switch on the view id.
 */
public class SettingShopTimeFragment extends Fragment implements View.OnClickListener {

    /**
     * Shop-wide start/end and lunch start/end pickers, plus the confirm button that runs
     * validation and the upload.
     */
    private TextView tv_start_time, tv_end_time, tv_ok, tv_lunch_start_time, tv_lunch_end_time;
    /**
     * Weekday toggles of the collective layout; their selected state is mirrored one-for-one in
     * date1..date7, in the same order as the server's busiday string.
     */
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7;
    /**
     * tv_11..tv_17 are the weekday toggles of the day-of-week layout, marked Monday to Sunday in
     * onClick; each owns a start/end picker pair that is enabled while the toggle is selected and
     * greyed out and disabled when it is not.
     */
    private TextView tv_11, tv_start_time1, tv_end_time1;
    private TextView tv_12, tv_start_time2, tv_end_time2;
    private TextView tv_13, tv_start_time3, tv_end_time3;
    private TextView tv_14, tv_start_time4, tv_end_time4;
    private TextView tv_15, tv_start_time5, tv_end_time5;
    private TextView tv_16, tv_start_time6, tv_end_time6;
    private TextView tv_17, tv_start_time7, tv_end_time7;
    /**
     * Paired option rows that behave like radio buttons: each pair writes one of timeunit,
     * nochargeyn, lunchyn or rsv_type, and the group and registration-mode pairs follow the same
     * pattern.
     */
    private LinearLayout ll_reservation_10, ll_reservation_30
            , ll_no_worker_visible, ll_no_worker_gone, ll_lunch_visible, ll_lunch_gone, ll_rsvtype_hourly, ll_rsvtype_summary;
    /**
     * Indicator icons for those pairs; one of each pair gets input_circle_active and the other
     * input_circle_normal whenever a choice is made or loaded.
     */
    private ImageView iv_reservation_10, iv_reservation_30
            , iv_no_worker_visible, iv_no_worker_gone, iv_lunch_visible, iv_lunch_gone, iv_rsvtype_hourly, iv_rsvtype_summary;

    private Resources resource;
    /**
     * Created in onCreateView before the load task starts, because both background tasks and init
     * read from it.
     */
    private SharedPreferences sharedPreferences;
    private final long lastClickTime = 0;
    /**
     * Forty-eight half-hour slots from midnight to 23:30; time_list holds the compact "0930" form
     * and time_show_list the "09:30" form offered to every start picker.
     */
    private ArrayList<String> time_list, time_show_list;

    /**
     * Hour labels from 00 to 24 and the two minute labels, appended by time_unit_setting after
     * each successful load.
     */
    private ArrayList<String> hour_list, hour_list2, hour_list4, minute_list;
    /**
     * Rows that switch between one set of hours for all days ("collect") and separate hours per
     * weekday ("dayOfWeek").
     */
    private LinearLayout ll_collective_reg, ll_dayOfWeek_reg;
    /**
     * ll_dayOfWeek_day_time holds the per-day pickers and ll_collect the shop-wide ones; exactly
     * one is shown after a mode switch or a load.
     */
    private LinearLayout ll_dayOfWeek_day_time;
    private LinearLayout ll_collect;
    private ImageView iv_collective_reg, iv_dayOfWeek_reg;
    private LinearLayout ll_group;
    private LinearLayout ll_group_visible, ll_group_invisible;
    private ImageView iv_group_visible, iv_group_invisible;

    /**
     * One "0"/"1" flag per day for the collective layout; concatenated in order they form the
     * seven-character busiday value, e.g. "1","1","1","1","1","0","0" gives "1111100" for Monday
     * to Friday open.
     */
    private String date1="0", date2="0", date3="0", date4="0", date5="0", date6="0", date7="0";
    /**
     * Same per-day flags for the day-of-week layout, sent as busiday in that mode instead of
     * date1..date7.
     */
    private String date11="0", date12="0", date13="0", date14="0", date15="0", date16="0", date17="0";
    /**
     * Empty until a click or the loaded settings fill them; tv_ok refuses to continue while any of
     * these or rsv_type is still empty.
     */
    private String lunchyn ="", timeunit="", nochargeyn="";
    /**
     * "hourly" or "summary"; loaded from local preferences rather than from the server response
     * and written back to preferences on a valid confirm.
     */
    private String rsv_type="";
    /**
     * "collect" or "dayOfWeek"; picks both the validation path in onClick and the query shape in
     * Post_Shop_Setting.
     */
    private String busi_hour_type="";
    /**
     * "Y" or "N" group-booking flag; sent with every upload and copied to preferences after a
     * successful one.
     */
    private String bookgroupyn="N";

    /**
     * Compact "HHMM" strings, e.g. "1200", parsed with Integer.parseInt for ordering checks and
     * sent as request parameters; empty until loaded or picked.
     */
    private String shopLunchStartTime="";
    private String shopLunchEndTime="";
    private String shopStartTime="";
    private String shopEndTime="";
    /**
     * Per-day compact "HHMM" bounds in Monday-to-Sunday order; every pair is checked by isBefore
     * in day-of-week mode and sent as monstart..sunend.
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
     * Display "HH:MM" strings as returned by the dialog or rebuilt from server values; each is the
     * source of its compact twin above.
     */
    private String shop_lunch_start_time="";
    private String shop_lunch_end_time="";
    private String shop_start_time="";
    private String shop_end_time="";
    private String mon_start="";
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
     * Raw yoilseq value from the server; parsed as an int to choose the initial layout and echoed
     * back unchanged in every upload.
     */
    private String yoilseq="0";

    /**
     * Builds the time lists, starts the load and wires the views; the returned view is what
     * Get_ShopSetting fills once its result is delivered.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resource = getActivity().getResources();
        View view = inflater.inflate(R.layout.fragment_setting_shop_time, container, false);

        hour_list = new ArrayList<String>();
        hour_list2 = new ArrayList<String>();
        hour_list4 = new ArrayList<String>();
        time_list = new ArrayList<String>();
        time_show_list = new ArrayList<String>();

        // For i = 9 this adds "0900" and "0930" and the display forms "09:00" and "09:30"; for i =
        // 13 it adds "1300" and "1330". The last slot is 23:30, so "24:00" is offered only in end
        // lists.
        for(int i = 0; i<24;i++){
            if(i<10) {
                time_list.add("0" + i + "00");
                time_list.add("0" + i + "30");
                time_show_list.add("0" + i + ":00");
                time_show_list.add("0" + i + ":30");
            } else {
                time_list.add(i + "00");
                time_list.add(i + "30");
                time_show_list.add(i + ":00");
                time_show_list.add(i + ":30");
            }

        }

        minute_list = new ArrayList<String>();

        // Must exist before execute() below, since doInBackground reads the stored reservation
        // type from it.
        sharedPreferences = new SharedPreferences(getActivity());

        // onPostExecute is delivered on the main thread after this method has returned, which is
        // why init can run after execute() and the views are still found in place.
        new Get_ShopSetting().execute();                        //매장 예약시간 정보보기

        init(view);

        return view;
    }

    /**
     * Finds every view, sets the default mode and registers this fragment as listener, so onClick
     * and the load task can use the fields from here on.
     */
    private void init(View view) {
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_lunch_start_time = view.findViewById(R.id.tv_lunch_start_time);
        tv_lunch_end_time = view.findViewById(R.id.tv_lunch_end_time);
        tv_ok = view.findViewById(R.id.tv_ok);

        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);
        tv_5 = view.findViewById(R.id.tv_5);
        tv_6 = view.findViewById(R.id.tv_6);
        tv_7 = view.findViewById(R.id.tv_7);

        tv_11 = view.findViewById(R.id.tv_11);
        tv_start_time1 = view.findViewById(R.id.tv_start_time1);
        tv_end_time1 = view.findViewById(R.id.tv_end_time1);

        tv_12 = view.findViewById(R.id.tv_12);
        tv_start_time2 = view.findViewById(R.id.tv_start_time2);
        tv_end_time2 = view.findViewById(R.id.tv_end_time2);

        tv_13 = view.findViewById(R.id.tv_13);
        tv_start_time3 = view.findViewById(R.id.tv_start_time3);
        tv_end_time3 = view.findViewById(R.id.tv_end_time3);

        tv_14 = view.findViewById(R.id.tv_14);
        tv_start_time4 = view.findViewById(R.id.tv_start_time4);
        tv_end_time4 = view.findViewById(R.id.tv_end_time4);

        tv_15 = view.findViewById(R.id.tv_15);
        tv_start_time5 = view.findViewById(R.id.tv_start_time5);
        tv_end_time5 = view.findViewById(R.id.tv_end_time5);

        tv_16 = view.findViewById(R.id.tv_16);
        tv_start_time6 = view.findViewById(R.id.tv_start_time6);
        tv_end_time6 = view.findViewById(R.id.tv_end_time6);

        tv_17 = view.findViewById(R.id.tv_17);
        tv_start_time7 = view.findViewById(R.id.tv_start_time7);
        tv_end_time7 = view.findViewById(R.id.tv_end_time7);

        ll_group = view.findViewById(R.id.ll_group);
        ll_reservation_10 = view.findViewById(R.id.ll_reservation_10);
        ll_reservation_30 = view.findViewById(R.id.ll_reservation_30);

        ll_no_worker_visible = view.findViewById(R.id.ll_no_worker_visible);
        ll_no_worker_gone = view.findViewById(R.id.ll_no_worker_gone);
        ll_lunch_visible = view.findViewById(R.id.ll_lunch_visible);
        ll_lunch_gone = view.findViewById(R.id.ll_lunch_gone);
        ll_rsvtype_summary = view.findViewById(R.id.ll_rsvtype_summary);
        ll_rsvtype_hourly = view.findViewById(R.id.ll_rsvtype_hourly);
        ll_collective_reg = view.findViewById(R.id.ll_collective_reg);
        ll_dayOfWeek_reg = view.findViewById(R.id.ll_dayOfWeek_reg);
        ll_dayOfWeek_day_time = view.findViewById(R.id.ll_dayOfWeek_day_time);
        ll_collect = view.findViewById(R.id.ll_collect);
        ll_group_visible = view.findViewById(R.id.ll_group_visible);
        ll_group_invisible = view.findViewById(R.id.ll_group_invisible);

        iv_group_visible = view.findViewById(R.id.iv_group_visible);
        iv_group_invisible = view.findViewById(R.id.iv_group_invisible);

        iv_reservation_10 = view.findViewById(R.id.iv_reservation_10);
        iv_reservation_30 = view.findViewById(R.id.iv_reservation_30);

        iv_no_worker_visible = view.findViewById(R.id.iv_no_worker_visible);
        iv_no_worker_gone = view.findViewById(R.id.iv_no_worker_gone);
        iv_lunch_visible = view.findViewById(R.id.iv_lunch_visible);
        iv_lunch_gone = view.findViewById(R.id.iv_lunch_gone);
        iv_rsvtype_hourly = view.findViewById(R.id.iv_rsvtype_hourly);
        iv_rsvtype_summary = view.findViewById(R.id.iv_rsvtype_summary);
        iv_collective_reg = view.findViewById(R.id.iv_collective_reg);
        iv_dayOfWeek_reg = view.findViewById(R.id.iv_dayOfWeek_reg);

        // Default mode until the loaded response carries a busiYoil object, which switches it to
        // "dayOfWeek".
        busi_hour_type = "collect";

        // Every time view routes to onClick, which launches the picker; the per-day pickers only
        // respond while enabled by their day toggle.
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

        ll_reservation_10.setOnClickListener(this);
        ll_reservation_30.setOnClickListener(this);

        ll_no_worker_visible.setOnClickListener(this);
        ll_no_worker_gone.setOnClickListener(this);
        ll_lunch_visible.setOnClickListener(this);
        ll_lunch_gone.setOnClickListener(this);
        ll_rsvtype_hourly.setOnClickListener(this);
        ll_rsvtype_summary.setOnClickListener(this);
        ll_collective_reg.setOnClickListener(this);
        ll_dayOfWeek_reg.setOnClickListener(this);

        ll_group_visible.setOnClickListener(this);
        ll_group_invisible.setOnClickListener(this);

        // When the stored pet flag is "Y" the group row is hidden and group booking starts as "N".
        if("Y".equals(sharedPreferences.getPetYn())) {
            ll_group.setVisibility(View.GONE);
            bookgroupyn = "N";
        }

    }

    /**
     * Dispatches on the view id. Picker views launch ReservationCommonDialog with a "type" tag and
     * a "list" of choices and get their answer in onActivityResult; option rows set one string
     * field and swap icons; day toggles flip their flag; tv_ok validates and uploads.
     */
    @Override
    public void onClick(View v) {
        // One intent is prepared for every click; only the picker cases fill it and start it with
        // request code 2000, which onActivityResult filters on.
        final Intent intent = new Intent(getActivity(), ReservationCommonDialog.class);

        switch (v.getId()) {
            // Start pickers receive the full half-hour list from 00:00 to 23:30.
            case R.id.tv_start_time:
                intent.putExtra("type","startTime");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time:
                intent.putExtra("type","endTime");
                // End choices are derived from the text the start view currently shows, so it must
                // hold "HH:MM"; a start of "10:00" offers "10:30" through "24:00".
                intent.putExtra("list",time_end_list(tv_start_time.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            // Lunch pickers reuse the same lists and dialog, told apart only by their type tags.
            case R.id.tv_lunch_start_time:
                intent.putExtra("type","startLunchTime");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_lunch_end_time:
                intent.putExtra("type","endLunchTime");
                // Lunch end choices start after the lunch start currently displayed, the same way
                // as the shop end list.
                intent.putExtra("list",time_end_list(tv_lunch_start_time.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            // Checks run in a fixed order: every option chosen, then the lunch window, then the
            // opening hours for the current mode; only when all pass are the choices saved and the
            // upload started.
            case R.id.tv_ok:

                // These are filled by the loaded settings or by the option rows; rsv_type comes
                // from preferences or from the hourly and summary rows only.
                if(lunchyn.equals("") || timeunit.equals("")
                        || nochargeyn.equals("") || rsv_type.equals("")) {
                    Toast.makeText(getActivity(), "항목을 모두 체크해주세요.",Toast.LENGTH_SHORT).show();
                } else {
                    // Lunch start must be strictly before lunch end. When both times are set this
                    // is checked even when no lunch break is chosen; unset times are refused only
                    // when a lunch break is chosen. "1200" and "1300" give 1200 < 1300 and pass;
                    // equal times fail.
                    if((shopLunchStartTime.equals("") || shopLunchEndTime.equals("")) ? lunchyn.equals("Y")
                            : Integer.parseInt(shopLunchStartTime) >= Integer.parseInt(shopLunchEndTime)) {
                        Toast.makeText(getActivity(), "점심시간을 확인하세요.",Toast.LENGTH_SHORT).show();
                    } else {
                        // Day-of-week mode needs all seven start/end pairs set and ordered,
                        // whether or not that day is toggled on; e.g. monstart "0900" and monend
                        // "1800" pass, "1800" and "0900" fail.
                        if(busi_hour_type.equals("dayOfWeek")) {
                            if(isBefore(monstart, monend) &&
                                    isBefore(tuestart, tueend) &&
                                    isBefore(wedstart, wedend) &&
                                    isBefore(thustart, thuend) &&
                                    isBefore(fristart, friend) &&
                                    isBefore(satstart, satend) &&
                                    isBefore(sunstart, sunend)) {
                                // The reservation type and time unit are written to preferences
                                // here, before the server has answered the upload.
                                sharedPreferences.setRsvType(rsv_type);
                                sharedPreferences.setTimeUnit(timeunit);
                                new Post_Shop_Setting().execute();
                            } else {
                                Toast.makeText(getActivity(), "예약가능시간을 확인하세요.",Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            // Collective mode needs both shop-wide bounds set and the start
                            // strictly earlier; "0900" with "0900" is refused, "0900" with "2400"
                            // passes.
                            if(shopStartTime.equals("") || shopEndTime.equals("") || Integer.parseInt(shopStartTime)>=Integer.parseInt(shopEndTime)) {
                                Toast.makeText(getActivity(), "예약가능시간을 확인하세요.",Toast.LENGTH_SHORT).show();
                            } else {
                                sharedPreferences.setRsvType(rsv_type);
                                sharedPreferences.setTimeUnit(timeunit);
                                new Post_Shop_Setting().execute();
                            }
                        }
                    }
                }
                break;
            // Switching to collective hours: a click on the mode already chosen changes nothing,
            // otherwise selection state, icons, visible panel and busi_hour_type are all switched
            // together.
            case R.id.ll_collective_reg:        //일괄등록
                if(ll_collective_reg.isSelected()) {
                    //아무런 액션 X

                } else {
                    ll_dayOfWeek_reg.setSelected(false);
                    ll_collective_reg.setSelected(true);

                    iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                    iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));

                    // The per-day panel is collapsed and the shop-wide one expanded, so only the
                    // panel matching busi_hour_type is shown.
                    CValue.collapse(ll_dayOfWeek_day_time);
                    CValue.expand(ll_collect);

                    busi_hour_type = "collect";
                }
                break;
            // Mirror of the collective case: selects per-day hours and shows the per-day panel.
            case R.id.ll_dayOfWeek_reg:      //요일별지정

                if(ll_dayOfWeek_reg.isSelected()){
                    //아무런 액션x
                }else {
                    ll_dayOfWeek_reg.setSelected(true);
                    ll_collective_reg.setSelected(false);

                    iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                    iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));

                    CValue.collapse(ll_collect);
                    CValue.expand(ll_dayOfWeek_day_time);

                    busi_hour_type = "dayOfWeek";
                }
                break;
            // Turns group booking on; the value is only sent on the next valid confirm.
            case R.id.ll_group_visible:
                iv_group_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_group_invisible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                bookgroupyn = "Y";
                break;
            // Turning group booking off first shows a warning that group bookings can no longer be
            // edited, then records "N".
            case R.id.ll_group_invisible:
                Toast.makeText(getActivity(),"그룹예약설정을 비설정으로 변경 시 그룹예약 수정이 불가합니다.", Toast.LENGTH_SHORT).show();
                iv_group_invisible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_group_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                bookgroupyn = "N";
                break;
            // Lunch rows set lunchyn; choosing "Y" makes tv_ok demand both lunch times.
            case R.id.ll_lunch_visible:
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn="Y";
                break;
            case R.id.ll_lunch_gone:
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn="N";
                break;
            // tv_1..tv_7 toggle one day of the collective layout: selected means open and sets the
            // flag to "1", otherwise "0".
            case R.id.tv_1:
                if(tv_1.isSelected()) {
                    tv_1.setSelected(false);
                    date1 = "0";
                } else {
                    tv_1.setSelected(true);
                    date1 = "1";
                }
                break;
            case R.id.tv_2:
                if(tv_2.isSelected()) {
                    tv_2.setSelected(false);
                    date2 = "0";
                } else {
                    tv_2.setSelected(true);
                    date2 = "1";
                }
                break;
            case R.id.tv_3:
                if(tv_3.isSelected()) {
                    tv_3.setSelected(false);
                    date3 = "0";
                } else {
                    tv_3.setSelected(true);
                    date3 = "1";
                }
                break;
            case R.id.tv_4:
                if(tv_4.isSelected()) {
                    tv_4.setSelected(false);
                    date4 = "0";
                } else {
                    tv_4.setSelected(true);
                    date4 = "1";
                }
                break;
            case R.id.tv_5:
                if(tv_5.isSelected()) {
                    tv_5.setSelected(false);
                    date5 = "0";
                } else {
                    tv_5.setSelected(true);
                    date5 = "1";
                }
                break;
            case R.id.tv_6:
                if(tv_6.isSelected()) {
                    tv_6.setSelected(false);
                    date6 = "0";
                } else {
                    tv_6.setSelected(true);
                    date6 = "1";
                }
                break;
            case R.id.tv_7:
                if(tv_7.isSelected()) {
                    tv_7.setSelected(false);
                    date7 = "0";
                } else {
                    tv_7.setSelected(true);
                    date7 = "1";
                }
                break;
            // Per-day toggles also grey out and disable the day's pickers when switched off, and
            // restore the white style and enable them when switched on; the stored times stay as
            // they were.
            case R.id.tv_11: //월
                if(tv_11.isSelected()) {
                    tv_11.setSelected(false);
                    date11 = "0";
                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    tv_start_time1.setEnabled(false);
                    tv_end_time1.setEnabled(false);
                } else {
                    tv_11.setSelected(true);
                    date11 = "1";
                    tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    tv_start_time1.setEnabled(true);
                    tv_end_time1.setEnabled(true);
                }
                break;
            case R.id.tv_12: //화
                if(tv_12.isSelected()) {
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
            case R.id.tv_13: //수
                if(tv_13.isSelected()) {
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
            case R.id.tv_14: //목
                if(tv_14.isSelected()) {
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
            case R.id.tv_15: //금
                if(tv_15.isSelected()) {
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
            case R.id.tv_16: //토
                if(tv_16.isSelected()) {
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
            case R.id.tv_17: //일
                if(tv_17.isSelected()) {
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
            // Time unit rows store "10" or "30" as text; tv_ok needs one of them chosen.
            case R.id.ll_reservation_10:
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit="10";
                break;
            case R.id.ll_reservation_30:
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit="30";
                break;
            // Stores the nochargeyn flag as "Y" or "N" and swaps the two icons.
            case R.id.ll_no_worker_visible:
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn="Y";
                break;
            case R.id.ll_no_worker_gone:
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn="N";
                break;
            // Reservation type rows store "hourly" or "summary"; tv_ok saves it to preferences
            // when validation passes.
            case R.id.ll_rsvtype_hourly:
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                rsv_type="hourly";
                break;
            case R.id.ll_rsvtype_summary:
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                rsv_type="summary";
                break;
            // Per-day pickers are tagged start_time1..start_time7 and end_time1..end_time7; the
            // digit is the weekday, 1 for Monday through 7 for Sunday.
            case R.id.tv_start_time1: //월
                intent.putExtra("type","start_time1");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            // Each day's end list is built from that day's own start text, the same way as the
            // shop-wide end list.
            case R.id.tv_end_time1:
                intent.putExtra("type","end_time1");
                intent.putExtra("list",time_end_list(tv_start_time1.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time2: //화
                intent.putExtra("type","start_time2");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time2:
                intent.putExtra("type","end_time2");
                intent.putExtra("list",time_end_list(tv_start_time2.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time3: //수
                intent.putExtra("type","start_time3");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time3:
                intent.putExtra("type","end_time3");
                intent.putExtra("list",time_end_list(tv_start_time3.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time4: //목
                intent.putExtra("type","start_time4");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time4:
                intent.putExtra("type","end_time4");
                intent.putExtra("list",time_end_list(tv_start_time4.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time5: //금
                intent.putExtra("type","start_time5");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time5:
                intent.putExtra("type","end_time5");
                intent.putExtra("list",time_end_list(tv_start_time5.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time6: //토
                intent.putExtra("type","start_time6");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time6:
                intent.putExtra("type","end_time6");
                intent.putExtra("list",time_end_list(tv_start_time6.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_start_time7: //일
                intent.putExtra("type","start_time7");
                intent.putExtra("list",time_show_list);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_end_time7:
                intent.putExtra("type","end_time7");
                intent.putExtra("list",time_end_list(tv_start_time7.getText().toString()));
                startActivityForResult(intent, 2000);
                break;
        }
    }

    /**
     * Handles picker results by the "type" tag echoed back in the result. Each branch stores
     * "content" as the display text and as a compact string with the colon removed: "09:30"
     * becomes "09" + "30" = "0930". After a start pick it clicks the matching end view, so the end
     * picker opens at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and results without data are ignored, leaving the previous values in
        // place.
        if(requestCode == 2000) {
            if (data != null) {
                if (data.getStringExtra("type").equals("startTime")) {
                    shop_start_time = data.getStringExtra("content");
                    tv_start_time.setText(shop_start_time);

                    // Relies on "HH:MM" text: characters 0–1 give the hour and 3–4 the minute.
                    shopStartTime = shop_start_time.substring(0,2)+shop_start_time.substring(3,5);

                    // setText must come before this click, because onClick builds the end list
                    // from the start view's current text; reversing the order would offer times
                    // after the old start.
                    tv_end_time.performClick(); //종료시간 팝업 띄우기

                } else if (data.getStringExtra("type").equals("endTime")) {
                    shop_end_time = data.getStringExtra("content");
                    tv_end_time.setText(shop_end_time);

                    // Only the compact form is compared in onClick, so a new end time counts for
                    // validation as soon as it lands here.
                    shopEndTime = shop_end_time.substring(0,2)+shop_end_time.substring(3,5);

                } else if (data.getStringExtra("type").equals("startLunchTime")) {
                    shop_lunch_start_time = data.getStringExtra("content");
                    tv_lunch_start_time.setText(shop_lunch_start_time);

                    shopLunchStartTime = shop_lunch_start_time.substring(0,2)+shop_lunch_start_time.substring(3,5);

                    // Opens the lunch end picker right after the start is picked, with choices
                    // after the new lunch start.
                    tv_lunch_end_time.performClick(); //점심시간 종료 팝업 띄우기

                } else if (data.getStringExtra("type").equals("endLunchTime")) {
                    shop_lunch_end_time = data.getStringExtra("content");
                    tv_lunch_end_time.setText(shop_lunch_end_time);

                    shopLunchEndTime =shop_lunch_end_time.substring(0,2)+shop_lunch_end_time.substring(3,5);

                } else if (data.getStringExtra("type").equals("start_time1")) {
                    mon_start = data.getStringExtra("content");

                    tv_start_time1.setText(mon_start);

                    monstart = mon_start.substring(0,2)+mon_start.substring(3,5);

                    // Opens Monday's end picker with choices after the new start, since the text
                    // was set just above.
                    tv_end_time1.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time1")) {
                    mon_end = data.getStringExtra("content");
                    tv_end_time1.setText(mon_end);

                    monend = mon_end.substring(0,2)+mon_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time2")) {
                    tue_start = data.getStringExtra("content");

                    tv_start_time2.setText(tue_start);

                    tuestart = tue_start.substring(0,2)+tue_start.substring(3,5);

                    tv_end_time2.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time2")) {
                    tue_end = data.getStringExtra("content");
                    tv_end_time2.setText(tue_end);

                    tueend = tue_end.substring(0,2)+tue_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time3")) {
                    wed_start = data.getStringExtra("content");

                    tv_start_time3.setText(wed_start);

                    wedstart = wed_start.substring(0,2)+wed_start.substring(3,5);

                    tv_end_time3.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time3")) {
                    wed_end = data.getStringExtra("content");

                    tv_end_time3.setText(wed_end);

                    wedend = wed_end.substring(0,2)+wed_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time4")) {
                    thu_start = data.getStringExtra("content");

                    tv_start_time4.setText(thu_start);

                    thustart = thu_start.substring(0,2)+thu_start.substring(3,5);

                    tv_end_time4.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time4")) {
                    thu_end = data.getStringExtra("content");
                    tv_end_time4.setText(thu_end);

                    thuend = thu_end.substring(0,2)+thu_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time5")) {
                    fri_start = data.getStringExtra("content");
                    tv_start_time5.setText(fri_start);

                    fristart = fri_start.substring(0,2)+fri_start.substring(3,5);

                    tv_end_time5.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time5")) {
                    fri_end = data.getStringExtra("content");
                    tv_end_time5.setText(fri_end);

                    friend = fri_end.substring(0,2)+fri_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time6")) {
                    sat_start = data.getStringExtra("content");
                    tv_start_time6.setText(sat_start);

                    satstart = sat_start.substring(0,2)+sat_start.substring(3,5);

                    tv_end_time6.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time6")) {
                    sat_end = data.getStringExtra("content");
                    tv_end_time6.setText(sat_end);

                    satend = sat_end.substring(0,2)+sat_end.substring(3,5);
                } else if (data.getStringExtra("type").equals("start_time7")) {
                    sun_start = data.getStringExtra("content");
                    tv_start_time7.setText(sun_start);

                    sunstart = sun_start.substring(0,2)+sun_start.substring(3,5);

                    tv_end_time7.performClick(); //종료시간 팝업 띄우기
                } else if (data.getStringExtra("type").equals("end_time7")) {
                    sun_end = data.getStringExtra("content");
                    tv_end_time7.setText(sun_end);

                    sunend = sun_end.substring(0,2)+sun_end.substring(3,5);
                }
            }
        }
    }

    /**
     * Returns false when either bound is empty, otherwise compares the compact strings as
     * integers: "0900" gives 900, "1800" gives 1800, so 900 < 1800 is true; "2300" and "2400" also
     * pass, which lets a day end at midnight.
     */
    private boolean isBefore(String start, String end) {
        return !start.equals("") && !end.equals("") && Integer.parseInt(start) < Integer.parseInt(end);
    }

    /**
     * Fills the three hour lists with 25 labels, 00 to 24, each followed by the hour suffix, and
     * the minute list with 00 and 30; every call appends to what is already there.
     */
    private void time_unit_setting(String timeunit) {

        // The bound is inclusive, so 24 is added after 23.
        for(int i = 0; i<=24;i++){ //시간

            if(i<10) {
                hour_list.add("0" + i + "시");
                hour_list2.add("0" + i + "시");
                hour_list4.add("0" + i + "시");
            } else {
                hour_list.add(i + "시");
                hour_list2.add(i + "시");
                hour_list4.add(i + "시");
            }

        }
        minute_list.add("00분");
        minute_list.add("30분");
    }

    /**
     * Builds the end-time choices for a start given as "HH:MM". A start on the hour first adds
     * that hour's :30, then every half hour from the next hour to 23:30, then "24:00". "10:00"
     * gives 10:30, 11:00 ... 23:30, 24:00, that is 1 + 26 + 1 = 28 entries; "10:30" starts at
     * 11:00 with 27 entries; "23:30" gives only "24:00".
     */
    private ArrayList time_end_list(String start_time) {
        ArrayList<String> reservation_end_time_list = new ArrayList<String>();
        // The start text must be at least five characters in "HH:MM" form, or parsing fails here.
        int i_time = Integer.parseInt(start_time.substring(0,2));
        int i_minute = Integer.parseInt(start_time.substring(3,5));


        // A start ending in :30 skips this step, so its own half hour is never offered as an end.
        if(i_minute==0) {
            if(i_time<10) {
                reservation_end_time_list.add(("0" + i_time) + ":30");
            } else {
                reservation_end_time_list.add(i_time + ":30");
            }
        }

        // Starting from the next hour keeps every offered end strictly after the start.
        for(int i = i_time+1;i<24;i++) {
            if(i<10) {
                reservation_end_time_list.add("0"+i+":00");
                reservation_end_time_list.add("0"+i+":30");
            } else {
                reservation_end_time_list.add(i+":00");
                reservation_end_time_list.add(i+":30");
            }
        }

        // Added at the end so a shop can close at midnight even though start lists stop at 23:30.
        reservation_end_time_list.add("24:00");

        return reservation_end_time_list;
    }

    /**
     * Fetches the current settings with a GET on v1/shop/busi, converting each compact "HHMM"
     * value to "HH:MM". Some results go to this task's own fields and others straight into the
     * fragment's fields; onPostExecute then copies them into the views. When an error is recorded
     * the views keep their defaults.
     */
    private class Get_ShopSetting extends AsyncTask<String, Void, String> {

        /**
         * Set by any caught failure; onPostExecute checks it and leaves the screen unfilled when
         * it is set.
         */
        private Exception exception;
        JSONArray list;
        /**
         * These shop_start_time and shop_end_time shadow the fragment's fields of the same names,
         * so the display strings built here stay inside the task; shop_starttime and shop_endtime
         * keep the compact "HHMM" form.
         */
        String shop_start_time, shop_starttime;
        String shop_end_time, shop_endtime;
        String shop_lunchstarttime;
        String shop_lunchendtime;
        String s_lunchyn;
        String s_nochargeyn;
        String s_busiday;
        String s_timeunit;
        /**
         * True when the response has a busiYoil object; decides whether per-day views show the
         * server's per-day times or copies of the shop-wide ones.
         */
        boolean busiYoil = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs off the main thread; its result is always null, and the outcome travels through
         * fields and the exception member instead.
         */
        @Override
        protected String doInBackground(String... urls) {

            try {

                // BASE_ADDRESS comes from the build configuration, so each build type can point at
                // its own server.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/busi");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // The session token from Preferences.getJwt is sent in the GD-Auth-Token header on
                // both the load and the upload.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // HttpURLConnection.getInputStream throws an IOException on an error status, so
                // failed responses end up in the IOException branch below.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                Logger.e("샵 정보조회 : " + buffer.toString());

                JSONObject object;
                try {
                    object = new JSONObject(String.valueOf(buffer));

                    // get throws a JSONException when "busi" is absent, which is caught below and
                    // recorded as the task's error.
                    JSONObject object_busi = (JSONObject) object.get("busi");

                    // Server times are four-digit strings; "0930" becomes "09:30" by joining
                    // characters 0–1 and 2–3 with a colon.
                    shop_starttime = object_busi.optString("starttime");
                    shop_start_time = shop_starttime.substring(0, 2) + ":" + shop_starttime.substring(2, 4);
                    shop_endtime = object_busi.optString("endtime");
                    shop_end_time = shop_endtime.substring(0, 2) + ":" + shop_endtime.substring(2, 4);

                    shop_lunchstarttime = object_busi.optString("lunchstart");
                    // Unlike the shop start and end, the lunch display strings are written
                    // straight into the fragment's fields.
                    shop_lunch_start_time = shop_lunchstarttime.substring(0,2)+":"+shop_lunchstarttime.substring(2,4);
                    shop_lunchendtime = object_busi.optString("lunchend");
                    shop_lunch_end_time = shop_lunchendtime.substring(0,2)+":"+shop_lunchendtime.substring(2,4);

                    // optString returns an empty string for a missing key, so an absent flag
                    // reaches onPostExecute as "".
                    s_lunchyn = object_busi.optString("lunchyn");
                    s_nochargeyn = object_busi.optString("nochargeyn");
                    s_busiday = object_busi.optString("busiday");
                    s_timeunit = object_busi.optString("timeunit");
                    // yoilseq and bookgroupyn overwrite the fragment's fields directly from this
                    // background thread; they are read on the main thread in onPostExecute and in
                    // the upload.
                    yoilseq = object_busi.optString("yoilseq");
                    bookgroupyn = object_busi.optString("bookgroupyn");
                    // The reservation type comes from the value stored on this device, not from
                    // the server response.
                    rsv_type = sharedPreferences.getRsvType();

                    // A per-day block switches the fragment to day-of-week mode and fills every
                    // per-day field in both compact and display form.
                    if(object.has("busiYoil")) {
                        busiYoil = true;
                        busi_hour_type = "dayOfWeek";
                        JSONObject object_busiYoil = (JSONObject) object.get("busiYoil");

                        monstart = object_busiYoil.optString("monstart");
                        mon_start = monstart.substring(0, 2) +":"+ monstart.substring(2, 4);
                        monend = object_busiYoil.optString("monend");
                        mon_end = monend.substring(0, 2) +":"+ monend.substring(2, 4);

                        tuestart = object_busiYoil.optString("tuestart");
                        tue_start = tuestart.substring(0, 2) +":"+ tuestart.substring(2, 4);
                        tueend = object_busiYoil.optString("tueend");
                        tue_end = tueend.substring(0, 2) +":"+ tueend.substring(2, 4);

                        wedstart = object_busiYoil.optString("wedstart");
                        wed_start = wedstart.substring(0, 2) +":"+ wedstart.substring(2, 4);
                        wedend = object_busiYoil.optString("wedend");
                        wed_end = wedend.substring(0, 2) +":"+ wedend.substring(2, 4);

                        thustart = object_busiYoil.optString("thustart");
                        thu_start = thustart.substring(0, 2) +":"+ thustart.substring(2, 4);
                        thuend = object_busiYoil.optString("thuend");
                        thu_end = thuend.substring(0, 2) +":"+ thuend.substring(2, 4);

                        fristart = object_busiYoil.optString("fristart");
                        fri_start = fristart.substring(0, 2) +":"+ fristart.substring(2, 4);
                        friend = object_busiYoil.optString("friend");
                        fri_end = friend.substring(0, 2) +":"+ friend.substring(2, 4);

                        satstart = object_busiYoil.optString("satstart");
                        sat_start = satstart.substring(0, 2) +":"+ satstart.substring(2, 4);
                        satend = object_busiYoil.optString("satend");
                        sat_end = satend.substring(0, 2) +":"+ satend.substring(2, 4);

                        sunstart = object_busiYoil.optString("sunstart");
                        sun_start = sunstart.substring(0, 2) +":"+ sunstart.substring(2, 4);
                        sunend = object_busiYoil.optString("sunend");
                        sun_end = sunend.substring(0, 2) +":"+ sunend.substring(2, 4);
                    } else {
                        // Without a per-day block the fragment is set to collective mode, and
                        // onPostExecute copies the shop-wide times into every day.
                        busi_hour_type = "collect";
                    }

                } catch (JSONException e) {
                    // Parse failures are recorded just like network failures, so onPostExecute
                    // stops before touching any view.
                    e.printStackTrace();
                    this.exception = e;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.exception = e;
            } catch (ProtocolException e) {
                e.printStackTrace();
                this.exception = e;
            } catch (IOException e) {
                e.printStackTrace();
                this.exception = e;
            }
            return null;

        }

        /**
         * Runs on the main thread after init, pushing the loaded values into views and state
         * fields in a fixed order: times, yes/no flags, weekday flags and per-day times, time
         * unit, reservation type, then the layout choice.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // On any recorded error the screen keeps its empty defaults, and tv_ok will refuse
            // until every option has been chosen by hand.
            if (exception != null) {
                return;
            }

            tv_start_time.setText(shop_start_time);
            tv_end_time.setText(shop_end_time);
            // Copying the compact forms lets tv_ok accept the loaded hours without the user
            // opening a picker.
            shopStartTime = shop_starttime;
            shopEndTime = shop_endtime;

            // The lunch display strings were written to the fragment's own fields in
            // doInBackground and are shown from there.
            tv_lunch_start_time.setText(shop_lunch_start_time);
            tv_lunch_end_time.setText(shop_lunch_end_time);
            shopLunchStartTime = shop_lunchstarttime;
            shopLunchEndTime = shop_lunchendtime;

            // Any value other than "Y", including an empty string, is treated as "N".
            if(s_lunchyn.equals("Y")) { //Y
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "Y";
            } else {
                iv_lunch_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_lunch_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                lunchyn = "N";
            }

            // The no-charge flag uses the same rule: only "Y" selects the first row.
            if(s_nochargeyn.equals("Y")) { //Y
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn = "Y";
            } else {
                iv_no_worker_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_no_worker_gone.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                nochargeyn = "N";
            }

            // The group flag also goes to preferences here, so other screens see the loaded value
            // before any upload.
            if("Y".equals(bookgroupyn)) { //Y
                iv_group_visible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_group_invisible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                sharedPreferences.setGroupYn("Y");
            } else {
                iv_group_visible.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_group_invisible.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                sharedPreferences.setGroupYn("N");
            }

            // busiday holds one character per weekday starting with Monday, and startsWith("0", i)
            // tests the character at index i. With "1111100", indices 5 and 6 are '0', so Saturday
            // and Sunday are cleared in both layouts and their pickers greyed out; both toggle
            // sets follow the same server string.
            if (s_busiday.startsWith("0")) {
                tv_1.setSelected(false);
                date1 = "0";
                tv_11.setSelected(false);
                date11 = "0";
                tv_start_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time1.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time1.setEnabled(false);
                tv_end_time1.setEnabled(false);
            } else {
                tv_1.setSelected(true);
                date1 = "1";
                tv_11.setSelected(true);
                date11 = "1";
            }
            // Without per-day data each day shows and stores the shop-wide times, so switching to
            // day-of-week mode starts from pairs that already pass isBefore.
            if(!busiYoil) {
                tv_start_time1.setText(shop_start_time);
                tv_end_time1.setText(shop_end_time);
                monstart = shop_starttime;
                monend = shop_endtime;
            } else {
                tv_start_time1.setText(mon_start);
                tv_end_time1.setText(mon_end);
            }

            // Tuesday reads the character at index 1; the following blocks use indices 2 to 6 for
            // Wednesday to Sunday.
            if (s_busiday.startsWith("0", 1)) {
                tv_2.setSelected(false);
                date2 = "0";
                tv_12.setSelected(false);
                date12 = "0";
                tv_start_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_end_time2.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                tv_start_time2.setEnabled(false);
                tv_end_time2.setEnabled(false);
            } else {
                tv_2.setSelected(true);
                date2 = "1";
                tv_12.setSelected(true);
                date12 = "1";
            }
            if(!busiYoil) {
                tv_start_time2.setText(shop_start_time);
                tv_end_time2.setText(shop_end_time);
                tuestart = shop_starttime;
                tueend = shop_endtime;
            } else {
                tv_start_time2.setText(tue_start);
                tv_end_time2.setText(tue_end);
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
            } else {
                tv_3.setSelected(true);
                date3 = "1";
                tv_13.setSelected(true);
                date13 = "1";
            }
            if(!busiYoil) {
                tv_start_time3.setText(shop_start_time);
                tv_end_time3.setText(shop_end_time);
                wedstart = shop_starttime;
                wedend = shop_endtime;
            } else {
                tv_start_time3.setText(wed_start);
                tv_end_time3.setText(wed_end);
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
            } else {
                tv_4.setSelected(true);
                date4 = "1";
                tv_14.setSelected(true);
                date14 = "1";
            }
            if(!busiYoil) {
                tv_start_time4.setText(shop_start_time);
                tv_end_time4.setText(shop_end_time);
                thustart = shop_starttime;
                thuend = shop_endtime;
            } else {
                tv_start_time4.setText(thu_start);
                tv_end_time4.setText(thu_end);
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
            } else {
                tv_5.setSelected(true);
                date5 = "1";
                tv_15.setSelected(true);
                date15 = "1";
            }
            if(!busiYoil) {
                tv_start_time5.setText(shop_start_time);
                tv_end_time5.setText(shop_end_time);
                fristart = shop_starttime;
                friend = shop_endtime;
            } else {
                tv_start_time5.setText(fri_start);
                tv_end_time5.setText(fri_end);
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
            } else {
                tv_6.setSelected(true);
                date6 = "1";
                tv_16.setSelected(true);
                date16 = "1";
            }
            if(!busiYoil) {
                tv_start_time6.setText(shop_start_time);
                tv_end_time6.setText(shop_end_time);
                satstart = shop_starttime;
                satend = shop_endtime;
            } else {
                tv_start_time6.setText(sat_start);
                tv_end_time6.setText(sat_end);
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
            } else {
                tv_7.setSelected(true);
                date7 = "1";
                tv_17.setSelected(true);
                date17 = "1";
            }
            if(!busiYoil) {
                tv_start_time7.setText(shop_start_time);
                tv_end_time7.setText(shop_end_time);
                sunstart = shop_starttime;
                sunend = shop_endtime;
            } else {
                tv_start_time7.setText(sun_start);
                tv_end_time7.setText(sun_end);
            }

            // Normalised so the comparison below cannot fail on null; any value other than "10",
            // including an empty one, selects 30 minutes.
            if(s_timeunit==null) {
                s_timeunit = "";
            }

            if(s_timeunit.equals("10")) {
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit="10";
            } else {
                iv_reservation_10.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_reservation_30.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                timeunit="30";
            }

            // A stored type matching neither value leaves both icons untouched and rsv_type
            // unchanged, so tv_ok will ask for a choice.
            if(rsv_type.equals("hourly")) {
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
            } else if(rsv_type.equals("summary")) {
                iv_rsvtype_hourly.setBackground(resource.getDrawable(R.drawable.input_circle_normal));
                iv_rsvtype_summary.setBackground(resource.getDrawable(R.drawable.input_circle_active));
            }

            // The hour and minute lists are appended on each completed load.
            time_unit_setting(timeunit);

            // The initial panel follows yoilseq: "3" parses to 3, which is above 0, so the per-day
            // panel and icon are shown; "0" shows the collective panel.
            if(yoilseq!=null && Integer.parseInt(yoilseq)>0) {
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));

                ll_dayOfWeek_day_time.setVisibility(View.VISIBLE);
                ll_collect.setVisibility(View.GONE);
            } else {
                iv_collective_reg.setBackground(resource.getDrawable(R.drawable.input_circle_active));
                iv_dayOfWeek_reg.setBackground(resource.getDrawable(R.drawable.input_circle_normal));

                ll_dayOfWeek_day_time.setVisibility(View.GONE);
                ll_collect.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Uploads the edited settings as query parameters of a POST to v1/shop/busi and acts on the
     * "result" field of the JSON reply.
     */
    private class Post_Shop_Setting extends AsyncTask<String, Void, String> {

        /**
         * Stays null when the request or the JSON parse fails; onPostExecute reports that as a
         * server error.
         */
        String result;
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Builds the URL from the current field values, so tv_ok's checks must have passed before
         * this task is started.
         */
        @Override
        protected String doInBackground(String... urls) {

            try {

                String my_url="";
                // Collective mode sends busiday from date1..date7 and isSetYoil "0", with no
                // per-day bounds. Example: start "0900", end "1800" and weekdays only give
                // starttime=0900&endtime=1800&busiday=1111100.
                if(busi_hour_type.equals("collect")) {
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/busi?starttime=" + shopStartTime + "&endtime=" + shopEndTime
                            + "&busiday=" + date1 + date2 + date3 + date4 + date5 + date6 + date7
                            + "&lunchyn=" + lunchyn + "&lunchstart=" + shopLunchStartTime + "&lunchend=" + shopLunchEndTime
                            + "&timeunit=" + timeunit + "&nochargeyn=" + nochargeyn
                            + "&isSetYoil=" + "0"
                            + "&yoilseq=" + yoilseq
                            + "&bookgroupyn=" + bookgroupyn;
                } else {
                    // Day-of-week mode sends busiday from date11..date17, isSetYoil "10" and all
                    // fourteen per-day bounds, while still including the shop-wide starttime and
                    // endtime.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/shop/busi?starttime=" + shopStartTime + "&endtime=" + shopEndTime
                            + "&busiday=" + date11 + date12 + date13 + date14 + date15 + date16 + date17
                            + "&lunchyn=" + lunchyn + "&lunchstart=" + shopLunchStartTime + "&lunchend=" + shopLunchEndTime
                            + "&timeunit=" + timeunit + "&nochargeyn=" + nochargeyn
                            + "&isSetYoil=" + "10"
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
                            + "&yoilseq=" + yoilseq
                            + "&bookgroupyn=" + bookgroupyn;
                }

                // Values are joined into the URL without encoding; they are digits, "Y"/"N", short
                // codes or empty strings such as lunchstart when no lunch time was ever set.
                URL url = new URL(my_url);
                Logger.e("my_url: " + my_url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // POST with no request body; every setting travels in the query string.
                conn.setRequestMethod("POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // Reading the stream first means an error status throws here, skipping to the
                // IOException branch and leaving result null.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();

                Logger.e("샵 예약시간 등록 결과 : " + buffer.toString());

                JSONObject object;
                try {
                    object = new JSONObject(String.valueOf(buffer));
                    // A reply without "result" yields an empty string, which matches none of the
                    // cases in onPostExecute, so no message is shown.
                    result = object.optString("result");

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

        /**
         * Maps the server result to user feedback; it does nothing once the fragment has no
         * activity.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (getActivity() == null) {
                return;
            }

            // A null result covers network failures, error statuses and unreadable replies alike.
            if (result == null) {
                Toast.makeText(getActivity(), "서버 응답 오류", Toast.LENGTH_SHORT).show();
            } else if(result.equals("SUCCESS")) {
                if(getActivity()!=null) {
                    sharedPreferences.setGroupYn(bookgroupyn);
                    getActivity().finish();
                    Toast.makeText(getActivity(), "샵 운영시간을 변경하신 경우 \n직원 업무시간도 확인해주세요!", Toast.LENGTH_LONG).show();
                }
            } else if(result.equals("TIME_WRONG")) {
                Toast.makeText(getActivity(), "설정된 예약가능 시간 이외의 예약이 있습니다.", Toast.LENGTH_SHORT).show();
            }


        }
    }

}
