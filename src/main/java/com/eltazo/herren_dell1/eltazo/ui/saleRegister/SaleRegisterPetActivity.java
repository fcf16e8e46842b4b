package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.eltazo.herren_dell1.eltazo.model.SaleWorkerProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;

/**
 * Implementing View.OnClickListener lets views register this activity itself as their click
 * handler, so their clicks all arrive in one onClick method.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener{

    /**
     * The public static field lets other classes reach this screen directly. It keeps the activity
     * referenced for as long as the field points to it.
     */
    public static SaleRegisterPetActivity saleRegisterPetActivity;
    private LinearLayout ll_worker, linearLayout, ll_worker_product, ll_no_cust;

    private ListView lv_worker_list, lv_art, lv_worker_list_product, lv_product;
    private TextView tv_worker, tv_product, tv_worker_product, tv_pet, tv_small, tv_large, tv_prod_large, tv_custname;
    private TextView tv_total_amt, tv_total_amt_product;
    private TextView tv_next;

    private RelativeLayout ll_back;

    private SaleRegisterArtAdapter sale_register_art_adapter;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private SaleRegisterProductAdapter sale_register_product_adapter;

    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<SaleRegisterProductSmallModel> product_list;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<EmplModel> empl_models;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;

    /**
     * These start as null until assigned, so reading one before it is set yields null.
     */
    private String regcustyn, all_select, all_select2, saleno, custno, empl_no, imgcnt, artseq, artno, artname,
            bookno, booktime, proctime, kind, name, plus, discount, membershipamt, ticketamt, cardamt, cashamt, tranamt, bookprocno,
            point, cnt, memo, forsale, detailidx, type, kindname, modify;

    /**
     * bookdate and kindamt are final, so each must be assigned exactly once, in a field
     * initializer or the constructor. The framework creates the activity through its no-argument
     * constructor, so they cannot be set later in a lifecycle method.
     */
    private final String bookdate;
    private final String kindamt;

    /**
     * This is the app's own SharedPreferences class from the util package, not
     * android.content.SharedPreferences.
     */
    private SharedPreferences sharedPreferences;
    private TextView tv_year, tv_month, tv_day, tv_hour, tv_minute;
    private String large_category, small_category;

    private String naverbookid, petno, petInfo, isReservePoint, hour1, minute1, day1, month1, year1, charge,
            small_kind;

    private ArrayList<String> worker_list;
    private ArrayList<String> select_large_list;
    private ArrayList<String> select_small_list;
    private ArrayList<String> product_large_list;
    private ArrayList<String> product_small_list;
    private ArrayList<String> large_list;
    private ArrayList<String> small_list;
    private ArrayList<String> year_list;
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;
    private ArrayList<String> discount_list;
    private ArrayList<String> pet_list;
    private ArrayList<PetModel> pet_models;

    private int discount_kind_position;
    private String amt;
    private String petname, petkind, petweight;

    private ImageButton btn_no_cust;

    private long lastClickTime;

    /**
     * The four listeners are final, so they follow the same one-time assignment rule as bookdate
     * and cannot be swapped after construction.
     */
    private final SaleOnItemClickListener mOnItemClickListener;

    private final SaleWorkerProductOnItemClickListener saleWorkerProductOnItemClickListener;

    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener;

    private final ProductOnItemClickListener productOnItemClickListener;

}
