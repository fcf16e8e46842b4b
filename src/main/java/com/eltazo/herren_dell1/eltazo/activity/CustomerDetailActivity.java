/*
 * Shows one customer's record: profile, procedure history, product sales, stored-value membership
 * history, tickets and a sales summary. Each part comes from its own GET endpoint under
 * BuildConfig.BASE_ADDRESS, sent with the saved JWT in the GD-Auth-Token header. Every inner
 * AsyncTask reads the whole reply in doInBackground and parses it with org.json into activity
 * fields or a model list; onPostExecute then puts the results on screen, building a fresh adapter
 * for each list. The customer number from the launching intent keys every customer request and is
 * passed to the screens opened from here. currentMsBal is shared: the detail task writes it and
 * the membership task reads it and may zero it. onRestart reloads five of the seven tasks.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailMembershipAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailProcdureAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailSaleAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailTicketAdapter;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailMembershipModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailProcedureModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailSaleModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailTicketModel;
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the twelve views registered in init. A static field holds the
 * running instance, so getSaleDel can be reached through getInstance.
 */
@SuppressWarnings({"rawtypes", "LanguageLexicalDecomposition"})
public class CustomerDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout ll_back, ll_send_sms;
    // Bound in init. Most of these are filled by the tasks' onPostExecute methods; the tv_more_*
    // items, tv_modify, tv_sale, the two add items, tv_phonenum and tv_reservation are also click
    // targets.
    private TextView tv_title, tv_worker, tv_phonenum, tv_birth, tv_job, tv_memo, tv_membership,
            tv_ticket, tv_more_procedure, tv_more_sale, tv_more_membership, tv_more_ticket, tv_nickname,
            tv_sale, tv_modify, tv_membership_add, tv_ticket_add, tv_point, tv_all_amt, tv_proc_amt, tv_prod_amt,
            tv_amt, tv_sale_membership, tv_custno, tv_reservation;
    // Each list view is re-attached to a new adapter whenever its data is reloaded or its "more"
    // item is tapped.
    private ListView lv_procedure, lv_sale, lv_membership, lv_ticket;
    private ImageView iv_black;
    // Parsed from server replies on background threads and read later on the main thread; each
    // stays null until a reply sets it. custList and saleDel come from Get_Auth, and saleDel also
    // gets a default in onCreate for employees. tranAmt is a scratch value used in the membership
    // balance pass. All the others come from Get_Customer_Detail.
    private String custList, name, nickname, birth, job, chargeName, memo, membershipBal, ticketCnt, black, currentMsBal, shopcustno,
            pointbalance, tranAmt, b2cReservationUrl, saleDel;
    // Set to this in onCreate, so it refers to the most recently created instance and is null
    // before the first one.
    public static CustomerDetailActivity customer_detail_activity;
    // Taken from the "custno" extra and used as a path segment in every customer URL. If the extra
    // is missing, string concatenation puts the text "null" into those paths.
    private String custno;
    // Each starts at 3 and grows by 3 on every tap of the matching "more" item. The current value
    // goes to each adapter built for that list, including adapters rebuilt after a reload.
    private int procedure_view_count = 3, sale_view_count = 3, membership_view_count = 3, ticket_view_count = 3;

    private CustomerDetailProcdureAdapter customer_detail_procdure_adapter;
    private CustomerDetailMembershipAdapter customer_detail_membership_adapter;
    private CustomerDetailSaleAdapter customer_detail_sale_adapter;
    private CustomerDetailTicketAdapter customer_detail_ticket_adapter;
    // Each list is cleared by its task's onPreExecute on the main thread, filled on a background
    // thread in doInBackground, and then wrapped in a new adapter in onPostExecute.
    private ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models;
    private ArrayList<CustomerDetailSaleModel> customer_detail_sale_models;
    private ArrayList<CustomerDetailMembershipModel> customer_detail_membership_models;
    private ArrayList<CustomerDetailTicketModel> customer_detail_ticket_models;
    // The app's own util wrapper, not Android's interface; this screen reads the user's role and
    // the shop name from it.
    private SharedPreferences sharedPreferences;

    // Time of the last accepted tap on the elapsedRealtime clock. onClick compares against it to
    // drop taps that come too soon.
    private long lastClickTime = 0L;
    // Starts empty, so a dial or SMS tap before the detail reply builds a URI with no number
    // instead of "null". Once a reply is parsed, a missing "contact" key becomes "0".
    private String contact = "";

    // Returns the instance stored by onCreate, or null if no instance has been created yet.
    public static CustomerDetailActivity getInstance() {
        return customer_detail_activity;
    }

    // The models and adapters must exist before init(), because init attaches the adapters to
    // their list views. The lists are empty at that point and are filled later by the tasks.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        customer_detail_activity = this;

        Intent intent = getIntent();
        // Null when the launching intent carries no "custno" extra.
        custno = intent.getStringExtra("custno");

        sharedPreferences = new SharedPreferences(this);
        customer_detail_procdure_models = new ArrayList<>();
        customer_detail_sale_models = new ArrayList<>();
        customer_detail_membership_models = new ArrayList<>();
        customer_detail_ticket_models = new ArrayList<>();
        customer_detail_procdure_adapter = new CustomerDetailProcdureAdapter(customer_detail_procdure_models, this, procedure_view_count, custno);
        customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, this, sale_view_count);
        customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, this, membership_view_count);
        customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, this, ticket_view_count);

        init();
        // The title starts as the "custname" extra. Get_Customer_Detail replaces it with the
        // server name once it has parsed a reply; a reply without "name" yields "", which blanks
        // the title.
        tv_title.setText(intent.getStringExtra("custname"));

        // The other tasks run in parallel on the thread pool, so their completion order is not
        // fixed. Get_Membership reads currentMsBal, which Get_Customer_Detail writes, so those two
        // run on the serial executor, detail first.
        new Get_Customer_Detail().execute();
        // On the thread pool, the procedure, sale, ticket and sales-report requests run alongside
        // each other and don't wait for the serial queue.
        new Get_Procedure().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Ticket().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Membership().execute();
        new Get_Customer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Only the employee role loads permissions, and that task runs on the serial executor.
        // Until a reply sets saleDel an employee may only view sales. For other roles saleDel
        // stays null.
        if ("직원".equals(sharedPreferences.getRoll())) {
            saleDel = "1";
            new Get_Auth().execute();
        }
    }

    // Binds every view, attaches the four adapters, and registers this activity as the click
    // listener. It depends on the adapters created in onCreate.
    private void init() {
        lv_procedure = findViewById(R.id.lv_procedure);
        lv_sale = findViewById(R.id.lv_sale);
        lv_membership = findViewById(R.id.lv_membership);
        lv_ticket = findViewById(R.id.lv_ticket);

        tv_phonenum = findViewById(R.id.tv_phonenum);
        tv_birth = findViewById(R.id.tv_birth);
        tv_job = findViewById(R.id.tv_job);
        tv_worker = findViewById(R.id.tv_worker);
        tv_memo = findViewById(R.id.tv_memo);
        tv_membership = findViewById(R.id.tv_membership);
        tv_ticket = findViewById(R.id.tv_ticket);
        tv_more_procedure = findViewById(R.id.tv_more_procdure);
        tv_more_sale = findViewById(R.id.tv_more_sale);
        tv_more_membership = findViewById(R.id.tv_more_membership);
        tv_more_ticket = findViewById(R.id.tv_more_ticket);
        tv_sale = findViewById(R.id.tv_sale);
        tv_modify = findViewById(R.id.tv_modify);
        ll_back = findViewById(R.id.ll_back);
        iv_black = findViewById(R.id.iv_black);
        tv_title = findViewById(R.id.tv_title);
        tv_membership_add = findViewById(R.id.tv_membership_add);
        tv_ticket_add = findViewById(R.id.tv_ticket_add);
        tv_point = findViewById(R.id.tv_point);
        tv_all_amt = findViewById(R.id.tv_all_amt);
        tv_proc_amt = findViewById(R.id.tv_proc_amt);
        tv_prod_amt = findViewById(R.id.tv_prod_amt);
        tv_amt = findViewById(R.id.tv_amt);
        tv_sale_membership = findViewById(R.id.tv_sale_membership);
        tv_custno = findViewById(R.id.tv_custno);
        ll_send_sms = findViewById(R.id.ll_send_sms);
        tv_reservation = findViewById(R.id.tv_reservation);
        tv_nickname = findViewById(R.id.tv_nickname);

        // Each setAdapter is followed by a CValue height recalculation for that list view; the
        // "more" handlers in onClick repeat the same pair.
        lv_procedure.setAdapter(customer_detail_procdure_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_procedure);
        lv_sale.setAdapter(customer_detail_sale_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_sale);
        lv_membership.setAdapter(customer_detail_membership_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_membership);
        lv_ticket.setAdapter(customer_detail_ticket_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_ticket);

        tv_more_procedure.setOnClickListener(this);
        tv_more_sale.setOnClickListener(this);
        tv_more_membership.setOnClickListener(this);
        tv_more_ticket.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        ll_send_sms.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        tv_membership_add.setOnClickListener(this);
        tv_ticket_add.setOnClickListener(this);
        tv_phonenum.setOnClickListener(this);
        tv_reservation.setOnClickListener(this);
    }

    // Debounces taps, then dispatches by view id. The edit, add-membership, add-ticket, sale and
    // reservation items open other screens and pass custno, plus name where shown. The "more"
    // items enlarge a list, and the phone and SMS items use contact.
    @Override
    public void onClick(View v) {
        // A tap is dropped if less than 500 ms have passed since the last accepted tap, and only
        // accepted taps move lastClickTime. Example: taps at 1000, 1300 and 1600 ms accept the
        // first and third, because 1300 − 1000 = 300 and 1600 − 1000 = 600.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_modify: {
                Intent intent = new Intent(this, CustomerAddActivity.class);
                intent.putExtra("custno", custno);
                intent.putExtra("type", "modi");
                startActivity(intent);
                break;
            }
            case R.id.tv_more_procdure:
                // The count reaches the adapter only through its constructor here, so a new
                // adapter is built and attached. Three taps take the count from 3 to 6, 9 and 12.
                procedure_view_count = procedure_view_count + 3;
                customer_detail_procdure_adapter = new CustomerDetailProcdureAdapter(customer_detail_procdure_models, this, procedure_view_count, custno);
                lv_procedure.setAdapter(customer_detail_procdure_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_procedure);
                customer_detail_procdure_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_sale:
                // Same pattern as the procedure list: the count grows by 3 and the sale adapter is
                // rebuilt around the same model list.
                sale_view_count = sale_view_count + 3;
                customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, this, sale_view_count);
                lv_sale.setAdapter(customer_detail_sale_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_sale);
                customer_detail_sale_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_membership:
                membership_view_count = membership_view_count + 3;
                customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, this, membership_view_count);
                lv_membership.setAdapter(customer_detail_membership_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_membership);
                customer_detail_membership_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_ticket:
                ticket_view_count = ticket_view_count + 3;
                customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, this, ticket_view_count);
                lv_ticket.setAdapter(customer_detail_ticket_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_ticket);
                customer_detail_ticket_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_membership_add: {
                Intent intent = new Intent(this, AddMembershipActivity.class);
                intent.putExtra("custno", custno);
                startActivity(intent);
                break;
            }
            case R.id.tv_ticket_add: {
                Intent intent = new Intent(this, AddTicketActivity2.class);
                intent.putExtra("custno", custno);
                startActivity(intent);
                break;
            }
            case R.id.tv_sale: {
                Intent intent = new Intent(this, SaleRegisterActivity.class);
                intent.putExtra("custno", custno);
                // name is still null if the detail reply has not arrived or could not be parsed.
                intent.putExtra("custname", name);
                startActivity(intent);
                break;
            }
            case R.id.tv_phonenum: {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. Before the detail reply, contact is empty.
                Uri tel = Uri.parse("tel:" + contact);
                startActivity(new Intent(Intent.ACTION_DIAL, tel));
                break;
            }
            case R.id.ll_send_sms: {
                // With a reservation URL, the user picks from two entries: index 0 sends the link
                // and any other index sends a plain message. b2cReservationUrl comes from
                // optString with no default, so a missing key gives "" and also takes the plain
                // path.
                if (!TextUtils.isEmpty(b2cReservationUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("예약링크 보내기");
                    list.add("문자 보내기");
                    // Only Integer results act. The lambda returns null to satisfy the callback's
                    // return type.
                    AlertDialogExtendKt.showCustomListAlert(this, list, (it) -> {
                        if (it instanceof Integer) {
                            if (((int) it) == 0) {
                                smsSend(b2cReservationUrl);
                            } else {
                                smsSend("");
                            }
                        }
                        return null;
                    });
                } else {
                    smsSend("");
                }
            }
            break;
            case R.id.tv_reservation: {
                Intent intent = new Intent(this, ReservationManageActivity.class);
                intent.putExtra("custno", custno);
                intent.putExtra("name", name);
                // The reservation screen opens on today's date string from DateExtendKt.
                intent.putExtra("date", DateExtendKt.getTodayString());
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    // Opens the messaging app addressed to contact, with the body prefilled from the shop name in
    // brackets. A non-empty link adds a greeting line followed by the link. For shop name S and
    // link L the body is "안녕하세요 [S] 예약링크 입니다.\n" + L; for an empty link it is just "[S]".
    private void smsSend(String link) {
        Uri tel = Uri.parse("smsto:" + contact);
        Intent intent = new Intent(Intent.ACTION_SENDTO, tel);
        String org = "[" + sharedPreferences.getShopName() + "]";
        intent.putExtra("sms_body", !TextUtils.isEmpty(link) ? "안녕하세요 " + org + " 예약링크 입니다.\n" + link : org);
        startActivity(intent);
    }

    // Runs when the user comes back to this screen, for example from the edit or add screens
    // opened here, and reloads five tasks. Get_Customer and Get_Auth are not rerun, so the sales
    // summary and the permission value keep what they got in onCreate. Detail and membership again
    // go on the serial executor, in that order.
    @Override
    protected void onRestart() {
        super.onRestart();
        new Get_Customer_Detail().execute();
        new Get_Procedure().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Membership().execute();
        new Get_Ticket().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // GETs v1/cust/{custno} and copies the profile fields into activity fields; onPostExecute
    // writes them into the header views. On any failure, fields not yet assigned keep their
    // earlier values: null on a first load, or the previous profile on a reload. onPostExecute
    // does not use the returned code.
    @SuppressLint("StaticFieldLeak")
    private class Get_Customer_Detail extends AsyncTask<String, Void, Integer> {
        /**
         * Stays 0 when the request fails before the code is read.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;

            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno;
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                Logger.d("고객상세조회 : " + strUrl);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection.getInputStream throws IOException for an error status. So the
                // code is read only for successful replies, and an error body is never parsed
                // here.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                Logger.d("고객상세조회 : " + sb.toString());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    {
                        name = jsonObject.optString("name");
                        // Keys read without a default give "" when absent, and those with "0" give
                        // "0". Android's optString returns the text "null" for a JSON null; the
                        // check below turns that into an empty customer number.
                        contact = jsonObject.optString("contact", "0");
                        birth = jsonObject.optString("birth", "0");
                        job = jsonObject.optString("job");
                        chargeName = jsonObject.optString("chargeName");
                        // Like the surrounding optString calls, a missing nickname yields an
                        // empty string.
                        nickname = jsonObject.optString("nickname");
                        memo = jsonObject.optString("memo");
                        membershipBal = jsonObject.optString("membershipBal");
                        ticketCnt = jsonObject.optString("ticketCnt", "0");
                        black = jsonObject.optString("black");
                        pointbalance = jsonObject.optString("point", "0");
                        shopcustno = jsonObject.optString("shopcustno", "0");
                        // Get_Membership reads this later as an integer string. A missing key
                        // gives "0", which means no expiry row is added there.
                        currentMsBal = jsonObject.optString("currentMsBal", "0");
                        if (shopcustno.equals("null")) {
                            shopcustno = "";
                        }
                        b2cReservationUrl = jsonObject.optString("b2cReservationUrl");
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            tv_birth.setText(birth);
            // job and memo pass through CValue.decodeXSS before display. They are null only when
            // no reply has been parsed.
            if (job != null) {
                tv_job.setText(CValue.decodeXSS(job));
            }
            if (memo != null) {
                tv_memo.setText(CValue.decodeXSS(memo));
            }
            if (name != null) {
                tv_title.setText(name);
            }
            tv_nickname.setText(nickname);
            tv_membership.setText(CValue.Comma_won(membershipBal));
            // A ticket count of "5" shows as "5회".
            tv_ticket.setText(ticketCnt + "회");
            tv_custno.setText("고객번호 " + shopcustno);
            // The server's "담당자없음" is shown with a space added. Any other value, including "",
            // gets the "담당자 " prefix, so an empty chargeName shows "담당자 ".
            if (chargeName != null && chargeName.equals("담당자없음")) {
                tv_worker.setText("담당자 없음");
            } else {
                tv_worker.setText("담당자 " + chargeName);
            }
            // The phone and point labels change only when contact is non-empty. After a failed
            // first load contact is still "", so neither label changes.
            if (!TextUtils.isEmpty(contact)) {
                SpannableString content = new SpannableString(contact);
                // The whole number is underlined; tapping tv_phonenum opens the dialer with it.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                tv_phonenum.setText(content);
                tv_point.setText(pointbalance + "점");
            }
            // Any value other than "0" or "1", including "", leaves the badge's visibility
            // unchanged.
            if ("0".equals(black)) {
                iv_black.setVisibility(View.GONE);
            } else if ("1".equals(black)) {
                iv_black.setVisibility(View.VISIBLE);
            }
        }
    }

    // GETs v1/cust/{custno}/procedure and turns each element of "list" into a
    // CustomerDetailProcedureModel. onPreExecute empties the list and detaches the adapter on the
    // main thread before the background thread starts appending. This keeps the ListView from
    // reading the list while it is being filled.
    @SuppressLint("StaticFieldLeak")
    private class Get_Procedure extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customer_detail_procdure_models.clear();
            lv_procedure.setAdapter(null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;
            String saleno, orgamt, disamt, amt, procedureName, chargeName, discount, memo, procDate, thumburl, artseq;
            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/procedure";
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                Logger.d("시술내역 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // getJSONArray throws when "list" is missing. The JSONException catch then
                    // leaves the list holding whatever was added before the failure, possibly
                    // nothing.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject proce = jsonArray.getJSONObject(i);
                        {

                            // Amounts, the date, saleno and artseq default to "0" when absent;
                            // text fields default to "".
                            orgamt = proce.optString("orgamt", "0");
                            discount = proce.optString("discountMemo");
                            procedureName = proce.optString("procedureName");
                            procDate = proce.optString("saledate", "0");
                            disamt = proce.optString("disamt", "0");
                            amt = proce.optString("amt", "0");
                            memo = proce.optString("memo");
                            chargeName = proce.optString("chargeName");
                            saleno = proce.optString("saleno", "0");
                            thumburl = proce.optString("thumburl");
                            artseq = proce.optString("artseq", "0");

                            // The constructor takes its values in this order: orgamt, discount
                            // memo, name, date, disamt, amt, memo, chargeName, saleno, thumburl,
                            // artseq. That is not the order in which the locals are declared.
                            CustomerDetailProcedureModel models = new CustomerDetailProcedureModel(orgamt, discount, procedureName, procDate, disamt, amt, memo, chargeName, saleno, thumburl, artseq);
                            customer_detail_procdure_models.add(models);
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // Also runs after a failed request, so the list view then shows the list as emptied by
            // onPreExecute.
            customer_detail_procdure_adapter = new CustomerDetailProcdureAdapter(customer_detail_procdure_models, CustomerDetailActivity.this, procedure_view_count, custno);
            lv_procedure.setAdapter(customer_detail_procdure_adapter);
            customer_detail_procdure_adapter.notifyDataSetChanged();
        }
    }

    // GETs v1/cust/{custno}/product and builds a CustomerDetailSaleModel from orgamt,
    // procedureName, chargeName and saledate of each "list" element. This task also resets the
    // returned code to 0 on a JSON failure; onPostExecute ignores the code either way.
    @SuppressLint("StaticFieldLeak")
    private class Get_Sale extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customer_detail_sale_models.clear();
            lv_sale.setAdapter(null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;
            String orgamt, procedureName, chargeName, saledate;

            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/product";

                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject proce = jsonArray.getJSONObject(i);
                        {

                            orgamt = proce.optString("orgamt", "0");
                            procedureName = proce.optString("procedureName");
                            saledate = proce.optString("saledate", "0");
                            chargeName = proce.optString("chargeName");

                            CustomerDetailSaleModel models = new CustomerDetailSaleModel(orgamt, procedureName, chargeName, saledate);
                            customer_detail_sale_models.add(models);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    RESPONCE_CODE = 0;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                RESPONCE_CODE = 0;
            } catch (ProtocolException e) {
                e.printStackTrace();
                RESPONCE_CODE = 0;
            } catch (IOException e) {
                e.printStackTrace();
                RESPONCE_CODE = 0;
            }
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, CustomerDetailActivity.this, sale_view_count);
            lv_sale.setAdapter(customer_detail_sale_adapter);
            customer_detail_sale_adapter.notifyDataSetChanged();
        }
    }

    // GETs v1/cust/{custno}/membership and builds one row per "list" element, possibly preceded by
    // an expiry row. onPostExecute then fills in a balance for every row, starting from
    // currentMsBal.
    @SuppressLint("StaticFieldLeak")
    private class Get_Membership extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customer_detail_membership_models.clear();
            lv_membership.setAdapter(null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;
            String rechargeamt, balance, procdate, memo, dueDate, kind, convertRechargeamt;
            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/membership";

                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                Logger.d("정액권 조회 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject membership = jsonArray.getJSONObject(i);
                        {

                            // rechargeamt, balance and the dates default to "0"; memo and kind
                            // have no default and give "" when absent.
                            rechargeamt = membership.optString("rechargeamt", "0");
                            balance = membership.optString("balance", "0");
                            procdate = membership.optString("procdate", "0");
                            memo = membership.optString("memo");
                            dueDate = membership.optString("dueDate", "0");
                            kind = membership.optString("kind");
                            // The amount shown is rechargeamt times kind; for example "50000" with
                            // kind "-1" gives "-50000". A missing kind gives "", and
                            // Integer.parseInt then throws NumberFormatException. The outer catch
                            // handles it, ending the loop with only the rows already added.
                            convertRechargeamt = String.valueOf(Integer.parseInt(rechargeamt) * Integer.parseInt(kind));

                            // Expiry is checked only against the first element's due date. If
                            // today is after that date and currentMsBal is non-zero, an "기한만료" row
                            // carrying the negated balance goes in ahead of the element, and
                            // currentMsBal becomes "0". For example, currentMsBal "30000" gives
                            // the expiry row the amount "-30000".
                            if (i == 0) {
                                Date today;
                                Date delDueDate = null;
                                SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                                try {
                                    // The due date is parsed as yyyy-MM-dd but today's string as
                                    // yyyyMMdd. A parse failure in either one sets today to null.
                                    delDueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(dueDate);
                                    today = format1.parse(DateExtendKt.getTodayString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    today = null;
                                }
                                // An unparsable due date never expires the balance
                                if (today != null && today.compareTo(delDueDate) > 0) {
                                    if (!"0".equals(currentMsBal)) {
                                        CustomerDetailMembershipModel models2 = new CustomerDetailMembershipModel("기한만료", "0", String.valueOf(Integer.parseInt(currentMsBal) * -1), dueDate, procdate);
                                        currentMsBal = "0";
                                        customer_detail_membership_models.add(models2);
                                    }
                                }
                            }
                            CustomerDetailMembershipModel models = new CustomerDetailMembershipModel(memo, "", convertRechargeamt, dueDate, procdate);
                            customer_detail_membership_models.add(models);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Assigns each row a balance. Row 0 gets currentMsBal, and each later row is derived from
         * an earlier row's balance and amount, so the rows must already be in their final order.
         * With an empty list nothing happens, because the loop never reaches get(0).
         */
        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            for (int i = 0; i < customer_detail_membership_models.size(); i++) {
                // When row 0 is a "고객 데이터 업로드" row, rows 0 and 1 both get currentMsBal; row 0
                // already got it at i == 0 through the next branch.
                if (customer_detail_membership_models.get(0).getMemo().equals("고객 데이터 업로드") && i == 1) {
                    customer_detail_membership_models.get(0).setBalance(currentMsBal);
                    customer_detail_membership_models.get(1).setBalance(currentMsBal);
                } else if (i == 0) {
                    customer_detail_membership_models.get(i).setBalance(currentMsBal);
                } else {
                    // For row i the base is row i−1, or row i−2 when row i−1 is an upload row, so
                    // the upload row's amount is skipped. A negative amount on the base row is
                    // added back as its magnitude; a positive one is subtracted. Example:
                    // currentMsBal 20000 and row 0 amount "-10000" give row 1 a balance of 30000.
                    // If row 1's amount is "50000", row 2 gets -20000.
                    tranAmt = "0";
                    try {
                        if (customer_detail_membership_models.get(i - 1).getMemo().equals("고객 데이터 업로드")) {
                            if (customer_detail_membership_models.get(i - 2).getTranamt().startsWith("-")) {
                                tranAmt = customer_detail_membership_models.get(i - 2).getTranamt();
                                tranAmt = tranAmt.substring(1);
                                customer_detail_membership_models.get(i).setBalance(String.valueOf(Integer.parseInt(customer_detail_membership_models.get(i - 2).getBalance()) + Integer.parseInt(tranAmt)));
                            } else {
                                tranAmt = customer_detail_membership_models.get(i - 2).getTranamt();
                                customer_detail_membership_models.get(i).setBalance(String.valueOf(Integer.parseInt(customer_detail_membership_models.get(i - 2).getBalance()) - Integer.parseInt(tranAmt)));
                            }
                        } else {
                            if (customer_detail_membership_models.get(i - 1).getTranamt().startsWith("-")) {
                                tranAmt = customer_detail_membership_models.get(i - 1).getTranamt();
                                tranAmt = tranAmt.substring(1);
                                customer_detail_membership_models.get(i).setBalance(String.valueOf(Integer.parseInt(customer_detail_membership_models.get(i - 1).getBalance()) + Integer.parseInt(tranAmt)));
                            } else {
                                tranAmt = customer_detail_membership_models.get(i - 1).getTranamt();
                                customer_detail_membership_models.get(i).setBalance(String.valueOf(Integer.parseInt(customer_detail_membership_models.get(i - 1).getBalance()) - Integer.parseInt(tranAmt)));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Rebuilt even when the request failed, so the list then shows only the rows parsed
            // before the failure.
            customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, CustomerDetailActivity.this, membership_view_count);
            lv_membership.setAdapter(customer_detail_membership_adapter);
            customer_detail_membership_adapter.notifyDataSetChanged();
        }
    }

    // GETs v1/cust/{custno}/ticket with ticketno=0 and builds a CustomerDetailTicketModel per
    // "list" element. onPostExecute then sets each ticket's dateover text before rebuilding the
    // adapter.
    @SuppressLint("StaticFieldLeak")
    private class Get_Ticket extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customer_detail_ticket_models.clear();
            lv_ticket.setAdapter(null);
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;
            String balance, procdate, kind, saleno, memo, dueDate, settlekind;
            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/ticket?ticketno=0";
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                Logger.d("티켓 : " + sb.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject ticket = jsonArray.getJSONObject(i);
                        {
                            // kind, balance, the dates and saleno default to "0"; memo and
                            // settlekind default to "".
                            kind = ticket.optString("kind", "0");
                            balance = ticket.optString("balance", "0");
                            procdate = ticket.optString("procdate", "0");
                            memo = ticket.optString("memo");
                            dueDate = ticket.optString("dueDate", "0");
                            saleno = ticket.optString("saleno", "0");
                            settlekind = ticket.optString("settlekind");

                            CustomerDetailTicketModel models = new CustomerDetailTicketModel(saleno, memo, balance, kind, procdate, dueDate);
                            customer_detail_ticket_models.add(models);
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        /**
         * Each ticket ends with dateover "true" when today is strictly after its due date, and
         * "false" otherwise. A ticket due today compares equal and stays "false". The due date and
         * today's date are parsed again for every ticket.
         */
        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            final SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            Date today;
            Date delDueDate = null;
            for (int i = 0; i < customer_detail_ticket_models.size(); i++) {
                try {
                    // If this parse fails, delDueDate still holds the previous ticket's date, but
                    // today is then null, so that stale date is not compared.
                    delDueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(customer_detail_ticket_models.get(i).getDueDate());
                    today = format1.parse(DateExtendKt.getTodayString());
                } catch (ParseException e) {
                    e.printStackTrace();
                    today = null;
                }
                // Tickets with an unparsable due date are treated as not expired
                if (today != null && today.compareTo(delDueDate) > 0) {
                    if (i != 0) {
                        for (int j = 0; j < i; j++) {
                            if (customer_detail_ticket_models.get(j).getSaleno().equals(customer_detail_ticket_models.get(i).getSaleno())) {
                                customer_detail_ticket_models.get(i).setDateover("false");
                            } else {
                                customer_detail_ticket_models.get(i).setDateover("true");
                            }
                        }
                    }
                    customer_detail_ticket_models.get(i).setDateover("true");
                } else {
                    customer_detail_ticket_models.get(i).setDateover("false");
                }
            }
            customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, CustomerDetailActivity.this, ticket_view_count);
            lv_ticket.setAdapter(customer_detail_ticket_adapter);
            customer_detail_ticket_adapter.notifyDataSetChanged();
        }
    }

    // GETs v1/cust/{custno}/sale/report and keeps five totals from its "report" object;
    // onPostExecute formats them with CValue.Comma_won. list stays null when the reply has no
    // "report" or the request fails, and the summary labels then keep their current text.
    @SuppressLint("StaticFieldLeak")
    private class Get_Customer extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String product, cosmetic, membership, custTransaction, saletotal, saleCnt, salemem, procamt, procmemamt, prodamt;
        int page, size;
        JSONObject list = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;
            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/sale/report";
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // has() guards the lookup, so a reply without "report" leaves list null
                    // instead of throwing.
                    if (jsonObject.has("report")) {
                        list = jsonObject.getJSONObject("report");
                        saletotal = list.optString("saletotal", "0");
                        cosmetic = list.optString("cosmetic");
                        product = list.optString("product");
                        membership = list.optString("membership");
                        custTransaction = list.optString("custTransaction");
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            if (list != null) {
                // cosmetic fills tv_proc_amt, saletotal tv_all_amt, membership tv_sale_membership,
                // custTransaction tv_amt, and product tv_prod_amt.
                tv_proc_amt.setText(CValue.Comma_won(cosmetic));
                tv_all_amt.setText(CValue.Comma_won(saletotal));
                tv_sale_membership.setText(CValue.Comma_won(membership));
                tv_amt.setText(CValue.Comma_won(custTransaction));
                tv_prod_amt.setText(CValue.Comma_won(product));
            }
        }
    }

    // GETs v1/shop/empl/auth with the saved JWT and stores custList and saleDel from its "auth"
    // object. onPostExecute changes no view, so the new saleDel only affects callers of getSaleDel
    // that run after this task finishes.
    @SuppressLint("StaticFieldLeak")
    private class Get_Auth extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader reader;

            try {
                String strUrl = BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth";
                URL url = new URL(strUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Logger.d("직원권한 : " + sb.toString());
                reader.close();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(sb));
                    // getJSONObject throws when "auth" is missing, which leaves both custList and
                    // saleDel unchanged.
                    JSONObject auth = jsonObject.getJSONObject("auth");
                    // optString gives "" when custList is absent.
                    custList = auth.optString("custList");
                    // getString throws when saleDel is missing, leaving it "1".
                    saleDel = auth.getString("saleDel");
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
            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
        }
    }

    // Returns the permission value as it stands when called. Get_Auth finishes asynchronously, so
    // a call soon after onCreate can still see the "1" default for employees.
    public String getSaleDel() {
        return saleDel;
    }
}
