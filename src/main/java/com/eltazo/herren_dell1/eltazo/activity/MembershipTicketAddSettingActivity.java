/*
 * Lets a shop add, edit or delete one prepaid plan, either a ticket or a fixed-amount pass, chosen
 * by the "type" and "mode" intent extras. onCreate labels the screen for that pair and, in edit
 * mode, fills the form from the extras. init binds the views and routes each of their clicks to
 * onClick. onClick keeps the payment kind and month in fields, checks that the form is complete,
 * then starts Post_Balance with a state word for register, delete or save. Post_Balance sends the
 * whole form as one PATCH request and closes the screen on a 2xx status.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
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

public class MembershipTicketAddSettingActivity extends Activity implements View.OnClickListener{
    private TextView tv_title, tv_ok, tv_delete, tv_save, tv_ticket, tv_ticket_2, tv_name;
    private RelativeLayout ll_back;
    private LinearLayout ll_cash, ll_card, ll_month, ll_modify;
    private ImageView iv_cash, iv_card;
    private EditText et_name, et_amt, et_charge_amt, et_month;
    private ImageButton btn_unlimited;
    /**
     * kind holds the payment choice and stays empty in register mode until cash or card is tapped,
     * which blocks the completeness check. month "0" stands for no expiry. seq stays empty in
     * register mode and is sent that way.
     */
    private String type = "", mode = "", kind = "", name = "", amt = "", recharge_amt = "", month = "", seq = ""; //T : 티켓 , M : 정액권 , reg : 등록 , mod : 수정

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_ticket_add_setting);
        
        type = getIntent().getStringExtra("type");
        mode = getIntent().getStringExtra("mode");
        // init must run before the branches below, because they write to views it looks up.
        init();

        // A type or mode outside these four pairs leaves the layout's default labels in place.
        if(type.equals("M") && mode.equals("reg")) {
            tv_title.setText("정액권 추가");
            tv_name.setText("정액권명");
        }else if(type.equals("M") && mode.equals("mod")) {
            tv_title.setText("정액권 수정");
            tv_name.setText("정액권명");
        }else if(type.equals("T") && mode.equals("reg")) {
            tv_title.setText("티켓 추가");
            tv_ticket.setText("제공횟수");
            tv_ticket_2.setText("회");
            tv_name.setText("티켓명");
        }else if(type.equals("T") && mode.equals("mod")) {
            tv_title.setText("티켓 수정");
            tv_ticket.setText("제공횟수");
            tv_ticket_2.setText("회");
            tv_name.setText("티켓명");
        }

        if(mode.equals("mod")){ //수정모드면 등록버튼 없애고, 수정,삭제 버튼 나오게.
            tv_ok.setVisibility(View.GONE);
            ll_modify.setVisibility(View.VISIBLE);
            // These extras are read only in edit mode; in register mode the fields keep their
            // empty defaults.
            kind = getIntent().getStringExtra("kind");
            name = getIntent().getStringExtra("name");
            amt = getIntent().getStringExtra("amt");
            recharge_amt = getIntent().getStringExtra("recharge_amt");
            month = getIntent().getStringExtra("month");
            seq = getIntent().getStringExtra("seq");

            et_name.setText(name);
            et_amt.setText(amt);
            et_charge_amt.setText(recharge_amt);

            // Any kind other than the cash value selects card, so an unexpected value shows as
            // card.
            if (kind.equals("현금")){
                iv_cash.setSelected(true);
                iv_card.setSelected(false);
            }else{
                iv_cash.setSelected(false);
                iv_card.setSelected(true);
            }

            // "0" shows the unlimited state: a greyed box and a disabled input, with the month
            // text field left empty.
            if(month.equals("0")){
                btn_unlimited.setSelected(true);
                ll_month.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                et_month.setEnabled(false);
            }else{
                et_month.setText(month);
                btn_unlimited.setSelected(false);
                ll_month.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                et_month.setEnabled(true);
            }
        }
    }

    private void init() {
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_ok = (TextView)findViewById(R.id.tv_ok);
        ll_back = (RelativeLayout)findViewById(R.id.ll_back);
        ll_cash = (LinearLayout)findViewById(R.id.ll_cash);
        ll_card = (LinearLayout)findViewById(R.id.ll_card);
        iv_cash = (ImageView) findViewById(R.id.iv_cash);
        iv_card = (ImageView)findViewById(R.id.iv_card);
        et_name = (EditText)findViewById(R.id.et_name);
        et_amt = (EditText)findViewById(R.id.et_amt);
        et_charge_amt = (EditText)findViewById(R.id.et_charge_amt);
        et_month = (EditText)findViewById(R.id.et_month);
        btn_unlimited = (ImageButton)findViewById(R.id.btn_unlimited);
        ll_month = (LinearLayout)findViewById(R.id.ll_month);
        ll_modify = (LinearLayout)findViewById(R.id.ll_modify);
        tv_delete = (TextView)findViewById(R.id.tv_delete);
        tv_save = (TextView)findViewById(R.id.tv_save);
        tv_ticket = (TextView)findViewById(R.id.tv_ticket);
        tv_ticket_2 = (TextView)findViewById(R.id.tv_ticket_2);
        tv_name = (TextView)findViewById(R.id.tv_name);

        ll_back.setOnClickListener(this);
        ll_card.setOnClickListener(this);
        ll_cash.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        btn_unlimited.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Limits the month field to 1 through 120 while typing. An unlimited plan sends "0"
        // instead, a value the filter would refuse.
        et_month.setFilters(new InputFilter[]{new MinMaxFilter("1", "120")});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_cash:
                iv_cash.setSelected(true);
                iv_card.setSelected(false);
                // Stores the label itself, which Post_Balance URL-encodes and sends as settlekind.
                kind = "현금";
                break;
            case R.id.ll_card:
                iv_card.setSelected(true);
                iv_cash.setSelected(false);
                kind = "카드";
                break;
            case R.id.tv_ok:
                // When unlimited is selected it takes priority over the field's contents, so month
                // becomes "0". Otherwise the typed text is used, and an empty field fails the
                // check below.
                if(btn_unlimited.isSelected()){
                    month = "0";
                }else{
                    month = et_month.getText().toString();
                }
                // Every text field and a payment kind must be set. The amounts are not checked to
                // be numbers here.
                if(!month.equals("") && !et_charge_amt.getText().toString().equals("") && !et_amt.getText().toString().equals("") && !et_name.getText().toString().equals("") && !kind.equals("")){
                    new Post_Balance(month,"등록").execute();
                }else{
                    Toast.makeText(this,"항목을 모두 채워주세요.",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_unlimited:
                if(btn_unlimited.isSelected()){
                    btn_unlimited.setSelected(false);
                    ll_month.setBackgroundResource(R.drawable.shape_rect_solid_white_stroke_palegraytwo);
                    et_month.setEnabled(true);
                }else{
                    btn_unlimited.setSelected(true);
                    ll_month.setBackgroundResource(R.drawable.shape_rect_solid_palegreythree_stroke_palegreytwo);
                    et_month.setEnabled(false);
                    // Clearing the text means that switching unlimited off again starts from an
                    // empty month.
                    et_month.setText(null);
                }
                break;
            case R.id.tv_delete:
                // Delete runs without the completeness check. It sends the form's current contents
                // and the month field as last set, which in edit mode is the extra read in
                // onCreate.
                new Post_Balance(month,"삭제").execute();
                break;
            case R.id.tv_save:
                if(btn_unlimited.isSelected()){
                    month = "0";
                }else{
                    month = et_month.getText().toString();
                }
                if(!month.equals("") && !et_charge_amt.getText().toString().equals("") && !et_amt.getText().toString().equals("") && !et_name.getText().toString().equals("") && !kind.equals("")){
                    // Save sends an empty state, unlike register and delete. The seq read in
                    // onCreate identifies the entry.
                    new Post_Balance(month,"").execute();
                }else{
                    Toast.makeText(this,"항목을 모두 채워주세요.",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*******************************************************
     * EditText 기간체크 필터 (숫자 최소, 최대 범위 설정)
     ******************************************************/
    public class MinMaxFilter implements InputFilter {

        private final int mIntMin;
        private final int mIntMax;

        public MinMaxFilter(final int intMin, final int intMax) {
            mIntMin = intMin;
            mIntMax = intMax;
        }

        /**
         * Both bounds are parsed here, so a non-numeric bound throws NumberFormatException when
         * the filter is created.
         */
        public MinMaxFilter(final String minValue, final String maxValue) {
            mIntMin = Integer.parseInt(minValue);
            mIntMax = Integer.parseInt(maxValue);
        }

        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
            try {
                // Builds the text as it would read after the edit: the part before dstart, then
                // the new characters, then the part after dend. For example, dest "12" with "5"
                // typed at the end gives "125". That is over 120, so it is rejected by returning
                // "".
                final String mNewText = dest.toString().substring(0, dstart) + source.subSequence(start, end).toString() + dest.toString().substring(dend);
                // Text that is not a number lands in the catch and returns "". An example is an
                // empty field after deleting every digit. For a deletion the source is already
                // empty, so returning "" still lets the deletion go through.
                final int mIntValue = Integer.parseInt(mNewText);

                // null keeps the edit as typed, while "" drops the typed characters. A leading "0"
                // parses to 0, which is below 1, so it is refused.
                if (isInRange(mIntMin, mIntMax, mIntValue))
                    return null;

            } catch (final NumberFormatException e) {}

            return "";
        }

        private boolean isInRange(final int a, final int b, final int c) {
            // Accepts the bounds in either order, so MinMaxFilter(120, 1) behaves like
            // MinMaxFilter(1, 120).
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Sends the entry as query parameters with PATCH and closes the screen when the request
     * succeeds.
     */
    private class Post_Balance extends AsyncTask<String, Void, Integer>{
        /**
         * Stays 0 unless the status is read. An exception before that point leaves 0, which
         * onPostExecute treats as failure.
         */
        int RESPONCE_CODE;
        String month;
        String state;

        public Post_Balance(String month, String state) {
            this.month = month;
            this.state = state;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... urls) {
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader in = null;
            String inputLine;
            StringBuffer response = null;

            try {
                // Only the name and kind are URL-encoded. The amounts, month, seq and state go
                // into the address as they stand.
                String enName = URLEncoder.encode(et_name.getText().toString(),"UTF-8");
                String enKind = URLEncoder.encode(kind,"UTF-8");

                // type travels as the kind parameter and the payment choice as settlekind. The
                // month comes from the constructor, not from the field.
                String addr = BuildConfig.BASE_ADDRESS + "v1/shop/ticket?seq="+seq+"&kind="+type+"&name="+enName+"&settlekind="+enKind+"&settleamt="+et_amt.getText().toString()+"&rechargeamt="+et_charge_amt.getText().toString()+"&duemonth="+month+"&state="+state;
                url = new URL(addr);
                Logger.d("티켓 정액권 저장 url : " + addr);
                conn = (HttpURLConnection) url.openConnection();
                // PATCH is used for register, delete and save alike; only the state parameter
                // tells them apart.
                conn.setRequestMethod("PATCH");
                // The token is read from Preferences each time the task runs.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // The status is read after getInputStream, so this line is skipped whenever
                // opening the stream throws.
                RESPONCE_CODE = conn.getResponseCode();
                response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                Logger.d("정액권/티켓 저장 : " + response.toString());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached on both the success and the failure paths, because none of the catches
            // return.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The screen closes only on a success status; otherwise it stays open with a message.
            if (integer != null && integer >= HttpURLConnection.HTTP_OK && integer < HttpURLConnection.HTTP_MULT_CHOICE) {
                finish();
            } else {
                Toast.makeText(MembershipTicketAddSettingActivity.this, "요청에 실패했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
