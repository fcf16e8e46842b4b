/*
 * Builds one sale in one of three modes. It starts blank, or from a booking when the intent
 * carries bookno, or from a stored sale being edited when it carries saleno. Staff, categories,
 * category items, products and the booking or sale are fetched with GET requests that carry the
 * stored JWT in the GD-Auth-Token header; six AsyncTask subclasses do this work. Listeners on the
 * art, product and two worker adapters rewrite row amounts, the final-entry list and the on-screen
 * totals each time a price, count or share changes. tv_next opens SaleRegisterFinalActivity only
 * after the customer, date, time and worker-share checks pass.
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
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
import com.eltazo.herren_dell1.eltazo.activity.SaleRegisterCustomerSearchAcitivity;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterDiscountDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterPlusDialog;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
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
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.google.common.net.UrlEscapers;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sale entry screen. Amounts are kept as decimal strings in the models and parsed to int for every
 * calculation. Each art row has matching final rows linked by detailidx.
 *
 * Screen for registering a sale. Each product row's amount is recomputed from its unit price
 * (kindamt), count, discount and surcharge (plus). The sum of all rows is then copied into every
 * worker row.
 *
 * Screen for entering one sale: customer, date and time, art and product items with their workers,
 * and the payment amounts passed on to SaleRegisterFinalActivity. Ids and amounts are held as
 * strings, and "0" is the default for each.
 *
 * Builds one sale from art (시술) rows and product rows. Each row can carry a discount and an extra
 * charge. Every priced item, discount and extra is mirrored into sale_register_final_models.
 * Picker and dialog results come back through onActivityResult, keyed by request code.
 *
 * Sale registration screen. The two AsyncTasks below fill the shared lists and then bind adapters.
 * select_large_list and select_small_list are appended in step with sale_register_art_models, so
 * index i in each refers to the same service row.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {
    /**
     * Static handle to the running screen. onCreate sets it and onDestroy clears it only while it
     * still points at this instance, so an older instance that finishes late does not clear a
     * newer one. The tv_next checks also use it as the Toast context when they report a negative
     * worker share.
     */
    public static SaleRegisterActivity sale_register_activity;
    /**
     * The back row; its click only calls finish(), so nothing entered on this screen is kept or
     * sent.
     */
    private RelativeLayout ll_back;
    /**
     * tv_total_amt shows the art total and tv_total_amt_product the product total, both formatted
     * by CValue.Comma_won. tv_worker and tv_worker_product show only the name of the most recently
     * picked or defaulted worker, not the worker list itself.
     */
    private TextView tv_custname, tv_product, tv_total_amt_product, tv_small, tv_prod_large, tv_large, tv_total_amt, tv_year,
            tv_month, tv_day, tv_hour, tv_minute, tv_worker, tv_worker_product, tv_next, tv_title;
    /**
     * Each list's height is reset with CValue.setListViewHeightBasedOnChildren after its content
     * changes. lv_art and lv_product receive adapters only when a row is added or a booking or
     * sale finishes loading, not in init.
     */
    private ListView lv_product, lv_art, lv_worker_list, lv_worker_list_product;
    /**
     * Selection state means a sale without a customer. While it is selected, the art pickers and
     * tv_next go on even though custno is "0".
     */
    private ImageButton btn_no_cust;
    /**
     * ll_worker and ll_worker_product are shown only while the matching item list has rows.
     * ll_no_cust is hidden when a booking or a customer arrives with the intent.
     */
    private LinearLayout ll_worker, ll_no_cust, ll_worker_product;

    /**
     * Scratch values from the latest pick. kind is set by the "large" result and is also copied
     * into new product rows. bookprocno holds the chosen item's number, whether a service, art,
     * event, ticket or product.
     */
    private String bookprocno, kind;
    /**
     * amt holds the price of the latest picked item; Get_Register also writes it while walking the
     * sale details. charge holds the empno of the worker picked last and drives the duplicate
     * check in the worker results.
     */
    private String amt, charge;
    /**
     * Stays "" unless the intent carries saleno; it is forwarded unchanged to
     * SaleRegisterFinalActivity.
     */
    private String saleno = "";
    /**
     * "0" means no customer is chosen. The art pickers and tv_next refuse to go on while it is
     * "0", unless btn_no_cust is selected.
     *
     * custno stays "0" until a customer is chosen; cnt and forsale "0" go into every new row.
     * hour1 and minute1 stay "" until picked.
     *
     * "0" for custno and bookno means no customer or booking. An empty naverbookid means the sale
     * is not a Naver booking.
     */
    private String custno = "0", hour1 = "", minute1 = "";
    /**
     * isReservePoint starts as "Y" but Get_Register replaces it with the stored value, or "0" when
     * the key is absent. cnt and forsale go into every newly picked art or product row.
     * Get_Register overwrites both detail by detail, so rows picked after a sale has loaded carry
     * the last detail's values.
     */
    private String isReservePoint = "Y", cnt = "0", forsale = "0";
    /**
     * Date parts as bare digits: four for the year, two each for month and day. They are joined in
     * that order into the saledate extra. init fills them from today's date, so of the five date
     * and time parts only hour1 and minute1 start empty.
     */
    private String year1,month1,day1;
    /**
     * kindname is the category name from the "large" pick, and the "product" pick replaces it with
     * the product name. small_kind is the item name of the latest art or product pick.
     */
    private String kindname, small_kind;
    /**
     * Only Get_Register writes this field, once per sale detail. New rows compute their own
     * detailidx in onActivityResult and do not read it.
     */
    private String detailidx = "0";                     //상세번호
    /**
     * The payment fields in this block start at "0" (artname and artseq at "") and are filled by
     * Get_Register in edit mode. This screen only forwards them, except that deleting an art row
     * whose final entries include a "티켓" line resets ticketamt to "0".
     */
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

    /**
     * The two DiscountKind callbacks record which row asked and whether it came from the product
     * list. The "discount_list" reply under request code 2000 reads both to decide which adapter's
     * row gets the picked kind.
     */
    private int discount_kind_position;
    private boolean discount_kind_product;

    /**
     * Label lists and model lists come in pairs kept in the same order: small_list with
     * add_reservation_small_models, large_list with add_reservation_large_models,
     * product_small_list with sale_register_product_small_models, product_large_list with
     * product_list, and worker_list with empl_models. ReservationCommonDialog returns an index
     * into the labels, and the result handler uses that index on the model list, so a pair out of
     * step selects the wrong model.
     */
    private ArrayList<String> small_list;
    private ArrayList<String> product_small_list;
    private ArrayList<String> product_large_list;
    /**
     * Picker labels built once in init. Each is a zero-padded number followed by a Korean unit,
     * and the result handler cuts the number out with substring, so the padding is needed.
     */
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;
    private ArrayList<String> year_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;
    private ArrayList<String> worker_list;
    /**
     * The two labels shown by the discount-kind picker. The chosen label text is stored as the
     * row's discount kind by the "discount_list" reply.
     */
    private ArrayList<String> discount_list;
    private ArrayList<String> select_small_list;    // 작은 분류 코드값
    private ArrayList<String> select_large_list;/*선택된 대분류명*/

    private SharedPreferences sharedPreferences;

    /**
     * Filled by Get_Kind_Detail for the chosen category; the "small" reply indexes it with the
     * picker position.
     */
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    /**
     * Filled by Get_Kind in onPostExecute on the main thread; the "large" reply indexes it with
     * the picker position.
     */
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<String> large_list;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;/*제품 리스트*/
    private SaleRegisterProductAdapter sale_register_product_adapter;

    /**
     * sale_register_product_small_models holds only the products of the chosen product category
     * and is rebuilt on every category pick. The "product" reply indexes it with the picker
     * position.
     */
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models;
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    private ArrayList<SaleRegisterProductSmallModel> product_list;

    /**
     * Staff loaded by Get_Worker. It is searched by empno to find the logged-in employee's name
     * and indexed by picker position in the worker replies.
     */
    private ArrayList<EmplModel> empl_models;
    /**
     * Each row's amt is recomputed by the listener callbacks and then summed into tv_total_amt and
     * into the art worker rows.
     */
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;    /*시술 리스트*/
    private SaleRegisterArtAdapter sale_register_art_adapter;

    /**
     * One row per art worker. tv_next requires their saleamt values to add up to the art total,
     * with none negative.
     */
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;        /*시술 스태프 리스트*/
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;

    /**
     * Same rule as the art worker rows, checked against the product total.
     */
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;/*제품 스태프 리스트*/
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;

    //시술 및 제품 가격 리스트
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;/*최종 리스트*/

    //추가 할인 시 플러스인지 디스카운트인지 판별하여 넣음
    /**
     * "1" when the current item's first adjustment is the discount, "2" otherwise. Every handler
     * overwrites it from item.getFirst() before reading it, so a value left over from another row
     * is never used.
     *
     * "1" when the current item's first adjustment is the surcharge, "2" otherwise. It is set the
     * same way as discount.
     */
    private String plus = "", discount = "";
    /**
     * Root layout. Its window token is used to hide the soft keyboard, and it loses focus on every
     * touch.
     */
    private LinearLayout linearLayout;
    /**
     * "0" means no booking. It is replaced by the bookno intent extra or by the stored sale's
     * bookno, then forwarded to the final screen.
     */
    private String bookno = "0";
    /**
     * Kept as text because it is sent as a string extra. It becomes "true" when the intent carries
     * saleno.
     */
    private String modify = "false";
    /**
     * Filled by Get_Reservation or Get_Register and forwarded. The sale path turns a "null" text
     * into "".
     */
    private String memo = "";   // 고객예약메모
    /**
     * While non-empty, the date and time pickers refuse to open, and the worker whose empno equals
     * empl_no cannot be removed.
     */
    private String naverbookid = ""; // 네이버예약 bookid
    /**
     * The empno of the first charge entry of a loaded sale, or of the booking's charge. When the
     * booking shows no charge, it is the logged-in employee. The art worker CloseClick checks it
     * together with naverbookid.
     */
    private String empl_no = "";
    /**
     * Time of the last accepted click, taken from SystemClock.elapsedRealtime. That clock keeps
     * counting in deep sleep and is not moved by wall-clock changes.
     */
    private long lastClickTime = 0;
    /**
     * "true" when the last discount dialog asked to apply the discount to every art row
     * (all_select) or every product row (all_select2). Only the 5000 and 7000 replies read them.
     */
    private String all_select = "",all_select2 = "";

    /**
     * Callbacks from the product worker adapter. CloseClick removes a worker, and ProductAmt edits
     * one worker's share of the product total.
     */
    private final SaleWorkerProductOnItemClickListener saleWorkerProductOnItemClickListener = new SaleWorkerProductOnItemClickListener() {
        @Override
        public void CloseClick(final SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, final String position) {
            // Walks the product worker rows and removes each one whose empno equals the value
            // passed in. That value is an empno, despite the parameter name.
            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++){
                if (sale_register_art_worker_product_models.get(i).getEmpno().equals(position)){
                    sale_register_art_worker_product_models.remove(i);
                }
            }
            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();

            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
        }

        @Override
        public void ProductAmt(final SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, final int position, final String productamt, final String empno, final String productsaleamt) {
            // The edited row is read through the adapter's list, while the two-worker branches
            // write through sale_register_art_worker_product_models. The adapter is therefore
            // expected to hold that same list.
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            String amt = productamt;

            // An emptied field counts as a share of 0, so in the two-worker case the other row
            // takes the whole total.
            if (amt.equals("")){
                amt = "0";
            }

            // A single worker gets exactly what was typed, and nothing is rebalanced.
            if (position == 0 && sale_register_art_worker_product_models.size() == 1){
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else if (position == 0 && sale_register_art_worker_product_models.size() == 2){
                // With exactly two workers, editing the first gives the second the remainder.
                // productsaleamt "50000" and a typed "20000" leave 30000 for the second row. Both
                // strings must be digits or parseInt throws NumberFormatException.
                sale_register_art_worker_product_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(productsaleamt) -  Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(0).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else if(position == 1){
                // Editing the second row gives the first row the remainder, whatever the list
                // size.
                sale_register_art_worker_product_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(productsaleamt) -  Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(1).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
            else {
                // Rows from the third on, or the first row when three or more workers exist,
                // change only themselves. The shares must then be balanced by hand before tv_next
                // accepts them.
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Handles discount, plus, delete and count changes on the art rows and
     * recalculates the totals shown on screen.
     */
    private final SaleOnItemClickListener mOnItemClickListener = new SaleOnItemClickListener() {
        // Records that an art row asked, so the shared 2000 reply updates the art adapter. It then
        // opens the picker with the two discount-kind labels.
        @Override
        public void DiscountKind(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            discount_kind_position = position;
            discount_kind_product = false;
            Intent intent = new Intent(SaleRegisterActivity.this, ReservationCommonDialog.class);
            intent.putExtra("type", "discount_list");
            intent.putExtra("list", discount_list);
            startActivityForResult(intent, 2000);
        }

        // Opens the discount dialog with the row's unit price. The position travels as a string,
        // and the reply comes back under request code 5000, which parses it back to an index.
        @Override
        public void DiscountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterDiscountDialog.class);
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("amt", model.getKindamt());
            startActivityForResult(intent, 5000);
        }

        // Opens the surcharge dialog for the row; the reply comes back under request code 6000.
        @Override
        public void PlusButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterPlusDialog.class);
            intent.putExtra("position", String.valueOf(position));
            startActivityForResult(intent, 6000);
        }

        // Called when an art row's unit price is edited. It stores the new kindamt on the row and
        // on its matching final entries, recomputes the row amount with any discount and
        // surcharge, then refreshes the art total and every art worker row.
        @Override
        public void KindAmt(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String amt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            // first names the adjustment applied earlier. The two flags exclude each other only
            // when first is "discount" or "plus"; for any other value both end up "2".
            if(model.getFirst().equals("discount")){
                discount = "1";
            }else{
                discount = "2";
            }
            if(model.getFirst().equals("plus")){
                plus = "1";
            }else{
                plus = "2";
            }


            // An empty field leaves the row, the final entries and the totals untouched.
            if(!amt.equals("")){

                // parseInt below throws if the typed text is not digits, so the field is expected
                // to accept digits only.
                model.setKindamt(amt);

                // Only final entries of kind "시술", "행사" or "티켓" with this row's detailidx take the
                // new price. Their amt becomes price times their own cnt, so "15000" with cnt "2"
                // gives "30000".
                for(int k = 0 ; k < sale_register_final_models.size(); k++){
                    if(sale_register_final_models.get(k).getKind().equals("시술") || sale_register_final_models.get(k).getKind().equals("행사") || sale_register_final_models.get(k).getKind().equals("티켓")){
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            sale_register_final_models.get(k).setKindamt(amt);
                            sale_register_final_models.get(k).setAmt( String.valueOf(Integer.parseInt(amt) * Integer.parseInt(sale_register_final_models.get(k).getCnt())) );
                        }
                    }
                }

                // amt is first set to the bare price, so the non-empty branch below runs and then
                // replaces it with the computed amount.
                model.setAmt(amt);

                if(!model.getAmt().equals("")){
                    // Both adjustments present. The order decides whether a percentage is also
                    // taken off the surcharge.
                    if(model.isDiscount() && model.isPlus()){
                        if(discount.equals("1")){
                            // Fixed discount, discount first. kindamt 10000, count 2, discount
                            // 3000 and surcharge 2000 give 20000 - 3000 + 2000 = 19000. For a
                            // fixed amount the order does not change the result.
                            if(model.getDiscount_kind().equals("membership")){
                                //회원 할인.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                            }else if(model.getDiscount_kind().equals("persent")){
                                // Percent discount taken before the surcharge: 20000 * (100 - 10)
                                // / 100 + 2000 = 20000. Integer division drops any fraction, so
                                // results round toward zero.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));
                            }
                        }else{
                            //추가먼저
                            if(plus.equals("1")){
                                // Surcharge first. For a fixed discount this is the same sum as
                                // above, 20000 + 2000 - 3000 = 19000.
                                if(model.getDiscount_kind().equals("membership")){
                                    //회원 할인.
                                    model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt()) - Integer.parseInt(model.getDiscount_amt())));
                                }else if(model.getDiscount_kind().equals("persent")){
                                    // Percent discount taken after the surcharge, so the surcharge
                                    // is discounted too: (20000 + 2000) * 90 / 100 = 19800.
                                    model.setAmt(String.valueOf(((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt())) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));
                                }
                            }else{
                                //순서 없음: 할인 먼저와 같게 계산
                                if(model.getDiscount_kind().equals("membership")){
                                    //회원 할인.
                                    model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                                }else if(model.getDiscount_kind().equals("persent")){
                                    model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));
                                }
                            }
                        }
                    }else if(model.isDiscount() && !model.isPlus()){
                        // Discount only. A fixed 3000 on 20000 gives 17000, and 10 percent gives
                        // 18000.
                        if(model.getDiscount_kind().equals("membership")){
                            //회원 할인.
                            model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount()  ) - Integer.parseInt(model.getDiscount_amt()) ));
                        }else if(model.getDiscount_kind().equals("persent")){
                            // Truncation example: kindamt 9999, count 1 and 15 percent give 9999 *
                            // 85 / 100 = 849915 / 100 = 8499.
                            model.setAmt(String.valueOf( ( Integer.parseInt(model.getKindamt()) *  model.getCount() ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));
                        }
                    }else if(!model.isDiscount() && model.isPlus()){
                        // Surcharge only: count times unit price plus the surcharge, so 2 * 10000
                        // + 2000 = 22000.
                        model.setAmt(String.valueOf((model.getCount() *  Integer.parseInt(model.getKindamt())) + Integer.parseInt(model.getPlus_amt())));
                    }else{
                        // No adjustment: count times unit price, so 3 * 10000 = 30000.
                        model.setAmt(String.valueOf( model.getCount() *  Integer.parseInt(model.getKindamt())));
                    }

                    sale_register_art_adapter.notifyDataSetChanged();
                }else{
                    model.setAmt("0");
                    model.setKindamt("");

                    sale_register_art_adapter.notifyDataSetChanged();
                }

                // Sums every art row into total_sale_amt after copying the edited amount into its
                // slot. The label is rewritten on each pass and ends showing the full sum.
                for(int k = 0 ; k < sale_register_art_models.size(); k++){
                    if(k == position){
                        sale_register_art_models.get(k).setAmt(model.getAmt());
                    }
                    total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
                }

                // Each art worker row is given the full art total, which replaces any split typed
                // earlier. With two workers each then holds the whole total, so the shares must be
                // split again before tv_next accepts them.
                for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                    sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                    sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }
            }
        }

        // Removes an art row together with every final entry that shares its detailidx, then
        // refreshes the list height, the worker panel and the totals.
        @Override
        public void DeleteButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            // Walks the final entries backward, so removing entry k does not shift entries that
            // have not been visited yet.
            for(int k = sale_register_final_models.size() - 1; k >= 0; k--){
                // The matched kinds include the base item kinds and the row's "할인" and "추가" lines,
                // so a row's discount and surcharge entries are removed with it.
                if( sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") || sale_register_final_models.get(k).getKind().equals("티켓") ||
                        sale_register_final_models.get(k).getKind().equals("할인") || sale_register_final_models.get(k).getKind().equals("추가") ||
                        sale_register_final_models.get(k).getKind().equals("아트")){
                    if(model.getDetailidx().equals(sale_register_final_models.get(k).getDetailidx())){
                        //티켓 상품이면 티켓 금액 초기화
                        if( sale_register_final_models.get(k).getKind().equals("티켓")){
                            // Removing a ticket line resets the ticketamt payment field that is
                            // forwarded to the final screen.
                            ticketamt = "0";
                        }



                        sale_register_final_models.remove(k);
                    }
                }
            }

            // The position comes from the adapter, which was built over sale_register_art_models,
            // so it indexes the same list.
            sale_register_art_models.remove(position);
            sale_register_art_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_art);

            // The art worker panel is hidden once no art rows remain and shown again while any do.
            if(sale_register_art_models.size() == 0){
                ll_worker.setVisibility(View.GONE);
            }else{
                ll_worker.setVisibility(View.VISIBLE);
            }


            // Rebuilds the art total from the remaining rows; the label ends showing the full sum.
            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            // Every remaining art worker row is reset to the new full total.
            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }


        }

        // Stores the typed discount amount and the total on the row only. amt, the totals and the
        // final entries are left as they are.
        @Override
        public void Discount_Amt(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String discount_amt, String all_amt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);

            model.setDiscount_amt(discount_amt);
            model.setAll_amt(all_amt);



            sale_register_art_adapter.notifyDataSetChanged();
        }

        // Lowers an art row's count by one and keeps the final entry's cnt in step. It recomputes
        // the row amount and, for a percent discount, the "할인" entry's amount, then refreshes the
        // totals.
        @Override
        public void MinusCountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            int count = model.getCount();

            // This button does not take the count below 1. At 1 only the totals further down are
            // refreshed.
            if (count != 1) {
                count -= 1;
                model.setCount(count);

                // Only final entries with forsale "ALL" take the new count. Rows added on this
                // screen use "ALL", while rows loaded from a stored sale keep the server's forsale
                // and are synced only when it is "ALL".
                for(int k = 0 ; k < sale_register_final_models.size(); k++){
                    if(sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") ||  sale_register_final_models.get(k).getKind().equals("티켓")) {
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            if(sale_register_final_models.get(k).getForsale().equals("ALL")){
                                sale_register_final_models.get(k).setCnt(String.valueOf(model.getCount()));
                            }
                        }
                    }

                }





                // temp holds count times unit price, the base on which a percent discount is
                // taken.
                int temp = 0;

                if(model.getFirst().equals("discount")){
                    discount = "1";
                }else{
                    discount = "2";
                }
                if(model.getFirst().equals("plus")){
                    plus = "1";
                }else{
                    plus = "2";
                }


                // Same formulas as KindAmt, but this combined branch handles only a first value of
                // "discount" or "plus". For any other value the row amount is left as it was.
                if(model.isDiscount() && model.isPlus()){
                    if(discount.equals("1")){
                        if(model.getDiscount_kind().equals("membership")){
                            //회원 할인.
                            model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                        }else if(model.getDiscount_kind().equals("persent")){
                            // Percent discount first. kindamt 10000, count 3, 10 percent and
                            // surcharge 2000 give temp 30000 and amt 27000 + 2000 = 29000.
                            temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                            model.setAmt(String.valueOf( temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));

                            // The "할인" final entry records the money taken off, 30000 - 27000 =
                            // 3000. A fixed discount keeps its stored amount, so only the percent
                            // case updates the entry.
                            for(int k = 0; k < sale_register_final_models.size(); k++){
                                if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                    if(sale_register_final_models.get(k).getKind().equals("할인")){
                                        sale_register_final_models.get(k).setAmt(String.valueOf(temp -  ( temp * (100 - Integer.parseInt(model.getDiscount_amt())) ) / 100 ));
                                    }
                                }
                            }



                        }
                    }else{
                        //추가먼저
                        if(plus.equals("1")){
                            if(model.getDiscount_kind().equals("membership")){
                                //회원 할인.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt()) - Integer.parseInt(model.getDiscount_amt())));
                            }else if(model.getDiscount_kind().equals("persent")){
                                // Surcharge first: the discount is taken on temp plus the
                                // surcharge, (30000 + 2000) * 90 / 100 = 28800.
                                temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                                model.setAmt(String.valueOf(( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 ));

                                // The "할인" entry then records 32000 - 28800 = 3200.
                                for(int k = 0; k < sale_register_final_models.size(); k++){
                                    if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                        if(sale_register_final_models.get(k).getKind().equals("할인")){
                                            sale_register_final_models.get(k).setAmt(String.valueOf( Integer.parseInt(model.getPlus_amt()) + temp -  ( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else if(model.isDiscount() && !model.isPlus()){
                    if(model.getDiscount_kind().equals("membership")){
                        //회원 할인.
                        model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount()  ) - Integer.parseInt(model.getDiscount_amt()) ));
                    }else if(model.getDiscount_kind().equals("persent")){

                        // Discount only, percent: 30000 at 10 percent gives amt 27000, and the
                        // "할인" entry records 3000.
                        temp = Integer.parseInt(model.getKindamt()) *  model.getCount() ;

                        model.setAmt(String.valueOf(  temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));

                        for(int k = 0; k < sale_register_final_models.size(); k++){
                            if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                if(sale_register_final_models.get(k).getKind().equals("할인")){
                                    sale_register_final_models.get(k).setAmt(String.valueOf(temp -  temp * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                                }
                            }
                        }
                    }
                }else if(!model.isDiscount() && model.isPlus()){
                    model.setAmt(String.valueOf((model.getCount() *  Integer.parseInt(model.getKindamt())) + Integer.parseInt(model.getPlus_amt())));
                }else{
                    model.setAmt(String.valueOf( model.getCount() *  Integer.parseInt(model.getKindamt())));
                }

                // Redraws the art rows with the new count and amount.
                sale_register_art_adapter.notifyDataSetChanged();
            }

            // The art total is rebuilt even when the count stayed at 1.
            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            // Every art worker row is reset to the full total, as in KindAmt.
            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

        }


        // Raises an art row's count by one with no upper limit. The final entry, the amount and
        // the totals then follow the same rules as MinusCountButton.
        @Override

        public void PlusCountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;


            model.setCount(model.getCount() + 1);

            // Scans the final entries for this row's base line with forsale "ALL" and copies the
            // new count into it. Each entry's kind is logged on the way.
            for(int k = 0 ; k < sale_register_final_models.size(); k++){
                Logger.e(sale_register_final_models.get(k).getKind());
                if(sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") ||  sale_register_final_models.get(k).getKind().equals("티켓")){
                    if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                        if(sale_register_final_models.get(k).getForsale().equals("ALL")) {
                            sale_register_final_models.get(k).setCnt(String.valueOf(model.getCount()));
                        }
                    }
                }
            }

            int temp = 0;

            if(model.getFirst().equals("discount")){
                discount = "1";
            }else{
                discount = "2";
            }
            if(model.getFirst().equals("plus")){
                plus = "1";
            }else{
                plus = "2";
            }


            // Amount rules as in MinusCountButton. With count 4, kindamt 10000 and only a 10
            // percent discount, amt becomes 36000 and the "할인" entry 4000.
            if(model.isDiscount() && model.isPlus()){
                if(discount.equals("1")){
                    if(model.getDiscount_kind().equals("membership")){
                        //회원 할인.
                        model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                    }else if(model.getDiscount_kind().equals("persent")){
                        temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                        model.setAmt(String.valueOf( temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));

                        for(int k = 0; k < sale_register_final_models.size(); k++){
                            if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                if(sale_register_final_models.get(k).getKind().equals("할인")){
                                    sale_register_final_models.get(k).setAmt(String.valueOf(temp -  ( temp * (100 - Integer.parseInt(model.getDiscount_amt())) ) / 100 ));
                                }
                            }
                        }
                    }
                }else{
                    //추가먼저
                    if(plus.equals("1")){
                        if(model.getDiscount_kind().equals("membership")){
                            //회원 할인.
                            model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt()) - Integer.parseInt(model.getDiscount_amt())));
                        }else if(model.getDiscount_kind().equals("persent")){
                            temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                            model.setAmt(String.valueOf(( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 ));

                            for(int k = 0; k < sale_register_final_models.size(); k++){
                                if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                    if(sale_register_final_models.get(k).getKind().equals("할인")){
                                        sale_register_final_models.get(k).setAmt(String.valueOf( Integer.parseInt(model.getPlus_amt()) + temp -  ( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                                    }
                                }
                            }
                        }
                    }
                }
            }else if(model.isDiscount() && !model.isPlus()){
                if(model.getDiscount_kind().equals("membership")){
                    //회원 할인.
                    model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount()  ) - Integer.parseInt(model.getDiscount_amt()) ));
                }else if(model.getDiscount_kind().equals("persent")){

                    temp = Integer.parseInt(model.getKindamt()) *  model.getCount() ;

                    model.setAmt(String.valueOf(  temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));

                    for(int k = 0; k < sale_register_final_models.size(); k++){
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            if(sale_register_final_models.get(k).getKind().equals("할인")){
                                sale_register_final_models.get(k).setAmt(String.valueOf(temp -  temp * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                            }
                        }
                    }
                }
            }else if(!model.isDiscount() && model.isPlus()){
                model.setAmt(String.valueOf((model.getCount() *  Integer.parseInt(model.getKindamt())) + Integer.parseInt(model.getPlus_amt())));
            }else{
                model.setAmt(String.valueOf( model.getCount() *  Integer.parseInt(model.getKindamt())));
            }

            sale_register_art_adapter.notifyDataSetChanged();

            // Rebuilds the art total after the increment.
            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            // Every art worker row is reset to the new full total.
            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
        }

        // Sets an art row's count from typed text, then recomputes the amount, the final entries
        // and the totals as the count buttons do.
        @Override
        public void Count(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String cnt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            // An empty field is ignored, so clearing the box leaves the previous count in effect.
            if(!cnt.equals("")){
                // parseInt needs digits. "0" is accepted and gives a count of 0, which leaves only
                // any fixed surcharge, less any fixed discount, as the row amount.
                model.setCount(Integer.parseInt(cnt));


                // Only final entries with forsale "ALL" take the typed count, as in the count
                // buttons.
                for(int k = 0 ; k < sale_register_final_models.size(); k++){
                    if(sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") || sale_register_final_models.get(k).getKind().equals("티켓")){
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            if(sale_register_final_models.get(k).getForsale().equals("ALL")){
                                sale_register_final_models.get(k).setCnt(String.valueOf(model.getCount()));
                            }
                        }
                    }
                }


                int temp = 0;

                if(model.getFirst().equals("discount")){
                    discount = "1";
                }else{
                    discount = "2";
                }
                if(model.getFirst().equals("plus")){
                    plus = "1";
                }else{
                    plus = "2";
                }


                if(model.isDiscount() && model.isPlus()){
                    if(discount.equals("1")){
                        if(model.getDiscount_kind().equals("membership")){
                            //회원 할인.
                            model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                        }else if(model.getDiscount_kind().equals("persent")){
                            temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                            model.setAmt(String.valueOf( temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));

                            for(int k = 0; k < sale_register_final_models.size(); k++){
                                if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                    if(sale_register_final_models.get(k).getKind().equals("할인")){
                                        sale_register_final_models.get(k).setAmt(String.valueOf(temp -  ( temp * (100 - Integer.parseInt(model.getDiscount_amt())) ) / 100 ));
                                    }
                                }
                            }
                        }
                    }else{
                        //추가먼저
                        if(plus.equals("1")){
                            if(model.getDiscount_kind().equals("membership")){
                                //회원 할인.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt()) - Integer.parseInt(model.getDiscount_amt())));
                            }else if(model.getDiscount_kind().equals("persent")){
                                temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                                model.setAmt(String.valueOf(( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 ));

                                for(int k = 0; k < sale_register_final_models.size(); k++){
                                    if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                        if(sale_register_final_models.get(k).getKind().equals("할인")){
                                            sale_register_final_models.get(k).setAmt(String.valueOf( Integer.parseInt(model.getPlus_amt()) + temp -  ( Integer.parseInt(model.getPlus_amt()) + temp ) * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else if(model.isDiscount() && !model.isPlus()){
                    if(model.getDiscount_kind().equals("membership")){
                        //회원 할인.
                        model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount()  ) - Integer.parseInt(model.getDiscount_amt()) ));
                    }else if(model.getDiscount_kind().equals("persent")){

                        temp = Integer.parseInt(model.getKindamt()) *  model.getCount() ;

                        model.setAmt(String.valueOf(  temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));

                        for(int k = 0; k < sale_register_final_models.size(); k++){
                            if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                if(sale_register_final_models.get(k).getKind().equals("할인")){
                                    sale_register_final_models.get(k).setAmt(String.valueOf(temp -  temp * (100 - Integer.parseInt(model.getDiscount_amt()) ) / 100 ));
                                }
                            }
                        }
                    }
                }else if(!model.isDiscount() && model.isPlus()){
                    model.setAmt(String.valueOf((model.getCount() *  Integer.parseInt(model.getKindamt())) + Integer.parseInt(model.getPlus_amt())));
                }else{
                    model.setAmt(String.valueOf( model.getCount() *  Integer.parseInt(model.getKindamt())));
                }


                // Totals are rebuilt before the adapter refresh at the end; both run only when the
                // field is not empty.
                for(int k = 0 ; k < sale_register_art_models.size(); k++){
                    total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
                }

                for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                    sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                    sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }

                sale_register_art_adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * Callbacks from the product adapter. The close and amount callbacks act on the product worker
     * adapter's list at the given position, while the others act on the product rows.
     */
    private final ProductOnItemClickListener productOnItemClickListener = new ProductOnItemClickListener() {
        // Removes the product worker row at the position reported by the product adapter and
        // resizes the worker list.
        @Override
        public void CloseClick(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
        }

        // Overwrites one product worker row's empno and share with the typed values. The other
        // rows are not rebalanced.
        @Override
        public void ProductAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno) {
            SaleRegisterArtWorkerProductModel item = sale_register_art_worker_product_adapter.getmList().get(position);
            item.setEmpno(empno);
            item.setSaleamt(amt);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
        }

        // Same as the art DiscountKind, but marks the request as coming from the product list, so
        // the 2000 reply updates the product adapter.
        @Override
        public void DiscountKind(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            discount_kind_position = position;
            discount_kind_product = true;
            Intent intent = new Intent(SaleRegisterActivity.this, ReservationCommonDialog.class);
            intent.putExtra("type", "discount_list");
            intent.putExtra("list", discount_list);
            startActivityForResult(intent, 2000);
        }

        // Opens the discount dialog for a product row with its unit price; the reply comes back
        // under request code 7000.
        @Override
        public void DiscountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterDiscountDialog.class);
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("amt", item.getKindamt());
            startActivityForResult(intent, 7000);
        }

        // Opens the surcharge dialog for a product row; the reply comes back under request code
        // 8000.
        @Override
        public void PlusButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterPlusDialog.class);
            intent.putExtra("position", String.valueOf(position));
            startActivityForResult(intent, 8000);
        }

        // Product counterpart of the art KindAmt. It replaces the row's unit price, recomputes its
        // amount with any discount and surcharge, and refreshes the product total and the product
        // worker rows.
        @Override
        public void KindAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            // whichever adjustment was applied first decides the order of discount and plus
            if(item.getFirst().equals("discount")){
                discount = "1";
            }else{
                discount = "2";
            }
            if(item.getFirst().equals("plus")){
                plus = "1";
            }else{
                plus = "2";
            }
            // An empty field leaves the row and the totals unchanged.
            if(!amt.equals("")){
                item.setKindamt(amt);
                // Only "제품" final entries with this row's detailidx take the new unit price; their
                // amt field is left as it is.
                for(int i=0; i<sale_register_final_models.size(); i++){
                    if(sale_register_final_models.get(i).getKind().equals("제품") &&
                            sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx())){
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                item.setAmt(amt);
                if(!item.getAmt().equals("")){
                    // Both adjustments present. With first "discount", a percent discount is taken
                    // before the surcharge is added: 10000 * 2 * 90 / 100 + 2000 = 20000.
                    if(item.isProduct_Discount() == true && item.isProduct_Plus() == true){
                        if(discount.equals("1")){
                            if(item.getDiscount_kind().equals("membership")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                        Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                            }else if(item.getDiscount_kind().equals("persent")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100  + Integer.parseInt(item.getPlus_amt())));
                            }
                        }else if(plus.equals("1")){
                            // Surcharge first: price times count plus the surcharge is discounted
                            // as a whole, (10000 * 2 + 2000) * 90 / 100 = 19800.
                            if(item.getDiscount_kind().equals("membership")){
                                item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() +
                                        Integer.parseInt(item.getPlus_amt()) - Integer.parseInt(item.getDiscount_amt()))));
                            }else if(item.getDiscount_kind().equals("persent")){
                                item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() + Integer.parseInt(item.getPlus_amt()))*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100));
                            }
                        }else{
                            // Neither "discount" nor "plus" recorded as first: the amount is
                            // computed as if the discount came first.
                            if(item.getDiscount_kind().equals("membership")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                        Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                            }else if(item.getDiscount_kind().equals("persent")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100 + Integer.parseInt(item.getPlus_amt())));
                            }
                        }
                    }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                        // Discount only. A fixed 1500 on 2 * 5000 gives 8500, and 20 percent gives
                        // 8000.
                        if(item.getDiscount_kind().equals("membership")){
                            item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                    Integer.parseInt(item.getDiscount_amt())));
                        }else if(item.getDiscount_kind().equals("persent")){
                            item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                    (100-Integer.parseInt(item.getDiscount_amt()))/100));
                        }
                    }else if(!item.isProduct_Discount() && item.isProduct_Plus()){
                        // Surcharge only: 2 * 5000 + 1000 = 11000.
                        item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() +
                                Integer.parseInt(item.getPlus_amt())));
                    }else{
                        item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())      *item.getCount()));
                    }

                    sale_register_product_adapter.notifyDataSetChanged();
                }else{
                    item.setAmt("0");
                    item.setKindamt("");
                    sale_register_product_adapter.notifyDataSetChanged();
                }

                // Rebuilds the product total after copying the edited amount into its slot; the
                // label ends showing the full sum.
                int total_amt = 0;
                for(int i=0; i < sale_register_product_models.size(); i++){
                    if(position == i){
                        sale_register_product_models.get(i).setAmt(item.getAmt());
                    }
                    total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                    tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
                }
                // Every product worker row is reset to the full product total, which replaces any
                // split typed earlier.
                for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                    sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                    sale_register_art_worker_product_adapter.SetAmt(total_amt);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }
        }

        // Removes a product row together with its "제품", "제품할인" and "제품추가" final entries, then
        // refreshes the list height, the worker panel and the totals.
        @Override
        public void DeleteButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            // Walks backward, so a removal does not shift entries not yet visited.
            for(int i=sale_register_final_models.size()-1; i>=0; i--){
                if((sale_register_final_models.get(i).getKind().equals("제품") || sale_register_final_models.get(i).getKind().equals("제품할인") || sale_register_final_models.get(i).getKind().equals("제품추가")) &&  item.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())){
                    sale_register_final_models.remove(i);
                }
            }
            sale_register_product_models.remove(position);
            sale_register_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_product);

            // The product worker panel is visible only while product rows remain.
            if(sale_register_product_models.size()==0){
                ll_worker_product.setVisibility(View.GONE);
            }else{
                ll_worker_product.setVisibility(View.VISIBLE);
            }

            int total_amt = 0;
            // Rebuilds the product total from the remaining rows.
            for(int i=0; i < sale_register_product_models.size(); i++){
                total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
            }
            for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                sale_register_art_worker_product_adapter.SetAmt(total_amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }

        // Stores the typed discount amount and total on the product row; nothing is recomputed
        // here.
        @Override
        public void Discount_Amt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String all_amt) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            item.setDiscount_amt(amt);
            item.setAll_amt(all_amt);
            sale_register_product_adapter.notifyDataSetChanged();
        }

        // Lowers a product row's count by one, but not below 1. It updates the cnt of the row's
        // "ALL" final entry and, for a percent discount, the "제품할인" amount, then refreshes the
        // totals.
        @Override
        public void MinusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            if(item.getCount()!=1){
                item.setCount(item.getCount()-1);
                for(int a=0; a<sale_register_final_models.size(); a++){
                    // The final entry must be a "제품" line of this row with forsale "ALL" to
                    // receive the new count.
                    if(sale_register_final_models.get(a).getKind().equals("제품") && sale_register_final_models.get(a).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(a).getForsale().equals("ALL")){
                        sale_register_final_models.get(a).setCnt(String.valueOf(item.getCount()));
                    }
                }
                if(item.getFirst().equals("discount")){
                    discount = "1";
                }else{
                    discount = "2";
                }
                if(item.getFirst().equals("plus")){
                    plus = "1";
                }else{
                    plus = "2";
                }
                // The combined branch handles only a first value of "discount" or "plus"; for any
                // other value the amount stays as it was.
                if(item.isProduct_Discount() == true && item.isProduct_Plus() == true){
                    if(discount.equals("1")){
                        if(item.getDiscount_kind().equals("membership")){
                            item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                    Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                        }else if(item.getDiscount_kind().equals("persent")){
                            // Percent discount first. kindamt 5000, count 2 and 20 percent give
                            // amt 8000 plus any surcharge, and the "제품할인" entry records 10000 -
                            // 8000 = 2000.
                            int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                            item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 +
                                    Integer.parseInt(item.getPlus_amt())));
                            for(int i=0; i<sale_register_final_models.size(); i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt-amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 ));
                                }
                            }
                        }
                    }else if(plus.equals("1")){
                        if(item.getDiscount_kind().equals("membership")){
                            item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() +
                                    Integer.parseInt(item.getPlus_amt())) - Integer.parseInt(item.getDiscount_amt())));
                        }else if(item.getDiscount_kind().equals("persent")){
                            // Surcharge first: with a 1000 surcharge, (1000 + 10000) * 80 / 100 =
                            // 8800, and the "제품할인" entry records 11000 - 8800 = 2200.
                            int amt = Integer.parseInt(item.getKindamt())*item.getCount();
                            item.setAmt(String.valueOf((Integer.parseInt(item.getPlus_amt()) + amt)*
                                    (100-Integer.parseInt(item.getDiscount_amt()))/100));
                            for(int i=0; i<sale_register_final_models.size(); i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(item.getPlus_amt()) + amt -
                                            ((Integer.parseInt(item.getPlus_amt()) + amt)*(100-Integer.parseInt(item.getDiscount_amt()))/100)));
                                }
                            }
                        }
                    }
                }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                    if(item.getDiscount_kind().equals("membership")){
                        item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                Integer.parseInt(item.getDiscount_amt())));
                    }else if(item.getDiscount_kind().equals("persent")){
                        // Discount only, percent: 10000 at 20 percent gives 8000, and the entry
                        // records 2000.
                        int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                        item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100));
                        for(int i=0; i<sale_register_final_models.size(); i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt -(amt * (100- Integer.parseInt(item.getDiscount_amt()))/100)));
                            }
                        }
                    }
                }else if(!item.isProduct_Discount() && item.isProduct_Plus()){

                    item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() +
                            Integer.parseInt(item.getPlus_amt())));
                }else{

                    item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())      *item.getCount()));
                }
                sale_register_product_adapter.notifyDataSetChanged();
            }
            // The product total is rebuilt whether or not the count changed.
            int total_amt = 0;
            for(int i=0; i < sale_register_product_models.size(); i++){
                total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
            }
            // Every product worker row is reset to the full product total.
            for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                sale_register_art_worker_product_adapter.SetAmt(total_amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }

        // Raises a product row's count with no upper limit. The amount and the final entries
        // follow the MinusCountButton rules.
        @Override
        public void PlusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            item.setCount(item.getCount()+1);
            // Copies the new count into the row's "제품" final entry when that entry's forsale is
            // "ALL".
            for(int a=0; a<sale_register_final_models.size(); a++){
                if(sale_register_final_models.get(a).getKind().equals("제품") && sale_register_final_models.get(a).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(a).getForsale().equals("ALL")){
                    sale_register_final_models.get(a).setCnt(String.valueOf(item.getCount()));
                }
            }
            if(item.getFirst().equals("discount")){
                discount = "1";
            }else{
                discount = "2";
            }
            if(item.getFirst().equals("plus")){
                plus = "1";
            }else{
                plus = "2";
            }
            if(item.isProduct_Discount() == true && item.isProduct_Plus() == true){
                if(discount.equals("1")){
                     if(item.getDiscount_kind().equals("membership")){
                        item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                    }else if(item.getDiscount_kind().equals("persent")){
                        int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                        item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 +
                                Integer.parseInt(item.getPlus_amt())));
                        for(int i=0; i<sale_register_final_models.size(); i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt-amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 ));
                            }
                        }
                    }
                }else if(plus.equals("1")){
                    if(item.getDiscount_kind().equals("membership")){
                        item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() +
                                Integer.parseInt(item.getPlus_amt())) - Integer.parseInt(item.getDiscount_amt())));
                    }else if(item.getDiscount_kind().equals("persent")){
                         int amt = Integer.parseInt(item.getKindamt())*item.getCount();
                        item.setAmt(String.valueOf((Integer.parseInt(item.getPlus_amt()) + amt)*
                                (100-Integer.parseInt(item.getDiscount_amt()))/100));
                        for(int i=0; i<sale_register_final_models.size(); i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(item.getPlus_amt()) + amt -
                                        ((Integer.parseInt(item.getPlus_amt()) + amt)*(100-Integer.parseInt(item.getDiscount_amt()))/100)));
                            }
                        }
                    }
                }
            }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                if(item.getDiscount_kind().equals("membership")){
                    item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                            Integer.parseInt(item.getDiscount_amt())));
                }else if(item.getDiscount_kind().equals("persent")){
                    int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                    item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100));
                    for(int i=0; i<sale_register_final_models.size(); i++){
                        if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                            sale_register_final_models.get(i).setAmt(String.valueOf(amt -(amt * (100- Integer.parseInt(item.getDiscount_amt()))/100)));
                        }
                    }
                }
            }else if(!item.isProduct_Discount() && item.isProduct_Plus()){

                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() +
                        Integer.parseInt(item.getPlus_amt())));
            }else{

                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())      *item.getCount()));
            }
            sale_register_product_adapter.notifyDataSetChanged();
            // Rebuilds the product total and pushes it into every product worker row.
            int total_amt = 0;
            for(int i=0; i < sale_register_product_models.size(); i++){
                total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
            }
            for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                sale_register_art_worker_product_adapter.SetAmt(total_amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }

        // Sets a product row's count from typed text and recomputes as the count buttons do.
        @Override
        public void Count(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String count) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            // Everything down to the adapter refresh at the end runs only for a non-empty field,
            // even though the loop below is indented as if it were outside.
            if(!count.equals("")){
                // parseInt needs digits; a count of 0 is accepted.
                item.setCount(Integer.parseInt(count));
            for(int a=0; a<sale_register_final_models.size(); a++){
                if(sale_register_final_models.get(a).getKind().equals("제품") && sale_register_final_models.get(a).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(a).getForsale().equals("ALL")){
                    sale_register_final_models.get(a).setCnt(String.valueOf(item.getCount()));
                }
            }
            if(item.getFirst().equals("discount")){
                discount = "1";
            }else{
                discount = "2";
            }
            if(item.getFirst().equals("plus")){
                plus = "1";
            }else{
                plus = "2";
            }
            if(item.isProduct_Discount() == true && item.isProduct_Plus() == true){
                if(discount.equals("1")){
                    if(item.getDiscount_kind().equals("membership")){
                        item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                    }else if(item.getDiscount_kind().equals("persent")){
                        int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                        item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 +
                                Integer.parseInt(item.getPlus_amt())));
                        for(int i=0; i<sale_register_final_models.size(); i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt-amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 ));
                            }
                        }
                    }
                }else if(plus.equals("1")){
                    if(item.getDiscount_kind().equals("membership")){
                        item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() +
                                Integer.parseInt(item.getPlus_amt())) - Integer.parseInt(item.getDiscount_amt())));
                    }else if(item.getDiscount_kind().equals("persent")){
                        int amt = Integer.parseInt(item.getKindamt())*item.getCount();
                        item.setAmt(String.valueOf((Integer.parseInt(item.getPlus_amt()) + amt)*
                                (100-Integer.parseInt(item.getDiscount_amt()))/100));
                        for(int i=0; i<sale_register_final_models.size(); i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                                sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(item.getPlus_amt()) + amt -
                                        ((Integer.parseInt(item.getPlus_amt()) + amt)*(100-Integer.parseInt(item.getDiscount_amt()))/100)));
                            }
                        }
                    }
                }
            }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                if(item.getDiscount_kind().equals("membership")){
                    item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                            Integer.parseInt(item.getDiscount_amt())));
                }else if(item.getDiscount_kind().equals("persent")){
                    int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                    item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100));
                    for(int i=0; i<sale_register_final_models.size(); i++){
                        if(sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")){
                            sale_register_final_models.get(i).setAmt(String.valueOf(amt -(amt * (100- Integer.parseInt(item.getDiscount_amt()))/100)));
                        }
                    }
                }
            }else if(!item.isProduct_Discount() && item.isProduct_Plus()){

                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() +
                        Integer.parseInt(item.getPlus_amt())));
            }else{

                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())      *item.getCount()));
            }
            // Rebuilds the product total and resets every product worker row to it.
            int total_amt = 0;
            for(int i=0; i < sale_register_product_models.size(); i++){
                total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
            }
            for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                sale_register_art_worker_product_adapter.SetAmt(total_amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }

            sale_register_product_adapter.notifyDataSetChanged();
        }

        }
    };

    /**
     * Views and lists are set up first, because every task and callback started here writes into
     * them. The intent extras then choose the mode: bookno loads a booking, custno preselects a
     * customer, and saleno switches to editing a stored sale.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register);
        sharedPreferences = new SharedPreferences(this);
        // Set before any task starts, so the tv_next checks and other screens can reach this
        // instance.
        sale_register_activity = this;
        init();
        // execute() uses AsyncTask's serial executor, so Get_Worker, Get_Reservation and
        // Get_Register run their background work one after another in the order they are started.
        new Get_Worker().execute();
        if ( getIntent().hasExtra("bookno")){
            bookno = getIntent().getStringExtra("bookno");
            // The booking brings its own customer, so the no-customer row is hidden.
            new Get_Reservation().execute();
            ll_no_cust.setVisibility(View.INVISIBLE);
        }
        if ( getIntent().hasExtra("custno")){
            // custno is set before Get_Kind starts, because that task puts custno into its URL.
            custno = getIntent().getStringExtra("custno");
            tv_custname.setText(getIntent().getStringExtra("custname"));
            ll_no_cust.setVisibility(View.INVISIBLE);
        }
        if ( getIntent().hasExtra("saleno")){
            saleno = getIntent().getStringExtra("saleno");
            // The title switches to the edit label, and modify becomes "true" for the final
            // screen.
            tv_title.setText("매출수정");
            new Get_Register().execute();
            modify = "true";
        }
        // Categories and products run on the thread pool, in parallel with the serial tasks above.
        new Get_Kind().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Get_Product().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Sums the art row amounts, showing 0 for an empty list, and passes the total to the art
     * worker adapter through SetSaleAmt. Unlike the listener callbacks it leaves each worker row's
     * saleamt as it is. The 5000 and 6000 replies call it after recomputing rows.
     */
    private void refreshArtTotal() {
        int total = 0;
        for (int i = 0; i < sale_register_art_models.size(); i++) {
            total += Integer.parseInt(sale_register_art_models.get(i).getAmt());
        }
        tv_total_amt.setText(CValue.Comma_won(String.valueOf(total)));
        sale_register_art_worker_adapter.SetSaleAmt(total);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still refers to this instance, so a newer instance
        // keeps its own.
        if (sale_register_activity == this) {
            sale_register_activity = null;
        }
        super.onDestroy();
    }

    // Hide the soft keyboard whenever the screen is touched
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts on both ACTION_DOWN and ACTION_UP. The superclass call at the end still delivers
        // the touch to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // The token of linearLayout's window is used, so the keyboard closes whichever
                // field has focus, and clearing focus ends editing of that field.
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

    /**
     * Binds the views and creates every list empty, with adapters over those lists starting at an
     * amount of 0. It then builds the picker labels, registers the click listeners and shows
     * today's date.
     */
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

        // Stay "false" until a discount dialog reports otherwise.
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

        // These adapters share the activity's lists. Later code replaces them with new adapters
        // over the same lists each time a row is added or a load ends.
        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models,this);
        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models,this);
        // The third and fourth arguments are a starting total and a flag. The loaded-sale path
        // passes true; the other paths shown pass false.
        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models,this,0,false);
        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models,this,0,false);

        // The picked label text is stored as the row's discount kind by the "discount_list" reply.
        discount_list.add("정액적용");
        discount_list.add("%적용");

        // Twenty year labels taken from the loop bounds, each four digits followed by "년". The
        // year reply cuts them with substring(0, 4).
        for ( int i=2010;i<2030;i++){
            year_list.add(i + "년");
        }

        // Months 1 to 12 padded to two digits, e.g. "05월", so substring(0, 2) in the reply yields
        // "05".
        for ( int i=1;i<13;i++){
            if ( i<10){
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }

        }

        // Days 1 to 31 for every month; the list does not depend on the chosen month.
        for ( int i=1;i<32;i++){
            if ( i<10){
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");

            }

        }

        // Hours 00 to 23, padded the same way so substring(0, 2) gives two digits.
        for ( int i=0;i<24;i++){
            if ( i<10){
                hour_list.add("0" + i + "시");
            } else {
                hour_list.add(i + "시");
            }
        }

        // Minutes in steps of ten: six labels from "00분" to "50분", so a picked time ends in 0.
        for ( int i=0;i<60;i+=10){
            if ( i<10){
                minute_list.add("0" + i + "분");
            } else {
                minute_list.add(i + "분");
            }
        }
        // Every click goes to onClick, which branches on the view id.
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
        // Heights are set while the lists are still empty.
        CValue.setListViewHeightBasedOnChildren(lv_art);
        CValue.setListViewHeightBasedOnChildren(lv_product);
        CValue.setListViewHeightBasedOnChildren(lv_worker_list);


        // The first eight characters are read as a four-digit year, two-digit month and two-digit
        // day. substring throws StringIndexOutOfBoundsException if the string is shorter.
        String todayString = DateExtendKt.getTodayString();

        tv_year.setText(todayString.substring(0, 4) + "년");
        tv_month.setText(todayString.substring(4, 6) + "월");
        tv_day.setText(todayString.substring(6, 8) + "일");
        year1 = todayString.substring(0, 4);
        month1 = todayString.substring(4, 6);
        day1 = todayString.substring(6,8);
    }

    /**
     * Callbacks from the art worker adapter: removing a worker and editing one worker's share of
     * the art total.
     */
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener = new SaleWorkerOnItemClickListener() {
        // The String argument carries the worker's empno, not a list index.
        @Override
        public void CloseClick(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, String position) {
            // For a booking with naverbookid, the worker whose empno equals empl_no cannot be
            // removed; any other worker can.
            if ( naverbookid.length()>0 && position.equals(empl_no)) {
                Toast.makeText(getApplicationContext(), "네이버예약건은 담당자변경이 불가합니다.", Toast.LENGTH_SHORT).show();
            } else {
                // Removes the art worker rows whose empno matches, then redraws and resizes the
                // list.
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
            // The row is read through the adapter's list, while the two-worker branches write
            // through sale_register_art_worker_models directly.
            SaleRegisterArtWorkerModel saleRegisterArtWorkerModel = sale_register_art_worker_adapter.getmList().get(position);
            // An empty field counts as 0, so in the two-worker case the other row takes the whole
            // total.
            if (price.equals("")) {
                price = "0";
            }
            // A single worker gets exactly what was typed.
            if ( position == 0 && sale_register_art_worker_models.size()==1) {
                saleRegisterArtWorkerModel.setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else if ( position == 0 && sale_register_art_worker_models.size()==2){
                // Two workers, first row edited: totalamt "50000" and a typed "20000" leave 30000
                // for the second row.
                sale_register_art_worker_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(totalamt)-Integer.parseInt(price)));
                sale_register_art_worker_models.get(0).setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else if ( position == 1){
                // Second row edited: the first row gets the remainder, whatever the list size.
                sale_register_art_worker_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(totalamt)-Integer.parseInt(price)));
                sale_register_art_worker_models.get(1).setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            } else {
                // Third row on, or the first row when three or more workers exist: only that row
                // changes.
                saleRegisterArtWorkerModel.setSaleamt(price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within 300 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 300){
            // Clicks that follow the last accepted one too closely end here. The performClick
            // chains in onActivityResult pass through this same check.
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // One picker intent is built up front and filled by whichever case needs
        // ReservationCommonDialog. Each picker replies under request code 2000, with a "type"
        // extra naming the field it served.
        Intent intent = new Intent(this, ReservationCommonDialog.class);
        switch (v.getId()) {
            case R.id.btn_no_cust: {
                // Selecting clears any chosen customer. Deselecting leaves custno at "0", so the
                // art pickers and tv_next stay blocked until a customer is picked.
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

            // Customer search replies under request code 4000 with custno and custname.
            case R.id.tv_custname: {
                Intent intent1 = new Intent(this, SaleRegisterCustomerSearchAcitivity.class);
                startActivityForResult(intent1, 4000);
            }
            break;

            case R.id.tv_day: {
                // Date and time pickers are locked while naverbookid is non-empty; the day, month,
                // year, hour and minute cases each check it.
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

            // "worker" adds an art worker and "worker2" a product worker; both pickers show the
            // same staff list.
            case R.id.tv_worker: {
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_worker_product: {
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
                // An art category can be picked only with a customer or the no-customer toggle,
                // and with all five date and time parts set. year1, month1 and day1 are filled in
                // init, so in practice the hour and minute must be picked or loaded first.
                if(custno.equals("0")&&!btn_no_cust.isSelected()){
                    Toast.makeText(this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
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
                // Same customer and date checks as the category picker, since the item list
                // depends on the chosen customer.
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

            // The product pickers need no customer and no date.
            case R.id.tv_prod_large: {
                intent.putExtra("type", "product_large");
                intent.putExtra("list", product_large_list);

                startActivityForResult(intent, 2000);
            }
            break;

            // Shows the products of the last chosen product category; the list stays empty until
            // one is picked.
            case R.id.tv_product: {
                intent.putExtra("type", "product");
                intent.putExtra("list", product_small_list);

                startActivityForResult(intent, 2000);
            }
            break;

            case R.id.tv_next: {
                // Logs every final entry's amount before validating.
                for (int i=0; i<sale_register_final_models.size(); i++){
                    Logger.e("sale_register_final_models.get(i).getAmt tv_next"+sale_register_final_models.get(i).getAmt());
                }

                // Same customer and date checks as the art pickers.
                if(custno.equals("0")&&!btn_no_cust.isSelected()){
                    Toast.makeText(this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();
                }else {
                    if (!hour1.equals("") && !year1.equals("") && !month1.equals("") && !day1.equals("") && !minute1.equals("")) {
                        // True when at least one of the two lists is empty. The outer else handles
                        // a sale with both art and product rows.
                        if (sale_register_art_models.size() == 0 || sale_register_product_models.size() == 0) {
                            // Art rows only. At least one art worker is required, and the workers'
                            // shares must add up to the art total.
                            if(sale_register_art_models.size() != 0) {
                                if(sale_register_art_worker_models.size()!=0) {
                                    int total = 0;
                                    for (int i = 0; i < sale_register_art_models.size(); i++) {
                                        total = total + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                                    }
                                    int total1 = 0;
                                    for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                                        total1 = total1 + Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt());
                                        // A negative share stops the method at once with a Toast,
                                        // before the totals are compared.
                                        if(Integer.parseInt(sale_register_art_worker_models.get(i).getSaleamt())<0){
                                            Toast.makeText(sale_register_activity, "시술금액이 맞지않습니다.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    // The match must be exact: an art total of 50000 passes with
                                    // shares 30000 and 20000 but not with 30000 and 25000.
                                    if (total == total1) {
                                        Intent intent1 = new Intent(this, SaleRegisterFinalActivity.class);
                                        // The lists go as Serializable extras, since ArrayList is
                                        // Serializable, so their element types must be
                                        // serializable for the extras to be written.
                                        intent1.putExtra("art_model", sale_register_art_models);
                                        intent1.putExtra("product_model", sale_register_product_models);
                                        intent1.putExtra("final_model", sale_register_final_models);
                                        intent1.putExtra("custno", custno);
                                        // saledate is the year, month and day digits joined, eight
                                        // characters. saleregtime is hour then minute, so "14" and
                                        // "30" give "1430".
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
                                // Product rows only: the same checks, made against the product
                                // workers and the product total.
                                if(sale_register_art_worker_product_models.size()!=0){
                                    int total = 0;
                                    for (int i = 0; i < sale_register_product_models.size(); i++) {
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
                                // Neither list has rows, so there is nothing to sell.
                                Toast.makeText(this, "시술을 추가해주세요.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Both lists have rows. Both worker lists must be non-empty, no share
                            // may be negative, and each worker total must equal its item total.
                            if(sale_register_art_worker_models.size()!=0) {
                                if(sale_register_art_worker_product_models.size()!=0){
                                    // Product shares are checked first, so a negative product
                                    // share is reported before any art share.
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

                                    // Both comparisons must hold. Art 50000 with shares summing to
                                    // 50000, plus product 12000 with shares summing to 12000,
                                    // passes.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read. Any non-null reply is handled, and each case tells a cancel
        // apart by its "type" extra.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Customer search reply.
            case 4000:
                // 고객 선택
                if (data != null) {
                    // Choosing a customer cancels the no-customer toggle. It also reloads the
                    // categories, whose URL carries custno, and the products.
                    custno = data.getStringExtra("custno");
                    tv_custname.setText(data.getStringExtra("custname"));
                    btn_no_cust.setSelected(false);
                    // Both go on the serial executor this time. Each task's onPostExecute clears
                    // and refills its lists, so whichever load finishes last decides their
                    // contents.
                    new Get_Kind().execute();
                    new Get_Product().execute();
                }
                break;
            // A reply whose type is "ok" closes this screen too.
            case 1000:
                if (data != null) {
                    if (data.getStringExtra("type").equals("ok")) {
                        finish();
                    }
                }
                break;
            // All ReservationCommonDialog pickers reply here; "type" names the field and "content"
            // carries the picked label.
            case 2000:
                // 날짜, 시간, 시술, 직원, 제품 선택
                if (data != null) {
                    if (data.getStringExtra("type").equals("hour1")) {
                        tv_hour.setText(data.getStringExtra("content"));
                        // Takes the first two characters of the label, so "09시" gives "09".
                        hour1 = data.getStringExtra("content").substring(0, 2);
                        // The hour, year and month replies chain into the next picker with
                        // performClick. That call goes through onClick and its 300 ms guard, timed
                        // from the click that opened the previous picker.
                        tv_minute.performClick();
                    } else if (data.getStringExtra("type").equals("minute1")) {
                        tv_minute.setText(data.getStringExtra("content"));
                        minute1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("year1")) {
                        tv_year.setText(data.getStringExtra("content"));
                        // Takes the four year digits from the label.
                        year1 = data.getStringExtra("content").substring(0, 4);
                        tv_month.performClick();
                    } else if (data.getStringExtra("type").equals("month1")) {
                        tv_month.setText(data.getStringExtra("content"));
                        month1 = data.getStringExtra("content").substring(0, 2);
                        tv_day.performClick();
                    } else if (data.getStringExtra("type").equals("day1")) {
                        tv_day.setText(data.getStringExtra("content"));
                        day1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("large")) {
                        // Shows the category name and starts Get_Kind_Detail, whose onPostExecute
                        // opens the item picker. The task receives kind and kindname as arguments,
                        // so setting the fields after execute does not affect it.
                        tv_large.setText(CValue.decodeXSS(data.getStringExtra("content")));
                        // Defaults to 0 if the reply lacks "position".
                        int si_position = data.getIntExtra("position", 0);
                        new Get_Kind_Detail(add_reservation_large_models.get(si_position).getKind(), add_reservation_large_models.get(si_position).getKindname()).execute();
                        kind = add_reservation_large_models.get(si_position).getKind();
                        kindname = add_reservation_large_models.get(si_position).getKindname();
                    } else if (data.getStringExtra("type").equals("small")) {
                        tv_small.setText(CValue.decodeXSS(data.getStringExtra("content")));
                        int si_position = data.getIntExtra("position", 0);
                        // Takes the chosen item's number, name and price. A ticket item carries a
                        // price of "0".
                        bookprocno = add_reservation_small_models.get(si_position).getBookprocno();
                        small_kind = add_reservation_small_models.get(si_position).getKind();
                        amt = add_reservation_small_models.get(si_position).getAmt();

                        // Art rows number their detailidx from 101 and product rows from 1 (see
                        // the product branch). Both start at size + offset and skip past any index
                        // still in use, e.g. the third art row gets "103". Discount and extra entries in
                        // sale_register_final_models find their row by detailidx plus their kind
                        // text.
                        int art_detailidx = sale_register_art_models.size() + 101;
                        // Raises the candidate past every numeric detailidx already in use.
                        // NumberUtils.toInt gives 0 for a value that is not numeric, so such a
                        // value never blocks the candidate.
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            int used = NumberUtils.toInt(sale_register_art_models.get(k).getDetailidx(), 0);
                            if (used >= art_detailidx) {
                                art_detailidx = used + 1;
                            }
                        }
                        // New art rows start with count 1, discount kind "membership", and the
                        // item price as both unit price and amount. They also take the shared cnt
                        // and forsale fields.
                        final SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind, kindname, bookprocno, small_kind, cnt, amt, forsale, String.valueOf(art_detailidx), amt, amt, 1, "membership");
                        sale_register_art_models.add(sale_register_art_model);

                        // A new adapter over the same list is built on every add, and the art
                        // listener is attached to it.
                        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, this);
                        sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
                        sale_register_art_adapter.notifyDataSetChanged();

                        lv_art.setAdapter(sale_register_art_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);

                        if (sale_register_art_models.size() == 0) {
                            ll_worker.setVisibility(View.GONE);
                        } else {
                            ll_worker.setVisibility(View.VISIBLE);
                        }
                        // Both lists grow in step with the art rows, so index i in each refers to
                        // the same row.
                        select_large_list.add(CValue.decodeXSS(bookprocno));
                        select_small_list.add(CValue.decodeXSS(kind));

                        String kname = "";
                        // Maps the kind code to the final entry's kind text; an unknown code
                        // leaves it "".
                        switch (kind) {
                            case "A":
                                kname = "아트";
                                break;
                            case "E":
                                kname = "행사";
                                break;
                            case "T":
                                kname = "티켓";
                                break;
                            case "C":
                                kname = "시술";
                                break;
                        }
                        // Quantity "1" and forsale "ALL" are the values the count handlers look
                        // for when they sync cnt.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kname, bookprocno, "1", amt, "ALL", sale_register_art_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        // Art total after the add; the label ends showing the full sum.
                        int total = 0;
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            total += Integer.parseInt(sale_register_art_models.get(k).getAmt());
                            tv_total_amt.setText(CValue.Comma_won(String.valueOf(total)));
                        }

                        // Any existing art worker rows are reset to the new full total.
                        for (int k = 0; k < sale_register_art_worker_models.size(); k++) {
                            sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total));
                            sale_register_art_worker_adapter.SetAmt(total);
                            sale_register_art_worker_adapter.notifyDataSetChanged();
                        }
                        // With no art worker yet, the logged-in employee
                        // (sharedPreferences.getEmpNo) becomes the worker with the whole art
                        // total. The name stays "" if that empno is not in empl_models, e.g.
                        // before Get_Worker has finished. The local amt here hides the field of
                        // the same name.
                        if (sale_register_art_worker_models.size() == 0) {
                            int amt = 0;
                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                amt += Integer.parseInt(sale_register_art_models.get(k).getAmt());
                            }
                            String charge_name = "";
                            for (int k = 0; k < empl_models.size(); k++) {
                                if (sharedPreferences.getEmpNo().equals(empl_models.get(k).getEmpno())) {
                                    charge_name = empl_models.get(k).getName();
                                }
                            }
                            tv_worker.setText(charge_name);
                            charge = sharedPreferences.getEmpNo();
                            final SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(amt), charge_name, charge, "C");
                            sale_register_art_worker_models.add(sale_register_art_worker_model);

                            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, amt, false);
                            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                            lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                            CValue.setListViewHeightBasedOnChildren(lv_art);
                            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                        }
                    } else if (data.getStringExtra("type").equals("discount_list")) {
                        // Stores the chosen discount kind on the row at discount_kind_position in
                        // the art or product adapter's list, whichever made the request. That
                        // index must be inside the list.
                        if (discount_kind_product) {
                            sale_register_product_adapter.getmList().get(discount_kind_position).setDiscount_kind(data.getStringExtra("content"));
                            sale_register_product_adapter.notifyDataSetChanged();
                        } else {
                            sale_register_art_adapter.getmList().get(discount_kind_position).setDiscount_kind(data.getStringExtra("content"));
                            sale_register_art_adapter.notifyDataSetChanged();
                        }
                    } else if (data.getStringExtra("type").equals("worker")) {
                        // The current art total, given in full to the new worker row.
                        int amt = 0;
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            amt += Integer.parseInt(sale_register_art_models.get(k).getAmt());
                        }
                        // The label shows the picked name even when the return below skips a
                        // duplicate.
                        tv_worker.setText(data.getStringExtra("content"));
                        int si_position = data.getIntExtra("position", 0);
                        // empl_models and worker_list share indexes, so the picker position
                        // selects the employee.
                        charge = empl_models.get(si_position).getEmpno();
                        Logger.e("직원 수정 :  " + charge);
                        // An employee already in the list is not added twice; return leaves
                        // onActivityResult at once.
                        for (int k = 0; k < sale_register_art_worker_models.size(); k++) {
                            if (charge.equals(sale_register_art_worker_models.get(k).getEmpno())) {
                                return;
                            }
                        }
                        // The new worker starts with the whole art total. Next to an existing
                        // worker the shares therefore add up to twice the total until one is
                        // edited.
                        final SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(amt), empl_models.get(si_position).getName(), charge, "C");
                        sale_register_art_worker_models.add(sale_register_art_worker_model);

                        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, amt, false);
                        sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                        lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                    } else if (data.getStringExtra("type").equals("worker2")) {
                        // Same as the "worker" reply, but for the product list, with the product
                        // total and gubun "P".
                        int amt = 0;
                        for (int k = 0; k < sale_register_product_models.size(); k++) {
                            amt += Integer.parseInt(sale_register_product_models.get(k).getAmt());
                        }
                        tv_worker_product.setText(data.getStringExtra("content"));
                        int si_position = data.getIntExtra("position", 0);
                        charge = empl_models.get(si_position).getEmpno();
                        for (int k = 0; k < sale_register_art_worker_product_models.size(); k++) {
                            if (charge.equals(sale_register_art_worker_product_models.get(k).getEmpno())) {
                                return;
                            }
                        }
                        final SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(String.valueOf(amt), empl_models.get(si_position).getName(), charge, "P");
                        sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);

                        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, this, amt, false);
                        sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
                        lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
                    } else if (data.getStringExtra("type").equals("product_large")) {
                        // Rebuilds the product labels and models for the chosen category, then
                        // opens the product picker.
                        product_small_list.clear();
                        tv_prod_large.setText(data.getStringExtra("content"));
                        sale_register_product_small_models.clear();
                        int si_position = data.getIntExtra("position", 0);
                        for (int k = 0; k < sale_register_product_small_models2.size(); k++) {
                            // product_list at si_position is the category's representative
                            // product. Its prodcateno picks that category's products out of the
                            // full list.
                            if (product_list.get(si_position).getProdcateno().equals(sale_register_product_small_models2.get(k).getProdcateno())) {
                                // Each label is the product name followed by its stock in
                                // parentheses and "개".
                                product_small_list.add(sale_register_product_small_models2.get(k).getProdname() + "(" + sale_register_product_small_models2.get(k).getStock() + "개)");
                                final SaleRegisterProductSmallModel sale_register_product_small_model = new SaleRegisterProductSmallModel(
                                        sale_register_product_small_models2.get(k).getProdno(),
                                        sale_register_product_small_models2.get(k).getProdname(),
                                        sale_register_product_small_models2.get(k).getSellamt(),
                                        sale_register_product_small_models2.get(k).getStock(),
                                        sale_register_product_small_models2.get(k).getProdcatename(),
                                        sale_register_product_small_models2.get(k).getProdcateno()
                                );
                                sale_register_product_small_models.add(sale_register_product_small_model);
                            }
                        }
                        // Opens the product picker straight away; it passes onClick's 300 ms guard
                        // like the other chained pickers.
                        tv_product.performClick();
                    } else if (data.getStringExtra("type").equals("product")) {
                        tv_product.setText(data.getStringExtra("content"));
                        int si_position = data.getIntExtra("position", 0);
                        // The chosen product fills bookprocno, small_kind, kindname and amt.
                        bookprocno = sale_register_product_small_models.get(si_position).getProdno();
                        small_kind = sale_register_product_small_models.get(si_position).getProdname();
                        kindname = sale_register_product_small_models.get(si_position).getProdname();
                        amt = sale_register_product_small_models.get(si_position).getSellamt();
                        // Product detailidx starts at size + 1 and moves past the largest numeric
                        // value in use. With rows "1" and "3", size 2 gives 3, the loop sees 3 and
                        // settles on 4.
                        int product_detailidx = sale_register_product_models.size() + 1;
                        for (int k = 0; k < sale_register_product_models.size(); k++) {
                            int used = NumberUtils.toInt(sale_register_product_models.get(k).getDetailidx(), 0);
                            if (used >= product_detailidx) {
                                product_detailidx = used + 1;
                            }
                        }
                        // Product rows take kind from the last art category pick, which is null if
                        // none was made. Like art rows they start with count 1 and discount kind
                        // "membership".
                        final SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(kind, kindname, bookprocno, small_kind, cnt, amt, forsale, String.valueOf(product_detailidx), amt, amt, 1, "membership");

                        sale_register_product_models.add(sale_register_product_model);

                        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, this);
                        sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
                        sale_register_product_adapter.notifyDataSetChanged();

                        lv_product.setAdapter(sale_register_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_product);

                        // The final entry has kind "제품", quantity "1" and forsale "ALL".
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품", bookprocno, "1", amt, "ALL", sale_register_product_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        if (sale_register_product_models.size() == 0) {
                            ll_worker_product.setVisibility(View.GONE);
                        } else {
                            ll_worker_product.setVisibility(View.VISIBLE);
                        }
                        // Product total after the add; existing product worker rows are reset to
                        // it.
                        int total = 0;
                        for (int k = 0; k < sale_register_product_models.size(); k++) {
                            total += Integer.parseInt(sale_register_product_models.get(k).getAmt());
                            tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total)));
                        }

                        for (int k = 0; k < sale_register_art_worker_product_models.size(); k++) {
                            sale_register_art_worker_product_models.get(k).setSaleamt(String.valueOf(total));
                            sale_register_art_worker_product_adapter.SetAmt(total);
                            sale_register_art_worker_product_adapter.notifyDataSetChanged();
                        }
                        // Same automatic logged-in worker as the art branch, with the product
                        // total and gubun "P".
                        if (sale_register_art_worker_product_models.size() == 0) {
                            int amt = 0;
                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                amt += Integer.parseInt(sale_register_product_models.get(k).getAmt());
                            }
                            String charge_name = "";
                            for (int k = 0; k < empl_models.size(); k++) {
                                if (sharedPreferences.getEmpNo().equals(empl_models.get(k).getEmpno())) {
                                    charge_name = empl_models.get(k).getName();
                                }
                            }
                            tv_worker_product.setText(charge_name);
                            charge = sharedPreferences.getEmpNo();
                            final SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(String.valueOf(amt), charge_name, charge, "P");
                            sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);

                            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, this, amt, false);
                            sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
                            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);
                            CValue.setListViewHeightBasedOnChildren(lv_art);
                            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
                        }

                    }
                }
                break;
            // Discount dialog reply for an art row.
            case 5000:
                // 시술 할인
                if (data != null) {
                    // A "cancel" type means the dialog was dismissed. Otherwise type carries the
                    // discount kind that the formulas compare with "membership" and "persent".
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String kind = data.getStringExtra("type");
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        all_select = data.getStringExtra("all_select");
                        // Both flags are cleared, so only the values set below drive the
                        // recalculation.
                        plus = "";
                        discount = "";

                        // position comes back as text and is parsed to index the art adapter's
                        // list.
                        final SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                        // With all_select "true", the discount amount, kind and memo are copied
                        // onto every art row.
                        if (all_select.equals("true")) {
                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                sale_register_art_models.get(k).setDiscount_amt(amt);
                                sale_register_art_models.get(k).setDiscount_kind(kind);
                                sale_register_art_models.get(k).setDiscount_memo(memo);
                            }
                        } else {
                            sale_register_art_model.setDiscount_kind(kind);
                            sale_register_art_model.setDiscount_amt(amt);
                            sale_register_art_model.setDiscount_memo(memo);
                        }

                        // An empty or "0" amount removes the discount.
                        if (amt.equals("") || amt.equals("0")) {
                            if (all_select.equals("true")) {
                                for (int k = 0; k < sale_register_art_models.size(); k++) {
                                    sale_register_art_models.get(k).setDiscount(false);
                                    // Once the flag is cleared, a row keeps any surcharge it has:
                                    // 10000 * 2 + 2000 = 22000.
                                    if (sale_register_art_models.get(k).isDiscount() == false && sale_register_art_models.get(k).isPlus() == true) {
                                        sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                    } else {
                                        sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()));
                                    }
                                }
                                // Removing through the iterator deletes during iteration without
                                // ConcurrentModificationException. Here every "할인" entry goes, for
                                // all rows.
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getKind().equals("할인")) {
                                        iterator.remove();
                                    }
                                }

                            } else {
                                // Only the clicked row loses its discount flag, and its "할인"
                                // entries are removed.
                                sale_register_art_model.setDiscount(false);
                                for (int k = 0; k < sale_register_final_models.size(); k++) {
                                    if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_art_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("할인")) {
                                        sale_register_final_models.remove(k);
                                    }
                                }
                                if (sale_register_art_model.isDiscount() == false && sale_register_art_model.isPlus() == true) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                } else {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                                }
                            }
                        } else {
                            // Applying a discount sets the flag on every row or only on the
                            // clicked row.
                            if (all_select.equals("true")) {
                                for (int k = 0; k < sale_register_art_models.size(); k++) {
                                    sale_register_art_models.get(k).setDiscount(true);
                                }
                            } else {
                                sale_register_art_model.setDiscount(true);
                            }

                            // The discount goes first unless the clicked row already has a
                            // surcharge. With all_select, the loop below applies the clicked row's
                            // order to every row.
                            if (sale_register_art_model.isPlus() == false) {
                                discount = "1";
                                plus = "2";
                                sale_register_art_model.setFirst("discount");
                            } else {
                                discount = "2";
                                plus = "1";
                                sale_register_art_model.setFirst("plus");
                            }
                            // Old "할인" entries are dropped here and rebuilt below from the new
                            // values.
                            if (all_select.equals("true")) {
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getKind().equals("할인")) {
                                        iterator.remove();
                                    }
                                }
                            } else {
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getDetailidx().equals(sale_register_art_model.getDetailidx()) && detailmodel.getKind().equals("할인")) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Single-row recalculation; the all-rows version follows in the else
                        // branch.
                        if (all_select.equals("false")) {
                            if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == true) {
                                if (discount.equals("1")) {
                                    //할인먼저
                                    if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                        sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                        // The forsale text records row, value and unit. detailidx
                                        // 101 with a fixed 3000 discount gives "C101^3000^원", and
                                        // Get_Register reads the value back from between the
                                        // carets.
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                        // Example: kindamt 10000, count 2, 10 percent and
                                        // surcharge 2000 give amt 18000 + 2000 = 20000. The "할인"
                                        // entry records 2000 with forsale "C101^10^%".
                                        int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                        sale_register_art_model.setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) * countamt / 100 + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                        String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) * countamt / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                } else if (plus.equals("1")) {
                                    //추가먼저
                                    if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                        sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() + Integer.parseInt(sale_register_art_model.getPlus_amt()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                        //할인에 대한 가격 저장

                                        int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                        // Surcharge first: (20000 + 2000) * 90 / 100 = 19800, and
                                        // the entry records 22000 - 19800 = 2200.
                                        sale_register_art_model.setAmt(String.valueOf((countamt + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                        String persent_amt = String.valueOf((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) - ((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                        Logger.e("할인금액 : : " + persent_amt);
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                }

                            } else if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == false) {
                                // Discount only: a fixed 3000 on 20000 leaves 17000, and the entry
                                // records 3000.
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) * countamt / 100));
                                    String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) * countamt / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (sale_register_art_model.isDiscount() == false && sale_register_art_model.isPlus() == true) {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                            }
                        } else if (all_select.equals("true")) {
                            // Every row goes through the same rules, each with its own amounts but
                            // with the order flags taken from the clicked row.
                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                if (sale_register_art_models.get(k).isDiscount() == true && sale_register_art_models.get(k).isPlus() == true) {
                                    if (discount.equals("1")) {
                                        //할인먼저
                                        if (sale_register_art_models.get(k).getDiscount_kind().equals("membership")) {
                                            sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", sale_register_art_models.get(k).getDiscount_amt(), "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^원", sale_register_art_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        } else if (sale_register_art_models.get(k).getDiscount_kind().equals("persent")) {
                                            int countamt = Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount();
                                            sale_register_art_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * countamt / 100 + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                            String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * countamt / 100));
                                            Logger.e("persent_amt1" + persent_amt);
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^%", sale_register_art_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        }
                                    } else if (plus.equals("1")) {
                                        //추가먼저
                                        if (sale_register_art_models.get(k).getDiscount_kind().equals("membership")) {
                                            sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())));
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", sale_register_art_models.get(k).getDiscount_amt(), "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^원", sale_register_art_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        } else if (sale_register_art_models.get(k).getDiscount_kind().equals("persent")) {
                                            //할인에 대한 가격 저장

                                            int countamt = Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount();
                                            sale_register_art_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100));
                                            String persent_amt = String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) + countamt) - ((Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100));
                                            Logger.e("persent_amt2: " + k + " 번째값" + persent_amt + "countamt: " + countamt + "sale_register_art_models.get(i).getPlus_amt()" + sale_register_art_models.get(k).getPlus_amt() + "sale_register_art_models.get(i).getDiscount_amt()" + sale_register_art_models.get(k).getDiscount_amt());
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^%", sale_register_art_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        }
                                    }

                                } else if (sale_register_art_models.get(k).isDiscount() == true && sale_register_art_models.get(k).isPlus() == false) {
                                    if (sale_register_art_models.get(k).getDiscount_kind().equals("membership")) {
                                        sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", sale_register_art_models.get(k).getDiscount_amt(), "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^원", sale_register_art_models.get(k).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_models.get(k).getDiscount_kind().equals("persent")) {
                                        int countamt = Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount();
                                        sale_register_art_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * countamt / 100));
                                        String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * countamt / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_models.get(k).getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_models.get(k).getDetailidx() + "^" + sale_register_art_models.get(k).getDiscount_amt() + "^%", sale_register_art_models.get(k).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                } else if (sale_register_art_models.get(k).isDiscount() == false && sale_register_art_models.get(k).isPlus() == true) {
                                    sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                }
                                Logger.e("sale_register_art_models.get(" + k + ").getAmt() 2037:" + sale_register_art_models.get(k).getAmt());
                            }
                        }
                        // refreshArtTotal then updates the label and the adapter's total, but not
                        // each worker row's share.
                        sale_register_art_adapter.notifyDataSetChanged();
                        refreshArtTotal();
                        // Logs every final entry's amount after the change.
                        for (int k = 0; k < sale_register_final_models.size(); k++) {
                            Logger.e("sale_register_final_models.get(k).getAmt() 2043:" + sale_register_final_models.get(k).getAmt());
                        }
                    }
                }
                break;
            // Discount dialog reply for a product row. It follows the 5000 handling, but the
            // entries use kind "제품할인" and forsale prefix "P".
            case 7000:
                // 제품 할인
                if (data != null) {
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String kind = data.getStringExtra("type");
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        // all_select2 is "true" when the dialog asked to apply to every product
                        // row.
                        all_select2 = data.getStringExtra("all_select");

                        final SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                        // Copies the amount, kind and memo onto every product row, or only onto
                        // the clicked one.
                        if (all_select2.equals("true")) {
                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                sale_register_product_models.get(k).setDiscount_amt(amt);
                                sale_register_product_models.get(k).setDiscount_kind(kind);
                                sale_register_product_models.get(k).setDiscount_memo(memo);
                            }
                        } else {
                            sale_register_product_model.setDiscount_kind(kind);
                            sale_register_product_model.setDiscount_amt(amt);
                            sale_register_product_model.setDiscount_memo(memo);
                        }


                        // An empty or "0" amount clears the discount flag and removes "제품할인"
                        // entries.
                        if (amt.equals("") || amt.equals("0")) {
                            //할인 취소
                            if (all_select2.equals("true")) {
                                for (int k = 0; k < sale_register_product_models.size(); k++) {
                                    sale_register_product_models.get(k).setProduct_Discount(false);
                                    if (sale_register_product_models.get(k).isProduct_Discount() == false && sale_register_product_models.get(k).isProduct_Plus() == true) {
                                        sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount() + Integer.parseInt(sale_register_product_models.get(k).getPlus_amt())));
                                    } else {
                                        sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount()));
                                    }
                                }
                                // Every "제품할인" entry is removed through the iterator when the
                                // change covers all rows.
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getKind().equals("제품할인")) {
                                        iterator.remove();
                                    }
                                }

                            } else {
                                sale_register_product_model.setProduct_Discount(false);
                                for (int k = 0; k < sale_register_final_models.size(); k++) {
                                    if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_product_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("제품할인")) {
                                        sale_register_final_models.remove(k);
                                    }
                                }
                            }
                        } else {
                            //할인 적용
                            if (all_select2.equals("true")) {
                                // Applying: sets the discount flag on every row or only on the
                                // clicked one.
                                for (int k = 0; k < sale_register_product_models.size(); k++) {
                                    sale_register_product_models.get(k).setProduct_Discount(true);
                                }
                            } else {
                                sale_register_product_model.setProduct_Discount(true);
                            }

                            // The discount goes first unless the clicked row already has a
                            // surcharge.
                            if (sale_register_product_model.isProduct_Plus() == false) {
                                discount = "1";
                                plus = "2";
                                sale_register_product_model.setFirst("discount");
                            } else {
                                discount = "2";
                                plus = "1";
                                sale_register_product_model.setFirst("plus");
                            }

                            // Old "제품할인" entries are dropped and rebuilt below.
                            if (all_select2.equals("true")) {
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getKind().equals("제품할인")) {
                                        iterator.remove();
                                    }
                                }
                            } else {
                                for (int k = 0; k < sale_register_final_models.size(); k++) {
                                    if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_product_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("제품할인")) {
                                        sale_register_final_models.remove(k);
                                    }
                                }
                            }
                        }
                        if (all_select2.equals("false")) {
                            if (kind.equals("membership")) {
                                sale_register_product_model.setDiscount_kind(kind);
                            } else if (kind.equals("persent")) {
                                sale_register_product_model.setDiscount_kind(kind);
                            }

                            if (sale_register_product_model.isProduct_Discount() == true && sale_register_product_model.isProduct_Plus() == true) {
                                if (discount.equals("1")) {
                                    //할인먼저
                                    if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                        sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() - Integer.parseInt(sale_register_product_model.getDiscount_amt()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                        // For detailidx 2 with 1500 off, the forsale text is
                                        // "P2^1500^원".
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                        // kindamt 5000, count 2 and 20 percent give 8000 plus any
                                        // surcharge. The entry records 2000 with forsale
                                        // "P2^20^%".
                                        int countamt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                        sale_register_product_model.setAmt(String.valueOf((100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) * countamt / 100 + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                        String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) * countamt / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                } else if (plus.equals("1")) {
                                    //추가먼저
                                    if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                        sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() + Integer.parseInt(sale_register_product_model.getPlus_amt()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                        //할인에 대한 가격 저장
                                        int countamt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                        // Surcharge first: (1000 + 10000) * 80 / 100 = 8800, and
                                        // the entry records 2200.
                                        sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                                        String persent_amt = String.valueOf((Integer.parseInt(sale_register_product_model.getPlus_amt()) + countamt) - ((Integer.parseInt(sale_register_product_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                                        Logger.e("2289persent_amt:" + persent_amt);
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                }

                            } else if (sale_register_product_model.isProduct_Discount() == true && sale_register_product_model.isProduct_Plus() == false) {
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                    sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                    int countamt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                    sale_register_product_model.setAmt(String.valueOf((100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) * countamt / 100));
                                    String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) * countamt / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (sale_register_product_model.isProduct_Discount() == false && sale_register_product_model.isProduct_Plus() == true) {
                                sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                            }
                        } else {
                            if (all_select2.equals("true")) {
                                for (int k = 0; k < sale_register_product_models.size(); k++) {
                                    // Each product row follows the same rules with the clicked
                                    // row's order flags.
                                    if (sale_register_product_models.get(k).isProduct_Discount() == true && sale_register_product_models.get(k).isProduct_Plus() == true) {
                                        if (discount.equals("1")) {
                                            //할인먼저
                                            if (sale_register_product_models.get(k).getDiscount_kind().equals("membership")) {
                                                sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount() - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt()) + Integer.parseInt(sale_register_product_models.get(k).getPlus_amt())));
                                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", sale_register_product_models.get(k).getDiscount_amt(), "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^원", sale_register_product_models.get(k).getDetailidx(), "0");
                                                sale_register_final_models.add(sale_register_final_model);
                                            } else if (sale_register_product_models.get(k).getDiscount_kind().equals("persent")) {
                                                int countamt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                                sale_register_product_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) * countamt / 100 + Integer.parseInt(sale_register_product_models.get(k).getPlus_amt())));
                                                String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) * countamt / 100));
                                                Logger.e("persent_amt2325" + persent_amt);
                                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^%", sale_register_product_models.get(k).getDetailidx(), "0");
                                                sale_register_final_models.add(sale_register_final_model);
                                            }
                                        } else if (plus.equals("1")) {
                                            //추가먼저
                                            if (sale_register_product_models.get(k).getDiscount_kind().equals("membership")) {
                                                sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount() + Integer.parseInt(sale_register_product_models.get(k).getPlus_amt()) - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())));
                                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", sale_register_product_models.get(k).getDiscount_amt(), "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^원", sale_register_product_models.get(k).getDetailidx(), "0");
                                                sale_register_final_models.add(sale_register_final_model);
                                            } else if (sale_register_product_models.get(k).getDiscount_kind().equals("persent")) {
                                                //할인에 대한 가격 저장
                                                int countamt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                                sale_register_product_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_product_models.get(k).getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) / 100));
                                                String persent_amt = String.valueOf((Integer.parseInt(sale_register_product_models.get(k).getPlus_amt()) + countamt) - ((Integer.parseInt(sale_register_product_models.get(k).getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) / 100));
                                                Logger.e("persent_amt2: " + k + " 번째값" + persent_amt + "countamt: " + countamt + "sale_register_product_models.get(i).getPlus_amt()" + sale_register_product_models.get(k).getPlus_amt() + "sale_register_product_models.get(i).getDiscount_amt()" + sale_register_product_models.get(k).getDiscount_amt());
                                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^%", sale_register_product_models.get(k).getDetailidx(), "0");
                                                sale_register_final_models.add(sale_register_final_model);
                                            }
                                        }

                                    } else if (sale_register_product_models.get(k).isProduct_Discount() == true && sale_register_product_models.get(k).isProduct_Plus() == false) {
                                        if (sale_register_product_models.get(k).getDiscount_kind().equals("membership")) {
                                            sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount() - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())));
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", sale_register_product_models.get(k).getDiscount_amt(), "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^원", sale_register_product_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        } else if (sale_register_product_models.get(k).getDiscount_kind().equals("persent")) {
                                            int countamt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                            sale_register_product_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) * countamt / 100));
                                            String persent_amt = String.valueOf(countamt - ((100 - Integer.parseInt(sale_register_product_models.get(k).getDiscount_amt())) * countamt / 100));
                                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_models.get(k).getDiscount_memo(), "1", persent_amt, "P" + sale_register_product_models.get(k).getDetailidx() + "^" + sale_register_product_models.get(k).getDiscount_amt() + "^%", sale_register_product_models.get(k).getDetailidx(), "0");
                                            sale_register_final_models.add(sale_register_final_model);
                                        }
                                    } else if (sale_register_product_models.get(k).isProduct_Discount() == false && sale_register_product_models.get(k).isProduct_Plus() == true) {
                                        sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount() + Integer.parseInt(sale_register_product_models.get(k).getPlus_amt())));
                                    }
                                }
                            }
                        }
                        sale_register_product_adapter.notifyDataSetChanged();
                    }
                    // This logging runs for cancelled replies as well, since it sits outside the
                    // type check.
                    for (int k = 0; k < sale_register_final_models.size(); k++) {
                        Logger.e("sale_register_final_models.get(" + k + ").getAmt 2352" + sale_register_final_models.get(k).getAmt());
                    }
                }
                break;
            // Surcharge dialog reply for an art row.
            case 6000:
                // 시술 추가
                if (data != null) {
                    // "cancel" is ignored. Otherwise amt and memo become the row's surcharge.
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        // Both flags are cleared, so only the values set below decide the order.
                        plus = "";
                        discount = "";

                        final SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                        sale_register_art_model.setPlus_amt(amt);
                        sale_register_art_model.setPlus_memo(memo);

                        // An empty or "0" amount removes the surcharge and recomputes from any
                        // discount still on the row.
                        if (amt.equals("") || amt.equals("0")) {
                            Logger.e("추가취소");
                            sale_register_art_model.setPlus(false);
                            for (int k = 0; k < sale_register_final_models.size(); k++) {
                                if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_art_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("추가")) {
                                    sale_register_final_models.remove(k);
                                }
                            }

                            if (sale_register_art_model.isDiscount() == true) {
                                // With the surcharge gone, a fixed discount gives 10000 * 2 - 3000
                                // = 17000 and 10 percent gives 18000.
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                }
                            } else {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                            }
                        } else {
                            // Adding a surcharge: it goes first unless the row already has a
                            // discount.
                            sale_register_art_model.setPlus(true);

                            if (sale_register_art_model.isDiscount() == false) {
                                plus = "1";
                                discount = "2";
                                sale_register_art_model.setFirst("plus");
                            } else {
                                discount = "1";
                                plus = "2";
                                sale_register_art_model.setFirst("discount");
                            }
                            // The row's old "추가" entries are dropped; a fresh one is added below.
                            Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                            while (iterator.hasNext()) {
                                final SaleRegisterFinalModel detailmodel = iterator.next();
                                if (detailmodel.getDetailidx().equals(sale_register_art_model.getDetailidx()) && detailmodel.getKind().equals("추가")) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Both adjustments present: the order decides how the percent discount is
                        // applied.
                        if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == true) {
                            //둘다
                            if (discount.equals("1")) {
                                //할인먼저
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    // Discount first, fixed: 10000 - 1000 + 2000 = 11000.
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    // Discount first, percent: 10000 at 10 percent plus 2000 gives
                                    // 11000.
                                    int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(
                                            String.valueOf(((countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)
                                                    + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                }
                                //추가 부분만
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                // The "추가" entry records the surcharge alone, e.g. "C101^2000^원"
                                // with amount 2000.
                                sale_register_final_models.add(sale_register_final_model);

                            } else if (plus.equals("1")) {
                                //추가먼저
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);

                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() + Integer.parseInt(sale_register_art_model.getPlus_amt()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    // Surcharge first, percent: (2000 + 10000) * 90 / 100 = 10800.
                                    int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(
                                            String.valueOf(((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)));
                                }
                            }
                        } else if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == false) {
                            // Reached after a surcharge is removed from a discounted row; it
                            // recomputes the discount-only amount.
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                sale_register_art_model.setAmt(
                                        String.valueOf(((countamt * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt()))) / 100)));
                            }
                        } else if (sale_register_art_model.isDiscount() == false && sale_register_art_model.isPlus() == true) {
                            // Surcharge only: 10000 * 2 + 2000 = 22000, with one "추가" entry for
                            // the surcharge.
                            sale_register_art_model.setAmt(String.valueOf(
                                            (Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt()))
                            );
                            //추가 부분만
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                            sale_register_final_models.add(sale_register_final_model);
                        }

                        sale_register_art_adapter.notifyDataSetChanged();
                        // Refreshes the label and the adapter total; worker rows keep their
                        // shares.
                        refreshArtTotal();
                    }
                }

                break;
            // Surcharge dialog reply for a product row.
            case 8000:
                // 제품 추가
                if (data != null) {
                    // "cancel" is ignored; otherwise amt and memo become the row's surcharge.
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");

                        final SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                        sale_register_product_model.setPlus_amt(amt);
                        sale_register_product_model.setPlus_memo(memo);

                        // An empty or "0" amount clears the surcharge flag and removes the row's
                        // "제품추가" entries.
                        if (amt.equals("") || amt.equals("0")) {
                            sale_register_product_model.setProduct_Plus(false);
                            for (int k = 0; k < sale_register_final_models.size(); k++) {
                                if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_product_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(k);
                                }
                            }
                        } else {
                            sale_register_product_model.setProduct_Plus(true);
                            // The surcharge goes first unless the product row already has a
                            // discount.
                            if (sale_register_product_model.isProduct_Discount() == false) {
                                plus = "1";
                                discount = "2";
                                sale_register_product_model.setFirst("plus");
                            } else {
                                plus = "2";
                                discount = "1";
                                sale_register_product_model.setFirst("discount");
                            }
                            for (int k = 0; k < sale_register_final_models.size(); k++) {
                                if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_product_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(k);
                                }
                            }
                        }
                        // Both adjustments present; the percent case depends on the order.
                        if (sale_register_product_model.isProduct_Discount() == true && sale_register_product_model.isProduct_Plus() == true) {
                            //둘다
                            if (discount.equals("1")) {
                                //할인먼저
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                    // Discount first, fixed: 5000 * 2 - 1500 + 1000 = 9500.
                                    sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() - Integer.parseInt(sale_register_product_model.getDiscount_amt()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                    sale_register_product_model.setAmt(
                                            String.valueOf(((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100)
                                                    + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                }
                            } else if (plus.equals("1")) {
                                //추가먼저
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                    sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() + Integer.parseInt(sale_register_product_model.getPlus_amt()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                                } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                    //추가 가격에 대한 할인가격 저장
                                    int countamt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                    sale_register_product_model.setAmt(
                                            String.valueOf(((Integer.parseInt(sale_register_product_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100)));
                                }
                            }
                            //추가 부분만
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품추가", sale_register_product_model.getPlus_memo(), "1", sale_register_product_model.getPlus_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getPlus_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                            // The "제품추가" entry is added for either order, e.g. forsale
                            // "P2^1000^원".
                            sale_register_final_models.add(sale_register_final_model);
                        } else if (sale_register_product_model.isProduct_Discount() == true && sale_register_product_model.isProduct_Plus() == false) {
                            if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                            } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                int countamt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                sale_register_product_model.setAmt(
                                        String.valueOf(countamt * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                            }
                        } else if (sale_register_product_model.isProduct_Discount() == false && sale_register_product_model.isProduct_Plus() == true) {
                            // Surcharge only: 5000 * 2 + 1000 = 11000, with one "제품추가" entry.
                            sale_register_product_model.setAmt(String.valueOf(Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount() + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                            //추가 부분만
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품추가", sale_register_product_model.getPlus_memo(), "1", sale_register_product_model.getPlus_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getPlus_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                            sale_register_final_models.add(sale_register_final_model);
                        }

                        sale_register_product_adapter.notifyDataSetChanged();

                    }
                }
                break;
        }
    }

    //------------------------------------------------------------------------------------------
    // 매출 등록 정보 화면 표시
    //------------------------------------------------------------------------------------------
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        /**
         * These fields hide the activity's kind, kindname, bookprocno and charge of the same
         * names. The amt, cnt, forsale, detailidx, custno, memo and payment fields written below
         * are the activity's own.
         */
        private final String m_kind = "";
        /**
         * HTTP status, or 0 after an IOException. It also stays 0 after MalformedURLException or
         * ProtocolException, since an int field starts at 0.
         */
        int RESPONCE_CODE;
        private String bookdate = "", booktime = "", custName = "", charge = "", chargeName = "", kind = "", kindname = "", procName = "", bookprocno = "", kindamt = "";

        private Get_Register() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Fetches the stored sale with a GET and the JWT header. It rebuilds worker rows, art and
         * product rows and final entries from it, all on the background thread.
         */
        @Override
        protected Integer doInBackground(String... strings) {

            HttpURLConnection conn = null;
            try {

                URL endpoint = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/"+saleno);


                conn = (HttpURLConnection) endpoint.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // getInputStream throws IOException for an HTTP error status, so a failed request
                // ends in the IOException catch with code 0.
                InputStream in = conn.getInputStream();
                InputStreamReader reader = new InputStreamReader(in);
                BufferedReader br = new BufferedReader(reader);
                String line;
                // The status is read after the stream has opened, so it is a success code whenever
                // this line runs.
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuff = new StringBuffer();
                while ((line = br.readLine()) != null) {
                    strBuff.append(line);
                }
                Logger.e("매출상세조회 : " + strBuff.toString());
                br.close();
                try {


                    // If the text is not JSON, or a required key is missing, JSONException skips
                    // the rest of the parsing. The HTTP code is kept, so onPostExecute shows
                    // whatever was parsed.
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuff));

                    JSONArray saleDetailList = jsonObject.getJSONArray("saleDetailList");/*상세내역*/
                    JSONArray saleChargeList = jsonObject.getJSONArray("saleChargeList");/*상세내역의 상세내역*/

                    JSONObject sale = jsonObject.getJSONObject("sale");/*매출*/

                    if (jsonObject.has("bookno")) {
                        // bookno is replaced only when the key is present.
                        bookno = jsonObject.optString("bookno", "0");/*예약번호*/
                    }

                    
                    // The art fields are replaced only when artForSale is present; artno defaults
                    // to "0" and the others to "".
                    if (jsonObject.has("artForSale")){

                        final JSONObject artForSale = jsonObject.getJSONObject("artForSale");
                        artname=artForSale.optString("artname");
                        imgcnt=artForSale.optString("imgcnt");
                        artno=artForSale.optString("artno","0");
                        artseq=artForSale.optString("seq");
                    }

                    // A non-empty value locks the date, time and first charge worker for this
                    // sale.
                    if (jsonObject.has("naverbookid")) {

                        naverbookid = jsonObject.optString("naverbookid");
                    }

                    /*이건 sale*/

                    custno = sale.optString("custno","0");/*고객번호*/
                    // Customer name shown by onPostExecute.
                    custName = sale.optString("custName");/*고객이름*/
                    bookdate = sale.optString("saledate");/*매출날짜*/
                    // saleregtime defaults to "0000"; onPostExecute uses it only when it is
                    // exactly four characters.
                    booktime = sale.optString("saleregtime","0000");/*매출시간*/
                    memo = sale.optString("memo");/*메모*/
                    // optString gives the text "null" for a JSON null, which is replaced by "".
                    if(memo.equals(null)||memo.equals("null")){
                        memo="";
                    }
                    // Each payment field defaults to "0" when absent.
                    membershipamt = sale.optString("membershipamt","0");/*회원권금액*/
                    ticketamt = sale.optString("ticketamt","0");/*정기권금액*/
                    Logger.e("Get_Register ticketamt"+ticketamt);
                    cardamt = sale.optString("cardamt","0");/*카드금액*/
                    tranamt = sale.optString("tranamt","0");
                    cashamt = sale.optString("cashamt","0");/*현금금액*/
                    point = sale.optString("point","0");/*적립포인트*/
                    // Defaults to "0" here, not the field's starting "Y".
                    isReservePoint = sale.optString("isReservePoint","0");/*포인트 적립 여부*/
                    // Charge entries are read before the details.
                    for (int i = 0; i < saleChargeList.length(); i++) {
                        JSONObject chargeList = saleChargeList.getJSONObject(i);


                        charge = chargeList.optString("charge");/*담당자번호*/
                        if(i==0){
                            // The first charge becomes empl_no, the worker who cannot be removed
                            // while naverbookid is non-empty.
                            empl_no = charge;


                            Logger.e("empl_no: "+empl_no);
                        }

                        chargeName = chargeList.optString("chargeName");/*담당자이름*/
                        String gubun = chargeList.optString("gubun");/*구분(시술 C, 그 외 제품)*/
                        String saleamt = chargeList.optString("saleamt");/*금액*/
                        // gubun "C" goes to the art workers; any other value goes to the product
                        // workers.
                        if(gubun.equals("C")){


                            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(saleamt,chargeName,charge,gubun);
                            sale_register_art_worker_models.add(sale_register_art_worker_model);

                        }else {



                            SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(saleamt,chargeName,charge,gubun);
                            sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);


                        }


                    }
                    // Details are read in server order. Discount and surcharge lines attach to a
                    // row already read with the same detailidx, so a line that arrives before its
                    // base row matches nothing and is skipped.
                    for (int i = 0; i < saleDetailList.length(); i++) {
                        JSONObject saleDetail = saleDetailList.getJSONObject(i);



                        kind = saleDetail.optString("kind");/*KIND값(갯수표시 등)*/
                        kindname = saleDetail.optString("kindName");/*KIND값(갯수표시 등)*/
                        // "^^^^" inside the stored name becomes a single space.
                        procName = saleDetail.optString("procName").replace("^^^^", " ");/*시술명*/
                        bookprocno = saleDetail.optString("saleprocno","0");/*시술시제품번호*/
                        // amt, cnt, forsale and detailidx are activity fields, so they keep the
                        // last detail's values afterward.
                        amt = saleDetail.optString("amt","0");/*~~금액*/
                        detailidx = saleDetail.optString("detailidx");/*매출상세 인덱스*/
                        cnt = saleDetail.optString("cnt");/*매출 수량*/
                        forsale = saleDetail.optString("forsale");/*결제할때 문자*/
                        kindamt = saleDetail.optString("kindamt","0");

                        // A product surcharge raises the matching product row's amount, e.g. 20000
                        // + 3000 = 23000. first becomes "plus" only if no discount was read for
                        // that row yet.
                        if(kind.equals("제품추가")){/*제품 추가금*/

                            for (int index = 0; index< sale_register_product_models.size(); index++){
                                if(sale_register_product_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_product_models.get(index).setPlus_amt(amt);
                                    sale_register_product_models.get(index).setProduct_Plus(true);
                                    sale_register_product_models.get(index).setPlus_memo(bookprocno);
                                    if(!sale_register_product_models.get(index).isProduct_Discount()){
                                        sale_register_product_models.get(index).setFirst("plus");/*커스터머에서 먼저 설정된 값 설정*/
                                    }
                                    sale_register_product_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    // This final entry takes kindamt as its amount.
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,kindamt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }

                        }else if(kind.equals("제품할인")){/*할인 적용시 % ~~~~^글자*/



                            for (int index = 0; index< sale_register_product_models.size(); index++){

                                if(sale_register_product_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_product_models.get(index).setProduct_Discount(true);
                                    sale_register_product_models.get(index).setDiscount_memo(bookprocno);

                                    // A forsale ending in "%" is a percent discount. The value
                                    // sits between the first and last caret, so "P2^15^%" gives
                                    // "15".
                                    if(forsale.substring(forsale.length()-1).equals("%")){
                                        sale_register_product_models.get(index).setDiscount_kind("persent");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_product_models.get(index).setDiscount_amt(forsale.substring(forsale.indexOf("^")+1,forsale.lastIndexOf("^")));/*할인적용된 %*/
                                        if(!sale_register_product_models.get(index).isProduct_Plus()){
                                            sale_register_product_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                        }
                                        /*단가가 숫자가 아니면 여기서 예외가 난다(결과는 쓰지 않음)*/
                                        Integer.parseInt(sale_register_product_models.get(index).getKindamt());
                                        sale_register_product_models.get(index).getCount();
                                    }else {
                                        // Fixed discount: the first character of amt is dropped
                                        // for the stored discount, so "-3000" would give "3000".
                                        // The line below then adds amt unchanged to the row
                                        // amount.
                                        sale_register_product_models.get(index).setDiscount_kind("membership");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        sale_register_product_models.get(index).setDiscount_amt(amt.substring(1));/*할인적용된 금액*/
                                        if(!sale_register_product_models.get(index).isProduct_Plus()){
                                            sale_register_product_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                        }
                                    }
                                    // The row amount is increased by the detail's amt.
                                    sale_register_product_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,kindamt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        }else if(kind.equals("제품")){/*제품 리스트*/

                            // Base product row: count comes from cnt, which must be digits, and
                            // both unit price and total come from kindamt.
                            SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(kind,procName,bookprocno,procName,cnt,amt,forsale,detailidx,kindamt,kindamt,Integer.parseInt(cnt),"membership");
                            sale_register_product_models.add(sale_register_product_model);

                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                            sale_register_final_models.add(sale_register_final_model);

                        }else if(kind.equals("할인")){/*시술 할인*/

                            // Art discount lines attach to the art row with the same detailidx.
                            for (int index = 0; index< sale_register_art_models.size(); index++){

                                if(sale_register_art_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_art_models.get(index).setDiscount(true);
                                    sale_register_art_models.get(index).setDiscount_memo(bookprocno);
                                    String discountAmt;

                                    if(forsale.contains("%")){
                                        sale_register_art_models.get(index).setDiscount_kind("persent");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        // "C101^10^%" gives "10" from between the carets.
                                        sale_register_art_models.get(index).setDiscount_amt(forsale.substring(forsale.indexOf("^")+1,forsale.lastIndexOf("^")));/*할인적용된 %*/
                                        Logger.e("discountamt1: "+amt.substring(1));
                                        if(!sale_register_art_models.get(index).isPlus()){
                                            sale_register_art_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                            // No surcharge read yet, so discount first: 20000 at
                                            // 10 percent gives 18000 plus the row's stored
                                            // surcharge amount.
                                            int countamt = Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount();
                                            sale_register_art_models.get(index).setAmt(String.valueOf(countamt*(100-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt()))/100
                                                    +Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())));
                                            discountAmt = amt.substring(1);
                                            Logger.e("discountamt2: "+discountAmt);
                                        }else{
                                            // Surcharge already read: it is discounted as well,
                                            // (20000 + 2000) * 90 / 100 = 19800.
                                            int countamt = Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount();
                                            Logger.e("countamt: "+countamt);
                                            sale_register_art_models.get(index).setAmt(String.valueOf((countamt+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt()))*(100-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt()))/100));
                                            discountAmt = amt.substring(1);
                                            Logger.e("discountamt3: "+discountAmt);
                                        }
                                    }else {
                                        sale_register_art_models.get(index).setDiscount_kind("membership");/*할인적용 종류 멤버쉽, 정률할인 두가지*/
                                        // Fixed discount: the stored amount is amt without its
                                        // first character.
                                        sale_register_art_models.get(index).setDiscount_amt(amt.substring(1));/*할인적용된 금액*/
                                        discountAmt = amt.substring(1);
                                        Logger.e("discountamt4: "+discountAmt);
                                        if(!sale_register_art_models.get(index).isPlus()){
                                            sale_register_art_models.get(index).setFirst("discount");/*커스터머에서 먼저 설정된 값 설정*/
                                            sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount()-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt())+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())));
                                        }else{
                                            sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getKindamt())*sale_register_art_models.get(index).getCount()+Integer.parseInt(sale_register_art_models.get(index).getPlus_amt())-Integer.parseInt(sale_register_art_models.get(index).getDiscount_amt())));
                                        }
                                    }

                                    // The final entry's amount is discountAmt, amt without its
                                    // first character, in every branch above.
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,discountAmt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        }else if(kind.equals("추가")){//플러스

                            // An art surcharge raises the matching art row's amount by amt.
                            for (int index = 0; index< sale_register_art_models.size(); index++){
                                if(sale_register_art_models.get(index).getDetailidx().equals(detailidx)){

                                    sale_register_art_models.get(index).setPlus_amt(amt);
                                    sale_register_art_models.get(index).setPlus(true);
                                    sale_register_art_models.get(index).setPlus_memo(bookprocno);
                                    if(!sale_register_art_models.get(index).isDiscount()){
                                        sale_register_art_models.get(index).setFirst("plus");/*커스터머에서 먼저 설정된 값 설정*/
                                    }
                                    sale_register_art_models.get(index).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(index).getAmt())+Integer.parseInt(amt)));

                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }

                        }else {



                            // Any other kind is a base art row, and the two select lists are
                            // appended in step with it.
                            SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind,kindname,bookprocno,procName,cnt,amt,forsale,detailidx,kindamt,kindamt,Integer.parseInt(cnt),"membership");/*시술 리스트*/
                            sale_register_art_models.add(sale_register_art_model);
                            select_large_list.add(CValue.decodeXSS(bookprocno));
                            select_small_list.add(CValue.decodeXSS(kind));



                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kind,bookprocno,cnt,amt,forsale,detailidx,kindamt);
                            sale_register_final_models.add(sale_register_final_model);





                        }


                    }




                }catch (JSONException e){
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                RESPONCE_CODE = 0;
                e.printStackTrace();
            }

            // Runs after every catch, so the connection is closed on every path.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        /**
         * Shows the loaded sale. Code 0 closes the screen. Otherwise it fills the customer, date
         * and time, rebuilds all four adapters and sets the totals.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // 0 covers I/O failures and a bad URL or protocol; the sale screen cannot be edited
            // without the data.
            if (integer == 0) {
                Toast.makeText(SaleRegisterActivity.this, "매출 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            for (int i = 0; i < sale_register_final_models.size(); i++) {
                Logger.e("매출상세조회 AMT" + sale_register_final_models.get(i).getAmt());
            }

            tv_custname.setText(custName);

            // A stored sale without a customer turns on the no-customer toggle so the checks let
            // it through.
            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }

            // The date is used only when it has at least eight characters; otherwise today's date
            // from init stays.
            if (!bookdate.equals("") && bookdate.length() >= 8) {
                tv_year.setText(bookdate.substring(0, 4) + "년");
                tv_month.setText(bookdate.substring(4, 6) + "월");
                tv_day.setText(bookdate.substring(6, 8) + "일");

                year1 = bookdate.substring(0, 4);
                month1 = bookdate.substring(4, 6);
                day1 = bookdate.substring(6, 8);
            }
            // The time is used only when it is exactly four characters: "0930" gives hour "09" and
            // minute "30".
            if (!booktime.equals("") && booktime.length() == 4) {

                tv_hour.setText(booktime.substring(0, 2) + "시");
                tv_minute.setText(booktime.substring(2, 4) + "분");
                hour1 = booktime.substring(0, 2);
                minute1 = booktime.substring(2, 4);
            }

            //-----------------------------------------------------------------------------------
            // 아트 리스트
            //-----------------------------------------------------------------------------------
            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterActivity.this);
            // The new art adapter gets the art listener, so the row callbacks work on loaded rows.
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            //-----------------------------------------------------------------------------------
            // 제품 리스트
            //-----------------------------------------------------------------------------------
            sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, SaleRegisterActivity.this);
            // The product adapter likewise gets its listener.
            sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
            lv_product.setAdapter(sale_register_product_adapter);

            CValue.setListViewHeightBasedOnChildren(lv_product);

            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }
            //-----------------------------------------------------------------------------------
            // 제품 리스트 작업자
            //-----------------------------------------------------------------------------------
            if (sale_register_product_models.size() == 0) {
                ll_worker_product.setVisibility(View.GONE);
            } else {
                ll_worker_product.setVisibility(View.VISIBLE);
            }
            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            //-----------------------------------------------------------------------------------
            // 아트 리스트 합계 금액
            //-----------------------------------------------------------------------------------
            int total_price = 0;
            // Art total over the loaded rows.
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                total_price = total_price + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_price)));
            }
            //-----------------------------------------------------------------------------------
            // 아트 작업자 합계 금액
            //-----------------------------------------------------------------------------------
            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                // A lone art worker row is set to the full art total; split amounts stored with
                // the sale are kept. SetAmt and the refresh run once per row.
                if (sale_register_art_worker_models.size() == 1) {
                    sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(total_price));
                }
                sale_register_art_worker_adapter.SetAmt(total_price);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
            //-----------------------------------------------------------------------------------
            // 제품 리스트 합계 금액
            //-----------------------------------------------------------------------------------
            int total_price_product = 0;
            // Product total over the loaded rows.
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                total_price_product = total_price_product + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_price_product)));
            }
            //-----------------------------------------------------------------------------------
            // 제품 작업자 합계 금액
            //-----------------------------------------------------------------------------------
            if (sale_register_art_worker_product_models.size() != 0) {
                // Every product worker row is given the full product total, even when the sale
                // stored a split.
                for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(total_price_product));
                    sale_register_art_worker_product_adapter.SetAmt(total_price_product);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }
            //-----------------------------------------------------------------------------------
            int total_price_end = 0;
            // Both totals are computed again to seed the new worker adapters.
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                total_price_end = total_price_end + Integer.parseInt(sale_register_art_models.get(i).getAmt());

            }
            int total_price_product_end = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                total_price_product_end = total_price_product_end + Integer.parseInt(sale_register_product_models.get(i).getAmt());

            }
            //-----------------------------------------------------------------------------------
            // 로그인 한 직원이름과 empno get
            //-----------------------------------------------------------------------------------
            String empname = ""; // 직원이름
            // Finds the logged-in employee's name for the worker label; it stays "" if staff are
            // not loaded yet.
            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empname = empl_models.get(i).getName();
                }
            }

            tv_worker.setText(empname);
            // charge here is the task's own field, so the activity's charge is not changed.
            charge = sharedPreferences.getEmpNo();

            //-----------------------------------------------------------------------------------
            // 아트 작업자
            //-----------------------------------------------------------------------------------
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterActivity.this, total_price_end, true);

            // The art worker listener is attached so shares can be edited and workers removed.
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);
            //-----------------------------------------------------------------------------------
            // 제품 작업자
            //-----------------------------------------------------------------------------------
            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, SaleRegisterActivity.this, total_price_product_end, true);

            // As with the art worker list, the item click listener is attached to this adapter.
            sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);


            // Heights are set after all adapters are in place.
            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);

            sale_register_art_adapter.notifyDataSetChanged();
            sale_register_product_adapter.notifyDataSetChanged();
        }
    }


    // 예약 상세 정보 조회
    private class Get_Reservation extends AsyncTask<String, Void, Integer> {
        /**
         * These fields hide the activity's kind, kindname, bookprocno and charge. custno, memo,
         * naverbookid and empl_no below are the activity's.
         */
        private String kind;        // 예약서비스리스트 분류코드
        private String kindname;
        private String bookprocno;  // 예약서비스리스트 예약프로세스시퀀스넘버
        private String procName;
        private String kindamt;     // 예약서비스리스트 금액
        private String chargeName;
        private String charge;
        private String bookdate;
        private String booktime;
        private String custName;    // 고객명

        private String m_kind = "";
        int RESPONCE_CODE;


        /**
         * Fetches the booking with a GET and the JWT header, then turns each booked item into an
         * art row and a matching final entry.
         */
        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection con = null;

            try {
                // URL 설정하고 접속하기
                String urlStr = BuildConfig.BASE_ADDRESS + "v1/book/" + bookno;

                URL url = new URL(urlStr);    // URL 설정
                con = (HttpURLConnection) url.openConnection();   // 접속
                //----------------------
                //   GET 방식 웹페이지 호출
                //----------------------
                con.setRequestMethod("GET"); // GET 방식 요청
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt()); // Preferences 에 저장된 jwt 토큰 get


                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                RESPONCE_CODE = con.getResponseCode(); // 응답 코드
                //-------------------------------------
                //   웹페이지 요청 결과를 문자열로 변환
                //-------------------------------------
                StringBuffer sb = new StringBuffer();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Logger.e("예약 상세 정보 조회 : " + sb.toString());
                reader.close(); // 스트림 해제


                try {
                    // A JSONException skips the rest, and bookdate stays null if the booking
                    // object was not read.
                    JSONObject elemt = new JSONObject(String.valueOf(sb));
                    final JSONArray jArray = elemt.getJSONArray("bookdetail");
                    JSONObject sObject = elemt.getJSONObject("booking");


                    // custno is the activity's field, "0" when absent.
                    custno = sObject.optString("custno", "0");
                    custName = sObject.optString("custName");
                    bookdate = sObject.optString("bookdate");
                    booktime = sObject.optString("booktime", "0000");

                    memo = sObject.optString("memo", "");

                    // A non-empty naverbookid locks the date, time and booked worker.
                    if (sObject.has("naverbookid")) {
                        naverbookid = sObject.optString("naverbookid");
                        Logger.e("naverbookid" + naverbookid);
                    }

                    Logger.e("bookdate: " + bookdate);


                    // When the booking shows the "담당자없음" label, the logged-in employee from
                    // empl_models is used. If staff are not loaded yet, chargeName and charge stay
                    // null.
                    if (sObject.optString("chargeName").equals("담당자없음")) {
                        for (int i = 0; i < empl_models.size(); i++) {
                            if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                                chargeName = empl_models.get(i).getName();
                                charge = empl_models.get(i).getEmpno();
                                empl_no = charge;
                            }
                        }
                    } else {
                        chargeName = sObject.optString("chargeName");
                        charge = sObject.optString("charge");
                        empl_no = charge;
                    }

                    for (int i = 0; i < jArray.length(); i++) {
                        SaleRegisterArtModel sale_register_art_model;
                        JSONObject sObject2 = jArray.getJSONObject(i);
                        kind = sObject2.optString("kind");
                        kindname = sObject2.optString("kindName");
                        procName = sObject2.optString("procName");
                        bookprocno = sObject2.optString("bookprocno", "0");
                        // The item price defaults to "0".
                        kindamt = sObject2.optString("kindAmt", "0");
                        Logger.e("매출등록 amt : " + kindamt);

                        // detailidx comes from list size + 1, giving "1", "2", and so on. A later
                        // item pick starts at size + 101 and moves past used values, so with two
                        // booked rows it gets "103".
                        sale_register_art_model = new SaleRegisterArtModel(kind, kindname, bookprocno, procName, cnt, kindamt, forsale, String.valueOf(sale_register_art_models.size() + 1), kindamt, kindamt, 1, "membership");

                        sale_register_art_models.add(sale_register_art_model);
                        select_large_list.add(CValue.decodeXSS(bookprocno));
                        select_small_list.add(CValue.decodeXSS(kind));
                        // Maps the kind code to the final entry's kind text. An unknown code keeps
                        // the text of the previous item, or "" for the first.
                        if (kind.equals("C")) {
                            m_kind = "시술";
                        } else if (kind.equals("A")) {
                            m_kind = "아트";
                        } else if (kind.equals("T")) {
                            m_kind = "티켓";
                        } else if (kind.equals("E")) {
                            m_kind = "행사";
                        }
                        // Quantity "1" and forsale "ALL", as for items picked on this screen.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(m_kind, bookprocno, "1", kindamt, "ALL", sale_register_art_model.getDetailidx(), kindamt);
                        sale_register_final_models.add(sale_register_final_model);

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

            if (con != null) {
                con.disconnect(); // 연결 끊기
            }

            return RESPONCE_CODE;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Shows the booking: customer, date and time, art rows, and one worker row with the whole
         * art total.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // bookdate is set only once the JSON has parsed, so null means the request or the
            // parse failed before that point.
            if (bookdate == null) {
                Toast.makeText(SaleRegisterActivity.this, "예약 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }


            tv_custname.setText(CValue.decodeXSS(custName));
            // The date must have at least eight characters and the time four ("0000" when absent),
            // or substring throws.
            tv_year.setText(bookdate.substring(0, 4) + "년");
            tv_month.setText(bookdate.substring(4, 6) + "월");
            tv_day.setText(bookdate.substring(6, 8) + "일");

            tv_hour.setText(booktime.substring(0, 2) + "시");
            tv_minute.setText(booktime.substring(2, 4) + "분");
            hour1 = booktime.substring(0, 2);
            minute1 = booktime.substring(2, 4);

            year1 = bookdate.substring(0, 4);
            month1 = bookdate.substring(4, 6);
            day1 = bookdate.substring(6, 8);

            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }

            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            // Art total over the booked rows.
            int total_amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                total_amt += Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_amt)));

            }
            // One art worker row for the booking's charge, holding the whole art total.
            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(total_amt), chargeName, charge, "C");
            sale_register_art_worker_models.add(sale_register_art_worker_model);

            // Called on the adapter that is replaced a few lines below.
            sale_register_art_worker_adapter.SetAmt(total_amt);
            sale_register_art_worker_adapter.notifyDataSetChanged();

            int artTotalAmt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                artTotalAmt += Integer.parseInt(sale_register_art_models.get(i).getAmt());
            }

            //-----------------------------------------------------------------------------------
            // 로그인 한 직원이름 get
            //-----------------------------------------------------------------------------------
            String empname = ""; // 직원이름
            for (int i = 0; i < empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    empname = empl_models.get(i).getName();
                }
            }

            // The label shows the logged-in employee even when the worker row is the booking's
            // charge.
            tv_worker.setText(empname);

            //----------------------------------------------------------------------------------
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterActivity.this, artTotalAmt, false);

            // The replacement adapter is seeded with the art total and gets the worker listener.
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }
    }
    /**
     * Loads every product and groups them by category. Results go into task-local lists on the
     * background thread and replace the shared lists on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Product extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        /**
         * Task-local buffers, so the background thread does not write the shared lists the pickers
         * read.
         */
        private final ArrayList<SaleRegisterProductSmallModel> loaded_products = new ArrayList<SaleRegisterProductSmallModel>();
        private final ArrayList<SaleRegisterProductSmallModel> loaded_groups = new ArrayList<SaleRegisterProductSmallModel>();
        private final ArrayList<String> loaded_names = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            // Clears the shared lists first, so the pickers show nothing stale while loading.
            super.onPreExecute();
            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            String name, prodno, sellamt, prodcatename, prodcateno, stock;
            // Set when the current product's category was already seen; reset after each product.
            boolean duplicate = false;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/product");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                br.close();

                Logger.e("매출 제품 조회 : " + strBuffer.toString());

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        prodno = jsonObject.optString("prodno", "0");
                        name = jsonObject.optString("prodname");
                        sellamt = jsonObject.optString("sellamt", "0");
                        stock = jsonObject.optString("stock");
                        prodcatename = CValue.decodeXSS(jsonObject.optString("prodcatename"));
                        prodcateno = jsonObject.optString("prodcateno", "0");
                        // An empty category name shows as "미분류".
                        if (prodcatename.equals(""))
                            prodcatename = "미분류";

                        SaleRegisterProductSmallModel tempModel = new SaleRegisterProductSmallModel(prodno, name, sellamt, stock, prodcatename, prodcateno);
                        // A category counts as new when no earlier product has the same
                        // prodcateno. Products in categories 7, 7 and 9 give two groups: the first
                        // product of 7 and the product of 9.
                        if (loaded_products.size() != 0) {
                            for (int j = 0; j < loaded_products.size(); j++) {
                                if (loaded_products.get(j).getProdcateno().equals(prodcateno)) {
                                    duplicate = true;
                                }
                            }
                        }
                        loaded_products.add(tempModel);

                        if (duplicate) {
                            duplicate = false;
                        } else {
                            // Only the first product of each category becomes its representative,
                            // and its name joins the labels, so product_list and
                            // product_large_list stay parallel.
                            loaded_groups.add(tempModel);
                            loaded_names.add(prodcatename);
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
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Cleared again and refilled on the main thread, so the shared lists end with exactly
            // this load's results.
            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();
            product_list.addAll(loaded_groups);
            product_large_list.addAll(loaded_names);
            sale_register_product_small_models2.addAll(loaded_products);
        }


    }

    /**
     * Loads the staff list into task-local lists and appends it to the shared lists on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<EmplModel> loaded_empl_models = new ArrayList<>();
        private final ArrayList<String> loaded_worker_list = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Clears the shared lists before the load.
            worker_list.clear();
            empl_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;
            String name, empno;
            try {
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/shop/empl");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        name = jsonObject.optString("name");
                        // empno defaults to "0" when absent.
                        empno = jsonObject.optString("empno", "0");
                        EmplModel tempModel = new EmplModel(empno, name);
                        loaded_empl_models.add(tempModel);
                        loaded_worker_list.add(name);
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
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Appended without another clear, since onPreExecute already emptied both lists.
            empl_models.addAll(loaded_empl_models);
            worker_list.addAll(loaded_worker_list);
        }
    }

    /**
     * Loads the items of one category for the current customer and opens the item picker when
     * done.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String amt;
        String bookprocno;
        String discountamt;
        String name;
        String proctime;
        String kind;
        String kindname;

        /**
         * The category code and name are copied in, so later changes to the activity's fields do
         * not affect this load.
         */
        public Get_Kind_Detail(String kind, String kindname) {
            this.kind = kind;
            this.kindname = kindname;
        }

        @Override
        protected void onPreExecute() {
            // Clears on the main thread. doInBackground then adds to these same shared lists
            // directly.
            small_list.clear();
            add_reservation_small_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                // kindname is escaped with Guava's path-segment escaper, so spaces and non-ASCII
                // characters form a valid path; custno is appended as a query value.
                String requestURL = BuildConfig.BASE_ADDRESS + "v1/sale/kind/" + UrlEscapers.urlPathSegmentEscaper().escape(kindname) + "?custno=" + custno;
                URL url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                Logger.e("소분류: " + strBuffer.toString());

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    // Each kind reads its item number from a different key: "proceno", "seq",
                    // "eventno" or "ticketno". Any other kind leaves the lists empty.
                    if (kind.equals("C")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("proceno", "0");
                            // The name is decoded here, and the label list decodes it once more.
                            name = CValue.decodeXSS(jsonObject.optString("name"));
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("A")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("seq", "0");
                            name = jsonObject.optString("artname");
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("E")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("eventno", "0");
                            name = jsonObject.optString("name");
                            amt = jsonObject.optString("amt", "0");
                            proctime = jsonObject.optString("proctime", "0000");
                            discountamt = jsonObject.optString("discountamt");
                            if (discountamt != null) {
                                // An event's price is reduced by its discount when both are digit
                                // strings, so "30000" and "5000" give "25000".
                                // TextUtils.isDigitsOnly("") is true and NumberUtils.toInt("") is
                                // 0, so an empty discount leaves the price as it was.
                                if (TextUtils.isDigitsOnly(discountamt) && TextUtils.isDigitsOnly(amt)) {
                                    amt = Integer.toString(NumberUtils.toInt(amt) - NumberUtils.toInt(discountamt));
                                }
                            }
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
                        }
                    } else if (kind.equals("T")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            bookprocno = jsonObject.optString("ticketno", "0");
                            // Ticket label: the ticket name followed by its balance and "회" in
                            // parentheses. The model's price is "0", and proctime holds the
                            // balance.
                            name = jsonObject.optString("ticketname") + "(" + jsonObject.optString("balance") + "회)";
                            amt = jsonObject.optString("settleamt", "0");
                            proctime = jsonObject.optString("balance", "0000");
                            AddReservationSmallModel tempModel = new AddReservationSmallModel(bookprocno, name, "0", proctime);

                            add_reservation_small_models.add(tempModel);
                            small_list.add(CValue.decodeXSS(name));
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

            // Closes the connection whether or not the request succeeded.
            if (conn != null) {
                conn.disconnect();
            }

            return RESPONCE_CODE;
        }

        /**
         * Opens the item picker through performClick. That goes through onClick, so the picker
         * appears only if the customer, date and 300 ms checks pass.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            tv_small.performClick();
        }
    }

    /**
     * Loads the category list for custno into task-local lists, then swaps them in on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<AddReservationLargeModel> loaded_models = new ArrayList<AddReservationLargeModel>();
        private final ArrayList<String> loaded_names = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            // Clears the shared lists, so the category picker shows nothing stale while loading.
            large_list.clear();
            add_reservation_large_models.clear();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            HttpURLConnection conn = null;

            try {
                // custno goes into the query, so the list can differ by customer; it is "0" with
                // no customer chosen.
                String requestURL = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno=" + custno;
                URL url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");//POST방식 or GET 방식 세팅.
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer strBuffer = new StringBuffer();
                String line;

                while ((line = br.readLine()) != null) {
                    strBuffer.append(line);
                }

                br.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(strBuffer));
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        String kind = jsonObject.optString("kind");
                        String kindname = jsonObject.optString("kindname");
                        Logger.e("시술메뉴", kindname);
                        // The name is decoded once here and again when added to the labels.
                        kindname = CValue.decodeXSS(kindname);
                        AddReservationLargeModel tempModel = new AddReservationLargeModel(kind, kindname);
                        loaded_models.add(tempModel);
                        loaded_names.add(CValue.decodeXSS(kindname));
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
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Clears and refills on the main thread. When two loads overlap, the last one to
            // finish decides the contents.
            large_list.clear();
            add_reservation_large_models.clear();
            add_reservation_large_models.addAll(loaded_models);
            large_list.addAll(loaded_names);
        }
    }
}
