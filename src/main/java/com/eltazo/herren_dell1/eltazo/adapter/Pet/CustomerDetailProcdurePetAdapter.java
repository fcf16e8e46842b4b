/*
 * Binds a list of pet procedure sale records to rows of a list view, showing at most view_count
 * rows. getView inflates or reuses a row and caches its child views in a ViewHolder. It fills the
 * texts and shows or hides the discount, image and memo sections for each record. A tap on the
 * image opens the album screen for that record. A tap on the edit area checks the sale-delete
 * setting held by the CustomerDetailPetActivity instance, and opens the edit screen only when that
 * setting allows it. refreshAdapter swaps the list contents in place and redraws.
 */
package com.eltazo.herren_dell1.eltazo.adapter.Pet;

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
import com.eltazo.herren_dell1.eltazo.activity.Pet.CustomerDetailPetActivity;
import com.eltazo.herren_dell1.eltazo.activity.ShopAlbumDetailActivity;
import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailProcedureModel;
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomerDetailProcdurePetAdapter extends BaseAdapter {

    /**
     * Held by reference, so refreshAdapter's clear and addAll also change the caller's list.
     */
    private final ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Upper bound on rows shown; for example, 10 records with view_count 3 show 3 rows.
     */
    private final int view_count;

    /**
     * Reassigned on every getView call, so it only ever refers to the row bound last.
     */
    ViewHolder viewHolder;


    /**
     * Caches the child views of one inflated row so a reused row skips the findViewById lookups.
     */
    public class ViewHolder {

        TextView tv_content;
        TextView tv_discount;
        TextView tv_origin_amt;
        TextView tv_date;
        TextView tv_worker;
        TextView tv_discount_amt;
        TextView tv_amt;
        TextView tv_memo;
        ImageView tv_image;
        LinearLayout ll_image;
        LinearLayout ll_memo;
        RelativeLayout ll_modify;
        TextView tv_petinfo;

    }

    public CustomerDetailProcdurePetAdapter(ArrayList<CustomerDetailProcedureModel> customer_detail_procdure_models, Context context, int view_count) {
        this.customer_detail_procdure_models = customer_detail_procdure_models;
        this.context = context;
        this.view_count = view_count;
        inflater   = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the smaller of list size and view_count; for example, 2 records with view_count 5
     * gives 2.
     */
    @Override
    public int getCount() {
        if (customer_detail_procdure_models.size() < view_count) {
            return customer_detail_procdure_models.size();
        } else {
            return view_count;
        }
    }

    /**
     * Reads the full list without the cap, but the list view only asks for positions below
     * getCount.
     */
    @Override
    public Object getItem(int position) {
        return customer_detail_procdure_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_detail_procdure_pet, null);

            viewHolder = new ViewHolder(); // viewholder 초기화
            viewHolder.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_origin_amt = (TextView) convertView.findViewById(R.id.tv_origin_amt);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_worker = (TextView) convertView.findViewById(R.id.tv_worker);
            viewHolder.tv_discount_amt = (TextView) convertView.findViewById(R.id.tv_discount_amt);
            viewHolder.tv_amt = (TextView) convertView.findViewById(R.id.tv_amt);
            viewHolder.tv_memo = (TextView) convertView.findViewById(R.id.tv_memo);
            viewHolder.tv_image = (ImageView) convertView.findViewById(R.id.tv_image);
            viewHolder.ll_image = (LinearLayout) convertView.findViewById(R.id.ll_image);
            viewHolder.ll_memo  = (LinearLayout) convertView.findViewById(R.id.ll_memo);
            viewHolder.ll_modify = (RelativeLayout) convertView.findViewById(R.id.ll_modify);
            viewHolder.tv_petinfo = (TextView) convertView.findViewById(R.id.tv_petinfo);
            convertView.setTag(viewHolder);
            // Position tags are read by the click handlers, so they must be refreshed on every
            // bind, as is done again in the reuse branch.
            viewHolder.tv_image.setTag(position);
            viewHolder.ll_modify.setTag(position);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_image.setTag(position);
            viewHolder.ll_modify.setTag(position);
        }

        final CustomerDetailProcedureModel item = customer_detail_procdure_models.get(position);
        viewHolder.tv_content.setText(item.getProcedurename());
        viewHolder.tv_discount.setText(item.getDiscountMemo());

        viewHolder.tv_origin_amt.setText(CValue.Comma_won(item.getOrgamt()));
        viewHolder.tv_date.setText(CValue.Split_Date(item.getSaledate()));
        viewHolder.tv_worker.setText(item.getChargename());
        viewHolder.tv_discount_amt.setText(CValue.Comma_won(item.getDisamt()));
        viewHolder.tv_amt.setText(CValue.Comma_won(item.getAmt()));
        viewHolder.tv_memo.setText(item.getMemo());
        // The petinfo value is shown with a "kg" suffix added.
        viewHolder.tv_petinfo.setText(item.getPetinfo() + "kg");


        // equals("") throws if the getter returns null, so these string fields must be non-null.
        if (item.getDiscountMemo().equals("")) {
            viewHolder.tv_discount.setVisibility(View.GONE);
        }else{
            viewHolder.tv_discount.setVisibility(View.VISIBLE);
        }

        // Only the exact string "0" hides both amounts, and a value such as "0.0" still shows
        // them. The strike-through flag is never cleared on reused rows, but those views are
        // hidden whenever there is no discount.
        if (item.getDisamt().equals("0")) {
            viewHolder.tv_origin_amt.setVisibility(View.GONE);
            viewHolder.tv_discount_amt.setVisibility(View.GONE);
        }else {
            viewHolder.tv_origin_amt.setVisibility(View.VISIBLE);
            viewHolder.tv_discount_amt.setVisibility(View.VISIBLE);
            viewHolder.tv_origin_amt.setPaintFlags(viewHolder.tv_origin_amt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A leading "-" turns the discount red (tomato), and any other value, including "0", turns
        // it sky_blue.
        if (item.getDisamt().startsWith("-")) {
            viewHolder.tv_discount_amt.setTextColor(context.getResources().getColor(R.color.tomato));
        }else {
            viewHolder.tv_discount_amt.setTextColor(context.getResources().getColor(R.color.sky_blue));
        }

        if(item.getThumburl().equals("")) {
            viewHolder.ll_image.setVisibility(View.GONE);
        } else {
            viewHolder.ll_image.setVisibility(View.VISIBLE);
        }

        if(item.getMemo().equals("")) {
            viewHolder.ll_memo.setVisibility(View.GONE);
        } else {
            viewHolder.ll_memo.setVisibility(View.VISIBLE);
        }


        // Reads the position from the tag at click time and opens the album for that record's
        // artseq, with an empty name and type "customer".
        viewHolder.tv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds a boxed Integer, so concatenating it with "" and parsing it gives
                // the position back.
                int position = Integer.parseInt(v.getTag() + "");

                Intent gallery = new Intent(context, ShopAlbumDetailActivity.class);
                gallery.putExtra("seq", customer_detail_procdure_models.get(position).getArtseq());
                gallery.putExtra("name", "");
                gallery.putExtra("type", "customer");
                context.startActivity(gallery);
            }
        });


        // The setting is read when the row is tapped. "1" refuses, "2" allows only sales dated
        // today, and any other value, including null, opens the edit screen.
        viewHolder.ll_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saleDel = CustomerDetailPetActivity.getInstance().getSaleDel();

                if ("1".equals(saleDel)){
                    Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                }else if ("2".equals(saleDel)){

                    // This is an exact string match, so the sale date must use the same format as
                    // getTodayString.
                    if(DateExtendKt.getTodayString().equals(item.getSaledate())){ // 오늘날짜만 수정, 삭제 가능
                        Intent intent = new Intent(context, SaleRegisterPetActivity.class);
                        // Uses the position captured in this bind rather than the tag, which is
                        // fine because the listener is replaced on every bind.
                        intent.putExtra("saleno", customer_detail_procdure_models.get(position).getSaleno());
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Intent intent = new Intent(context, SaleRegisterPetActivity.class);
                    intent.putExtra("saleno", customer_detail_procdure_models.get(position).getSaleno());
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    /**
     * Clears the list, copies the new records in and redraws; 4 new records with view_count 3
     * still show 3 rows.
     */
    public void refreshAdapter(ArrayList<CustomerDetailProcedureModel> models) {
        customer_detail_procdure_models.clear();
        customer_detail_procdure_models.addAll(models);

        notifyDataSetChanged();
    }

}
