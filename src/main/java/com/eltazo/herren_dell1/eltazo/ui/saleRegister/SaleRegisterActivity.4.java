package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.model.AddReservationLargeModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationSmallModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductSmallModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;

public class SaleRegisterActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register);
        sharedPreferences = new SharedPreferences(this);
        // Set before any task starts, so other classes can reach this running instance through the
        // static field.
        sale_register_activity = this;
        // init() must come first: the tasks started below fill the lists and adapters it creates.
        init();
        // Plain execute() queues on the shared serial executor, so the worker, reservation and
        // sale loads run one after another in this order.
        new Get_Worker().execute();
        // A booking or a customer passed in hides the no-customer option; with neither, custno and
        // bookno stay "0".
        if ( getIntent().hasExtra("bookno")){
            bookno = getIntent().getStringExtra("bookno");
            new Get_Reservation().execute();
            ll_no_cust.setVisibility(View.INVISIBLE);
        }
        if ( getIntent().hasExtra("custno")){
            custno = getIntent().getStringExtra("custno");
            tv_custname.setText(getIntent().getStringExtra("custname"));
            ll_no_cust.setVisibility(View.INVISIBLE);
        }
        // A sale number switches the screen to edit mode; modify is kept as the string "true", not
        // a boolean.
        if ( getIntent().hasExtra("saleno")){
            saleno = getIntent().getStringExtra("saleno");
            tv_title.setText("매출수정");
            new Get_Register().execute();
            modify = "true";
        }
        // These two use the thread pool so they run alongside the serial queue instead of waiting
        // behind it.
        new Get_Kind().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Product().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    // Hide the soft keyboard whenever the screen is touched
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both the press and the release hide the keyboard and clear focus. Returning super's
        // result lets the touch still reach the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void init(){
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        tv_custname = (TextView) findViewById(R.id.tv_custname);
        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_large = (TextView) findViewById(R.id.tv_large);
        tv_small = (TextView) findViewById(R.id.tv_small);
        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_no_cust = (ImageButton) findViewById(R.id.btn_no_cust);
        lv_art = (ListView) findViewById(R.id.lv_art);
        lv_product = (ListView) findViewById(R.id.lv_product);
        ll_worker = (LinearLayout) findViewById(R.id.ll_worker);
        tv_worker = (TextView) findViewById(R.id.tv_worker);
        tv_total_amt = (TextView) findViewById(R.id.tv_total_amt);
        lv_worker_list = (ListView) findViewById(R.id.lv_worker);
        lv_worker_list_product = (ListView) findViewById(R.id.lv_worker_product);
        tv_total_amt_product = (TextView) findViewById(R.id.tv_total_amt_product);
        tv_worker_product = (TextView) findViewById(R.id.tv_worker_product);
        ll_worker_product = (LinearLayout) findViewById(R.id.ll_worker_product);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_no_cust = (LinearLayout) findViewById(R.id.ll_no_cust);
        tv_prod_large = (TextView) findViewById(R.id.tv_prod_large);

        // These flags hold the strings "true"/"false", not booleans.
        all_select = "false";
        all_select2 = "false";

        hour_list = new ArrayList<String>();
        minute_list = new ArrayList<String>();
        large_list = new ArrayList<String>();
        small_list = new ArrayList<String>();
        discount_list = new ArrayList<String>();
        select_large_list = new ArrayList<String>();
        select_small_list = new ArrayList<String>();
        add_reservation_large_models = new ArrayList<AddReservationLargeModel>();
        sale_register_product_small_models = new ArrayList<SaleRegisterProductSmallModel>();
        add_reservation_small_models = new ArrayList<AddReservationSmallModel>();
        sale_register_art_models = new ArrayList<SaleRegisterArtModel>();
        year_list = new ArrayList<String>();
        month_list = new ArrayList<String>();
        day_list = new ArrayList<String>();
        worker_list = new ArrayList<String>();
        sale_register_art_worker_product_models = new ArrayList<SaleRegisterArtWorkerProductModel>();
        empl_models = new ArrayList<EmplModel>();
        sale_register_final_models = new ArrayList<SaleRegisterFinalModel>();
        product_large_list = new ArrayList<String>();
        product_small_list = new ArrayList<String>();
        sale_register_art_worker_models = new ArrayList<SaleRegisterArtWorkerModel>();
        sale_register_product_models = new ArrayList<SaleRegisterProductModel>();
        sale_register_product_small_models2 = new ArrayList<SaleRegisterProductSmallModel>();
        product_list = new ArrayList<SaleRegisterProductSmallModel>();

        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models,this);
        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models,this);
        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models,this,0,false);
        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models,this,0,false);

        discount_list.add("정액적용");
        discount_list.add("%적용");

        // Years 2010 through 2029; the upper bound is exclusive.
        for ( int i=2010;i<2030;i++){
            year_list.add(i + "년");
        }

        // Months and days are zero-padded to two digits, e.g. 5 becomes "05월". The day list always
        // has 31 entries, whatever the month.
        for ( int i=1;i<13;i++){
            if ( i<10){
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }

        }

        for ( int i=1;i<32;i++){
            if ( i<10){
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");

            }

        }

        for ( int i=0;i<24;i++){
            if ( i<10){
                hour_list.add("0" + i + "시");
            } else {
                hour_list.add(i + "시");
            }
        }

        // Minutes step by 10, giving 00, 10, 20, 30, 40, 50.
        for ( int i=0;i<60;i+=10){
            if ( i<10){
                minute_list.add("0" + i + "분");
            } else {
                minute_list.add(i + "분");
            }
        }
        tv_large.setOnClickListener(this);
        tv_hour.setOnClickListener(this);
        tv_minute.setOnClickListener(this);
        tv_small.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_day.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_custname.setOnClickListener(this);
        btn_no_cust.setOnClickListener(this);
        tv_worker.setOnClickListener(this);
        tv_product.setOnClickListener(this);
        tv_worker_product.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        tv_prod_large.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        CValue.setListViewHeightBasedOnChildren(lv_art);
        CValue.setListViewHeightBasedOnChildren(lv_product);
        CValue.setListViewHeightBasedOnChildren(lv_worker_list);


        // The first 8 characters are read as four year digits, two month digits and two day
        // digits. A shorter string makes substring throw.
        String todayString = DateExtendKt.getTodayString();

        tv_year.setText(todayString.substring(0, 4) + "년");
        tv_month.setText(todayString.substring(4, 6) + "월");
        tv_day.setText(todayString.substring(6, 8) + "일");
        // These keep the bare digits, without the 년/월/일 suffixes shown in the text views.
        year1 = todayString.substring(0, 4);
        month1 = todayString.substring(4, 6);
        day1 = todayString.substring(6,8);
    }

    public static SaleRegisterActivity sale_register_activity;
    private LinearLayout linearLayout;
    private TextView tv_custname,tv_year,tv_month,tv_day,tv_hour,tv_minute,tv_large,tv_small,tv_product,tv_next,tv_total_amt,tv_worker,
            tv_title,tv_total_amt_product,tv_worker_product,tv_prod_large;
    private ImageButton btn_no_cust;
    private RelativeLayout ll_back;
    private LinearLayout ll_worker,ll_worker_product,ll_no_cust;
    private ListView lv_art,lv_product,lv_worker_list,lv_worker_list_product;
    private ArrayList<String> hour_list,minute_list,large_list,small_list,discount_list,select_small_list;
    private ArrayList<String> year_list,month_list,day_list,select_large_list,worker_list;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private SharedPreferences sharedPreferences;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private SaleRegisterProductAdapter sale_register_product_adapter;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models,sale_register_product_small_models2;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<String> product_large_list,product_small_list;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<SaleRegisterProductSmallModel> product_list;
    /**
     * "0" for custno and bookno means no customer or booking. An empty naverbookid means the sale
     * is not a Naver booking.
     */
    private String year1,month1,day1,amt,custno = "0",bookno = "0",modify = "false",naverbookid = "",empl_no = "",saleno = "";

    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener = new SaleWorkerOnItemClickListener() {
        @Override
        public void CloseClick(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, String position) {
            // position holds an employee number here, not an index. On a Naver booking, the worker
            // in empl_no cannot be removed.
            if ( naverbookid.length()>0 && position.equals(empl_no)) {
                Toast.makeText(getApplicationContext(), "네이버예약건은 담당자변경이 불가합니다.", Toast.LENGTH_SHORT).show();
            } else {
                // Every worker whose empno matches is removed. The list height is then measured
                // again for the new row count.
                for ( int i=0;i<sale_register_art_worker_models.size();i++){
                    if ( sale_register_art_worker_models.get(i).getEmpno().equals(position)){
                        sale_register_art_worker_models.remove(i);
                    }
                }
                sale_register_art_worker_adapter.notifyDataSetChanged();
                CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            }
        }

        // With two workers, the other worker gets the rest of the total amount
        @Override
        public void ProductAmt(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, int position, String price,String empno,String totalamt) {
            SaleRegisterArtWorkerModel saleRegisterArtWorkerModel = sale_register_art_worker_adapter.getmList().get(position);
            // An empty entry counts as 0, so a cleared field does not reach Integer.parseInt.
            if (price.equals("")) {
                price = "0";
            }
            // A lone worker takes the entered amount as is.
            if ( position == 0 && sale_register_art_worker_models.size()==1) {
                saleRegisterArtWorkerModel.setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else if ( position == 0 && sale_register_art_worker_models.size()==2){
                sale_register_art_worker_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(totalamt)-Integer.parseInt(price)));
                sale_register_art_worker_models.get(0).setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else if ( position == 1){
                sale_register_art_worker_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(totalamt)-Integer.parseInt(price)));
                sale_register_art_worker_models.get(1).setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else {
                saleRegisterArtWorkerModel.setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
        }
    };

    private long lastClickTime = 0;
    private String all_select = "",all_select2 = "";
}
