/*
 * Shows cash and transfer totals for four sale categories over a date range, fetched from the
 * server's cash detail report. The first range comes from the "startdate" and "enddate" intent
 * extras. Each preset period button runs selectMonth or selectMonth2, and the calendar result
 * arrives in onActivityResult. All of these overwrite the shared startdate and enddate fields,
 * update the two date labels and start a new Get_Cash_Sale task. That task reads those fields on a
 * background thread and sends a GET request with the stored JWT header. onPostExecute then writes
 * the eight formatted amounts, or blanks them when the status is not 200.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.calendar.AirCalendarIntent;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleCashActivity extends Activity implements View.OnClickListener {
    private TextView tv_start_date, tv_end_date, tv_proccash, tv_procaccount, tv_prodcash
            , tv_prodaccount, tv_membershipcash, tv_membershipaccount, tv_ticketcash, tv_ticketaccount;
    private RelativeLayout ll_back;

    /**
     * Range bounds as yyyyMMdd strings; selectMonth builds them as year plus two-digit month plus
     * day, and onActivityResult slices them at 4, 6 and 8. They go into the request query as they
     * are.
     */
    private String startdate = "";
    private String enddate = "";
    /**
     * Scratch values written by selectMonth and selectMonth2: the zero-padded month and the end
     * date they compute.
     */
    private String end_month = "";
    private String end_date = "";

    private LinearLayout ll_select_date, ll_select_date2;

    private TextView tv_current;

    private ArrayList<String> duemonth_list;

    private LinearLayout ll_thismonth, ll_lastmonth, ll_3month, ll_6month, ll_year;

    private ImageView iv_arrow;
    private LinearLayout ll_expandableView,ll_arrow_btn;
    private LinearLayout cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_cash);

        // Views must be bound before the date labels below are set.
        init();

        startdate = getIntent().getStringExtra("startdate");
        enddate = getIntent().getStringExtra("enddate");
        tv_start_date.setText(CValue.Split_Date(startdate));
        tv_end_date.setText(CValue.Split_Date(enddate));

        new Get_Cash_Sale().execute();
    }

    /**
     * AsyncTask runs only once per instance, so every refresh creates a new Get_Cash_Sale. Its
     * string fields carry the parsed amounts from doInBackground to onPostExecute.
     */
    private class Get_Cash_Sale extends AsyncTask<String, Void, Integer> {
        /**
         * Starts at 0 and stays 0 if the request throws before the status is read; onPostExecute
         * treats 0 as a failure.
         */
        int RESPONCE_CODE;
        String proccashamt, proctranamt, prodcashamt, prodtranamt,
                cashamt, membcashamt, tickcashamt, tranamt, ticktranamt, membtranamt;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... arg0) {
            HttpURLConnection connection = null;
            try {
                // Both dates are appended to the query without encoding, so they must already be
                // plain yyyyMMdd digits.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/report/cash/detail?startdate=" + startdate + "&enddate=" + enddate);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                // The status is read after getInputStream. HttpURLConnection throws on error
                // statuses when the stream is opened, so such responses skip to the IOException
                // catch with the code still 0.
                RESPONCE_CODE = connection.getResponseCode();

                //텍스트로 받아온 서버 응답값을 jsonObject에 파싱
                StringBuffer JsonData = new StringBuffer();
                String tempStr;
                while ((tempStr = br.readLine()) != null) {
                    JsonData.append(tempStr);
                }
                br.close();
                try {
                    // Expects an object with a "list" array. Each element overwrites the same
                    // fields, so the last element's values are the ones shown. With an empty list
                    // the fields stay null while the code stays 200.
                    JSONObject Data = new JSONObject(String.valueOf(JsonData));
                    JSONArray returnArray = Data.getJSONArray("list");
                    for (int i = 0; i < returnArray.length(); i++) {
                        JSONObject resultObject = returnArray.getJSONObject(i);

                        // A missing key yields "0" instead of throwing.
                        proccashamt = resultObject.optString("proccashamt","0");
                        proctranamt = resultObject.optString("proctranamt","0");
                        prodcashamt = resultObject.optString("prodcashamt","0");
                        prodtranamt = resultObject.optString("prodtranamt","0");
                        cashamt = resultObject.optString("cashamt","0");
                        tranamt = resultObject.optString("tranamt","0");
                        membcashamt = resultObject.optString("membcashamt","0");
                        membtranamt = resultObject.optString("membtranamt","0");
                        tickcashamt = resultObject.optString("tickcashamt","0");
                        ticktranamt = resultObject.optString("ticktranamt","0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not the expected JSON is reported as code 0, so the labels
                    // are cleared.
                    RESPONCE_CODE = 0;
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //연결 끊기
            if (connection != null) {
                connection.disconnect();
            }

            //보낸 상태 (RESPONCE_CODE) 리턴
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Any result other than 200 clears all eight amount labels and leaves the date labels
            // as they are.
            if (result == null || result != HttpURLConnection.HTTP_OK) {
                for (TextView tv : new TextView[]{tv_proccash, tv_procaccount, tv_prodcash, tv_prodaccount,
                        tv_membershipcash, tv_membershipaccount, tv_ticketcash, tv_ticketaccount}) {
                    tv.setText("");
                }
                return;
            }
            // Labels come in cash and transfer pairs for each of the four categories, each run
            // through CValue.Comma_won.
            tv_proccash.setText(CValue.Comma_won(proccashamt));
            tv_procaccount.setText(CValue.Comma_won(proctranamt));
            tv_prodcash.setText(CValue.Comma_won(prodcashamt));
            tv_prodaccount.setText(CValue.Comma_won(prodtranamt));
            tv_membershipcash.setText(CValue.Comma_won(membcashamt));
            tv_membershipaccount.setText(CValue.Comma_won(membtranamt));
            tv_ticketcash.setText(CValue.Comma_won(tickcashamt));
            tv_ticketaccount.setText(CValue.Comma_won(ticktranamt));

        }
    }

    private void init(){
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_proccash = (TextView) findViewById(R.id.tv_proccash);
        tv_procaccount = (TextView) findViewById(R.id.tv_procaccount);
        tv_prodcash = (TextView) findViewById(R.id.tv_prodcash);
        tv_prodaccount = (TextView) findViewById(R.id.tv_prodaccount);
        tv_membershipcash = (TextView) findViewById(R.id.tv_membershipcash);
        tv_membershipaccount = (TextView) findViewById(R.id.tv_membershipaccount);
        tv_ticketcash = (TextView) findViewById(R.id.tv_ticketcash);
        tv_ticketaccount = (TextView) findViewById(R.id.tv_ticketaccount);
        tv_current = (TextView) findViewById(R.id.tv_current);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        ll_arrow_btn = findViewById(R.id.ll_arrow_btn);
        ll_expandableView = findViewById(R.id.ll_expandableView);

        ll_lastmonth = (LinearLayout) findViewById(R.id.ll_lastmonth);
        ll_thismonth = (LinearLayout) findViewById(R.id.ll_thismonth);
        ll_3month = (LinearLayout) findViewById(R.id.ll_3month);
        ll_6month = (LinearLayout) findViewById(R.id.ll_6month);
        ll_year = (LinearLayout) findViewById(R.id.ll_year);

        ll_select_date = (LinearLayout) findViewById(R.id.ll_select_date);
        ll_select_date2 = (LinearLayout) findViewById(R.id.ll_select_date2);

        cardView = (LinearLayout) findViewById(R.id.cardView);

        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);


        duemonth_list = new ArrayList<>();
        duemonth_list.add("1개월");
        duemonth_list.add("3개월");
        duemonth_list.add("6개월");
        duemonth_list.add("12개월");


        ll_back.setOnClickListener(this);
        ll_arrow_btn.setOnClickListener(this);

        ll_thismonth.setOnClickListener(this);
        ll_lastmonth.setOnClickListener(this);
        ll_3month.setOnClickListener(this);
        ll_6month.setOnClickListener(this);
        ll_year.setOnClickListener(this);
        ll_select_date.setOnClickListener(this);
        ll_select_date2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_arrow_btn:
                // The chevron toggles the period panel; beginDelayedTransition animates cardView's
                // layout change that follows the visibility switch.
                if (ll_expandableView.getVisibility() == View.GONE) {
                    // Expand
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    ll_expandableView.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.chevron_up);
                } else {
                    // Collapse
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    ll_expandableView.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.chevron_down);
                }
                break;
            case R.id.ll_thismonth:
                // Each preset sets the caption, recomputes the range and fetches, then collapses
                // the panel.
                tv_current.setText("이번달");
                // selectMonth(0) covers the first of the current month through today.
                selectMonth(0);

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);
                break;
            case R.id.ll_lastmonth:
                tv_current.setText("지난달");
                // selectMonth2(1) covers the whole previous month, from its first to its last day.
                selectMonth2(1);

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);
                break;
            case R.id.ll_3month:
                tv_current.setText("3개월");
                // The offset is one less than the month count because the current month counts as
                // one: in March, selectMonth(2) starts on January 1 and ends today.
                selectMonth(2);

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);
                break;
            case R.id.ll_6month:
                tv_current.setText("6개월");
                selectMonth(5);

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);
                break;
            case R.id.ll_year:
                tv_current.setText("1년");
                selectMonth(11);

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);
                break;

            case R.id.ll_select_date:
                tv_current.setText("직접선택");

                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                // Opens the range picker limited to years 2016 to 2100. Its result comes back to
                // onActivityResult under request code 1000.
                AirCalendarIntent intent = new AirCalendarIntent(this);
                intent.isSingleSelect(false);
                intent.setMaxYear(2100);
                intent.setMinYear(2016);
                startActivityForResult(intent, 1000);
                break;
            // The second date area opens the same picker but leaves the caption and the panel as
            // they are.
            case R.id.ll_select_date2:
                AirCalendarIntent intent2 = new AirCalendarIntent(this);
                intent2.isSingleSelect(false);
                intent2.setMaxYear(2100);
                intent2.setMinYear(2016);
                startActivityForResult(intent2, 1000);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is accepted as long as data is present. Both extras must be yyyyMMdd
        // strings of at least eight characters for the substring calls to work.
        if (requestCode == 1000) {
            if (data != null) {
                tv_current.setText("직접선택");
                startdate = data.getStringExtra("start_date_view");
                enddate = data.getStringExtra("end_date_view");
                // Shown as yyyy.MM.dd, for example 20240315 becomes 2024.03.15.
                tv_start_date.setText(startdate.substring(0,4) +"."+ startdate.substring(4,6) +"."+ startdate.substring(6,8));
                tv_end_date.setText(enddate.substring(0,4) +"."+ enddate.substring(4,6) +"."+ enddate.substring(6,8));
                new Get_Cash_Sale().execute();
            }
        }
    }

    /**
     * Moves a calendar back by the given number of months and starts the range on the first of
     * that month. The range always ends today, taken from getTodayString. Calendar.add rolls the
     * year back too: in February, selectMonth(2) starts on December 1 of the previous year.
     */
    public void selectMonth(int date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -date);

        end_date = DateExtendKt.getTodayString();
        enddate = end_date;

        // Calendar months are zero-based, so index 2 becomes "03" after adding one and padding.
        if ((cal.get(Calendar.MONTH) + 1) < 10) {
            end_month = "0" + (cal.get(Calendar.MONTH) + 1);
        } else {
            end_month = String.valueOf((cal.get(Calendar.MONTH) + 1));
        }
        // The int year is joined with the string month by string concatenation, not added.
        startdate = cal.get(Calendar.YEAR) + end_month + "01";
        tv_end_date.setText(CValue.Split_Date(end_date));
        tv_start_date.setText(CValue.Split_Date(startdate));
        new Get_Cash_Sale().execute();
    }
    /**
     * Moves back by the given number of months and covers that whole month. The start is day 01
     * and the end is the month's actual last day, so February gives 28 or 29 and April gives 30.
     */
    public void selectMonth2(int date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -date);


        if ((cal.get(Calendar.MONTH) + 1) < 10) {
            end_month = "0" + (cal.get(Calendar.MONTH) + 1);
        } else {
            end_month = String.valueOf((cal.get(Calendar.MONTH) + 1));
        }
        startdate = cal.get(Calendar.YEAR) + end_month + "01";
        // getActualMaximum is at least 28, so the day always has two digits without padding.
        end_date = cal.get(Calendar.YEAR) + end_month + cal.getActualMaximum(Calendar.DATE);
        enddate = end_date;
        tv_end_date.setText(CValue.Split_Date(end_date));
        tv_start_date.setText(CValue.Split_Date(startdate));
        new Get_Cash_Sale().execute();
    }
}
