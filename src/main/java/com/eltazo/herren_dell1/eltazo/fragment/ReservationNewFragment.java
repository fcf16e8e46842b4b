/*
 * Collects a new customer's name and phone number, then checks with the server whether that number
 * is already registered before opening AddReservationActivity2. The text watcher keeps the ok flag
 * and the next button's look in step with both fields, and the click listener acts only while ok
 * is true. A tap with a phone length of 9 to 11 starts a background lookup. Its onPostExecute
 * reads the shared already field to show a duplicate message, show a retry message, or forward the
 * typed values plus the date, time and employee arguments.
 */
package com.eltazo.herren_dell1.eltazo.fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationNewFragment extends Fragment implements TextWatcher {

    private EditText et_name, et_phonenum;
    private TextView tv_next;
    /**
     * Written by afterTextChanged and read by the click listener; true only while both fields hold
     * text.
     */
    private boolean ok;
    private String date;
    private String time;
    private String custno;
    private Resources resources;
    private String empNo="";
    private String empName="";
    /**
     * Time of the last accepted tap, from elapsedRealtime; a tap at 10,300 ms after one at 10,000
     * ms is within 500 ms and is ignored.
     */
    private long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        resources=getActivity().getResources();
        View view = inflater.inflate(R.layout.fragment_reservation_new, container, false);
        // The fragment must be created with arguments; a missing key yields null, which is passed
        // on unchanged as an extra.
        date=getArguments().getString("date");
        time=getArguments().getString("time");
        empName=getArguments().getString("empName");
        empNo=getArguments().getString("empNo");
        init(view);
        return view;
    }

    private void init(View v){
        et_name=(EditText)v.findViewById(R.id.et_name);
        et_phonenum=(EditText)v.findViewById(R.id.et_phonenum);
        tv_next=(TextView)v.findViewById(R.id.tv_next);

        // setFilters replaces the field's whole filter array, so this filter is the only one left
        // on the name field.
        et_name.setFilters(new InputFilter[] {CValue.term_filterAlphaNum});

        // Both fields share one watcher, so each edit re-checks both fields no matter which one
        // changed.
        et_name.addTextChangedListener(this);
        et_phonenum.addTextChangedListener(this);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ok){
                    // The debounce sits inside the ok check, so taps while the button is disabled
                    // do not move lastClickTime.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Length counts characters as typed, so "01012345678" (11) passes, while
                    // "0101234" (7) only shows the length toast.
                    if(et_phonenum.getText().toString().length()>=9&&et_phonenum.getText().toString().length()<=11){
                        // An AsyncTask instance can run only once, so each accepted tap builds a
                        // new one.
                        new Get_Cust_Phone().execute();
                    }else{
                        Toast.makeText(getActivity(),"연락처는 9~11자리로 입력해주세요.",Toast.LENGTH_SHORT).show();
                    }

                }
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
        if(et_name.getText().toString().equals("")||et_phonenum.getText().toString().equals("")){
            tv_next.setBackgroundColor(resources.getColor(R.color.cool_gray));
            ok=false;
        }else{
            tv_next.setBackground(resources.getDrawable(R.drawable.gradient_go_light));

            ok=true;
        }
    }
    private class Get_Cust_Phone extends AsyncTask<String, Void, String> {
        /**
         * Stays null unless the response is read and parsed, and onPostExecute treats null as a
         * failed request.
         */
        private String already;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... args) {
            // doInBackground에서 전달하는 argument의 수가 여러개 일 수 있기 때문에 args[] 형태로 사용한다.


            HttpURLConnection conn = null;
            try {
                // URL 설정하고 접속하기
                // 만들어진 주소를 가지고 HttpURLConnection을 오픈합니다.
                String address=BuildConfig.BASE_ADDRESS + "v1/cust/search/phone/"+et_phonenum.getText().toString();
                URL url = new URL(address);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // Sends the request; for an error status, getInputStream then throws IOException,
                // which leaves already null.
                conn.getResponseCode();

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                StringBuffer sb = new StringBuffer();

                // Lines are joined with no separator, which does not change how the JSON parses.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();


                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // A missing key leaves `already` empty, and onPostExecute goes on to the
                    // booking screen. A failed request or parse leaves it null.
                    already = jsonObject.optString("already");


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
            // Runs after every catch, so the connection is closed whether or not the request
            // failed.
            if (conn != null) {
                conn.disconnect();
            }
            // The result is always null; the outcome reaches onPostExecute only through the
            // already field.
            return null;
        }


        @Override

        protected void onPostExecute(String result) {

            // 통신이 완료된 후 진행할 메소드
            super.onPostExecute(result);
            // If the fragment has been detached, there is no activity for the toast or intent, so
            // it stops here.
            if (getActivity() == null) {
                return;
            }
            // Only "1" blocks the flow, and a failed lookup (already still null) asks to retry; any
            // other value opens the next screen.
            if("1".equals(already)){
                Toast.makeText(getActivity(),"휴대폰번호로 등록된 고객이 있습니다.",Toast.LENGTH_SHORT).show();
            }else if(already == null){
                Toast.makeText(getActivity(),"네트워크에 문제가 있으니 다시 시도해주세요.",Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(getActivity(), AddReservationActivity2.class);
                // Sends a customer number of "0" and regcustyn "Y", where the no-register screen
                // sends "N".
                intent.putExtra("custno", "0");
                intent.putExtra("regcustyn", "Y");
                intent.putExtra("type", "new");
                intent.putExtra("name", et_name.getText().toString());
                intent.putExtra("contact", et_phonenum.getText().toString());
                intent.putExtra("date", date);
                intent.putExtra("time", time);
                intent.putExtra("empNo", empNo);
                intent.putExtra("empName", empName);
                startActivity(intent);
                // Closes the hosting activity, so back from the next screen does not return to
                // this form.
                getActivity().finish();
            }

        }

    }
}
