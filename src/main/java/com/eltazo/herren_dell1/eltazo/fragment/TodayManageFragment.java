/*
 * Shows a one-day sales and reservation dashboard. onCreateView sets both query dates to today's
 * date string, builds the list adapters over the fragment's own model lists, binds the views, and
 * starts four AsyncTask loaders. Each loader sends a GET to a JSON endpoint under
 * BuildConfig.BASE_ADDRESS, with the stored JWT in the GD-Auth-Token header. Get_Product puts the
 * three sale totals into yData and calls addData to redraw the pie chart; Get_Worker and
 * Get_Worker_Sale append parsed rows to the adapters' backing lists; Get_Date_Reservation sizes
 * seven day bars and their count labels. Network and JSON errors are only printed, so each view is
 * drawn from whatever was parsed before the error, or from the defaults.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.TodayManageWorkerReservationAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.TodayManageWorkerSaleAdapter;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.TodayWorkerReservationModel;
import com.eltazo.herren_dell1.eltazo.model.TodayWorkerSaleModel;
import com.eltazo.herren_dell1.eltazo.model.TodayYoilReservationModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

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

public class TodayManageFragment extends Fragment {

    private Context context;
    /**
     * Both hold the same value from DateExtendKt.getTodayString(), so each dated request asks the
     * server for a single day through its startdate and enddate query parameters.
     */
    private String start_date, end_date;
    /**
     * Both lists are bound to their adapters in init and sized again by each loader once rows
     * arrive.
     */
    ListView lv_worker_sale, lv_worker_reservation;
    TodayManageWorkerSaleAdapter today_manage_worker_sale_adapter;
    TodayManageWorkerReservationAdapter today_manage_worker_reservation_adapter;
    /**
     * The adapters keep these lists as their data, so the loaders change what is shown by
     * appending to the lists and then calling notifyDataSetChanged.
     */
    private ArrayList<TodayWorkerReservationModel> today_worker_reservation_models;
    private ArrayList<TodayWorkerSaleModel> today_worker_sale_models;
    /**
     * Cleared in Get_Date_Reservation.onPreExecute and filled in its doInBackground, one entry per
     * weekday the server returns.
     */
    private ArrayList<TodayYoilReservationModel> today_yoil_reservation_models;
    private PieChart mChart;
    /**
     * The seven bars and the labels tv_1 to tv_7 follow the weekday order 월, 화, 수, 목, 금, 토, 일, as
     * matched in Get_Date_Reservation.onPostExecute.
     */
    private ProgressBar progress_1,progress_2,progress_3,progress_4,progress_5,progress_6,progress_7;
    private TextView tv_sale_sum,tv_1,tv_2,tv_3,tv_4,tv_5,tv_6,tv_7,tv_max, tv_mid;
    private ImageView iv_nodata;
    /**
     * Set by Get_Product just before addData runs, in the same order as xData: procedure, product,
     * membership amounts as numeric strings.
     */
    private String[] yData;
    /**
     * The trailing spaces pad the legend labels that addData builds; index i names the slice for
     * yData[i].
     */
    private final String[] xData = {"시술   ", "제품   ", "회원권"};
    Animation growAnim;
    Resources res;

    /**
     * Divides by densityDpi/160 because 160 dpi is Android's baseline density. At 480 dpi the
     * factor is 3, so 300 px becomes 100 dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        return px / ((float)context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Inverse of convertPixelsToDp. At 480 dpi, 29.6 dp becomes 88.8 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Adapters are created before init because init attaches them to the list views.
        final View view = inflater.inflate(R.layout.fragment_today_manage, container, false);
        context = getActivity();
        start_date = end_date = DateExtendKt.getTodayString();

        today_worker_reservation_models = new ArrayList<>();
        today_worker_sale_models = new ArrayList<>();
        today_yoil_reservation_models = new ArrayList<>();

        today_manage_worker_sale_adapter = new TodayManageWorkerSaleAdapter(today_worker_sale_models, context);
        today_manage_worker_reservation_adapter = new TodayManageWorkerReservationAdapter(today_worker_reservation_models, context);

        init(view);
        // addData reads res, and it is set before any loader can call addData, because
        // onPostExecute runs on the main thread only after this method returns.
        res = getResources();

        growAnim = AnimationUtils.loadAnimation(context, R.anim.grow);

        // 데이터 조회
        new Get_Product().execute();
        // AsyncTask.execute runs tasks one at a time on a shared background thread, so the loaders
        // start in the order written, beginning with Get_Product.
        new Get_Worker().execute();
        new Get_Worker_Sale().execute();
        new Get_Date_Reservation().execute();

        //차트

        mChart.setUsePercentValues(true);

        // A white centre hole of radius 35 with no transparent ring around it turns the pie into a
        // plain donut.
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.parseColor("#ffffff"));
        mChart.setHoleRadius(35f);
        mChart.setTransparentCircleRadius(0f);
        // Slice labels are not drawn on the chart, so the names and amounts built in addData
        // appear only in the legend.
        mChart.setDrawEntryLabels(false);

        mChart.getDescription().setEnabled(false);

        // The start angle is fixed at 0, and disabling rotation below keeps touches from moving
        // it.
        mChart.setRotationAngle(0f);

        // 그래프 회전 못하게하기
        mChart.setRotationEnabled(false);

        // 범례
        Legend l = mChart.getLegend();
        // The legend sits to the right of the chart. Entry spacing, marker size and text size are
        // set here once, before any data arrives.
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setFormSize(15f);
        l.setTextSize(14f);

        return view;
    }

    /**
     * Finds every view the loaders write to. It must run before any loader's onPostExecute, which
     * it does because onCreateView calls it synchronously.
     */
    private void init(View v) {
        mChart = v.findViewById(R.id.mChart);
        lv_worker_sale = v.findViewById(R.id.lv_worker_sale);
        lv_worker_reservation = v.findViewById(R.id.lv_worker_reservation);
        progress_1 = v.findViewById(R.id.progress_1);
        progress_2 = v.findViewById(R.id.progress_2);
        progress_3 = v.findViewById(R.id.progress_3);
        progress_4 = v.findViewById(R.id.progress_4);
        progress_5 = v.findViewById(R.id.progress_5);
        progress_6 = v.findViewById(R.id.progress_6);
        progress_7 = v.findViewById(R.id.progress_7);
        tv_max = v.findViewById(R.id.tv_max);
        tv_mid = v.findViewById(R.id.tv_mid);
        tv_1 = v.findViewById(R.id.tv_1);
        tv_2 = v.findViewById(R.id.tv_2);
        tv_3 = v.findViewById(R.id.tv_3);
        tv_4 = v.findViewById(R.id.tv_4);
        tv_5 = v.findViewById(R.id.tv_5);
        tv_6 = v.findViewById(R.id.tv_6);
        tv_7 = v.findViewById(R.id.tv_7);
        tv_sale_sum = v.findViewById(R.id.tv_sale_sum);
        lv_worker_reservation = v.findViewById(R.id.lv_worker_reservation);
        iv_nodata = v.findViewById(R.id.iv_nodata);

        // Binding happens while the backing lists are still empty. Rows appear later, when the
        // loaders append to those lists.
        lv_worker_sale.setAdapter(today_manage_worker_sale_adapter);
        lv_worker_reservation.setAdapter(today_manage_worker_reservation_adapter);

        // Sized here while the lists have no rows; each loader sizes its list again after adding
        // data.
        CValue.setListViewHeightBasedOnChildren(lv_worker_sale);
        CValue.setListViewHeightBasedOnChildren(lv_worker_reservation);
    }

    /**
     * Rebuilds the pie from yData. Each amount becomes one slice whose legend label combines the
     * xData name with CValue.Comma_won of that amount. For example, yData {"50000","20000","0"}
     * gives slices of about 71.4%, 28.6% and 0%.
     */
    private void addData() {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();

        // yData must not be longer than xData, because xData[i] is read for every index.
        // Get_Product always passes three values.
        if(yData.length != 0) {
            // Float.parseFloat needs every amount to be numeric; Get_Product supplies "0" when a
            // field is absent.
            for (int i = 0; i < yData.length; i++)
                yVals1.add(new PieEntry(Float.parseFloat(yData[i]), xData[i] + "  " + CValue.Comma_won(yData[i]) + "         "));
        }

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < xData.length; i++)
            xVals.add(xData[i]);

        // An empty label keeps the data set from adding its own line to the legend.
        PieDataSet dataSet = new PieDataSet(yVals1, "");

        // Zero slice space and zero selection shift draw the slices edge to edge, and a tapped
        // slice does not pop out.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

        // The three colors are added in slice order, so procedure, product and membership each
        // keep a fixed color.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(res.getColor(R.color.tiffany_blue));
        colors.add(res.getColor(R.color.sky_blue));
        colors.add(res.getColor(R.color.easter_purple));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Because setUsePercentValues(true) is on, the values are each slice's share of the total,
        // and PercentFormatter prints them with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);
        data.setValueTextColor(res.getColor(R.color.text_color));
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Any earlier highlight is cleared first, then the chart is invalidated so the new data is
        // drawn.
        mChart.invalidate();
    }

    /**
     * Loads this week's reservation count per weekday from an endpoint that takes no date
     * parameters. onPostExecute then turns the counts into seven bar heights and raised count
     * labels.
     */
    private class Get_Date_Reservation extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 if getInputStream throws, because the exception skips the getResponseCode call.
         */
        int RESPONCE_CODE;
        String yoil, bookcnt;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing on the main thread before the background run keeps a repeated run from
            // stacking a second week of entries on the first.
            today_yoil_reservation_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/book/static/thisweek");
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // 요청 header 설정
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // The stream is opened before the response code is read. For an HTTP error status,
                // HttpURLConnection throws IOException at this step.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response_text = new StringBuffer();

                String temp;

                while ((temp = in.readLine()) != null)
                    response_text.append(temp);
                in.close();

                Logger.i("요일별 매출 조회 : " + response_text.toString());

                try {

                    JSONObject jOb = new JSONObject(String.valueOf(response_text));
                    // A missing "list" array throws JSONException, and the shared list stays
                    // empty.
                    JSONArray jArr = jOb.getJSONArray("list");

                    for (int i=0; i<jArr.length(); i++){
                        JSONObject obj = jArr.getJSONObject(i);
                        yoil = obj.optString("yoil");
                        bookcnt = obj.optString("bookcnt");

                        TodayYoilReservationModel item = new TodayYoilReservationModel(yoil, bookcnt);
                        
                        // Entries are added straight to the fragment's list from the background
                        // thread. onPostExecute reads that list only after this method finishes.
                        today_yoil_reservation_models.add(item); }

                } catch (JSONException e) {e.printStackTrace();}

            } catch (MalformedURLException e) {e.printStackTrace();} catch (ProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer strings) {
            super.onPostExecute(strings);

            // Starts at 0, so an empty list leaves max at 0, and both axis labels then read "0회".
            // Each bookcnt must parse as an int.
            int max = 0;
            for (int i=0; i<today_yoil_reservation_models.size(); i++){
                if(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) >= max)
                    max = Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt());
            }

            // 홀수면 짝수로 맞춤
            if(max%2 ==1){
                // The scale is rounded up to an even count so the middle label is a whole number.
                // For example, counts 3, 7 and 5 give max 7, which becomes 8, so the labels show
                // 8회 and 4회.
                max++;
            }

            tv_max.setText(max + "회");
            tv_mid.setText((max/2) + "회");

            // The seven labels' layout params are read once here and changed in place for
            // whichever weekday matches.
            RelativeLayout.LayoutParams params_1 = (RelativeLayout.LayoutParams) tv_1.getLayoutParams();
            RelativeLayout.LayoutParams params_2 = (RelativeLayout.LayoutParams) tv_2.getLayoutParams();
            RelativeLayout.LayoutParams params_3 = (RelativeLayout.LayoutParams) tv_3.getLayoutParams();
            RelativeLayout.LayoutParams params_4 = (RelativeLayout.LayoutParams) tv_4.getLayoutParams();
            RelativeLayout.LayoutParams params_5 = (RelativeLayout.LayoutParams) tv_5.getLayoutParams();
            RelativeLayout.LayoutParams params_6 = (RelativeLayout.LayoutParams) tv_6.getLayoutParams();
            RelativeLayout.LayoutParams params_7 = (RelativeLayout.LayoutParams) tv_7.getLayoutParams();
            // Each entry is matched to its bar by its yoil string. An unmatched string is skipped,
            // and a repeated weekday overwrites the earlier values on the same bar.
            for (int i=0; i<today_yoil_reservation_models.size(); i++){
                if(today_yoil_reservation_models.get(i).getYoil().equals("월")){
                    // Using max as the bar maximum makes the busiest day fill its bar completely.
                    progress_1.setMax(max);
                    progress_1.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_1.setIndeterminate(false);

                    // The multiplication and division are done in int before the conversion to
                    // float, so the percent is truncated. Count 3 with max 8 gives 300 / 8 = 37.
                    // The max == 0 check avoids dividing by zero when every count is 0.
                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    // Raises the label by the filled height of the bar. With 37% and a 240 px bar
                    // at 480 dpi, the margin is 89 px. If the bar has not been laid out yet,
                    // getHeight() is 0 and so is the margin.
                    params_1.bottomMargin = getProgressHeight(progress_cnt, progress_1.getHeight());


                    // Setting the params again makes the label lay itself out with the new margin.
                    tv_1.setLayoutParams(params_1);
                    tv_1.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("화")){
                    progress_2.setMax(max);
                    progress_2.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_2.setIndeterminate(false);

                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_2.bottomMargin = getProgressHeight(progress_cnt, progress_2.getHeight());

                    tv_2.setLayoutParams(params_2);
                    tv_2.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("수")){
                    progress_3.setMax(max);
                    progress_3.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_3.setIndeterminate(false);

                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_3.bottomMargin = getProgressHeight(progress_cnt, progress_3.getHeight());

                    tv_3.setLayoutParams(params_3);
                    tv_3.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("목")){
                    progress_4.setMax(max);
                    progress_4.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_4.setIndeterminate(false);
                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_4.bottomMargin = getProgressHeight(progress_cnt, progress_4.getHeight());

                    tv_4.setLayoutParams(params_4);
                    tv_4.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("금")){
                    progress_5.setMax(max);
                    progress_5.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_5.setIndeterminate(false);

                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_5.bottomMargin = getProgressHeight(progress_cnt, progress_5.getHeight());

                    tv_5.setLayoutParams(params_5);
                    tv_5.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("토")){
                    progress_6.setMax(max);
                    progress_6.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_6.setIndeterminate(false);

                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_6.bottomMargin = getProgressHeight(progress_cnt, progress_6.getHeight());

                    tv_6.setLayoutParams(params_6);
                    tv_6.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                } else if(today_yoil_reservation_models.get(i).getYoil().equals("일")){
                    progress_7.setMax(max);
                    progress_7.setProgress(Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()));
                    progress_7.setIndeterminate(false);

                    float ce = max == 0 ? 0 : Integer.parseInt(today_yoil_reservation_models.get(i).getBookcnt()) * 100 / max;

                    int progress_cnt = Math.round(ce);

                    params_7.bottomMargin = getProgressHeight(progress_cnt, progress_7.getHeight());

                    tv_7.setLayoutParams(params_7);
                    tv_7.setText(today_yoil_reservation_models.get(i).getBookcnt() + "회");
                }
            }
        }
    }

    /**
     * Returns get_cnt percent of a height in pixels. It converts the height to dp, scales it, and
     * converts back to px. For example, 240 px at 480 dpi is 80 dp; 37% of that is 29.6 dp, which
     * becomes 88.8 px and rounds to 89.
     */
    private int getProgressHeight(int get_cnt, int get_progress_height){
        float barHeightDp = convertPixelsToDp(get_progress_height, context);
        float progress_height = get_cnt * barHeightDp / 100;
        float marginPx = convertDpToPixel(progress_height, context);

        return Math.round(marginPx);
    }

    /**
     * Loads today's sales per employee. Only rows with a positive whole-number amount are kept,
     * and each row gets a fallback color when none is given.
     */
    private class Get_Worker_Sale extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        /**
         * These fields carry values from one loop iteration to the next, but every one is
         * reassigned for each entry before a row is built.
         */
        String name, color = "adb5bd", saleamt = "0";
        /**
         * Rows are collected here in the background and moved into the adapter's list only in
         * onPostExecute, on the main thread.
         */
        private final ArrayList<TodayWorkerSaleModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                // Both dates are today's string, so the request covers one day.
                String requestUrl = BuildConfig.BASE_ADDRESS + "v1/sale/list/empl?startdate="+start_date+"&enddate="+end_date;

                URL url = new URL(requestUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // 요청 header 설정
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response_text = new StringBuffer();

                String temp;

                while ((temp = in.readLine()) != null)
                    response_text.append(temp);
                in.close();

                Logger.i("직원별 매출 조회 : " + response_text.toString());

                try {

                    JSONObject jOb = new JSONObject(String.valueOf(response_text));
                    JSONArray jArr = jOb.getJSONArray("list");

                    for (int i=0; i<jArr.length(); i++){
                        JSONObject obj = jArr.getJSONObject(i);
                        // A missing color, an empty one, or the text "null" all become the
                        // fallback "adb5bd", so every row carries a color string.
                        if(obj.has("color")){
                            color = obj.optString("color");
                            if(color.equals(null) || color.equals("") || color.equals("null")) {
                                color = "adb5bd";
                            }
                        } else {
                            color = "adb5bd";
                        }

                        name = obj.optString("name");

                        saleamt = obj.optString("saleamt");

                        // Keeps a row only if its amount is non-empty, all digits, and above zero.
                        // "15000" is kept; "0", "-500" and "12.5" are dropped, since isDigitsOnly
                        // rejects the minus sign and the dot.
                        if(!TextUtils.isEmpty(saleamt)) {
                            if(TextUtils.isDigitsOnly(saleamt)) {
                                if(Integer.parseInt(saleamt) > 0) {
                                    TodayWorkerSaleModel item = new TodayWorkerSaleModel(color, name, saleamt);
                                    results.add(item);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {e.printStackTrace();}

            } catch (MalformedURLException e) {e.printStackTrace();} catch (ProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}

            // Returns 0 when the request failed before getResponseCode was reached. onPostExecute
            // does not read the value.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer strings) {
            super.onPostExecute(strings);
            // Hands the loaded rows to the list on the UI thread, then re-measures it. The adapter
            // shares the today_worker_sale_models list.
            today_worker_sale_models.addAll(results);
            today_manage_worker_sale_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_sale);
        }
    }

    /**
     * Loads today's reservation totals per employee from the "bookOfEmpl" array, using the same
     * fallback color rule as Get_Worker_Sale.
     */
    private class Get_Worker extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        String book, empColor, chargeName, charge;
        /**
         * Filled in the background and handed to the adapter's list in onPostExecute, on the main
         * thread.
         */
        private final ArrayList<TodayWorkerReservationModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                String requestUrl = BuildConfig.BASE_ADDRESS + "v1/book/static/empl?startdate="+start_date+"&enddate="+end_date;

                URL url = new URL(requestUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // 요청 header 설정
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response_text = new StringBuffer();

                String temp;

                while ((temp = in.readLine()) != null)
                    response_text.append(temp);
                in.close();

                Logger.i("직원별 예약 조회 : " + response_text.toString());

                try {

                    JSONObject jOb = new JSONObject(String.valueOf(response_text));
                    // Unlike the sale endpoints, this response keeps its rows under "bookOfEmpl"
                    // rather than "list".
                    JSONArray jArr = jOb.getJSONArray("bookOfEmpl");

                    for (int i=0; i<jArr.length(); i++){
                        JSONObject obj = jArr.getJSONObject(i);
                        // getString throws JSONException when "book" is absent. That exits the
                        // loop, so the rows parsed before it are kept and the rest are skipped.
                        book = obj.getString("book");

                        // An absent empColor, or the text "null", falls back to "adb5bd"; any
                        // other value, including an empty string, is used as it is.
                        if(obj.has("empColor")){
                            if(obj.getString("empColor").equals(null) || obj.getString("empColor").equals("null")) {
                                empColor = "adb5bd";
                            } else {
                                empColor = obj.optString("empColor");
                            }
                        } else {
                            empColor = "adb5bd";
                        }


                        // optString returns an empty string instead of throwing when chargeName or
                        // charge is missing, so those rows are still built.
                        chargeName = obj.optString("chargeName");

                        charge = obj.optString("charge");

                        TodayWorkerReservationModel item = new TodayWorkerReservationModel(book, empColor, chargeName, charge);
                        results.add(item); }

                } catch (JSONException e) {e.printStackTrace();}

            } catch (MalformedURLException e) {e.printStackTrace();} catch (ProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer strings) {
            super.onPostExecute(strings);
            // Hands the loaded rows to the reservation list on the UI thread, then re-measures it.
            // The adapter shares the today_worker_reservation_models list.
            today_worker_reservation_models.addAll(results);
            today_manage_worker_reservation_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_reservation);
        }
    }

    /**
     * Loads today's sale totals for procedure, product and membership. It then redraws the pie
     * through addData, shows the sum, and shows the no-data image when all three totals are zero.
     */
    private class Get_Product extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        /**
         * The defaults of "0" survive a failed request, which then leads to the no-data branch in
         * onPostExecute.
         */
        String procAmt = "0", procdAmt = "0", memAmt = "0";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                // The request covers the same one-day range as the other dated loaders.
                String requestUrl = BuildConfig.BASE_ADDRESS + "v1/sale/list/product?startdate="+start_date+"&enddate="+end_date;

                URL url = new URL(requestUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // 요청 header 설정
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer response_text = new StringBuffer();

                String temp;

                while ((temp = in.readLine()) != null)
                    response_text.append(temp);
                in.close();

                try {

                    JSONObject jOb = new JSONObject(String.valueOf(response_text));
                    // The totals are read from the nested "stats" object. If it is missing,
                    // JSONException leaves all three at "0".
                    JSONObject jOb2 = jOb.getJSONObject("stats");

                    // The "0" default covers a missing key, so the chart and the sum never parse
                    // an absent value.
                    memAmt = jOb2.optString("memAmt", "0");
                    procAmt = jOb2.optString("procAmt", "0");
                    procdAmt = jOb2.optString("procdAmt", "0");

                } catch (JSONException e) {e.printStackTrace();}

            } catch (MalformedURLException e) {e.printStackTrace();} catch (ProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer strings) {
            super.onPostExecute(strings);
            // The no-data branch matches only the exact string "0", so a value such as "0.0" goes
            // to the else branch. The empty chart is still drawn, so a previous pie is replaced.
            if("0".equals(procAmt) && "0".equals(procdAmt) && "0".equals(memAmt)){
                yData = new String[]{procAmt, procdAmt, memAmt};
                addData();

                iv_nodata.setVisibility(View.VISIBLE);
                tv_sale_sum.setText("0원");
            } else {
                // Sums the three totals as ints, so each must be a whole number. For example,
                // 50000 + 20000 + 0 gives 70000, and that sum is passed to CValue.Comma_won.
                int addAmt = Integer.parseInt(procAmt) + Integer.parseInt(procdAmt) + Integer.parseInt(memAmt);

                yData = new String[]{procAmt, procdAmt, memAmt};
                addData();

                // Hiding the no-data image here undoes the VISIBLE state that the zero branch may
                // have set on an earlier run.
                iv_nodata.setVisibility(View.GONE);
                tv_sale_sum.setText(CValue.Comma_won(String.valueOf(addAmt)));
            }
        }
    }
}
