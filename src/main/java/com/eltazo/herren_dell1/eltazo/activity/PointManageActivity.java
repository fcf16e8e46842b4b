/*
 * Shows the shop's point balance, the points due to expire and a history of point changes.
 * onCreate builds empty lists and adapters, init attaches them to the two list views, and
 * Get_Point fetches everything in one GET. The task parses the reply into its own row lists in the
 * background. onPostExecute then copies those rows into the adapters' lists, refreshes both views
 * and gives each history row a balance by walking back from the current one.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.ExpirePointManageAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.PointManageAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.ExpirePointModel;
import com.eltazo.herren_dell1.eltazo.model.PointManageModel;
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

public class PointManageActivity extends Activity implements View.OnClickListener{
    private TextView tv_reserve, tv_point, tv_date;
    private RelativeLayout ll_back;
    private ListView lv_point, listview;
    private ScrollView scrollView;
    private ArrayList<PointManageModel> point_manage_models;
    private PointManageAdapter point_manage_adapter;
    private ArrayList<ExpirePointModel> expire_point_models;
    private ExpirePointManageAdapter expire_point_manage_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_manage);

        // The lists must exist before init, which hands these adapters to the list views. The task
        // later adds to these same lists rather than replacing them.
        point_manage_models = new ArrayList<>();
        point_manage_adapter = new PointManageAdapter(point_manage_models,PointManageActivity.this);

        expire_point_models = new ArrayList<>();
        expire_point_manage_adapter = new ExpirePointManageAdapter(expire_point_models,PointManageActivity.this);

        init();
        // Started after init so the views exist when onPostExecute writes to them.
        new Get_Point().execute();

    }

    private void init() {
        tv_reserve = (TextView)findViewById(R.id.tv_reserve);
        tv_point = (TextView)findViewById(R.id.tv_point);
        lv_point = (ListView)findViewById(R.id.lv_point);
        tv_date = (TextView)findViewById(R.id.tv_date);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        listview = (ListView)findViewById(R.id.listview);
        ll_back = (RelativeLayout)findViewById(R.id.ll_back);

        lv_point.setAdapter(point_manage_adapter);
        listview.setAdapter(expire_point_manage_adapter);
        ll_back.setOnClickListener(this);

        // Called here while both lists are still empty, and called again after the data arrives.
        CValue.setListViewHeightBasedOnChildren(lv_point);
        CValue.setListViewHeightBasedOnChildren(listview);

        scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private class Get_Point extends AsyncTask<String, Void, String> {
        /**
         * Stays empty when no reply is parsed, and onPostExecute then leaves the points text
         * unchanged. A parsed reply with no balance key gives "0" instead.
         */
        private String balance = "";
        private ArrayList<ExpirePointModel> expire_rows = new ArrayList<>();
        private ArrayList<PointManageModel> hist_rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader in = null;
            String inputLine;
            StringBuffer response = null;

            try {
                String addr = BuildConfig.BASE_ADDRESS + "v1/shop/point/hist";
                url = new URL(addr);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token",Preferences.getJwt());

                in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                Logger.d("포인트 결과 : " + response.toString());

                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    balance = jo.optString("balance","0"); //변동 후 포인트 금액
                    // A missing key is skipped, so a reply that holds only a balance still updates
                    // the total.
                    if(jo.has("expireList")) {
                        JSONArray ja = jo.getJSONArray("expireList");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject temp = ja.getJSONObject(i);
                            String expire = temp.optString("expire");
                            String expiredate = temp.optString("expiredate");
                            ExpirePointModel model = new ExpirePointModel(expire,expiredate);
                            // Rows are collected here and handed to the adapters' lists only after
                            // this method returns.
                            expire_rows.add(model);
                        }
                    }

                    if(jo.has("hList")) {
                        JSONArray ja = jo.getJSONArray("hList");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject temp = ja.getJSONObject(i);
                            // optString returns an empty string for a missing key, so absent
                            // fields reach the model as empty strings.
                            String date = temp.optString("date"); //날짜
                            String kind = temp.optString("kind");
                            String reserve = temp.optString("reserve"); //포인트금액
                            String orderdata = temp.optString("orderdata"); //주문데이터
                            String odch = temp.optString("odch");
                            String id = temp.optString("id");
                            String ridx = temp.optString("ridx");
                            String content = temp.optString("content"); //내용
                            String reserve_yn = temp.optString("reserve_yn");
                            PointManageModel model = new PointManageModel(date,kind,reserve,orderdata,odch,id,ridx,content,reserve_yn);
                            hist_rows.add(model);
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
            if (conn != null) {
                conn.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(!balance.equals("")){
                tv_point.setText(CValue.Comma(balance)+" P");
            }

            // Rows are appended, so each run of Get_Point adds to whatever the lists already hold.
            expire_point_models.addAll(expire_rows);
            point_manage_models.addAll(hist_rows);
            // The expire list is refreshed here whether or not history entries came back.
            expire_point_manage_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(listview);
            if(point_manage_models.size()!=0){
                //포인트리스트 히스토리로 잔여포인트 구하기.


                for(int i =0; i<point_manage_models.size(); i++){
                    // Row 0 gets the current balance. Each later row undoes the previous row's
                    // change: a negative reserve is added back and any other value is subtracted.
                    // For example, take balance "1000", row 0 reserve "300" and row 1 reserve
                    // "-200". Row 1 gets 1000-300=700 and row 2 gets 700+200=900. The rows are
                    // thus treated as running from newest to oldest.
                    if(i==0){
                        point_manage_models.get(i).setBalance(balance);
                    }else{
                        if(point_manage_models.get(i-1).getReserve().startsWith("-")){
                            //이전 항목이 차감이면 그만큼 더함
                            String plus = point_manage_models.get(i-1).getReserve().substring(1);
                            // parseInt needs plain integers here, so the reply's balance and every
                            // reserve must carry no separators. Comma formatting is applied only
                            // to the header text.
                            point_manage_models.get(i).setBalance(String.valueOf(Integer.parseInt(point_manage_models.get(i-1).getBalance())+ Integer.parseInt(plus)));
                        }else{
                            //이전 항목이 적립이면 그만큼 뺌
                            String minus = point_manage_models.get(i-1).getReserve();
                            point_manage_models.get(i).setBalance(String.valueOf(Integer.parseInt(point_manage_models.get(i-1).getBalance()) - Integer.parseInt(minus)));
                        }
                    }
                }

                // Refreshed after the balances are set so that the rows show them.
                point_manage_adapter.notifyDataSetChanged();
                expire_point_manage_adapter.notifyDataSetChanged();
                CValue.setListViewHeightBasedOnChildren(lv_point);
                CValue.setListViewHeightBasedOnChildren(listview);

                // Both calls return the scroll view to the top after the lists have grown.
                scrollView.smoothScrollTo(0,0);
                scrollView.scrollTo(0,0);
            }
        }
    }



}
