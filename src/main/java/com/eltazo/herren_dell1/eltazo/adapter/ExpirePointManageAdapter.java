/*
 * Binds points due to expire into an AdapterView list, with one row per model and no cap. Each row
 * shows the formatted expiry date followed by a fixed Korean label and the comma-formatted point
 * amount with a "P" suffix. Rows are inflated once and reused through a holder kept in the view
 * tag.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.ExpirePointModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class ExpirePointManageAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list by reference, so changes to it show up after the view is
     * told the data changed.
     */
    private final ArrayList<ExpirePointModel> expire_point_models;
    private final Context context;
    private final LayoutInflater inflater;
    ViewHolder viewHolder;

    public ExpirePointManageAdapter(ArrayList<ExpirePointModel> expire_point_models, Context context) {
        this.expire_point_models = expire_point_models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return expire_point_models.size();
    }

    @Override
    public Object getItem(int i) {
        return expire_point_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            // A new row is inflated without a parent, and its holder is stored in the tag so later
            // calls reuse the looked-up text views.
            v = inflater.inflate(R.layout.item_expire_point_manage, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_reserve = v.findViewById(R.id.tv_reserve);
            viewHolder.tv_date = v.findViewById(R.id.tv_date);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        ExpirePointModel expire_point_model = expire_point_models.get(position);

        // getExpiredate goes through CValue.Split_Date before the label is added, so the date
        // keeps the same format as the other history lists that use Split_Date.
        viewHolder.tv_date.setText(CValue.Split_Date(expire_point_model.getExpiredate()) + " 소멸예정포인트");
        // This row uses CValue.Comma rather than Comma_won, and appends "P" instead of a currency
        // suffix.
        viewHolder.tv_reserve.setText(CValue.Comma(expire_point_model.getExpire()) + "P");

        return v;
    }

    public class ViewHolder {
        TextView tv_date, tv_reserve;
    }
}
