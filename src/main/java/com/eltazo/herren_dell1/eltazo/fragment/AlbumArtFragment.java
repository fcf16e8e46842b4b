/*
 * Shows art items grouped under labels in a one-column vertical RecyclerView, loaded from the
 * server by the Get_ArtList background task. onCreateView calls init to bind the views and the
 * pull-to-refresh handler, then starts the first load, and each refresh starts another. The task
 * reads the whole response on a worker thread and builds one AlbumListModel per indexed group in
 * its own list. On the main thread it swaps that list in, sets a new AlbumArtAdapter and stops the
 * refresh spinner.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AlbumAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.AlbumArtAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumListModel;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SpacesItemDecoration;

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

public class AlbumArtFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private GridLayoutManager mLayoutManager;
    private ArrayList<AlbumModel> album_models;
    private ArrayList<AlbumListModel> album_list_models;
    private AlbumArtAdapter album_art_adapter;
    private AlbumAdapter album_adapter;
    /**
     * Written on the worker thread for each group as it is parsed, so after a load it holds the
     * label of the last group, and onPostExecute hands that value to the adapter. If no group is
     * parsed it keeps its previous value, which is null before the first successful load.
     */
    private String year;
    /**
     * Start values for a load: set to 1 and 12 here and again on every refresh, and passed to each
     * new Get_ArtList.
     */
    private int page = 1;
    private int size = 12;

    private SwipeRefreshLayout swipe_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contents = inflater.inflate(R.layout.fragment_album_shop, container, false);

        init(contents);
        // Runs after init because onPostExecute uses mRecyclerView and swipe_layout, which init
        // assigns.
        new Get_ArtList(page, size).execute();

        return contents;
    }

    private void init(View v) {

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        swipe_layout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_layout);
        // A span count of 1 makes the grid a single column.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1, 50, 10, true));
        mRecyclerView.setLayoutManager(mLayoutManager);

        album_models = new ArrayList<>();
        album_list_models = new ArrayList<>();

        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fresh list is started here. Each load collects its groups in its own list,
                // so the list the adapter shows is never changed in place.
                album_list_models = new ArrayList<>();
                page = 1;
                size = 12;
                new Get_ArtList(page, size).execute();
            }
        });
    }

    /**
     * Loads every art group in one request into this task's own list, which replaces
     * album_list_models in onPostExecute. The URL fixes
     * page=1&size=100000, so the whole list comes back at once.
     */
    private class Get_ArtList extends AsyncTask<String, Void, String> {
        private String tags;
        private String category;
        private String order;
        private String distance;
        private String myCollection;
        private String myLike;
        private final int page;
        private final int size;
        private final ArrayList<AlbumListModel> groups = new ArrayList<>();

        public Get_ArtList(int page, int size) {
            this.page = page;
            this.size = size;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... voids) {
            try {
                String postURL = BuildConfig.BASE_ADDRESS + "v1/art/mon?page=1&size=100000";

                URL url = new URL(postURL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                StringBuffer buff = new StringBuffer();
                try {
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                    // getInputStream throws an IOException when the server answers with an error
                    // status. The read is then skipped, the outer catch logs it, and onPostExecute
                    // still runs with an empty group list.
                    BufferedReader in_se = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    try {
                        String line = null;

                        // readLine drops line breaks, so the body is joined into one string; this
                        // does not change how the JSON parses.
                        while ((line = in_se.readLine()) != null) {
                            buff.append(line);
                        }
                    } finally {
                        in_se.close();
                    }
                } finally {
                    urlConnection.disconnect();
                }

                Logger.d("이달의 아트 : " + buff.toString());

                try {
                    JSONObject object = new JSONObject(String.valueOf(buff));

                    JSONObject yearmonMap = object.getJSONObject("yearmonMap");
                    JSONObject listMap = object.getJSONObject("listMap");

                    // Both objects use the index strings "0", "1", ... as keys, and the number of
                    // yearmonMap entries sets how many groups are read; with two label entries the
                    // loop reads listMap keys "0" and "1". A missing listMap key makes
                    // getJSONArray throw, which ends parsing and keeps the groups already added.
                    for (int i = 0; i < yearmonMap.length(); i++) {

                        year = yearmonMap.optString(String.valueOf(i));
                        JSONArray result = listMap.getJSONArray(String.valueOf(i));
                        // A new list per group, so each AlbumListModel keeps only its own items.
                        album_models = new ArrayList<>();
                        for (int a = 0; a < result.length(); a++) {
                            JSONObject array = result.getJSONObject(a);

                            // Absent numeric fields default to "0" and an absent time to "0000";
                            // absent text fields give an empty string.
                            String artSeq = array.optString("seq", "0");
                            String artImage = array.optString("thumburl");
                            String artName = array.optString("artname");
                            String artNo = array.optString("artno", "0");
                            String oldamt = array.optString("amt", "0");
                            String newamt = array.optString("custamt", "0");
                            String timeSpend = array.optString("proctime", "0000");

                            AlbumModel am = new AlbumModel(artSeq, artNo, artName, oldamt, newamt, timeSpend, artImage);
                            album_models.add(am);
                        }

                        AlbumListModel alm = new AlbumListModel(year, album_models);
                        groups.add(alm);
                    }
                } catch (JSONException e) {
                    // Malformed or incomplete JSON ends here, and groups keeps whatever was added
                    // before the failure.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Swapped on the main thread, after the worker has finished filling groups.
            album_list_models = groups;
            // A new adapter is set on every load instead of notifying the old one, so the previous
            // adapter and its data are dropped.
            album_art_adapter = new AlbumArtAdapter(album_list_models, getActivity(), year);
            mRecyclerView.setAdapter(album_art_adapter);
            // doInBackground catches its I/O and JSON errors, so the spinner is cleared after a
            // failed request too.
            swipe_layout.setRefreshing(false);
        }
    }
}
