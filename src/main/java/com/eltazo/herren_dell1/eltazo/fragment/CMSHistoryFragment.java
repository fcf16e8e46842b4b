/*
 * Shows a list of history rows, each with dates, memo, state, amount and content, in a ListView,
 * loaded once per created view by the Get_CMS background task. onCreateView binds an empty list to
 * a CMSHistoryAdapter, then starts the task. The task fetches every row in one GET request on a
 * worker thread and parses them into its own list. On the main thread it appends them to the bound
 * list and notifies the adapter.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CMSHistoryAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CMSHistoryModel;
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

public class CMSHistoryFragment extends Fragment {
    private ArrayList<CMSHistoryModel> cms_history_models;
    private ListView lv_list;
    private CMSHistoryAdapter cms_history_adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contents = inflater.inflate(R.layout.fragment_cms_history, container, false);

        // Created and bound before the load starts, so the view shows an empty list until
        // onPostExecute appends the rows.
        cms_history_models = new ArrayList<>();
        cms_history_adapter = new CMSHistoryAdapter(cms_history_models, getActivity());
        lv_list = (ListView) contents.findViewById(R.id.lv_list);
        lv_list.setAdapter(cms_history_adapter);

        new Get_CMS().execute();

        return contents;
    }

    private class Get_CMS extends AsyncTask<String, Void, Integer> {
        /**
         * Holds the HTTP status once the body stream has opened, and is what doInBackground
         * returns. It stays 0 if the request fails before that point.
         */
        int RESPONCE_CODE;
        private final ArrayList<CMSHistoryModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... voids) {
            try {
                // A size of 100000 lets one request return the whole history, so no further pages
                // are loaded.
                String postURL = BuildConfig.BASE_ADDRESS + "v1/shop/cms/hist?size=100000";
                URL url = new URL(postURL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                StringBuffer buff = new StringBuffer();
                try {
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                    BufferedReader in_se = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    try {
                        // Read only after getInputStream has succeeded. An error status makes
                        // getInputStream throw an IOException first, so this line is skipped and
                        // the code stays 0.
                        RESPONCE_CODE = urlConnection.getResponseCode();
                        String line = null;

                        while ((line = in_se.readLine()) != null) {
                            buff.append(line);
                        }
                    } finally {
                        in_se.close();
                    }
                } finally {
                    urlConnection.disconnect();
                }

                Logger.d("요금 및 이용권 : " + buff.toString());

                try {
                    JSONObject object = new JSONObject(String.valueOf(buff));

                    // A missing "list" key throws JSONException before any row is added; a bad
                    // entry later in the array keeps the rows read before it.
                    JSONArray result = object.getJSONArray("list");

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject array = result.getJSONObject(i);
                        String cmsdate = array.optString("cmsdate");
                        String memo = array.optString("memo");
                        String state = array.optString("state");
                        // An absent amount defaults to "0"; other absent fields give an empty
                        // string.
                        String cmsamt = array.optString("cmsamt", "0");
                        String content = array.optString("content");
                        String cmsregdate = array.optString("cmsregdate");

                        CMSHistoryModel chm = new CMSHistoryModel(cmsdate, memo, state, cmsamt, content, cmsregdate);
                        // Rows are collected here and appended on the main thread. Only one load
                        // runs per created view, so nothing is added twice.
                        loaded_models.add(chm);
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
            // Appended on the main thread; after a failed request loaded_models is empty and the
            // list keeps its current rows.
            cms_history_models.addAll(loaded_models);
            cms_history_adapter.notifyDataSetChanged();
        }
    }
}
