/*
 * Binds a customer's procedure sale history into an AdapterView list and shows no more than
 * view_count rows of the backing list. getView inflates a row or reuses one, then fills it from a
 * CustomerDetailProcedureModel. It hides the discount, image and memo sections whose strings are
 * empty, and hides the amount pair when the discount is "0". It also sets up two click handlers:
 * one opens ShopAlbumDetailActivity with the row's artseq, and the other opens
 * SaleRegisterActivity for editing, gated by the saledel value from
 * CustomerDetailActivity.getInstance(). The adapter keeps the caller's ArrayList itself, and
 * refreshAdapter empties and refills that list in place before notifying the view.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.CustomerDetailActivity;
import com.eltazo.herren_dell1.eltazo.activity.ShopAlbumDetailActivity;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailProcedureModel;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomerDetailProcdureAdapter extends BaseAdapter {

    /**
     * The adapter keeps a reference to the caller's list, not a copy, so refreshAdapter's clear
     * and addAll change the caller's list as well.
     */
    private final ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * This is the upper limit on visible rows and is applied in getCount. Items past it stay in
     * the list but are never bound.
     */
    private final int view_count;
    /**
     * The three-argument constructor leaves this as "". The value is sent unchanged as the
     * "custno" extra when a row is opened for editing.
     */
    private String custno ="";
    /**
     * Each getView call overwrites this field with the holder of the row being bound, so it only
     * stays valid for the length of that call.
     */
    ViewHolder viewHolder;

    public CustomerDetailProcdureAdapter(ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models, Context context, int view_count) {
        this.customer_detail_procdure_models = customer_detail_procdure_models;
        this.context = context;
        this.view_count = view_count;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * This constructor does the same as the three-argument one and also sets the customer number
     * used by the edit click handler.
     */
    public CustomerDetailProcdureAdapter(ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models, Context context, int view_count
    , String custno) {
        this.customer_detail_procdure_models = customer_detail_procdure_models;
        this.context = context;
        this.view_count = view_count;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.custno = custno;
    }

    @Override
    public int getCount() {
        // The count is the smaller of the list size and view_count. For example, 2 items with
        // view_count 5 gives 2, and 8 items with view_count 5 gives 5.
        if (customer_detail_procdure_models.size() < view_count) {
            return customer_detail_procdure_models.size();
        } else {
            return view_count;
        }
    }

    @Override
    public Object getItem(int i) {
        // The index goes straight into the full list with no view_count cap. Callers only pass
        // positions below getCount.
        return customer_detail_procdure_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            // A new row is inflated with no parent, and its holder is kept in the view tag so
            // later calls can reuse it without looking up the child views again.
            v = inflater.inflate(R.layout.item_customer_detail_procdure, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_discount = v.findViewById(R.id.tv_discount);
            viewHolder.tv_content = v.findViewById(R.id.tv_content);
            viewHolder.tv_origin_amt = v.findViewById(R.id.tv_origin_amt);
            viewHolder.tv_date = v.findViewById(R.id.tv_date);
            viewHolder.tv_worker = v.findViewById(R.id.tv_worker);
            viewHolder.tv_discount_amt = v.findViewById(R.id.tv_discount_amt);
            viewHolder.tv_amt = v.findViewById(R.id.tv_amt);
            viewHolder.tv_memo = v.findViewById(R.id.tv_memo);
            viewHolder.tv_image = v.findViewById(R.id.tv_image);
            viewHolder.ll_image = v.findViewById(R.id.ll_image);
            viewHolder.ll_memo = v.findViewById(R.id.ll_memo);
            viewHolder.ll_modify = v.findViewById(R.id.ll_modify);
            v.setTag(viewHolder);
            // The image and modify views carry the row position in their tags. Recycled views get
            // a new position at 93, so each click handler reads the row the view shows now.
            viewHolder.tv_image.setTag(position);
            viewHolder.ll_modify.setTag(position);
        } else {
            viewHolder = (ViewHolder) v.getTag();
            viewHolder.tv_image.setTag(position);
            viewHolder.ll_modify.setTag(position);
        }

        final CustomerDetailProcedureModel customer_detail_procdure_model = customer_detail_procdure_models.get(position);

        viewHolder.tv_content.setText(customer_detail_procdure_model.getProcedurename());
        // The getDiscountMemo, getDisamt, getThumburl and getMemo values are later used with
        // equals or startsWith, so each must be non-null when a row is bound.
        viewHolder.tv_discount.setText(customer_detail_procdure_model.getDiscountMemo());

        viewHolder.tv_origin_amt.setText(CValue.Comma_won(customer_detail_procdure_model.getOrgamt()));
        viewHolder.tv_discount_amt.setText(CValue.Comma_won(customer_detail_procdure_model.getDisamt()));

        viewHolder.tv_date.setText(CValue.Split_Date(customer_detail_procdure_model.getSaledate()));
        viewHolder.tv_worker.setText(customer_detail_procdure_model.getChargename());
        viewHolder.tv_amt.setText(CValue.Comma_won(customer_detail_procdure_model.getAmt()));
        viewHolder.tv_memo.setText(customer_detail_procdure_model.getMemo());

        if (customer_detail_procdure_model.getDiscountMemo().equals("")) {
            viewHolder.tv_discount.setVisibility(View.GONE);
        } else {
            viewHolder.tv_discount.setVisibility(View.VISIBLE);
        }

        // 할인 금액이 있을때만 보여준다.
        if (customer_detail_procdure_model.getDisamt().equals("0")) {
            viewHolder.tv_origin_amt.setVisibility(View.GONE);
            viewHolder.tv_discount_amt.setVisibility(View.GONE);
        } else {
            viewHolder.tv_origin_amt.setVisibility(View.VISIBLE);
            viewHolder.tv_discount_amt.setVisibility(View.VISIBLE);
            viewHolder.tv_origin_amt.setPaintFlags(viewHolder.tv_origin_amt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // 할인금액이 음수일 경우 붉은색, 아닐 경우 하늘색
        if (customer_detail_procdure_model.getDisamt().startsWith("-")) {
            viewHolder.tv_discount_amt.setTextColor(context.getResources().getColor(R.color.tomato));
        } else {
            viewHolder.tv_discount_amt.setTextColor(context.getResources().getColor(R.color.sky_blue));
        }

        // 이미지가 없을 경우 사진앨범 없애줌
        if (customer_detail_procdure_model.getThumburl().equals("")) {
            viewHolder.ll_image.setVisibility(View.GONE);
        } else {
            viewHolder.ll_image.setVisibility(View.VISIBLE);
        }

        // 메모가 없을경우 메모 표시 없애줌
        if (customer_detail_procdure_model.getMemo().equals("")) {
            viewHolder.ll_memo.setVisibility(View.GONE);
        } else {
            viewHolder.ll_memo.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local variable hides the getView parameter. It reads the tag set at bind
                // time, so the click works on whatever row the view shows now.
                int position = (int) view.getTag();
                Intent intent = new Intent(context, ShopAlbumDetailActivity.class);
                // The album screen gets the row's artseq as "seq", an empty "name" and the fixed
                // "type" value "customer".
                intent.putExtra("seq", customer_detail_procdure_models.get(position).getArtseq());
                intent.putExtra("name", "");
                intent.putExtra("type", "customer");
                context.startActivity(intent);
            }
        });

        viewHolder.ll_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saledel is read from the CustomerDetailActivity instance at click time, not at
                // bind time. "1" always refuses, "2" allows only same-day sales, and any other
                // value, including null, opens the editor.
                String saledel = CustomerDetailActivity.getInstance().getSaleDel();
                if("1".equals(saledel)) {
                    Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                } else if("2".equals(saledel)) {
                    // 수정은 당일만 가능
                    if(DateExtendKt.getTodayString().equals(customer_detail_procdure_model.getSaledate())) {
                        Intent intent = new Intent(context, SaleRegisterActivity.class);
                        intent.putExtra("custno", custno);
                        // The sale number comes from the list through the position stored in the
                        // tag, and the custno comes from the constructor.
                        intent.putExtra("saleno", customer_detail_procdure_models.get(position).getSaleno());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(context, SaleRegisterActivity.class);
                    intent.putExtra("custno", custno);
                    intent.putExtra("saleno", customer_detail_procdure_models.get(position).getSaleno());
                    context.startActivity(intent);
                }

            }
        });

        return v;
    }

    public class ViewHolder {
        TextView tv_content, tv_date, tv_origin_amt, tv_worker, tv_discount, tv_discount_amt, tv_amt, tv_memo;
        LinearLayout ll_image, ll_memo;
        ImageView tv_image;
        RelativeLayout ll_modify;
    }

    /**
     * clear runs before addAll, so passing the same list object the adapter already holds leaves
     * it empty.
     */
    public void refreshAdapter(ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models) {
        this.customer_detail_procdure_models.clear();
        this.customer_detail_procdure_models.addAll(customer_detail_procdure_models);
        notifyDataSetChanged();
    }
}
