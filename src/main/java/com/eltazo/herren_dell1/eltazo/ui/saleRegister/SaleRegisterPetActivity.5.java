package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen for registering a sale against a customer's pet. It keeps two views of the same sale. One
 * is the row lists shown in the art and product list views. The other is
 * sale_register_final_models, a flat list of line items: every art or product row has one entry
 * there, and each discount or extra charge on that row adds another entry with the same detail
 * index.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener {

    private TextView tv_custname, tv_pet, tv_large, tv_small, tv_prod_large, tv_product, tv_worker, tv_worker_product, tv_total_amt, tv_total_amt_product;
    private TextView tv_year, tv_month, tv_day, tv_hour, tv_minute;
    private ImageButton btn_no_cust;
    private LinearLayout ll_worker, ll_worker_product;
    private ListView lv_art, lv_worker_list, lv_product, lv_worker_list_product;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;

    /**
     * Art rows in display order. Each row's amount is rederived from its unit amount, count,
     * discount and extra charge whenever one of those changes.
     */
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    /**
     * The second list holds every product loaded. The first holds only the products of the
     * category last picked, in the same order as product_small_list, so one picker position
     * indexes both.
     */
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models, sale_register_product_small_models2;
    private ArrayList<String> product_small_list;
    private SaleRegisterProductAdapter sale_register_product_adapter;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private ArrayList<SaleRegisterProductSmallModel> product_list;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    /**
     * Line items for the whole sale. Entries are matched by detail index plus kind label. A row
     * keeps one discount item and one extra-charge item as long as the old one is removed before a
     * new one is added.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;

    private SharedPreferences sharedPreferences;

    private ArrayList<PetModel> pet_models;
    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private ArrayList<String> select_large_list;
    private ArrayList<String> select_small_list;

    private ArrayList<EmplModel> empl_models;

    /**
     * These hold the most recent picker selection and are read by later results. A product row,
     * for example, reuses the kind left here by the last large-category pick.
     */
    private String petInfo, custno, petno, kind, kindname, bookprocno, forsale, amt, small_kind, charge;
    /**
     * Order flags set to "1" or "2". Whichever of discount or extra charge was entered first on a
     * row is marked "1" and applied first when the amount is rebuilt.
     */
    private String plus, discount;
    /**
     * Records whether the last art discount (all_select) or product discount (all_select2) applied
     * to every row. The dialogs return these as the strings "true" or "false".
     */
    private String all_select, all_select2;
    /**
     * Index of the art row whose discount kind the "discount_list" result updates. It must be set
     * before that picker is opened.
     */
    private int discount_kind_position;
    private String cnt;
    private String day1, month1, year1, hour1, minute1;
    private String proctime;

    /**
     * These listeners are final, so each must be assigned during construction. The adapters
     * rebuilt below take these same instances every time.
     */
    private final SaleWorkerProductOnItemClickListener saleWorkerProductOnItemClickListener;
    private final SaleOnItemClickListener mOnItemClickListener;
    private final ProductOnItemClickListener productOnItemClickListener;
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener;

    /**
     * Dispatches every dialog and picker result by request code. Only cases 2000 and 4000 check
     * data for null. The other cases read the "type" extra straight away, so their screens must
     * always return an Intent carrying "type".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // Only an "ok" type closes this screen; any other type leaves it open.
                if (data.getStringExtra("type").equals("ok")) {
                    finish();
                }
                break;
            // --선택 목록--
            case 2000:
                if (data != null) {
                    if (data.getStringExtra("type").equals("hour1")) {
                        tv_hour.setText(data.getStringExtra("content"));
                        // The picker content must start with a two-digit hour, and only those two
                        // characters are kept. A content shorter than two characters throws
                        // StringIndexOutOfBoundsException.
                        hour1 = data.getStringExtra("content").substring(0, 2);
                        // Choosing the hour opens the minute picker straight away, so time entry
                        // runs hour then minute.
                        tv_minute.performClick();
                    } else if (data.getStringExtra("type").equals("minute1")) {
                        tv_minute.setText(data.getStringExtra("content"));
                        minute1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("year1")) {
                        tv_year.setText(data.getStringExtra("content"));
                        // Keeps the first four characters as the year, so the content must begin
                        // with four digits.
                        year1 = data.getStringExtra("content").substring(0, 4);
                        // The year, month and day pickers open one after another through these
                        // chained clicks.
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
                        // A missing position falls back to 0, the first pet. The picker's order
                        // must match pet_models.
                        int position = data.getIntExtra("position", 0);
                        petno = pet_models.get(position).getPet_no();
                        // Clears the previously built pet info so it is not reused for the newly
                        // picked pet.
                        petInfo = "";
                    } else if (data.getStringExtra("type").equals("large")) {
                        tv_large.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        // Loads the detail list for the chosen large item. kind and kindname are
                        // kept for the "small" and "product" results that follow.
                        new Get_Kind_Detail(add_reservation_large_models.get(position).getKind(), add_reservation_large_models.get(position).getKindname()).execute();
                        kind = add_reservation_large_models.get(position).getKind();
                        kindname = add_reservation_large_models.get(position).getKindname();

                    } else if (data.getStringExtra("type").equals("product_large")) {
                        // Both filtered lists are cleared first so products from the previously
                        // chosen category do not linger.
                        product_small_list.clear();
                        tv_prod_large.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        sale_register_product_small_models.clear();
                        // Keeps only products whose category number matches the chosen category.
                        // Both lists are appended in the same pass, so their indices stay in step.
                        for (int i = 0; i < sale_register_product_small_models2.size(); i++) {
                            if (product_list.get(position).getProdcateno().equals(sale_register_product_small_models2.get(i).getProdcateno())) {
                                // The label is the product name followed by its stock count in
                                // parentheses.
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
                        // Opens the product picker immediately on the freshly filtered list.
                        tv_product.performClick();
                    } else if (data.getStringExtra("type").equals("small")) {
                        tv_small.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        bookprocno = add_reservation_small_models.get(position).getBookprocno();
                        small_kind = add_reservation_small_models.get(position).getKind();
                        amt = add_reservation_small_models.get(position).getAmt();
                        proctime = add_reservation_small_models.get(position).getProctime();

                        // The row's kind name is taken from the large label on screen rather than
                        // from the stored kindname.
                        kindname = tv_large.getText().toString();


                        // Art rows get detail indices 101, 102, … while product rows start at 1,
                        // so the two ranges stay apart for up to 100 product rows.
                        SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(
                                kind, tv_large.getText().toString(),
                                bookprocno, small_kind, cnt, amt,
                                forsale, String.valueOf(sale_register_art_models.size() + 101),
                                amt, amt, 1, "membership");

                        sale_register_art_models.add(sale_register_art_model);
                        // The adapter is rebuilt over the same list on every addition, so the item
                        // click listener has to be set again each time.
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

                        // Maps the kind code to the label stored on the line item. A code other
                        // than C, A, T or E leaves the label empty.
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

                        // One base line item per art row, tied to it by the row's detail index.
                        // Discount and extra-charge items added later use the same index.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                txt, bookprocno, "1", amt, "ALL", sale_register_art_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        // The total is the sum of every art row's current amount. Amounts are
                        // plain integer strings, and anything else throws NumberFormatException.
                        // For example, rows of 30000 and 15000 give 45000.
                        int amt2 = 0;
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            int art_amt = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            amt2 += art_amt;
                            // The label is overwritten on each pass, so only the full sum remains.
                            tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt2)));
                        }

                        // Every assigned worker is credited with the whole art total, not a share
                        // of it. With no worker rows this loop body never runs.
                        for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                            sale_register_art_worker_models.get(i).setSaleamt(String.valueOf(amt2));
                            sale_register_art_worker_adapter.SetAmt(amt2);
                            sale_register_art_worker_adapter.notifyDataSetChanged();
                        }

                        // When the first art row arrives and no worker is assigned yet, the worker
                        // defaults to the logged-in employee.
                        if (sale_register_art_worker_models.size() == 0) {
                            int totalpay = 0;
                            for (int i = 0; i < sale_register_art_models.size(); i++) {
                                int pre_charge = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                                totalpay += pre_charge;
                            }

                            String name = "";
                            // There is no early exit. If the employee number is not found the name
                            // stays empty; if it appears twice, the last match is used.
                            for (int i = 0; i < empl_models.size(); i++) {
                                if (sharedPreferences.getEmpNo().equals(empl_models.get(i).getEmpno())) {
                                    name = empl_models.get(i).getName();
                                }
                            }
                            tv_worker.setText(name);
                            charge = sharedPreferences.getEmpNo();

                            // "C" marks an art worker; product workers use "P".
                            SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(totalpay), name, charge, "C");
                            sale_register_art_worker_models.add(sale_register_art_worker_model);
                            sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, totalpay, false);
                            sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                            lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                            CValue.setListViewHeightBasedOnChildren(lv_art);
                            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                        }
                    } else if (data.getStringExtra("type").equals("discount_list")) {
                        ((SaleRegisterArtModel) sale_register_art_adapter.getmList().get(discount_kind_position))
                                .setDiscount_kind(data.getStringExtra("content"));
                        sale_register_art_adapter.notifyDataSetChanged();
                    } else if (data.getStringExtra("type").equals("worker")) {
                        // The new worker's sale amount is the art total at the moment of picking.
                        int totalpay = 0;
                        for (int i = 0; i < sale_register_art_models.size(); i++) {
                            int pre_charge = Integer.parseInt(sale_register_art_models.get(i).getAmt());
                            totalpay += pre_charge;
                        }
                        // The label and charge change before the duplicate check below, so picking
                        // an employee already in the list still updates them.
                        tv_worker.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();
                        Logger.e("직원 수정 :  " + charge);

                        for (int i = 0; i < sale_register_art_worker_models.size(); i++) {
                            // An employee already assigned is not added twice. The return ends the
                            // whole result handler.
                            if (charge.equals(sale_register_art_worker_models.get(i).getEmpno())) {
                                return;
                            }
                        }

                        SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(totalpay),
                                empl_models.get(position).getName(), charge, "C");
                        sale_register_art_worker_models.add(sale_register_art_worker_model);


                        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, totalpay, false);
                        sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                        lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                    } else if (data.getStringExtra("type").equals("worker2")) {
                        // Same as the "worker" branch but for product workers, totalled from the
                        // product row amounts.
                        int totalpay = 0;
                        for (int i = 0; i < sale_register_product_models.size(); i++) {
                            int pre_charge = Integer.parseInt(sale_register_product_models.get(i).getAmt());
                            totalpay += pre_charge;
                        }
                        tv_worker_product.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        charge = empl_models.get(position).getEmpno();

                        // A duplicate product worker is skipped the same way, after the label has
                        // already been updated.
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
                        tv_product.setText(data.getStringExtra("content"));
                        int position = data.getIntExtra("position", 0);
                        // position indexes the filtered list built in the "product_large" branch,
                        // which has the same order as the picker labels.
                        bookprocno = sale_register_product_small_models.get(position).getProdno();
                        // For products the name serves as both small kind and kind name.
                        small_kind = sale_register_product_small_models.get(position).getProdname();
                        kindname = sale_register_product_small_models.get(position).getProdname();
                        amt = sale_register_product_small_models.get(position).getSellamt();

                        // kind is not set in this branch, so the product row carries whatever kind
                        // the last large-category pick stored. Product rows are numbered size + 1,
                        // i.e. 1, 2, …, apart from the 101-based art range.
                        SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(
                                kind, kindname,
                                bookprocno, small_kind, cnt, amt,
                                forsale, String.valueOf(sale_register_product_models.size() + 1),
                                amt, amt, 1, "membership");
                        sale_register_product_models.add(sale_register_product_model);
                        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, this);
                        sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
                        sale_register_product_adapter.notifyDataSetChanged();
                        lv_product.setAdapter(sale_register_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_product);


                        // Product base line items use a fixed label instead of the kind code
                        // mapping.
                        String txt = "제품";
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                txt, bookprocno, "1", amt, "ALL", sale_register_product_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);



                        if (sale_register_product_models.size() == 0) {
                            ll_worker_product.setVisibility(View.GONE);
                        } else {
                            ll_worker_product.setVisibility(View.VISIBLE);
                        }

                        // Same running total as for art rows, shown in the product total label.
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

                        // When the first product row arrives with no product worker, the worker
                        // defaults to the logged-in employee, tagged "P".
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
                if (data != null) {
                    // Picking a customer deselects the no-customer button and enables the pet
                    // picker. Kinds, products and pets are then loaded for that customer.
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
                // Any type other than "cancel" is a discount kind. Only "membership" (a fixed
                // amount in won) and "persent" (a percentage) change the amount below.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String type = data.getStringExtra("type");
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    // all_select must be present; it is dereferenced below with no null check.
                    all_select = data.getStringExtra("all_select");
                    discount = "";
                    plus = "";

                    // The dialog returns the row index as a string. The row is fetched first
                    // because its extra-charge state also sets the order flags when the discount
                    // applies to all rows.
                    SaleRegisterArtModel sale_register_art_model = (SaleRegisterArtModel) sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                    // Discount kind, amount and memo are stored before anything is recomputed,
                    // since every formula below reads them back from the rows.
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




                    // An empty or zero amount removes the discount. The flag is cleared, the
                    // amount is rebuilt from unit amount × count (plus any extra charge), and the
                    // matching "할인" line items are dropped.
                    if (amt.equals("") || amt.equals("0")) {
                        if (all_select.equals("true")) {
                            for (int i = 0; i < sale_register_art_models.size(); i++) {
                                sale_register_art_models.get(i).setDiscount(false);
                                if (!sale_register_art_models.get(i).isDiscount() && sale_register_art_models.get(i).isPlus()) {
                                    // Amounts are always rebuilt from getKindamt() × getCount(),
                                    // never from the current amount, so repeated edits do not
                                    // stack. For example, 20000 × 2 with an extra 3000 gives
                                    // 43000.
                                    sale_register_art_models.get(i).setAmt(String.valueOf((Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()) + Integer.parseInt(sale_register_art_models.get(i).getPlus_amt())));
                                } else {
                                    sale_register_art_models.get(i).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(i).getKindamt()) * sale_register_art_models.get(i).getCount()));
                                }
                            }
                            // Drops every "할인" line item for all rows, removing through the
                            // iterator while scanning.
                            Iterator<SaleRegisterFinalModel> iter = sale_register_final_models.iterator();
                            while (iter.hasNext()) {
                                SaleRegisterFinalModel final_models_for_del = iter.next();
                                if (final_models_for_del.getKind().equals("할인")) {
                                    iter.remove();
                                }
                            }
                        } else {
                            sale_register_art_model.setDiscount(false);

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


                        // The order is decided from this row's extra-charge state. With no extra
                        // charge yet, the discount comes first ("1"); otherwise the extra charge
                        // came first and the discount follows it. The order only changes the
                        // result for percentage discounts, because a fixed amount subtracts the
                        // same either way.
                        if (!sale_register_art_model.isPlus()) {
                            discount = "1";
                            plus = "2";
                            sale_register_art_model.setFirst("discount");
                        } else {
                            discount = "2";
                            plus = "1";
                            sale_register_art_model.setFirst("plus");
                        }

                        // Old "할인" items are removed before new ones are added below, so each
                        // discounted row ends up with one discount item. With all_select "true"
                        // every row's discount item goes; otherwise only this row's.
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

                    // For an all_select value other than "true" or "false", the single-row edits
                    // above still happen, but no amount or line item is rebuilt here.
                    if (all_select.equals("false")) {
                        if (sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                            // Discount first: the discount is taken from the base, then the extra
                            // charge is added on top.
                            if (discount.equals("1")) {
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    // Fixed discount taken before the extra charge: base −
                                    // discount + extra, e.g. 20000 × 2 − 5000 + 3000 = 38000. The
                                    // line item records the discount amount. Its code string joins
                                    // "C", the detail index, the amount and "원" with ^.
                                    sale_register_art_model.setAmt(
                                            String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    // Integer division truncates the discounted price, so the
                                    // recorded discount rounds up. Base 9999 at 15 gives 9999 × 85
                                    // / 100 = 8499, and a discount of 1500. base × (100 − percent)
                                    // must fit in an int, which holds while base is at most
                                    // 21,474,836.
                                    sale_register_art_model.setAmt(String.valueOf(((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                    // The line item stores the discount in won, while its code
                                    // string keeps the percentage figure the user entered.
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", percent, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                }
                            } else if (plus.equals("1")) {
                                // Extra charge first: the discount applies to base plus extra.
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                    SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                            "할인", sale_register_art_model.getDiscount_memo(),
                                            "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                    sale_register_final_models.add(sale_register_final_model);
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int per_amt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    // Extra charge first, so the percentage applies to base plus
                                    // extra. Base 20000, extra 5000 and 10 give 25000 × 90 / 100 =
                                    // 22500, with a discount of 2500. With the discount first, the
                                    // same inputs give 18000 + 5000 = 23000.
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

                            // Discount only: the amount is base minus the fixed amount, or base
                            // reduced by the percentage.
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
                            // Extra charge only; no discount line item is added in this case.
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));

                        }
                    } else if (all_select.equals("true")) {
                        // Applies the order flags taken from the selected row to every row, adding
                        // one discount line item per discounted row.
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

                    // Only the art list is refreshed here; tv_total_amt is set in the "small"
                    // branch.
                    sale_register_art_adapter.notifyDataSetChanged();
                }
                break;
            // --추가결제 --
            case 6000:
                // Extra-charge result for one art row; there is no all-rows option in this case.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    // The order flags are reset, so a cleared extra charge leaves both empty and
                    // the combined branch below is skipped.
                    discount = "";
                    plus = "";

                    SaleRegisterArtModel sale_register_art_model = (SaleRegisterArtModel) sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                    sale_register_art_model.setPlus_amt(amt);
                    sale_register_art_model.setPlus_memo(memo);

                    // An empty or zero amount removes the extra charge. The flag is cleared, this
                    // row's "추가" line items are dropped, and the amount is rebuilt from the
                    // discount alone.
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
                                // Percentage discount with no extra charge: base × (100 − percent)
                                // / 100, truncated.
                                sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                            }
                        } else {
                            sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                        }
                    } else {
                        sale_register_art_model.setPlus(true);
                        // With no discount yet, the extra charge comes first ("1"). Otherwise the
                        // discount already stands first and the charge is added after it.
                        if (!sale_register_art_model.isDiscount()) {
                            plus = "1";
                            discount = "2";
                            sale_register_art_model.setFirst("plus");
                        } else {
                            discount = "1";
                            plus = "2";
                            sale_register_art_model.setFirst("discount");
                        }

                        // Removes this row's old "추가" item so only the one added below remains.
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

                    // Only the extra-charge item is rebuilt here; any existing "할인" item for the
                    // row is left as it is.
                    if (sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                        if (discount.equals("1")) {
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                // Discount first, extra added afterwards. Fixed gives base −
                                // discount + extra; percentage gives base × (100 − p) / 100 +
                                // extra.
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
                                // Extra charge first. A fixed discount gives (base + extra) −
                                // discount. A percentage discounts base + extra, e.g. (20000 +
                                // 5000) × 90 / 100 = 22500.
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                sale_register_art_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                            }
                        }
                    } else if (sale_register_art_model.isDiscount() && !sale_register_art_model.isPlus()) {
                        // A row with a discount and no extra charge gets its amount rebuilt but no
                        // new line item.
                        if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                        } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                            sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                        }
                    } else if (!sale_register_art_model.isDiscount() && sale_register_art_model.isPlus()) {
                        // Extra charge only: base + extra, with one "추가" item recording the extra
                        // amount.
                        sale_register_art_model.setAmt(String.valueOf((Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                "추가", sale_register_art_model.getPlus_memo(),
                                "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                        sale_register_final_models.add(sale_register_final_model);
                    }


                    sale_register_art_adapter.notifyDataSetChanged();
                }
                break;
            // --제품 할인--
            case 7000:
                // Product discount. It mirrors the art discount case, using the product flags, the
                // "제품할인" label and code strings prefixed with "P".
                if (!data.getStringExtra("type").equals("cancel")) {
                    String type = data.getStringExtra("type");
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    all_select2 = data.getStringExtra("all_select");
                    // The row is fetched before branching. Its extra-charge state sets the order
                    // flags for every row when the discount applies to all.
                    SaleRegisterProductModel sale_register_product_model = (SaleRegisterProductModel) sale_register_product_adapter.getmList().get(Integer.parseInt(position));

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



                    if (amt.equals("") && amt.equals("0")) {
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
                        // With no extra charge on this product the discount comes first; otherwise
                        // the extra charge came first.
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
                            for (int i = 0; i < sale_register_final_models.size(); i++) {
                                if (sale_register_final_models.get(i).getKind().equals("제품할인")) {
                                    sale_register_final_models.remove(i);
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
                    // Not an else-if; for the values "false" and "true" exactly one of the two
                    // blocks runs.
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
                                    // Extra charge first with a percentage: the amount is (base +
                                    // extra) × (100 − p) / 100.
                                    sale_register_product_model.setAmt(String.valueOf(((Integer.parseInt(sale_register_product_model.getPlus_amt()) + per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100)));
                                    String percent = String.valueOf(per_amt - ((per_amt) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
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
                    // Applies to every product row, using the order flags from the selected row.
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

                    // Only the product list is refreshed; the product total label is set in the
                    // "product" branch.
                    sale_register_product_adapter.notifyDataSetChanged();
                }
                break;
            // --제품 가격 추가--
            case 8000:
                // Product extra charge for a single row, recorded as "제품추가" with a "P" code
                // string.
                if (!data.getStringExtra("type").equals("cancel")) {
                    String position = data.getStringExtra("position");
                    String amt = data.getStringExtra("amt");
                    String memo = data.getStringExtra("memo");
                    SaleRegisterProductModel sale_register_product_model = (SaleRegisterProductModel) sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                    sale_register_product_model.setPlus_amt(amt);
                    sale_register_product_model.setPlus_memo(memo);

                    if (amt.equals("") && amt.equals("0")) {
                        sale_register_product_model.setProduct_Plus(false);
                        for (int i = 0; i < sale_register_final_models.size(); i++) {
                            if (sale_register_final_models.get(i).getDetailidx().equals(sale_register_product_model.getDetailidx())) {
                                if (sale_register_final_models.get(i).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(i);
                                }
                            }
                        }
                    } else {
                        // With no discount on the product the extra charge comes first; otherwise
                        // the discount already stands first.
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

                    // The "제품추가" item is added after the amount is rebuilt, and only when both
                    // flags are set or only the extra charge is.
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
                        // Records the extra amount itself, not the resulting price.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(
                                "제품추가", sale_register_product_model.getPlus_memo(),
                                "1", sale_register_product_model.getPlus_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getPlus_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                        sale_register_final_models.add(sale_register_final_model);
                    } else if (sale_register_product_model.isProduct_Discount() && !sale_register_product_model.isProduct_Plus()) {

                        // Discount only: the amount is rebuilt and no new line item is added.
                        if (sale_register_product_model.getDiscount_kind().equals("membership")) {
                            sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) - Integer.parseInt(sale_register_product_model.getDiscount_amt())));
                        } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
                            sale_register_product_model.setAmt(String.valueOf((Integer.parseInt(sale_register_product_model.getKindamt()) * sale_register_product_model.getCount()) * (100 - Integer.parseInt(sale_register_product_model.getDiscount_amt())) / 100));
                        }
                    } else if (!sale_register_product_model.isProduct_Discount() && sale_register_product_model.isProduct_Plus()) {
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

}
