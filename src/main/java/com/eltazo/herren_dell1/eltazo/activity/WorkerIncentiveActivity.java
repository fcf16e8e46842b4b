/*
 * Lets the user pick a worker, shows that worker's incentive settings as MAIN and DETAIL rows, and
 * sends edits back to the server. onCreate creates the shared lists and adapters, and Get_search
 * then fills the worker list, selects the first worker and starts Get_Incentive for it; tapping
 * another worker does the same. Get_Incentive rebuilds main_model and detail_model and copies
 * isAll, main_state and detail_state into the activity fields, which onClick toggles and the save
 * path reads. Saving sends one Post_Incentive per kind and then reloads the selected worker, while
 * Post_MinSale sends the sale target on its own. Every request runs on AsyncTask's thread pool and
 * carries the stored JWT in the GD-Auth-Token header.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.ReservationManageWorkerAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.WorkerIncentiveDetailAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.WorkerIncentiveMainAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.WorkerIncentiveModel;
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
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkerIncentiveActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read in Get_search for the user's role and own employee number, which decide which workers
     * are listed.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Worker rows shown in lv_worker. The same list is passed to
     * reservation_manage_worker_adapter, so changing an entry and then calling
     * notifyDataSetChanged updates the strip. Get_search fills it, and Get_Incentive writes each
     * worker's incenminsale into it.
     */
    private ArrayList<EmplModel> empl_models;
    /**
     * Backing list of worker_incentive_main_adapter. Get_Incentive empties it while loading and
     * refills it with the non-DETAIL rows, and tv_ok reads it to build the MAIN save.
     */
    private ArrayList<WorkerIncentiveModel> main_model;
    /**
     * Backing list of worker_incentive_detail_adapter. It holds the DETAIL rows, one for each
     * server itemlist entry.
     */
    private ArrayList<WorkerIncentiveModel> detail_model;
    private ReservationManageWorkerAdapter reservation_manage_worker_adapter;
    private WorkerIncentiveMainAdapter worker_incentive_main_adapter;
    private WorkerIncentiveDetailAdapter worker_incentive_detail_adapter;
    private ImageButton btn_all_select, btn_sale;
    private EditText et_sale;
    private TextView tv_ok, tv_sale;
    private ImageView iv_incentive_main, iv_incentive_detail;
    private HorizontalListView lv_worker;
    private RelativeLayout ll_back;
    private ListView lv_main, lv_detail;
    /**
     * charge is the empno of the selected worker and is the target of saves, reloads and the
     * stale-load check. isAll is the "Y"/"N" flag sent with every incentive save. isMinSale
     * follows the btn_sale toggle.
     */
    private String charge = "", isAll = "N", isMinSale = "N";
    /**
     * Each holds "등록" when its switch is on, and "" or "삭제" otherwise. Each is sent as the state
     * parameter of its kind's save.
     */
    private String main_state ="", detail_state = "";
    /**
     * elapsedRealtime of the last accepted save click, used for a 1000 ms debounce. Post_Incentive
     * also sets it when it starts a reload, so a tap on tv_ok within a second of a reload is
     * ignored.
     */
    private long lastClickTime = 0;
    /**
     * When the last post-save reload started.
     */
    private long lastReloadTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists and adapters must exist before init, because init attaches the adapters to the
        // views. Get_search starts last because its onPostExecute works with the adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_incentive);

        empl_models = new ArrayList<>();
        main_model = new ArrayList<>();
        detail_model = new ArrayList<>();
        reservation_manage_worker_adapter = new ReservationManageWorkerAdapter(empl_models, this);
        sharedPreferences = new SharedPreferences(this);
        worker_incentive_main_adapter = new WorkerIncentiveMainAdapter(main_model, this);
        worker_incentive_detail_adapter = new WorkerIncentiveDetailAdapter(detail_model, this);
        init();

        new Get_search().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Binds the views, makes the activity the click handler for the seven tappable views, and
     * attaches the three adapters. The worker strip's item listener starts a fresh load on each
     * tap.
     */
    private void init() {
        lv_main = findViewById(R.id.lv_main);
        lv_detail = findViewById(R.id.lv_detail);
        btn_all_select = findViewById(R.id.btn_all_select);
        iv_incentive_main = findViewById(R.id.iv_incentive_main);
        iv_incentive_detail = findViewById(R.id.iv_incentive_detail);
        tv_ok = findViewById(R.id.tv_ok);
        lv_worker = findViewById(R.id.lv_worker);
        btn_sale = findViewById(R.id.btn_sale);
        et_sale = findViewById(R.id.et_sale);
        tv_sale = findViewById(R.id.tv_sale);
        ll_back = findViewById(R.id.ll_back);

        tv_ok.setOnClickListener(this);
        btn_all_select.setOnClickListener(this);
        btn_sale.setOnClickListener(this);
        iv_incentive_detail.setOnClickListener(this);
        iv_incentive_main.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        lv_main.setAdapter(worker_incentive_main_adapter);
        lv_detail.setAdapter(worker_incentive_detail_adapter);

       lv_worker.setAdapter(reservation_manage_worker_adapter);
        lv_worker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every row is cleared first so that only the tapped worker stays marked as
                // selected.
                for(int i = 0 ; i < empl_models.size(); i++)
                    empl_models.get(i).setSelect(false);

                empl_models.get(position).setSelect(true);
                // charge is set before the load starts. The load's onPostExecute compares its
                // empno with charge, so if a later tap picks another worker first, the earlier
                // result is discarded.
                charge = empl_models.get(position).getEmpno();
                reservation_manage_worker_adapter.notifyDataSetChanged();
                new Get_Incentive(empl_models.get(position).getEmpno()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // Get_Incentive and the detail toggle call these again after the rows or the list
        // visibility change.
        CValue.setListViewHeightBasedOnChildren(lv_detail);
        CValue.setListViewHeightBasedOnChildren(lv_main);
    }

    /**
     * PATCHes the minimum sale target typed into et_sale for one empno. The tv_sale handler passes
     * "0" instead of the selected worker when isAll is "Y". Only the status code reaches
     * onPostExecute.
     */
    private class Post_MinSale extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private final String empno;
        private final String result = "";

        public Post_MinSale(String empno){
            this.empno = empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {
                // et_sale is read on the worker thread when the task runs, and its text is
                // URL-encoded as UTF-8 into the minsale query. The empno goes into the path as
                // given.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl/" + empno +"/incen/minsale?minsale="+URLEncoder.encode(et_sale.getText().toString(), "UTF-8"));
                Logger.d("매출목표금액 url : " + url);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("PATCH");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                // Lines are appended without separators, so the body becomes one string before it
                // is parsed.
                StringBuffer buffer = new StringBuffer();
                String str;

                while ((str = br.readLine()) != null) {
                    buffer.append(str);
                }

                br.close();
                Logger.d("매출목표금액 : "+buffer.toString());
                try {
                    JSONObject json = new JSONObject(String.valueOf(buffer));
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // RESPONCE_CODE stays 0 when the request throws, including error statuses.
            if (s < 200 || s >= 300)
                Toast.makeText(WorkerIncentiveActivity.this, "저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves one kind of incentive rows for a worker. item, cash, card and membership each arrive
     * as comma-joined lists in row order, so the nth value of each parameter belongs to the nth
     * item. Example: MAIN rows 시술 and 제품 with cash 10 and 5 give item=시술,제품 and cash=10,5.
     */
    private class Post_Incentive extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        /**
         * Filled from the reply's "result" field. Only "SUCCESS" shows the saved toast, and a
         * failed or different reply shows nothing.
         */
        private String result = "";
        private final String empno;
        private final String kind;
        private final String item;
        private final String cash;
        private final String card;
        private final String state;
        private final String membership;

        public Post_Incentive(String empno, String kind, String item, String cash, String card, String membership, String state){
            this.empno = empno;
            this.kind = kind;
            this.item = item;
            this.cash = cash;
            this.card = card;
            this.state = state;
            this.membership = membership;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {
                // isAll is the activity field at the moment the task runs, not a value passed to
                // the constructor. kind, item and state go through URLEncoder, and the other
                // values go in exactly as onClick built them.
                String info = BuildConfig.BASE_ADDRESS + "v1/shop/empl/incentive?empno="+empno+"&isAll="+isAll+"&kind="+URLEncoder.encode(kind, "UTF-8")+
                        "&item="+URLEncoder.encode(item, "UTF-8")+"&cash="+cash+"&card="+card+"&membership="+membership+"&state="+URLEncoder.encode(state, "UTF-8");
                URL url = new URL(info);
                Logger.d("직원 인센티브 등록 url : " + info+"아이템 : "+item);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String str;

                while ((str = br.readLine()) != null) {
                    buffer.append(str);
                }
                br.close();
                Logger.d("직원 인센티브 조회2 : "+buffer.toString());
                try {
                    JSONObject json = new JSONObject(String.valueOf(buffer));
                    result = json.optString("result");

                }catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // The reload below runs whatever the result was.
            if ("SUCCESS".equals(result)) {
                Toast.makeText(WorkerIncentiveActivity.this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
            }

            // Two saves run per click; reload only once within the same second
            if (SystemClock.elapsedRealtime() - lastReloadTime < 1000){
                return;
            }

            // The reload uses charge as it is when the save finishes, which is the currently
            // selected worker. Example: the first save finishes at 5000 ms while lastReloadTime is
            // 0, so it reloads and records 5000; the second finishes at 5300, 300 is under 1000,
            // so it returns.
            new Get_Incentive(charge).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Recording the reload in lastClickTime keeps tv_ok blocked for one more second.
            lastClickTime = SystemClock.elapsedRealtime();
            lastReloadTime = lastClickTime;
        }
    }

    /**
     * Loads one worker's incentive rows. It starts from four fixed MAIN rows, adds a DETAIL row
     * for each itemlist entry, and overlays saved values from "list" by matching the item name.
     * Only onPostExecute moves the result into the shared lists and fields.
     */
    private class Get_Incentive extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        private final String empno;
        // Each load fills its own rows and states, and copies the states out only if still current.
        private final ArrayList<WorkerIncentiveModel> worker_incentive_models = new ArrayList<>();
        private String isAll = "N", main_state = "", detail_state = "";
        /**
         * Set only when all three arrays were parsed. A network or JSON failure leaves it false,
         * and onPostExecute then shows an error instead of the rows.
         */
        private boolean loaded = false;

        public Get_Incentive(String empno){
            this.empno = empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The four MAIN rows, with zero values, in a fixed order. A list entry whose item
            // matches none of the rows changes nothing.
            WorkerIncentiveModel model = new WorkerIncentiveModel("MAIN", "0", "0", "0", "시술", "", "");
            WorkerIncentiveModel model2 = new WorkerIncentiveModel("MAIN", "0", "0","0",  "제품", "", "");
            WorkerIncentiveModel model3 = new WorkerIncentiveModel("MAIN", "0", "0", "0", "정액권판매", "", "");
            WorkerIncentiveModel model4 = new WorkerIncentiveModel("MAIN", "0", "0", "0", "티켓판매", "", "");
            worker_incentive_models.add(model);
            worker_incentive_models.add(model2);
            worker_incentive_models.add(model3);
            worker_incentive_models.add(model4);
            // Emptying the shared lists at once also makes tv_ok's isEmpty check block saving
            // until this load or a later one fills them.
            main_model.clear();
            detail_model.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                String info = BuildConfig.BASE_ADDRESS + "v1/shop/empl/incentive?empno="+empno;
                URL url = new URL(info);

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String str;

                while ((str = br.readLine()) != null) {
                    buffer.append(str);
                }
                br.close();
                Logger.d("직원 인센티브 조회 : "+buffer.toString());
                try {
                    JSONObject json = new JSONObject(String.valueOf(buffer));
                    // getJSONArray throws when a key is missing, so a reply without any one of the
                    // three arrays leaves loaded false.
                    JSONArray itemlist = json.getJSONArray("itemlist");
                    JSONArray array = json.getJSONArray("list");
                    JSONArray array2 = json.getJSONArray("empList");
                    for(int i = 0 ; i < itemlist.length(); i++){

                        String item = itemlist.optString(i);

                        WorkerIncentiveModel model = new WorkerIncentiveModel("DETAIL", "0","0", "0", item, "", "");
                        worker_incentive_models.add(model);
                    }

                    // Every worker's incenminsale is stored on its EmplModel, not just the loaded
                    // worker's. Entries whose empno is not in empl_models are skipped.
                    // onPostExecute then shows the selected worker's value.
                    for(int i = 0; i < array2.length(); i++){

                        JSONObject object = array2.getJSONObject(i);
                        String empno = object.optString("empno", "0");
                        String incenminsale = object.optString("incenminsale");

                        for(int j = 0 ; j < empl_models.size(); j++){

                            if(empl_models.get(j).getEmpno().equals(empno)){

                                empl_models.get(j).setIncenminsale(incenminsale);
                            }
                        }
                    }

                    if(array.length()!=0){
                        for(int i = 0 ; i < array.length(); i++){

                            JSONObject object = array.getJSONObject(i);
                            String kind = object.optString("kind");
                            String item = object.optString("item");
                            String cash = object.optString("cash");
                            String card = object.optString("card");
                            String membership = object.optString("membership");
                            String state = object.optString("state");
                            // isAll ends up as the isall of the last row in the list. With an
                            // empty list it stays "N".
                            isAll = object.optString("isall");

                            // The name is compared against every row, MAIN and DETAIL alike, so a
                            // name that appears in both updates both. Rows with no match keep
                            // their "0" values. setKind takes the server's kind, so the split in
                            // onPostExecute follows the stored kind, not the kind a row was
                            // created with.
                            for(int j = 0 ; j < worker_incentive_models.size();j++){

                                if(item.equals(worker_incentive_models.get(j).getItem())){
                                    worker_incentive_models.get(j).setCard(card);
                                    worker_incentive_models.get(j).setKind(kind);
                                    worker_incentive_models.get(j).setCash(cash);
                                    worker_incentive_models.get(j).setMembership(membership);
                                    worker_incentive_models.get(j).setIsall(isAll);
                                    worker_incentive_models.get(j).setState(state);

                                    // The two states take the state of the last matching row of
                                    // each kind. They start at "" for every load, so an empty
                                    // list leaves both off.
                                    if(kind.equals("MAIN"))
                                        main_state = state;
                                    else
                                        detail_state = state;
                                }
                            }
                        }
                    }
                    // Reached only after all three arrays were read without a JSONException.
                    loaded = true;

                }catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // A load for a worker no longer selected is dropped. A failed load leaves both lists
            // empty so that zeros are not shown or saved as real data.
            if(!empno.equals(charge))
                return;
            main_model.clear();
            detail_model.clear();
            if(!loaded){
                worker_incentive_main_adapter.notifyDataSetChanged();
                worker_incentive_detail_adapter.notifyDataSetChanged();
                Toast.makeText(WorkerIncentiveActivity.this, "인센티브를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The states and isAll reach the activity only for a current, successful load, so
            // toggles and saves then work on this worker's values.
            WorkerIncentiveActivity.this.isAll = isAll;
            WorkerIncentiveActivity.this.main_state = main_state;
            WorkerIncentiveActivity.this.detail_state = detail_state;

            // Rows are split by kind into the two adapters' lists, emptied just above.
            for(int i = 0; i < worker_incentive_models.size(); i++){
                // Any kind other than "DETAIL", including an empty one, puts the row in
                // main_model.
                if(worker_incentive_models.get(i).getKind().equals("DETAIL")){
                    detail_model.add(worker_incentive_models.get(i));
                }else
                    main_model.add(worker_incentive_models.get(i));
            }

            for(int i = 0; i < empl_models.size(); i++){
                if(empl_models.get(i).getEmpno().equals(empno)){

                    // Shows the incenminsale that doInBackground stored on the selected worker's
                    // EmplModel.
                    et_sale.setText(empl_models.get(i).getIncenminsale());
                }
            }

            // The all-select button shows the isAll value just loaded. It is the last list row's
            // flag, or "N".
            if(isAll.equals("Y"))
                btn_all_select.setSelected(true);
            else
                btn_all_select.setSelected(false);

            // Only the switch image depends on main_state here.
            if(main_state.equals("등록")){
                iv_incentive_main.setBackgroundResource(R.drawable.btn_onoff_on);
                lv_main.setVisibility(View.VISIBLE);
            }else{
                iv_incentive_main.setBackgroundResource(R.drawable.btn_onoff_off);
                lv_main.setVisibility(View.VISIBLE);
            }
            // Any value other than "등록" counts as off. Either way the main adapter receives
            // detail_state together with main_model, so how the main rows display depends on the
            // detail switch. lv_detail is hidden when the switch is off.
            if(detail_state.equals("등록")){
                iv_incentive_detail.setBackgroundResource(R.drawable.btn_onoff_on);
                worker_incentive_main_adapter.State(detail_state, main_model);
                worker_incentive_main_adapter.notifyDataSetChanged();
                lv_main.setAdapter(worker_incentive_main_adapter);
                lv_detail.setVisibility(View.VISIBLE);
            }else{
                iv_incentive_detail.setBackgroundResource(R.drawable.btn_onoff_off);
                worker_incentive_main_adapter.State(detail_state, main_model);
                worker_incentive_main_adapter.notifyDataSetChanged();
                lv_main.setAdapter(worker_incentive_main_adapter);
                lv_detail.setVisibility(View.GONE);
            }

            worker_incentive_main_adapter.notifyDataSetChanged();
            worker_incentive_detail_adapter.notifyDataSetChanged();

            // Heights are measured again after the lists are refilled and their visibility set.
            CValue.setListViewHeightBasedOnChildren(lv_detail);
            CValue.setListViewHeightBasedOnChildren(lv_main);
        }
    }

    /**
     * Loads the shop's workers into empl_models. If the user's role is "직원", owners ("점주") and the
     * user's own empno are left out; for any other role only the user's own empno is left out.
     * Example: with role 직원 and workers [점주 A, self B, C], only C is listed.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emptied before the request so that running it again does not add the same workers
            // twice.
            empl_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();

                StringBuffer buffer = new StringBuffer();
                String str;

                while ((str = br.readLine()) != null) {
                    buffer.append(str);
                }

                br.close();

                try {
                    JSONObject json = new JSONObject(String.valueOf(buffer));
                    JSONArray array = json.getJSONArray("list");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        String name = object.optString("name");
                        // A worker with no empno gets "0".
                        String empno = object.optString("empno", "0");
                        String kind = object.optString("kind");

                        if (sharedPreferences.getRoll().equals("직원")) {
                            if(!kind.equals("점주")){
                                if(!empno.equals(sharedPreferences.getEmpNo())) {
                                    EmplModel model = new EmplModel(empno, name);
                                    empl_models.add(model);
                                }
                            }
                        }else if(!empno.equals(sharedPreferences.getEmpNo())) {
                            EmplModel model = new EmplModel(empno, name);
                            empl_models.add(model);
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

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            // With at least one worker, the first is marked selected and its incentives load. With
            // none, an alert is shown whose callback finishes the activity.
            if(empl_models.size()!= 0) {
                for (int i = 0; i < empl_models.size(); i++)
                    empl_models.get(i).setSelect(false);

                empl_models.get(0).setSelect(true);
                reservation_manage_worker_adapter.notifyDataSetChanged();

                // The task's onPostExecute runs on the main thread only after this method returns,
                // so charge is already set when it compares its empno.
                new Get_Incentive(empl_models.get(0).getEmpno()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                charge = empl_models.get(0).getEmpno();
            }else{
                AlertDialogExtendKt.showCustomAlert(WorkerIncentiveActivity.this, "설정할 직원이 없습니다.", "알림", (b, o) -> {finish(); return null;});
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_all_select:
                // Only the local flag and button state change here. isAll reaches the server with
                // the next tv_ok save.
                if(btn_all_select.isSelected()) {
                    btn_all_select.setSelected(false);
                    isAll = "N";
                }else {
                    btn_all_select.setSelected(true);
                    isAll = "Y";
                }
                break;
            case R.id.btn_sale:
                Logger.d("클릭!!!!!!");
                // The selected state decides whether confirming tv_sale sends the sale target.
                if(btn_sale.isSelected()) {
                    Logger.d("클릭2222222222");
                    btn_sale.setSelected(false);
                    isMinSale = "N";
                }else {
                    Logger.d("클릭33333333");
                    btn_sale.setSelected(true);
                    isMinSale = "Y";
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                // Nothing is saved until the selected worker's incentives have loaded.
                if (main_model.isEmpty())
                    return;
                // A second tap within 1000 ms of the last accepted one, or of a reload start, is
                // ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Parallel lists, one value per row, in each adapter list's row order.
                ArrayList<String> detail_item = new ArrayList<>();
                ArrayList<String> detail_cash = new ArrayList<>();
                ArrayList<String> detail_card = new ArrayList<>();
                ArrayList<String> detail_membership = new ArrayList<>();
                ArrayList<String> detail_kind = new ArrayList<>();

                ArrayList<String> main_item = new ArrayList<>();
                ArrayList<String> main_cash = new ArrayList<>();
                ArrayList<String> main_card = new ArrayList<>();
                ArrayList<String> main_membership = new ArrayList<>();
                ArrayList<String> main_kind = new ArrayList<>();

                String detail_item_str;
                String detail_cash_str;
                String detail_card_str;
                String detail_membership_str;
                String detail_kind_str;

                String main_item_str;
                String main_cash_str;
                String main_card_str;
                String main_membership_str;
                String main_kind_str;


                    // The kind is repeated once per row, so two DETAIL rows give "DETAIL,DETAIL".
                    for(int i = 0 ; i < detail_model.size(); i++){
                        detail_item.add(detail_model.get(i).getItem());
                        detail_cash.add(detail_model.get(i).getCash());
                        detail_card.add(detail_model.get(i).getCard());
                        detail_membership.add(detail_model.get(i).getMembership());
                        detail_kind.add("DETAIL");
                    }

                for(int i = 0 ; i < main_model.size(); i++){
                    main_item.add(main_model.get(i).getItem());
                    main_cash.add(main_model.get(i).getCash());
                    main_card.add(main_model.get(i).getCard());
                    main_membership.add(main_model.get(i).getMembership());
                    main_kind.add("MAIN");
                }


                    // Comma-separated values without brackets or spaces; item names are kept as they are
                    detail_item_str = TextUtils.join(",", detail_item);
                    // ArrayList.toString gives "[10, 5]", the substring strips the brackets, and
                    // the replace removes spaces, giving "10,5". Spaces inside values are removed
                    // as well. An empty list gives "[]", which becomes "".
                    detail_cash_str = detail_cash.toString().substring(1, detail_cash.toString().length()-1).replace(" ","");
                    detail_card_str = detail_card.toString().substring(1, detail_card.toString().length()-1).replace(" ","");
                    detail_membership_str = detail_membership.toString().substring(1, detail_membership.toString().length() - 1).replace(" ","");
                    detail_kind_str = detail_kind.toString().substring(1, detail_kind.toString().length() - 1).replace(" ","");

                    main_item_str = TextUtils.join(",", main_item);
                    main_cash_str = main_cash.toString().substring(1, main_cash.toString().length()-1).replace(" ","");
                    main_card_str = main_card.toString().substring(1, main_card.toString().length()-1).replace(" ","");
                    main_membership_str = main_membership.toString().substring(1, main_membership.toString().length() - 1).replace(" ","");
                    main_kind_str = main_kind.toString().substring(1, main_kind.toString().length() - 1).replace(" ","");

                    // The two saves use the current detail_state and main_state. Both go to the
                    // thread pool, so either may finish first.
                    new Post_Incentive(charge, detail_kind_str, detail_item_str, detail_cash_str, detail_card_str, detail_membership_str, detail_state).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new Post_Incentive(charge, main_kind_str, main_item_str, main_cash_str, main_card_str, main_membership_str, main_state).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case R.id.iv_incentive_detail:

                // The switch changes the main adapter and lv_detail's visibility right away, but
                // the server sees the new state only on the next tv_ok save. Starting from "" it
                // turns on.
                if(detail_state.equals("등록")){
                    detail_state ="삭제";
                    iv_incentive_detail.setBackgroundResource(R.drawable.btn_onoff_off);
                    worker_incentive_main_adapter.State(detail_state, main_model);
                    worker_incentive_main_adapter.notifyDataSetChanged();
                    lv_detail.setVisibility(View.GONE);
                }else{
                    detail_state = "등록";
                    iv_incentive_detail.setBackgroundResource(R.drawable.btn_onoff_on);
                    worker_incentive_main_adapter.State(detail_state, main_model);
                    worker_incentive_main_adapter.notifyDataSetChanged();
                    lv_detail.setVisibility(View.VISIBLE);
                }

                CValue.setListViewHeightBasedOnChildren(lv_main);
                CValue.setListViewHeightBasedOnChildren(lv_detail);

                break;
            case R.id.iv_incentive_main:

                // Only the state and the image change here. The lists are not touched until the
                // next save.
                if(main_state.equals("등록")){
                    main_state = "삭제";
                    iv_incentive_main.setBackgroundResource(R.drawable.btn_onoff_off);
                }else{
                    main_state = "등록";
                    iv_incentive_main.setBackgroundResource(R.drawable.btn_onoff_on);
                }
                break;
            case R.id.tv_sale:

                // The tv_sale label acts as the mode. "수정" means et_sale is locked, and a tap
                // unlocks it for editing. The next tap locks it again and, if btn_sale is
                // selected, sends the value: for every worker ("0") when isAll is "Y", otherwise
                // for charge.
                if(tv_sale.getText().toString().equals("수정")){
                    tv_sale.setText("저장");
                    et_sale.setEnabled(true);
                    et_sale.setTextColor(getResources().getColor(R.color.tealish_two));
                }else{
                    tv_sale.setText("수정");
                    et_sale.setEnabled(false);
                    et_sale.setTextColor(getResources().getColor(R.color.dark_gray_87));
                    if(btn_sale.isSelected()){
                        if(isAll.equals("Y")){
                            new Post_MinSale("0").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }else
                            new Post_MinSale(charge).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                break;
        }
    }
}
