/*
 * Typing only toggles the delete icon, and a search runs when the keyboard's done action fires on
 * a non-empty query. Get_search clears the shown list and fetches matches in the background into
 * its own list. On the main thread it then copies them into the list the adapter displays. Tapping
 * a row returns that row's custno and name with RESULT_OK and closes the screen.
 */
package com.eltazo.herren_dell1.eltazo.activity;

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

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.MainSearchAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.MainSearchModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer picker of the sale register screens (request 4000). Searches by name or phone number
 * and returns the tapped customer as "custno" and "custname". Cancel returns no data, so the
 * caller keeps its customer.
 */
public class SaleRegisterCustomerSearchAcitivity extends Activity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private EditText et_search;
    private ListView lv_search;
    private ImageView iv_delete;
    private TextView tv_search, tv_cancel;

    /**
     * The adapter and the item click handler share this list, so a ListView position indexes it
     * directly.
     */
    private ArrayList<MainSearchModel> main_search_models;
    private MainSearchAdapter main_search_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);

        main_search_models = new ArrayList<>();
        main_search_adapter = new MainSearchAdapter(this, main_search_models);

        init();
    }

    private void init() {
        et_search = (EditText) findViewById(R.id.et_search);
        lv_search = (ListView) findViewById(R.id.lv_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        lv_search.setAdapter(main_search_adapter);

        et_search.addTextChangedListener(this);
        // Sets the keyboard action to done, which is the action onEditorAction listens for.
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_search.setOnEditorActionListener(this);

        iv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("custno", main_search_models.get(position).getCustno());
                intent.putExtra("custname", main_search_models.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete icon is visible only while the field has text.
        iv_delete.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                et_search.setText("");
                break;

            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // An empty query sends no request and only shows tv_search. Returning true consumes
            // the done action in both cases.
            if (!et_search.getText().toString().matches("")) {
                new Get_search().execute();
            } else {
                tv_search.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    private class Get_search extends AsyncTask<String, Void, Integer> {

        /**
         * Stays 0 when the connection or stream fails before it is set. Because getInputStream
         * throws on an error status, a stored code always comes from an answer that could be read.
         */
        int RESPONCE_CODE;
        /**
         * Filled off the main thread and handed over only in onPostExecute, so the adapter's list
         * is changed on the UI thread alone.
         */
        private final ArrayList<MainSearchModel> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing before the request removes the previous rows while the new search runs.
            main_search_models.clear();
            main_search_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                // A space in a path segment must be %20, not URLEncoder's '+'.
                String spec = BuildConfig.BASE_ADDRESS + "v1/cust/search/" + URLEncoder.encode(et_search.getText().toString(), "UTF-8").replaceAll("\\+", "%20") + "?menu=chart";

                // For the query "kim a" the request path is v1/cust/search/kim%20a?menu=chart.
                conn = (HttpURLConnection) new URL(spec).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sbuf = new StringBuffer();
                String line;
                while ((line = br.readLine()) != null) {
                    sbuf.append(line);
                }
                br.close();

                Logger.d("매출 고객검색  " + sbuf);

                try {
                    // A JSONException partway through keeps the rows parsed before it. A missing
                    // contact or custno defaults to "0".
                    JSONArray jsonArray = new JSONObject(String.valueOf(sbuf)).getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String name = CValue.decodeXSS(object.optString("name"));
                        String contact = object.optString("contact", "0");
                        String custno = object.optString("custno", "0");
                        results.add(new MainSearchModel(name, custno, contact));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // On success the reader was already closed after reading, and closing it again has
                // no effect. This close covers the exception path.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Cleared again before adding, so only this search's rows remain even if two searches
            // overlapped.
            main_search_models.clear();
            main_search_models.addAll(results);
            main_search_adapter.notifyDataSetChanged();
            // tv_search shows whenever no rows came back, the failed request included.
            tv_search.setVisibility(main_search_models.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
