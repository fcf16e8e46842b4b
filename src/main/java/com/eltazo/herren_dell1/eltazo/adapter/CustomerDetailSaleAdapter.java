/*
 * Binds customer sale history into an AdapterView list and shows at most view_count entries of the
 * caller's list. getView inflates or reuses a row whose holder sits in the view tag. It then shows
 * the procedure name, the formatted sale date, the staff name and the formatted original amount.
 * refreshAdapter replaces the list contents in place and notifies the view.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CustomerDetailSaleModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CustomerDetailSaleAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list, not a copy, so refreshAdapter also changes the caller's
     * list.
     */
    private final ArrayList<CustomerDetailSaleModel> customer_detail_sale_models;
    private final Context context;
    private final LayoutInflater inflater;
    private final int view_count;
    ViewHolder viewHolder;

    public CustomerDetailSaleAdapter(ArrayList<CustomerDetailSaleModel> customer_detail_sale_models, Context context, int view_count) {
        this.customer_detail_sale_models = customer_detail_sale_models;
        this.context = context;
        this.view_count = view_count;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count is the smaller of the list size and view_count. For example, 10 sales with
        // view_count 3 gives three rows.
        if (customer_detail_sale_models.size() < view_count) {
            return customer_detail_sale_models.size();
        } else {
            return view_count;
        }
    }

    @Override
    public Object getItem(int i) {
        return customer_detail_sale_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            // A new row is inflated with no parent, and its holder is stored as the tag so
            // recycled views skip the findViewById lookups.
            v = inflater.inflate(R.layout.item_customer_detail_sale, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_content = v.findViewById(R.id.tv_content);
            viewHolder.tv_date = v.findViewById(R.id.tv_date);
            viewHolder.tv_worker = v.findViewById(R.id.tv_worker);
            viewHolder.tv_amt = v.findViewById(R.id.tv_amt);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        CustomerDetailSaleModel customer_detail_sale_model = customer_detail_sale_models.get(position);

        viewHolder.tv_content.setText(customer_detail_sale_model.getProcedureName());
        viewHolder.tv_date.setText(CValue.Split_Date(customer_detail_sale_model.getSaledate()));
        viewHolder.tv_worker.setText(customer_detail_sale_model.getChargeName());
        // The amount column shows getOrgamt, not a discounted amount.
        viewHolder.tv_amt.setText(CValue.Comma_won(customer_detail_sale_model.getOrgamt()));

        return v;
    }

    public class ViewHolder {
        TextView tv_content, tv_date, tv_worker, tv_amt;
    }

    public void refreshAdapter(ArrayList<CustomerDetailSaleModel> customer_detail_sale_models) {
        // Because clear runs first, passing the adapter's own list object empties it.
        this.customer_detail_sale_models.clear();
        this.customer_detail_sale_models.addAll(customer_detail_sale_models);
        notifyDataSetChanged();
    }
}
