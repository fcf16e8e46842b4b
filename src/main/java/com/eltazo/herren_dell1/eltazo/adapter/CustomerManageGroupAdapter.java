/*
 * Binds customer groups into an AdapterView list using the worker-row layout, and shows every
 * group with no row cap. Each row shows the group name. The select flag on the model decides the
 * text color and whether the indicator view is visible. Selection is read from the models at bind
 * time, so callers change isSelect and then ask the view to redraw.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel;

import java.util.ArrayList;

public class CustomerManageGroupAdapter extends BaseAdapter {

    private final ArrayList<CustomerManageGroupModel> customer_manage_group_models;
    private final Context context;
    /**
     * This field is not final because the constructor only sets it when a context is given.
     */
    private LayoutInflater inflater;
    ViewHolder viewHolder;

    public CustomerManageGroupAdapter(ArrayList<CustomerManageGroupModel> customer_manage_group_models, Context context) {
        this.customer_manage_group_models = customer_manage_group_models;
        this.context = context;
        // With a null context the inflater stays null, and getView later uses both the inflater
        // and the context, so rows can only be bound with a real context.
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return customer_manage_group_models.size();
    }

    @Override
    public Object getItem(int i) {
        return customer_manage_group_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            // The group list reuses the reservation worker row layout, which has a name text and
            // an indicator view.
            v = inflater.inflate(R.layout.item_reservation_manage_worker, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = v.findViewById(R.id.tv_name);
            viewHolder.view = v.findViewById(R.id.view);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        CustomerManageGroupModel customer_manage_group_model = customer_manage_group_models.get(position);

        viewHolder.tv_name.setText(customer_manage_group_model.getGroupname());
        // A selected row gets tealish_two text and a visible indicator. Any other row gets
        // cool_gray text and no indicator. Both branches set every property, so a recycled row
        // never keeps the previous row's look.
        if (customer_manage_group_model.isSelect()) {
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.tealish_two));
            // The background is white in both states, so only the text color and the indicator
            // show which row is selected.
            viewHolder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.cool_gray));
            viewHolder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.view.setVisibility(View.GONE);
        }

        return v;

    }

    public class ViewHolder {
        TextView tv_name;
        View view;
    }
}
