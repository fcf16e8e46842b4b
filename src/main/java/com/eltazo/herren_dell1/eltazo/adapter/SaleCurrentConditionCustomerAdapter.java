/*
 * Binds one row per customer from a caller-owned list of SaleCurrentConditionCustomerModel. Most
 * amounts are shown as they come through CValue.Comma_won; only the paid column is computed, by
 * adding the cash and card strings after parsing them to numbers.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.SaleCurrentConditionCustomerModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

/**
 * Sales of the chosen period per customer: name, phone, number of visits, the total and its
 * split into services, products and memberships, and what was paid in cash or by card.
 */
public class SaleCurrentConditionCustomerAdapter extends RecyclerView.Adapter<SaleCurrentConditionCustomerAdapter.ViewHolder> {
    private final ArrayList<SaleCurrentConditionCustomerModel> models;
    private final Context context;

    public SaleCurrentConditionCustomerAdapter(ArrayList<SaleCurrentConditionCustomerModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_current_condition_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleCurrentConditionCustomerModel model = models.get(position);
        holder.tv_name.setText(model.getCustname());
        holder.tv_phonenum.setText(model.getCustcontact());
        // The visit count is shown with the "회 방문" suffix, for example 3 gives "3회 방문".
        holder.tv_date.setText(model.getSaleCnt() + "회 방문");
        // The total, services, products and memberships columns are shown as the server sent them,
        // with no arithmetic.
        holder.tv_all_amt.setText(CValue.Comma_won(model.getSaletotal()));
        holder.tv_proc_amt.setText(CValue.Comma_won(model.getProcamt()));
        holder.tv_prod_amt.setText(CValue.Comma_won(model.getProdamt()));
        holder.tv_membership.setText(CValue.Comma_won(model.getMembershipamt()));
        // Paid amount: cash and card together, e.g. "10000" and "25000" show as 35,000원.
        holder.tv_amt.setText(CValue.Comma_won(String.valueOf(amount(model.getCashamt()) + amount(model.getCardamt()))));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * An amount the server left out comes as "" and counts as 0.
     */
    private static long amount(String value) {
        // Surrounding spaces are trimmed first, so " 1200 " reads as 1200; text that is not a
        // whole number, such as "abc", counts as 0 instead of failing the bind.
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Not a static nested class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One text view per column of the row, looked up once when the holder is created.
         */
        private final TextView tv_name, tv_phonenum, tv_date, tv_all_amt, tv_proc_amt, tv_prod_amt, tv_membership, tv_amt;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phonenum = itemView.findViewById(R.id.tv_phonenum);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_all_amt = itemView.findViewById(R.id.tv_all_amt);
            tv_proc_amt = itemView.findViewById(R.id.tv_proc_amt);
            tv_prod_amt = itemView.findViewById(R.id.tv_prod_amt);
            tv_membership = itemView.findViewById(R.id.tv_membership);
            tv_amt = itemView.findViewById(R.id.tv_amt);
        }
    }
}
