/*
 * Shows one employee's sales incentive report for a date range. empno, startdate and enddate are
 * read from the launching intent and sent in two GET requests that carry a token header.
 * Get_Procedure loads per-item rows into sale_cosmetic_models, which lv_cosmetic shows through
 * SaleCosmeticAdapter. Get_search fills the activity's amount fields, then writes them into fixed
 * text views through CValue.Comma_won, along with a title and a total. Each task parses its data
 * off the UI thread and touches views only in onPostExecute. Network and JSON errors are printed
 * and leave the earlier values in place.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.SaleCosmeticAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.SaleCosmeticModel;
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

public class IncentiveActivity extends Activity {

    //매출종합
    private String procmemamt = "0";
    /**
     * Amounts are kept as strings that start at "0". Only Get_search replaces them, so if its
     * request or parsing fails, its onPostExecute still shows these defaults.
     */
    private String tickcardamt = "0";
    private String proccardamt = "0";
    private String prodmemamt = "0";
    private String prodcashamt = "0";
    private String detailMemb = "0";
    private String proccashamt = "0";
    private String prodcardamt = "0";
    private String membcashamt = "0";
    private String tickcashamt = "0";
    /**
     * Decides which group fills the cosmetic text views: "1" selects the detail amounts, and any
     * other value selects the proc amounts.
     */
    private String isDetail = "0";
    private String detailCard = "0";
    private String detailCash = "0";
    private String totalIncen = "0";

    /**
     * These come from intent extras without a check. A missing extra is concatenated into the URLs
     * as the text "null".
     */
    private String empno;
    private String startdate;
    private String enddate;
    private String charge;
    /**
     * Starts as "0". The title shows it followed by a fixed suffix, so a failed Get_search leaves
     * "0" in the title.
     */
    private String chargeName = "0";
    private String membcardamt = "0";

    private TextView tv_cosmetic_cash;
    private TextView tv_cosmetic_card;
    private TextView tv_cosmetic_membership;

    private TextView tv_prod_cash;
    private TextView tv_prod_card;
    private TextView tv_prod_membership;

    private TextView tv_membership_cash;
    private TextView tv_membership_card;

    private TextView tv_ticket_cash;
    private TextView tv_ticket_card;

    private TextView tv_total;
    private TextView tv_title;

    private RecyclerView lv_cosmetic;
    private LinearLayoutManager mLayoutManager;
    private SaleCosmeticAdapter sale_cosmetic_adapter;
    /**
     * One list object is shared by the adapter made in onCreate and by the adapter Get_Procedure
     * builds when it finishes.
     */
    private ArrayList<SaleCosmeticModel> sale_cosmetic_models;

    private RelativeLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive);

        sale_cosmetic_models = new ArrayList<SaleCosmeticModel>();
        // Read before the tasks start, because both request URLs are built from them.
        empno = getIntent().getStringExtra("empno");
        startdate = getIntent().getStringExtra("startdate");
        enddate = getIntent().getStringExtra("enddate");

        init();

        // The adapter is attached while the list is still empty. Get_Procedure fills the list
        // later.
        sale_cosmetic_adapter = new SaleCosmeticAdapter(sale_cosmetic_models, IncentiveActivity.this);
        lv_cosmetic.setAdapter(sale_cosmetic_adapter);

        // The two tasks write to different views, lv_cosmetic and the text views, so neither
        // depends on which finishes first.
        new Get_Procedure().execute();
        new Get_search().execute();

    }

    private void init() {

        tv_cosmetic_cash = (TextView) findViewById(R.id.tv_cosmetic_cash);
        tv_cosmetic_card = (TextView) findViewById(R.id.tv_cosmetic_card);
        tv_cosmetic_membership = (TextView) findViewById(R.id.tv_cosmetic_membership);

        tv_prod_cash = (TextView) findViewById(R.id.tv_prod_cash);
        tv_prod_card = (TextView) findViewById(R.id.tv_prod_card);
        tv_prod_membership = (TextView) findViewById(R.id.tv_prod_membership);

        tv_membership_cash = (TextView) findViewById(R.id.tv_membership_cash);
        tv_membership_card = (TextView) findViewById(R.id.tv_membership_card);

        tv_ticket_cash = (TextView) findViewById(R.id.tv_ticket_cash);
        tv_ticket_card = (TextView) findViewById(R.id.tv_ticket_card);

        tv_total = (TextView) findViewById(R.id.tv_total);

        lv_cosmetic = (RecyclerView) findViewById(R.id.lv_cosmetic);
        tv_title = (TextView) findViewById(R.id.tv_title);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);


        // 레이아웃 매니저 생성.

        mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally()
            {
                return false;
            }
            @Override
            public boolean canScrollVertically()
            {
                return false;  //리싸이클러뷰 스크롤방지
            }
        };
        // Scrolling is switched off on both axes in the layout manager above, so the list does not
        // respond to scroll gestures.
        lv_cosmetic.setLayoutManager(mLayoutManager);


        // Back closes the screen without setting a result.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /*
    직원 시술별 매출현황 조회 (비동기 통신)
    * */

    private class Get_Procedure extends AsyncTask<String, Void, Integer> {
        /**
         * Kept on the task so the same string can be logged and opened.
         */
        String my_url;
        /**
         * Stays 0 when an exception is thrown before getResponseCode runs, and that 0 is returned.
         */
        int RESPONCE_CODE;
        String saletotal, type, proccashamt, proccardamt, procmemamt, prodcashamt, prodcardamt, prodmemamt,
                membcashamt, membcardamt, tickcashamt, tickcardamt, ticketuse;
        // Filled off the UI thread and handed to sale_cosmetic_models in onPostExecute.
        ArrayList<SaleCosmeticModel> loaded_models = new ArrayList<SaleCosmeticModel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The list is cleared on the UI thread; onPostExecute appends the rows loaded in the
            // background.
            sale_cosmetic_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection connection = null;

            try {

                my_url =BuildConfig.BASE_ADDRESS + "v1/sale/report/empl/" + empno +"/incen/procedure?startdate="+startdate+"&enddate="+enddate;
                URL url = new URL(my_url);
                Logger.d("직원 시술별 매출현황 : " + my_url);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // The token comes from Preferences.getJwt() and is sent in the "GD-Auth-Token"
                // header.
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // The stream is opened before the status is read. HttpURLConnection throws an
                // IOException here for error statuses, which skips straight to the catch.
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                // Lines are joined without separators. That is enough for parsing a JSON body.
                while ((line = in.readLine()) != null) {
                    buffer.append(line);
                }
                Logger.d("직원 시술별 매출현황 : " + buffer.toString());
                in.close();

                try {
                    JSONObject mainjson = new JSONObject(String.valueOf(buffer));
                    // A body without "list" adds no rows and raises no exception, so the list
                    // shows nothing.
                    if(mainjson.has("list")) {
                        JSONArray mainjsonarray = mainjson.getJSONArray("list");

                        for (int i = 0; i < mainjsonarray.length(); i++) {
                            JSONObject jsonobject = mainjsonarray.getJSONObject(i);
                            // optString returns "" for a missing key, so a row without isDetail is
                            // handled by the detail branch below.
                            String detailFlag = jsonobject.optString("isDetail");

                            String kindgubun = jsonobject.optString("kindgubun");
                            // For example, {"isDetail":"0","kindgubun":"A","cashamt":"1000"}
                            // becomes a model built from "1000", "0", "A", "0", "0", because
                            // missing amounts default to "0".
                            if(detailFlag.equals("0")) {

                                String proccashamt = jsonobject.optString("cashamt", "0");
                                String procmemamt = jsonobject.optString("membershipamt", "0");
                                String proccardamt = jsonobject.optString("cardamt", "0");
                                String detailCash = "0";

                                SaleCosmeticModel saleCosmeticModel = new SaleCosmeticModel(proccashamt, procmemamt, kindgubun, proccardamt, detailCash);
                                loaded_models.add(saleCosmeticModel);
                            }else{
                                // These three keys have no default, so a missing key gives ""
                                // rather than "0". The last constructor argument is always "0" in
                                // this branch.
                                String detailCard = jsonobject.optString("detailCard");
                                String detailMemb = jsonobject.optString("detailMemb");
                                String detailCash = jsonobject.optString("detailCash");

                                SaleCosmeticModel saleCosmeticModel = new SaleCosmeticModel(detailCash, detailMemb, kindgubun, detailCard, "0");
                                loaded_models.add(saleCosmeticModel);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }catch (final MalformedURLException e){
                e.printStackTrace();
            }catch (final ProtocolException e){
                e.printStackTrace();
            }catch (final IOException e){
                e.printStackTrace();
            }

            // Reached on success and after every caught exception, so an opened connection is
            // always released.
            if (connection != null){
                connection.disconnect();  // 후 연결해제
            }

            return RESPONCE_CODE;
        }

        /**
         * Runs on the UI thread. It appends the parsed rows to the list that onPreExecute cleared,
         * then attaches a fresh adapter over that same list and redraws.
         */
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            sale_cosmetic_models.addAll(loaded_models);
            sale_cosmetic_adapter = new SaleCosmeticAdapter(sale_cosmetic_models, IncentiveActivity.this);
            lv_cosmetic.setAdapter(sale_cosmetic_adapter);
            sale_cosmetic_adapter.notifyDataSetChanged();
        }

    }


    private class Get_search extends AsyncTask<String, Void, Integer> {
        /**
         * As in Get_Procedure, this stays 0 if an exception comes before getResponseCode, and that
         * value is returned.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection connection = null;

            try {
                // Unlike Get_Procedure, this URL sends empno as a query parameter instead of a
                // path segment.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/sale/report/empl/incen?empno=" + empno +"&startdate="+startdate+"&enddate="+enddate;
                URL url = new URL(my_url);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                RESPONCE_CODE = connection.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = in.readLine()) != null) {
                    buffer.append(line);
                }

                Logger.d("직원 대분류별 인센티브 조회 : " + buffer.toString());
                in.close();

                try {

                    JSONObject mainjson = new JSONObject(String.valueOf(buffer));
                    // getJSONArray throws JSONException when "list" is missing. It is caught
                    // below, so every field keeps its earlier value.
                    JSONArray mainjsonarray = mainjson.getJSONArray("list");

                    for (int i = 0; i < mainjsonarray.length(); i++) {
                        JSONObject jsonobject = mainjsonarray.getJSONObject(i);

                        // Every entry overwrites chargeName, but totalIncen and the amounts are
                        // copied only when the entry's totalIncen is not "0", so they come from
                        // the same entry.
                        String entryIncen = jsonobject.optString("totalIncen");
                        // An entry without a totalIncen key yields "", which is not "0", so its
                        // values are copied too and totalIncen becomes "".
                        if(!entryIncen.equals("0")) {
                            totalIncen = entryIncen;
                            procmemamt = jsonobject.optString("procmemamt", "0");
                            tickcardamt = jsonobject.optString("tickcardamt", "0");
                            charge = jsonobject.optString("charge", "0");
                            proccardamt = jsonobject.optString("proccardamt", "0");
                            prodmemamt = jsonobject.optString("prodmemamt", "0");
                            prodcashamt = jsonobject.optString("prodcashamt", "0");
                            // detailMemb, isDetail, detailCard and detailCash have no default, so
                            // a missing key stores "".
                            detailMemb = jsonobject.optString("detailMemb");
                            proccashamt = jsonobject.optString("proccashamt", "0");
                            prodcardamt = jsonobject.optString("prodcardamt", "0");
                            membcashamt = jsonobject.optString("membcashamt", "0");
                            tickcashamt = jsonobject.optString("tickcashamt", "0");
                            isDetail = jsonobject.optString("isDetail");
                            detailCard = jsonobject.optString("detailCard");
                            detailCash = jsonobject.optString("detailCash");
                            membcardamt = jsonobject.optString("membcardamt", "0");
                        }
                        // Taken from the last entry. With
                        // [{"totalIncen":"5000","chargeName":"A"},{"totalIncen":"0","chargeName":"B"}],
                        // the total is 5000 and the title uses "B".
                        chargeName = jsonobject.optString("chargeName");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }catch (final MalformedURLException e){
                e.printStackTrace();
            }catch (final ProtocolException e){
                e.printStackTrace();
            }catch (final IOException e){
                e.printStackTrace();
            }

            if (connection != null){
                connection.disconnect();  // 후 연결해제
            }

            return RESPONCE_CODE;
        }

        /**
         * Runs on the UI thread, after doInBackground has finished writing the fields it reads
         * here.
         */
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // TextUtils.equals accepts null, so the comparison also works if isDetail were null.
            if(TextUtils.equals(isDetail, "1")){
                tv_cosmetic_card.setText(CValue.Comma_won(detailCard));
                tv_cosmetic_cash.setText(CValue.Comma_won(detailCash));
                tv_cosmetic_membership.setText(CValue.Comma_won(detailMemb));
            }else {
                tv_cosmetic_card.setText(CValue.Comma_won(proccardamt));
                tv_cosmetic_cash.setText(CValue.Comma_won(proccashamt));
                tv_cosmetic_membership.setText(CValue.Comma_won(procmemamt));
            }

            tv_prod_card.setText(CValue.Comma_won(prodcardamt));
            tv_prod_cash.setText(CValue.Comma_won(prodcashamt));
            tv_prod_membership.setText(CValue.Comma_won(prodmemamt));

            tv_membership_card.setText(CValue.Comma_won(membcardamt));
            tv_membership_cash.setText(CValue.Comma_won(membcashamt));

            tv_ticket_card.setText(CValue.Comma_won(tickcardamt));
            tv_ticket_cash.setText(CValue.Comma_won(tickcashamt));

            // The title is chargeName plus a fixed suffix. The total is shown with a fixed prefix.
            tv_title.setText(chargeName +"의 매출인센티브");
            tv_total.setText("인센티브 합계 "+ CValue.Comma_won(totalIncen));

        }

    }


}
