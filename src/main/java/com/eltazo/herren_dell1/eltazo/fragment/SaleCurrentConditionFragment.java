/*
 * Shows a shop's sales for a chosen date range. It fills a pie chart of procedure, product and
 * membership totals, shop-wide and per-employee payment breakdowns, per-kind procedure tables, a
 * customer list and one employee's incentive total. Each panel has its own AsyncTask inner class:
 * it sends a GET request with the stored JWT header and the static start_date/end_date, parses the
 * JSON into task fields in doInBackground, then writes views or shared lists in onPostExecute on
 * the main thread. Get_Auth reads the permission flags, which decide which panels are visible and
 * whether customer data loads, and then starts Get_search. Get_search loads the employees and,
 * through the first one, the worker panels. Preset buttons, the calendar result and employee taps
 * reset paging and rerun the tasks that depend on the range or the employee.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.IncentiveActivity;
import com.eltazo.herren_dell1.eltazo.activity.SaleCashActivity;
import com.eltazo.herren_dell1.eltazo.adapter.SaleCosmeticAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.SaleCosmeticWorkerAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.SaleCurrentConditionCustomerAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.SaleCurrentConditionWorkerAdapter;
import com.eltazo.herren_dell1.eltazo.calendar.AirCalendarIntent;
import com.eltazo.herren_dell1.eltazo.dialog.SaleNoticeDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SaleCosmeticModel;
import com.eltazo.herren_dell1.eltazo.model.SaleCosmeticWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleCurrentConditionCustomerModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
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
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves every clickable view registered at the end of init, with a switch on
 * the view id. Views, lists and adapters are instance fields shared by the inner task classes,
 * which read and write them from onPostExecute and onPreExecute on the main thread.
 */
public class SaleCurrentConditionFragment extends Fragment implements View.OnClickListener{
    /**
     * A divider view that Get_Auth hides, together with the shop-sales header, when shop sales are
     * not permitted.
     */
    private View view;

    private TextView tv_select_date, tv_start_date, tv_end_date, tv_total,tv_cosmetic_cash,tv_cosmetic_card,tv_cosmetic_membership,tv_cosmetic_cash_worker,
            tv_cosmetic_card_worker,tv_cosmetic_membership_worker;
    private TextView tv_name, tv_proc_amt, tv_proc_mem, tv_proc_tic, tv_prod_amt, tv_prod_mem, tv_membership_amt,tv_current,tv_all_amt,
            tv_prod_cash,tv_prod_card,tv_prod_membership,tv_membership_cash,tv_membership_card,tv_ticket_cash,tv_ticket_card,tv_myShop_sale,
            tv_prod_cash_worker,tv_prod_card_worker,tv_prod_membership_worker,tv_membership_cash_worker,tv_membership_card_worker,tv_ticket_cash_worker,
            tv_ticket_card_worker,tv_total_worker,tv_incentive_all;
    private TextView tv_ticket_amt;

    private LinearLayout ll_select_date, ll_empl_sale,ll_cosmetic,ll_cosmetic_top,ll_cosmetic_all,ll_cosmetic_all_2,ll_cash_detail, ll_arrow_btn, ll_expandableView, ll_lastmonth, ll_thismonth, ll_3month, ll_6month, ll_year, ll_select_date2, cardView,ll_cosmetic_worker,ll_cosmetic_top_worker,
            ll_cosmetic_all_worker,ll_cosmetic_all_2_worker,ll_incentive_more;
    private HorizontalListView horizontal_listview;
    private RecyclerView rv_customer_sale,lv_cosmetic,lv_cosmetic_worker;
    private LinearLayoutManager mLayoutManager,mLayoutManager_worker;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<SaleCurrentConditionCustomerModel> sale_current_condition_customer_models;
    private ArrayList<SaleCosmeticModel>sale_cosmetic_models;
    private ArrayList<SaleCosmeticWorkerModel>sale_cosmetic_worker_models;
    private SaleCurrentConditionWorkerAdapter sale_current_condition_worker_adapter;
    private SaleCurrentConditionCustomerAdapter sale_current_condition_customer_adapter;
    private SaleCosmeticAdapter sale_cosmetic_adapter;
    private SaleCosmeticWorkerAdapter sale_cosmetic_worker_adapter;
    /**
     * page starts at 1 and the customer-list scroll listener increments it. Every date-range
     * change puts both values back to 1 and 12. Get_Customer copies them at construction, so a
     * running task is not affected by later changes.
     */
    private int page = 1, size = 12;
    /**
     * These fields are static, so all instances of this fragment share them and they keep their
     * values when the fragment's view is rebuilt. Dates are yyyyMMdd strings, because init and
     * onActivityResult slice them at 0-4, 4-6 and 6-8. The permission flags start as "", which is
     * not "0", so every !equals("0") check treats them as granted until Get_Auth overwrites them.
     */
    private static String start_date, end_date,saleOfEmpl ="",saleOfCust="",saleOfShop="",empno="";
    /**
     * end_month holds the two-digit month that selectMonth and selectMonth2 build, for example
     * "03" rather than "3", so that start_date keeps eight characters.
     */
    private static String end_month = "",timekind="",timevalue="";

    private ImageView iv_arrow,iv_nodata,iv_cosmetic,iv_cosmetic_worker,iv_question;
    /**
     * Configured at the end of onCreateView and filled by addData each time Get_Product finishes.
     */
    private PieChart mChart;
    /**
     * Taken from the host activity in onCreateView and used by addData to resolve the slice and
     * value-text colours.
     */
    private Resources resources;
    /**
     * Supplies the user's own employee number, which is used for the worker panels when employee
     * sales are not permitted.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The three amount strings for the chart, in the order procedure, product, membership,
     * matching xData. Get_Product assigns them before each addData call. addData indexes xData
     * with yData's index, so yData must never be longer than three.
     */
    private String yData[];
    /**
     * Legend labels, padded with trailing spaces. Index 0, 1 and 2 must stay aligned with yData
     * and with the colour order in addData.
     */
    private final String[] xData = {"시술   ", "제품   ", "회원권"};
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds. The debounce
     * in onClick compares against it.
     */
    private long lastClickTime = 0;

    /**
     * Builds the lists and adapters before init runs, because init attaches the adapters and
     * formats the dates. It starts the first four loads, then styles the chart. mChart is only
     * assigned inside init, so the chart calls must come after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        resources = getActivity().getResources();
        View rootView = inflater.inflate(R.layout.fragment_sale_current_condition, container, false);
        // Backed by the host activity. Read only when a worker panel falls back to the user's own
        // employee number.
        sharedPreferences = new SharedPreferences(getActivity());
        empl_models = new ArrayList<>();
        sale_current_condition_customer_models = new ArrayList<>();
        sale_cosmetic_models  = new ArrayList<>();
        sale_cosmetic_worker_models  = new ArrayList<>();

        // Both list adapters wrap the same ArrayList instances the tasks later clear and fill, so
        // notifyDataSetChanged is enough to show new rows.
        sale_current_condition_worker_adapter = new SaleCurrentConditionWorkerAdapter(empl_models, getActivity());
        sale_current_condition_customer_adapter = new SaleCurrentConditionCustomerAdapter(sale_current_condition_customer_models, getActivity());
        // Start and end are both today, so the first load covers a single day. These must be set
        // before init, because init calls substring on them.
        start_date =end_date= DateExtendKt.getTodayString();
        init(rootView);

        // These four run in parallel on the thread pool, and Get_Auth starts the employee list
        // once the flags are known. The later calls use plain execute(),
        // which on the default executor runs tasks one at a time in the order they were submitted.
        new Get_Auth().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Get_Product, Get_Report and the shop-wide Get_Procedure do not depend on the permission
        // flags, so they start at the same time as Get_Auth instead of waiting for it.
        new Get_Product().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Report().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Procedure("main","").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Slice values are drawn as percentages, entry labels on the slices are off, and there is
        // no rotation. The amount text lives only in the legend labels that addData builds.
        mChart.setUsePercentValues(true);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.parseColor("#ffffff"));
        mChart.setHoleRadius(35f);
        mChart.setTransparentCircleRadius(0);
        mChart.setDrawEntryLabels(false);
        mChart.getDescription().setEnabled(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        // The legend sits to the right of the chart. Its entries are the padded label-plus-amount
        // strings from addData, so the extra spacing and text size control how those lines line
        // up.
        Legend l = mChart.getLegend(); //범례
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(7);
        l.setYEntrySpace(10);
        l.setFormSize(15f);
        l.setTextSize(14f);


        // The returned view is the inflated root. The task classes reach its children through the
        // fields that init assigned.
        return rootView;
    }

    /**
     * Looks up every view once, writes the initial date text, attaches adapters and layout
     * managers, and registers listeners. It runs synchronously inside onCreateView, so every field
     * is set before any task's onPostExecute can run on the main thread.
     */
    private void init(View v) {
        horizontal_listview = (HorizontalListView)v.findViewById(R.id.horizontal_listview);
        mChart = (PieChart) v.findViewById(R.id.mChart);


        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_proc_amt = (TextView) v.findViewById(R.id.tv_proc_amt);
        tv_proc_mem = (TextView) v.findViewById(R.id.tv_proc_mem);
        tv_proc_tic = (TextView) v.findViewById(R.id.tv_proc_tic);
        tv_prod_amt = (TextView) v.findViewById(R.id.tv_prod_amt);
        tv_prod_mem = (TextView) v.findViewById(R.id.tv_prod_mem);
        tv_membership_amt = (TextView) v.findViewById(R.id.tv_membership_amt);
        tv_all_amt = (TextView) v.findViewById(R.id.tv_all_amt);
        tv_current = (TextView) v.findViewById(R.id.tv_current);
        tv_ticket_amt = (TextView) v.findViewById(R.id.tv_ticket_amt);
        rv_customer_sale = (RecyclerView) v.findViewById(R.id.rv_customer_sale);
        tv_select_date = (TextView) v.findViewById(R.id.tv_select_date);
        ll_select_date = (LinearLayout) v.findViewById(R.id.ll_select_date);
        ll_select_date2 = (LinearLayout) v.findViewById(R.id.ll_select_date2);
        tv_start_date = (TextView) v.findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) v.findViewById(R.id.tv_end_date);
        ll_empl_sale = (LinearLayout)v.findViewById(R.id.ll_empl_sale);
        tv_cosmetic_cash = (TextView)v.findViewById(R.id.tv_cosmetic_cash);
        tv_cosmetic_card = (TextView)v.findViewById(R.id.tv_cosmetic_card);
        tv_cosmetic_membership = (TextView)v.findViewById(R.id.tv_cosmetic_membership);
        tv_prod_cash = (TextView)v.findViewById(R.id.tv_prod_cash);
        tv_prod_card = (TextView)v.findViewById(R.id.tv_prod_card);
        tv_prod_membership = (TextView)v.findViewById(R.id.tv_prod_membership);
        tv_membership_cash = (TextView)v.findViewById(R.id.tv_membership_cash);
        tv_membership_card = (TextView)v.findViewById(R.id.tv_membership_card);
        tv_ticket_cash = (TextView)v.findViewById(R.id.tv_ticket_cash);
        tv_ticket_card = (TextView)v.findViewById(R.id.tv_ticket_card);
        tv_total = (TextView)v.findViewById(R.id.tv_total);
        ll_cosmetic = (LinearLayout)v.findViewById(R.id.ll_cosmetic);
        iv_cosmetic = (ImageView)v.findViewById(R.id.iv_cosmetic);
        ll_cosmetic_top = (LinearLayout)v.findViewById(R.id.ll_cosmetic_top);
        lv_cosmetic = (RecyclerView)v.findViewById(R.id.lv_cosmetic);
        ll_cosmetic_all = (LinearLayout)v.findViewById(R.id.ll_cosmetic_all);
        ll_cosmetic_all_2 = (LinearLayout)v.findViewById(R.id.ll_cosmetic_all_2);
        ll_cash_detail = (LinearLayout) v.findViewById(R.id.ll_cash_detail);
        ll_arrow_btn = (LinearLayout) v.findViewById(R.id.ll_arrow_btn);
        ll_expandableView = (LinearLayout) v.findViewById(R.id.ll_expandableView);
        ll_lastmonth = (LinearLayout) v.findViewById(R.id.ll_lastmonth);
        ll_thismonth = (LinearLayout) v.findViewById(R.id.ll_thismonth);
        ll_3month = (LinearLayout) v.findViewById(R.id.ll_3month);
        ll_6month = (LinearLayout) v.findViewById(R.id.ll_6month);
        ll_year = (LinearLayout) v.findViewById(R.id.ll_year);
        iv_arrow = (ImageView) v.findViewById(R.id.iv_arrow);
        iv_nodata = (ImageView) v.findViewById(R.id.iv_nodata);
        cardView = (LinearLayout) v.findViewById(R.id.cardView);
        tv_myShop_sale = (TextView)v.findViewById(R.id.tv_myShop_sale);
        view = (View)v.findViewById(R.id.view);

        tv_cosmetic_cash_worker = v.findViewById(R.id.tv_cosmetic_cash_worker);
        tv_cosmetic_card_worker = v.findViewById(R.id.tv_cosmetic_card_worker);
        tv_cosmetic_membership_worker = v.findViewById(R.id.tv_cosmetic_membership_worker);
        tv_prod_cash_worker = v.findViewById(R.id.tv_prod_cash_worker);
        tv_prod_card_worker = v.findViewById(R.id.tv_prod_card_worker);
        tv_prod_membership_worker = v.findViewById(R.id.tv_prod_membership_worker);
        tv_membership_cash_worker = v.findViewById(R.id.tv_membership_cash_worker);
        tv_membership_card_worker = v.findViewById(R.id.tv_membership_card_worker);
        tv_ticket_cash_worker = v.findViewById(R.id.tv_ticket_cash_worker);
        tv_ticket_card_worker = v.findViewById(R.id.tv_ticket_card_worker);
        tv_total_worker = v.findViewById(R.id.tv_total_worker);
        ll_cosmetic_worker = v.findViewById(R.id.ll_cosmetic_worker);
        iv_cosmetic_worker = v.findViewById(R.id.iv_cosmetic_worker);
        ll_cosmetic_top_worker = v.findViewById(R.id.ll_cosmetic_top_worker);
        lv_cosmetic_worker = v.findViewById(R.id.lv_cosmetic_worker);
        ll_cosmetic_all_worker = v.findViewById(R.id.ll_cosmetic_all_worker);
        ll_cosmetic_all_2_worker = v.findViewById(R.id.ll_cosmetic_all_2_worker);
        tv_incentive_all = v.findViewById(R.id.tv_incentive_all);
        ll_incentive_more = v.findViewById(R.id.ll_incentive_more);
        iv_question = v.findViewById(R.id.iv_question);

        // Turns a yyyyMMdd string into yyyy.MM.dd for display. A string shorter than eight
        // characters would throw StringIndexOutOfBoundsException here.
        tv_start_date.setText(start_date.substring(0,4)+"."+start_date.substring(4,6)+"."+start_date.substring(6,8));
        tv_end_date.setText(end_date.substring(0,4)+"."+end_date.substring(4,6)+"."+end_date.substring(6,8));

        // The scroll listener reads item counts and the last visible position from mLayoutManager.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager_worker = new LinearLayoutManager(getActivity());

        // The employee strip shows the shared empl_models list. Get_search fills it and the click
        // listener below changes each entry's selection flag.
        horizontal_listview.setAdapter(sale_current_condition_worker_adapter);
        rv_customer_sale.setAdapter(sale_current_condition_customer_adapter);
        // Both scroll directions are disabled, so this RecyclerView never scrolls by itself. Its
        // rows move only with whatever view contains it.
        lv_cosmetic.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Same non-scrolling layout manager for the per-employee procedure table.
        lv_cosmetic_worker.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Tapping an employee makes that row the only selected one and refreshes the strip. It
        // then points the three worker panels at that employee's number.
        horizontal_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first, so exactly one employee shows as selected after the
                // tap.
                for (int i = 0; i < empl_models.size(); i++) {
                    empl_models.get(i).setSelect(false);
                }

                empl_models.get(position).setSelect(true);
                sale_current_condition_worker_adapter.notifyDataSetChanged();
                // Saved so that the incentive screen and the worker procedure toggle use the
                // employee picked last.
                empno = empl_models.get(position).getEmpno();
                // These three tasks use plain execute(), so they queue behind any tasks already
                // waiting on the serial executor.
                new Get_Report_Worker(empl_models.get(position).getEmpno()).execute();
                new Get_Worker(empl_models.get(position).getEmpno()).execute();
                new Get_Procedure("detail",empl_models.get(position).getEmpno()).execute();
            }
        });

        // Pages the customer list. With 12 items and the last fully visible index at 11, the check
        // is 12 <= 12 and 12 >= 12, so page becomes 2 and Get_Customer runs for page 2. Lists
        // shorter than 12 items never load another page.
        rv_customer_sale.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // childItemCount is read but does not take part in the paging condition.
                int totalItemCount = mLayoutManager.getItemCount();
                int childItemCount = mLayoutManager.getChildCount();
                int lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();

                // load the next page once the last item is fully visible
                if (totalItemCount <= lastVisibleItem + 1 && totalItemCount >= 12) {
                    page++;
                    new Get_Customer(page, size).execute();
                }

            }
        });


        // The layout manager actually attached to the customer list. Scrolling is disabled as with
        // the procedure tables.
        rv_customer_sale.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Each of these views is dispatched by id in onClick. A view added to the layout needs
        // both a registration here and a case there.
        ll_select_date.setOnClickListener(this);
        ll_select_date2.setOnClickListener(this);
        ll_cosmetic.setOnClickListener(this);
        ll_cosmetic_worker.setOnClickListener(this);
        ll_incentive_more.setOnClickListener(this);
        iv_question.setOnClickListener(this);
        ll_cash_detail.setOnClickListener(this);
        ll_arrow_btn.setOnClickListener(this);
        ll_thismonth.setOnClickListener(this);
        ll_lastmonth.setOnClickListener(this);
        ll_3month.setOnClickListener(this);
        ll_6month.setOnClickListener(this);
        ll_year.setOnClickListener(this);
    }

    /**
     * Builds one PieEntry per yData value. The slice size is Float.parseFloat of the amount, so
     * each string must be numeric. The label is the xData label, the comma-formatted amount and
     * trailing spaces. Example: amounts "30000", "20000" and "50000" become slices of 30%, 20% and
     * 50%, because the chart uses percent values and PercentFormatter.
     */
    private void addData() {
        ArrayList<PieEntry> entries = new ArrayList<>();


        // An empty or non-numeric yData string would make parseFloat throw NumberFormatException
        // on the main thread. Get_Product sets defaults of "0" to keep its values parseable.
        for (int i = 0; i < yData.length; i++)
            entries.add(new PieEntry(Float.parseFloat(yData[i]), xData[i] + "  " + CValue.Comma_won(yData[i]) + "         "));

        ArrayList<String> xEntrys = new ArrayList<>();
        for (int i = 0; i < xData.length; i++)
            xEntrys.add(xData[i]);

        // The data set label is empty. The per-entry labels built above are what the legend lists.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f); //조각간의 거리
        // A selection shift of 0, together with the zero slice space above, keeps slices from
        // moving or separating when touched.
        dataSet.setSelectionShift(0);
        dataSet.setColor(R.color.cool_gray);

        // Colours are applied to the slices in order: the first to procedure, the second to
        // product, the third to membership. Reordering xData therefore also needs this list
        // reordered.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(resources.getColor(R.color.tiffany_blue));
        colors.add(resources.getColor(R.color.sky_blue));
        colors.add(resources.getColor(R.color.easter_purple));

        dataSet.setColors(colors);

        // PercentFormatter formats the slice values that setUsePercentValues turns into
        // percentages.
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter()); //퍼센트 값으로
        data.setValueTextSize(14f);
        data.setValueTextColor(resources.getColor(R.color.text_color)); //텍스트 색

        // Replaces any previous data set. highlightValues(null) clears a slice highlight left over
        // from the previous data, and invalidate forces a redraw.
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();

    }


    /**
     * Taps within 500 ms of the last accepted tap are dropped before the switch, for every
     * registered view.
     */
    @Override
    public void onClick(View v) {
        // ignore repeated taps within 500 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
        lastClickTime = SystemClock.elapsedRealtime();

        // Each preset case sets the header label, recalculates the range through selectMonth or
        // selectMonth2, then collapses the preset panel with an animated transition on cardView.
        switch (v.getId()) {
            // Custom range: sets the header label, collapses the preset panel, and opens the
            // calendar for a range (not a single day) between 2016 and 2100. Request code 1000
            // must match the check in onActivityResult.
            case R.id.ll_select_date:
                tv_current.setText("직접선택");
                // beginDelayedTransition must run before the visibility change, so the change is
                // animated within cardView.
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                AirCalendarIntent intent = new AirCalendarIntent(getActivity());
                intent.isSingleSelect(false);
                intent.setMaxYear(2100);
                intent.setMinYear(2016);

                startActivityForResult(intent, 1000);
                break;

            // Passes the current range to SaleCashActivity as yyyyMMdd strings under the keys
            // startdate and enddate.
            case R.id.ll_cash_detail:
                Intent cash_detail = new Intent(getActivity(), SaleCashActivity.class);
                cash_detail.putExtra("startdate", start_date);
                cash_detail.putExtra("enddate", end_date);
                startActivity(cash_detail);
                break;

            // Toggles the preset panel. The arrow icon is kept in step with its visibility,
            // pointing down when collapsed and up when expanded.
            case R.id.ll_arrow_btn:
                if (ll_expandableView.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    ll_expandableView.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.chevron_up);
                } else {
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    ll_expandableView.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.chevron_down);
                }
                break;

            // This month: selectMonth(0) gives the first day of the current month through today.
            case R.id.ll_thismonth:
                tv_current.setText("이번달");
                selectMonth(0);
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                break;

            // Last month: selectMonth2(1) gives the whole previous calendar month, from its first
            // day to its last.
            case R.id.ll_lastmonth:
                tv_current.setText("지난달");
                selectMonth2(1);
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                break;

            // selectMonth(2) starts on the first day of the month two months back and ends today.
            // Opened in May, the range runs from the first of March to today, which is three
            // calendar months counting the current partial one.
            case R.id.ll_3month:
                tv_current.setText("3개월");

                selectMonth(2);
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                break;

            // selectMonth(5) covers the current month plus the five before it.
            case R.id.ll_6month:
                tv_current.setText("6개월");

                selectMonth(5);
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                break;

            // selectMonth(11) covers the current month plus the eleven before it.
            case R.id.ll_year:
                tv_current.setText("1년");

                selectMonth(11);
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                ll_expandableView.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.chevron_down);

                break;

            // Second entry to the calendar. Unlike the first, it leaves the header label and the
            // preset panel alone until a range is returned.
            case R.id.ll_select_date2:

                AirCalendarIntent intent2 = new AirCalendarIntent(getActivity());
                intent2.isSingleSelect(false);
                intent2.setMaxYear(2100);
                intent2.setMinYear(2016);

                startActivityForResult(intent2, 1000);

                break;

            // The view's selected state records whether the shop procedure table is expanded.
            // Collapsing only hides it. Expanding reloads the shop-wide breakdown for the current
            // range before showing it.
            case R.id.ll_cosmetic:
                if(ll_cosmetic.isSelected()){
                    ll_cosmetic.setSelected(false);
                    iv_cosmetic.setBackgroundResource(R.drawable.chevron_down);
                    ll_cosmetic_top.setVisibility(View.GONE);
                    lv_cosmetic.setVisibility(View.GONE);
                }else{
                    // "main" makes Get_Procedure omit empno and fill sale_cosmetic_models.
                    new Get_Procedure("main","").execute();
                    ll_cosmetic.setSelected(true);
                    iv_cosmetic.setBackgroundResource(R.drawable.chevron_up);
                    ll_cosmetic_top.setVisibility(View.VISIBLE);
                    lv_cosmetic.setVisibility(View.VISIBLE);
                }

                break;

            // Same toggle for the employee table. It reloads with the empno last chosen by a tap,
            // a range change or Get_search.
            case R.id.ll_cosmetic_worker:
                if(ll_cosmetic_worker.isSelected()){
                    ll_cosmetic_worker.setSelected(false);
                    iv_cosmetic_worker.setBackgroundResource(R.drawable.chevron_down);
                    ll_cosmetic_top_worker.setVisibility(View.GONE);
                    lv_cosmetic_worker.setVisibility(View.GONE);
                }else{
                    // Any type other than "main" sends empno and fills the worker list.
                    new Get_Procedure("detail",empno).execute();
                    ll_cosmetic_worker.setSelected(true);
                    iv_cosmetic_worker.setBackgroundResource(R.drawable.chevron_up);
                    ll_cosmetic_top_worker.setVisibility(View.VISIBLE);
                    lv_cosmetic_worker.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the incentive screen for the current employee and range. empno may still be ""
            // if no employee has been resolved yet.
            case R.id.ll_incentive_more:
                Intent incentive = new Intent(getActivity(), IncentiveActivity.class);
                incentive.putExtra("empno",empno);
                incentive.putExtra("startdate",start_date);
                incentive.putExtra("enddate",end_date);
                startActivity(incentive);
                break;
            // SaleNoticeDialog is started as an activity through an explicit Intent.
            case R.id.iv_question:
                Intent notice = new Intent(getActivity(), SaleNoticeDialog.class);
                startActivity(notice);
                break;
        }
    }

    /**
     * Only handles the calendar started with request code 1000 that returned RESULT_OK and data.
     * Any other result leaves the range and panels unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null) {
                tv_current.setText("직접선택");
                // The calendar is expected to return yyyyMMdd strings. A missing extra gives null,
                // and the substring calls below would then throw.
                start_date = data.getStringExtra("start_date_view");
                end_date = data.getStringExtra("end_date_view");
                tv_start_date.setText(start_date.substring(0,4)+"."+start_date.substring(4,6)+"."+start_date.substring(6,8));
                tv_end_date.setText(end_date.substring(0,4)+"."+end_date.substring(4,6)+"."+end_date.substring(6,8));
                // A custom range clears timekind and timevalue and puts paging back on page 1, so
                // the customer list restarts from its first page.
                timekind="";
                timevalue="";
                page=1;
                size=12;

                // The customer list loads only when customer sales are permitted. Otherwise it
                // keeps whatever rows it already has.
                if(!saleOfCust.equals("0")){
                    new Get_Customer(page, size).execute();
                }

                // The shop-level tasks always rerun, because they do not depend on the permission
                // flags.
                new Get_Product().execute();
                new Get_Report().execute();
                new Get_Procedure("main","").execute();
                // Worker panels refresh only after Get_search has filled the list. Without
                // employee permission they use the user's own number from SharedPreferences
                // instead of the first list entry.
                if(empl_models.size()!=0){
                    if(!saleOfEmpl.equals("0")){
                        new Get_Report_Worker(empl_models.get(0).getEmpno()).execute();
                        new Get_Procedure("detail",empl_models.get(0).getEmpno()).execute();
                        new Get_Worker(empl_models.get(0).getEmpno()).execute();
                        empno = empl_models.get(0).getEmpno();
                    }else{
                        empno=sharedPreferences.getEmpNo();
                        new Get_Report_Worker(empno).execute();
                        new Get_Procedure("detail",empno).execute();
                        new Get_Worker(empno).execute();
                    }
                    // After the refresh the first employee is selected again, because the worker
                    // panels now show either that employee or the user.
                    for (int i = 0; i < empl_models.size(); i++) {
                        empl_models.get(i).setSelect(false);
                    }
                    empl_models.get(0).setSelect(true);
                    sale_current_condition_worker_adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sets the range to run from the first day of the month `month` months before now until today.
     * It then reloads every panel the same way onActivityResult does.
     */
    public void selectMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls the year when needed. From February, going back 2 months lands on
        // December of the previous year, and the YEAR read below follows.
        cal.add(Calendar.MONTH, -month);

        // The end is always today, whatever the offset.
        end_date = DateExtendKt.getTodayString();

        // Calendar.MONTH is zero-based, so 1 is added. Months below 10 get a leading zero: MONTH 2
        // becomes "03".
        if ((cal.get(Calendar.MONTH) + 1) < 10) {
            end_month = "0" + ((cal.get(Calendar.MONTH) + 1) + "");
        } else {
            end_month = (cal.get(Calendar.MONTH) + 1) + "";
        }

        // Year, two-digit month and "01" give the first day of the shifted month as yyyyMMdd.
        start_date = cal.get(Calendar.YEAR) + end_month + "01";

        // Display uses CValue.Split_Date here instead of the substring formatting used in init and
        // onActivityResult.
        tv_end_date.setText(CValue.Split_Date(end_date));
        tv_start_date.setText(CValue.Split_Date(start_date));
        // Paging resets so the customer list starts from page 1 for the new range.
        page=1;
        size=12;
        if(!saleOfCust.equals("0")){
            new Get_Customer(page, size).execute();
        }
        new Get_Product().execute();
        new Get_Report().execute();
        new Get_Procedure("main","").execute();
        // This runs only when the list is not empty. Without employee sales the worker panels
        // load the user's own figures.
        if(!saleOfEmpl.equals("0") && empl_models.size()!=0){
            new Get_Report_Worker(empl_models.get(0).getEmpno()).execute();
            new Get_Procedure("detail",empl_models.get(0).getEmpno()).execute();
            new Get_Worker(empl_models.get(0).getEmpno()).execute();
            empno=empl_models.get(0).getEmpno();
        }else if(empl_models.size()!=0){
            empno=sharedPreferences.getEmpNo();
            new Get_Report_Worker(empno).execute();
            new Get_Procedure("detail",empno).execute();
            new Get_Worker(empno).execute();
        }

        // The loop does nothing on an empty list, and the size check guards get(0).
        // notifyDataSetChanged runs in either case.
        for (int i = 0; i < empl_models.size(); i++) {
            empl_models.get(i).setSelect(false);
        }

        if (empl_models.size() != 0) {
            empl_models.get(0).setSelect(true);
        }
        sale_current_condition_worker_adapter.notifyDataSetChanged();

    }

    /**
     * Sets the range to one whole calendar month `month` months back, from its first to its last
     * day. It then reloads the panels exactly as selectMonth does.
     */
    public void selectMonth2(int month) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -month);

        if ((cal.get(Calendar.MONTH) + 1) < 10) {
            end_month = "0" + ((cal.get(Calendar.MONTH) + 1) + "");
        } else {
            end_month = (cal.get(Calendar.MONTH) + 1) + "";
        }

        // Built from the shifted calendar, so going back from January gives December of the
        // previous year.
        start_date = cal.get(Calendar.YEAR) + end_month + "01";
        // getActualMaximum gives 28 to 31 for that month and year. For February it gives 29 in a
        // leap year and 28 otherwise. The value always has two digits, so the date stays eight
        // characters without padding.
        end_date= cal.get(Calendar.YEAR) + end_month + cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        tv_end_date.setText(CValue.Split_Date(end_date));
        tv_start_date.setText(CValue.Split_Date(start_date));

        // Reset before the reloads below, which read page and size.
        page=1;
        size=12;
        if(!saleOfCust.equals("0")){
            new Get_Customer(page, size).execute();
        }

        new Get_Product().execute();
        new Get_Report().execute();
        new Get_Procedure("main","").execute();
        // Same worker refresh as in selectMonth: the first employee when employee sales are
        // permitted, otherwise the user's own number, and nothing while the list is empty.
        if(!saleOfEmpl.equals("0") && empl_models.size()!=0){
            new Get_Report_Worker(empl_models.get(0).getEmpno()).execute();
            new Get_Procedure("detail",empl_models.get(0).getEmpno()).execute();
            new Get_Worker(empl_models.get(0).getEmpno()).execute();
            empno=empl_models.get(0).getEmpno();
        }else if(empl_models.size()!=0){
            empno=sharedPreferences.getEmpNo();
            new Get_Report_Worker(empno).execute();
            new Get_Procedure("detail",empno).execute();
            new Get_Worker(empno).execute();
        }

        for (int i = 0; i < empl_models.size(); i++) {
            empl_models.get(i).setSelect(false);
        }

        if (empl_models.size() != 0) {
            empl_models.get(0).setSelect(true);
        }
        sale_current_condition_worker_adapter.notifyDataSetChanged();

    }


    /**
     * Fetches the user's permission flags into the static fields. Its onPostExecute then starts
     * the steps that depend on them.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {
        /**
         * Stays 0 if the request fails before the status line is read. The return value is not
         * used by onPostExecute.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... args) {


            // Takes no date parameters, so the flags apply to every range.
            String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth";
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Every request in this class sends the stored JWT in the GD-Auth-Token header.
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // For an HTTP error status, HttpURLConnection.getInputStream throws IOException.
                // That skips the parsing, so the flags keep their earlier values.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                // The body is read line by line, and line breaks are dropped, which JSON parsing
                // does not need.
                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                Logger.e("권한 : " + stringBuffer.toString());

                reader.close();

                JSONObject root;

                // A body that is not JSON, or has no "auth" object, throws JSONException here. The
                // exception is caught and the flags stay unchanged.
                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // optString returns "" for a missing key. The !equals("0") checks treat "" as
                    // granted, so only an explicit "0" hides a panel.
                    JSONObject auth = root.getJSONObject("auth");
                    saleOfCust = auth.optString("saleOfCust");
                    saleOfEmpl = auth.optString("saleOfEmpl");
                    saleOfShop = auth.optString("saleOfShop");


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

            // Disconnect runs on both success and caught failure, because it sits after the try
            // block.
            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Runs on the main thread after the flags are written. That is why the customer load and
         * the employee search start here rather than in onCreateView.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Get_Customer uses the outer page and size, which are 1 and 12 unless a scroll has
            // already advanced them.
            if(!saleOfCust .equals("0")){
                new Get_Customer(page, size).execute();
            }
            // Runs on the thread pool, so it does not wait behind the serial-executor queue.
            new Get_search().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // With employee permission, the employee strip and both worker sections are shown.
            // Without it, the strip and the second worker section are hidden.
            if(!saleOfEmpl.equals("0")){
                horizontal_listview.setVisibility(View.VISIBLE);
                ll_cosmetic_all_2_worker.setVisibility(View.VISIBLE);
                ll_cosmetic_all_worker.setVisibility(View.VISIBLE);
            }else{
                horizontal_listview.setVisibility(View.GONE);
                ll_cosmetic_all_2_worker.setVisibility(View.GONE);
            }

            // Without shop permission, the chart, both shop sections, the shop-sales header and
            // the divider are hidden.
            if(!saleOfShop.equals("0")){
                mChart.setVisibility(View.VISIBLE);
                ll_cosmetic_all_2.setVisibility(View.VISIBLE);
                ll_cosmetic_all.setVisibility(View.VISIBLE);
            }else{
                mChart.setVisibility(View.GONE);
                ll_cosmetic_all.setVisibility(View.GONE);
                ll_cosmetic_all_2.setVisibility(View.GONE);
                tv_myShop_sale.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list is cleared on the main thread and filled on the main thread in onPostExecute. The
     * adapter is told about the change only in onPostExecute.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Rows are collected here on the background thread and only merged into empl_models in
         * onPostExecute. The adapter's list is therefore changed only on the main thread.
         */
        ArrayList<EmplModel> loaded = new ArrayList<>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            empl_models.clear();


        }

        @Override
        protected Integer doInBackground(String... args) {


            // Employee list endpoint. It takes no date range.
            String my_url = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                reader.close();

                Logger.e("직원 조회 : " + stringBuffer.toString());


                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    JSONArray list = root.getJSONArray("list");

                    // Each entry becomes an EmplModel built from its empno and name. A missing
                    // field gives "" through optString.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);

                        String name = item.optString("name");
                        String empno = item.optString("empno");
                        EmplModel em = new EmplModel(empno, name);
                        loaded.add(em);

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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The list was cleared in onPreExecute, so after addAll it holds only this response.
            // If the request failed, it stays empty.
            empl_models.addAll(loaded);
            // When employees exist, the first one is selected and the worker panels load for it.
            // When the list is empty, nothing is selected and the worker panels are not loaded
            // here.
            if (empl_models.size() != 0) {
                for (int r = 0; r < empl_models.size(); r++) {
                    empl_models.get(r).setSelect(false);
                }

                empl_models.get(0).setSelect(true);
                sale_current_condition_worker_adapter.notifyDataSetChanged();

                // Without employee permission the strip is hidden, but the list is still loaded.
                // The worker panels then show the user's own figures, using the number from
                // SharedPreferences.
                if (!saleOfEmpl.equals("0")){
                    new Get_Report_Worker(empl_models.get(0).getEmpno()).execute();
                    new Get_Worker(empl_models.get(0).getEmpno()).execute();
                    new Get_Procedure("detail",empl_models.get(0).getEmpno()).execute();
                    empno = empl_models.get(0).getEmpno();
                }else{
                    empno=sharedPreferences.getEmpNo();
                    new Get_Report_Worker(empno).execute();
                    new Get_Procedure("detail",empno).execute();
                    new Get_Worker(empno).execute();
                }
            }
        }
    }

    /**
     * Loads per-customer sales for the current range into the shared customer list and refreshes
     * its adapter.
     */
    private class Get_Customer extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        JSONArray list = null;
        /**
         * These fields hide the fragment's page and size. They are fixed at construction, so
         * scrolling cannot change a task that is already running.
         */
        int page = 0, size = 0;
        ArrayList<SaleCurrentConditionCustomerModel> loaded = new ArrayList<>();

        /**
         * The scroll listener and the range-change paths pass the outer page and size at the
         * moment they start the task.
         */
        public Get_Customer(int page, int size) {
            this.page = page;
            this.size = size;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The list empties before each request, so each run replaces the rows instead of
            // adding to them. notifyDataSetChanged makes the old rows disappear right away.
            sale_current_condition_customer_models.clear();
            sale_current_condition_customer_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... args) {
            String my_url = "";

            // page comes from this task's field. The size parameter in the query is the literal
            // 1000000, not the size field.
            my_url = BuildConfig.BASE_ADDRESS + "v1/sale/list/cutm?startdate="+start_date+"&enddate="+end_date+"&page="+page+"&size=1000000";
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));

                    // A missing "list" throws JSONException. The exception is caught and loaded
                    // stays empty, so the list shows no rows.
                    list = root.getJSONArray("list");

                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);

                        // Every value is read as a string with optString, so a missing key becomes
                        // "" rather than an exception. The count arrives under the camel-case key
                        // saleCnt.
                        String  cashamt= item.optString("cashamt");
                        String procmemamt= item.optString("procmemamt");
                        String custno= item.optString("custno");
                        String prodmemamt= item.optString("prodmemamt");
                        String membershipamt= item.optString("membershipamt");
                        String salecnt= item.optString("saleCnt");
                        String custcontact= item.optString("custcontact");
                        String saletic= item.optString("saletic");
                        String salemem= item.optString("salemem");
                        String cardamt= item.optString("cardamt");
                        String prodamt= item.optString("prodamt");
                        String saletotal= item.optString("saletotal");
                        String ticketamt= item.optString("ticketamt");
                        String custname= item.optString("custname");
                        String procamt = item.optString("procamt");

                        // The fifteen values are passed by position, so their order here must
                        // match the constructor's parameter order.
                        SaleCurrentConditionCustomerModel sccm = new SaleCurrentConditionCustomerModel(cashamt,procmemamt,custno,prodmemamt,membershipamt,salecnt,custcontact,saletic,salemem,cardamt,prodamt,saletotal,ticketamt,custname,procamt);
                        loaded.add(sccm);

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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Rows are added and the adapter notified on the main thread, after the onPreExecute
            // clear.
            sale_current_condition_customer_models.addAll(loaded);
            sale_current_condition_customer_adapter.notifyDataSetChanged();

        }
    }

    /**
     * Loads one employee's sales by payment method for the current range and writes the worker
     * breakdown views.
     */
    private class Get_Report_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        JSONArray list = null;
        /**
         * The amounts stay null until parsing assigns them. The loop overwrites them, so when
         * "list" has several items, only the last item's values remain.
         */
        String empno  = "",proccashamt,proccardamt,procmemamt,ticketuse,saletic,salemem,prodcardamt,prodcashamt,prodmemamt,tickcashamt,tickcardamt,membcashamt,membcardamt,saletotal;
        /**
         * The employee number is fixed at construction. The fragment's static empno can change
         * without affecting a task that is already running.
         */
        public Get_Report_Worker(String empno) {
            this.empno=empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... args) {
            String my_url = "";

            // Same report shape as the shop endpoint, narrowed by the empno query parameter.
            my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/empl?startdate="+start_date+"&enddate="+end_date+"&empno="+empno;
            Logger.e("my_url : "+my_url);
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                Logger.e("직원별 매출 : "+stringBuffer.toString());
                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // When there is no "list" key, list stays null and onPostExecute writes zeros
                    // to every view.
                    if (root.has("list")) {
                        list = root.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.getJSONObject(i);

                            // optString here has no default, so a missing key gives "". The
                            // parseInt calls in onPostExecute reject "" with
                            // NumberFormatException.
                            procmemamt = item.optString("procmemamt");
                            tickcashamt = item.optString("tickcashamt");
                            tickcardamt = item.optString("tickcardamt");
                            proccardamt = item.optString("proccardamt");
                            prodmemamt = item.optString("prodmemamt");
                            prodcashamt = item.optString("prodcashamt");
                            proccashamt = item.optString("proccashamt");
                            prodcardamt = item.optString("prodcardamt");
                            ticketuse = item.optString("ticketuse");
                            membcashamt = item.optString("membcashamt");
                            saletotal = item.optString("saletotal");
                            salemem = item.optString("salemem");
                            saletic = item.optString("saletic");
                            membcardamt = item.optString("membcardamt");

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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Chooses between real figures and zeros based on whether the response held at least one
         * list item.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The figures are shown only when the list exists and is non-empty. A failed request
            // or an empty list both take the zero branch.
            if(list!=null && list.length()!=0){
                tv_cosmetic_cash_worker.setText(CValue.Comma_won(proccashamt));
                tv_cosmetic_card_worker.setText(CValue.Comma_won(proccardamt));
                // The membership cell combines membership use with ticket use. Example: procmemamt
                // "10000" and ticketuse "5000" give 15000, which is passed to Comma_won.
                tv_cosmetic_membership_worker.setText(CValue.Comma_won(String.valueOf(Integer.parseInt(procmemamt) + Integer.parseInt(ticketuse))));
                tv_prod_cash_worker.setText(CValue.Comma_won(prodcashamt));
                tv_prod_card_worker.setText(CValue.Comma_won(prodcardamt));
                tv_prod_membership_worker.setText(CValue.Comma_won(prodmemamt));
                tv_membership_cash_worker.setText(CValue.Comma_won(membcashamt));
                tv_membership_card_worker.setText(CValue.Comma_won(membcardamt));
                tv_ticket_cash_worker.setText(CValue.Comma_won(tickcashamt));
                tv_ticket_card_worker.setText(CValue.Comma_won(tickcardamt));
                // The total is computed here as procedure cash and card, product card and cash,
                // membership sales and ticket sales. Example: 1000 + 2000 + 3000 + 4000 + 500 +
                // 500 = 11000. Each value must be an integer string that fits in an int.
                tv_total_worker.setText("실매출 합계 "+CValue.Comma_won(String.valueOf(Integer.parseInt(proccashamt) + Integer.parseInt(proccardamt)+Integer.parseInt(prodcardamt)+Integer.parseInt(prodcashamt)+Integer.parseInt(salemem)+Integer.parseInt(saletic))));
            }else{
                tv_cosmetic_cash_worker.setText(CValue.Comma_won("0"));
                tv_cosmetic_card_worker.setText(CValue.Comma_won("0"));
                tv_cosmetic_membership_worker.setText(CValue.Comma_won("0"));
                tv_prod_cash_worker.setText(CValue.Comma_won("0"));
                tv_prod_card_worker.setText(CValue.Comma_won("0"));
                tv_prod_membership_worker.setText(CValue.Comma_won("0"));
                tv_membership_cash_worker.setText(CValue.Comma_won("0"));
                tv_membership_card_worker.setText(CValue.Comma_won("0"));
                tv_ticket_cash_worker.setText(CValue.Comma_won("0"));
                tv_ticket_card_worker.setText(CValue.Comma_won("0"));
                tv_total_worker.setText("실매출 합계 "+CValue.Comma_won("0"));
            }



        }
    }
    /**
     * Loads the per-kind procedure breakdown. A "main" task covers the whole shop and fills
     * sale_cosmetic_models. Any other type sends empno and fills sale_cosmetic_worker_models.
     */
    private class Get_Procedure extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        JSONArray list = null;
        /**
         * Callers always pass a literal type ("main" or "detail"), so the type.equals call in
         * doInBackground never sees null.
         */
        String my_url = "",type,empno;
        public Get_Procedure(String type, String empno) {
            this.type = type;
            this.empno = empno;
        }

        /**
         * Scratch values reused for every row. Each row is copied into a new model object before
         * the next row overwrites them.
         */
        String cashamt,cardamt,ticketamt,membershipamt,kindgubun;
        /**
         * Only one of these two lists is filled by a given task, the one chosen by type.
         */
        ArrayList<SaleCosmeticModel> mainRows = new ArrayList<>();
        ArrayList<SaleCosmeticWorkerModel> workerRows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the list for this type is cleared.
            if("main".equals(type)){
                sale_cosmetic_models.clear();
                // The adapters are created only in onPostExecute, so before the first load
                // finishes there is no adapter to notify.
                if(sale_cosmetic_adapter!=null) sale_cosmetic_adapter.notifyDataSetChanged();
            }else{
                sale_cosmetic_worker_models.clear();
                if(sale_cosmetic_worker_adapter!=null) sale_cosmetic_worker_adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected Integer doInBackground(String... args) {

            // The shop-wide request omits empno. The per-employee request adds it, and an empty
            // empno is sent as "empno=".
            if(type.equals("main")){
                my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/procedure?startdate="+start_date+"&enddate="+end_date;
            }else{
                my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/procedure?startdate="+start_date+"&enddate="+end_date+"&empno="+empno;
            }
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                Logger.e("기간별 매출현황 : "+stringBuffer.toString());


                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // Without a "list" key both row lists stay empty, and onPostExecute shows an
                    // empty table.
                    if(root.has("list")){
                        list = root.getJSONArray("list");

                        for(int i=0;i<list.length();i++){
                            JSONObject item = list.getJSONObject(i);

                            cashamt = item.optString("cashamt");
                            membershipamt = item.optString("membershipamt");
                            kindgubun = item.optString("kindgubun");
                            cardamt = item.optString("cardamt");
                            ticketamt = item.optString("ticketamt");

                            // type is checked for every row, so a single task fills only mainRows
                            // or only workerRows.
                            if("main".equals(type)){
                                SaleCosmeticModel scm = new SaleCosmeticModel(cashamt,membershipamt,kindgubun,cardamt,ticketamt);
                                mainRows.add(scm);
                            }else{
                                SaleCosmeticWorkerModel scwm = new SaleCosmeticWorkerModel(cashamt,membershipamt,kindgubun,cardamt,ticketamt);
                                workerRows.add(scwm);
                            }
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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // The target list is cleared again before addAll. Another task of the same type may
            // have finished in between, and clearing keeps the list equal to this response alone.
            if(type.equals("main")){
                sale_cosmetic_models.clear();
                sale_cosmetic_models.addAll(mainRows);
                // A new adapter is created and attached on every load. It replaces the reference
                // that onPreExecute notifies the next time.
                sale_cosmetic_adapter = new SaleCosmeticAdapter(sale_cosmetic_models,getActivity());
                lv_cosmetic.setAdapter(sale_cosmetic_adapter);
                sale_cosmetic_adapter.notifyDataSetChanged();
            }else{
                sale_cosmetic_worker_models.clear();
                sale_cosmetic_worker_models.addAll(workerRows);
                sale_cosmetic_worker_adapter = new SaleCosmeticWorkerAdapter (sale_cosmetic_worker_models,getActivity());
                lv_cosmetic_worker.setAdapter(sale_cosmetic_worker_adapter);
                sale_cosmetic_worker_adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Loads one employee's incentive total for the current range into tv_incentive_all.
     */
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        JSONArray list = null;
        /**
         * totalIncen starts as "0", so a failed request or an empty list shows a zero total.
         */
        String my_url = "",empno="0",totalIncen="0";
        public Get_Worker(String empno) {
            this.empno = empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... args) {


            my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/empl/incen?startdate="+start_date+"&enddate="+end_date+"&empno="+empno;

            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                Logger.e("직원별 인센티브 조회 : "+stringBuffer.toString());


                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // A missing "list" throws JSONException. The exception is caught and the total
                    // stays "0".
                    list = root.getJSONArray("list");

                    for(int i=0;i<list.length();i++){
                        JSONObject item = list.getJSONObject(i);

                        // With several items, the last item's totalIncen is the one displayed.
                        totalIncen = item.optString("totalIncen");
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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Unlike the report tasks, this always writes its view, so every run replaces the previous
         * employee's figure.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Displays the raw string through Comma_won. No integer parsing happens here.
            tv_incentive_all.setText(CValue.Comma_won(totalIncen));


        }
    }

    /**
     * Loads shop-wide sales by payment method for the current range and writes the shop breakdown
     * views.
     */
    private class Get_Report extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Stays null unless the response has a "report" object. onPostExecute uses it to decide
         * whether to touch the views.
         */
        JSONObject report = null;
        /**
         * Unlike Get_Report_Worker, there is no salemem or saletic here. The shop total comes
         * straight from saletotal.
         */
        String proccashamt, proccardamt, procmemamt, ticketuse, prodcardamt, prodcashamt, prodmemamt, tickcashamt, tickcardamt, membcashamt, membcardamt, saletotal;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... args) {


            String my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/shop?startdate=" + start_date + "&enddate=" + end_date;
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                Logger.e("기간별 : : : " + stringBuffer.toString());

                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // Without a "report" key nothing is parsed, and the shop views keep their
                    // previous text.
                    if (root.has("report")){
                        report = root.getJSONObject("report");
                        // The "0" defaults apply to missing keys, so the parseInt calls in
                        // onPostExecute get "0" instead of "".
                        procmemamt = report.optString("procmemamt","0");
                        tickcashamt = report.optString("tickcashamt","0");
                        tickcardamt = report.optString("tickcardamt","0");
                        proccardamt = report.optString("proccardamt","0");
                        prodmemamt = report.optString("prodmemamt","0");
                        prodcashamt = report.optString("prodcashamt","0");
                        proccashamt = report.optString("proccashamt","0");
                        prodcardamt = report.optString("prodcardamt","0");
                        ticketuse = report.optString("ticketuse","0");
                        membcashamt = report.optString("membcashamt","0");
                        saletotal = report.optString("saletotal","0");
                        membcardamt = report.optString("membcardamt","0");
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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Writes the shop views only when a report was parsed. A failed request leaves the figures
         * from the last range on screen.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            if(report!=null){
                tv_cosmetic_cash.setText(CValue.Comma_won(proccashamt));
                tv_cosmetic_card.setText(CValue.Comma_won(proccardamt));
                // Same combination as the worker panel: procmemamt 10000 plus ticketuse 5000 gives
                // 15000 in the membership cell.
                tv_cosmetic_membership.setText(CValue.Comma_won(String.valueOf(Integer.parseInt(procmemamt) + Integer.parseInt(ticketuse))));
                tv_prod_cash.setText(CValue.Comma_won(prodcashamt));
                tv_prod_card.setText(CValue.Comma_won(prodcardamt));
                tv_prod_membership.setText(CValue.Comma_won(prodmemamt));
                tv_membership_cash.setText(CValue.Comma_won(membcashamt));
                tv_membership_card.setText(CValue.Comma_won(membcardamt));
                tv_ticket_cash.setText(CValue.Comma_won(tickcashamt));
                tv_ticket_card.setText(CValue.Comma_won(tickcardamt));
                // The total shown is the server's saletotal, not a sum of the cells above.
                tv_total.setText("실매출 합계 "+CValue.Comma_won(saletotal));
            }

        }
    }

    /**
     * Loads the procedure, product and membership totals for the current range and redraws the pie
     * chart with them.
     */
    private class Get_Product extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Each amount starts as "0", so a failed request still gives addData parseable values.
         * procdAmt holds the JSON key prodAmt.
         */
        String memAmt="0", procAmt= "0",procdAmt= "0";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... args) {


            String my_url = BuildConfig.BASE_ADDRESS + "v1/sale/list/product?startdate=" + start_date + "&enddate=" + end_date;
            HttpURLConnection connection = null;

            try {
                URL url = new URL(my_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer stringBuffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                reader.close();

                JSONObject root;

                try {
                    root = new JSONObject(String.valueOf(stringBuffer));
                    // A missing "stats" object throws JSONException. The exception is caught and
                    // all three amounts stay "0".
                    JSONObject stats = root.getJSONObject("stats");
                    memAmt = stats.optString("memAmt","0");
                    procAmt = stats.optString("procAmt","0");
                    // The product amount is read from prodAmt into procdAmt, which becomes the
                    // second chart slice.
                    procdAmt = stats.optString("prodAmt","0");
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

            if (connection != null) {
                connection.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Both branches set yData in the same order and redraw the chart. They differ only in
         * whether the no-data image is shown.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // The no-data image appears only when all three strings are exactly "0". Any other
            // text, such as "0.0", counts as data.
            if("0".equals(procAmt)&&"0".equals(procdAmt)&&"0".equals(memAmt)){
                yData = new String[] {procAmt,procdAmt,memAmt};
                addData();
                iv_nodata.setVisibility(View.VISIBLE);
            }else{
                yData = new String[] {procAmt,procdAmt,memAmt};
                addData();
                iv_nodata.setVisibility(View.GONE);
            }


        }
    }


}
