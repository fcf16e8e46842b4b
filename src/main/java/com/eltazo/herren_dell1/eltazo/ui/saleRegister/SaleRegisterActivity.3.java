package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterDiscountDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterPlusDialog;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import java.util.ArrayList;

/**
 * Screen for registering a sale. Each product row's amount is recomputed from its unit price
 * (kindamt), count, discount and surcharge (plus). The sum of all rows is then copied into every
 * worker row.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {
    /**
     * Rows are matched to product rows by kind ("제품", "제품할인", "제품추가") and detailidx. Edits to a
     * product row must be mirrored here by the same keys.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;


    private TextView tv_total_amt_product;
    private LinearLayout ll_worker_product;
    private ListView lv_worker_list;



    private ListView lv_product;


    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;



    private SaleRegisterProductAdapter sale_register_product_adapter;

    /**
     * Row position of the last discount-kind request. It is kept here because the intent sent to
     * the dialog carries only the list, not the position.
     */
    private int discount_kind_position;
    private  ArrayList<String> discount_list;


    /**
     * "1" when the current item's first adjustment is the discount, "2" otherwise. Every handler
     * overwrites it from item.getFirst() before reading it, so a value left over from another row
     * is never used.
     */
    private String discount = "";
    /**
     * "1" when the current item's first adjustment is the surcharge, "2" otherwise. It is set the
     * same way as discount.
     */
    private String plus = "";
    private String amt;

    /**
     * Row callbacks from the product adapter. Every position refers to the adapter's list, so it
     * is only valid until that list changes.
     */
    private final ProductOnItemClickListener productOnItemClickListener = new ProductOnItemClickListener() {
        @Override
        public void CloseClick(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            // Removing a worker row shifts later positions down by one, so the adapter must be
            // refreshed before another position is used.
            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
            // The list's height is recomputed because its row count changed.
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }

        @Override
        public void ProductAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno) {
            // Only stores the entered amount and employee. The next product change overwrites
            // saleamt in every worker row with the product total.
            SaleRegisterArtWorkerProductModel item = sale_register_art_worker_product_adapter.getmList().get(position);
            item.setEmpno(empno);
            item.setSaleamt(amt);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
        }

        @Override
        public void DiscountKind(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            discount_kind_position = position;
            Intent intent = new Intent(SaleRegisterActivity.this, ReservationCommonDialog.class);
            intent.putExtra("type", "discount_list");
            intent.putExtra("list", discount_list);
            // 2000 is the request code the chosen discount kind comes back with.
            startActivityForResult(intent, 2000);
        }

        @Override
        public void DiscountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterDiscountDialog.class);
            intent.putExtra("position", String.valueOf(position));
            // The dialog receives the row's current unit price, and the position as a String
            // rather than an int.
            intent.putExtra("amt", item.getKindamt());
            startActivityForResult(intent, 7000);
        }

        @Override
        public void PlusButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterPlusDialog.class);
            intent.putExtra("position", String.valueOf(position));
            // 8000 is the request code the surcharge result comes back with.
            startActivityForResult(intent, 8000);
        }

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
            // A cleared field changes nothing here, because Integer.parseInt would throw on "".
            if(!amt.equals("")){
                item.setKindamt(amt);
                // Only the "제품" row takes the new unit price. Its "제품할인" and "제품추가" rows are left
                // as they are.
                for(int i=0; i<sale_register_final_models.size(); i++){
                    if(sale_register_final_models.get(i).getKind().equals("제품") &&
                            sale_register_final_models.get(i).getDetailidx().equals(item.getDetailidx())){
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                // The amount is first set to the raw unit price, then replaced below by the
                // adjusted value.
                item.setAmt(amt);
                if(!item.getAmt().equals("")){
                    if(item.isProduct_Discount() == true && item.isProduct_Plus() == true){
                        if(discount.equals("1")){
                            if(item.getDiscount_kind().equals("membership")){
                                // A membership discount is a fixed amount, so order does not
                                // matter: 10000×2 − 2000 + 3000 = 21000.
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                        Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                            }else if(item.getDiscount_kind().equals("persent")){
                                // Percent with the discount first: 10000×2×(100−10)/100 + 3000 =
                                // 18000 + 3000 = 21000.
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100  + Integer.parseInt(item.getPlus_amt())));
                            }
                        }else if(plus.equals("1")){
                            if(item.getDiscount_kind().equals("membership")){
                                item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() +
                                        Integer.parseInt(item.getPlus_amt()) - Integer.parseInt(item.getDiscount_amt()))));
                            }else if(item.getDiscount_kind().equals("persent")){
                                // Percent with the surcharge first, so the discount applies to it
                                // too: (20000 + 3000)×90/100 = 20700.
                                item.setAmt(String.valueOf((Integer.parseInt(item.getKindamt())*item.getCount() + Integer.parseInt(item.getPlus_amt()))*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100));
                            }
                        }else{
                            // When the first adjustment is recorded as neither, the discount-first
                            // formula is used.
                            if(item.getDiscount_kind().equals("membership")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                        Integer.parseInt(item.getDiscount_amt()) + Integer.parseInt(item.getPlus_amt())));
                            }else if(item.getDiscount_kind().equals("persent")){
                                item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                        (100-Integer.parseInt(item.getDiscount_amt()))/100 + Integer.parseInt(item.getPlus_amt())));
                            }
                        }
                    }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                        if(item.getDiscount_kind().equals("membership")){
                            item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt())*item.getCount() -
                                    Integer.parseInt(item.getDiscount_amt())));
                        }else if(item.getDiscount_kind().equals("persent")){
                            // Multiply before dividing. On its own, (100−d)/100 is integer
                            // division and gives 0 for any d above 0. The result truncates:
                            // 9999×90/100 = 8999.
                            item.setAmt(String.valueOf(Integer.parseInt(item.getKindamt()) *item.getCount()*
                                    (100-Integer.parseInt(item.getDiscount_amt()))/100));
                        }
                    }else if(!item.isProduct_Discount() && item.isProduct_Plus()){
                        // The surcharge is a fixed amount added once, not once per unit.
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

                // The total is summed over every row, so each row's amount must parse as an int.
                int total_amt = 0;
                for(int i=0; i < sale_register_product_models.size(); i++){
                    // The recomputed amount is written back into the activity's list at the same
                    // position.
                    if(position == i){
                        sale_register_product_models.get(i).setAmt(item.getAmt());
                    }
                    total_amt = total_amt +  Integer.parseInt(sale_register_product_models.get(i).getAmt());
                    tv_total_amt_product.setText(CValue.Comma_won(String.valueOf(total_amt)));
                }
                // Every worker row gets the whole product total, not a share of it.
                for(int j=0; j<sale_register_art_worker_product_models.size(); j++){
                    sale_register_art_worker_product_models.get(j).setSaleamt(String.valueOf(total_amt));
                    sale_register_art_worker_product_adapter.SetAmt(total_amt);
                    sale_register_art_worker_product_adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void DeleteButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            // Iterates backwards so remove(i) does not shift rows that have not been visited yet.
            for(int i=sale_register_final_models.size()-1; i>=0; i--){
                // All three kinds share the product's detailidx, so its discount and surcharge
                // rows go with it.
                if((sale_register_final_models.get(i).getKind().equals("제품") || sale_register_final_models.get(i).getKind().equals("제품할인") || sale_register_final_models.get(i).getKind().equals("제품추가")) &&  item.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())){
                    sale_register_final_models.remove(i);
                }
            }
            // The item was fetched before this removal, so the final rows above are matched
            // against the deleted product.
            sale_register_product_models.remove(position);
            sale_register_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_product);

            // The worker section is hidden once no products remain.
            if(sale_register_product_models.size()==0){
                ll_worker_product.setVisibility(View.GONE);
            }else{
                ll_worker_product.setVisibility(View.VISIBLE);
            }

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

        @Override
        public void Discount_Amt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String all_amt) {
            // Only stores the values. The row amount is recomputed at the next count or price
            // change.
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            item.setDiscount_amt(amt);
            item.setAll_amt(all_amt);
            sale_register_product_adapter.notifyDataSetChanged();
        }

        @Override
        public void MinusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            if(item.getCount()!=1){
                item.setCount(item.getCount()-1);
                for(int a=0; a<sale_register_final_models.size(); a++){
                    // Only "제품" rows whose forsale is "ALL" follow the row's count.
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
                            // Stays within int only while kindamt×count×100 is below
                            // 2,147,483,647. For example, 10,000,000×3×90 already exceeds it.
                            int amt = Integer.parseInt(item.getKindamt()) *item.getCount();
                            item.setAmt(String.valueOf(amt*(100-Integer.parseInt(item.getDiscount_amt()))/100 +
                                    Integer.parseInt(item.getPlus_amt())));
                            // The discount row keeps the amount taken off, so the two parts add
                            // back to the gross. For 9999 at 10%, 8999 is charged and 1000 is the
                            // discount.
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
                                    // With the surcharge first, the discount row is taken from the
                                    // surcharged gross: 23000 − 20700 = 2300.
                                    sale_register_final_models.get(i).setAmt(String.valueOf(Integer.parseInt(item.getPlus_amt()) + amt -
                                            ((Integer.parseInt(item.getPlus_amt()) + amt)*(100-Integer.parseInt(item.getDiscount_amt()))/100)));
                                }
                            }
                        }
                    }
                }else if(item.isProduct_Discount() && !item.isProduct_Plus()){
                    // A membership discount is fixed and does not depend on count, so its discount
                    // row is not rewritten.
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
            }
            // The total is recomputed even when the count was not lowered.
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

        @Override
        public void PlusCountButton(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            item.setCount(item.getCount()+1);
            for(int a=0; a<sale_register_final_models.size(); a++){
                // Only "제품" rows whose forsale is "ALL" follow the row's count.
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
                                // The discount row keeps amt minus the truncated discounted value,
                                // so the two always sum to amt.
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
            // Totals are summed after the adapter refresh. Both use the same row amounts.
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

        @Override
        public void Count(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String count) {
            SaleRegisterProductModel item = sale_register_product_adapter.getmList().get(position);
            if(!count.equals("")){
                // Zero and negative counts are accepted as typed. With 0, every per-unit term is 0
                // and only the fixed surcharge or membership amounts remain.
                item.setCount(Integer.parseInt(count));
            for(int a=0; a<sale_register_final_models.size(); a++){
                // Only "제품" rows whose forsale is "ALL" follow the row's count.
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
                                // The discount row keeps amt minus the truncated discounted value,
                                // so the two always sum to amt.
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
            // The total here includes this row's new amount, which was set on the item above.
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

            // Here the adapter is refreshed only after the totals, unlike the count buttons.
            sale_register_product_adapter.notifyDataSetChanged();
        }

        }
    };



}
