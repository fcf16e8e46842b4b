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
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductSmallModel;
import com.eltazo.herren_dell1.eltazo.model.SaleWorkerProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;

public class SaleRegisterActivity extends Activity implements View.OnClickListener {
    public static SaleRegisterActivity sale_register_activity;
    private RelativeLayout ll_back;
    private TextView tv_custname, tv_product, tv_total_amt_product, tv_small, tv_prod_large, tv_large, tv_total_amt, tv_year,
            tv_month, tv_day, tv_hour, tv_minute, tv_worker, tv_worker_product, tv_next, tv_title;
    private ListView lv_product, lv_art, lv_worker_list, lv_worker_list_product;
    private ImageButton btn_no_cust;
    private LinearLayout ll_worker, ll_no_cust, ll_worker_product;

    private String bookprocno, kind;
    private String amt, charge;
    private String saleno = "";
    private String custno = "0", hour1 = "", minute1 = "";
    private String isReservePoint = "Y", cnt = "0", forsale = "0";
    private String year1,month1,day1;
    private String kindname, small_kind;
    private String detailidx = "0";                     //상세번호
    private String membershipamt = "0";                 //멤버십
    private String ticketamt = "0";                     //상품권
    private String cardamt = "0";                       //카드
    private String cashamt = "0";                       //현금
    private String tranamt = "0";                       //이체
    private String point = "0";                       //포인트
    private String artno = "0";                       //아트번호
    private String artname = "";                    //아트네임
    private String imgcnt = "0";                    //이미지 확인
    private String artseq = "";

    private int discount_kind_position;

    private ArrayList<String> small_list;
    private ArrayList<String> product_small_list;
    private ArrayList<String> product_large_list;
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;
    private ArrayList<String> year_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;
    private ArrayList<String> worker_list;
    private ArrayList<String> discount_list;
    private ArrayList<String> select_small_list;
    private ArrayList<String> select_large_list;

    private SharedPreferences sharedPreferences;

    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<String> large_list;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private SaleRegisterProductAdapter sale_register_product_adapter;

    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    private ArrayList<SaleRegisterProductSmallModel> product_list;

    private ArrayList<EmplModel> empl_models;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private SaleRegisterArtAdapter sale_register_art_adapter;

    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;

    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;

    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;

    private String plus = "", discount = "";
    private LinearLayout linearLayout;
    private String bookno = "0";
    private String modify = "false";
    private String memo = "";
    private String naverbookid = "";

    /**
     * Takes edits and deletions from the rows of the per-worker product list, and keeps the shared
     * model list and its adapter in step.
     */
    private final SaleWorkerProductOnItemClickListener saleWorkerProductOnItemClickListener = new SaleWorkerProductOnItemClickListener() {
        @Override
        public void CloseClick(final SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, final String position) {
            // Removes every entry whose employee number equals the string passed in as position,
            // so the parameter is a key here, not an index.
            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++){
                if (sale_register_art_worker_product_models.get(i).getEmpno().equals(position)){
                    sale_register_art_worker_product_models.remove(i);
                }
            }
            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();

            // Re-measures the list after removal so its height matches the new number of rows.
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
        }

        @Override
        public void ProductAmt(final SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, final int position, final String productamt, final String empno, final String productsaleamt) {
            // The edited row comes from the adapter's own list. The balancing branches below write
            // to sale_register_art_worker_product_models by index instead.
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            String amt = productamt;

            // An empty entry counts as zero, so clearing the field hands the whole product amount
            // to the other worker in the two-worker case. Non-numeric text still makes
            // Integer.parseInt throw NumberFormatException.
            if (amt.equals("")){
                amt = "0";
            }

            // With a single worker, or any row past the second, only the edited row's amount is
            // set and no other row is balanced.
            if (position == 0 && sale_register_art_worker_product_models.size() == 1){
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else if (position == 0 && sale_register_art_worker_product_models.size() == 2){
                // With exactly two workers, the first worker gets the typed amount and the second
                // gets the rest of the product's sale amount, so the two always add up to it. For
                // example, 30000 and 10000 typed gives 10000 and 20000.
                sale_register_art_worker_product_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(productsaleamt) -  Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(0).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else if(position == 1){
                // Editing the second row gives the rest to the first row. Only rows 0 and 1 are
                // changed, even when the list holds more rows. A typed amount larger than
                // productsaleamt leaves a negative amount on the other row.
                sale_register_art_worker_product_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(productsaleamt) -  Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(1).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else {
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }
    };
}
