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
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import java.util.ArrayList;

/**
 * Sale entry screen. Amounts are kept as decimal strings in the models and parsed to int for every
 * calculation. Each art row has matching final rows linked by detailidx.
 */
public class SaleRegisterActivity extends Activity implements View.OnClickListener {
    private ListView lv_art;
    private String ticketamt = "0";
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private TextView tv_total_amt;
    private LinearLayout ll_worker;
    private String amt;
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    /**
     * Set to "1" or "2" from a row's getFirst() at the start of each recalculation.
     */
    private String plus = "";
    private String discount = "";
    private int discount_kind_position;
    private ArrayList<String> discount_list;

    /**
     * Handles discount, plus, delete and count changes on the art rows and
     * recalculates the totals shown on screen.
     */
    private final SaleOnItemClickListener mOnItemClickListener = new SaleOnItemClickListener() {
        @Override
        public void DiscountKind(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            // The picker is not given the row position, so it is kept here to know which row the
            // chosen kind belongs to.
            discount_kind_position = position;
            Intent intent = new Intent(SaleRegisterActivity.this, ReservationCommonDialog.class);
            intent.putExtra("type", "discount_list");
            intent.putExtra("list", discount_list);
            // Request code 2000 separates the discount-kind pick from the discount dialog (5000)
            // and the plus dialog (6000).
            startActivityForResult(intent, 2000);
        }

        @Override
        public void DiscountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterDiscountDialog.class);
            intent.putExtra("position", String.valueOf(position));
            // Passes the row's unit price (kindamt) as a string, not the line total.
            intent.putExtra("amt", model.getKindamt());
            startActivityForResult(intent, 5000);
        }

        @Override
        public void PlusButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            Intent intent = new Intent(SaleRegisterActivity.this, SaleRegisterPlusDialog.class);
            intent.putExtra("position", String.valueOf(position));
            startActivityForResult(intent, 6000);
        }

        @Override
        public void KindAmt(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String amt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            // The fields discount and plus are rebuilt from this row's getFirst() on every call,
            // so they never carry over from another row. At most one of them is "1". When
            // getFirst() is neither value, both are "2".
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


            // An empty entry leaves the row and the totals untouched. A non-numeric entry makes
            // Integer.parseInt throw further down.
            if(!amt.equals("")){

                model.setKindamt(amt);

                // Only the item rows (시술, 행사, 티켓) carry a unit price. 할인 and 추가 rows with the same
                // detailidx are skipped here.
                for(int k = 0 ; k < sale_register_final_models.size(); k++){
                    if(sale_register_final_models.get(k).getKind().equals("시술") || sale_register_final_models.get(k).getKind().equals("행사") || sale_register_final_models.get(k).getKind().equals("티켓")){
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            sale_register_final_models.get(k).setKindamt(amt);
                            // The final row stores the gross line amount, which is the unit price
                            // times its own cnt, with no discount or surcharge. With amt 20000 and
                            // cnt "3" it gets 60000. The 할인 and 추가 rows carry the adjustments
                            // separately.
                            sale_register_final_models.get(k).setAmt( String.valueOf(Integer.parseInt(amt) * Integer.parseInt(sale_register_final_models.get(k).getCnt())) );
                        }
                    }
                }

                model.setAmt(amt);

                if(!model.getAmt().equals("")){
                    if(model.isDiscount() && model.isPlus()){
                        if(discount.equals("1")){
                            if(model.getDiscount_kind().equals("membership")){
                                //회원 할인.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) - Integer.parseInt(model.getDiscount_amt()) + Integer.parseInt(model.getPlus_amt())));
                            }else if(model.getDiscount_kind().equals("persent")){
                                // Discount first, then surcharge. Integer division truncates
                                // toward zero. With kindamt 15000, count 2, 10 percent and a
                                // surcharge of 5000: 30000 * 90 / 100 + 5000 = 32000.
                                model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));
                            }
                        }else{
                            //추가먼저
                            if(plus.equals("1")){
                                if(model.getDiscount_kind().equals("membership")){
                                    //회원 할인.
                                    model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount() ) + Integer.parseInt(model.getPlus_amt()) - Integer.parseInt(model.getDiscount_amt())));
                                }else if(model.getDiscount_kind().equals("persent")){
                                    // Surcharge first, then discount. The same numbers give (30000
                                    // + 5000) * 90 / 100 = 31500, which is 500 less than discount
                                    // first, because the surcharge is discounted too.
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
                        if(model.getDiscount_kind().equals("membership")){
                            //회원 할인.
                            model.setAmt(String.valueOf((Integer.parseInt(model.getKindamt()) *  model.getCount()  ) - Integer.parseInt(model.getDiscount_amt()) ));
                        }else if(model.getDiscount_kind().equals("persent")){
                            model.setAmt(String.valueOf( ( Integer.parseInt(model.getKindamt()) *  model.getCount() ) * (100 - Integer.parseInt(model.getDiscount_amt())) / 100));
                        }
                    }else if(!model.isDiscount() && model.isPlus()){
                        // Surcharge only: the flat plus_amt is added once, not once per count.
                        model.setAmt(String.valueOf((model.getCount() *  Integer.parseInt(model.getKindamt())) + Integer.parseInt(model.getPlus_amt())));
                    }else{
                        model.setAmt(String.valueOf( model.getCount() *  Integer.parseInt(model.getKindamt())));
                    }

                    sale_register_art_adapter.notifyDataSetChanged();
                }else{
                    model.setAmt("0");
                    model.setKindamt("");

                    sale_register_art_adapter.notifyDataSetChanged();
                }

                for(int k = 0 ; k < sale_register_art_models.size(); k++){
                    if(k == position){
                        // Writes the new amount into sale_register_art_models at this position
                        // before summing. The total therefore reads the updated value even when
                        // this list is not the same instance as the adapter's list.
                        sale_register_art_models.get(k).setAmt(model.getAmt());
                    }
                    // Every row's getAmt() must be a plain decimal string. An empty or
                    // comma-formatted value makes Integer.parseInt throw and stops the total.
                    total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
                }

                for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                    // Every worker row gets the whole sale total, not a share of it. SetAmt is
                    // given the same total on each pass.
                    sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                    sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void DeleteButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            // Walks backwards because rows are removed inside the loop. Going forwards would shift
            // the next row into index k and skip it. Every 시술, 행사, 티켓, 할인 and 추가 row with this
            // detailidx goes, so no 할인 or 추가 row is left behind for the deleted item.
            for(int k = sale_register_final_models.size() - 1; k >= 0; k--){
                if( sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") || sale_register_final_models.get(k).getKind().equals("티켓") ||
                        sale_register_final_models.get(k).getKind().equals("할인") || sale_register_final_models.get(k).getKind().equals("추가")){
                    if(model.getDetailidx().equals(sale_register_final_models.get(k).getDetailidx())){
                        //티켓 상품이면 티켓 금액 초기화
                        if( sale_register_final_models.get(k).getKind().equals("티켓")){
                            // Deleting a ticket item resets the ticket amount to "0", because that
                            // amount belongs to the removed ticket.
                            ticketamt = "0";
                        }



                        sale_register_final_models.remove(k);
                    }
                }
            }

            // The art row is removed only after its final rows. Removing it first would shift
            // positions, and model already holds the reference needed for the detailidx match.
            sale_register_art_models.remove(position);
            sale_register_art_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_art);

            // The worker section is shown only while at least one art row remains.
            if(sale_register_art_models.size() == 0){
                ll_worker.setVisibility(View.GONE);
            }else{
                ll_worker.setVisibility(View.VISIBLE);
            }


            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }


        }

        @Override
        public void Discount_Amt(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String discount_amt, String all_amt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);

            // Only stores the entered discount and the total. The row amount and the sale total
            // are not recalculated here.
            model.setDiscount_amt(discount_amt);
            model.setAll_amt(all_amt);



            sale_register_art_adapter.notifyDataSetChanged();
        }

        @Override
        public void MinusCountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            int count = model.getCount();

            // The count never drops below 1 from this button. At 1 the amounts are left alone, but
            // the totals below are still recomputed.
            if (count != 1) {
                count -= 1;
                model.setCount(count);

                for(int k = 0 ; k < sale_register_final_models.size(); k++){
                    if(sale_register_final_models.get(k).getKind().equals("시술") ||  sale_register_final_models.get(k).getKind().equals("행사") ||  sale_register_final_models.get(k).getKind().equals("티켓")) {
                        if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                            // Only final rows with forsale "ALL" follow the on-screen count. Other
                            // rows keep the cnt they were created with.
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
                            // Every intermediate is an int. kindamt * count * (100 - percent) must
                            // stay below Integer.MAX_VALUE, so a base above about 21,474,836
                            // overflows before the division by 100.
                            temp = Integer.parseInt(model.getKindamt()) *  model.getCount();

                            model.setAmt(String.valueOf( temp * (100 - Integer.parseInt(model.getDiscount_amt())) / 100 + Integer.parseInt(model.getPlus_amt())));

                            // Only percent discounts scale with the count. A membership discount
                            // is a fixed amount, so its 할인 row keeps its value when the count
                            // changes and is not touched here.
                            for(int k = 0; k < sale_register_final_models.size(); k++){
                                if(sale_register_final_models.get(k).getDetailidx().equals(model.getDetailidx())){
                                    if(sale_register_final_models.get(k).getKind().equals("할인")){
                                        // The 할인 row holds the amount taken off, not the price
                                        // left. It is the base minus the truncated discounted
                                        // base, so the two always add back to the base. With
                                        // kindamt 9999, count 1 and 15 percent: 9999 * 85 / 100 =
                                        // 8499, and the 할인 row gets 9999 - 8499 = 1500.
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
                                            // When the surcharge is applied first, the percent is
                                            // taken from base plus surcharge, so the 할인 row grows
                                            // with the surcharge. With a base of 30000, a
                                            // surcharge of 5000 and 10 percent: 35000 * 90 / 100 =
                                            // 31500, and the 할인 row gets 35000 - 31500 = 3500.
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
            }

            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }

        }


        @Override

        public void PlusCountButton(SaleRegisterArtAdapter.ViewHolder viewHolder, int position) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;


            model.setCount(model.getCount() + 1);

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

            for(int k = 0 ; k < sale_register_art_models.size(); k++){
                total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
            }

            for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                sale_register_art_worker_adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void Count(SaleRegisterArtAdapter.ViewHolder viewHolder, int position, String cnt) {
            SaleRegisterArtModel model = sale_register_art_adapter.getmList().get(position);
            int total_sale_amt = 0;

            if(!cnt.equals("")){
                // Unlike the minus button, any integer typed here is accepted, including 0, and it
                // replaces the count outright. Non-numeric text throws from Integer.parseInt.
                model.setCount(Integer.parseInt(cnt));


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


                for(int k = 0 ; k < sale_register_art_models.size(); k++){
                    total_sale_amt += Integer.parseInt( sale_register_art_models.get(k).getAmt() );
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(total_sale_amt)));
                }

                for(int k = 0 ; k < sale_register_art_worker_models.size(); k++){
                    sale_register_art_worker_models.get(k).setSaleamt(String.valueOf(total_sale_amt));
                    sale_register_art_worker_adapter.SetAmt(total_sale_amt);
                    sale_register_art_worker_adapter.notifyDataSetChanged();
                }

                // The row list is refreshed after the totals and worker rows are updated.
                sale_register_art_adapter.notifyDataSetChanged();
            }

        }
    };
}
