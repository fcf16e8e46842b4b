/*
 * Shows notices in an ExpandableListView and loads them page by page from the server with the
 * Get_Notice task. The first request also reads the entries in mainList and adds them ahead of
 * that page's nList entries; later pages add only nList entries. The scroll listener tracks
 * whether the last row is visible. When scrolling stops there, it starts the next page if the
 * previous page was full and no load is running. Each task collects rows in its own list, appends
 * them on the main thread and then clears the loading flag.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.NoticeAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.NoticeModel;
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

public class CustomerCenterNoticeFragment extends Fragment {
    private ExpandableListView lv_notice;
    private ArrayList<NoticeModel> listNotice;
    private NoticeAdapter notice_adapter;
    private int page = 1;
    /**
     * Size of the last page's nList. Only a full page of 12 lets scrolling request another, so a
     * page of 7 entries stops further loads.
     */
    private int count = 12;
    /**
     * Cleared after the first load completes, whether or not it parsed, so mainList entries are
     * read from the first response only.
     */
    private boolean fixed = true;
    private boolean lastItemVisibleFlag = false;
    /**
     * Set when a scroll starts a load and cleared in onPostExecute, so repeated idle events at the
     * end start one request at a time. The first load does not set it.
     */
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contents = inflater.inflate(R.layout.fragment_customer_center_notice, container, false);
        // init runs first so that lv_notice exists before the adapter is set on it.
        init(contents);
        listNotice = new ArrayList<>();
        notice_adapter = new NoticeAdapter(getActivity(), listNotice);
        lv_notice.setAdapter(notice_adapter);
        new Get_Notice().execute();
        return contents;
    }

    private void init(View v) {
        lv_notice = (ExpandableListView) v.findViewById(R.id.lv_notice);
        lv_notice.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 화면이 멈춰 있을 때
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisibleFlag) {
                    //멈춰있을때 마지막 아이템이 보이고 있으면
                    //마지막 아이템일때의 코드

                    if (count == 12 && !loading) {
                        loading = true;
                        // page advances before the task runs, and doInBackground reads the field
                        // when it builds the URL.
                        ++page;
                        new Get_Notice().execute();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // With firstVisibleItem 5, visibleItemCount 8 and totalItemCount 13 the sum
                // reaches 13, so the last row counts as visible; an empty list never does.
                lastItemVisibleFlag = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
                //현재 화면에 첫번째 아이템과 보이는 아이템의 갯수 더한것이 전체 아이템갯수와 같으면 참
            }
        });
    }

    private class Get_Notice extends AsyncTask<String, Void, String> {
        JSONArray tagArray;
        private String seq;
        private final ArrayList<NoticeModel> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... voids) {
            HttpURLConnection urlConnection = null;
            BufferedReader in_se = null;
            try {
                // No size is sent, so the server sets the page length, and the scroll listener
                // compares it with 12.
                String query = BuildConfig.BASE_ADDRESS + "v1/notice?kind=notice&page=" + page;

                URL url = new URL(query);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                in_se = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line = null;
                StringBuffer buff = new StringBuffer();

                while ((line = in_se.readLine()) != null) {
                    buff.append(line);
                }
                // Closed here on success and again in finally; closing an already closed reader
                // has no effect.
                in_se.close();

                Logger.d("공지상항 결과 : " + buff.toString());

                try {
                    JSONObject summary = new JSONObject(String.valueOf(buff));

                    JSONArray mainList = summary.getJSONArray("mainList");
                    JSONArray nList = summary.getJSONArray("nList");

                    // Set on the worker thread before any entries are read. If either array is
                    // missing, the JSONException comes first and count keeps its previous value,
                    // so another scroll to the end can start a request.
                    count = nList.length();

                    if (fixed) {
                        for (int j = 0; j < mainList.length(); j++) {
                            JSONObject array = mainList.getJSONObject(j);
                            String title = array.optString("title");
                            String notice_content = array.optString("content");
                            String writedate = array.optString("writedate");
                            String noticeno = array.optString("noticeno", "0");

                            NoticeModel nm = new NoticeModel(title, writedate, noticeno);
                            // The notice's content is stored as an entry of the model's
                            // notice_content list rather than through the constructor.
                            nm.notice_content.add(notice_content);
                            loaded.add(nm);
                        }
                    }

                    for (int i = 0; i < nList.length(); i++) {
                        JSONObject array = nList.getJSONObject(i);
                        String title = array.optString("title");
                        String notice_content = array.optString("content");
                        String writedate = array.optString("writedate");
                        String noticeno = array.optString("noticeno", "0");

                        NoticeModel nm = new NoticeModel(title, writedate, noticeno);
                        nm.notice_content.add(notice_content);
                        loaded.add(nm);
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
                if (in_se != null) {
                    try {
                        in_se.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Adds this page's rows after those already shown, then clears loading so the next
            // scroll to the end may load again.
            listNotice.addAll(loaded);
            notice_adapter.notifyDataSetChanged();
            loading = false;
            fixed = false;
        }
    }
}
