package com.eltazo.herren_dell1.eltazo.ui.saleRegister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterDiscountDialog;
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterPlusDialog;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterArtWorkerProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterFinalModel;
import com.eltazo.herren_dell1.eltazo.model.SaleRegisterProductModel;
import com.eltazo.herren_dell1.eltazo.model.SaleWorkerProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.ProductOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleOnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.SaleWorkerOnItemClickListener;
import java.util.ArrayList;

/**
 * Registers one sale made of art rows and product rows. Each row can carry a discount and a
 * surcharge, and each side has its own list of workers sharing that side's total.
 * sale_register_final_models holds the flat entries behind both lists, tied to their row by
 * detailidx and told apart by kind.
 */
public class SaleRegisterPetActivity extends Activity implements View.OnClickListener{
    private TextView tv_total_amt;
    private TextView tv_total_amt_product;
    private final String bookdate = "";
    private final String kindamt = "0";
    private String saleno = "";
    private String custno = "0";
    private String hour1 = "";
    private String minute1 = "";
    private String amt;
    private String isReservePoint = "Y";
    /**
     * Counts and amounts are kept as decimal strings starting at "0", the form Integer.parseInt
     * reads back elsewhere.
     */
    private String cnt = "0";
    private String forsale = "0";
    private String detailidx = "0";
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

        // Same two-worker split as the art worker listener, applied to the product worker rows
        // against totalamt.
        @Override
        public void ProductAmt(SaleRegisterArtWorkerProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno,String totalamt) {
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            // Empty input counts as 0, so Integer.parseInt below always gets a number.
            if (amt.equals("")) {
                amt = "0";
            }
            if (position == 0 && sale_register_art_worker_product_models.size()==1) {
                saleRegisterArtWorkerProductModel.setSaleamt(amt);
                sale_register_art_worker_product_adapter.notifyDataSetChanged();

            }else if(position == 0 && sale_register_art_worker_product_models.size()==2) {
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
    private String bookno = "0";
    private String modify = "false";
    private String memo = "";
    /**
     * The pricing block below is written out in KindAmt, MinusCountButton, PlusCountButton and
     * Count. The product listener has four more copies of it, so a change to how discounts or
     * surcharges combine has to be made in all eight.
     */
    private final SaleOnItemClickListener mOnItemClickListener = new SaleOnItemClickListener() {

        @Override
        public void DiscountKind(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            // discount_kind_position is shared with the product list's DiscountKind, and both use
            // request code 2000. Only the index of the last tapped row is kept for the result.
            discount_kind_position = position;
            Intent intent3 = new Intent(SaleRegisterPetActivity.this, ReservationCommonDialog.class);
            intent3.putExtra("type","discount_list");
            intent3.putExtra("list",discount_list);
            startActivityForResult(intent3,2000);
        }

        @Override
        public void DiscountButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterDiscountDialog.class);
            // Request code 5000 marks art rows; product rows open the same dialog with 7000. The
            // row index goes as a String extra.
            i.putExtra("position",String.valueOf(position));
            // The unit price goes along, so a percentage or fixed discount can be shown against
            // it.
            i.putExtra("amt",saleRegisterArtModel.getKindamt());
            startActivityForResult(i, 5000);
        }

        @Override
        public void PlusButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {
            // 6000 marks art surcharges; product surcharges use 8000.
            Intent i = new Intent(SaleRegisterPetActivity.this, SaleRegisterPlusDialog.class);
            i.putExtra("position",String.valueOf(position));
            startActivityForResult(i, 6000);
        }

        @Override
        public void KindAmt(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position, String amt) {
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            // discount and plus are single fields shared by all art and product rows. They are
            // reset from this row's first value before any formula reads them, so the order used
            // is always the edited row's own.
            if(saleRegisterArtModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterArtModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";
            // Empty input leaves the row, its final entries and all totals unchanged.
            if(!amt.equals("")) {
                saleRegisterArtModel.setKindamt(amt);

                // Copies the new unit price to this row's base entry: kind 시술, 행사 or 티켓 with the
                // same detailidx.
                for(int i=0;i<sale_register_final_models.size();i++) {
                    if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓"))
                            && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx())) {
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                // amt starts as the raw input. It stays that way when both flags are set but first
                // is neither value.
                saleRegisterArtModel.setAmt(amt);

                if (!saleRegisterArtModel.getAmt().equals(null)) {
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
                            // Discount only with a percentage: 15000 * 2 at 10 gives 30000 * 90 /
                            // 100 = 27000. This path leaves the 할인 entry as it is.
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100));
                        }
                    } else if (!saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                    } else{
                        saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount())));
                    }
                    sale_register_art_adapter.notifyDataSetChanged();
                } else {
                    saleRegisterArtModel.setAmt("0");
                    saleRegisterArtModel.setKindamt("");
                    sale_register_art_adapter.notifyDataSetChanged();
                }
                int amt2 = 0;
                // Sums the amt of every art row. The row at position is refreshed from the edited
                // model first, so the sum includes the new value.
                for (int i = 0; i < sale_register_art_models.size(); i++) {
                    if(i==position) {
                        sale_register_art_models.get(i).setAmt(saleRegisterArtModel.getAmt());
                    }
                    amt2 = amt2 + Integer.parseInt(sale_register_art_models.get(i).getAmt());
                    tv_total_amt.setText(CValue.Comma_won(String.valueOf(amt2)));
                }

                // Every art worker row is set to the whole total, not a share. Any split typed
                // through the worker listener is therefore replaced whenever an art price changes.
                // The same happens after a count change or a delete.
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
            // Walks the final list backwards, so removing an entry does not shift entries that are
            // still to be checked.
            for(int i=sale_register_final_models.size()-1;i>=0;i--) {
                // Removes this row's base entry together with its 할인 and 추가 entries, all matched
                // by detailidx.
                if((sale_register_final_models.get(i).getKind().equals("시술") || sale_register_final_models.get(i).getKind().equals("행사") || sale_register_final_models.get(i).getKind().equals("티켓")
                        || sale_register_final_models.get(i).getKind().equals("할인") || sale_register_final_models.get(i).getKind().equals("추가")) &&
                        saleRegisterArtModel.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())) {
                    // Removing the 티켓 entry also puts the activity-level ticketamt back to "0".
                    if(sale_register_final_models.get(i).getKind().equals("티켓")) {
                        ticketamt ="0";
                    }
                    sale_register_final_models.remove(i);
                }
            }
            sale_register_art_models.remove(position);
            sale_register_art_adapter.notifyDataSetChanged();

            CValue.setListViewHeightBasedOnChildren(lv_art);

            // The worker section is shown only while at least one art row remains.
            if(sale_register_art_models.size()==0) {
                ll_worker.setVisibility(View.GONE);
            }else{
                ll_worker.setVisibility(View.VISIBLE);
            }
            // Totals are rebuilt from the remaining rows and pushed to every worker row, the same
            // as after any edit.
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

            // Only stores the discount input. amt and the totals are not recalculated here; they
            // change on the next price or count edit.
            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            saleRegisterArtModel.setDiscount_amt(amt);
            saleRegisterArtModel.setAll_amt(all_amt);
            sale_register_art_adapter.notifyDataSetChanged();
        }

        @Override
        public void MinusCountButton(SaleRegisterArtAdapter.ViewHolder photoViewHolder, int position) {

            SaleRegisterArtModel saleRegisterArtModel = sale_register_art_adapter.getmList().get(position);
            int count = saleRegisterArtModel.getCount();
            // The count never goes below 1 through this button. At 1 nothing is recalculated, but
            // the totals below are still rebuilt.
            if (count != 1) {
                count = count - 1;
                saleRegisterArtModel.setCount(count);
                // Only entries whose forsale is "ALL" follow the row's count. Other entries with
                // the same detailidx keep their own cnt.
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

                // When both flags are set, the discount and plus fields choose the order. If first
                // is neither "discount" nor "plus", neither inner branch runs and amt keeps the
                // value it already had.
                if (saleRegisterArtModel.isDiscount() && saleRegisterArtModel.isPlus()) {
                    if(discount.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            // A membership discount is a fixed amount, so both orders give the
                            // same kindamt * count - discount_amt + plus_amt. It does not scale
                            // with count: 15000 * 2 - 3000 + 5000 = 32000. The 할인 entry is not
                            // touched on this path.
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            // (100 - discount_amt) * amt2 is evaluated in int. The result stays
                            // exact only while that product is below Integer.MAX_VALUE, which
                            // means amt2 up to about 21.4 million when the discount is zero.
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            // Discount first with a percentage: the percentage comes off the price
                            // times count, and the surcharge is then added in full. With kindamt
                            // 15000, count 2, discount_amt 10 and plus_amt 5000, amt2 is 30000 and
                            // amt is 90 * 30000 / 100 + 5000 = 32000.
                            saleRegisterArtModel.setAmt(String.valueOf(((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    // The 할인 entry with the same detailidx gets the amount
                                    // actually taken off, amt2 minus the discounted part: 30000 -
                                    // 27000 = 3000. Because it is a difference, any remainder from
                                    // integer division lands on the discount entry. For amt2 666
                                    // at 15 percent, the row keeps 56610 / 100 = 566 and the entry
                                    // holds 100.
                                    sale_register_final_models.get(i).setAmt(String.valueOf(amt2 - ((100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) * amt2 ) / 100));
                                }
                            }
                        }
                    }else if(plus.equals("1")) {
                        if(saleRegisterArtModel.getDiscount_kind().equals("membership")) {
                            saleRegisterArtModel.setAmt(String.valueOf((Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount()) + Integer.parseInt(saleRegisterArtModel.getPlus_amt()) - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())));
                        }else if(saleRegisterArtModel.getDiscount_kind().equals("persent")) {
                            int amt2 = Integer.parseInt(saleRegisterArtModel.getKindamt()) * saleRegisterArtModel.getCount();
                            // Surcharge first with a percentage: the surcharge is added before the
                            // percentage is taken, so it is discounted too. With the same numbers,
                            // (30000 + 5000) * 90 / 100 = 31500.
                            saleRegisterArtModel.setAmt(String.valueOf(((amt2 + Integer.parseInt(saleRegisterArtModel.getPlus_amt())) * (100 - Integer.parseInt(saleRegisterArtModel.getDiscount_amt())) / 100)));
                            for(int i=0;i<sale_register_final_models.size();i++){
                                if(sale_register_final_models.get(i).getDetailidx().equals(saleRegisterArtModel.getDetailidx()) && sale_register_final_models.get(i).getKind().equals("할인")) {
                                    // The 할인 entry gets the gap between the undiscounted sum and
                                    // the result: 35000 - 31500 = 3500. That is more than in the
                                    // discount-first case because the surcharge was inside the
                                    // discounted base.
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
            // There is no upper bound; the count grows by one on every tap.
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
            // Empty text is ignored. Any other text goes through Integer.parseInt, so non-numeric
            // text throws NumberFormatException. Zero and negative counts are accepted as typed.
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

                // Here the totals are rebuilt before the art adapter is notified. Both happen only
                // when the count text was not empty.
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
    private final ProductOnItemClickListener productOnItemClickListener = new ProductOnItemClickListener() {

        @Override
        public void CloseClick(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {

            sale_register_art_worker_product_models.remove(position);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
            CValue.setListViewHeightBasedOnChildren(lv_worker_list);
        }

        @Override
        public void ProductAmt(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position, String amt, String empno) {
            // Product rows take the typed amount and empno as they are, without the two-worker
            // rebalancing used by the worker listeners.
            SaleRegisterArtWorkerProductModel saleRegisterArtWorkerProductModel = sale_register_art_worker_product_adapter.getmList().get(position);
            saleRegisterArtWorkerProductModel.setEmpno(empno);
            saleRegisterArtWorkerProductModel.setSaleamt(amt);
            sale_register_art_worker_product_adapter.notifyDataSetChanged();
        }

        @Override
        public void DiscountKind(SaleRegisterProductAdapter.ViewHolder photoViewHolder, int position) {
            // Shares discount_kind_position and request code 2000 with the art list's
            // DiscountKind.
            discount_kind_position = position;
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
            // Same pricing rules as the art KindAmt. Product rows are flagged through
            // isProduct_Discount and isProduct_Plus, and their base entries use kind 제품.
            SaleRegisterProductModel saleRegisterProductModel = sale_register_product_adapter.getmList().get(position);
            if(saleRegisterProductModel.getFirst().equals("discount")) {
                discount = "1";
            }else discount ="2";
            if(saleRegisterProductModel.getFirst().equals("plus")) {
                plus = "1";
            }else plus = "2";
            if(!amt.equals("")) {
                saleRegisterProductModel.setKindamt(amt);
                // Copies the new unit price to the 제품 entry with the same detailidx.
                for(int i=0;i<sale_register_final_models.size();i++){
                    if(sale_register_final_models.get(i).getKind().equals("제품") && sale_register_final_models.get(i).getDetailidx().equals(saleRegisterProductModel.getDetailidx())) {
                        sale_register_final_models.get(i).setKindamt(amt);
                    }
                }
                saleRegisterProductModel.setAmt(amt);


                if (!saleRegisterProductModel.getAmt().equals(null)) {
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
                int amt2= 0;
                // Product totals go to tv_total_amt_product. Every product worker row then gets
                // the whole product total, not a share.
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
                // Walks backwards for the same reason as the art delete, removing the 제품, 제품할인 and
                // 제품추가 entries of this row.
                if((sale_register_final_models.get(i).getKind().equals("제품") || sale_register_final_models.get(i).getKind().equals("제품할인") || sale_register_final_models.get(i).getKind().equals("제품추가"))
                        && saleRegisterProductModel.getDetailidx().equals(sale_register_final_models.get(i).getDetailidx())) {
                    sale_register_final_models.remove(i);
                }
            }

            sale_register_product_models.remove(position);
            sale_register_product_adapter.notifyDataSetChanged();

            CValue.setListViewHeightBasedOnChildren(lv_product);

            // The product worker section is shown only while at least one product row remains.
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
            // As with art rows, the count stops at 1 and the totals are rebuilt either way.
            if (count != 1) {
                count = count - 1;
                saleRegisterProductModel.setCount(count);

                // Only 제품 entries whose forsale is "ALL" follow the row's count.
                for(int i=0;i<sale_register_final_models.size();i++){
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
                            // Same percentage rules as art rows, with the discount written to the
                            // 제품할인 entry. With kindamt 15000, count 2 and 10 percent, amt3 is
                            // 30000 and the entry holds 3000.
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
                            // Surcharge first: (amt3 + plus_amt) * (100 - discount_amt) / 100.
                            // 35000 at 10 percent gives 31500, and the 제품할인 entry holds 3500.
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
            // Empty text is ignored. Other text is parsed with Integer.parseInt and accepted
            // without a lower bound.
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
    private final SaleWorkerOnItemClickListener saleWorkerOnItemClickListener = new SaleWorkerOnItemClickListener() {
        @Override
        public void CloseClick(SaleRegisterArtWorkerAdapter.ViewHolder photoViewHolder, String position) {

            // When the sale carries a naverbookid, the row of empl_no cannot be removed. A toast
            // is shown and the list stays as it was.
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

        // Splits the art total between workers when an amount is typed. Empty input counts as 0.
        // With exactly two workers, editing either row sets the other to totalamt minus the typed
        // value: totalamt 50000 with 20000 typed in row 0 leaves 30000 for row 1. A typed value
        // above totalamt makes the other row negative.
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
     * Row index of the last DiscountKind tap, from either list.
     */
    private int discount_kind_position;
    private ArrayList<String> discount_list;
    private LinearLayout ll_worker;
    private LinearLayout ll_worker_product;
    private ListView lv_art;
    private ListView lv_product;
    private ListView lv_worker_list;
    private ListView lv_worker_list_product;
    private SaleRegisterArtAdapter sale_register_art_adapter;
    private ArrayList<SaleRegisterArtModel> sale_register_art_models;
    /**
     * One row per assigned art worker. Each row's saleamt is reset to the full art total after
     * every price, count or delete change.
     */
    private ArrayList<SaleRegisterArtWorkerModel> sale_register_art_worker_models;
    private SaleRegisterArtWorkerAdapter sale_register_art_worker_adapter;
    /**
     * One row per assigned product worker, reset to the full product total in the same way.
     */
    private ArrayList<SaleRegisterArtWorkerProductModel> sale_register_art_worker_product_models;
    /**
     * Base entries use kinds 시술, 행사, 티켓 or 제품. Discount and surcharge entries use 할인, 추가, 제품할인 and
     * 제품추가, and share their row's detailidx.
     */
    private ArrayList<SaleRegisterFinalModel> sale_register_final_models;
    private SaleRegisterProductAdapter sale_register_product_adapter;
    private ArrayList<SaleRegisterProductModel> sale_register_product_models;
    private SaleRegisterArtWorkerProductAdapter sale_register_art_worker_product_adapter;

    private long lastClickTime = 0;
    private String all_select = "";
    private String all_select2 = "";

}
