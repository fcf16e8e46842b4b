/*
 * Lets the user search postal addresses by keyword and hand one back to the calling screen. A
 * search from the keyboard's search action or the search button clears the list, resets page to 1
 * and starts a Get_Address task. Stopping a scroll at the end of the list with no task running
 * increments page and starts another task, so results build up page by page in address_models, the
 * list the adapter wraps. Each task fetches one page of 20 entries in the background, strips and
 * parses the JSONP reply, and appends the rows on the UI thread. Tapping a row finishes the
 * activity with result code 5000 and that row's postal number and road address as extras.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AddressAdapter;
import com.eltazo.herren_dell1.eltazo.model.AddressModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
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

public class FindAddressCustomActivity extends Activity implements TextView.OnEditorActionListener, View.OnClickListener {

    private EditText et_address;
    private RelativeLayout ll_back;
    private LinearLayout ll_search, ll_first;
    private ListView lv_address;
    /**
     * Page number sent as currentPage, starting at 1. A new search resets it to 1, and each
     * further page load increments it before the task starts. doInBackground reads it when it
     * builds the query.
     */
    private int page = 1;
    private String next;
    private AddressAdapter address_adapter;
    /**
     * Backing list shared with address_adapter. It is changed only on the UI thread: clear() in
     * the two search handlers and addAll() in onPostExecute.
     */
    private ArrayList<AddressModel> address_models;
    /**
     * Time of the last accepted click, taken from elapsedRealtime. onClick ignores taps within 500
     * ms of it.
     */
    private long lastClickTime = 0;
    /** True while a Get_Address task is running; no further page load starts meanwhile. */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address_custom);

        address_models = new ArrayList<>();
        address_adapter = new AddressAdapter(address_models, FindAddressCustomActivity.this);
        init();
    }

    private void init() {
        et_address = (EditText) findViewById(R.id.et_address);
        lv_address = (ListView) findViewById(R.id.lv_address);
        ll_first = (LinearLayout) findViewById(R.id.ll_first);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_back.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        et_address.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_address.setOnEditorActionListener(this);
        lv_address.setAdapter(address_adapter);
        lv_address.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll whenever the last adapter row is at least partly visible.
            // onScrollStateChanged reads it once scrolling settles.
            private boolean lastItemVisibleFlag = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // load the next page once scrolling stops at the end of the list
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemVisibleFlag && !loading) {
                    // Incremented before the task starts so doInBackground asks for the next page.
                    // For example, after a fresh search page is 1, so the first stop at the bottom
                    // requests page 2.
                    page += 1;
                    // execute() runs onPreExecute synchronously on this thread. That sets loading
                    // to true before another scroll event can arrive and start a second load.
                    new Get_Address(et_address.getText().toString()).execute();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the first visible index plus the visible count reaches the total. For
                // example, rows 12 to 19 visible out of 20 gives 12 + 8 >= 20. An empty list never
                // counts as scrolled to the end.
                lastItemVisibleFlag = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });

        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("postno", address_models.get(position).getZipno());
                intent.putExtra("address", address_models.get(position).getRoadaddr());
                // Result code 5000 with the extras postno and address is what the caller receives.
                // position indexes address_models directly because the adapter wraps that same
                // list.
                setResult(5000, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query. Returning false for any other action
        // leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Drops the previous rows and restarts at page 1, so the first page for the new
            // keyword is not appended to the old results.
            address_models.clear();
            page = 1;
            new Get_Address(et_address.getText().toString()).execute();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Debounce: taps within 500 ms of the last accepted tap are dropped, so a double tap does
        // not start two searches.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_search:
                // Same reset as the keyboard search action: empty the list, go back to page 1,
                // then fetch.
                address_models.clear();
                page = 1;
                new Get_Address(et_address.getText().toString()).execute();
                break;
        }
    }

    /**
     * Fetches one page per instance, and an AsyncTask can run only once, so every search or page
     * load creates a new one. Rows are collected in results on the worker thread and merged into
     * address_models only in onPostExecute, which keeps the shared list off the background thread.
     */
    private class Get_Address extends AsyncTask<String, Void, Integer> {
        String is_success, msg, password;
        /**
         * Stays 0 if the request fails before a status is read. It is returned as the task's
         * result.
         */
        int RESPONCE_CODE;
        String keyword;
        ArrayList<AddressModel> results = new ArrayList<>();

        public Get_Address(String keyword) {
            this.keyword = keyword;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = true;
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection con = null;
            String query_string = "";
            try {
                // Query for one page of 20 entries, with the keyword URL-encoded as UTF-8 and JSON
                // requested as the result type.
                query_string = "confmKey=YOUR_JUSO_CONFM_KEY&currentPage=" + page + "&countPerPage=20&keyword=" +
                        URLEncoder.encode(keyword, "UTF-8") + "&resultType=json";
                URL url = new URL(BuildConfig.JUSO_ADDRESS + "addrlink/addrLinkApiJsonp.do");
                Logger.i("DH", "주소찾기 url : " + BuildConfig.JUSO_ADDRESS + "addrlink/addrLinkApiJsonp.do" + query_string);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setDoOutput(true);
                // The query string is written as the request body, not appended to the URL.
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                wr.writeBytes(query_string);
                wr.flush();
                wr.close();
                RESPONCE_CODE = con.getResponseCode();
                Logger.d("RESPONCE_CODE : " + RESPONCE_CODE);

                BufferedReader in;
                // A non-200 reply is still read, from the error stream, and goes through the same
                // parsing. With no body at all, the IOException is caught below and the task ends
                // with empty results.
                if (RESPONCE_CODE == HttpURLConnection.HTTP_OK)
                    in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                else if (con.getErrorStream() != null)
                    in = new BufferedReader(new InputStreamReader(con.getErrorStream()));
                else
                    throw new IOException("No response body");

                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                try {
                    // JSONP response: strip the surrounding parentheses
                    String rp = String.valueOf(sb).substring(1, sb.toString().length() - 1);
                    Logger.i("DH", "주소찾기 결과 : " + rp);
                    JSONObject jso = new JSONObject(rp);
                    JSONArray ja = jso.getJSONObject("results").getJSONArray("juso");

                    Logger.e("DH", "주소찾기 결과2 : " + ja);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject post_info = ja.getJSONObject(i);
                        // optString returns an empty string for a missing address field and "0"
                        // for a missing postal number, so one incomplete entry does not abort the
                        // page.
                        String jibunAddr = post_info.optString("jibunAddr");
                        String roadAddr = post_info.optString("roadAddr");
                        String zipno = post_info.optString("zipNo", "0");

                        AddressModel addressModel = new AddressModel(zipno, roadAddr, jibunAddr);
                        results.add(addressModel);
                    }
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Still reached after any of the caught failures above, since each one is handled in
            // place.
            if (con != null)
                con.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer responce_code) {
            super.onPostExecute(responce_code);
            loading = false;
            // Appends rather than replaces, so page 2 follows page 1. An empty page leaves the
            // list unchanged.
            address_models.addAll(results);

            // With no rows at all, the list is hidden and ll_first is shown instead. The adapter
            // is notified only when there are rows to display.
            if (address_models.size() != 0) {
                ll_first.setVisibility(View.GONE);
                lv_address.setVisibility(View.VISIBLE);
                address_adapter.notifyDataSetChanged();
            } else {
                ll_first.setVisibility(View.VISIBLE);
                lv_address.setVisibility(View.GONE);

            }
        }
    }
}
