/*
 * Loads the shop's album entries from the backend and shows them in a grid. init builds the grid
 * and its adapter over album_models. Each load, whether at creation, on pull-to-refresh or after a
 * detail screen returns, starts a new Get_AlbumList task. The task reads and parses the list on a
 * background thread, and onPostExecute, on the main thread, swaps the rows in place and stops the
 * refresh spinner.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AlbumAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.SpacesItemDecoration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop album tab: every album entry of the shop in a two-column grid with pull-to-refresh.
 * A thumbnail opens the entry's detail, and the list reloads when the detail closes.
 */
public class AlbumShopFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipe_layout;
    private ArrayList<AlbumModel> album_models;
    private AlbumAdapter album_adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contents = inflater.inflate(R.layout.fragment_album_shop, container, false);

        init(contents);
        // The first load runs while the grid is still empty, and the spinner is not started for
        // it.
        new Get_AlbumList().execute();

        return contents;
    }

    private void init(View v) {
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        swipe_layout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_layout);

        // Two columns, filled row by row from top to bottom.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, 50, 10, true));
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is built over this list object; onPostExecute refills it in place instead of
        // assigning a new list, then notifies the adapter.
        album_models = new ArrayList<>();
        album_adapter = new AlbumAdapter(album_models, getActivity(), this);
        mRecyclerView.setAdapter(album_adapter);

        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture has already shown the spinner; onPostExecute hides it.
                new Get_AlbumList().execute();
            }
        });
    }

    /**
     * AlbumAdapter opens the detail with request code 1000; an entry may have been changed or
     * deleted there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled detail.
        if (requestCode == 1000) {
            new Get_AlbumList().execute();
        }
    }

    /**
     * Loads the whole album in one request (page 1, size 100000) and replaces the rows.
     */
    private class Get_AlbumList extends AsyncTask<String, Void, ArrayList<AlbumModel>> {

        @Override
        protected ArrayList<AlbumModel> doInBackground(String... voids) {
            ArrayList<AlbumModel> models = new ArrayList<>();
            try {
                // For example, with API_VER 2 the path after the base address is
                // v2/art?page=1&size=100000.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v" + BuildConfig.API_VER + "/art?page=1&size=100000");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                StringBuffer buff = new StringBuffer();
                try {
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                    // getInputStream throws IOException for an error status such as 404, which
                    // ends in the catch below and leaves the grid as it was.
                    BufferedReader in_se = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    try {
                        String line;
                        while ((line = in_se.readLine()) != null) {
                            buff.append(line);
                        }
                    } finally {
                        in_se.close();
                    }
                } finally {
                    // The reader is closed first and the connection released after it, even when
                    // reading fails.
                    urlConnection.disconnect();
                }

                // The body must be a JSON object with a list array; a missing key throws
                // JSONException.
                JSONArray list = new JSONObject(String.valueOf(buff)).getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // Same fields and defaults as the art-of-the-month rows.
                    models.add(new AlbumModel(
                            item.optString("seq", "0"),
                            item.optString("artno", "0"),
                            item.optString("artname"),
                            item.optString("amt", "0"),
                            item.optString("custamt", "0"),
                            item.optString("proctime", "0000"),
                            item.optString("thumburl")));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // A failed load keeps the rows already shown.
                return null;
            }
            return models;
        }

        @Override
        protected void onPostExecute(ArrayList<AlbumModel> models) {
            super.onPostExecute(models);
            // Null only after a failure; an empty list from the server still clears the grid.
            if (models != null) {
                album_models.clear();
                album_models.addAll(models);
                album_adapter.notifyDataSetChanged();
            }
            // Runs in both cases, so the spinner also stops after a failed refresh.
            swipe_layout.setRefreshing(false);
        }
    }
}
