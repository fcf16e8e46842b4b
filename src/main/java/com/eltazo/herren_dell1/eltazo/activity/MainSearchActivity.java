/*
 * Lets the user search customers by typing a term and pressing the keyboard's done action, then
 * opens a customer detail screen for a tapped row. When the stored role is "직원", onCreate starts
 * Get_Auth, which reads the employee's custList permission into a field. The item click handler
 * checks that field, so a tap before the response arrives, or after a failed request, finds it
 * still "" and shows the no-permission toast. Get_search clears the shared list on the UI thread,
 * fills a private list in the background, and swaps it in from onPostExecute.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.Pet.CustomerDetailPetActivity;
import com.eltazo.herren_dell1.eltazo.adapter.MainSearchAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.MainSearchModel;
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
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 직원일 때는 권한 체크를 해서(custList=1일때만) 상세페이지로 넘어감
public class MainSearchActivity extends Activity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private EditText et_search;
    private ListView lv_search;
    private ImageView iv_delete;
    /**
     * tv_search is shown when a search returns no rows or when done is pressed on empty input, and
     * hidden once a search returns rows.
     */
    private TextView tv_search, tv_cancel;

    private SharedPreferences sharedPreferences;

    /**
     * Backs the adapter and is indexed by position in the click handler; it is only cleared or
     * filled in onPreExecute and onPostExecute, which run on the UI thread.
     */
    private ArrayList<MainSearchModel> main_search_models;
    private MainSearchAdapter main_search_adapter;

    /**
     * Stays "" unless Get_Auth parses a response; only the value "1" lets an employee open a
     * detail screen.
     */
    private String custList = ""; // 권한


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        // Created before init because both the role check below and the item click listener read
        // it.
        sharedPreferences = new SharedPreferences(this);

        main_search_models = new ArrayList<>();
        // The adapter wraps this exact list instance, so the tasks must clear and refill it in
        // place rather than assign a new list.
        main_search_adapter = new MainSearchAdapter(this, main_search_models);

        init();

        // Only employees fetch permissions; for other roles custList is never read.
        if (sharedPreferences.getRoll().equals("직원")) {
            // Runs on the thread pool instead of the default serial executor, so it does not wait
            // behind a Get_search started with execute().
            new Get_Auth().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    private void init() {

        et_search = (EditText) findViewById(R.id.et_search);
        lv_search = (ListView) findViewById(R.id.lv_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        lv_search.setAdapter(main_search_adapter);

        et_search.addTextChangedListener(this);
        // Sets the done action so the keyboard reports IME_ACTION_DONE, the only case
        // onEditorAction handles.
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_search.setOnEditorActionListener(this);

        iv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Employees need custList "1"; other roles skip the check. Both paths build the
                // same intent with custno and custname from the tapped row.
                if(sharedPreferences.getRoll().equals("직원")){
                    if (custList.equals("1")) {
                        Intent intent;
                        // A category of "애견" opens the pet detail screen; any other value opens
                        // CustomerDetailActivity.
                        if (sharedPreferences.getCategory().equals("애견")) {
                            intent = new Intent(MainSearchActivity.this, CustomerDetailPetActivity.class);
                        } else {
                            intent = new Intent(MainSearchActivity.this, CustomerDetailActivity.class);
                        }
                        // position indexes main_search_models directly, which matches the rows
                        // shown because the adapter was built on this list.
                        intent.putExtra("custno", main_search_models.get(position).getCustno());
                        intent.putExtra("custname", main_search_models.get(position).getName());
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainSearchActivity.this, "권한이 없습니다.",Toast.LENGTH_SHORT).show();
                    }
                }
                else{

                    Intent intent;
                    if (sharedPreferences.getCategory().equals("애견")) {
                        intent = new Intent(MainSearchActivity.this, CustomerDetailPetActivity.class);
                    } else {
                        intent = new Intent(MainSearchActivity.this, CustomerDetailActivity.class);
                    }
                    intent.putExtra("custno", main_search_models.get(position).getCustno());
                    intent.putExtra("custname", main_search_models.get(position).getName());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Keeps the delete icon visible only while there is text; clearing through iv_delete fires
        // this again with length 0 and hides it.
        if (s.length() != 0) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Empties only the input field; rows from the last search stay in the list.
                et_search.setText("");
                break;

            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:

                // matches("") is true only for an empty string, so a blank-looking term such as "
                // " still starts a search. On empty input the message is shown but old rows are
                // left in place.
                if (!et_search.getText().toString().matches("")) {
                    new Get_search().execute();
                } else {
                    tv_search.setVisibility(View.VISIBLE);
                }

                // Returning true marks the done action as handled; any other action returns false
                // and gets the default handling.
                return true;
            default:
                return false;
        }
    }


    /**
     * Fetches customers matching the current input text and replaces the list contents with them.
     */
    private class Get_search extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 if the request fails before the status is read; onPostExecute does not use it.
         */
        int RESPONCE_CODE;
        /**
         * Filled on the background thread and only copied into the shared list on the UI thread.
         */
        private final ArrayList<MainSearchModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clears old rows right away so they are not shown while the request runs.
            main_search_models.clear();
            main_search_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {

                // URLEncoder turns a space into "+", which is then replaced with "%20" for the
                // path segment; for example "kim min" becomes "kim+min" and then "kim%20min".
                String spec = BuildConfig.BASE_ADDRESS + "v1/cust/search/" + URLEncoder.encode(et_search.getText().toString(), "UTF-8").replaceAll("\\+", "%20") + "?menu=chart";

                URL url = new URL(spec);
                Logger.d("고객검색 url: " + spec);
                conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream throws IOException for an HTTP error status, so the code is only
                // stored on a successful response and otherwise stays 0.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sbuf = new StringBuffer();
                String line;

                while((line = br.readLine()) != null) {
                    sbuf.append(line);
                }
                br.close();

                Logger.d("고객검색  " + sbuf);

                try {
                    // Expects an object with a "list" array. If parsing fails partway through the
                    // loop, rows added before the failure are kept.
                    JSONObject jsonObject = new JSONObject(String.valueOf(sbuf));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object = jsonArray.getJSONObject(i);

                        String name = CValue.decodeXSS(object.optString("name"));
                        // Missing contact and custno default to "0", and a missing name reads as
                        // "".
                        String contact = object.optString("contact", "0");
                        String custno = object.optString("custno", "0");

                        MainSearchModel mainSearchModel = new MainSearchModel(name, custno, contact);

                        results.add(mainSearchModel);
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
            } finally {
                // The finally block disconnects on every path, including handled exceptions; conn
                // is still null if the URL or openConnection failed.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Clears again before adding, so the list holds exactly this task's rows.
            main_search_models.clear();
            main_search_models.addAll(results);
            main_search_adapter.notifyDataSetChanged();

            // An empty list, whether from no matches or a failed request, shows the message text.
            if(main_search_models.size() != 0){
                tv_search.setVisibility(View.GONE);
            }else{
                tv_search.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the employee permission object and stores its custList value in the activity field.
     * onPostExecute does nothing, so no view is refreshed when the value arrives.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... strings) {

            try {

                // Takes no query parameters; the token header identifies the requesting user.
                String spec = BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth";

                URL url = new URL(spec);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Reached only on a successful response, because getInputStream throws on an error
                // status; otherwise RESPONCE_CODE stays 0.
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sbuf = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    sbuf.append(line);
                }

                Logger.d("직원권한 : " + sbuf.toString());

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sbuf));
                    // Expects an "auth" object. If custList is absent, optString gives "", which
                    // denies access in the click handler.
                    JSONObject object = jsonObject.getJSONObject("auth");

                    // Written on the background thread and read later by the click handler on the
                    // UI thread.
                    custList = object.optString("custList");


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
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }
}
