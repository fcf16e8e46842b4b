/*
 * Builds a customer detail screen from the customer number passed in the launching intent, pulling
 * the customer record, the customer's pets, procedure history, product sales, membership history,
 * tickets and a sales report from REST endpoints under BuildConfig.BASE_ADDRESS. Each load is its
 * own AsyncTask that sends the JWT in a "GD-Auth-Token" header, parses JSON in doInBackground, and
 * then updates views or shared model lists in onPostExecute on the main thread. The membership
 * load is chained after the detail load because it reads the current membership balance that load
 * stores. A single click handler pages the four lists three rows at a time, steps through the pet
 * list and opens related screens. onRestart repeats most loads so the screen reflects edits made
 * elsewhere.
 */
package com.eltazo.herren_dell1.eltazo.activity.Pet;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddMembershipActivity;
import com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity2;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailMembershipAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailSaleAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.CustomerDetailTicketAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.Pet.CustomerDetailProcdurePetAdapter;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailMembershipModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailProcedureModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailSaleModel;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailTicketModel;
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity;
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
 * Implements View.OnClickListener so the one onClick method serves every view that init registers,
 * dispatching on view id.
 */
public class CustomerDetailPetActivity extends Activity implements View.OnClickListener {
    /**
     * Four history lists; each is bound to the matching adapter field below and gets a new adapter
     * whenever its data or row limit changes.
     */
    private ListView lv_procedure, lv_sale, lv_membership, lv_ticket;
    private TextView tv_phonenum, tv_birth, tv_job, tv_worker, tv_memo, tv_membership, tv_ticket, tv_more_procedure,
            tv_more_sale, tv_more_membership, tv_more_ticket, tv_modify, tv_sale, tv_title, tv_membership_add, tv_ticket_add,
            tv_point, tv_all_amt, tv_proc_amt, tv_prod_amt, tv_amt, tv_sale_membership, tv_custno, tv_reservation, tv_pet_name, tv_pet_kind
    , tv_pet_weight, tv_pet_memo, tv_pet_count, tv_nickname;
    private RelativeLayout ll_back, ll_send_sms;
    private ImageView iv_black, iv_left, iv_right;
    /**
     * Read once from the "custno" intent extra and appended to every endpoint path; a missing
     * extra leaves it null, which string concatenation turns into the text "null" in each URL.
     */
    private String custno;
    /**
     * The adapter fields are replaced, not mutated, by the "more" clicks and by each task's
     * onPostExecute, so code holding an old adapter reference would not see later rows.
     */
    private CustomerDetailProcdurePetAdapter customer_detail_procdure_adapter;
    private CustomerDetailSaleAdapter customer_detail_sale_adapter;
    private CustomerDetailMembershipAdapter customer_detail_membership_adapter;
    private CustomerDetailTicketAdapter customer_detail_ticket_adapter;
    /**
     * These four lists are handed by reference to the adapters; the tasks clear and refill them on
     * the main thread so the object the adapter holds stays the same.
     */
    private ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models;
    private ArrayList<CustomerDetailSaleModel> customer_detail_sale_models;
    private ArrayList<CustomerDetailMembershipModel> customer_detail_membership_models;
    private ArrayList<CustomerDetailTicketModel> customer_detail_ticket_models;
    /**
     * Filled by Get_PetList and indexed by pet_select; the arrow handlers read it to show one pet
     * at a time.
     */
    private ArrayList<PetModel> pet_models;
    private ScrollView scrollview;
    private SharedPreferences sharedPreferences;
    /**
     * Permission values from Get_Auth; saleDel is exposed through getSaleDel.
     */
    private String custList, saleDel;
    /**
     * Row limits passed to each adapter's constructor; each starts at 3 and grows by 3 per "more"
     * click, so two clicks on the procedure list give 9.
     */
    private int procedure_view_count = 3;
    private int sale_view_count = 3;
    private int membership_view_count = 3;
    private int ticket_view_count = 3;
    /**
     * Index of the pet shown; the arrow handlers keep it between 0 and pet_models.size() - 1, and
     * each completed pet load resets it to 0.
     */
    private int pet_select = 0;
    /**
     * Customer fields set by Get_Customer_Detail in the background and read in its onPostExecute
     * and by the click handlers; they stay null until that load parses a response, except
     * currentMsBal which Get_Membership also rewrites.
     */
    private String contact, name, birth, nickname, job, chargeName, memo, tranAmt, pointbalance, shopcustno, currentMsBal,
            black, membershipBal, ticketCnt;
    /**
     * Holds the most recently created instance. onCreate assigns it and onDestroy of that
     * instance clears it.
     */
    public static CustomerDetailPetActivity customer_detail_activity;
    /**
     * Time of the last accepted click in SystemClock.elapsedRealtime milliseconds; starting at 0
     * lets the first click through on any device up for more than half a second.
     */
    private long lastClickTime = 0;

    /**
     * Returns the instance stored by onCreate, or null before any instance is created and after
     * that instance is destroyed.
     */
    public static CustomerDetailPetActivity getInstance() {
        return customer_detail_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this instance, so destroying an older
        // instance does not wipe the reference to a newer one created after it.
        if (customer_detail_activity == this) {
            customer_detail_activity = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.activity_customer_detail_pet);
        customer_detail_activity = this;
        Intent intent = getIntent();
        custno = intent.getStringExtra("custno");

        // Role and shop name are read from this wrapper later, in this method and in the SMS
        // click.
        sharedPreferences = new SharedPreferences(this);
        // The model lists are created before the adapters because each adapter is constructed
        // around its list.
        customer_detail_procdure_models = new ArrayList<>();
        customer_detail_sale_models = new ArrayList<>();
        customer_detail_membership_models = new ArrayList<>();
        customer_detail_ticket_models = new ArrayList<>();
        pet_models = new ArrayList<>();

        // Adapters are built with the initial row limit of 3 before init, which attaches them to
        // the list views.
        customer_detail_procdure_adapter = new CustomerDetailProcdurePetAdapter(customer_detail_procdure_models, this, procedure_view_count);
        customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, this, sale_view_count);
        customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, this, membership_view_count);
        customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, this, ticket_view_count);

        // init must run after the adapters exist, and before tv_title is used on the next line.
        init();
        // The name from the intent fills the title at once; Get_Customer_Detail later replaces it
        // with the name from the server.
        tv_title.setText(intent.getStringExtra("custname"));
        // The loads run in parallel on the thread pool, so their onPostExecute calls can arrive in
        // any order. The membership load starts once the detail load has finished.
        new Get_Customer_Detail().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_PetList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Procedure().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Ticket().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Customer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Comparing from the literal side keeps a null role from throwing; any role other than
        // "직원" skips the permission fetch.
        if ("직원".equals(sharedPreferences.getRoll())) {

            // Only the "직원" role fetches permissions, so for every other role custList and saleDel
            // stay null. Until a reply sets saleDel an employee may only view sales. This task
            // runs on AsyncTask's serial executor, not the thread pool the other loads use.
            saleDel = "1";
            new Get_Auth().execute();
        }
    }


    /**
     * Fetches the employee's permission object and stores two of its values in the activity
     * fields; nothing is shown on screen.
     */
    private class Get_Auth extends AsyncTask<String, Void, Integer> {
        /**
         * Stays 0 when the request fails before the status is read, since int fields default to 0.
         */
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/shop/empl/auth";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                // Every request in this class authenticates with the JWT from Preferences in the
                // same header.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                // HttpURLConnection.getInputStream throws an IOException for error statuses of 400
                // and above, so in that case the code below is skipped and the fields keep their
                // earlier values.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // The status is read only after the stream opened, so this task returns either a
                // success status or 0.
                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                // Lines are joined without separators; JSON parsing does not depend on line
                // breaks.
                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }

                Logger.d("직원권한 : " + sb.toString());

                br.close();

                try {

                    // A body that is not a JSON object throws here and both permission fields keep
                    // their earlier values.
                    JSONObject jo = new JSONObject(String.valueOf(sb));

                    // saleDel is read with getString, so a missing key throws and leaves it "1".
                    // custList uses optString and falls back to an empty string.
                    JSONObject auth = jo.getJSONObject("auth");
                    custList = auth.optString("custList");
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
            // conn is set only once openConnection succeeds, so this runs after both the success
            // and the failure paths.
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        /**
         * No view changes on completion; the stored saleDel is read on demand through getSaleDel.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

        }


    }

    /**
     * Binds every view and registers the click listener; it relies on the layout set in onCreate
     * and on adapters already built.
     */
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
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        tv_pet_name = findViewById(R.id.tv_pet_name);
        tv_pet_kind = findViewById(R.id.tv_pet_kind);
        tv_pet_weight = findViewById(R.id.tv_pet_weight);
        tv_pet_memo = findViewById(R.id.tv_pet_memo);
        tv_pet_count = findViewById(R.id.tv_pet_count);
        scrollview = findViewById(R.id.scrollview);
        tv_nickname = findViewById(R.id.tv_nickname);


        // Starts the scroll view at the top both immediately and through a smooth scroll.
        scrollview.scrollTo(0, 0);
        scrollview.smoothScrollTo(0, 0);

        // Each list gets its adapter and then the CValue height call, while all four model lists
        // are still empty.
        lv_procedure.setAdapter(customer_detail_procdure_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_procedure);
        lv_sale.setAdapter(customer_detail_sale_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_sale);
        lv_membership.setAdapter(customer_detail_membership_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_membership);
        lv_ticket.setAdapter(customer_detail_ticket_adapter);
        CValue.setListViewHeightBasedOnChildren(lv_ticket);

        // Every view registered here must have a matching case in onClick; a view left out of the
        // switch would ignore its clicks.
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
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // 중복 클릭 방지 시간 설정
        long MIN_CLICK_INTERVAL = 500;
        // elapsedRealtime counts from boot and is not changed by wall-clock adjustments, so the
        // interval check cannot go negative if the user changes the time.
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;
        // 중복 클릭인 경우
        if (elapsedTime < MIN_CLICK_INTERVAL) {
            // An ignored click does not update lastClickTime: clicks at 10000, 10300 and 10600 ms
            // accept the first and third, because 10600 - 10000 = 600 is not under 500.
            return;
        }
        lastClickTime = currentClickTime;
        // Each "more" case rebuilds its adapter with a larger row limit instead of changing the
        // old one, since the limit is only passed through the constructor.
        switch (v.getId()) {
            case R.id.tv_more_procdure:
                // For example, a limit of 3 becomes 6 and the new adapter receives the same
                // procedure list with the higher limit.
                procedure_view_count += 3;
                customer_detail_procdure_adapter = new CustomerDetailProcdurePetAdapter(customer_detail_procdure_models, this, procedure_view_count);
                lv_procedure.setAdapter(customer_detail_procdure_adapter);
                // The height call runs after setAdapter so it uses the new adapter's rows.
                CValue.setListViewHeightBasedOnChildren(lv_procedure);

                customer_detail_procdure_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_sale:
                sale_view_count += 3;
                customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, this, sale_view_count);
                lv_sale.setAdapter(customer_detail_sale_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_sale);

                customer_detail_sale_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_membership:
                membership_view_count += 3;
                customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, this, membership_view_count);
                lv_membership.setAdapter(customer_detail_membership_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_membership);

                customer_detail_membership_adapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_ticket:
                ticket_view_count += 3;
                customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, this, ticket_view_count);
                lv_ticket.setAdapter(customer_detail_ticket_adapter);
                CValue.setListViewHeightBasedOnChildren(lv_ticket);

                customer_detail_ticket_adapter.notifyDataSetChanged();
                break;
            // Opens the edit screen in "modi" mode for this customer; on return, onRestart reloads
            // the data.
            case R.id.tv_modify:
                Intent intent = new Intent(this, CustomerAddPetActivity.class);
                intent.putExtra("custno", custno);
                intent.putExtra("type", "modi");
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_send_sms:
                // Uses whatever contact the detail load stored; the composer is prefilled with the
                // shop name in square brackets.
                Uri uri = Uri.parse("smsto:" + contact);
                Intent intent2 = new Intent(android.content.Intent.ACTION_SENDTO, uri);
                intent2.putExtra("sms_body", "[" + sharedPreferences.getShopName() + "]");
                startActivity(intent2);
                break;
            case R.id.tv_sale:
                // Passes the name from the detail load, which is still null if that load has not
                // finished.
                Intent intent1 = new Intent(this, SaleRegisterPetActivity.class);
                intent1.putExtra("custno", custno);
                intent1.putExtra("custname", name);
                startActivity(intent1);
                break;
            case R.id.tv_membership_add:
                Intent intent3 = new Intent(this, AddMembershipActivity.class);
                intent3.putExtra("custno", custno);
                startActivity(intent3);
                break;
            case R.id.tv_ticket_add:
                Intent intent4 = new Intent(this, AddTicketActivity2.class);
                intent4.putExtra("custno", custno);
                startActivity(intent4);
                break;
            // Opens the dialer with the number filled in rather than calling directly; the
            // underline set in Get_Customer_Detail marks this text as tappable.
            case R.id.tv_phonenum:
                startActivity(new Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                        "tel:"
                                + contact)));
                break;
            // Opens the reservation screen for this customer on today's date, tagged with type
            // "pet".
            case R.id.tv_reservation: {
                Intent reservationIntent = new Intent(this, ReservationManageActivity.class);
                reservationIntent.putExtra("custno", custno);
                reservationIntent.putExtra("name", name);
                reservationIntent.putExtra("date", DateExtendKt.getTodayString());
                reservationIntent.putExtra("type","pet");
                startActivity(reservationIntent);
                break;
            }

            case R.id.iv_right:
                // Moves right only when the list is not empty and the current pet is not the last:
                // with 3 pets and pet_select 2, 2 + 1 == 3 so nothing changes.
                if (pet_models.size() == pet_select + 1 || pet_models.size() == 0) {
                } else {
                    pet_select++;
                    tv_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
                    tv_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
                    tv_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
                    tv_pet_name.setText(pet_models.get(pet_select).getPet_name());
                    // The expression evaluates left to right, so pet_select 1 adds 1 as integers
                    // first and then concatenates, showing "2/3" for 3 pets.
                    tv_pet_count.setText(pet_select + 1 + "/" + pet_models.size());
                }
                break;

            case R.id.iv_left:
                // Moves left only when the list is not empty and the first pet is not already
                // shown.
                if (pet_models.size() == 0 || pet_select == 0) {
                } else {
                    pet_select--;
                    tv_pet_weight.setText(pet_models.get(pet_select).getPet_weight());
                    tv_pet_memo.setText(pet_models.get(pet_select).getPet_memo());
                    tv_pet_kind.setText(pet_models.get(pet_select).getPet_kind());
                    tv_pet_name.setText(pet_models.get(pet_select).getPet_name());
                    tv_pet_count.setText(pet_select + 1 + "/" + pet_models.size());
                }
                break;
        }
    }


    /**
     * Loads the customer record into the activity's string fields and, on a 2xx status, shows them
     * and starts the membership load.
     */
    private class Get_Customer_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                // The same endpoint path with the customer number appended; other tasks add a
                // suffix to it.
                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno;
                URL url = new URL(API_U);
                conn = (HttpURLConnection) url.openConnection();
                Logger.d("고객상세조회 : " + API_U);
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                Logger.d("고객상세조회 : " + sb.toString());

                try {

                    JSONObject jo = new JSONObject(String.valueOf(sb));
                    // optString returns an empty string for missing keys and the text "null" for
                    // JSON null values, which is why shopcustno is checked against "null" below.
                    name = jo.optString("name");
                    // Defaults to "0" only when the key is missing, so the SMS and dial actions
                    // get "0" instead of an empty number.
                    contact = jo.optString("contact", "0");
                    birth = jo.optString("birth");
                    job = jo.optString("job");
                    chargeName = jo.optString("chargeName");
                    // A missing nickname is shown as empty.
                    nickname = jo.optString("nickname");
                    memo = jo.optString("memo");
                    // Kept as text and formatted for display by CValue.Comma_won in onPostExecute.
                    membershipBal = jo.optString("membershipBal");
                    ticketCnt = jo.optString("ticketCnt");
                    black = jo.optString("black");
                    pointbalance = jo.optString("point");
                    shopcustno = jo.optString("shopcustno", "0");
                    if (shopcustno.equals("null")) {
                        shopcustno = "";
                    }
                    // Read by Get_Membership both as the balance of the first history row and as
                    // the amount for an expiry row.
                    currentMsBal = jo.optString("currentMsBal");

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


            if (null != conn)
                conn.disconnect();
            // Returns 0 when no status was read, which onPostExecute treats as a failure.
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Any status outside 200–299, including 0 from a failed request, leaves every view
            // unchanged and skips the membership load.
            if (result < 200 || result >= 300) {
                return;
            }
            // Started only after the fields above are set, so Get_Membership reads the
            // currentMsBal from this response.
            new Get_Membership().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            tv_birth.setText(birth);
            // job and memo go through CValue.decodeXSS before display; the other text fields are
            // shown as received.
            tv_job.setText(CValue.decodeXSS(job));
            tv_memo.setText(CValue.decodeXSS(memo));
            tv_title.setText(name);
            tv_nickname.setText(nickname);
            tv_membership.setText(CValue.Comma_won(membershipBal));
            // ticketCnt is shown with the "회" suffix, so a count of 5 reads "5회".
            tv_ticket.setText(ticketCnt + "회");
            tv_custno.setText("고객번호 " + shopcustno);
            // A manager name of "담당자없음" is shown as "담당자 없음"; any other name is prefixed with "담당자
            // ".
            if (chargeName.equals("담당자없음")) {
                tv_worker.setText("담당자 없음");
            } else {
                tv_worker.setText("담당자 " + chargeName);
            }
            // The span runs from 0 to the string's length to underline the whole number.
            SpannableString spannableString = new SpannableString(contact);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

            tv_phonenum.setText(spannableString);

            tv_point.setText(pointbalance + "점");
            // Only the exact text "0" hides iv_black; any other value, including an empty string
            // from a missing key, shows it.
            if (black.equals("0")) {
                iv_black.setVisibility(View.GONE);
            } else {
                iv_black.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Reloads the lists and customer details after returning from another screen; membership
     * reloads through Get_Customer_Detail, while the sales report and permissions are not fetched
     * again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new Get_PetList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Customer_Detail().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Procedure().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Ticket().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Loads the customer's pets into pet_models and shows the first one.
     */
    private class Get_PetList extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background fetch, so a reload starts from an
            // empty pet list instead of appending to the previous one.
            pet_models.clear();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/pet";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                Logger.d("고객 펫 리스트 조회 : " + sb.toString());

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));
                    result =  sb.toString();
                    // A missing "pList" key throws JSONException and leaves pet_models empty, so
                    // onPostExecute shows "0/0".
                    JSONArray jsonArray = jObject.getJSONArray("pList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        String petno = jObject1.optString("petno");
                        String petName = jObject1.optString("name");
                        String petkind = jObject1.optString("kind");
                        String petWeight = jObject1.optString("weight");
                        String petmemo = jObject1.optString("memo");
                        // A JSON null memo arrives as the text "null" and is shown as empty; the
                        // other pet fields are not checked this way.
                        if ("null".equals(petmemo)) {
                            petmemo = "";
                        }
                        PetModel petModel = new PetModel(petno, petmemo, petkind, petName, petWeight);
                        pet_models.add(petModel);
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // A non-empty result resets the selection to the first pet; an empty one only sets the
            // counter to "0/0" and leaves the previous pet's text in place.
            if (pet_models.size() != 0) {
                pet_select = 0;
                tv_pet_name.setText(pet_models.get(0).getPet_name());
                tv_pet_kind.setText(pet_models.get(0).getPet_kind());
                tv_pet_weight.setText(pet_models.get(0).getPet_weight());
                tv_pet_memo.setText(pet_models.get(0).getPet_memo());
                tv_pet_count.setText(pet_select + 1 + "/" + pet_models.size());
            } else {
                tv_pet_count.setText("0/0");
            }
        }


    }

    /**
     * Loads procedure history and replaces the displayed procedure rows with it.
     */
    private class Get_Procedure extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Rows are collected in this task-local list in the background and copied into the shared
         * list only in onPostExecute, on the main thread.
         */
        private final ArrayList<CustomerDetailProcedureModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/procedure";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                Logger.d("시술내역 조회 : " + sb.toString());

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        // Numeric fields default to "0" when missing and text fields to an empty
                        // string.
                        String orgamt = jObject1.optString("orgamt", "0");
                        String discountmemo = jObject1.optString("discountMemo");
                        String procname = jObject1.optString("procedureName");
                        String saledate = jObject1.optString("saledate");
                        String disamt = jObject1.optString("disamt", "0");
                        String amt = jObject1.optString("amt", "0");
                        String memo = jObject1.optString("memo");
                        String chargename = jObject1.optString("chargeName");
                        String saleno = jObject1.optString("saleno", "0");
                        String thumburl = jObject1.optString("thumburl");
                        String artseq = jObject1.optString("artseq", "0");
                        // Replaces each "^^^" with a space, so "A^^^B" becomes "A B"; a missing
                        // key gives an empty string.
                        String petInfo = jObject1.optString("petInfo").replace("^^^", " ");

                        CustomerDetailProcedureModel customerDetailProcedureModel = new CustomerDetailProcedureModel(orgamt, discountmemo, procname,
                                saledate, disamt, amt, memo, chargename, saleno, thumburl, artseq, petInfo);
                        loaded_models.add(customerDetailProcedureModel);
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Clearing before adding keeps repeated loads from onRestart from duplicating rows.
            customer_detail_procdure_models.clear();
            customer_detail_procdure_models.addAll(loaded_models);
            // Rebuilt with the current procedure_view_count, so rows revealed by earlier "more"
            // clicks stay visible after a reload.
            customer_detail_procdure_adapter = new CustomerDetailProcdurePetAdapter(customer_detail_procdure_models, CustomerDetailPetActivity.this, procedure_view_count);
            lv_procedure.setAdapter(customer_detail_procdure_adapter);
            customer_detail_membership_adapter.notifyDataSetChanged();
        }


    }

    /**
     * Loads product sale history from the "/product" endpoint and replaces the displayed sale rows
     * with it.
     */
    private class Get_Sale extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<CustomerDetailSaleModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/product";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        String orgamt = jObject1.optString("orgamt", "0");
                        String procname = jObject1.optString("procedureName");
                        String saledate = jObject1.optString("saledate");
                        String chargename = jObject1.optString("chargeName");
                        // Only amount, procedure name, manager and date are kept for each sale
                        // row.
                        CustomerDetailSaleModel customerDetailSaleModel = new CustomerDetailSaleModel(orgamt, procname, chargename, saledate);
                        loaded_models.add(customerDetailSaleModel);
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The same clear-then-fill swap as the procedure list, done on the main thread.
            customer_detail_sale_models.clear();
            customer_detail_sale_models.addAll(loaded_models);

            customer_detail_sale_adapter = new CustomerDetailSaleAdapter(customer_detail_sale_models, CustomerDetailPetActivity.this, sale_view_count);
            lv_sale.setAdapter(customer_detail_sale_adapter);
            customer_detail_sale_adapter.notifyDataSetChanged();

        }


    }

    /**
     * Builds the membership history rows, adds an expiry row when the first entry's due date has
     * passed, and then fills in each row's balance on the main thread.
     */
    private class Get_Membership extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<CustomerDetailMembershipModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/membership";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                Logger.d("정액권 조회 : " + sb.toString());

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        String rechargeAmt = jObject1.optString("rechargeamt", "0");
                        String balance = jObject1.optString("balance", "0");
                        String procdate = jObject1.optString("procdate");
                        String memo = jObject1.optString("memo");
                        String duedate = jObject1.optString("dueDate");
                        String kind = jObject1.optString("kind");

                        // Multiplies the recharge amount by the kind value: rechargeamt 50000 with
                        // kind 1 gives "50000", with kind -1 gives "-50000".
                        String tranamt = String.valueOf(Integer.parseInt(rechargeAmt) * Integer.parseInt(kind));
                        // Only the first entry of the list is checked for expiry.
                        if (i == 0) {
                            Date dueday = null;
                            Date todayDate = null;
                            // Today's date comes as yyyyMMdd and the due date as yyyy-MM-dd; if
                            // either fails to parse, its Date stays null and no expiry row is
                            // added.
                            SimpleDateFormat oracleFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                            try {
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat dueday_format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                                dueday = dueday_format.parse(duedate);
                                todayDate = oracleFormat.parse(DateExtendKt.getTodayString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // compareTo > 0 means today is strictly after the due date, so a
                            // membership due today does not count as expired.
                            if (todayDate != null && dueday != null && todayDate.compareTo(dueday) > 0) {
                                // currentMsBal is filled by Get_Customer_Detail, which starts
                                // this task once its response has been read.
                                if (!currentMsBal.equals("0")) {
                                    // The expiry row carries the current balance negated, so
                                    // currentMsBal 30000 yields tranamt "-30000"; it is added
                                    // before the first regular row and becomes row 0.
                                    CustomerDetailMembershipModel customerDetailMembershipModel = new CustomerDetailMembershipModel("기한만료", "0", String.valueOf(Integer.parseInt(currentMsBal) * -1), duedate, procdate);
                                    // Zeroing currentMsBal makes onPostExecute give row 0 a
                                    // balance of 0 and keeps a second expiry row from being added.
                                    currentMsBal = "0";
                                    loaded_models.add(customerDetailMembershipModel);
                                }
                            }

                        }

                        // Each entry gets a row; its balance is left empty here and set in
                        // onPostExecute.
                        CustomerDetailMembershipModel customerDetailMembershipModel = new CustomerDetailMembershipModel(memo, "", tranamt, duedate, procdate);
                        loaded_models.add(customerDetailMembershipModel);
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The shared list is replaced with the rows built in the background before balances
            // are computed.
            customer_detail_membership_models.clear();
            customer_detail_membership_models.addAll(loaded_models);
            // Balances are derived from currentMsBal downward: each row's balance is the previous
            // row's balance minus that row's tranamt, where a leading "-" is stripped and the
            // amount added instead, which equals subtracting the negative value.
            for (int index = 0; index < customer_detail_membership_models.size(); index++) {
                // When the first row's memo is "고객 데이터 업로드", both row 0 and row 1 get currentMsBal
                // at index 1; at index 0 the else branch below already gives row 0 the same value.
                if (customer_detail_membership_models.get(0).getMemo().equals("고객 데이터 업로드") && index == 1) {
                    customer_detail_membership_models.get(0).setBalance(currentMsBal);
                    customer_detail_membership_models.get(1).setBalance(currentMsBal);
                } else {
                    if (index == 0) {
                        customer_detail_membership_models.get(index).setBalance(currentMsBal);
                    } else {
                        // tranAmt is an activity field used here only as scratch space for the
                        // amount being applied.
                        tranAmt = "0";
                        try {
                            // A row after a "고객 데이터 업로드" row takes its balance from the row two
                            // above, skipping the upload row; this branch is reached only from
                            // index 2 on, because an upload row at index 0 is handled by the first
                            // branch when index is 1.
                            if (customer_detail_membership_models.get(index - 1).getMemo().equals("고객 데이터 업로드")) {
                                if (customer_detail_membership_models.get(index - 2).getTranamt().startsWith("-")) {
                                    tranAmt = customer_detail_membership_models.get(index - 2).getTranamt();
                                    tranAmt = tranAmt.substring(1);
                                    customer_detail_membership_models.get(index).setBalance(String.valueOf(Integer.parseInt(
                                            customer_detail_membership_models.get(index - 2).getBalance()) + Integer.parseInt(tranAmt)));
                                } else {
                                    tranAmt = customer_detail_membership_models.get(index - 2).getTranamt();
                                    customer_detail_membership_models.get(index).setBalance(String.valueOf(Integer.parseInt(
                                            customer_detail_membership_models.get(index - 2).getBalance()) - Integer.parseInt(tranAmt)));
                                }
                            } else {
                                // Example: row 0 has balance 20000 and tranamt "-10000", so row 1
                                // gets 20000 + 10000 = 30000; if row 1 has tranamt "50000", row 2
                                // gets 30000 - 50000 = -20000.
                                if (customer_detail_membership_models.get(index - 1).getTranamt().startsWith("-")) {
                                    tranAmt = customer_detail_membership_models.get(index - 1).getTranamt();
                                    tranAmt = tranAmt.substring(1);
                                    customer_detail_membership_models.get(index).setBalance(String.valueOf(Integer.parseInt(
                                            customer_detail_membership_models.get(index - 1).getBalance()) + Integer.parseInt(tranAmt)));
                                } else {
                                    tranAmt = customer_detail_membership_models.get(index - 1).getTranamt();
                                    customer_detail_membership_models.get(index).setBalance(String.valueOf(Integer.parseInt(
                                            customer_detail_membership_models.get(index - 1).getBalance()) - Integer.parseInt(tranAmt)));
                                }

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                    }
                }

            }

            // Rebuilt with the current membership_view_count so earlier "more" clicks are kept.
            customer_detail_membership_adapter = new CustomerDetailMembershipAdapter(customer_detail_membership_models, CustomerDetailPetActivity.this, membership_view_count);
            lv_membership.setAdapter(customer_detail_membership_adapter);
            customer_detail_membership_adapter.notifyDataSetChanged();

        }


    }

    /**
     * Loads the customer's tickets with ticketno=0 in the query and marks each row as past its due
     * date or not.
     */
    private class Get_Ticket extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<CustomerDetailTicketModel> loaded_models = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/ticket?ticketno=0";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                Logger.d("티켓 : " + sb.toString());

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));

                    JSONArray jsonArray = jObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        String kind = jObject1.optString("kind");
                        String balance = jObject1.optString("balance", "0");
                        String procdate = jObject1.optString("procdate");
                        String memo = jObject1.optString("memo");
                        String duedate = jObject1.optString("dueDate");
                        String saleno = jObject1.optString("saleno", "0");
                        String settlekind = jObject1.optString("settlekind");
                        // kind, memo and balance come from the response; balance defaults to "0".
                        CustomerDetailTicketModel customerDetailTicketModel = new CustomerDetailTicketModel(saleno, memo, balance, kind, procdate, duedate);
                        loaded_models.add(customerDetailTicketModel);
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The shared ticket list is replaced on the main thread before the due-date flags are
            // set.
            customer_detail_ticket_models.clear();
            customer_detail_ticket_models.addAll(loaded_models);
            Date dueday = null;
            Date todayDate = null;
            // This format reads today's date as yyyyMMdd, while each due date is read as
            // yyyy-MM-dd.
            SimpleDateFormat due_Format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            for (int index = 0; index < customer_detail_ticket_models.size(); index++) {
                // Reset for every row so a due date that fails to parse cannot reuse the previous
                // row's date.
                dueday = null;
                try {
                    SimpleDateFormat dueday_format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                    dueday = dueday_format.parse(customer_detail_ticket_models.get(index).getDueDate());
                    todayDate = due_Format.parse(DateExtendKt.getTodayString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Today strictly after the due date marks a row as past due; a row due today, or
                // one whose dates fail to parse, gets "false".
                if (todayDate != null && dueday != null && todayDate.compareTo(dueday) > 0) {
                    if (index == 0) {
                        customer_detail_ticket_models.get(index).setDateover("true");
                    } else {
                        for (int i = 0; i < index; i++) {
                            if (customer_detail_ticket_models.get(i).getSaleno().equals(customer_detail_ticket_models.get(index).getSaleno())) {
                                customer_detail_ticket_models.get(index).setDateover("false");
                            } else {
                                customer_detail_ticket_models.get(index).setDateover("true");
                            }
                        }
                        customer_detail_ticket_models.get(index).setDateover("true");
                    }
                } else {
                    customer_detail_ticket_models.get(index).setDateover("false");
                }
            }
            // The rebuilt adapter reads the dateover flags set above; the row limit is the current
            // ticket_view_count.
            customer_detail_ticket_adapter = new CustomerDetailTicketAdapter(customer_detail_ticket_models, CustomerDetailPetActivity.this, ticket_view_count);
            lv_ticket.setAdapter(customer_detail_ticket_adapter);
            customer_detail_ticket_adapter.notifyDataSetChanged();

        }


    }

    /**
     * Loads the customer's sales report totals and fills the five amount views when a report is
     * present.
     */
    private class Get_Customer extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        String saletotal, procamt, membership, salemem, cosmetic, product, saleCnt, custTransaction;
        int page, size;
        /**
         * Stays null when the request fails or the response has no "report" object; onPostExecute
         * uses it as the signal that the amount fields were set.
         */
        JSONObject list = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;

            try {

                String API_U = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/sale/report";
                URL url = new URL(API_U);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer sb = new StringBuffer();

                while (true) {
                    String data = br.readLine();
                    if (data == null)
                        break;
                    sb.append(data);
                }
                br.close();

                try {
                    JSONObject jObject = new JSONObject(String.valueOf(sb));
                    // Without a "report" key the amount fields stay null and no view is touched.
                    if (jObject.has("report")) {
                        list = jObject.getJSONObject("report");
                        // Only saletotal defaults to "0"; the other amounts fall back to an empty
                        // string when missing.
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
            if (null != conn)
                conn.disconnect();
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The status code is not checked here; the presence of a parsed report alone decides
            // whether the amounts are shown.
            if (list != null) {
                tv_proc_amt.setText(CValue.Comma_won(cosmetic));
                tv_all_amt.setText(CValue.Comma_won(saletotal));
                tv_sale_membership.setText(CValue.Comma_won(membership));
                tv_amt.setText(CValue.Comma_won(custTransaction));
                tv_prod_amt.setText(CValue.Comma_won(product));
            }
        }


    }

    /**
     * Returns the current value without waiting for Get_Auth, so a caller may see the "1" set in
     * onCreate while that request is still running.
     */
    public String getSaleDel() {
        return saleDel;
    }

}
