/*
 * Lets a manager pick an employee, switch that employee's menu permissions on or off, and save
 * them. onCreate attaches adapters to two activity-owned lists and starts Get_search, which loads
 * the employees, preselects the first one and starts Get_Auth for it. Get_Auth builds the
 * permission rows for one employee, and charge records whose rows are shown. Tapping another
 * employee reloads the rows, and the OK button posts them through Post_auth. The background
 * methods fill task-local lists, and the shared lists are cleared and refilled in onPreExecute and
 * onPostExecute on the UI thread.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.ReservationManageWorkerAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.WorkerManageAuthAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.WorkerManageAuthModel;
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

public class WorkerManageAuthActivity extends AppCompatActivity {

    private RelativeLayout ll_back;
    private TextView tv_ok;

    private HorizontalListView lv_worker;
    private ListView lv_list;

    private ReservationManageWorkerAdapter reservation_manage_worker_adapter;
    private WorkerManageAuthAdapter worker_manage_auth_adapter;

    /**
     * Employees shown in the horizontal list. The tap handler and Get_search keep exactly one of
     * them marked selected.
     */
    private ArrayList<EmplModel> empl_models;
    /**
     * Permission rows of the employee in charge. Each row's code and authyn flag are sent together
     * when the user saves.
     */
    private ArrayList<WorkerManageAuthModel> worker_manage_auth_models;

    /**
     * Scratch lists rebuilt on each OK tap. Index i in menuList and index i in selectList describe
     * the same permission row.
     */
    private ArrayList<String> menuList;
    private ArrayList<String> selectList;

    /**
     * Empno of the selected employee, used as the path segment of the save request. It stays ""
     * until Get_search selects the first employee.
     */
    private String charge = "";

    private SharedPreferences sharedPreferences;

    /**
     * elapsedRealtime of the last accepted OK tap. Any tap within 1000 ms of it is ignored.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_manage_auth);

        sharedPreferences = new SharedPreferences(WorkerManageAuthActivity.this);

        empl_models = new ArrayList<>();
        worker_manage_auth_models = new ArrayList<>();
        menuList = new ArrayList<>();
        selectList = new ArrayList<>();


        reservation_manage_worker_adapter = new ReservationManageWorkerAdapter(empl_models, WorkerManageAuthActivity.this);
        worker_manage_auth_adapter = new WorkerManageAuthAdapter(WorkerManageAuthActivity.this, worker_manage_auth_models);

        // init runs after both adapters exist because it hands them to the views. Get_search's
        // onPreExecute then notifies an adapter that is already attached.
        init();
        new Get_search().execute();
    }

    private void init() {
        lv_worker = findViewById(R.id.lv_worker);
        lv_list = findViewById(R.id.lv_list);
        tv_ok = findViewById(R.id.tv_ok);
        ll_back = findViewById(R.id.ll_back);

        lv_worker.setAdapter(reservation_manage_worker_adapter);
        lv_list.setAdapter(worker_manage_auth_adapter);

        lv_worker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before one is set, so only the tapped employee stays
                // selected.
                for (int i = 0 ; i < empl_models.size() ; i++) {
                    empl_models.get(i).setSelect(false);
                }

                empl_models.get(position).setSelect(true);
                charge = empl_models.get(position).getEmpno();
                reservation_manage_worker_adapter.notifyDataSetChanged();
                // Each tap starts a fresh load. Each Get_Auth replaces the permission list when it
                // finishes, and the serial executor finishes them in tap order, so the list ends
                // with the last tapped employee's menus.
                new Get_Auth(empl_models.get(position).getEmpno()).execute();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce against double saves. If the last accepted tap was at 5000 ms, a tap at
                // 5600 gives 600 < 1000 and is dropped, while a tap at 6100 is accepted.
                // elapsedRealtime is not affected by wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                selectList.clear();
                menuList.clear();

                // Rows are read in list order, so the i-th value in menunos pairs with the i-th
                // value in authyns.
                for (int i = 0 ; i < worker_manage_auth_models.size() ; i++) {
                    menuList.add(worker_manage_auth_models.get(i).getCode());
                    selectList.add(worker_manage_auth_models.get(i).getAuthyn());
                }

                // Turns the list's toString into a comma-joined string. For example, ["12","15"]
                // prints as "[12, 15]", the substring drops the brackets to give "12, 15", and
                // replace gives "12,15". An empty list "[]" gives "". The replace also removes any
                // space inside a value.
                String menunos = menuList.toString().substring(1, menuList.toString().length() - 1).replace(" ", "");
                String authyns = selectList.toString().substring(1, selectList.toString().length() - 1).replace(" ", "");

                Logger.d("menunos: " + menunos);
                Logger.d("authyns: " + authyns);

                new Post_auth(charge, menunos, authyns).execute();
            }
        });


        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Saves one employee's permissions. All values travel in the query string of a POST with no
     * body, and the outcome is taken from the "result" field of the JSON reply.
     */
    private class Post_auth extends AsyncTask<String, Void, Integer> {
        /**
         * Holds the reply's "result" field. It stays "" when the request or the parsing fails,
         * which leads to the failure toast.
         */
        String result = "";
        /**
         * HTTP status of the reply. It stays 0 if an exception happens before it is read. It is
         * returned, but onPostExecute goes by the result field instead.
         */
        int RESPONCE_CODE;
        final private String empno;
        final private String menunos;
        final private String authyns;

        public Post_auth(String empno, String menunos, String authyns) {
            super();
            this.empno = empno;
            this.menunos = menunos;
            this.authyns = authyns;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                // empno, menunos and authyns are appended exactly as given, with no URL encoding.
                // The two lists are the comma-joined strings built by the OK handler.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl/"+ empno+"/auth?menunos="+menunos+"&authyns="+authyns);
                Logger.d("권한저장 url : " + BuildConfig.BASE_ADDRESS + "v1/shop/empl/"+ empno+"/auth?menunos="+menunos+"&authyns="+authyns);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // HttpURLConnection throws an IOException from getInputStream for error statuses.
                // In that case the catch below runs and result stays "".
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();
                String line = null;
                // 라인 별로 읽어서 sb에 담음
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
                Logger.d("권한저장 :  " + sb.toString());


                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    // optString returns "" when the key is missing, so the comparison in
                    // onPostExecute never sees null.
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

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // this.result is the field, because the parameter named result (the status code)
            // shadows it. Only an exact "SUCCESS" shows the success toast.
            if (this.result.equals("SUCCESS")) {
                Toast.makeText(WorkerManageAuthActivity.this, "저장되었습니다.", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(WorkerManageAuthActivity.this, "저장에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Loads the permission rows for one empno. It makes one row for every menu in authMenuCode and
     * marks a row "Y" when its code appears as a menuno in authMenu.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        final private String empno;
        /**
         * Filled on the background thread and only copied into the shared list in onPostExecute.
         */
        final private ArrayList<WorkerManageAuthModel> results = new ArrayList<>();

        public Get_Auth(String empno) {
            super();
            this.empno = empno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the UI thread before the load. The menus are read into this task's own
            // results and replace the list in onPostExecute, so an earlier employee's load that
            // finishes late does not mix in.
            worker_manage_auth_models.clear();
            worker_manage_auth_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl/"+ empno+"/auth");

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

                Logger.d("직원권한 조회 : " + sb.toString());

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    // Both keys are required. getJSONArray throws if either is missing, and since
                    // both calls come before the loops, results stays empty and the cleared list
                    // stays empty.
                    JSONArray jsonArray_code = jsonObject.getJSONArray("authMenuCode");
                    JSONArray jsonArray_menu = jsonObject.getJSONArray("authMenu");

                    for (int i = 0 ; i < jsonArray_code.length() ; i++){
                        JSONObject obj = jsonArray_code.getJSONObject(i);

                        String code = obj.optString("detaildesc");
                        String name = obj.optString("detaildesc2");
                        String title = obj.optString("detaildesc4");

                        // Every row starts as "N". detaildesc is the code that the granted menus
                        // are matched against below.
                        WorkerManageAuthModel worker_manage_auth_model = new WorkerManageAuthModel(code, name, title, "N");

                        results.add(worker_manage_auth_model);

                    }

                    // With no granted menus, every row keeps "N".
                    if (jsonArray_menu.length() == 0){

                    } else {
                        for (int i = 0 ; i < jsonArray_menu.length() ; i++) {
                            JSONObject obj_menu = jsonArray_menu.getJSONObject(i);

                            // A missing menuno defaults to "0" and only matches a row whose code
                            // is "0".
                            String menuno = obj_menu.optString("menuno", "0");

                            // Each granted menuno is checked against every row. For example, codes
                            // [A,B,C] with authMenu [B] set B to "Y" and leave A and C as "N". A
                            // duplicated code gets "Y" on each matching row.
                            for (int j = 0 ; j < results.size() ; j++) {
                                if(menuno.equals(results.get(j).getCode())){
                                    results.get(j).setAuthyn("Y");
                                }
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

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Replaces the rows in one step on the UI thread, then refreshes the list.
            worker_manage_auth_models.clear();
            worker_manage_auth_models.addAll(results);
            worker_manage_auth_adapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads the shop's employees, drops some entries as the filter below decides, and then selects
     * the first remaining one.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;
        /**
         * Task-local list filled in the background and appended to empl_models in onPostExecute.
         */
        private final ArrayList<EmplModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            empl_models.clear();
            reservation_manage_worker_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");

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
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0 ; i < jsonArray.length() ; i++){
                        JSONObject obj = jsonArray.getJSONObject(i);

                        String name = obj.optString("name");
                        // A missing empno defaults to "0".
                        String empno = obj.optString("empno", "0");
                        String kind = obj.optString("kind");

                        // The signed-in employee's own empno is never listed. When the stored role
                        // equals the literal checked here, entries whose kind equals the second
                        // literal are skipped as well. For example, with that role, a list of the
                        // user, one entry of that kind and one other entry leaves only the other
                        // entry.
                        if (sharedPreferences.getRoll().equals("직원")){
                            if (kind.equals("점주") || empno.equals(sharedPreferences.getEmpNo())){

                            } else {
                                EmplModel emplModel = new EmplModel(empno, name);

                                results.add(emplModel);
                            }
                        } else {
                            if (empno.equals(sharedPreferences.getEmpNo())){

                            } else {
                                EmplModel emplModel = new EmplModel(empno, name);

                                results.add(emplModel);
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

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Appends to the list that onPreExecute cleared.
            empl_models.addAll(results);

            // With nobody to show, an alert is displayed and its callback finishes the activity.
            // The return keeps get(0) below from running on an empty list.
            if (empl_models.size() == 0){
                AlertDialogExtendKt.showCustomAlert(WorkerManageAuthActivity.this, "설정할 직원이 없습니다.", "알림", (dialog, value) -> {
                    finish();
                    return null;
                });
                return;
            }

            for (int i = 0 ; i < empl_models.size() ; i++) {
                empl_models.get(i).setSelect(false);
            }

            // Gives the same state as a tap on position 0: one selected employee, charge set, and
            // that employee's permissions loading.
            empl_models.get(0).setSelect(true);
            charge = empl_models.get(0).getEmpno();
            reservation_manage_worker_adapter.notifyDataSetChanged();
            new Get_Auth(empl_models.get(0).getEmpno()).execute();
        }
    }
}
