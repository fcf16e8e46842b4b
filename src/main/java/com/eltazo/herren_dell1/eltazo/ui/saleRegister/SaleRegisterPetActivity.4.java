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
import java.util.ArrayList;

/**
 * Pet sale registration screen. Opens the picker dialogs and checks the entered
 * data before moving on to the final sale screen.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {
    /**
     * This static field is shared by all instances, so the last value assigned wins. The
     * amount-check toasts read it.
     */
    public static SaleRegisterPetActivity saleRegisterPetActivity;

    private ImageButton btn_no_cust;
    private String day1;
    private ArrayList<String> day_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> large_list;
    private ArrayList<String> minute_list;
    private String month1;
    private ArrayList<String> month_list;
    private ArrayList<String> pet_list;
    private ArrayList<String> product_large_list;
    private ArrayList<String> product_small_list;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<String> small_list;
    private TextView tv_custname;
    private TextView tv_pet;
    private ArrayList<String> worker_list;
    private String year1;
    private ArrayList<String> year_list;
    private String saleno;
    private String custno;
    private String hour1;
    private String minute1;
    private String isReservePoint;
    private String membershipamt;
    private String ticketamt;
    private String cardamt;
    private String cashamt;
    private String tranamt;
    private String point;
    private String artno;
    private String artname;
    private String imgcnt;
    private String artseq;
    private String bookno;
    private String modify;
    private String memo;
    private String petno;
    private String petInfo;
    private String naverbookid;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        // ignore clicks that follow each other within 500 ms
        if(SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        // The time is recorded before the switch, so a rejected or toasting click still restarts
        // the 500 ms window.
        lastClickTime = SystemClock.elapsedRealtime();

        // Every picker case shares this one dialog intent. The "type" extra names the field being
        // chosen. All pickers use request code 2000, so the result handler must tell them apart by
        // "type", not by request code.
        Intent intent = new Intent(this, ReservationCommonDialog.class);

        switch (v.getId()) {
            case R.id.tv_minute:
                // Any non-empty naverbookid locks all five date and time pickers. naverbookid must
                // not be null here, or the length call throws.
                if(naverbookid.length() > 0){
                    Toast.makeText(SaleRegisterPetActivity.this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", "minute1");
                intent.putExtra("list", minute_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_hour:
                if(naverbookid.length() > 0){
                    Toast.makeText(SaleRegisterPetActivity.this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", "hour1");
                intent.putExtra("list", hour_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_year:
                if(naverbookid.length() > 0){
                    Toast.makeText(SaleRegisterPetActivity.this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", "year1");
                intent.putExtra("list", year_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_month:
                if(naverbookid.length() > 0){
                    Toast.makeText(SaleRegisterPetActivity.this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", "month1");
                intent.putExtra("list", month_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.tv_day:
                if(naverbookid.length() > 0){
                    Toast.makeText(SaleRegisterPetActivity.this, "네이버예약건은 시간변경이 불가합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", "day1");
                intent.putExtra("list", day_list);
                startActivityForResult(intent, 2000);
                break;

            case R.id.ll_back:
                // The screen closes without setting a result.
                finish();
                break;


            case R.id.tv_next:

                // The steps run in a fixed order: customer, then all five date and time parts,
                // then at least one item, then workers, then totals. custno "0" counts as having
                // no customer unless btn_no_cust is selected. custno and the five date and time
                // strings must not be null, because equals is called on them.
                if (custno.equals("0") && !btn_no_cust.isSelected()) {
                    Toast.makeText(SaleRegisterPetActivity.this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();

                } else if (hour1.equals("") || year1.equals("") || month1.equals("") || day1.equals("") || minute1.equals("")) {

                    Toast.makeText(SaleRegisterPetActivity.this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();

                } else {

                    // The branch depends on which lists are filled: both art and products, art
                    // only, or products only. Each branch requires only the worker lists it
                    // checks.
                    if (sale_register_art_models.size() == 0 && sale_register_product_models.size() == 0) {

                        Toast.makeText(SaleRegisterPetActivity.this, "시술을 추가해주세요.", Toast.LENGTH_SHORT).show();

                    } else if ((sale_register_art_models.size() != 0 && sale_register_product_models.size() != 0)){

                        // When both kinds are present, both worker lists must be non-empty before
                        // any totals are computed.
                        if (sale_register_art_worker_models.size() == 0 || sale_register_art_worker_product_models.size() == 0) {

                            Toast.makeText(SaleRegisterPetActivity.this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();

                        } else {

                            // amttot1 sums product amounts, and amttot2 sums the product workers'
                            // shares. amttot3 and amttot4 do the same for art. For example,
                            // products of 30000 and 20000 need worker shares that add up to 50000,
                            // such as 25000 and 25000.
                            int amttot1 = 0;

                            for (int i = 0; i < sale_register_product_models.size(); i++) {

                                // Integer.parseInt throws NumberFormatException on an empty or
                                // non-numeric amount, and nothing here catches it. A very large
                                // sum wraps around in int.
                                amttot1 = amttot1 + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            }

                            int amttot2 = 0;
                            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {

                                amttot2 = amttot2 + Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt());

                                // A negative share stops the whole step even if the totals would
                                // match. Entries after the negative one are never parsed.
                                if(Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt()) < 0){
                                    // This toast uses the static saleRegisterPetActivity rather
                                    // than this. That field must point at a live instance whenever
                                    // this runs.
                                    Toast.makeText(saleRegisterPetActivity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            int amttot3 = 0;
                            for (int i = 0; i < sale_register_art_models.size(); i++) {

                                amttot3 = amttot3 + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            }

                            int amttot4 = 0;
                            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {

                                amttot4 = amttot4 + Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt());

                                if(Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt()) < 0){
                                    Toast.makeText(saleRegisterPetActivity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // Both pairs must match. A mismatch in either pair shows the same
                            // message.
                            if(amttot1 == amttot2 && amttot3 == amttot4) {
                                Intent intent1 = new Intent(this, SaleRegisterPetFinalActivity.class);

                                // The model lists go through the Serializable putExtra overload,
                                // so every element class must be serializable or the launch fails
                                // at runtime.
                                intent1.putExtra("art_model", sale_register_art_models);
                                intent1.putExtra("product_model", sale_register_product_models);
                                intent1.putExtra("final_model", sale_register_final_models);
                                intent1.putExtra("custno", custno);
                                // The date parts are joined with no separator, so each part must
                                // have a fixed width. Otherwise month "1" with day "11" and month
                                // "11" with day "1" both give "111".
                                intent1.putExtra("saledate", year1 + month1 + day1);
                                // Hour and minute are joined the same way and need the same fixed
                                // width.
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
                                intent1.putExtra("tranamt", tranamt);
                                intent1.putExtra("ticketamt", ticketamt);
                                intent1.putExtra("point", point);
                                intent1.putExtra("artno", artno);
                                intent1.putExtra("artname", artname);
                                intent1.putExtra("imgcnt", imgcnt);
                                intent1.putExtra("artseq", artseq);
                                intent1.putExtra("isReservePoint", isReservePoint);
                                intent1.putExtra("petInfo", petInfo);
                                intent1.putExtra("petno", petno);

                                // This screen is started without expecting a result and stays on
                                // the back stack under the final screen.
                                startActivity(intent1);
                            }else{
                                Toast.makeText(this, "담당자 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (sale_register_art_models.size() != 0) {

                        if (sale_register_art_worker_models.size() == 0) {

                            Toast.makeText(SaleRegisterPetActivity.this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();

                        } else {

                            int amttot3 = 0;

                            for (int i = 0; i < sale_register_art_models.size(); i++) {

                                amttot3 = amttot3 + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            }

                            int amttot4 = 0;
                            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {

                                amttot4 = amttot4 + Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt());

                                if(Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt()) < 0){
                                    Toast.makeText(saleRegisterPetActivity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            if (amttot3 == amttot4) {

                                Intent intent1 = new Intent(this, SaleRegisterPetFinalActivity.class);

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
                                intent1.putExtra("tranamt", tranamt);
                                intent1.putExtra("point", point);
                                intent1.putExtra("artno", artno);
                                intent1.putExtra("artname", artname);
                                intent1.putExtra("imgcnt", imgcnt);
                                intent1.putExtra("artseq", artseq);
                                intent1.putExtra("isReservePoint", isReservePoint);
                                intent1.putExtra("petInfo", petInfo);
                                intent1.putExtra("petno", petno);

                                startActivity(intent1);
                            }else{
                                Toast.makeText(this, "담당자 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else if(sale_register_product_models.size() != 0){

                        if (sale_register_art_worker_product_models.size() == 0) {

                            Toast.makeText(SaleRegisterPetActivity.this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();

                        } else {

                            int amttot1 = 0;

                            for (int i = 0; i < sale_register_product_models.size(); i++) {

                                amttot1 = amttot1 + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            }

                            int amttot2 = 0;
                            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {

                                amttot2 = amttot2 + Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt());

                                if(Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt()) < 0){
                                    Toast.makeText(saleRegisterPetActivity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            if (amttot1 == amttot2) {

                                Intent intent1 = new Intent(this, SaleRegisterPetFinalActivity.class);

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
                                intent1.putExtra("tranamt", tranamt);
                                intent1.putExtra("point", point);
                                intent1.putExtra("artno", artno);
                                intent1.putExtra("artname", artname);
                                intent1.putExtra("imgcnt", imgcnt);
                                intent1.putExtra("artseq", artseq);
                                intent1.putExtra("isReservePoint", isReservePoint);
                                intent1.putExtra("petInfo", petInfo);
                                intent1.putExtra("petno", petno);

                                startActivity(intent1);
                            }else{
                                Toast.makeText(this, "시술금액이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                break;

            case R.id.btn_no_cust:
                // Turning the button off makes the pet picker clickable again but does not restore
                // a customer. custno stays "0", so the next steps ask for a customer again.
                if (btn_no_cust.isSelected()) {
                    btn_no_cust.setSelected(false);
                    tv_pet.setClickable(true);
                } else {

                    btn_no_cust.setSelected(true);

                    // "0" is the value the next, tv_large and tv_small checks treat as no
                    // customer.
                    custno = "0";

                    tv_custname.setText("");
                    // With no customer there is no pet to pick, so the pet picker is disabled and
                    // its text cleared.
                    tv_pet.setClickable(false);
                    tv_pet.setText("");
                }
                break;


            case R.id.tv_custname:
                Intent intent_search = new Intent(SaleRegisterPetActivity.this, SaleRegisterCustomerSearchAcitivity.class);
                // The customer search uses its own request code, 4000, apart from the 2000 shared
                // by the picker dialogs.
                startActivityForResult(intent_search, 4000);
                break;

            case R.id.tv_pet : {
                intent.putExtra("type", "pet");
                intent.putExtra("list", pet_list);
                startActivityForResult(intent,2000);
                break;
            }

            case R.id.tv_worker: {
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            }

            // This opens the same worker_list as tv_worker. Only the "worker2" type tells the
            // result handler the choice is for products.
            case R.id.tv_worker_product: {
                intent.putExtra("type", "worker2");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            }

            case R.id.tv_product: {
                intent.putExtra("type", "product");
                intent.putExtra("list", product_small_list);
                startActivityForResult(intent, 2000);
                break;
            }


            // Treatment categories need a customer and a full date first, as the next step does.
            // The product pickers below skip these checks.
            case R.id.tv_large:
                if (custno.equals("0") && !btn_no_cust.isSelected()) {
                    Toast.makeText(SaleRegisterPetActivity.this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else if(hour1.equals("") || year1.equals("") || month1.equals("") || day1.equals("") || minute1.equals("")){
                    Toast.makeText(SaleRegisterPetActivity.this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else{
                intent.putExtra("type", "large");
                intent.putExtra("list", large_list);
                startActivityForResult(intent, 2000);
                }
                break;


            case R.id.tv_small:
                if (custno.equals("0") && !btn_no_cust.isSelected()) {
                    Toast.makeText(SaleRegisterPetActivity.this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else if(hour1.equals("") || year1.equals("") || month1.equals("") || day1.equals("") || minute1.equals("")){
                    Toast.makeText(SaleRegisterPetActivity.this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", "small");
                    intent.putExtra("list", small_list);
                    startActivityForResult(intent, 2000);
                }
                break;

            case R.id.tv_prod_large:
                intent.putExtra("type", "product_large");
                intent.putExtra("list", product_large_list);
                startActivityForResult(intent, 2000);
                break;

            default:
                break;
        }
    }
}
