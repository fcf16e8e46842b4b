/*
 * Confirmation dialog that imports a list of selected phone contacts as customers. The list
 * arrives in the "model" extra, and its size is shown in the prompt. OK posts every contact as a
 * JSON array from a background AsyncTask and reads back how many the server processed. It then
 * shows a summary alert, and dismissing that alert finishes with result 3000. Cancel or back
 * closes without a result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CustomerContactListModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerImportContactDialog extends AlertBaseAppCompatActivity implements View.OnClickListener{

    private TextView tv_cancel, tv_ok, tv_content;
    private SharedPreferences sharedPreferences;

    /**
     * Filled from the "model" extra in onCreate. It must be non-null before init runs, because
     * init reads its size.
     */
    ArrayList<CustomerContactListModel> customer_contact_selectList;

    /** Double Click 방지를 위한 변수 */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a generic alert layout, which is why init sets the title text and makes the title
        // and cancel views visible.
        setContentViewLayout(R.layout.dialog_alert_base);

        sharedPreferences = new SharedPreferences(this);

        customer_contact_selectList = (ArrayList) getIntent().getSerializableExtra("model");

        init();
    }

    public void init(){
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("연락처 가져오기");
        tv_title.setVisibility(View.VISIBLE);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel.setOnClickListener(this);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_ok.setOnClickListener(this);
        tv_content.setText(customer_contact_selectList.size() + "명의 고객 연락처를 가져오시겠습니까?");

    }

    @Override
    public void onClick(View view) {
        // Example: a tap accepted at 1000 ms makes a tap at 1300 ms return here, while a tap at
        // 1600 ms is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                break;

            case R.id.tv_ok:
                Logger.e("customer_contact_selectList.size(): " + customer_contact_selectList.size());
                // OK stays disabled while the request runs so that a second import cannot start.
                // It is enabled again only on the failure path in onPostExecute.
                tv_ok.setEnabled(false);
                new Post_Cust(customer_contact_selectList).execute();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
    }



    // 연락처 불러오기
    private class Post_Cust extends AsyncTask<String, Void, Integer> {

        String result;
        String userName;
        String userPhNumber;

        /**
         * Stays 0 unless the response parses and contains "procItemCnt".
         */
        int procItemCnt = 0;
        /**
         * Set only by the generic IOException branch. That includes the IOException that
         * getInputStream raises for an HTTP error status.
         */
        boolean failed = false;

        /**
         * Returned as the task result, but onPostExecute decides what to show from failed and
         * procItemCnt, not from this value.
         */
        int RESPONCE_CODE;
        ArrayList<CustomerContactListModel> customer_contact_selectList;

        public Post_Cust(ArrayList<CustomerContactListModel> customer_contact_selectList) {
            this.customer_contact_selectList = customer_contact_selectList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... Strings) {
            HttpURLConnection con = null;
            String my_url = BuildConfig.BASE_ADDRESS + "v1/cust/all";

            try {
                Logger.e("my_url: " + my_url);
                URL url = new URL(my_url);
                con = (HttpURLConnection)url.openConnection();
                con.setRequestMethod("POST");
                // The stored JWT is sent as the auth header on every import request.
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                con.setRequestProperty("Content-Type", "application/json; utf-8");
                con.setRequestProperty("Accept", "application/json");
                // Required so that the connection accepts a request body for the POST.
                con.setDoOutput(true);
                String jsonInputString;

                JSONArray jsonArray = null;

                try {
                    jsonArray = new JSONArray();
                    // Each contact becomes {"name": ..., "contact": ...} in list order, so three
                    // selected contacts produce an array of three objects.
                    for(int i = 0; i < customer_contact_selectList.size(); i ++) {
                        JSONObject obj = new JSONObject();
                        obj.put("name", customer_contact_selectList.get(i).getUser_Name());
                        obj.put("contact", customer_contact_selectList.get(i).getUser_phNumber());

                        jsonArray.put(obj);
                    }
                    Logger.e(jsonArray.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonInputString = jsonArray.toString();
                Logger.e( " jsonInputString: " + jsonInputString);

                // The body is written as UTF-8 bytes. Closing the stream here completes the
                // request before the response is read.
                try(OutputStream os = con.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // Response lines are trimmed and joined with no separator, so line breaks are
                // removed before the text is parsed as one JSON object.
                try(BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    Logger.e("고객추가 : " + response.toString());

                    JSONObject jsonObject = new JSONObject(String.valueOf(response));

                    result = jsonObject.optString("result");
                    // getInt throws a JSONException if the key is missing or not numeric. The
                    // catch below then leaves procItemCnt at 0 and failed false.
                    procItemCnt = jsonObject.getInt("procItemCnt");
                    Logger.e("result: " + result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // MalformedURLException and ProtocolException are IOException subclasses matched
                // first, so they do not set failed.
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                failed = true;
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Runs after a successful exchange and after any of the caught exceptions.
            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPreExecute();
            // The customer-info change flag is set before the failure check, so it is stored even
            // when the import fails.
            sharedPreferences.setCustInfoChange(true);

            // A failed request keeps the dialog open with OK enabled again, so the user can retry.
            if (failed) {
                Toast.makeText(CustomerImportContactDialog.this, "고객 연락처를 가져오지 못했습니다", Toast.LENGTH_SHORT).show();
                tv_ok.setEnabled(true);
                return;
            }

            // Contacts not processed are reported as duplicates. For example, 10 selected and 7
            // processed gives 3. A failed request is reported separately above.
            int overlapPhNumber = customer_contact_selectList.size() - procItemCnt;

            // Example: 10 selected and 7 processed gives "10 ... 7 ..." here, and a sub-line of 3
            // below.
            String content = customer_contact_selectList.size() +"명의 고객 연락처 중 "+ procItemCnt + "명의 연락처를 가져왔습니다";
            String content_sub = "";
            if(overlapPhNumber > 0) {
                content_sub = overlapPhNumber + "명의 중복 연락처";
            }
            // The 3000 result is set only when the user acts on the summary alert, not as soon as
            // the request finishes.
            AlertDialogExtendKt.showCustomAlert(CustomerImportContactDialog.this, content, "고객추가 완료", content_sub, (alertDialog, which) -> {
                Intent intent = new Intent();
                setResult(3000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity, R.anim.fade);
                return null;
            });

        }
    }
}
