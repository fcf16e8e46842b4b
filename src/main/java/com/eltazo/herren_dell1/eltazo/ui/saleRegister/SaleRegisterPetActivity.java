/*
 * Builds one pet sale from two sides: service rows in the art list and product rows. Each row has
 * a count, a unit price, an optional discount and an optional surcharge, and each side has its own
 * worker list whose amounts must add up to that side's total. Pickers are fed by AsyncTask loaders
 * that read employees, sale kinds, kind details, products and the customer's pets from the server;
 * each pick returns through onActivityResult under a request code plus a "type" extra naming the
 * list it came from. Every row change updates the row, its entries in sale_register_final_models
 * (matched by detailidx), the side total and the worker amounts. A bookno or saleno extra makes
 * Get_Reservation or Get_Register prefill everything, and the next button validates the sale
 * before handing all lists and payment fields to SaleRegisterPetFinalActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.eltazo.herren_dell1.eltazo.model.Pet.PetModel;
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
 * Implementing View.OnClickListener lets views register this activity itself as their click
 * handler, so their clicks all arrive in one onClick method.
 *
 * Registers one sale made of art rows and product rows. Each row can carry a discount and a
 * surcharge, and each side has its own list of workers sharing that side's total.
 * sale_register_final_models holds the flat entries behind both lists, tied to their row by
 * detailidx and told apart by kind.
 *
 * Sale entry screen for a pet visit. Every clickable view registers this activity as its listener,
 * so all taps are handled in one onClick.
 *
 * Pet sale registration screen. Opens the picker dialogs and checks the entered
 * data before moving on to the final sale screen.
 *
 * Screen for registering a sale against a customer's pet. It keeps two views of the same sale. One
 * is the row lists shown in the art and product list views. The other is
 * sale_register_final_models, a flat list of line items: every art or product row has one entry
 * there, and each discount or extra charge on that row adds another entry with the same detail
 * index.
 *
 * Holds one sale's details and its art, product, worker and final-line lists, which Get_Register
 * fills from the sale lookup.
 *
 * Background loaders that fetch products, workers, service kinds and the
 * details for a chosen kind from the server and fill the matching lists.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener{

    /**
     * The public static field lets other classes reach this screen directly. It keeps the activity
     * referenced for as long as the field points to it.
     *
     * This static field is shared by all instances, so the last value assigned wins. The
     * amount-check toasts read it.
     */
    public static SaleRegisterPetActivity saleRegisterPetActivity;
    /**
     * ll_worker and ll_worker_product are shown only while their side has at least one row; every
     * add, delete and load path re-checks the list size and sets GONE or VISIBLE. ll_no_cust holds
     * the no-customer toggle. It is made INVISIBLE when a customer or reservation arrives through
     * the intent, and visible again when a loaded sale or reservation has custno "0". linearLayout
     * only supplies the window token that dispatchTouchEvent uses to hide the keyboard.
     */
    private LinearLayout ll_worker, linearLayout, ll_worker_product, ll_no_cust;

    /**
     * These list views show every row at once. After rows or workers change, the code calls
     * CValue.setListViewHeightBasedOnChildren on the matching view to resize it; a view that is
     * left out of that call keeps the height it had before.
     */
    private ListView lv_worker_list, lv_art, lv_worker_list_product, lv_product;
    /**
     * Picker labels. Each one opens a ReservationCommonDialog or a search screen from onClick, and
     * the chosen text is written back here in onActivityResult. tv_worker and tv_worker_product
     * show only the last worker picked or defaulted, not the whole worker list of their side.
     */
    private TextView tv_worker, tv_product, tv_worker_product, tv_pet, tv_small, tv_large, tv_prod_large, tv_custname;
    /**
     * Side totals, always written through CValue.Comma_won from the sum of row getAmt values. The
     * text is set inside the summing loops, so it only changes when the list has at least one row
     * to add up.
     */
    private TextView tv_total_amt, tv_total_amt_product;
    /**
     * Starts the validation chain in onClick that ends with SaleRegisterPetFinalActivity.
     */
    private TextView tv_next;

    /**
     * Back area; a tap simply finishes the activity without saving anything.
     */
    private RelativeLayout ll_back;

    /**
     * The four adapters are replaced by new instances whenever a row or worker is added or a sale
     * or reservation is loaded, and only those replacements get a click listener. Handlers
     * therefore always read rows through the current field's getmList(), never through a reference
     * kept from earlier.
     */
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private SaleRegisterProductAdapter sale_register_product_adapter;

    /**
     * Art rows in display order. A row's list index is the position the adapter callbacks pass in,
     * while its detailidx ties it to its entries in sale_register_final_models.
     */
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    /**
     * Workers sharing the art total. Each entry's saleamt is that worker's part; tv_next requires
     * the parts to add up to the art total and none of them to be negative.
     */
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    /**
     * Workers sharing the product total, checked against the product rows the same way the art
     * workers are checked against the art rows.
     */
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    /**
     * Product rows in display order; their detailidx values come from a range starting at 1, apart
     * from the art range starting at 101.
     */
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    /**
     * One product per category, namely the first one Get_Product met with that prodcateno, kept at
     * the same index as its category name in product_large_list so that a category pick can look
     * up the prodcateno to filter by.
     */
    private ArrayList<SaleRegisterProductSmallModel> product_list;
    /**
     * Products of the chosen category only, rebuilt on each category pick and index-aligned with
     * product_small_list, so the product picker's returned position selects the right product.
     */
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models;
    /**
     * Every product returned by Get_Product; category picks filter this list by prodcateno.
     */
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models2;
    /**
     * Base entries use kinds 시술, 행사, 티켓 or 제품. Discount and surcharge entries use 할인, 추가, 제품할인 and
     * 제품추가, and share their row's detailidx.
     *
     * Line items for the whole sale. Entries are matched by detail index plus kind label. A row
     * keeps one discount item and one extra-charge item as long as the old one is removed before a
     * new one is added.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    /**
     * Employees from Get_Worker, index-aligned with worker_list; worker picks and the
     * default-worker lookups read names and employee numbers from here.
     */
    private ArrayList<EmplModel> empl_models;
    /**
     * Sale kinds from Get_Kind, index-aligned with large_list, so the kind picker's position
     * selects the kind code and name.
     */
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    /**
     * Items of the chosen kind from Get_Kind_Detail, index-aligned with small_list; an item pick
     * reads its number, kind, amount and time from here.
     */
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;

    /**
     * These start as null until assigned, so reading one before it is set yields null.
     *
     * These hold the most recent picker selection and are read by later results. A product row,
     * for example, reuses the kind left here by the last large-category pick.
     */
    private String regcustyn, booktime, proctime, kind, name, bookprocno,
            type, kindname;

    /**
     * Source of the signed-in employee number. It picks the default worker when a side gets its
     * first row and fills the worker label after a sale or reservation is loaded.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Date and time labels; their picks also set year1, month1, day1, hour1 and minute1, which are
     * what actually leave this screen.
     */
    private TextView tv_year, tv_month, tv_day, tv_hour, tv_minute;
    private String large_category, small_category;

    /**
     * year1, month1 and day1 hold the digits of the sale date: set from today in init, overwritten
     * by picks or a loaded sale, and joined into saledate on the way out. charge keeps the
     * employee number of the last worker picked or defaulted. small_kind keeps the last item kind
     * or product name picked.
     */
    private String day1, month1, year1, charge,
            small_kind;

    /**
     * Employee names shown by both worker pickers, the art one and the product one.
     */
    private ArrayList<String> worker_list;
    /**
     * select_large_list and select_small_list receive the bookprocno and the kind of each art row
     * as it is added or loaded; deleting a row does not remove anything from them.
     */
    private ArrayList<String> select_large_list;
    private ArrayList<String> select_small_list;
    /**
     * Category names for the product category picker, filled by Get_Product together with
     * product_list.
     */
    private ArrayList<String> product_large_list;
    /**
     * Display text for the products of the current category, each shown as the product name
     * followed by its stock in parentheses.
     */
    private ArrayList<String> product_small_list;
    /**
     * Kind names for the kind picker, and item names for the item picker of the chosen kind.
     */
    private ArrayList<String> large_list;
    private ArrayList<String> small_list;
    /**
     * Picker entries built in init: years 2010 to 2029, months 01 to 12, days 01 to 31, hours 00
     * to 23 and minutes in steps of ten. The day list is the same whatever month is chosen.
     */
    private ArrayList<String> year_list;
    private ArrayList<String> month_list;
    private ArrayList<String> day_list;
    private ArrayList<String> hour_list;
    private ArrayList<String> minute_list;
    /**
     * The two labels offered by the discount-kind picker that art and product rows open.
     */
    private ArrayList<String> discount_list;
    /**
     * Pet labels shown by the pet picker, index-aligned with pet_models, whose petno a pick
     * stores.
     */
    private ArrayList<String> pet_list;
    private ArrayList<PetModel> pet_models;

    /**
     * Row index of the last DiscountKind tap, from either list.
     *
     * Index of the art or product row whose discount kind the "discount_list" result updates. It must be set
     * before that picker is opened.
     */
    private int discount_kind_position;
    /**
     * True when the pending discount-kind pick belongs to a product row, false for an art row; it
     * is set together with discount_kind_position just before the picker opens.
     */
    private boolean discount_kind_product;
    /**
     * Price of the last picked item, used to build the next art or product row. Get_Register also
     * writes the last detail line's amount into this field.
     */
    private String amt;
    /**
     * Pet name, kind and weight from the intent, used only in init to seed the pet list with one
     * entry whose petno is "0".
     */
    private String petname, petkind, petweight;

    /**
     * Its selected state means the sale goes ahead without a customer: tv_next and the kind
     * pickers accept custno "0" only while it is selected.
     */
    private ImageButton btn_no_cust;
    /**
     * bookdate and kindamt are final, so each must be assigned exactly once, in a field
     * initializer or the constructor. The framework creates the activity through its no-argument
     * constructor, so they cannot be set later in a lifecycle method.
     *
     * The task's same-named bookdate and kindamt are separate fields, so these keep their initial
     * values.
     */
    private final String bookdate = "";
    private final String kindamt = "0";
    /**
     * Empty for a new sale; only the intent sets it. A non-empty value makes Get_PetList match the
     * loaded petno instead of taking the first pet.
     */
    private String saleno = "";
    /**
     * "0" means no customer. It is also the value put into every server URL that takes custno, so
     * loaders started before a customer is chosen ask for customer "0".
     */
    private String custno = "0";
    /**
     * hour1 and minute1 stay empty until the time is picked or loaded, which blocks tv_next and
     * both kind pickers, since those checks treat any empty part as a missing date.
     */
    private String hour1 = "";
    private String minute1 = "";
    /**
     * Passed on untouched unless Get_Register replaces it with the loaded sale's value.
     */
    private String isReservePoint = "Y";
    /**
     * cnt and forsale go into the constructors of new art and product rows. Get_Register declares
     * no fields of these names, so its detail loop writes cnt, forsale and detailidx here, and
     * rows added after a load take the values of the last loaded line.
     */
    private String cnt = "0";
    private String forsale = "0";
    private String detailidx = "0";
    /**
     * Payment amounts of a loaded sale, carried through to the final screen; a new sale sends "0"
     * for each. ticketamt is also reset to "0" when a 티켓 entry is deleted.
     */
    private String membershipamt = "0";
    private String ticketamt = "0";
    private String cardamt = "0";
    private String cashamt = "0";
    private String tranamt = "0";
    private String point = "0";
    /**
     * Details of an art attached to a loaded sale, read from artForSale when present and forwarded
     * unchanged to the final screen.
     */
    private String artno = "0";
    private String artname = "";
    private String imgcnt = "0";
    private String artseq = "";
    /**
     * The four listeners are final, so they follow the same one-time assignment rule as bookdate
     * and cannot be swapped after construction.
     *
     * These listeners are final, so each must be assigned during construction. The adapters
     * rebuilt below take these same instances every time.
     */
    private final SaleWorkerProductOnItemClickListener saleWorkerProductOnItemClickListener = new SaleWorkerProductOnItemClickListener() {
        @Override
        public void CloseClick(SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, String position) {

            for (int i=0;i<sale_register_art_worker_product_models.size();i++){
                if(sale_register_art_worker_product_models.get(i).getEmpno().equals(position)){
                    sale_register_art_worker_product_models.remove(i);
                }
            }
            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
        }

        @Override
        public void ProductAmt(SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno,String totalamt) {
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            // Clearing the field counts as 0, so with two workers the other worker receives the
            // whole totalamt.
            if (amt.equals("")) {
                amt = "0";
            }
            if (position == 0 && sale_register_art_worker_product_models.size()==1) {
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();

            }else if(position == 0 && sale_register_art_worker_product_models.size()==2) {
                // Typing more than the total makes the other worker negative, e.g. 35000 against
                // 30000 gives -5000, which tv_next later refuses.
                sale_register_art_worker_product_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(totalamt)- Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(0).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();

            }else if(position == 1) {
                sale_register_art_worker_product_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(totalamt)- Integer.parseInt(amt)));
                sale_register_art_worker_product_models.get(1).setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }else{
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }
    };
    // "1" when the surcharge / discount was applied first, "2" otherwise
    private String plus = "";
    private String discount = "";
    /**
     * "0" means no reservation; it is set from the intent or a loaded sale and forwarded to the
     * final screen.
     */
    private String bookno = "0";
    /**
     * Sent as the string "true" or "false" to the final screen.
     */
    private String modify = "false";
    /**
     * Sale memo, taken from the intent and replaced by a loaded sale's or reservation's memo;
     * Get_Register turns a missing value into an empty string.
     */
    private String memo = "";
    /**
     * Art row callbacks. Each count or price change rebuilds the row amount from kindamt times
     * count with the row's discount and surcharge, in the order recorded by getFirst, then sums
     * all art rows into tv_total_amt and resets every art worker's saleamt to that sum.
     */
    private final SaleOnItemClickListener mOnItemClickListener = new SaleOnItemClickListener() {

        @Override
        public void DiscountKind(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            // discount_kind_position is shared with the product list's DiscountKind, and both use
            // request code 2000. The index and list of the last tapped row are kept for the result.
            discount_kind_position = position;
            discount_kind_product = false;
            Intent intent3 = new Intent(SaleRegisterPetActivity.this, ReservationCommonDialog.class);
            intent3.putExtra("type","discount_list");
            intent3.putExtra("list",discount_list);
            startActivityForResult(intent3,2000);
        }

        @Override
        public void DiscountButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterDiscountDialog.class);
            i.putExtra("position",String.valueOf(position));
            i.putExtra("amt",saleRegisterArtModel.getKindamt());
            startActivityForResult(i, 5000);
        }

        @Override
        public void PlusButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterPlusDialog.class);
            i.putExtra("position",String.valueOf(position));
            startActivityForResult(i, 6000);
        }

        @Override
        public void KindAmt(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position, String amt) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            // getFirst records which adjustment was set first. It is turned into the shared
            // discount and plus flags here because the formulas below read those fields, and other
            // handlers overwrite them.
            if(saleRegisterArtModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterArtModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";
            if(!amt.equals("")) {
                saleRegisterArtModel.setKindamt(amt);

                // Only 시술, 행사 and 티켓 entries of this row take the new price; discount and
                // surcharge entries keep their own amounts.
                for(int i=0;i<sale_register_final_models.size();i++) {
                    if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓"))
                            && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx())) {
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                // The raw price is stored first, so if no branch below matches, the row amount is
                // the unit price without the count.
                saleRegisterArtModel.setAmt(amt);

                if (!saleRegisterArtModel.getAmt().equals(null)) {
                    // Four cases. A fixed ("membership") discount subtracts its amount and adds
                    // the surcharge in either order. A percentage depends on the order: kindamt
                    // 10000, count 1, surcharge 2000 and 10% give 9000 + 2000 = 11000 when the
                    // discount came first, and (10000 + 2000) × 90 / 100 = 10800 when the
                    // surcharge came first. Division is integer, so fractions are dropped: 333 at
                    // 10% gives 299.
                    if (saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                        if(discount.equals("1")) {
                            if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                                saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                            }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                                saleRegisterArtModel.setAmt(String.valueOf(((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                            }
                        }else if(plus.equals("1")) {
                            if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                                saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                            }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                                saleRegisterArtModel.setAmt(String.valueOf(((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100));
                            }
                        }
                    } else if (saleRegisterArtModel.isDiscount() && !saleRegisterArtModel.isPlus()) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100));
                        }
                    } else if (!saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                    } else{
                        // Neither adjustment: the amount is simply kindamt times count.
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount())));
                    }
                    sale_register_art_adapter.notifyDataSetChanged();
                } else {
                    saleRegisterArtModel.setAmt("0");
                    saleRegisterArtModel.setKindamt("");
                    sale_register_art_adapter.notifyDataSetChanged();
                }
                // Sums every art row into the displayed total and gives each art worker that whole
                // sum, so an earlier split between two workers becomes the full total for each
                // until it is edited again.
                int amt2 = 0;
                for (int i = 0; i < sale_register_art_models.size(); i++) {
                    if(i==position) {
                        sale_register_art_models.get(i).setAmt(saleRegisterArtModel.getAmt());
                    }
                    amt2 = amt2 + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt2)));
                }

                for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                    sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt2));
                    sale_register_art_worker_adapter.SetAmt(amt2);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void DeleteButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            // Walking from the end keeps the indexes of entries not yet checked unchanged while
            // matching ones are removed.
            for(int i=sale_register_final_models.size()-1;i>=0;i--) {
                if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓")
                        || sale_register_final_models.get(i).getKind().equals("할인") || sale_register_final_models.get(i).getKind().equals("추가")
                        || sale_register_final_models.get(i).getKind().equals("아트")) &&
                        saleRegisterArtModel.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())) {
                    // Removing a 티켓 entry resets the ticket payment amount that goes to the final
                    // screen to "0".
                    if(sale_register_final_models.get(i).getKind().equals("티켓")) {
                        ticketamt ="0";
                    }
                    sale_register_final_models.remove(i);
                }
            }
            // The row is removed last because its detailidx was needed for the matching above;
            // position indexes sale_register_art_models, the list the adapter was built from.
            sale_register_art_models.remove(position);
            sale_register_art_adapter.notifyDataSetChanged();

            CValue.setListViewHeightBasedOnChildren(lv_art);

            if(sale_register_art_models.size()==0) {
                ll_worker.setVisibility(View.GONE);
            }else{
                ll_worker.setVisibility(View.VISIBLE);
            }
            int amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_adapter.SetAmt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void Discount_Amt(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position, String amt, String all_amt) {

            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            saleRegisterArtModel.setDiscount_amt(amt);
            saleRegisterArtModel.setAll_amt(all_amt);
            sale_register_art_adapter.notifyDataSetChanged();
        }

        @Override
        public void MinusCountButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {

            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            int count = saleRegisterArtModel.getCount();
            if (count != 1) {
                count = count - 1;
                saleRegisterArtModel.setCount(count);
                // Only base entries whose forsale is "ALL" take the new count. New and reservation
                // rows are created with "ALL", while rows loaded by Get_Register keep the server's
                // forsale.
                for(int i=0;i<sale_register_final_models.size();i++){
                    if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓")) && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getForsale().equals("ALL")) {
                        sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterArtModel.getCount()));
                    }
                }

                if(saleRegisterArtModel.getFirst().equals("discount")) {
                    discount = "1";
                }else discount ="2";
                if(saleRegisterArtModel.getFirst().equals("plus")) {
                    plus = "1";
                }else plus = "2";

                if (saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                    if(discount.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            // For a percentage the row's 할인 entry is rewritten too, as the part
                            // the rate removes. Example: kindamt 10000, count 3 and 15% give amt2
                            // 30000, a row amount of 25500 plus the surcharge, and an entry amount
                            // of 4500.
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            saleRegisterArtModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                                }
                            }
                        }
                    }else if(plus.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            // With the surcharge first, the rate applies to price plus surcharge,
                            // and the 할인 entry holds what the rate removes from that sum: 10000 +
                            // 2000 at 10% give a row amount of 10800 and an entry of 1200.
                            saleRegisterArtModel.setAmt(String.valueOf(((amt2 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2 - ((Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                                }
                            }
                        }
                    }
                } else if (saleRegisterArtModel.isDiscount() && !saleRegisterArtModel.isPlus()) {
                    if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                        // A fixed discount leaves its 할인 entry unchanged here, since that amount
                        // does not depend on the count.
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                    }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                        int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                        saleRegisterArtModel.setAmt(String.valueOf((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 / 100));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2) / 100));
                            }
                        }
                    }
                } else if (!saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                    // Surcharge only: price times count plus the surcharge, with no entry changed.
                    saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                } else{
                    saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount())));
                }
                sale_register_art_adapter.notifyDataSetChanged();


            }
            int amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_adapter.SetAmt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void PlusCountButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {

            int count;
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList()
                    .get(position);
            count = saleRegisterArtModel.getCount()+1;
            saleRegisterArtModel.setCount(count);


            for(int i=0;i<sale_register_final_models.size();i++) {
                if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓")) &&
                        sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getForsale().equals("ALL")) {
                    sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterArtModel.getCount()));
                }
            }

            if(saleRegisterArtModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterArtModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";



            if (saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                if(discount.equals("1")) {
                    if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                    }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                        int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                        saleRegisterArtModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                            }
                        }
                    }
                }else if(plus.equals("1")) {
                    if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                    }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                        int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                        saleRegisterArtModel.setAmt(String.valueOf(((amt2 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2 - ((Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                            }
                        }
                    }
                }
            } else if (saleRegisterArtModel.isDiscount() && !saleRegisterArtModel.isPlus()) {
                if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                    saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                    int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                    saleRegisterArtModel.setAmt(String.valueOf((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 / 100));
                    for(int i=0;i<sale_register_final_models.size();i++){
                        if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                            sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2) / 100));
                        }
                    }
                }
            } else if (!saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
            } else{
                saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount())));

            }

            sale_register_art_adapter.notifyDataSetChanged();


            int amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_adapter.SetAmt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void Count(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position, String count) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList()
                    .get(position);
            if(!count.equals("")) {
                saleRegisterArtModel.setCount(Integer.parseInt(count));

                for(int i=0;i<sale_register_final_models.size();i++){
                    if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓")) && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getForsale().equals("ALL")) {
                        sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterArtModel.getCount()));
                    }
                }

                if(saleRegisterArtModel.getFirst().equals("discount")) {
                    discount = "1";
                }else discount ="2";
                if(saleRegisterArtModel.getFirst().equals("plus")) {
                    plus = "1";
                }else plus = "2";
                if (saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {

                    if(discount.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            saleRegisterArtModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                                }
                            }
                        }
                    }else if(plus.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            saleRegisterArtModel.setAmt(String.valueOf(((amt2 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2 - ((Integer.parseInt(saleRegisterArtModel.getPlus_amt()) + amt2) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                                }
                            }
                        }
                    }
                } else if (saleRegisterArtModel.isDiscount() && !saleRegisterArtModel.isPlus()) {
                    if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                    }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                        int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                        saleRegisterArtModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                            }
                        }
                    }
                } else if (!saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                    saleRegisterArtModel.setAmt(String.valueOf(Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount() + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                } else{
                    saleRegisterArtModel.setAmt(String.valueOf(Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()));
                }

                int amt = 0;
                for (int i = 0; i < sale_register_art_models.size(); i++) {
                    amt = amt + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt)));
                }
                for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                    sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt));
                    sale_register_art_worker_adapter.SetAmt(amt);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }
                sale_register_art_adapter.notifyDataSetChanged();
            }

        }


    };
    /**
     * Product row callbacks. They mirror the art ones but work on 제품, 제품할인 and 제품추가 entries, read
     * isProduct_Discount and isProduct_Plus, and refresh tv_total_amt_product and the product
     * workers.
     */
    private final ProductOnItemClickListener productOnItemClickListener = new ProductOnItemClickListener() {

        @Override
        public void CloseClick(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {

            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }

        @Override
        public void ProductAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno) {
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            saleRegisterArtWorkerProductModel.setEmpno(empno);
            saleRegisterArtWorkerProductModel.setSaleamt(amt);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
        }

        @Override
        public void DiscountKind(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            discount_kind_position = position;
            discount_kind_product = true;
            Intent intent3 = new Intent(SaleRegisterPetActivity.this, ReservationCommonDialog.class);
            intent3.putExtra("type","discount_list");
            intent3.putExtra("list",discount_list);
            startActivityForResult(intent3,2000);
        }

        @Override
        public void DiscountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterDiscountDialog.class);
            i.putExtra("position",String.valueOf(position));
            i.putExtra("amt",saleRegisterProductModel.getKindamt());
            startActivityForResult(i, 7000);
        }

        @Override
        public void PlusButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterPlusDialog.class);
            i.putExtra("position",String.valueOf(position));
            startActivityForResult(i, 8000);
        }

        @Override
        public void KindAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt) {
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            if(saleRegisterProductModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterProductModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";
            if(!amt.equals("")) {
                saleRegisterProductModel.setKindamt(amt);
                for(int i=0;i<sale_register_final_models.size();i++){
                    if(sale_register_final_models.get(i).getKind().equals("제품") && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx())) {
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                saleRegisterProductModel.setAmt(amt);


                if (!saleRegisterProductModel.getAmt().equals(null)) {
                    // Same order rule as art rows: with both adjustments, a percentage applies
                    // before the surcharge when the discount came first and after it when the
                    // surcharge came first.
                    if (saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                        if(discount.equals("1")) {
                            if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                                saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                            }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                                saleRegisterProductModel.setAmt(String.valueOf(((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                            }
                        }else if(plus.equals("1")) {
                            if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                                saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                            }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                                saleRegisterProductModel.setAmt(String.valueOf(((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100));
                            }
                        }
                    } else if (saleRegisterProductModel.isProduct_Discount() && !saleRegisterProductModel.isProduct_Plus()) {
                        if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                        }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100));
                        }
                    } else if (!saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                    } else{
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount())));
                    }

                    sale_register_product_adapter.notifyDataSetChanged();
                } else {
                    saleRegisterProductModel.setAmt("0");
                    saleRegisterProductModel.setKindamt("");
                    sale_register_product_adapter.notifyDataSetChanged();
                }
                // Sums the product rows into tv_total_amt_product and gives every product worker
                // the whole sum.
                int amt2= 0;
                for (int i = 0; i < sale_register_product_models.size(); i++) {
                    amt2 = amt2 + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                    tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt2)));
                }

                for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt2));
                    sale_register_art_worker_product_adapter.SetAmt(amt2);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void DeleteButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            for(int i=sale_register_final_models.size()-1;i>=0;i--) {
                if((sale_register_final_models.get(i).getKind().equals("제품") || sale_register_final_models.get(i).getKind().equals("제품할인") || sale_register_final_models.get(i).getKind().equals("제품추가"))
                        && saleRegisterProductModel.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())) {
                    sale_register_final_models.remove(i);
                }
            }

            sale_register_product_models.remove(position);
            sale_register_product_adapter.notifyDataSetChanged();

            CValue.setListViewHeightBasedOnChildren(lv_product);

            if(sale_register_product_models.size()==0) {
                ll_worker_product.setVisibility(View.GONE);
            }else{
                ll_worker_product.setVisibility(View.VISIBLE);
            }
            int amt = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_product_adapter.SetAmt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void Discount_Amt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String all_amt) {
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            saleRegisterProductModel.setDiscount_amt(amt);
            saleRegisterProductModel.setAll_amt(all_amt);
            sale_register_product_adapter.notifyDataSetChanged();
        }


        @Override
        public void MinusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {

            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            int count = saleRegisterProductModel.getCount();
            if (count != 1) {
                count = count - 1;
                saleRegisterProductModel.setCount(count);

                for(int i=0;i<sale_register_final_models.size();i++){
                    // Only 제품 entries with forsale "ALL" take the new count, matching how product
                    // rows are created.
                    if(sale_register_final_models.get(i).getKind().equals("제품") && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getForsale().equals("ALL")) {
                        sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterProductModel.getCount()));
                    }
                }

                if(saleRegisterProductModel.getFirst().equals("discount")) {
                    discount = "1";
                }else discount ="2";
                if(saleRegisterProductModel.getFirst().equals("plus")) {
                    plus = "1";
                }else plus = "2";

                if (saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                    if(discount.equals("1")) {
                        if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                        }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                            int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                            saleRegisterProductModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100));
                                }
                            }
                        }
                    }else if(plus.equals("1")) {
                        if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                        }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                            int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                            saleRegisterProductModel.setAmt(String.valueOf(((amt3 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3 - ((Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                                }
                            }
                        }
                    }
                } else if (saleRegisterProductModel.isProduct_Discount() && !saleRegisterProductModel.isProduct_Plus()) {
                    if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                    }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                        int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                        saleRegisterProductModel.setAmt(String.valueOf((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 / 100));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3) / 100));
                            }
                        }
                    }
                } else if (!saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                    saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                } else{
                    saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount())));
                }

                sale_register_product_adapter.notifyDataSetChanged();
            }
            int amt = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_product_adapter.SetAmt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void PlusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {

            int count;
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList()
                    .get(position);
            count = saleRegisterProductModel.getCount()+1;
            saleRegisterProductModel.setCount(count);

            for(int i=0;i<sale_register_final_models.size();i++){
                if(sale_register_final_models.get(i).getKind().equals("제품") && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx())&& sale_register_final_models.get(i).getForsale().equals("ALL")) {
                    sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterProductModel.getCount()));
                }
            }

            if(saleRegisterProductModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterProductModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";

            if (saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                if(discount.equals("1")) {
                    if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                    }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                        int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                        saleRegisterProductModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100));
                            }
                        }
                    }
                }else if(plus.equals("1")) {
                    if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                    }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                        int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                        saleRegisterProductModel.setAmt(String.valueOf(((amt3 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3 - ((Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                            }
                        }
                    }
                }
            } else if (saleRegisterProductModel.isProduct_Discount() && !saleRegisterProductModel.isProduct_Plus()) {
                if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                    saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                    int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                    saleRegisterProductModel.setAmt(String.valueOf((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 / 100));
                    for(int i=0;i<sale_register_final_models.size();i++){
                        if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                            sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3) / 100));
                        }
                    }
                }
            } else if (!saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
            } else{
                saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount())));

            }

            sale_register_product_adapter.notifyDataSetChanged();


            int amt = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                amt = amt + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt)));
            }
            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt));
                sale_register_art_worker_product_adapter.SetAmt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void Count(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String count) {
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            if(!count.equals("")) {
                saleRegisterProductModel.setCount(Integer.parseInt(count));

                for(int i=0;i<sale_register_final_models.size();i++){
                    if(sale_register_final_models.get(i).getKind().equals("제품") && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx())&& sale_register_final_models.get(i).getForsale().equals("ALL")) {
                        sale_register_final_models.get(i).setCnt(String.valueOf(saleRegisterProductModel.getCount()));
                    }
                }

                if(saleRegisterProductModel.getFirst().equals("discount")) {
                    discount = "1";
                }else discount ="2";
                if(saleRegisterProductModel.getFirst().equals("plus")) {
                    plus = "1";
                }else plus = "2";

                if (saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                    if(discount.equals("1")) {
                        if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                        }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                            int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                            saleRegisterProductModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 ) / 100));
                                }
                            }
                        }
                    }else if(plus.equals("1")) {
                        if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                            saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                        }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                            int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                            saleRegisterProductModel.setAmt(String.valueOf(((amt3 + Integer.parseInt(saleRegisterProductModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3 - ((Integer.parseInt(saleRegisterProductModel.getPlus_amt()) + amt3) * (100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) / 100)));
                                }
                            }
                        }
                    }
                } else if (saleRegisterProductModel.isProduct_Discount() && !saleRegisterProductModel.isProduct_Plus()) {
                    if(saleRegisterProductModel.getDiscount_kind().equals("membership")) {
                        saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())));
                    }else if(saleRegisterProductModel.getDiscount_kind().equals("persent")) {
                        int amt3 = Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount();
                        saleRegisterProductModel.setAmt(String.valueOf((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3 / 100));
                        for(int i=0;i<sale_register_final_models.size();i++){
                            if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                sale_register_final_models.get(i).setAmt(String.valueOf(amt3 - ((100 - Integer.parseInt(saleRegisterProductModel.getDiscount_amt())) * amt3) / 100));
                            }
                        }
                    }
                } else if (!saleRegisterProductModel.isProduct_Discount() && saleRegisterProductModel.isProduct_Plus()) {
                    saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount()) + Integer.parseInt(saleRegisterProductModel.getPlus_amt())));
                } else{
                    saleRegisterProductModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterProductModel.getKindamt()) * saleRegisterProductModel.getCount())));
                }

                int amt = 0;
                for (int i = 0; i < sale_register_product_models.size(); i++) {
                    amt = amt + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                    tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt)));
                }
                for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt));
                    sale_register_art_worker_product_adapter.SetAmt(amt);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
                sale_register_product_adapter.notifyDataSetChanged();
            }

        }


    };
    private String petno = "0";
    private String petInfo = "";
    private String naverbookid = "";
    private String empl_no = "";
    /**
     * Art worker callbacks: removing a worker and the two-worker amount split.
     */
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener = new SaleWorkerOnItemClickListener() {
        @Override
        public void CloseClick(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, String position) {

            // A loaded sale or reservation with a non-empty naverbookid keeps its first worker.
            // empl_no is the first charge of a loaded sale or the reservation's worker, and
            // removing that employee is refused with a toast.
            if(naverbookid.length()>0 && position.equals(empl_no)) {
                Toast.makeText(getApplicationContext(), "네이버예약건은 담당자변경이 불가합니다.",Toast.LENGTH_SHORT).show();
            }else {
                for (int i=0;i<sale_register_art_worker_models.size();i++){
                    if(sale_register_art_worker_models.get(i).getEmpno().equals(position)){
                        sale_register_art_worker_models.remove(i);
                    }
                }
                sale_register_art_worker_adapter.notifyDataSetChanged();
                CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            }
        }

        @Override
        public void ProductAmt(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, int position, String amt, String empno, String totalamt) {
            SaleRegisterArtWorkerModel saleRegisterArtWorkerModel = sale_register_art_worker_adapter.getmList().get(position);
            if (amt.equals("")) {
                amt = "0";
            }
            if (position == 0 && sale_register_art_worker_models.size()==1) {
                saleRegisterArtWorkerModel.setSaleamt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();

            }else if(position == 0 && sale_register_art_worker_models.size()==2) {
                sale_register_art_worker_models.get(1).setSaleamt(String.valueOf(Integer.parseInt(totalamt)- Integer.parseInt(amt)));
                sale_register_art_worker_models.get(0).setSaleamt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();

            }else if(position == 1) {
                sale_register_art_worker_models.get(0).setSaleamt(String.valueOf(Integer.parseInt(totalamt)- Integer.parseInt(amt)));
                sale_register_art_worker_models.get(1).setSaleamt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }else{
                saleRegisterArtWorkerModel.setSaleamt(amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * Time of the last accepted click, measured with SystemClock.elapsedRealtime, which keeps
     * counting during sleep and does not jump when the wall clock is changed.
     */
    private long lastClickTime = 0;
    /**
     * "true" when the last discount dialog applied its values to every art row (all_select) or
     * every product row (all_select2); init sets both to "false" and each dialog result replaces
     * them.
     */
    private String all_select = "";
    private String all_select2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_register_pet);
        sharedPreferences = new SharedPreferences(this);

        // Assigned before any loader starts; onDestroy clears it only while it still refers to
        // this instance.
        saleRegisterPetActivity = this;
        init();
        new Get_Worker().execute();

        // A reservation number makes Get_Reservation prefill rows, worker, date and pet, and hides
        // the no-customer toggle.
        if (getIntent().hasExtra("bookno")) {
            bookno = getIntent().getStringExtra("bookno");
            new Get_Reservation().execute();
            ll_no_cust.setVisibility(View.INVISIBLE);
        }

        // A customer passed in hides the no-customer toggle, so the customer can then only be
        // changed through tv_custname.
        if (getIntent().hasExtra("custno")) {
            custno = getIntent().getStringExtra("custno");
            ll_no_cust.setVisibility(View.INVISIBLE);

        }

        tv_custname.setText(getIntent().getStringExtra("custname"));

        // An existing sale number switches the screen to edit mode. modify keeps its initial
        // "false" when it is absent.
        if (getIntent().hasExtra("saleno")) {
            // saleno is assigned before Get_Register starts because its doInBackground builds the
            // request URL from it.
            saleno = getIntent().getStringExtra("saleno");
            new Get_Register().execute();
            modify = "true";
        }

        // petno from the intent; Get_Register replaces it with the loaded sale's pet, and for a
        // new sale Get_PetList picks the first pet.
        if (getIntent().hasExtra("petno")) {
            petno = getIntent().getStringExtra("petno");
        }

        if (getIntent().hasExtra("memo")) {
            memo = getIntent().getStringExtra("memo");
        }

        // These three run for the intent's customer or for custno "0"; picking a customer through
        // request 4000 runs them again.
        new Get_Kind().execute();
        new Get_PetList().execute();
        new Get_Product().execute();
    }

    /**
     * Binds the views, creates every list, seeds the pet list from intent extras, builds adapters
     * without listeners, fills the date and time picker entries, registers this activity as click
     * handler and presets the date to today. Hour and minute stay empty, so a time still has to be
     * picked or loaded.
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

        // A pet passed in becomes the only pet entry, with petno "0", until Get_PetList replaces
        // the list; its label is name, kind and weight followed by kg.
        if(getIntent().hasExtra("petname")){
            petname = getIntent().getStringExtra("petname");
            petkind = getIntent().getStringExtra("petkind");
            petweight = getIntent().getStringExtra("petweight");

            PetModel petModel = new PetModel("0","",petkind,petname,petweight);
            pet_models.add(petModel);
            pet_list.add(petname+" "+petkind+" "+petweight+"kg");
            tv_pet.setText(petname+" "+petkind+" "+petweight+"kg");
        }


        // The first adapters get 0 as amount and no listener, and the art and product ones are not
        // attached to their list views; later code replaces them with adapters that have
        // listeners.
        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models,this);
        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models,this);
        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models,this,0,false);
        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models,this,0,false);

        discount_list.add("정액적용");
        discount_list.add("%적용");

        // Years 2010 through 2029; the picker returns the label, whose first four characters
        // become year1, e.g. "2010년" gives "2010".
        for (int i = 2010; i < 2030; i++) {
            year_list.add(i + "년");
        }

        // Months and days are zero-padded to two digits, so substring(0, 2) of a picked label is
        // the value, e.g. "07월" gives "07".
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month_list.add("0" + i + "월");
            } else {
                month_list.add(i + "월");
            }
        }

        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                day_list.add("0" + i + "일");
            } else {
                day_list.add(i + "일");
            }
        }

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour_list.add("0" + i + "시");
            } else {
                hour_list.add(i + "시");
            }
        }

        // Only multiples of ten are kept, giving 00분, 10분 and so on up to 50분, so minute1 is
        // always one of those six values.
        for (int i = 0; i < 60; i++) {
            if (i % 10 == 0) {
                if (i < 10) {
                    minute_list.add("0" + i + "분");
                } else {
                    minute_list.add(i + "분");
                }
            }
        }

        // Each of these clicks arrives at onClick, which tells them apart by view id.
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

        // DateExtendKt.getTodayString is read as four year digits followed by two month and two
        // day digits; the labels and the year1, month1 and day1 fields are set from the same
        // slices.
        String date = DateExtendKt.getTodayString();
        tv_year.setText(date.substring(0,4)+"년");
        tv_month.setText(date.substring(4,6)+"월");
        tv_day.setText(date.substring(6,8)+"일");

        year1 = date.substring(0,4);
        month1 = date.substring(4,6);
        day1 = date.substring(6,8);
    }

    @Override
    public void onClick(View v) {
        // ignore clicks that follow each other within 500 ms
        if(SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // One intent is built per click and only filled and started by the branches that open the
        // common picker.
        Intent intent = new Intent(this, ReservationCommonDialog.class);

        switch (v.getId()) {
            case R.id.tv_minute:
                // A sale or reservation with a naverbookid keeps its date and time: each of the
                // five date and time pickers refuses to open and shows a toast instead.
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
                finish();
                break;


            // The checks run in order: a customer or the no-customer toggle, a complete date and
            // time, at least one row, workers for each side that has rows, no negative worker
            // amount, and worker sums equal to row sums. The first failure shows a toast and
            // stops.
            case R.id.tv_next:

                if (custno.equals("0") && !btn_no_cust.isSelected()) {
                    Toast.makeText(SaleRegisterPetActivity.this, "고객을 선택해주세요.", Toast.LENGTH_SHORT).show();

                } else if (hour1.equals("") || year1.equals("") || month1.equals("") || day1.equals("") || minute1.equals("")) {

                    Toast.makeText(SaleRegisterPetActivity.this, "날짜를 선택해주세요.", Toast.LENGTH_SHORT).show();

                } else {

                    // Three shapes follow: both sides, art only, product only. Each one sends the
                    // same extras to SaleRegisterPetFinalActivity once its checks pass.
                    if (sale_register_art_models.size() == 0 && sale_register_product_models.size() == 0) {

                        Toast.makeText(SaleRegisterPetActivity.this, "시술을 추가해주세요.", Toast.LENGTH_SHORT).show();

                    } else if ((sale_register_art_models.size() != 0 && sale_register_product_models.size() != 0)){

                        // With rows on both sides, each side needs at least one worker before
                        // amounts are compared.
                        if (sale_register_art_worker_models.size() == 0 || sale_register_art_worker_product_models.size() == 0) {

                            Toast.makeText(SaleRegisterPetActivity.this, "담당자를 선택해주세요.", Toast.LENGTH_SHORT).show();

                        } else {

                            // amttot1 and amttot2 are the product row sum and the product worker
                            // sum; amttot3 and amttot4 are the same pair for art.
                            int amttot1 = 0;

                            for (int i = 0; i < sale_register_product_models.size(); i++) {

                                amttot1 = amttot1 + Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            }

                            int amttot2 = 0;
                            for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {

                                amttot2 = amttot2 + Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt());

                                // A negative worker amount, which the two-worker split produces
                                // when one worker is given more than the total, stops the check
                                // with a toast before any sum is compared.
                                if(Integer.parseInt(sale_register_art_worker_product_models.get(i).getSaleamt()) < 0){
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

                            // Both sides must balance exactly. Example: art rows of 15000 and 5000
                            // with workers at 12000 and 8000 pass; workers at 12000 and 7000 show
                            // the mismatch toast.
                            if(amttot1 == amttot2 && amttot3 == amttot4) {
                                Intent intent1 = new Intent(this, SaleRegisterPetFinalActivity.class);

                                // putExtra takes these lists as Serializable, so every model
                                // inside them has to be serializable when the intent is sent.
                                intent1.putExtra("art_model", sale_register_art_models);
                                intent1.putExtra("product_model", sale_register_product_models);
                                intent1.putExtra("final_model", sale_register_final_models);
                                intent1.putExtra("custno", custno);
                                // saledate joins year1, month1 and day1 into eight digits, and
                                // saleregtime joins hour1 and minute1, e.g. "09" and "30" give
                                // "0930".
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

                                startActivity(intent1);
                            }else{
                                Toast.makeText(this, "담당자 총 금액과 최종 결제 금액이 다릅니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (sale_register_art_models.size() != 0) {

                        // Art only: product workers are not checked, and the empty product lists
                        // are still sent along.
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

                        // Product only: art workers are not checked; only the product row and
                        // product worker sums must match.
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

            // Toggles the no-customer mode. Turning it on sets custno to "0", clears the name and
            // pet label, and makes the pet picker unclickable. Turning it off only re-enables the
            // pet picker, so a customer still has to be chosen before tv_next passes.
            case R.id.btn_no_cust:
                if (btn_no_cust.isSelected()) {
                    btn_no_cust.setSelected(false);
                    tv_pet.setClickable(true);
                } else {

                    btn_no_cust.setSelected(true);

                    custno = "0";

                    tv_custname.setText("");
                    tv_pet.setClickable(false);
                    tv_pet.setText("");
                }
                break;


            // The customer search returns under request 4000 with custno and custname.
            case R.id.tv_custname:
                Intent intent_search = new Intent(SaleRegisterPetActivity.this, SaleRegisterCustomerSearchAcitivity.class);
                startActivityForResult(intent_search, 4000);
                break;

            // Pet picker over pet_list; the returned position indexes pet_models.
            case R.id.tv_pet : {
                intent.putExtra("type", "pet");
                intent.putExtra("list", pet_list);
                startActivityForResult(intent,2000);
                break;
            }

            // Both worker pickers show the same employee list; the type tells onActivityResult
            // whether the pick joins the art or the product workers.
            case R.id.tv_worker: {
                intent.putExtra("type", "worker");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            }

            case R.id.tv_worker_product: {
                intent.putExtra("type", "worker2");
                intent.putExtra("list", worker_list);
                startActivityForResult(intent, 2000);
                break;
            }

            // product_small_list is empty until a category is picked; each category pick clears
            // and refills it and then opens this picker itself.
            case R.id.tv_product: {
                intent.putExtra("type", "product");
                intent.putExtra("list", product_small_list);
                startActivityForResult(intent, 2000);
                break;
            }


            // Kind picks need a customer or the no-customer toggle, and a full date and time
            // first, the same conditions tv_next checks.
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


            // The item picker shows the list the last Get_Kind_Detail filled. Get_Kind_Detail also
            // clicks this view itself when it finishes, which passes through these same checks.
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

            // The product category picker opens without any customer or date check.
            case R.id.tv_prod_large:
                intent.putExtra("type", "product_large");
                intent.putExtra("list", product_large_list);
                startActivityForResult(intent, 2000);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // Request 1000 is read as a close request: a result whose type is "ok" finishes
                // this screen as well.
                if (data.getStringExtra("type").equals("ok")) {
                    finish();
                }
                break;
            // --선택 목록--
            case 2000:
                // A dialog closed without a result gives null data, and the whole branch is
                // skipped.
                if (data != null) {
                    // Picking an hour opens the minute picker at once through onClick, so the time
                    // is chosen in two steps; the label's first two characters, e.g. "09" from
                    // "09시", become hour1.
                    if (data.getStringExtra("type").equals("hour1")) {
                        tv_hour.setText(data.getStringExtra("content"));
                        hour1 = data.getStringExtra("content").substring(0, 2);
                        tv_minute.performClick();
                    } else if (data.getStringExtra("type").equals("minute1")) {
                        tv_minute.setText(data.getStringExtra("content"));
                        minute1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("year1")) {
                        // Year, month and day chain the same way: year opens month and month opens
                        // day. year1 takes four characters of the label, the others two.
                        tv_year.setText(data.getStringExtra("content"));
                        year1 = data.getStringExtra("content").substring(0, 4);
                        tv_month.performClick();
                    } else if (data.getStringExtra("type").equals("month1")) {
                        tv_month.setText(data.getStringExtra("content"));
                        month1 = data.getStringExtra("content").substring(0, 2);
                        tv_day.performClick();
                    } else if (data.getStringExtra("type").equals("day1")) {
                        tv_day.setText(data.getStringExtra("content"));
                        day1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("pet")) {
                        tv_pet.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        petno = pet_models.get(position).getPet_no();
                        petInfo = "";
                    } else if (data.getStringExtra("type").equals("large")) {
                        // Starts Get_Kind_Detail for the chosen kind, which refills small_list and
                        // then opens the item picker. kind and kindname are kept for the art row
                        // the item pick will create; kind also stays behind for product rows.
                        tv_large.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        new Get_Kind_Detail(add_reservation_large_models.get(position).getKind(), add_reservation_large_models.get(position).getKindname()).execute();
                        kind = add_reservation_large_models.get(position).getKind();
                        kindname = add_reservation_large_models.get(position).getKindname();

                    } else if (data.getStringExtra("type").equals("product_large")) {
                        // A category pick rebuilds the product picker list from all loaded
                        // products with the chosen category's prodcateno, looked up through
                        // product_list at the same position, and then opens the product picker.
                        product_small_list.clear();
                        tv_prod_large.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        sale_register_product_small_models.clear();
                        for (int i = 0; i < sale_register_product_small_models2.size(); i++) {
                            if (product_list.get(position).getProdcateno().equals(sale_register_product_small_models2.get(i).getProdcateno())) {
                                product_small_list.add(sale_register_product_small_models2.get(i).getProdname() + "(" + sale_register_product_small_models2.get(i).getStock() + "개)");
                                SaleRegisterProductSmallModel sale_register_product_small_model = new SaleRegisterProductSmallModel(
                                        sale_register_product_small_models2.get(i).getProdno(),
                                        sale_register_product_small_models2.get(i).getProdname(),
                                        sale_register_product_small_models2.get(i).getSellamt(),
                                        sale_register_product_small_models2.get(i).getStock(),
                                        sale_register_product_small_models2.get(i).getProdcatename(),
                                        sale_register_product_small_models2.get(i).getProdcateno()
                                );
                                sale_register_product_small_models.add(sale_register_product_small_model);
                            }
                        }
                        tv_product.performClick();
                    } else if (data.getStringExtra("type").equals("small")) {
                        // An item pick adds one art row with count 1 and its base entry, refreshes
                        // the total and, if there is no art worker yet, adds the signed-in
                        // employee with the whole total.
                        tv_small.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        bookprocno = add_reservation_small_models.get(position).getBookprocno();
                        small_kind = add_reservation_small_models.get(position).getKind();
                        amt = add_reservation_small_models.get(position).getAmt();
                        proctime = add_reservation_small_models.get(position).getProctime();

                        // kindname is overwritten with the text of the kind label rather than read
                        // from the loaded kind model.
                        kindname = tv_large.getText().toString();


                        // Art rows get detail indices 101, 102, … while product rows start at 1,
                        // so the two ranges stay apart for up to 100 product rows. An index still
                        // in use is skipped.
                        int art_detailidx = sale_register_art_models.size() + 101;
                        // One pass is enough: the candidate only grows, so the result ends above
                        // every index in the list. Rows 101 and 105 give a start of 103, which 105
                        // raises to 106.
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            int used = NumberUtils.toInt(sale_register_art_models.get(k).getDetailidx(), 0);
                            if (used >= art_detailidx) {
                                art_detailidx = used + 1;
                            }
                        }
                        // The new row starts with count 1, the picked price in every amount slot
                        // and "membership" as last argument; cnt and forsale come from the
                        // activity fields.
                        SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(
                                kind, tv_large.getText().toString(),
                                bookprocno, small_kind, cnt, amt,
                                forsale, String.valueOf(art_detailidx),
                                amt, amt, 1, "membership");

                        sale_register_art_models.add(sale_register_art_model);
                        // A new adapter is built and attached for each new row, and the listener
                        // is set on it, since the adapter from init has none.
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

                        select_large_list.add(bookprocno);
                        select_small_list.add(kind);

                        // Kind codes C, A, T and E map to the base entry labels; any other code
                        // gives an empty label, which none of the kind filters in the row handlers
                        // match.
                        String txt = "";
                        if (kind.equals("C")) {
                            txt = "시술";
                        } else if (kind.equals("A")) {
                            txt = "아트";
                        } else if (kind.equals("T")) {
                            txt = "티켓";
                        } else if (kind.equals("E")) {
                            txt = "행사";
                        }

                        // The base entry carries count "1", the picked price and forsale "ALL",
                        // and shares the row's detailidx.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                txt, bookprocno, "1", amt, "ALL", sale_register_art_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        int amt2 = 0;
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            int art_amt = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            amt2 += art_amt;
                            tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt2)));
                        }

                        for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                            sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt2));
                            sale_register_art_worker_adapter.SetAmt(amt2);
                            sale_register_art_worker_adapter.notifyDataSetChanged();
                        }

                        // The first art row brings a default worker: the signed-in employee with
                        // the full total. The name is searched in empl_models and stays empty if
                        // that employee is not in the list.
                        if (sale_register_art_worker_models.size() == 0) {
                            int totalpay = 0;
                            for (int i = 0; i < sale_register_art_models.size(); i++) {
                                int pre_charge = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                                totalpay += pre_charge;
                            }

                            String name = "";
                            for (int i = 0; i < empl_models.size(); i++) {
                                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                                    name = empl_models.get(i).getName();
                                }
                            }
                            tv_worker.setText(name);
                            charge = sharedPreferences.getEmpNo();

                            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(totalpay), name, charge, "C");
                            sale_register_art_worker_models.add(sale_register_art_worker_model);
                            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, totalpay, false);
                            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                            lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                            CValue.setListViewHeightBasedOnChildren(lv_art);
                            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                        }
                    } else if (data.getStringExtra("type").equals("discount_list")) {
                        // Writes the chosen label onto the row tapped last, in whichever list
                        // discount_kind_product names; both fields were set when the picker
                        // opened.
                        if (discount_kind_product) {
                            sale_register_product_adapter.getmList().get(discount_kind_position)
                                    .setDiscount_kind(data.getStringExtra("content"));
                            sale_register_product_adapter.notifyDataSetChanged();
                        } else {
                            sale_register_art_adapter.getmList().get(discount_kind_position)
                                    .setDiscount_kind(data.getStringExtra("content"));
                            sale_register_art_adapter.notifyDataSetChanged();
                        }
                    } else if (data.getStringExtra("type").equals("worker")) {
                        // Adds an art worker with the full art total as amount, taking the
                        // employee at the picked position of empl_models.
                        int totalpay = 0;
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            int pre_charge = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            totalpay += pre_charge;
                        }
                        tv_worker.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();
                        Logger.e("직원 수정 :  " + charge);

                        // If that employee already has an entry, the method returns right after
                        // updating tv_worker and charge, so the worker list never holds the same
                        // employee twice.
                        for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                            if (charge.equals(sale_register_art_worker_models.get(i).getEmpno())) {
                                return;
                            }
                        }

                        SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(totalpay),
                                empl_models.get(position).getName(), charge, "C");
                        sale_register_art_worker_models.add(sale_register_art_worker_model);


                        // The worker adapter is rebuilt with the total and its listener each time
                        // a worker is added.
                        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, totalpay, false);
                        sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                        lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                    } else if (data.getStringExtra("type").equals("worker2")) {
                        // Same for product workers, using the product total and the "P" marker in
                        // place of "C".
                        int totalpay = 0;
                        for (int i = 0; i < sale_register_product_models.size(); i++) {
                            int pre_charge = Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            totalpay += pre_charge;
                        }
                        tv_worker_product.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();

                        for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                            if (charge.equals(sale_register_art_worker_product_models.get(i).getEmpno())) {
                                return;
                            }
                        }

                        SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(String.valueOf(totalpay),
                                empl_models.get(position).getName(), charge, "P");
                        sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);

                        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, this, totalpay, false);
                        sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
                        lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
                    } else if (data.getStringExtra("type").equals("product")) {
                        // A product pick adds one product row: its detailidx comes from the
                        // product range, its base entry is labelled 제품, and a first product row
                        // brings the signed-in employee as default product worker.
                        tv_product.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        bookprocno = sale_register_product_small_models.get(position).getProdno();
                        small_kind = sale_register_product_small_models.get(position).getProdname();
                        kindname = sale_register_product_small_models.get(position).getProdname();
                        amt = sale_register_product_small_models.get(position).getSellamt();

                        // kind is not set in this branch, so the product row carries whatever kind
                        // the last large-category pick stored. Product rows are numbered from
                        // size + 1, i.e. 1, 2, …, skipping an index still in use, apart from the
                        // 101-based art range.
                        int product_detailidx = sale_register_product_models.size() + 1;
                        // Same single pass as for art rows: the candidate only grows, so the new
                        // index ends above every product index already in use.
                        for (int k = 0; k < sale_register_product_models.size(); k++) {
                            int used = NumberUtils.toInt(sale_register_product_models.get(k).getDetailidx(), 0);
                            if (used >= product_detailidx) {
                                product_detailidx = used + 1;
                            }
                        }
                        SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(
                                kind, kindname,
                                bookprocno, small_kind, cnt, amt,
                                forsale, String.valueOf(product_detailidx),
                                amt, amt, 1, "membership");
                        // The product adapter is rebuilt with its listener for every new product
                        // row, as on the art side.
                        sale_register_product_models.add(sale_register_product_model);
                        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, this);
                        sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
                        sale_register_product_adapter.notifyDataSetChanged();
                        lv_product.setAdapter(sale_register_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_product);


                        String txt = "제품";
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                txt, bookprocno, "1", amt, "ALL", sale_register_product_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);



                        if (sale_register_product_models.size() == 0) {
                            ll_worker_product.setVisibility(View.GONE);
                        } else {
                            ll_worker_product.setVisibility(View.VISIBLE);
                        }

                        int amt2 = 0;
                        for (int i = 0; i < sale_register_product_models.size(); i++) {
                            int art_amt = Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            amt2 += art_amt;
                            tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(amt2)));
                        }

                        for (int i = 0; i < sale_register_art_worker_product_models.size(); i++) {
                            sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(amt2));
                            sale_register_art_worker_product_adapter.SetAmt(amt2);
                            sale_register_art_worker_product_adapter.notifyDataSetChanged();
                        }

                        // Default product worker when none exists yet, mirroring the art side with
                        // the full product total.
                        if (sale_register_art_worker_product_models.size() == 0) {
                            int totalpay = 0;
                            for (int i = 0; i < sale_register_product_models.size(); i++) {
                                int pre_charge = Integer.parseInt(sale_register_product_models.get(i).getAmt());
                                totalpay += pre_charge;
                            }

                            String name = "";
                            for (int i = 0; i < empl_models.size(); i++) {
                                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                                    name = empl_models.get(i).getName();
                                }
                            }
                            tv_worker_product.setText(name);
                            charge = sharedPreferences.getEmpNo();

                            SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(String.valueOf(totalpay),
                                    name, charge, "P");
                            sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);
                            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, this, totalpay, false);
                            sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
                            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);
                            CValue.setListViewHeightBasedOnChildren(lv_art);
                            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
                        }

                    }
                }
                break;
            //-- 회원선택--
            case 4000:
                // A chosen customer replaces custno, turns the no-customer toggle off and reloads
                // kinds, products and pets for that customer.
                if (data != null) {
                    custno = data.getStringExtra("custno");
                    tv_custname.setText(data.getStringExtra("custname"));
                    btn_no_cust.setSelected(false);
                    tv_pet.setClickable(true);
                    new Get_Kind().execute();
                    new Get_Product().execute();
                    new Get_PetList().execute();
                }
                break;
            // --시술 할인--
            case 5000:
                // Art discount result. "cancel" leaves everything as it was. Otherwise the
                // dialog's kind, amount and memo go to the tapped row, or to every art row when
                // all_select is "true"; old 할인 entries are removed and new ones are added with the
                // new amounts.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String type = data.getStringExtra("type");
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    all_select = data.getStringExtra("all_select");
                    // The order flags are cleared here and set again from the tapped row further
                    // down.
                    discount = "";
                    plus = "";

                    SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                    if (all_select.equals("true")) {
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            sale_register_art_models.get(i).setDiscount_amt(amt);
                            sale_register_art_models.get(i).setDiscount_kind(type);
                            sale_register_art_models.get(i).setDiscount_memo(memo);
                        }
                    } else {
                        sale_register_art_model.setDiscount_kind(type);
                        sale_register_art_model.setDiscount_amt(amt);
                        sale_register_art_model.setDiscount_memo(memo);
                    }




                    // An empty or zero amount removes the discount: the flag goes off, the 할인
                    // entries are removed and the amount is rebuilt from price, count and any
                    // surcharge.
                    if (amt.equals("") || amt.equals("0")) {
                        if (all_select.equals("true")) {
                            for (int i = 0; i < sale_register_art_models.size(); i++) {
                                sale_register_art_models.get(i).setDiscount(false);
                                if (!sale_register_art_models.get(i).isDiscount() && sale_register_art_models.get(i).isPlus()) {
                                    sale_register_art_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())));
                                } else {
                                    sale_register_art_models.get(i).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()));
                                }
                            }
                            // With all rows selected, every 할인 entry is removed, whichever row it
                            // belongs to.
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                SaleRegisterFinalModel final_models_for_del = iter.next();
                                if (final_models_for_del.getKind().equals("할인")) {
                                    iter.remove();
                                }
                            }
                        } else {
                            sale_register_art_model.setDiscount(false);

                            // In the single-row case only this row's 할인 entries are removed.
                            for (int i = 0; i < sale_register_final_models.size(); i++) {
                                if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_art_model.getDetailidx())) {
                                    if (sale_register_final_models.get(i).getKind().equals("할인")) {
                                        sale_register_final_models.remove(i);
                                    }
                                }
                            }
                            if (!sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                                sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                            } else {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                            }
                        }

                    } else {
                        if (all_select.equals("true")) {
                            for (int i = 0; i < sale_register_art_models.size(); i++) {
                                sale_register_art_models.get(i).setDiscount(true);
                            }
                        } else {
                            sale_register_art_model.setDiscount(true);
                        }


                        // The tapped row decides the order: without a surcharge the discount
                        // counts as first, otherwise the surcharge does. With all_select these
                        // same flags are used for every row in the loop further down.
                        if (!sale_register_art_model.isPlus()) {
                            discount = "1";
                            plus = "2";
                            sale_register_art_model.setFirst("discount");
                        } else {
                            discount = "2";
                            plus = "1";
                            sale_register_art_model.setFirst("plus");
                        }

                        // Old 할인 entries are removed before new ones are added, so each row ends
                        // up with one.
                        if (all_select.equals("true")) {
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                SaleRegisterFinalModel final_models_for_del = iter.next();
                                if (final_models_for_del.getKind().equals("할인")) {
                                    iter.remove();
                                }
                            }
                        } else {
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                SaleRegisterFinalModel final_models_for_del = iter.next();
                                if (final_models_for_del.getDetailidx().equals(sale_register_art_model.getDetailidx())
                                        && final_models_for_del.getKind().equals("할인")) {
                                    iter.remove();
                                }
                            }
                        }
                    }

                    // Single row: the amount is rebuilt and one 할인 entry is added, its forsale
                    // coded as C, the detailidx, a caret, the discount value, a caret and 원 or %,
                    // e.g. "C103^15^%". Get_Register reads that suffix and the value between the
                    // carets back when the sale is loaded again.
                    if (all_select.equals("false")) {
                        if (sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                            if (discount.equals("1")) {
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(
                                            String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    // A percentage entry stores the amount removed, not the rate:
                                    // kindamt 7000, count 2 and 10% give a row amount of 12600
                                    // plus the surcharge, and an entry of 1400.
                                    int per_amt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", percent, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (plus.equals("1")) {
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(String.valueOf(((per_amt + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)));
                                    String percent = String.valueOf((Integer.parseInt(sale_register_art_model.getPlus_amt()) + per_amt) - ((per_amt + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                    Logger.e("할인금액 : : " + percent);
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", percent, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        } else if (sale_register_art_model.isDiscount() && !sale_register_art_model.isPlus()) {

                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount())) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                        "할인", sale_register_art_model.getDiscount_memo(),
                                        "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                int per_amt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                sale_register_art_model.setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)));
                                String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                        "할인", sale_register_art_model.getDiscount_memo(),
                                        "1", percent, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);
                            }
                        } else if (!sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));

                        }
                    } else if (all_select.equals("true")) {
                        // All rows: each gets the same kind, amount and memo plus the tapped row's
                        // order flags, and each discounted row gets its own 할인 entry.
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            if (sale_register_art_models.get(i).isDiscount() && sale_register_art_models.get(i).isPlus()) {
                                if (discount.equals("1")) {
                                    if (sale_register_art_models.get(i).getDiscount_kind().equals("membership")) {
                                        sale_register_art_models.get(i).setAmt(
                                                String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt()) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                                "1", sale_register_art_models.get(i).getDiscount_amt(), "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^원", sale_register_art_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_models.get(i).getDiscount_kind().equals("persent")) {
                                        int per_amt = Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount();
                                        sale_register_art_models.get(i).setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())));
                                        String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                                "1", percent, "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^%", sale_register_art_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                } else if (plus.equals("1")) {
                                    if (sale_register_art_models.get(i).getDiscount_kind().equals("membership")) {
                                        sale_register_art_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt()) - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                                "1", sale_register_art_models.get(i).getDiscount_amt(), "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^원", sale_register_art_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_models.get(i).getDiscount_kind().equals("persent")) {
                                        int per_amt = Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount();
                                        sale_register_art_models.get(i).setAmt(String.valueOf(((Integer.parseInt(sale_register_art_models.get(i).getPlus_amt()) + per_amt) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100)));
                                        String percent = String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())) + per_amt - (((per_amt) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                                "1", percent, "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^%", sale_register_art_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                }
                            } else if (sale_register_art_models.get(i).isDiscount() && !sale_register_art_models.get(i).isPlus()) {
                                if (sale_register_art_models.get(i).getDiscount_kind().equals("membership")) {
                                    sale_register_art_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                            "1", sale_register_art_models.get(i).getDiscount_amt(), "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^원", sale_register_art_models.get(i).getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_models.get(i).getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount();
                                    sale_register_art_models.get(i).setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100)));
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_art_models.get(i).getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_models.get(i).getDiscount_memo(),
                                            "1", percent, "C" + sale_register_art_models.get(i).getDetailidx() + "^" + sale_register_art_models.get(i).getDiscount_amt() + "^%", sale_register_art_models.get(i).getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (!sale_register_art_models.get(i).isDiscount() && sale_register_art_models.get(i).isPlus()) {
                                sale_register_art_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())));

                            }
                        }
                    }

                    // The art list, tv_total_amt and the art worker amounts are refreshed here.
                    sale_register_art_adapter.notifyDataSetChanged();
                    // refreshArtTotal updates the displayed art total and hands it to the worker
                    // adapter through SetSaleAmt; the worker models' saleamt values are not
                    // rewritten here.
                    refreshArtTotal();
                }
                break;
            // --추가결제 --
            case 6000:
                // Art surcharge result for the tapped row only. An empty or zero amount removes
                // the surcharge and its 추가 entries; otherwise the old 추가 entry is replaced and the
                // amount is rebuilt.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    discount = "";
                    plus = "";

                    SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                    sale_register_art_model.setPlus_amt(amt);
                    sale_register_art_model.setPlus_memo(memo);

                    // Without a surcharge the amount falls back to the discount alone, or to price
                    // times count.
                    if (amt.equals("") || amt.equals("0")) {
                        Logger.e("추가취소");
                        sale_register_art_model.setPlus(false);
                        for (int i = 0; i < sale_register_final_models.size(); i++) {
                            if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_art_model.getDetailidx())) {
                                if (sale_register_final_models.get(i).getKind().equals("추가")) {
                                    sale_register_final_models.remove(i);
                                }
                            }
                        }
                        if (sale_register_art_model.isDiscount()) {
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                            }
                        } else {
                            sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                        }
                    } else {
                        // If the row has no discount yet, the surcharge counts as first; otherwise
                        // the discount keeps that place.
                        sale_register_art_model.setPlus(true);
                        if (!sale_register_art_model.isDiscount()) {
                            plus = "1";
                            discount = "2";
                            sale_register_art_model.setFirst("plus");
                        } else {
                            discount = "1";
                            plus = "2";
                            sale_register_art_model.setFirst("discount");
                        }

                        // Removing the old 추가 entry here leaves the one added below as the only
                        // one for this row.
                        Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                        while (iter.hasNext()) {
                            SaleRegisterFinalModel final_models_for_del = iter.next();
                            if (final_models_for_del.getDetailidx().equals(sale_register_art_model.getDetailidx())) {
                                if (final_models_for_del.getKind().equals("추가")) {
                                    iter.remove();
                                }
                            }
                        }
                    }

                    Logger.e("추가하기 : :" + discount + plus);

                    // Every case that keeps a surcharge adds one 추가 entry coded like the discount
                    // entry with 원 as unit: kindamt 10000, count 1 and a surcharge of 3000 alone
                    // give 13000 and an entry coded with "^3000^원".
                    if (sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                        if (discount.equals("1")) {
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                            }
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                    "추가", sale_register_art_model.getPlus_memo(),
                                    "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                            sale_register_final_models.add(sale_register_final_model);
                        } else if (plus.equals("1")) {
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                    "추가", sale_register_art_model.getPlus_memo(),
                                    "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                            sale_register_final_models.add(sale_register_final_model);
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                            }
                        }
                    } else if (sale_register_art_model.isDiscount() && !sale_register_art_model.isPlus()) {
                        if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                        } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                        }
                    } else if (!sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                        sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                "추가", sale_register_art_model.getPlus_memo(),
                                "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                        sale_register_final_models.add(sale_register_final_model);
                    }


                    sale_register_art_adapter.notifyDataSetChanged();
                    refreshArtTotal();
                }
                break;
            // --제품 할인--
            case 7000:
                // Product discount result. It follows the art version with 제품할인 entries and a P
                // prefix, e.g. "P2^20^%", and then only redraws the product list.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String type = data.getStringExtra("type");
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    all_select2 = data.getStringExtra("all_select");
                    SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));

                    // all_select2 "true" copies kind, amount and memo to every product row.
                    if (all_select2.equals("true")) {
                        for (int i = 0; i < sale_register_product_models.size(); i++) {
                            sale_register_product_models.get(i).setDiscount_amt(amt);
                            sale_register_product_models.get(i).setDiscount_kind(type);
                            sale_register_product_models.get(i).setDiscount_memo(memo);
                        }
                    } else {
                        sale_register_product_model.setDiscount_kind(type);
                        sale_register_product_model.setDiscount_amt(amt);
                        sale_register_product_model.setDiscount_memo(memo);
                    }



                    // An empty or zero amount turns the flag off and removes the 제품할인 entries of
                    // the affected rows.
                    if (amt.equals("") || amt.equals("0")) {
                        if (all_select2.equals("true")) {
                            for (int i = 0; i < sale_register_product_models.size(); i++) {
                                sale_register_product_models.get(i).setProduct_Discount(false);
                            }
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                SaleRegisterFinalModel final_models_for_del = iter.next();
                                if (final_models_for_del.getKind().equals("제품할인")) {
                                    iter.remove();
                                }
                            }
                        } else {
                            sale_register_product_model.setProduct_Discount(false);
                            for (int i = 0; i < sale_register_final_models.size(); i++) {
                                if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_product_model.getDetailidx())) {
                                    if (sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                        sale_register_final_models.remove(i);
                                    }
                                }
                            }
                        }
                    } else {
                        if (all_select2.equals("true")) {
                            for (int i = 0; i < sale_register_product_models.size(); i++) {
                                sale_register_product_models.get(i).setProduct_Discount(true);
                            }
                        } else {
                            sale_register_product_model.setProduct_Discount(true);
                        }
                        // The tapped row's state sets the order flags, as on the art side.
                        if (!sale_register_product_model.isProduct_Plus()) {
                            discount = "1";
                            plus = "2";
                            sale_register_product_model.setFirst("discount");
                        } else {
                            discount = "2";
                            plus = "1";
                            sale_register_product_model.setFirst("plus");
                        }

                        if (all_select2.equals("true")) {
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                if (iter.next().getKind().equals("제품할인")) {
                                    iter.remove();
                                }
                            }
                        } else {
                            for (int i = 0; i < sale_register_final_models.size(); i++) {
                                if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_product_model.getDetailidx())) {
                                    if (sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                        sale_register_final_models.remove(i);
                                    }
                                }
                            }
                        }

                    }
                    // Single row: the amount is rebuilt and one 제품할인 entry added. Example: kindamt
                    // 5000, count 2 and a fixed 1000 give 9000 and an entry amount of 1000.
                    if (all_select2.equals("false")) {
                        if (type.equals("membership")) {
                            sale_register_product_model.setDiscount_kind(type);
                        } else if (type.equals("persent")) {
                            sale_register_product_model.setDiscount_kind(type);
                        }

                        if (sale_register_product_model.isProduct_Discount() && sale_register_product_model.isProduct_Plus()) {
                            if (discount.equals("1")) {
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                    sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) - Integer.parseInt(sale_register_product_model.getDiscount_amt()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_model.getDiscount_memo(),
                                            "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                    sale_register_product_model.setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_model.getDiscount_memo(),
                                            "1", percent, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (plus.equals("1")) {
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                    sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) + Integer.parseInt(sale_register_product_model.getPlus_amt()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_model.getDiscount_memo(),
                                            "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                    sale_register_product_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_product_model.getPlus_amt()) + per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100)));
                                    String percent = String.valueOf((Integer.parseInt(sale_register_product_model.getPlus_amt()) + per_amt) - ((per_amt + Integer.parseInt(sale_register_product_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_model.getDiscount_memo(),
                                            "1", percent, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            }
                        } else if (sale_register_product_model.isProduct_Discount() && !sale_register_product_model.isProduct_Plus()) {

                            if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                        "제품할인", sale_register_product_model.getDiscount_memo(),
                                        "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);
                            } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                int per_amt = Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount();
                                sale_register_product_model.setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100)));
                                String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                        "제품할인", sale_register_product_model.getDiscount_memo(),
                                        "1", percent, "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^%", sale_register_product_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);
                            }
                        } else if (!sale_register_product_model.isProduct_Discount() && sale_register_product_model.isProduct_Plus()) {
                            sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));

                        }
                    }
                    // All rows: each product row gets its rebuilt amount and its own entry, using
                    // the tapped row's order flags.
                    if (all_select2.equals("true")) {

                        for (int i = 0; i < sale_register_product_models.size(); i++) {
                            if (sale_register_product_models.get(i).isProduct_Discount() && sale_register_product_models.get(i).isProduct_Plus()) {
                                if (discount.equals("1")) {
                                    if (sale_register_product_models.get(i).getDiscount_kind().equals("membership")) {
                                        sale_register_product_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()) - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt()) + Integer.parseInt(sale_register_product_models.get(i).getPlus_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                                "1", sale_register_product_models.get(i).getDiscount_amt(), "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^원", sale_register_product_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_product_models.get(i).getDiscount_kind().equals("persent")) {
                                        int per_amt = Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount();
                                        sale_register_product_models.get(i).setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100) + Integer.parseInt(sale_register_product_models.get(i).getPlus_amt())));
                                        String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                                "1", percent, "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^%", sale_register_product_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                } else if (plus.equals("1")) {
                                    if (sale_register_product_models.get(i).getDiscount_kind().equals("membership")) {
                                        sale_register_product_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()) + Integer.parseInt(sale_register_product_models.get(i).getPlus_amt()) - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                                "1", sale_register_product_models.get(i).getDiscount_amt(), "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^원", sale_register_product_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_product_models.get(i).getDiscount_kind().equals("persent")) {
                                        int per_amt = Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount();
                                        sale_register_product_models.get(i).setAmt(String.valueOf(((Integer.parseInt(sale_register_product_models.get(i).getPlus_amt()) + per_amt) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100)));
                                        String percent = String.valueOf((Integer.parseInt(sale_register_product_models.get(i).getPlus_amt())) + per_amt - (((per_amt) + Integer.parseInt(sale_register_product_models.get(i).getPlus_amt())) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100));
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                                "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                                "1", percent, "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^%", sale_register_product_models.get(i).getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                }
                            } else if (sale_register_product_models.get(i).isProduct_Discount() && !sale_register_product_models.get(i).isProduct_Plus()) {
                                if (sale_register_product_models.get(i).getDiscount_kind().equals("membership")) {
                                    sale_register_product_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()) - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                            "1", sale_register_product_models.get(i).getDiscount_amt(), "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^원", sale_register_product_models.get(i).getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_product_models.get(i).getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount();
                                    sale_register_product_models.get(i).setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100)));
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_product_models.get(i).getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "제품할인", sale_register_product_models.get(i).getDiscount_memo(),
                                            "1", percent, "P" + sale_register_product_models.get(i).getDetailidx() + "^" + sale_register_product_models.get(i).getDiscount_amt() + "^%", sale_register_product_models.get(i).getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (!sale_register_product_models.get(i).isProduct_Discount() && sale_register_product_models.get(i).isProduct_Plus()) {
                                sale_register_product_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_product_models.get(i).getKindamt()) * sale_register_product_models.get(i).getCount()) + Integer.parseInt(sale_register_product_models.get(i).getPlus_amt())));
                            }
                        }
                    }

                    sale_register_product_adapter.notifyDataSetChanged();
                }
                break;
            // --제품 가격 추가--
            case 8000:
                // Product surcharge result: sets or clears the surcharge, replaces its 제품추가 entry
                // and rebuilds the amount; only the product list is redrawn.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                    sale_register_product_model.setPlus_amt(amt);
                    sale_register_product_model.setPlus_memo(memo);

                    if (amt.equals("") || amt.equals("0")) {
                        sale_register_product_model.setProduct_Plus(false);
                        for (int i = 0; i < sale_register_final_models.size(); i++) {
                            if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_product_model.getDetailidx())) {
                                if (sale_register_final_models.get(i).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(i);
                                }
                            }
                        }
                    } else {
                        // If the row has no discount yet, the surcharge counts as first.
                        sale_register_product_model.setProduct_Plus(true);
                        if (!sale_register_product_model.isProduct_Discount()) {
                            plus = "1";
                            discount = "2";
                            sale_register_product_model.setFirst("plus");
                        } else {
                            plus = "2";
                            discount = "1";
                            sale_register_product_model.setFirst("discount");
                        }


                        for (int i = 0; i < sale_register_final_models.size(); i++) {
                            if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_product_model.getDetailidx())) {
                                if (sale_register_final_models.get(i).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(i);
                                }
                            }
                        }
                    }

                    // With both adjustments, e.g. kindamt 4000, count 1, a surcharge of 1000 set
                    // first and 25%, the amount is (4000 + 1000) × 75 / 100 = 3750; one 제품추가 entry
                    // is then added.
                    if (sale_register_product_model.isProduct_Discount() && sale_register_product_model.isProduct_Plus()) {
                        if (discount.equals("1")) {
                            if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) - Integer.parseInt(sale_register_product_model.getDiscount_amt()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                            } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                sale_register_product_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                            }
                        } else if (plus.equals("1")) {
                            if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                                sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) + Integer.parseInt(sale_register_product_model.getPlus_amt()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                            } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                                sale_register_product_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) + Integer.parseInt(sale_register_product_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                            }

                        }
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                "제품추가", sale_register_product_model.getPlus_memo(),
                                "1", sale_register_product_model.getPlus_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getPlus_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                        sale_register_final_models.add(sale_register_final_model);
                    } else if (sale_register_product_model.isProduct_Discount() && !sale_register_product_model.isProduct_Plus()) {

                        if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                            sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                        } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                            sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                        }
                    } else if (!sale_register_product_model.isProduct_Discount() && sale_register_product_model.isProduct_Plus()) {
                        // Surcharge only: price times count plus the surcharge, with one 제품추가
                        // entry.
                        sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) + Integer.parseInt(sale_register_product_model.getPlus_amt())));
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                "제품추가", sale_register_product_model.getPlus_memo(),
                                "1", sale_register_product_model.getPlus_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getPlus_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                        sale_register_final_models.add(sale_register_final_model);
                    }

                    sale_register_product_adapter.notifyDataSetChanged();
                }
                break;

        }

    }

    /**
     * Sums every art row and passes the sum to the label and, through SetSaleAmt, to the art
     * worker adapter.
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
        if (saleRegisterPetActivity == this) {
            saleRegisterPetActivity = null;
        }
        super.onDestroy();
    }

    // Hides the soft keyboard whenever the screen is touched or released.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.linearLayout.getWindowToken(), 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.linearLayout.getWindowToken(), 0);
            }
        }
        // The superclass result is returned, so the touch still reaches the views after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads the customer's pets. onPreExecute empties pet_list and pet_models, the background step
     * fills them from pList, and onPostExecute sets the label: the first pet for a new sale, the
     * pet matching petno for a loaded one.
     */
    private class Get_PetList extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pet_list.clear();
            pet_models.clear();
        }

        protected Integer doInBackground(String... strings) {
            HttpURLConnection con = null;

            try {
                // custno is read when the task runs; with custno "0" the request is still sent.
                String url = BuildConfig.BASE_ADDRESS + "v1/cust/" + custno + "/pet";
                URL sUrl = new URL(url);
                con = (HttpURLConnection) sUrl.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // HttpURLConnection throws IOException from getInputStream for an error status, so
                // then the code is never recorded, RESPONCE_CODE stays 0 and the lists stay empty.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                RESPONCE_CODE = con.getResponseCode();
                String line;
                StringBuffer respone = new StringBuffer();
                while ((line = in.readLine()) != null) {
                    respone.append(line);
                }
                in.close();
                Logger.e("고객 펫 리스트 조회 : " + respone.toString());
                try {
                    JSONObject responeObject = new JSONObject(String.valueOf(respone));
                    result = respone.toString();

                    JSONArray jsonArray = responeObject.getJSONArray("pList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectInArray = jsonArray.getJSONObject(i);
                        // A pet without petno gets "0".
                        String pet_no = objectInArray.optString("petno", "0");
                        String pet_name = objectInArray.optString("name");
                        String pet_kind = objectInArray.optString("kind");
                        String pet_weight = objectInArray.optString("weight");
                        String pet_memo = objectInArray.optString("memo");

                        PetModel petModel = new PetModel(pet_no, pet_memo, pet_kind, pet_name, pet_weight);
                        pet_models.add(petModel);
                        pet_list.add(pet_name + " " + pet_kind + " " + pet_weight + "kg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (con != null) {
                con.disconnect();
            }
            return RESPONCE_CODE;
        }

        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // An empty saleno means a new sale, so the first pet is preselected; a loaded sale
            // keeps its petno and only the label is set when a loaded pet matches it.
            if (saleno.equals("")) {
                if (pet_models.size() != 0) {
                    petno = pet_models.get(0).getPet_no();
                    tv_pet.setText(pet_models.get(0).getPet_name() + " " + pet_models.get(0).getPet_kind() + " " + pet_models.get(0).getPet_weight() + "kg");

                }

            } else {
                for (int i = 0; i < pet_models.size(); i++) {
                    if (petno.equals(pet_models.get(i).getPet_no())) {
                        tv_pet.setText(pet_models.get(i).getPet_name() + " " + pet_models.get(i).getPet_kind() + " " + pet_models.get(i).getPet_weight() + "kg");

                    }
                }
            }
        }
    }

    //매출내역 조회
    /**
     * Fills the sale register screen in onPostExecute, which runs on the UI thread.
     * These fields share names with the activity's fields, so unqualified uses inside this class
     * refer to these copies.
     */
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String custName = "";
        private final String m_kind = "";
        private String bookdate = "";
        private String procName = "";

        private String charge = "";
        private String chargeName = "";
        private String kind = "";
        private String kindname = "";
        private String kindamt = "";
        private String bookprocno = "";
        private String booktime = "";

        private Get_Register() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                String id = saleno;
                URL url = new URL(BuildConfig.BASE_ADDRESS + "v1/sale/" + id);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                InputStream in = conn.getInputStream();
                InputStreamReader inr = new InputStreamReader(in);
                BufferedReader bf = new BufferedReader(inr);
                String line;
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                while ((line = bf.readLine()) != null) {
                    buffer.append(line);
                }
                Logger.e("매출상세조회 : " + buffer.toString());
                bf.close();

                //sale, saleChargeList, saleDetailList
                try {
                    String data = String.valueOf(buffer);

                    // getJSONArray and getJSONObject throw JSONException when a key is missing,
                    // which ends the parse and leaves the lists as filled so far.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("saleDetailList");
                    JSONArray jsonArray1 = jsonObject.getJSONArray("saleChargeList");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("sale");

                    // bookno and naverbookid are replaced only when present, keeping the intent
                    // value or the defaults otherwise.
                    if (jsonObject.has("bookno")) {
                        bookno = jsonObject.optString("bookno", "0");
                    }

                    if (jsonObject.has("artForSale")) {
                        JSONObject artForSale = jsonObject.getJSONObject("artForSale");

                        artname = artForSale.optString("artname");
                        imgcnt = artForSale.optString("imgcnt");
                        artno = artForSale.optString("artno", "0");
                        artseq = artForSale.optString("seq", "0");
                    }

                    if (jsonObject.has("naverbookid")) {
                        naverbookid = jsonObject.optString("naverbookid");
                    }

                    custno = jsonObject1.optString("custno", "0");
                    custName = jsonObject1.optString("custName");
                    bookdate = jsonObject1.optString("saledate");
                    booktime = jsonObject1.optString("saleregtime");
                    petno = jsonObject1.optString("petno", "0");
                    memo = jsonObject1.optString("memo");

                    // A memo text of "null" becomes empty.
                    if (memo.equals(null) || memo.equals("null")) {
                        memo = "";
                    }

                    membershipamt = jsonObject1.optString("membershipamt", "0");
                    ticketamt = jsonObject1.optString("ticketamt", "0");
                    cardamt = jsonObject1.optString("cardamt", "0");
                    tranamt = jsonObject1.optString("tranamt", "0");
                    cashamt = jsonObject1.optString("cashamt", "0");
                    point = jsonObject1.optString("point");
                    isReservePoint = jsonObject1.optString("isReservePoint");

                    // getString throws JSONException when petInfo is missing, which ends the parse
                    // here and skips the worker and detail lists. A literal "null" falls back to
                    // petetc.
                    if (!jsonObject1.getString("petInfo").equals("null")) {
                        petInfo = jsonObject1.optString("petInfo");
                    } else {
                        petInfo = jsonObject1.optString("petetc");
                    }

                    // Each charge becomes a worker: gubun "C" joins the art workers, any other
                    // value the product workers. The first charge's number goes to empl_no, the
                    // worker a naverbookid sale refuses to remove.
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);

                        charge = jsonObject2.optString("charge", "0");

                        if (i == 0) {
                            empl_no = charge;
                        }

                        chargeName = jsonObject2.optString("chargeName");
                        String gubun = jsonObject2.optString("gubun");
                        String saleamt = jsonObject2.optString("saleamt", "0");

                        if (gubun.equals("C")) {
                            sale_register_art_worker_models.add(new SaleRegisterArtWorkerModel(saleamt, chargeName, charge, gubun));
                        } else {
                            sale_register_art_worker_product_models.add(new SaleRegisterArtWorkerProductModel(saleamt, chargeName, charge, gubun));
                        }
                    }

                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(j);

                        kind = jsonObject3.optString("kind");
                        kindname = jsonObject3.optString("kindName");
                        // Runs of four carets in procName are shown as a space.
                        procName = jsonObject3.optString("procName").replace("^^^^", " ");
                        bookprocno = jsonObject3.optString("saleprocno", "0");
                        amt = jsonObject3.optString("amt", "0");
                        detailidx = jsonObject3.optString("detailidx");
                        cnt = jsonObject3.optString("cnt");
                        forsale = jsonObject3.optString("forsale");
                        kindamt = jsonObject3.optString("kindamt", "0");

                        // A product surcharge line marks its row, stores amount and memo
                        // (bookprocno holds the memo here), makes the surcharge first if no
                        // discount was read yet, and adds the amount to the row amount.
                        if (kind.equals("제품추가")) { //제품에 대한 추가금

                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                if (sale_register_product_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_product_models.get(k).setPlus_amt(amt);
                                    sale_register_product_models.get(k).setProduct_Plus(true);
                                    sale_register_product_models.get(k).setPlus_memo(bookprocno);

                                    if (!sale_register_product_models.get(k).isProduct_Discount()) {
                                        sale_register_product_models.get(k).setFirst("plus");
                                    }

                                    sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getAmt()) + Integer.parseInt(amt)));
                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, kindamt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("제품할인")) { //제품에 대한 할인금

                            for (int k = 0; k < sale_register_product_models.size(); k++) {
                                if (sale_register_product_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_product_models.get(k).setProduct_Discount(true);
                                    sale_register_product_models.get(k).setDiscount_memo(bookprocno);

                                    if (forsale.substring(forsale.length() - 1).equals("%")) {
                                        sale_register_product_models.get(k).setDiscount_kind("persent");
                                        sale_register_product_models.get(k).setDiscount_amt(forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^")));

                                        if (!sale_register_product_models.get(k).isProduct_Plus()) {
                                            sale_register_product_models.get(k).setFirst("discount");

                                            int befor_discount_amt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                        } else {
                                            int befor_discount_amt = Integer.parseInt(sale_register_product_models.get(k).getKindamt()) * sale_register_product_models.get(k).getCount();
                                        }
                                    } else {
                                        sale_register_product_models.get(k).setDiscount_kind("membership");
                                        sale_register_product_models.get(k).setDiscount_amt(amt.substring(1));

                                        if (!sale_register_product_models.get(k).isProduct_Plus()) {
                                            sale_register_product_models.get(k).setFirst("discount");
                                        }
                                    }

                                    //할인 금액(amt)을 현재 금액에 더해 반영
                                    sale_register_product_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_product_models.get(k).getAmt()) + Integer.parseInt(amt)));
                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, kindamt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("추가")) { //아트에 대한 추가금

                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                if (sale_register_art_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_art_models.get(k).setPlus_amt(amt);
                                    sale_register_art_models.get(k).setPlus(true);
                                    sale_register_art_models.get(k).setPlus_memo(bookprocno);

                                    if (!sale_register_art_models.get(k).isDiscount()) {
                                        sale_register_art_models.get(k).setFirst("plus");
                                    }

                                    sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getAmt()) + Integer.parseInt(amt)));

                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("할인")) { //아트에 대한 할인금

                            for (int k = 0; k < sale_register_art_models.size(); k++) {
                                if (sale_register_art_models.get(k).getDetailidx().equals(detailidx)) {
                                    sale_register_art_models.get(k).setDiscount(true);
                                    sale_register_art_models.get(k).setDiscount_memo(bookprocno);

                                    String discount_price;

                                    if (forsale.substring(forsale.length() - 1).equals("%")) {
                                        sale_register_art_models.get(k).setDiscount_kind("persent");
                                        sale_register_art_models.get(k).setDiscount_amt(forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^")));
                                        String per = forsale.substring(forsale.indexOf("^") + 1, forsale.lastIndexOf("^"));

                                        if (!sale_register_art_models.get(k).isPlus()) {
                                            sale_register_art_models.get(k).setFirst("discount");

                                            int befor_discount_amt = Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount();

                                            sale_register_art_models.get(k).setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) * befor_discount_amt / 100 + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                            discount_price = String.valueOf(befor_discount_amt - (befor_discount_amt * ((100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt()))) / 100));

                                        } else {

                                            // When a surcharge was read first, the rate applies to
                                            // price plus surcharge: 10000 + 2000 at 20% give 9600
                                            // and a discount_price of 2400.
                                            int befor_discount_amt = (Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt());

                                            sale_register_art_models.get(k).setAmt(String.valueOf(befor_discount_amt * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100));
                                            discount_price = String.valueOf(befor_discount_amt - befor_discount_amt * (100 - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())) / 100);

                                        }
                                    } else {
                                        // A fixed discount takes its value from amt without the
                                        // first character and subtracts it in either order.
                                        sale_register_art_models.get(k).setDiscount_kind("membership");
                                        sale_register_art_models.get(k).setDiscount_amt(amt.substring(1));
                                        discount_price = amt.substring(1);

                                        if (!sale_register_art_models.get(k).isPlus()) {
                                            sale_register_art_models.get(k).setFirst("discount");
                                            sale_register_art_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                        } else {
                                            sale_register_art_models.get(k).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()) + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt()) - Integer.parseInt(sale_register_art_models.get(k).getDiscount_amt())));
                                        }
                                    }

                                    // The entry stores the derived discount_price as its amount.
                                    sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, discount_price, forsale, detailidx, kindamt));
                                }
                            }

                        } else if (kind.equals("제품")) { //해당 제품

                            sale_register_product_models.add(new SaleRegisterProductModel(kind, procName, bookprocno, procName, cnt, amt, forsale, detailidx, kindamt, kindamt, Integer.parseInt(cnt), "membership"));
                            sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));

                        } else { //아트 즉 메인 상품

                            sale_register_art_models.add(new SaleRegisterArtModel(kind, kindname, bookprocno, procName, cnt, amt, forsale, detailidx, kindamt, kindamt, Integer.parseInt(cnt), "membership"));
                            select_large_list.add(bookprocno);
                            select_small_list.add(kind);

                            sale_register_final_models.add(new SaleRegisterFinalModel(kind, bookprocno, cnt, amt, forsale, detailidx, kindamt));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            } catch (ProtocolException pe) {
                pe.printStackTrace();
            } catch (IOException ie) {
                // Only an IOException sets the code to 0 explicitly; an unset code is also 0, and
                // onPostExecute treats 0 as failure.
                RESPONCE_CODE = 0;
                ie.printStackTrace();
            }

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);

            if (s == 0) {
                Toast.makeText(SaleRegisterPetActivity.this, "매출 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            tv_pet.setText(petInfo.replace("^^^", " "));

            // custno "0" turns the no-customer toggle on.
            if (custno.equals("0")) {
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
                tv_custname.setText(getIntent().getStringExtra("custname"));
                Logger.e("고객이름좀알자!!!!!!!!!! : " + getIntent().getStringExtra("custname"));
            } else {
                ll_no_cust.setVisibility(View.INVISIBLE);
            }

            // The name from the sale replaces any name set just above.
            tv_custname.setText(custName);

            // The date is applied only for at least eight characters and the time only for exactly
            // four; otherwise the values from init stay.
            if (bookdate.equals("") || bookdate.length() < 8) {

            } else {
                tv_year.setText(bookdate.substring(0, 4) + "년");
                tv_month.setText(bookdate.substring(4, 6) + "월");
                tv_day.setText(bookdate.substring(6, 8) + "일");

                year1 = bookdate.substring(0, 4);
                month1 = bookdate.substring(4, 6);
                day1 = bookdate.substring(6, 8);

            }

            if (booktime.equals("") || booktime.length() != 4) {

            } else {
                tv_hour.setText(booktime.substring(0, 2) + "시");
                tv_minute.setText(booktime.substring(2, 4) + "분");

                hour1 = booktime.substring(0, 2);
                minute1 = booktime.substring(2, 4);
            }

            // The adapters are rebuilt over the filled lists so the listeners are attached for the
            // loaded rows.
            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterPetActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, SaleRegisterPetActivity.this);
            sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
            lv_product.setAdapter(sale_register_product_adapter);

            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }

            if (sale_register_product_models.size() == 0) {
                ll_worker_product.setVisibility(View.GONE);
            } else {
                ll_worker_product.setVisibility(View.VISIBLE);
            }

            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();

            int totalamt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                totalamt += Integer.parseInt(sale_register_art_models.get(i).getAmt());

                tv_total_amt.setText(CValue.Comma_won(String.valueOf(totalamt)));
            }
            // A lone art worker entry gets the whole art total as its sale amount; split amounts
            // stored with the sale are kept.
            for (int i=0; i<sale_register_art_worker_models.size(); i++) {
                if (sale_register_art_worker_models.size() == 1) {
                    sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(totalamt));
                }
                sale_register_art_worker_adapter.SetAmt(totalamt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

            int totalamtproduct = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                totalamtproduct += Integer.parseInt(sale_register_product_models.get(i).getAmt());

                tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(totalamtproduct)));
            }

            // Every product worker is set to the full product total, even when the sale stored a
            // split.
            if (sale_register_art_worker_product_models.size() != 0) {

                for (int i=0; i<sale_register_art_worker_product_models.size(); i++) {
                    sale_register_art_worker_product_models.get(i).setSaleamt(String.valueOf(totalamtproduct));
                    sale_register_art_worker_product_adapter.SetAmt(totalamtproduct);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }

            // totalsaleamtart and totalsaleamtpro repeat the sums to seed the rebuilt worker
            // adapters.
            int totalsaleamtart = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                totalsaleamtart += Integer.parseInt(sale_register_art_models.get(i).getAmt());
            }
            int totalsaleamtpro = 0;
            for (int i = 0; i < sale_register_product_models.size(); i++) {
                totalsaleamtpro += Integer.parseInt(sale_register_product_models.get(i).getAmt());
            }

            // charge here is Get_Register's own field, so the activity's charge keeps its earlier
            // value.
            String Name = "";
            for (int i=0; i<empl_models.size(); i++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                    Name = empl_models.get(i).getName();
                }
            }
            tv_worker.setText(Name);
            charge = sharedPreferences.getEmpNo();

            // The worker adapters are created with true as last argument here, while every other
            // construction passes false.
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterPetActivity.this, totalsaleamtart, true);
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, SaleRegisterPetActivity.this, totalsaleamtpro, true);
            sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
            lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);

            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
            sale_register_art_adapter.notifyDataSetChanged();
            sale_register_product_adapter.notifyDataSetChanged();

            // Pets are reloaded after petno and custno came from the sale, so the label can show
            // the sale's pet.
            new Get_PetList().execute();

        }
    }

    /**
     * Prefills a new sale from a reservation: customer, date, time, pet text and services, which
     * become art rows with detailidx 1, 2 and so on in response order, plus one art worker with
     * the whole total.
     */
    private class Get_Reservation extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private String charge, kind, kindname, procName, bookprocno, bookdate, booktime;
        private String chargeName, kindamt, custName;
        private String m_kind = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // bookno is read when the task runs, after onCreate set it from the intent.
            String url_str = BuildConfig.BASE_ADDRESS + "v1/book/" +  bookno;
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                url = new URL(url_str);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                RESPONCE_CODE = conn.getResponseCode();
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                Logger.e("예약 상세 정보 조회 : " + buffer.toString());
                reader.close();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(buffer));
                    JSONArray bookdetailArray = jsonObject.getJSONArray("bookdetail");
                    JSONObject booking = jsonObject.getJSONObject("booking");

                    // These write the activity's custno, memo, naverbookid and petInfo; bookdate,
                    // booktime and custName are this task's own fields.
                    custno = booking.optString("custno", "0");
                    custName = booking.optString("custName");
                    bookdate = booking.optString("bookdate"); // 날자
                    booktime = booking.optString("booktime");
                    memo = booking.optString("memo", "");
                    if (booking.has("naverbookid")) {
                        naverbookid = booking.optString("naverbookid");
                    }
                    // Pet text comes from petInfo, or from petetc when petInfo is the text "null";
                    // an empty or "null" petetc gives an empty pet text.
                    if (booking.getString("petInfo").equals("null")) {
                        if (booking.getString("petetc").equals("null") || booking.getString("petetc").equals("")) {
                            petInfo = "";
                        } else {
                            petInfo = booking.optString("petetc");
                        }

                    } else {
                        petInfo = booking.optString("petInfo");
                    }
                    // A reservation with the no-worker label takes the signed-in employee as
                    // worker, looked up in empl_models, which Get_Worker filled before this task
                    // ran.
                    if (booking.optString("chargeName").equals("담당자없음")) {
                        for (int z = 0; z < empl_models.size(); z++) {
                            if (sharedPreferences.getEmpNo().equals(empl_models.get(z).getEmpno())) {
                                chargeName = empl_models.get(z).getName();
                                charge = empl_models.get(z).getEmpno();
                                empl_no = charge;
                            }
                        }
                    } else {
                        chargeName = booking.optString("chargeName");
                        charge = booking.optString("charge", "0"); // 담당자 번호
                        empl_no = charge;
                    }
                    // Each service becomes an art row with count 1 and amount kindAmt; its
                    // detailidx is the list size plus one at that moment, and its base entry gets
                    // "ALL".
                    for (int i = 0; i < bookdetailArray.length(); i++) {
                        JSONObject object = bookdetailArray.getJSONObject(i);
                        kind = object.optString("kind");
                        kindname = object.optString("kindName");
                        procName = object.optString("procName");
                        bookprocno = object.optString("bookprocno", "0"); // id
                        kindamt = object.optString("kindAmt");
                        Logger.e("매출등록 amt : " + kindamt);
                        SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind,kindname,  bookprocno, procName, cnt, kindamt, forsale,
                                String.valueOf(sale_register_art_models.size() + 1), kindamt, kindamt,1,"membership");

                        sale_register_art_models.add(sale_register_art_model);
                        select_large_list.add(bookprocno);
                        select_small_list.add(kind);
                        if (kind.equals("C")) m_kind = "시술";
                        else if (kind.equals("A")) m_kind = "아트";
                        else if (kind.equals("T")) m_kind = "티켓";
                        else if (kind.equals("E")) m_kind = "행사";

                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(m_kind, bookprocno, "1"
                                , kindamt, "ALL", sale_register_art_model.getDetailidx(), kindamt);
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

            if (conn != null) {
                conn.disconnect();
            }
            return RESPONCE_CODE;
        }
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // bookdate stays null only when parsing never reached the booking object, e.g. after a
            // network error; then only a toast is shown.
            if (bookdate == null) {
                Toast.makeText(SaleRegisterPetActivity.this, "예약 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            if(custno.equals("0")){
                ll_no_cust.setVisibility(View.VISIBLE);
                btn_no_cust.setSelected(true);
            }else{
                ll_no_cust.setVisibility(View.INVISIBLE);
            }
            tv_custname.setText(custName);
            // bookdate needs at least eight characters and booktime four, since the slices are
            // taken without a length check.
            tv_year.setText(bookdate.substring(0, 4) + "년");
            tv_month.setText(bookdate.substring(4, 6) + "월");
            tv_day.setText(bookdate.substring(6, 8) + "일");
            tv_hour.setText(booktime.substring(0, 2) + "시");
            tv_minute.setText(booktime.substring(2, 4) + "분");
            tv_pet.setText(petInfo.replace("^^^", " "));
            hour1= booktime.substring(0, 2);
            minute1 = booktime.substring(2, 4);
            year1 = (bookdate.substring(0, 4));
            month1 = (bookdate.substring(4, 6));
            day1 = (bookdate.substring(6, 8));

            lv_art.setAdapter(sale_register_art_adapter);
            sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, SaleRegisterPetActivity.this);
            sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
            lv_art.setAdapter(sale_register_art_adapter);

            if (sale_register_art_models.size() == 0) {
                ll_worker.setVisibility(View.GONE);
            } else {
                ll_worker.setVisibility(View.VISIBLE);
            }
            CValue.setListViewHeightBasedOnChildren(lv_art);
            sale_register_art_adapter.notifyDataSetChanged();
            int amt = 0;
            for (int i = 0; i < sale_register_art_models.size(); i++) {
                int cal = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                amt += cal;
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt))); //총 금액
            }
            // The reservation's worker joins the art workers with the whole total.
            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(amt), chargeName, charge, "C");
            sale_register_art_worker_models.add(sale_register_art_worker_model);
            sale_register_art_worker_adapter.SetAmt(amt);

            sale_register_art_worker_adapter.notifyDataSetChanged();
            amt = 0;
            for (int j = 0; j < sale_register_art_models.size(); j++) {
                int cal2 = Integer.parseInt(sale_register_art_models.get(j).getAmt());
                amt += cal2;
            }
            String worker = "";
            for (int k = 0; k < empl_models.size(); k++) {
                if (sharedPreferences.getEmpNo().equals(empl_models.get(k).getEmpno())) {
                    worker = empl_models.get(k).getName();
                }
            }
            tv_worker.setText(worker);
            // The worker adapter is rebuilt with the total and listener; tv_worker shows the
            // signed-in employee's name.
            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, SaleRegisterPetActivity.this, amt, false);
            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
            lv_worker_list.setAdapter(sale_register_art_worker_adapter);

            CValue.setListViewHeightBasedOnChildren(lv_art);
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }
    }

    /**
     * Loads the sale kinds for the current customer. Results go first into loaded_models and
     * loaded_names, which only this task touches.
     */
    private class Get_Kind extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<AddReservationLargeModel> loaded_models = new ArrayList<AddReservationLargeModel>();
        private final ArrayList<String> loaded_names = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            // The lists are cleared on the UI thread before the background fill starts, so
            // reloading replaces entries rather than appending duplicates. They are filled in
            // onPostExecute, also on the UI thread.
            large_list.clear();
            add_reservation_large_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // The kind list depends on the customer, so custno is sent as a query parameter.
            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind?custno=" + custno;
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    for (int d = 0; d < list.length(); d++) {
                        JSONObject order = list.getJSONObject(d);
                        String kind = order.optString("kind");
                        String kindname = order.optString("kindname");
                        AddReservationLargeModel model = new AddReservationLargeModel(kind, kindname);
                        loaded_models.add(model);
                        loaded_names.add(kindname);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            large_list.clear();
            add_reservation_large_models.clear();
            add_reservation_large_models.addAll(loaded_models);
            large_list.addAll(loaded_names);
        }
    }

    /**
     * Loads the items of one kind into add_reservation_small_models and small_list, then opens the
     * item picker.
     */
    private class Get_Kind_Detail extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        String kind, kindname;

        /**
         * kind chooses which id and name fields are read; kindname goes into the URL.
         */
        public Get_Kind_Detail(String kind, String kindname) {
            this.kind = kind;
            this.kindname = kindname;
        }

        String bookprocno, name, amt, proctime;

        @Override
        protected void onPreExecute() {
            // Both lists are emptied when the task starts, so the previous kind's items disappear
            // even if the load fails.
            small_list.clear();
            add_reservation_small_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // kindname is escaped as a path segment with Guava's UrlEscapers, so spaces and
            // non-ASCII letters are percent-encoded.
            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/kind/" + UrlEscapers.urlPathSegmentEscaper().escape(kindname) + "?custno=" + custno;
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");

                    // Services take their number from proceno and their label from name.
                    if (kind.equals("C")) {
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("proceno", "0");
                            name = index.optString("name");
                            amt = index.optString("amt", "0");
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("A")) {
                        // Arts take their number from seq and their label from artname.
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("seq", "0");
                            name = index.optString("artname");
                            amt = index.optString("amt", "0");
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("E")) {
                        // Events take their number from eventno.
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("eventno", "0");
                            name = index.optString("name");
                            amt = index.optString("amt", "0");
                            proctime = index.optString("proctime", "0000");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, amt, proctime);
                            add_reservation_small_models.add(models);
                            small_list.add(name);
                        }
                    } else if (kind.equals("T")) {
                        // Tickets: the label adds the remaining balance with 회, the model gets
                        // amount "0", and proctime carries the balance; the picker shows the label
                        // after CValue.decodeXSS, while the model keeps it as built.
                        for (int k = 0; k < list.length(); k++) {
                            JSONObject index = list.getJSONObject(k);
                            bookprocno = index.optString("ticketno", "0");
                            name = index.optString("ticketname") + "(" + index.optString("balance") + "회)";
                            amt = index.optString("settleamt", "0");
                            proctime = index.optString("balance", "0");
                            AddReservationSmallModel models = new AddReservationSmallModel(bookprocno, name, "0", proctime);
                            add_reservation_small_models.add(models);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            tv_small.performClick();
        }
    }

    /**
     * Loads every product and groups them by prodcateno: all products go to
     * sale_register_product_small_models2, the first of each category to product_list, and its
     * category name to product_large_list.
     */
    private class Get_Product extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;
        private final ArrayList<SaleRegisterProductSmallModel> loaded_products = new ArrayList<SaleRegisterProductSmallModel>();
        private final ArrayList<SaleRegisterProductSmallModel> loaded_groups = new ArrayList<SaleRegisterProductSmallModel>();
        private final ArrayList<String> loaded_names = new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            // large_list and add_reservation_large_models are emptied here as well; Get_Kind
            // refills them in its onPostExecute.
            large_list.clear();
            add_reservation_large_models.clear();

            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // No customer number is sent; the product list is the same for every customer.
            String myUrl = BuildConfig.BASE_ADDRESS + "v1/sale/product";
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                Logger.e("매출 제품 조회 : " + responseString.toString());


                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    boolean check = false;
                    for (int d = 0; d < list.length(); d++) {
                        JSONObject order = list.getJSONObject(d); // prodno	stock	sellamt	prodname
                        String productno = order.optString("prodno", "0");
                        String productname = order.optString("prodname");
                        String sellamt = order.optString("sellamt", "0");
                        String stock = order.optString("stock");
                        String category = order.optString("prodcatename");
                        String prodcateno = order.optString("prodcateno", "0");

                        // only the first product without a category is labelled as uncategorized
                        if (category.equals("")) {
                            if (!check) {
                                category = "미분류";
                                check = true;
                            }
                        }

                        SaleRegisterProductSmallModel models = new SaleRegisterProductSmallModel(productno, productname, sellamt, stock, category, prodcateno);
                        // isSame is true when an earlier product shares the prodcateno, so each
                        // category appears once in the picker, at the position of its first
                        // product.
                        boolean isSame = false;
                        if (loaded_products.size() != 0) {
                            for (int i = 0; i < loaded_products.size(); i++) {
                                if (loaded_products.get(i).getProdcateno().equals(prodcateno)) {
                                    isSame = true;
                                }
                            }
                        }
                        loaded_products.add(models);
                        if (!isSame) {
                            loaded_groups.add(models);
                            loaded_names.add(category);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            product_list.clear();
            product_large_list.clear();
            sale_register_product_small_models2.clear();
            product_list.addAll(loaded_groups);
            product_large_list.addAll(loaded_names);
            sale_register_product_small_models2.addAll(loaded_products);
        }
    }

    /**
     * Loads employees into empl_models and worker_list, index-aligned, for the worker pickers and
     * the default-worker lookups.
     */
    private class Get_Worker extends AsyncTask<String, Void, Integer> {
        int RESPONCE_CODE;

        @Override
        protected void onPreExecute() {
            // Emptied at start, so the worker pickers show nothing until the load finishes.
            worker_list.clear();
            empl_models.clear();

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            String myUrl = BuildConfig.BASE_ADDRESS + "v1/shop/empl";
            // 서버로 부터 데이터를 받음
            HttpURLConnection conn = null;
            try {
                URL url = new URL(myUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                RESPONCE_CODE = conn.getResponseCode();

                StringBuffer responseString = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    responseString.append(line);
                }
                reader.close();

                try {
                    JSONObject jso = new JSONObject(String.valueOf(responseString));
                    JSONArray list = jso.getJSONArray("list");
                    for (int d = 0; d < list.length(); d++) {
                        // Each entry gives an employee name and number; a missing number becomes
                        // "0".
                        JSONObject order = list.getJSONObject(d); // Empno, name
                        String worker = order.optString("name");
                        String Empno = order.optString("empno", "0");
                        EmplModel emplModel = new EmplModel(Empno, worker);
                        empl_models.add(emplModel);
                        worker_list.add(worker);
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

            if (conn != null) conn.disconnect();

            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }
}
