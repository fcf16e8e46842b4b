/*
 * Lists the shop's tickets of one kind, "M" by default through the protected kind field, fetched
 * from the server. Tapping a row opens the add/setting screen with mode "mod" and the row's
 * fields; tv_add opens the same screen with mode "reg". Post_Balance clears the shared list,
 * collects rows whose kind matches into its own list in the background, then appends them on the
 * UI thread. The list reloads in onCreate and on every onRestart, so returning from the setting
 * screen shows fresh data. A single lastClickTime throttles both row taps and button clicks.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.MembershipTicketManageAdapter;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.BalanceModel;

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

public class MemberShipManageActivity extends Activity implements View.OnClickListener {

    /**
     * Used to filter the fetched tickets and sent as the "type" extra; it is protected, so a
     * subclass can set another kind.
     */
    protected String kind = "M";

    private TextView tv_add;
    private ListView lv_list;
    private RelativeLayout ll_back;

    private MembershipTicketManageAdapter membership_ticket_manage_adapter;
    private ArrayList<BalanceModel> balance_models;

    /**
     * Shared by the row and button handlers, so a tap in either one also blocks the other. For
     * example, a row tap at 10000 ms followed by back at 10300 ms is ignored, because 300 < 500.
     */
    private long lastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_manage);

        balance_models = new ArrayList<>();
        // The adapter wraps this list instance, which Post_Balance clears and refills in place.
        membership_ticket_manage_adapter = new MembershipTicketManageAdapter(balance_models, MemberShipManageActivity.this);

        init();

        new Post_Balance(kind).execute();
    }

    private void init() {

        tv_add = (TextView) findViewById(R.id.tv_add);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        lv_list.setAdapter(membership_ticket_manage_adapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps less than 1000 ms apart: a second tap at 10600 after one at 10000
                // is dropped, while one at 11000 passes because 1000 is not < 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(MemberShipManageActivity.this, MembershipTicketAddSettingActivity.class);
                intent.putExtra("type", kind);
                // mode is "mod" here and "reg" from tv_add; only this path sends the row's fields
                // and its seq.
                intent.putExtra("mode", "mod");
                intent.putExtra("kind", balance_models.get(position).getSettlekind());
                intent.putExtra("name", balance_models.get(position).getName());
                intent.putExtra("amt", balance_models.get(position).getSettleamt());
                intent.putExtra("recharge_amt", balance_models.get(position).getRechargeamt());
                intent.putExtra("month", balance_models.get(position).getDuemonth());
                intent.putExtra("seq", balance_models.get(position).getSeq());
                startActivity(intent);
            }
        });

        tv_add.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }


    private class Post_Balance extends AsyncTask<String, Void, Integer> {

        /**
         * Holds the kind passed at construction and is compared with each ticket's "kind".
         */
        String get_kind = "";
        int RESPONCE_CODE;
        private final ArrayList<BalanceModel> results = new ArrayList<>();

        public Post_Balance(String get_kind) {
            this.get_kind = get_kind;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Cleared before each load so reloads from onRestart do not duplicate rows. The rows
            // are read into results and handed to the list on the UI thread.
            balance_models.clear();
            membership_ticket_manage_adapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;

            try {
                // Fetches all tickets and filters them by kind on the client.
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/ticket");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // getInputStream throws on an HTTP error status, which leaves RESPONCE_CODE at 0
                // and results empty.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sbuf = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    sbuf.append(line);
                }

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sbuf));
                    // If "tList" is missing, a JSONException is thrown before anything is added.
                    JSONArray jsonArray = jsonObject.getJSONArray("tList");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        // This local kind shadows the activity field. A ticket with "kind":"M" is
                        // kept when get_kind is "M"; a missing kind reads as "" and never matches.
                        String kind = object.optString("kind");

                        if (kind.equals(get_kind)) {
                            String seq = object.optString("seq");
                            String name = object.optString("name");
                            String settleKind = object.optString("settlekind");
                            // Amounts default to "0" when absent; the other fields default to "".
                            String settleAmt = object.optString("settleamt", "0");
                            String rechargeAmt =  object.optString("rechargeamt", "0");
                            String dueMonth = object.optString("duemonth");

                            BalanceModel balanceModel = new BalanceModel(seq, name, settleKind, settleAmt, rechargeAmt, dueMonth, kind);
                            results.add(balanceModel);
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

            // Runs after the catch blocks, so the connection is closed after handled exceptions
            // too; conn is null only if the URL or openConnection failed.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Appends rather than replacing, relying on the clear in onPreExecute.
            balance_models.addAll(results);
            membership_ticket_manage_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back into view, for example after the setting
        // screen finishes.
        new Post_Balance(kind).execute();
    }

    @Override
    public void onClick(View view) {

        // The button window is 500 ms, shorter than the 1000 ms used for row taps.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_add:
                Intent intent = new Intent(MemberShipManageActivity.this, MembershipTicketAddSettingActivity.class);
                intent.putExtra("type", kind);
                intent.putExtra("mode", "reg");
                startActivity(intent);
                break;

        }
    }
}
