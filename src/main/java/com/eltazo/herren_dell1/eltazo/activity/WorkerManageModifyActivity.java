/*
 * Edits one employee's grade and hire date, then posts the change to the server. onCreate builds
 * the year, month and day choice lists, and init fills the views from the launching Intent's
 * "name", "hiredate", "grade" and "empno" extras. Tapping a date field opens
 * ReservationCommonDialog with one of the lists under request code 2000. onActivityResult then
 * writes the picked label to the view and its bare digits to year, month or day. Tapping OK runs
 * Post_Worker_Manage, which reads those fields, empno and the grade box on a background thread and
 * shows a toast based on the server's "result".
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkerManageModifyActivity extends Activity implements View.OnClickListener{
    private RelativeLayout ll_back;
    private TextView tv_name,tv_year,tv_month,tv_day,tv_ok;
    private EditText tv_grade;
    private ArrayList<String> year_list;
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;

    private final String hiredate="";
    /**
     * Hold the hire date parts as bare digits, such as "2019", "03" and "05". They are joined
     * unpadded into the hiredate query parameter, so month and day must stay two digits each.
     */
    private String year="",month="",day="";
    private String empno="";
    private String grade="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_manage_modify);

        year_list=new ArrayList<>();
        month_list=new ArrayList<>();
        day_list=new ArrayList<>();

        // Years 2010 through 2029, since the bound 2030 is excluded, each with the year suffix,
        // for example "2019년".
        for(int i=2010;i<2030;i++){
            year_list.add(i+"년");
        }
        for(int i=1;i<13;i++){
            // Months below 10 get a leading zero so every label starts with two digits, for
            // example 3 becomes "03월". onActivityResult relies on this when it cuts the first two
            // characters.
            if(i<10){
                month_list.add("0"+i+"월");
            }else{
                month_list.add(i+"월");
            }
        }
        // Offers days 1 to 31 regardless of the chosen month, padded like the months, for example
        // "07일".
        for(int i=1;i<32;i++){
            if(i<10){
                day_list.add("0"+i+"일");
            }else{
                day_list.add(i+"일");
            }
        }

        init();
    }

    private void init() {
        ll_back=(RelativeLayout)findViewById(R.id.ll_back);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_year=(TextView)findViewById(R.id.tv_year);
        tv_month=(TextView)findViewById(R.id.tv_month);
        tv_day=(TextView)findViewById(R.id.tv_day);
        tv_ok=(TextView)findViewById(R.id.tv_ok);
        tv_grade=(EditText)findViewById(R.id.tv_grade);

        tv_name.setText(getIntent().getStringExtra("name"));

        // The hiredate extra must be at least eight characters in yyyyMMdd order, for example
        // "20190305" gives "2019", "03" and "05". A shorter value throws from substring, and a
        // missing one throws on the null.
        year=getIntent().getStringExtra("hiredate").substring(0,4);
        month=getIntent().getStringExtra("hiredate").substring(4,6);
        day=getIntent().getStringExtra("hiredate").substring(6,8);
        grade=getIntent().getStringExtra("grade");
        empno=getIntent().getStringExtra("empno");
        tv_grade.setText(grade);
        tv_year.setText(year+"년");
        tv_month.setText(month+"월");
        tv_day.setText(day+"일");

        ll_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_day.setOnClickListener(this);
    }

    /**
     * Time of the last accepted click on the elapsedRealtime clock, shared by all five clickable
     * views.
     */
    private long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the last accepted one are dropped, so a double tap cannot open
        // two dialogs or send two requests.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent=new Intent(WorkerManageModifyActivity.this, ReservationCommonDialog.class);
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                new Post_Worker_Manage().execute();
                break;
            case R.id.tv_year:
                // The "type" tag comes back in the result and tells onActivityResult which field
                // was picked, since all three pickers share request code 2000.
                intent.putExtra("type","year1");
                intent.putExtra("list",year_list);
                startActivityForResult(intent,2000);
                break;
            case R.id.tv_month:
                intent.putExtra("type","month1");
                intent.putExtra("list",month_list);
                startActivityForResult(intent,2000);
                break;
            case R.id.tv_day:
                intent.putExtra("type","day1");
                intent.putExtra("list",day_list);
                startActivityForResult(intent,2000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so the previous date parts stay in place.
        if(requestCode==2000&&data!=null){
            if(data.getStringExtra("type").equals("year1")){
                tv_year.setText(data.getStringExtra("content"));
                // Keeps only the digits, so "2019년" gives "2019".
                year=data.getStringExtra("content").substring(0,4);
            }else if(data.getStringExtra("type").equals("month1")){
                tv_month.setText(data.getStringExtra("content"));
                // Month and day labels are padded to two digits, so the first two characters are
                // the number, for example "03월" gives "03".
                month=data.getStringExtra("content").substring(0,2);
            }else if(data.getStringExtra("type").equals("day1")){
                tv_day.setText(data.getStringExtra("content"));
                day=data.getStringExtra("content").substring(0,2);
            }
        }
    }

//---------------------------------------------------------------------------------------------------------------------------------------------------
//직원수정
//---------------------------------------------------------------------------------------------------------------------------------------------------
private class Post_Worker_Manage extends AsyncTask<String, Void, Integer> {

    int RESPONCE_CODE;
    /**
     * Set from the JSON "result" field. It stays empty when the request or the parsing fails, and
     * onPostExecute treats that as failure.
     */
    String result="";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... strings) {
        HttpURLConnection urlConnection = null;
        try {
            // Grade is URL-encoded because it is free text from the EditText. The date is sent as
            // year, month and day joined, such as "20190305". All values travel in the query
            // string, and no request body is written.
            String urlString = BuildConfig.BASE_ADDRESS + "v1/shop/empl/"+empno+"/for/owner?";
            urlString+="grade="+ URLEncoder.encode(tv_grade.getText().toString(), "UTF-8")+"&hiredate="+year+month+day;
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // The JWT held by Preferences goes in the GD-Auth-Token header.
            urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

            // getInputStream sends the request. It throws IOException on an HTTP error status,
            // which skips parsing and leaves result empty.
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

            RESPONCE_CODE = urlConnection.getResponseCode();
            String line;
            StringBuffer buffer = new StringBuffer();
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            br.close();
            Logger.e("직원수정 : "+buffer.toString());
            try {
                // optString returns an empty string when the key is absent, which also ends in the
                // failure toast.
                JSONObject jsonObject=new JSONObject(String.valueOf(buffer));
                result=jsonObject.optString("result");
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
        // Reached after every caught exception as well, so the connection is released on each
        // path.
        if (urlConnection != null) {
            urlConnection.disconnect();
        }

        return RESPONCE_CODE;
    }

    @Override
    protected void onPostExecute(Integer result1) {
        super.onPostExecute(result1);
        // Success is shown only when the server answered exactly "SUCCESS". Any other answer, an
        // empty one included, gives the failure toast, and the screen stays open either way.
        if(result.equals("SUCCESS")){
            Toast.makeText(WorkerManageModifyActivity.this,"수정되었습니다.",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(WorkerManageModifyActivity.this,"수정이 실패하였습니다.",Toast.LENGTH_SHORT).show();
        }
    }
}
}
