/*
 * Tells the user a reservation already has a registered sale and offers to delete that sale. OK
 * starts Delete_Sale, which sends an HTTP DELETE for the "saleno" extra to the BuildConfig base
 * address, with the stored JWT in the GD-Auth-Token header. On success it returns type "ok" with
 * result code 2000; on failure it shows a toast and keeps the dialog open. Cancel returns type
 * "cancel" with the same code 2000, and Back returns no result.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class ReservationDeleteDialog2 extends Activity implements View.OnClickListener {

    private TextView tv_title, tv_content;
    private String saleno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tv_content =(TextView)findViewById(R.id.tv_content);
        TextView tv_ok =(TextView)findViewById(R.id.tv_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        Intent intent = this.getIntent();
        SpannableStringBuilder ssb = new SpannableStringBuilder("매출등록 된 예약건이므로 \n매출등록에서 없앤 후 삭제가능합니다.\n매출 건에서 삭제하시겠습니까?");
        // Colours the message characters from index 36 up to, but not including, index 52 in
        // #ff6b6b. Editing the text shifts which characters these fixed offsets cover.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6b6b")), 36, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText("매출 등록 건");
        tv_content.setText(ssb);

        // Read once here and used in the task's URL. The task runs only after an OK tap, which
        // always comes after onCreate, so the value is set by then.
        saleno = CValue.n2e(intent.getStringExtra("saleno"));

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.tv_cancel:
                intent.putExtra("type", "cancel");
                setResult(2000, intent);
                finish();
                overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
                break;

            case R.id.tv_ok:
                // The dialog stays open while the request runs; finishing and returning the result
                // happen in onPostExecute.
                new Delete_Sale().execute();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
    }

    /**
     * Runs the network call off the main thread in doInBackground and handles the outcome on the
     * main thread in onPostExecute, where showing a toast and finishing the activity are allowed.
     */
    private class Delete_Sale extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            // For example, a saleno of "123" gives v1/sale/123 appended to BASE_ADDRESS.
            String baseUrl=BuildConfig.BASE_ADDRESS + "v1/sale/"+saleno;
            HttpURLConnection conn = null;
            BufferedReader in;
            StringBuffer result = null;

            String line = null;
            try {
                URL url = new URL(baseUrl);

                conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("DELETE");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());


                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Reaching this line means getInputStream did not throw, and HttpURLConnection
                // does throw for an error status. The body is then joined line by line with the
                // line breaks dropped.
                result = new StringBuffer();

                while ((line = in.readLine()) != null) {
                    result.append(line);
                }

                in.close();

            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (ProtocolException e) {

                e.printStackTrace();
            } catch (IOException e) {
                // The URL and protocol exceptions are thrown before result is created, and a read
                // failure after creation is reset here, so any caught exception leaves result
                // null.
                result = null;
                e.printStackTrace();
            }
            if(conn != null) {
                conn.disconnect();
            }
            // Null when the request failed, otherwise the response body.
            return result != null ? result.toString() : null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // An empty response body still counts as success, because only null signals failure.
            if (result == null) {
                Toast.makeText(ReservationDeleteDialog2.this, "삭제에 실패했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends "ok" once the DELETE has succeeded.
            Intent intent = new Intent();
            intent.putExtra("type", "ok");
            setResult(2000, intent);
            finish();
            overridePendingTransition(R.anim.not_move_activity,R.anim.fade);
        }
    }
}
