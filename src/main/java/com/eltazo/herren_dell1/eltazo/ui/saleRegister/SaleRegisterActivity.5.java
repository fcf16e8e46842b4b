package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.SaleRegisterCustomerSearchAcitivity;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import java.util.ArrayList;

/**
 * Screen for entering one sale: customer, date and time, art and product items with their workers,
 * and the payment amounts passed on to SaleRegisterFinalActivity. Ids and amounts are held as
 * strings, and "0" is the default for each.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {

    public static SaleRegisterActivity sale_register_activity;

    private String saleno = "";
    /**
     * "0" means no customer is chosen. The art pickers and tv_next refuse to go on while it is
     * "0", unless btn_no_cust is selected.
     */
    private String custno = "0";

    private ArrayList<String> day_list;
    private ArrayList<String> month_list;
    private ArrayList<String> worker_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;
    private ArrayList<String> large_list;
    private ArrayList<String> small_list;
    private ArrayList<String> product_large_list;
    private ArrayList<String> product_small_list;
    private ArrayList<String> year_list;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private String year1;
    private String month1;
    private String hour1 = "";
    private String minute1 = "";
    private String day1;
    private String isReservePoint = "Y";
    private String membershipamt = "0";
    private String ticketamt = "0";
    private String cardamt = "0";
    private String cashamt = "0";
    private String tranamt = "0";
    private String point = "0";
    private String artno = "0";
    private String artname = "";
    private String imgcnt = "0";
    private String artseq = "";
    private String bookno = "0";
    private String modify = "false";
    private String memo = "";
    /**
     * A non-empty value locks the year, month, day, hour and minute pickers. Worker, art and
     * product choices stay open.
     */
    private String naverbookid = "";

    private ImageButton btn_no_cust;
    private TextView tv_custname;

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within 300 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 300){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // One Intent serves every picker case below. Only the "type" and "list" extras differ, and
        // all of them use request code 2000.
        Intent intent = new Intent(this, ReservationCommonDialog.class);
        switch (v.getId()) {
            case R.id.btn_no_cust: {
                // Turning no-customer on clears any chosen customer. Turning it off leaves custno
                // at "0", so a customer must be searched for before going on.
                if (btn_no_cust.isSelected()) {
                    btn_no_cust.setSelected(false);
                } else {
                    btn_no_cust.setSelected(true);
                    custno = "0";
                    tv_custname.setText("");
                }
            }
            break;

            case R.id.ll_back: {
                finish();
            }
            break;

            case R.id.tv_custname: {
                Intent intent1 = new Intent(this, SaleRegisterCustomerSearchAcitivity.class);
                // Customer search answers under 4000, apart from the pickers' 2000.
                startActivityForResult(intent1, 4000);
            }
            break;

            case R.id.tv_day: {
                // An empty naverbookid means the lock is off. The same check guards month, year,
                // hour and minute.
                if(naverbookid.length()>0){
                    Toast.makeText(this, "네이버예약건은 날짜변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", "day1");
                    intent.putExtra("list", day_list);

                    startActivityForResult(intent, 2000);
                }
            }
            break;

            case R.id.tv_month: {
                if(naverbookid.length()>0){
                    Toast.makeText(this, "네이버예약건은 날짜변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", "month1");
                    intent.putExtra("list", month_list);

                    startActivityForResult(intent, 2000);
                }
            }
            break;

            case R.id.tv_year: {
                if(naverbookid.length()>0){
                    Toast.makeText(this, "네이버예약건은  날짜변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", "year1");
                    intent.putExtra("list", year_list);

                    startActivityForResult(intent, 2000);
                }
            }
            break;

            case R.id.tv_worker: {
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_worker_product: {
                // Uses the same worker_list as tv_worker. Only the "worker2" type tells the two
                // requests apart.
                intent.putExtra("type", "worker2");
                intent.putExtra("list", worker_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_hour: {
                if(naverbookid.length()>0){
                    Toast.makeText(this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", "hour1");
                    intent.putExtra("list", hour_list);

                    startActivityForResult(intent, 2000);
                }
            }
            break;

            case R.id.tv_minute: {
                if(naverbookid.length()>0){
                    Toast.makeText(this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                }else{
                    intent.putExtra("type", "minute1");
                    intent.putExtra("list", minute_list);

                    startActivityForResult(intent, 2000);
                }
            }
            break;

            case R.id.tv_large: {
                // Art category pickers need a customer, or no-customer mode, and a complete date
                // and time first. The product pickers at tv_prod_large and tv_product have no such
                // gate.
                if(custno.equals("0")&&!btn_no_cust.isSelected()){
                    Toast.makeText(this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    // All five date and time parts must be non-empty. year1, month1 and day1 have
                    // no initial value and have equals called on them here, so they must already
                    // be assigned.
                    if (!hour1.equals("") && !year1.equals("") && !month1.equals("") && !day1.equals("") && !minute1.equals("")) {
                        intent.putExtra("type", "large");
                        intent.putExtra("list", large_list);

                        startActivityForResult(intent, 2000);
                    }else {
                        Toast.makeText(this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case R.id.tv_small: {
                if(custno.equals("0")&&!btn_no_cust.isSelected()){
                    Toast.makeText(this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    if (!hour1.equals("") && !year1.equals("") && !month1.equals("") && !day1.equals("") && !minute1.equals("")) {
                        intent.putExtra("type", "small");
                        intent.putExtra("list", small_list);

                        startActivityForResult(intent, 2000);
                    }else {
                        Toast.makeText(this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case R.id.tv_prod_large: {
                intent.putExtra("type", "product_large");
                intent.putExtra("list", product_large_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_product: {
                intent.putExtra("type", "product");
                intent.putExtra("list", product_small_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_next: {
                // Logging only. It does not affect the checks below.
                for (int i=0; i<sale_register_final_models.size(); i++){
                    Logger.e("sale_register_final_models.get(i).getAmt tv_next"+sale_register_final_models.get(i).getAmt());
                }

                if(custno.equals("0")&&!btn_no_cust.isSelected()){
                    Toast.makeText(this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    if (!hour1.equals("") && !year1.equals("") && !month1.equals("") && !day1.equals("") && !minute1.equals("")) {
                        // Three outcomes when at least one list is empty: art only, product only,
                        // or neither, which asks for an art item. When both lists are non-empty,
                        // the else branch checks both sides.
                        if (sale_register_art_models.size() == 0 || sale_register_product_models.size() == 0) {
                            if(sale_register_art_models.size() != 0) {
                                if(sale_register_art_worker_models.size()!=0) {
                                    int total = 0;
                                    for (int i = 0; i < sale_register_art_models.size(); i++) {
                                        // Each amount must parse as a decimal int, or parseInt
                                        // throws. Totals are plain int sums.
                                        total = total + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                                    }
                                    int total1 = 0;
                                    for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                                        total1 = total1 + Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt());
                                        // A negative worker amount stops the whole step, even when
                                        // the totals would still balance. For example, 60000 and
                                        // -10000 sum to 50000 but are rejected.
                                        if(Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt())<0){
                                            Toast.makeText(sale_register_activity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    // Worker shares must add up exactly to the item total. For
                                    // example, items 30000 + 20000 = 50000 with workers 25000 +
                                    // 25000 pass. Workers 30000 + 15000 show the mismatch toast.
                                    if (total == total1) {
                                        Intent intent1 = new Intent(this, SaleRegisterFinalActivity.class);
                                        // The product and product-worker lists go along as well,
                                        // even though the product list is empty on this path.
                                        intent1.putExtra("art_model", sale_register_art_models);
                                        intent1.putExtra("product_model", sale_register_product_models);
                                        intent1.putExtra("final_model", sale_register_final_models);
                                        intent1.putExtra("custno", custno);
                                        // The parts are joined with no separator, so each part's
                                        // own format decides the result. For example, hour1 "9"
                                        // and minute1 "30" give saleregtime "930".
                                        intent1.putExtra("saledate", year1 + month1 + day1);
                                        intent1.putExtra("saleregtime", hour1 + minute1);
                                        intent1.putExtra("art_worker", sale_register_art_worker_models);
                                        intent1.putExtra("product_worker", sale_register_art_worker_product_models);
                                        intent1.putExtra("bookno", bookno);
                                        intent1.putExtra("modify", modify);
                                        intent1.putExtra("saleno", saleno);
                                        intent1.putExtra("name", tv_custname.getText().toString());
                                        intent1.putExtra("memo", memo);

                                        intent1.putExtra("membershipamt", membershipamt);
                                        intent1.putExtra("cardamt", cardamt);
                                        intent1.putExtra("cashamt", cashamt);
                                        intent1.putExtra("ticketamt", ticketamt);
                                        Logger.e("putExtra ticketamt" + ticketamt);
                                        intent1.putExtra("tranamt", tranamt);
                                        intent1.putExtra("point", point);
                                        intent1.putExtra("artno", artno);
                                        intent1.putExtra("artname", artname);
                                        intent1.putExtra("imgcnt", imgcnt);
                                        intent1.putExtra("artseq", artseq);
                                        intent1.putExtra("isReservePoint", isReservePoint);

                                        startActivity(intent1);
                                    } else {
                                        Toast.makeText(this, "담당자 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            } else if(sale_register_product_models.size() != 0){
                                // Product-only sale: the product workers must be chosen, and their
                                // shares must match the product total.
                                if(sale_register_art_worker_product_models.size()!=0){
                                    int total = 0;
                                    for (int i = 0; i < sale_register_product_models.size(); i++) {
                                        // Same rule as the art side. Each product amount must
                                        // parse as an int, and the sum is compared with the worker
                                        // shares.
                                        total = total + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                                    }
                                    int total1 = 0;
                                    for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                                        total1 = total1 + Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt());
                                        if(Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt())<0){
                                            Toast.makeText(sale_register_activity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    if (total == total1) {
                                        Intent intent1 = new Intent(this, SaleRegisterFinalActivity.class);
                                        intent1.putExtra("art_model", sale_register_art_models);
                                        intent1.putExtra("product_model", sale_register_product_models);
                                        intent1.putExtra("final_model", sale_register_final_models);
                                        intent1.putExtra("custno", custno);
                                        intent1.putExtra("saledate", year1 + month1 + day1);
                                        intent1.putExtra("saleregtime", hour1 + minute1);
                                        intent1.putExtra("art_worker", sale_register_art_worker_models);
                                        intent1.putExtra("product_worker", sale_register_art_worker_product_models);
                                        intent1.putExtra("bookno", bookno);
                                        intent1.putExtra("modify", modify);
                                        intent1.putExtra("saleno", saleno);
                                        intent1.putExtra("name", tv_custname.getText().toString());
                                        intent1.putExtra("memo", memo);

                                        intent1.putExtra("membershipamt", membershipamt);
                                        intent1.putExtra("cardamt", cardamt);
                                        intent1.putExtra("cashamt", cashamt);
                                        intent1.putExtra("ticketamt", ticketamt);
                                        Logger.e("putExtra ticketamt" + ticketamt);
                                        intent1.putExtra("tranamt", tranamt);
                                        intent1.putExtra("point", point);
                                        intent1.putExtra("artno", artno);
                                        intent1.putExtra("artname", artname);
                                        intent1.putExtra("imgcnt", imgcnt);
                                        intent1.putExtra("artseq", artseq);
                                        intent1.putExtra("isReservePoint", isReservePoint);

                                        startActivity(intent1);
                                    } else {
                                        Toast.makeText(this, "시술금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // Reached only when both the art and product lists are empty.
                                Toast.makeText(this, "시술을 추가해주세요.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // When both art and products are present, both worker lists must be
                            // non-empty. Either one missing gives the same worker toast.
                            if(sale_register_art_worker_models.size()!=0) {
                                if(sale_register_art_worker_product_models.size()!=0){
                                    // The product side is checked first, so a negative product
                                    // worker amount is reported before any art amount is looked
                                    // at.
                                    int total2 = 0;
                                    for(int i=0; i<sale_register_product_models.size(); i++){
                                        total2 = total2 + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                                    }
                                    int total3 = 0;
                                    for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                                        total3 = total3 + Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt());
                                        if(Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt())<0){
                                            Toast.makeText(sale_register_activity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    int total = 0;
                                    for(int i=0; i<sale_register_art_models.size(); i++){
                                        total = total + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                                    }
                                    int total1=0;
                                    for(int i=0; i<sale_register_art_worker_models.size(); i++){
                                        total1 = total1 + Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt());
                                        if(Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt())<0){
                                            Toast.makeText(sale_register_activity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    // Both pairs must balance on their own. Extra art worker money
                                    // cannot cover a product shortfall, even when the grand totals
                                    // agree.
                                    if (total == total1 && total2 == total3) {
                                        Intent intent1 = new Intent(this, SaleRegisterFinalActivity.class);
                                        intent1.putExtra("art_model", sale_register_art_models);
                                        intent1.putExtra("product_model", sale_register_product_models);
                                        intent1.putExtra("final_model", sale_register_final_models);
                                        intent1.putExtra("custno", custno);
                                        intent1.putExtra("saledate", year1+month1+day1);
                                        intent1.putExtra("saleregtime", hour1+minute1);
                                        intent1.putExtra("art_worker", sale_register_art_worker_models);
                                        intent1.putExtra("product_worker", sale_register_art_worker_product_models);
                                        intent1.putExtra("bookno", bookno);
                                        intent1.putExtra("modify", modify);
                                        intent1.putExtra("saleno", saleno);
                                        intent1.putExtra("name", tv_custname.getText().toString());
                                        intent1.putExtra("memo", memo);

                                        intent1.putExtra("membershipamt", membershipamt);
                                        intent1.putExtra("cardamt", cardamt);
                                        intent1.putExtra("cashamt", cashamt);
                                        intent1.putExtra("tranamt", tranamt);
                                        intent1.putExtra("ticketamt", ticketamt);
                                        intent1.putExtra("point", point);
                                        intent1.putExtra("artno", artno);
                                        intent1.putExtra("artname", artname);
                                        intent1.putExtra("imgcnt", imgcnt);
                                        intent1.putExtra("artseq", artseq);
                                        intent1.putExtra("isReservePoint", isReservePoint);

                                        startActivity(intent1);
                                    } else {
                                        Toast.makeText(this, "담당자 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            break;

        }
    }

    /**
     * Starts at 0, so the first click is accepted.
     */
    private long lastClickTime = 0L;
}
