/*
 * Lists the shop's employees with grade, state and dates, and opens WorkerManageModifyActivity for
 * a tapped row. Get_search loads rows into a task-local list, hands them to the adapter's list on
 * the UI thread, and closes the screen through an alert when there are none. A result with request
 * code 2000 and type "ok" becomes a Post_EmplState call that changes one employee's state.
 * Post_EmplState reloads the list through Get_search when it finishes, whatever the server
 * answered.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.WorkerManageCurrentAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplShopModel;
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

public class WorkerManageCurrentActivity extends AppCompatActivity {

    private RelativeLayout ll_back;
    private ListView lv_current;

    private WorkerManageCurrentAdapter worker_manage_current_adapter;

    /**
     * Rows from the emplshop list. A ListView position indexes this list directly in the tap
     * handler.
     */
    private ArrayList<EmplShopModel> empl_shop_models;

    /**
     * elapsedRealtime of the last accepted row tap. Any tap within 1000 ms of it is ignored.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_manage_current);

        empl_shop_models = new ArrayList<>();

        // The adapter is created before setAdapter below. Get_search is started last, once the
        // adapter is attached.
        worker_manage_current_adapter = new WorkerManageCurrentAdapter(WorkerManageCurrentActivity.this, empl_shop_models);

        lv_current = findViewById(R.id.lv_current);
        ll_back = findViewById(R.id.ll_back);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lv_current.setAdapter(worker_manage_current_adapter);

        lv_current.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Debounce against opening the edit screen twice. If the last tap was accepted at
                // 2000 ms, a tap at 2400 gives 400 < 1000 and is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Passes name, grade, empno and hiredate of the tapped row. The row's seq and
                // state are not passed.
                Intent intent = new Intent(WorkerManageCurrentActivity.this, WorkerManageModifyActivity.class);
                intent.putExtra("name", empl_shop_models.get(position).getName());
                intent.putExtra("grade", empl_shop_models.get(position).getGrade());
                intent.putExtra("empno", empl_shop_models.get(position).getEmpno());
                intent.putExtra("hiredate", empl_shop_models.get(position).getHiredate());
                startActivity(intent);
            }
        });

        new Get_search().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Acts only on request code 2000 with a non-null intent, and then only when the "type"
        // extra is "ok".
        if (requestCode == 2000 && intent != null){
            String type = intent.getStringExtra("type");

            if (type.equals("ok")){
                // A "join" state posts the first state literal and a "wait" state posts the
                // second. Any other state sends nothing.
                if (intent.getStringExtra("state").equals("join")){
                    new Post_EmplState(intent.getStringExtra("seq"), "퇴사").execute();
                } else if (intent.getStringExtra("state").equals("wait")){
                    new Post_EmplState(intent.getStringExtra("seq"), "등록").execute();
                }
            }
        }
    }

    /**
     * POSTs a new state for one emplshop seq, with the state carried in the URL path.
     */
    private class Post_EmplState extends AsyncTask<String, Void, Integer> {

        String seq;
        String state;
        int RESPONCE_CODE;

        public Post_EmplState(String seq, String state)  {
            super();
            this.seq = seq;
            this.state = state;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                // The state literal is URL-encoded as UTF-8 because it is non-ASCII text placed in
                // a path segment. seq is appended as given.
                String urlString = BuildConfig.BASE_ADDRESS + "v1/shop/emplshop/"+ seq +"/state/"+ URLEncoder.encode(state, "UTF-8");
                URL url = new URL(urlString);
                Logger.d("직원설정조회 url : " + urlString);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection throws an IOException here for error statuses. The catch below
                // then only logs, and onPostExecute still reloads.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line = null;
                // 라인 별로 읽어서 sb에 담음
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.d("직원설정조회 : " + sb.toString());

                try {
                    // The reply is parsed, but no field of it is read, so a JSONException only
                    // logs.
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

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
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Reloads on every outcome, so the list shows whatever state the server now holds.
            new Get_search().execute();

        }

    }

    private class Get_search extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        /**
         * Task-local list filled in the background and appended to empl_shop_models in
         * onPostExecute.
         */
        private final ArrayList<EmplShopModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared before the load. The rows are read into results and handed to the list in
            // onPostExecute, on the UI thread.
            empl_shop_models.clear();
            worker_manage_current_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/emplshop");

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line = null;

                // 라인 별로 읽어서 sb에 담음
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.d("직원등급 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0 ; i < jsonArray.length() ; i++){
                        JSONObject obj = jsonArray.getJSONObject(i);

                        String name = obj.optString("name");
                        String empno = obj.optString("empno", "0");
                        // empno, seq and hpno default to "0" when missing, and the other fields
                        // default to "".
                        String seq = obj.optString("seq", "0");
                        String grade = obj.optString("grade");
                        String hpno = obj.optString("hpno", "0");
                        String state = obj.optString("state");
                        String hiredate = obj.optString("hiredate");
                        String retiredate = obj.optString("retiredate");

                        // The arguments are positional, and their order differs from the order the
                        // fields are read above. Keep them in the order of the EmplShopModel
                        // constructor.
                        EmplShopModel emplShopModel = new EmplShopModel(empno, hiredate, retiredate, state, name, hpno, grade, seq);

                        results.add(emplShopModel);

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
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            empl_shop_models.addAll(results);

            // When the list is empty, no notify is needed because onPreExecute already refreshed
            // the adapter after clearing. The alert's callback closes the screen.
            if (empl_shop_models.size() == 0){
                AlertDialogExtendKt.showCustomAlert(WorkerManageCurrentActivity.this, "설정할 직원이 없습니다.", "알림", (dialog, value) -> {
                    finish();
                    return null;
                });
            } else {
                worker_manage_current_adapter.notifyDataSetChanged();
            }
        }
    }

}
