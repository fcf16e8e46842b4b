package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.model.AddReservationLargeModel;
import com.eltazo.herren_dell1.eltazo.model.AddReservationSmallModel;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductSmallModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;

/**
 * Sale entry screen for a pet visit. Every clickable view registers this activity as its listener,
 * so all taps are handled in one onClick.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {

    private TextView tv_custname, tv_year, tv_month, tv_day, tv_hour, tv_minute, tv_large, tv_small, tv_product,
            tv_total_amt,tv_next,tv_worker,tv_total_amt_product,tv_worker_product,tv_pet,tv_prod_large;
    private ListView lv_art,lv_worker_list,lv_worker_list_product;
    private ListView lv_product;
    private LinearLayout ll_no_cust,ll_worker,ll_worker_product,linearLayout;
    private RelativeLayout ll_back;
    private ImageButton btn_no_cust;
    private ArrayList<String> hour_list,year_list,month_list,day_list,minute_list,large_list,small_list;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private SaleRegisterProductAdapter sale_register_product_adapter;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models,product_list;
    private ArrayList<String> select_large_list,select_small_list,pet_list,product_large_list,product_small_list;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    public static SaleRegisterPetActivity saleRegisterPetActivity;
    private SharedPreferences sharedPreferences;
    private String all_select,year1,month1,day1,all_select2,saleno,custno,bookno,petname,petkind,petweight,memo,modify,petno;
    private ArrayList<PetModel> pet_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    private ArrayList<String> worker_list,discount_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register_pet);
        sharedPreferences = new SharedPreferences(this);

        // Each new instance overwrites this static reference, so it always points at the most
        // recently created screen.
        saleRegisterPetActivity = this;
        // init binds the views and creates the lists, so it has to run before ll_no_cust is
        // touched below and before any task is started.
        init();
        new Get_Worker().execute();

        // Arriving with a booking or a customer hides the no-customer row. INVISIBLE keeps its
        // space in the layout, unlike GONE.
        if (getIntent().hasExtra("bookno")) {
            bookno = getIntent().getStringExtra("bookno");
            new Get_Reservation().execute();
            ll_no_cust.setVisibility(View.INVISIBLE);
        }

        if (getIntent().hasExtra("custno")) {
            custno = getIntent().getStringExtra("custno");
            ll_no_cust.setVisibility(View.INVISIBLE);

        }

        // If no "custname" extra was passed, getStringExtra returns null and the name field shows
        // empty.
        tv_custname.setText(getIntent().getStringExtra("custname"));

        // An existing sale number switches the screen to edit mode. modify stays null when it is
        // absent and is never set to "false" here.
        if (getIntent().hasExtra("saleno")) {
            saleno = getIntent().getStringExtra("saleno");
            new Get_Register().execute();
            modify = "true";
        }

        if (getIntent().hasExtra("petno")) {
            petno = getIntent().getStringExtra("petno");
        }

        if (getIntent().hasExtra("memo")) {
            memo = getIntent().getStringExtra("memo");
        }

        // These three loads always start, whatever extras were passed.
        new Get_Kind().execute();
        new Get_PetList().execute();
        new Get_Product().execute();
    }

    /**
     * Binds views, creates empty lists, fills the pet from extras, builds the date and time
     * choices, wires clicks and defaults the date to today.
     */
    private void init() {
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
        tv_pet = (TextView) findViewById(R.id.tv_pet);
        tv_prod_large = (TextView) findViewById(R.id.tv_prod_large);

        // The selection flags are kept as the strings "true" and "false", not booleans.
        all_select = "false";
        all_select2 = "false";
        hour_list = new ArrayList<>();
        minute_list = new ArrayList<>();
        large_list = new ArrayList<>();
        small_list = new ArrayList<>();
        discount_list = new ArrayList<>();
        select_large_list = new ArrayList<>();
        select_small_list = new ArrayList<>();
        add_reservation_large_models = new ArrayList<>();
        sale_register_product_small_models = new ArrayList<>();
        add_reservation_small_models = new ArrayList<>();
        sale_register_art_models = new ArrayList<>();
        year_list = new ArrayList<>();
        month_list = new ArrayList<>();
        day_list = new ArrayList<>();
        worker_list = new ArrayList<>();
        sale_register_art_worker_product_models = new ArrayList<>();
        empl_models = new ArrayList<>();
        sale_register_final_models = new ArrayList<>();
        product_large_list = new ArrayList<>();
        product_small_list = new ArrayList<>();
        sale_register_art_worker_models = new ArrayList<>();
        sale_register_product_models = new ArrayList<>();
        pet_models = new ArrayList<>();
        pet_list = new ArrayList<>();
        sale_register_product_small_models2 = new ArrayList<>();
        product_list = new ArrayList<>();

        // Only "petname" is checked. A missing kind or weight is concatenated as the text "null"
        // in the label.
        if(getIntent().hasExtra("petname")){
            petname = getIntent().getStringExtra("petname");
            petkind = getIntent().getStringExtra("petkind");
            petweight = getIntent().getStringExtra("petweight");

            // The pet list entry and the visible label share one format: name, kind, then weight
            // followed by "kg".
            PetModel petModel = new PetModel("0","",petkind,petname,petweight);
            pet_models.add(petModel);
            pet_list.add(petname+" "+petkind+" "+petweight+"kg");
            tv_pet.setText(petname+" "+petkind+" "+petweight+"kg");
        }


        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models,this);
        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models,this);
        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models,this,0,false);
        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models,this,0,false);

        // Two discount modes, a fixed amount and a percentage, kept in this order.
        discount_list.add("정액적용");
        discount_list.add("%적용");

        // Twenty years, 2010 through 2029. The upper bound is exclusive.
        for (int i = 2010; i < 2030; i++) {
            year_list.add(i + "년");
        }

        // Months are zero-padded to two digits, giving "01월" through "12월".
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }
        }

        // The list always holds 31 days, whatever month is chosen.
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");
            }
        }

        // Hours run 00 to 23, zero-padded.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour_list.add("0" + i + "시");
            } else {
                hour_list.add(i + "시");
            }
        }

        // Only multiples of ten are offered, giving six entries: 00, 10, 20, 30, 40 and 50. Only 0
        // takes the padding branch.
        for (int i = 0; i < 60; i++) {
            if (i % 10 == 0) {
                if (i < 10) {
                    minute_list.add("0" + i + "분");
                } else {
                    minute_list.add(i + "분");
                }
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
        tv_pet.setOnClickListener(this);
        tv_prod_large.setOnClickListener(this);

        CValue.setListViewHeightBasedOnChildren(lv_art);
        CValue.setListViewHeightBasedOnChildren(lv_product);
        CValue.setListViewHeightBasedOnChildren(lv_worker_list);

        // The string is split by position as yyyyMMdd: characters 0–3 are the year, 4–5 the month
        // and 6–7 the day. A string shorter than 8 characters throws
        // StringIndexOutOfBoundsException.
        String date = DateExtendKt.getTodayString();
        tv_year.setText(date.substring(0,4)+"년");
        tv_month.setText(date.substring(4,6)+"월");
        tv_day.setText(date.substring(6,8)+"일");

        // The bare digits are kept without the 년/월/일 suffixes, matching the defaults shown in the
        // date fields.
        year1 = date.substring(0,4);
        month1 = date.substring(4,6);
        day1 = date.substring(6,8);
    }
}
