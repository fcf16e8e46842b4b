package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds one sale from art (시술) rows and product rows. Each row can carry a discount and an extra
 * charge. Every priced item, discount and extra is mirrored into sale_register_final_models.
 * Picker and dialog results come back through onActivityResult, keyed by request code.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {
    // 변수 선언
    private SharedPreferences sharedPreferences;
    private TextView tv_custname;
    private LinearLayout ll_worker, ll_worker_product;
    private ImageButton btn_no_cust;
    private ListView lv_worker_list_product, lv_worker_list;

    private ArrayList<String> select_large_list, select_small_list;
    private String charge;

    private ListView lv_art;

    private TextView tv_hour, tv_minute, tv_year, tv_month, tv_day, tv_large, tv_small;
    /**
     * custno stays "0" until a customer is chosen; cnt and forsale "0" go into every new row.
     * hour1 and minute1 stay "" until picked.
     */
    private String custno = "0", year1, month1, day1, hour1 = "", minute1 = "", kind, small_kind, amt, kindname, bookprocno, cnt = "0", forsale = "0";

    private SaleRegisterArtAdapter sale_register_art_adapter;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private ArrayList<EmplModel> empl_models;

    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;

    //첫번째 예약 리스트 가격 뷰
    private TextView tv_total_amt;
    //시술 및 제품 가격 리스트
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    //추가 할인 시 플러스인지 디스카운트인지 판별하여 넣음
    private String plus = "", discount = "";


    private ArrayList<AddReservationLargeModel> add_reservation_large_models;
    private ArrayList<AddReservationSmallModel> add_reservation_small_models;
    private int discount_kind_position;

    private ListView lv_product;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    /**
     * sale_register_product_small_models2 is the full product list;
     * sale_register_product_small_models holds only the chosen category and backs the product
     * picker's positions.
     */
    private ArrayList<SaleRegisterProductSmallModel> sale_register_product_small_models, sale_register_product_small_models2;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    /**
     * Categories, indexed by the position the category picker returns.
     */
    private ArrayList<SaleRegisterProductSmallModel> product_list;

    private SaleRegisterProductAdapter sale_register_product_adapter;
    private TextView tv_prod_large, tv_product, tv_total_amt_product, tv_worker, tv_worker_product;

    private ArrayList<String> product_small_list;
    /**
     * Hold the last "all_select" value, "true" or "false", for art and product discounts.
     */
    private String all_select = "", all_select2 = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 4000 customer, 1000 close, 2000 pickers, 5000 art discount, 7000 product
        // discount, 6000 art extra, 8000 product extra.
        switch (requestCode) {
            case 4000:
                // 고객 선택
                if (data != null) {
                    // The chosen customer replaces the default custno "0" and deselects the
                    // no-customer button. Both list loaders then run again.
                    custno = data.getStringExtra("custno");
                    tv_custname.setText(data.getStringExtra("custname"));
                    btn_no_cust.setSelected(false);
                    new Get_Kind().execute();
                    new Get_Product().execute();
                }
                break;
            case 1000:
                if (data != null) {
                    // Every result handled here must carry a "type" extra. getStringExtra returns
                    // null when it is missing, and equals on that throws.
                    if (data.getStringExtra("type").equals("ok")) {
                        // Only an "ok" result from request 1000 closes this screen; any other type
                        // leaves it open.
                        finish();
                    }
                }
                break;
            case 2000:
                // 날짜, 시간, 시술, 직원, 제품 선택
                if (data != null) {
                    if (data.getStringExtra("type").equals("hour1")) {
                        tv_hour.setText(data.getStringExtra("content"));
                        // The picker's content must start with the two-digit value, four digits
                        // for the year, or substring throws StringIndexOutOfBoundsException.
                        // Picking the hour opens the minute picker at once, and year opens month,
                        // then day.
                        hour1 = data.getStringExtra("content").substring(0, 2);
                        tv_minute.performClick();
                    } else if (data.getStringExtra("type").equals("minute1")) {
                        tv_minute.setText(data.getStringExtra("content"));
                        minute1 = data.getStringExtra("content").substring(0, 2);
                    } else if (data.getStringExtra("type").equals("year1")) {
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
                    } else if (data.getStringExtra("type").equals("large")) {
                        // The category name is decoded with CValue.decodeXSS before display. kind
                        // and kindname are kept for the next detail pick, and Get_Kind_Detail
                        // starts for the same category.
                        tv_large.setText(CValue.decodeXSS(data.getStringExtra("content")));
                        int si_position = data.getIntExtra("position", 0);
                        new Get_Kind_Detail(add_reservation_large_models.get(si_position).getKind(), add_reservation_large_models.get(si_position).getKindname()).execute();
                        kind = add_reservation_large_models.get(si_position).getKind();
                        kindname = add_reservation_large_models.get(si_position).getKindname();
                    } else if (data.getStringExtra("type").equals("small")) {
                        tv_small.setText(CValue.decodeXSS(data.getStringExtra("content")));
                        int si_position = data.getIntExtra("position", 0);
                        // The detail pick fills bookprocno, small_kind and amt. The new row starts
                        // at this amt, with cnt and forsale "0" and discount kind "membership".
                        bookprocno = add_reservation_small_models.get(si_position).getBookprocno();
                        small_kind = add_reservation_small_models.get(si_position).getKind();
                        amt = add_reservation_small_models.get(si_position).getAmt();

                        // Art rows number their detailidx from 101 and product rows from 1 (see
                        // the product branch). Both are size + offset when the row is added, e.g.
                        // the third art row gets "103". Discount and extra entries in
                        // sale_register_final_models find their row by detailidx plus their kind
                        // text.
                        final SaleRegisterArtModel sale_register_art_model = new SaleRegisterArtModel(kind, kindname, bookprocno, small_kind, cnt, amt, forsale, String.valueOf(sale_register_art_models.size() + 101), amt, amt, 1, "membership");
                        sale_register_art_models.add(sale_register_art_model);

                        sale_register_art_adapter = new SaleRegisterArtAdapter(sale_register_art_models, this);
                        sale_register_art_adapter.setOnItemClickListener(mOnItemClickListener);
                        sale_register_art_adapter.notifyDataSetChanged();

                        lv_art.setAdapter(sale_register_art_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);

                        // The row was added just above, so the list is never empty here and the
                        // worker area is always shown after a pick.
                        if (sale_register_art_models.size() == 0) {
                            ll_worker.setVisibility(View.GONE);
                        } else {
                            ll_worker.setVisibility(View.VISIBLE);
                        }
                        // select_large_list gets bookprocno and select_small_list gets kind, each
                        // decoded, one pair per detail pick in pick order.
                        select_large_list.add(CValue.decodeXSS(bookprocno));
                        select_small_list.add(CValue.decodeXSS(kind));

                        String kname = "";
                        // kind comes from the last "large" pick, so a category must be chosen
                        // before a detail item. A null kind makes this string switch throw
                        // NullPointerException, and a code other than A, E, T or C leaves the
                        // label "".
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
                        // The matching entry in sale_register_final_models shares this row's
                        // detailidx. Later discount and extra entries for the row link to it that
                        // way.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel(kname, bookprocno, "1", amt, "ALL", sale_register_art_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        // Sums the current amt of every art row, which already has discounts and
                        // extra charges applied. A non-numeric amt throws NumberFormatException.
                        // The label is set on each pass and ends at the full sum.
                        int total = 0;
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            total += Integer.parseInt(sale_register_art_models.get(k).getAmt());
                            tv_total_amt.setText(CValue.Comma_won(String.valueOf(total)));
                        }

                        // Each worker row gets the whole art total as its sale amount, not a
                        // share. Two workers on a 30000 total both show 30000.
                        for (int k = 0; k < sale_register_art_worker_models.size(); k++) {
                            sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total));
                            sale_register_art_worker_adapter.SetAmt(total);
                            sale_register_art_worker_adapter.notifyDataSetChanged();
                        }
                        // The first art row with no worker yet gets the logged-in employee
                        // (getEmpNo) as default worker, type "C". The name is the last match in
                        // empl_models and stays "" if that number is not listed.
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
                        // the art adapter's list. That index must be inside the list.
                        sale_register_art_adapter.getmList().get(discount_kind_position).setDiscount_kind(data.getStringExtra("content"));
                        sale_register_art_adapter.notifyDataSetChanged();
                    } else if (data.getStringExtra("type").equals("worker")) {
                        int amt = 0;
                        for (int k = 0; k < sale_register_art_models.size(); k++) {
                            amt += Integer.parseInt(sale_register_art_models.get(k).getAmt());
                        }
                        tv_worker.setText(data.getStringExtra("content"));
                        int si_position = data.getIntExtra("position", 0);
                        charge = empl_models.get(si_position).getEmpno();
                        Logger.e("직원 수정 :  " + charge);
                        for (int k = 0; k < sale_register_art_worker_models.size(); k++) {
                            if (charge.equals(sale_register_art_worker_models.get(k).getEmpno())) {
                                // An employee already in the list is not added twice. return
                                // leaves onActivityResult at once, after the label and charge
                                // above were already set.
                                return;
                            }
                        }
                        final SaleRegisterArtWorkerModel sale_register_art_worker_model = new SaleRegisterArtWorkerModel(String.valueOf(amt), empl_models.get(si_position).getName(), charge, "C");
                        sale_register_art_worker_models.add(sale_register_art_worker_model);

                        sale_register_art_worker_adapter = new SaleRegisterArtWorkerAdapter(sale_register_art_worker_models, this, amt, false);
                        sale_register_art_worker_adapter.setOnItemClickListener(saleWorkerOnItemClickListener);
                        lv_worker_list.setAdapter(sale_register_art_worker_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list);
                    } else if (data.getStringExtra("type").equals("worker2")) {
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
                        // Product workers are a separate list with type "P"; the duplicate check
                        // looks only at that list.
                        final SaleRegisterArtWorkerProductModel sale_register_art_worker_product_model = new SaleRegisterArtWorkerProductModel(String.valueOf(amt), empl_models.get(si_position).getName(), charge, "P");
                        sale_register_art_worker_product_models.add(sale_register_art_worker_product_model);

                        sale_register_art_worker_product_adapter = new SaleRegisterArtWorkerProductAdapter(sale_register_art_worker_product_models, this, amt, false);
                        sale_register_art_worker_product_adapter.setOnItemClickListener(saleWorkerProductOnItemClickListener);
                        lv_worker_list_product.setAdapter(sale_register_art_worker_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_art);
                        CValue.setListViewHeightBasedOnChildren(lv_worker_list_product);
                    } else if (data.getStringExtra("type").equals("product_large")) {
                        // Rebuilds the product list for the chosen category from the full list
                        // sale_register_product_small_models2. Matches are by prodcateno of
                        // product_list at the returned position. The labels put stock in brackets,
                        // e.g. "name(3개)". Then the product picker opens.
                        product_small_list.clear();
                        tv_prod_large.setText(data.getStringExtra("content"));
                        sale_register_product_small_models.clear();
                        int si_position = data.getIntExtra("position", 0);
                        for (int k = 0; k < sale_register_product_small_models2.size(); k++) {
                            if (product_list.get(si_position).getProdcateno().equals(sale_register_product_small_models2.get(k).getProdcateno())) {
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
                        tv_product.performClick();
                    } else if (data.getStringExtra("type").equals("product")) {
                        tv_product.setText(data.getStringExtra("content"));
                        int si_position = data.getIntExtra("position", 0);
                        // A product row reuses the art fields: prodno goes in bookprocno, prodname
                        // in both small_kind and kindname. kind still holds the value from the
                        // last art category pick.
                        bookprocno = sale_register_product_small_models.get(si_position).getProdno();
                        small_kind = sale_register_product_small_models.get(si_position).getProdname();
                        kindname = sale_register_product_small_models.get(si_position).getProdname();
                        amt = sale_register_product_small_models.get(si_position).getSellamt();
                        // Product detailidx counts from 1 (size + 1), below the art range that
                        // starts at 101.
                        final SaleRegisterProductModel sale_register_product_model = new SaleRegisterProductModel(kind, kindname, bookprocno, small_kind, cnt, amt, forsale, String.valueOf(sale_register_product_models.size() + 1), amt, amt, 1, "membership");

                        sale_register_product_models.add(sale_register_product_model);

                        sale_register_product_adapter = new SaleRegisterProductAdapter(sale_register_product_models, this);
                        sale_register_product_adapter.setOnItemClickListener(productOnItemClickListener);
                        sale_register_product_adapter.notifyDataSetChanged();

                        lv_product.setAdapter(sale_register_product_adapter);
                        CValue.setListViewHeightBasedOnChildren(lv_product);

                        // Product rows go into the same final list under the kind "제품". Their
                        // discounts and extra charges use "제품할인" and "제품추가", so art and product
                        // entries stay apart.
                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품", bookprocno, "1", amt, "ALL", sale_register_product_model.getDetailidx(), amt);
                        sale_register_final_models.add(sale_register_final_model);

                        if (sale_register_product_models.size() == 0) {
                            ll_worker_product.setVisibility(View.GONE);
                        } else {
                            ll_worker_product.setVisibility(View.VISIBLE);
                        }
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
                        // Same defaulting as for art rows, but the worker row is type "P" and uses
                        // the product total.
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
            case 5000:
                // 시술 할인
                if (data != null) {
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String kind = data.getStringExtra("type");
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        all_select = data.getStringExtra("all_select");
                        plus = "";
                        discount = "";

                        final SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                        // "true" writes the dialog's amount, kind and memo to every art row;
                        // otherwise only the tapped row changes.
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

                        // An empty or "0" amount cancels the discount. It is checked before any
                        // parseInt of the discount amount, so "" never reaches Integer.parseInt on
                        // this path. The dialog values were stored on the rows above in either
                        // case.
                        if (amt.equals("") || amt.equals("0")) {
                            if (all_select.equals("true")) {
                                for (int k = 0; k < sale_register_art_models.size(); k++) {
                                    sale_register_art_models.get(k).setDiscount(false);
                                    // isDiscount was cleared just above, so this test depends only
                                    // on isPlus. Each row goes back to base, plus its extra charge
                                    // if it has one.
                                    if (sale_register_art_models.get(k).isDiscount() == false && sale_register_art_models.get(k).isPlus() == true) {
                                        sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount() + Integer.parseInt(sale_register_art_models.get(k).getPlus_amt())));
                                    } else {
                                        sale_register_art_models.get(k).setAmt(String.valueOf(Integer.parseInt(sale_register_art_models.get(k).getKindamt()) * sale_register_art_models.get(k).getCount()));
                                    }
                                }
                                // Cancelling for all rows removes every art discount entry,
                                // whichever row it belonged to. Product discount entries ("제품할인")
                                // stay.
                                Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                                while (iterator.hasNext()) {
                                    final SaleRegisterFinalModel detailmodel = iterator.next();
                                    if (detailmodel.getKind().equals("할인")) {
                                        iterator.remove();
                                    }
                                }

                            } else {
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
                            if (all_select.equals("true")) {
                                for (int k = 0; k < sale_register_art_models.size(); k++) {
                                    sale_register_art_models.get(k).setDiscount(true);
                                }
                            } else {
                                sale_register_art_model.setDiscount(true);
                            }

                            // Order rule: an extra charge already on the row means it came first
                            // (plus "1", discount "2"). Otherwise the discount counts as first.
                            // setFirst keeps the choice on the row for later redraws.
                            if (sale_register_art_model.isPlus() == false) {
                                discount = "1";
                                plus = "2";
                                sale_register_art_model.setFirst("discount");
                            } else {
                                discount = "2";
                                plus = "1";
                                sale_register_art_model.setFirst("plus");
                            }
                            // Old discount entries are dropped before new ones are added, so a row
                            // never has two. For "all rows" every "할인" entry goes, since each
                            // discounted row gets one again below. A single row drops only its
                            // own.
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
                        // all_select is the string "true" or "false" from the dialog. Any other
                        // value leaves prices as they were after the flag updates above.
                        if (all_select.equals("false")) {
                            if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == true) {
                                if (discount.equals("1")) {
                                    //할인먼저
                                    if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                        // Discount first, then the extra charge on top. Example:
                                        // kindamt 10000, count 2, discount 3000 won, plus 5000
                                        // gives 20000 - 3000 + 5000 = 22000. For a flat discount
                                        // the order does not change the price, only which entry
                                        // the first flag names.
                                        sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                        // The last string tags the entry: "C" for art or "P" for
                                        // product, then detailidx, amount and unit, split by "^".
                                        // Example: row 101 with 3000 won gives "C101^3000^원". A
                                        // percent entry gives "C101^10^%", the rate, while the
                                        // amount column holds the won value.
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", sale_register_art_model.getDiscount_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                        int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                        // Percent discount first: only the base (kindamt * count)
                                        // is reduced, then the extra charge is added at full
                                        // value. Example: base 20000, rate 10, plus 5000 gives 90
                                        // * 20000 / 100 + 5000 = 23000.
                                        sale_register_art_model.setAmt(String.valueOf((100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) * countamt / 100 + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                        // The discount amount is a difference, not rate * base /
                                        // 100, so the row price plus this amount always equals
                                        // countamt. Integer division throws the remainder into the
                                        // discount. Example: base 999, rate 15 gives price 85 *
                                        // 999 / 100 = 849 and discount 150.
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
                                        // Extra charge first: the percent cut applies to base plus
                                        // extra. Example: base 20000, plus 5000, rate 10 gives
                                        // 25000 * 90 / 100 = 22500, not the 23000 of the
                                        // discount-first branch.
                                        sale_register_art_model.setAmt(String.valueOf((countamt + Integer.parseInt(sale_register_art_model.getPlus_amt())) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                        // The stored discount amount is the gap before and after
                                        // the percent cut on base plus extra. Example: 25000 -
                                        // 22500 = 2500.
                                        String persent_amt = String.valueOf((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) - ((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                        Logger.e("할인금액 : : " + persent_amt);
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("할인", sale_register_art_model.getDiscount_memo(), "1", persent_amt, "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getDiscount_amt() + "^%", sale_register_art_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    }
                                }

                            } else if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == false) {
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
                            // For "all rows", the order flags come only from the tapped row at
                            // position. Every row here is priced with that order, even one whose
                            // own extra charge came at another time.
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
                        sale_register_art_adapter.notifyDataSetChanged();
                        for (int k = 0; k < sale_register_final_models.size(); k++) {
                            Logger.e("sale_register_final_models.get(k).getAmt() 2043:" + sale_register_final_models.get(k).getAmt());
                        }
                    }
                }
                break;
            case 7000:
                // 제품 할인
                if (data != null) {
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String kind = data.getStringExtra("type");
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        all_select2 = data.getStringExtra("all_select");

                        final SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                        // Same fields as the art discount, for product rows; all_select2 is kept
                        // apart from the art flag.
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


                        // An empty or "0" product discount amount cancels the discount for one row
                        // or all rows. It also removes their "제품할인" entries.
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
                                for (int k = 0; k < sale_register_product_models.size(); k++) {
                                    sale_register_product_models.get(k).setProduct_Discount(true);
                                }
                            } else {
                                sale_register_product_model.setProduct_Discount(true);
                            }

                            // Same order rule as art rows, read from the tapped product row: an
                            // extra charge already present came first.
                            if (sale_register_product_model.isProduct_Plus() == false) {
                                discount = "1";
                                plus = "2";
                                sale_register_product_model.setFirst("discount");
                            } else {
                                discount = "2";
                                plus = "1";
                                sale_register_product_model.setFirst("plus");
                            }

                            // Old product discount entries are removed before pricing adds them
                            // again, one per discounted row.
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
                            // For a single product row the discount kind is set again from the
                            // dialog's type before pricing. Only "membership" (won) and "persent"
                            // (percent) are priced.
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
                                        SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("제품할인", sale_register_product_model.getDiscount_memo(), "1", sale_register_product_model.getDiscount_amt(), "P" + sale_register_product_model.getDetailidx() + "^" + sale_register_product_model.getDiscount_amt() + "^원", sale_register_product_model.getDetailidx(), "0");
                                        sale_register_final_models.add(sale_register_final_model);
                                    } else if (sale_register_product_model.getDiscount_kind().equals("persent")) {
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
                    for (int k = 0; k < sale_register_final_models.size(); k++) {
                        Logger.e("sale_register_final_models.get(" + k + ").getAmt 2352" + sale_register_final_models.get(k).getAmt());
                    }
                }
                break;
            case 6000:
                // 시술 추가
                if (data != null) {
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");
                        plus = "";
                        discount = "";

                        // position arrives as a string and is parsed into an index into the
                        // adapter's list. A value that is not a number throws
                        // NumberFormatException.
                        final SaleRegisterArtModel sale_register_art_model = sale_register_art_adapter.getmList().get(Integer.parseInt(position));
                        sale_register_art_model.setPlus_amt(amt);
                        sale_register_art_model.setPlus_memo(memo);

                        if (amt.equals("") || amt.equals("0")) {
                            Logger.e("추가취소");
                            sale_register_art_model.setPlus(false);
                            for (int k = 0; k < sale_register_final_models.size(); k++) {
                                if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_art_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("추가")) {
                                    sale_register_final_models.remove(k);
                                }
                            }

                            if (sale_register_art_model.isDiscount() == true) {
                                // Extra charge removed: the price goes back to base less any
                                // active discount. Example: base 20000, rate 10 gives 20000 * 90 /
                                // 100 = 18000.
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    // Multiplying before dividing keeps whole-won precision.
                                    // Example: kindamt 1500, count 3, rate 15 gives 4500 * 85 /
                                    // 100 = 3825.
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100));
                                }
                            } else {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()));
                            }
                        } else {
                            sale_register_art_model.setPlus(true);

                            // Same rule from the other side: a discount already on the row is
                            // first (discount "1"), otherwise the extra charge is. Branches below
                            // read only these two flags to choose the formula.
                            if (sale_register_art_model.isDiscount() == false) {
                                plus = "1";
                                discount = "2";
                                sale_register_art_model.setFirst("plus");
                            } else {
                                discount = "1";
                                plus = "2";
                                sale_register_art_model.setFirst("discount");
                            }
                            // Before a new extra entry is added, any older "추가" entry for this row
                            // is removed, so changing the amount replaces it.
                            Iterator<SaleRegisterFinalModel> iterator = sale_register_final_models.iterator();
                            while (iterator.hasNext()) {
                                final SaleRegisterFinalModel detailmodel = iterator.next();
                                if (detailmodel.getDetailidx().equals(sale_register_art_model.getDetailidx()) && detailmodel.getKind().equals("추가")) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == true) {
                            //둘다
                            if (discount.equals("1")) {
                                //할인먼저
                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt()) + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(
                                            String.valueOf(((countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)
                                                    + Integer.parseInt(sale_register_art_model.getPlus_amt())));
                                }
                                //추가 부분만
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                // Discount first: the extra-charge entry is added after the amount
                                // is worked out. Extra first: it is added before. Either way the
                                // row gets exactly one "추가" entry, since old ones were removed
                                // above.
                                sale_register_final_models.add(sale_register_final_model);

                            } else if (plus.equals("1")) {
                                //추가먼저
                                SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                                sale_register_final_models.add(sale_register_final_model);

                                if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                    sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() + Integer.parseInt(sale_register_art_model.getPlus_amt()) - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                                } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                    int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                    sale_register_art_model.setAmt(
                                            String.valueOf(((Integer.parseInt(sale_register_art_model.getPlus_amt()) + countamt) * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt())) / 100)));
                                }
                            }
                        } else if (sale_register_art_model.isDiscount() == true && sale_register_art_model.isPlus() == false) {
                            if (sale_register_art_model.getDiscount_kind().equals("membership")) {
                                sale_register_art_model.setAmt(String.valueOf(Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount() - Integer.parseInt(sale_register_art_model.getDiscount_amt())));
                            } else if (sale_register_art_model.getDiscount_kind().equals("persent")) {
                                int countamt = Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount();
                                sale_register_art_model.setAmt(
                                        String.valueOf(((countamt * (100 - Integer.parseInt(sale_register_art_model.getDiscount_amt()))) / 100)));
                            }
                        } else if (sale_register_art_model.isDiscount() == false && sale_register_art_model.isPlus() == true) {
                            // Extra charge only: base plus extra. Example: kindamt 10000, count 1,
                            // plus 2000 gives 12000.
                            sale_register_art_model.setAmt(String.valueOf(
                                            (Integer.parseInt(sale_register_art_model.getKindamt()) * sale_register_art_model.getCount()) + Integer.parseInt(sale_register_art_model.getPlus_amt()))
                            );
                            //추가 부분만
                            SaleRegisterFinalModel sale_register_final_model = new SaleRegisterFinalModel("추가", sale_register_art_model.getPlus_memo(), "1", sale_register_art_model.getPlus_amt(), "C" + sale_register_art_model.getDetailidx() + "^" + sale_register_art_model.getPlus_amt() + "^원", sale_register_art_model.getDetailidx(), "0");
                            sale_register_final_models.add(sale_register_final_model);
                        }

                        sale_register_art_adapter.notifyDataSetChanged();
                    }
                }

                break;
            case 8000:
                // 제품 추가
                if (data != null) {
                    if (!data.getStringExtra("type").equals("cancel")) {
                        String position = data.getStringExtra("position");
                        String amt = data.getStringExtra("amt");
                        String memo = data.getStringExtra("memo");

                        final SaleRegisterProductModel sale_register_product_model = sale_register_product_adapter.getmList().get(Integer.parseInt(position));
                        sale_register_product_model.setPlus_amt(amt);
                        sale_register_product_model.setPlus_memo(memo);

                        // An empty or "0" extra amount clears the product extra flag and its
                        // "제품추가" entry for this row.
                        if (amt.equals("") || amt.equals("0")) {
                            sale_register_product_model.setProduct_Plus(false);
                            for (int k = 0; k < sale_register_final_models.size(); k++) {
                                if (sale_register_final_models.get(k).getDetailidx().equals(sale_register_product_model.getDetailidx()) && sale_register_final_models.get(k).getKind().equals("제품추가")) {
                                    sale_register_final_models.remove(k);
                                }
                            }
                        } else {
                            sale_register_product_model.setProduct_Plus(true);
                            // A product with no discount yet takes the extra charge first;
                            // otherwise the discount counts as first.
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
                        if (sale_register_product_model.isProduct_Discount() == true && sale_register_product_model.isProduct_Plus() == true) {
                            //둘다
                            if (discount.equals("1")) {
                                //할인먼저
                                if (sale_register_product_model.getDiscount_kind().equals("membership")) {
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


    /**
     * Booking fields all start as "", so none is null before being set.
     */
    private class Get_Register extends AsyncTask<String, Void, Integer> {
        private final String m_kind = "";
        int RESPONCE_CODE;
        private String bookdate = "", booktime = "", custName = "", charge = "", chargeName = "", kind = "", kindname = "", procName = "", bookprocno = "", kindamt = "";

        private Get_Register() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }


}
