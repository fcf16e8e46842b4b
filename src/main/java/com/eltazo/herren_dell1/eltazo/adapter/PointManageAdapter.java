/*
 * Shows a caller-owned list of PointManageModel as list rows, reading each model's date, content,
 * reserve and balance strings at bind time. Row views are recycled through a holder on the view
 * tag. The adapter only formats: the balances are already in the models when the list is shown.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.PointManageModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

/**
 * Point history, one row per entry: date, content, the signed amount and the balance left after
 * it. The balance is worked out by PointManageActivity before the adapter is notified.
 */
public class PointManageAdapter extends BaseAdapter {

    private final ArrayList<PointManageModel> point_manage_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * One field shared by every getView call, reassigned each time to the holder of the row being
     * bound.
     */
    ViewHolder viewHolder;

    public PointManageAdapter(ArrayList<PointManageModel> point_manage_models, Context context) {
        this.point_manage_models = point_manage_models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return point_manage_models.size();
    }

    @Override
    public Object getItem(int i) {
        return point_manage_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row id is the position in the list.
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            v = inflater.inflate(R.layout.item_point_manage, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_date = v.findViewById(R.id.tv_date);
            viewHolder.tv_content = v.findViewById(R.id.tv_content);
            viewHolder.tv_reserve = v.findViewById(R.id.tv_reserve);
            viewHolder.tv_balance = v.findViewById(R.id.tv_balance);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        PointManageModel point_manage_model = point_manage_models.get(position);

        // The date string passes through CValue.Split_Date before it is shown.
        viewHolder.tv_date.setText(CValue.Split_Date(point_manage_model.getDate()));
        viewHolder.tv_content.setText(point_manage_model.getContent());
        // A deduction arrives as "-500" and keeps its sign; an accrual gets a "+" in front.
        String reserve = point_manage_model.getReserve();
        // A reserve of "-500" starts with "-" so nothing is added in front; "500" gets "+" in
        // front; both go through CValue.Comma and end in "P".
        viewHolder.tv_reserve.setText((reserve.startsWith("-") ? "" : "+") + CValue.Comma(reserve) + "P");
        // The balance never gets a sign in front; it is formatted with CValue.Comma and ends in
        // "P".
        viewHolder.tv_balance.setText(CValue.Comma(point_manage_model.getBalance()) + "P");

        return v;
    }

    public class ViewHolder {
        TextView tv_date, tv_content, tv_reserve, tv_balance;
    }
}
