package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.SaleCosmeticModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

/**
 * Sales by service category (kindgubun), one row per category with its cash, card and
 * membership amounts. Used for the shop-wide breakdown and for one worker's incentive screen.
 */
public class SaleCosmeticAdapter extends RecyclerView.Adapter<SaleCosmeticAdapter.ViewHolder> {
    private final ArrayList<SaleCosmeticModel> sale_cosmetic_models;
    private final Context context;

    public SaleCosmeticAdapter(ArrayList<SaleCosmeticModel> sale_cosmetic_models, Context context) {
        this.sale_cosmetic_models = sale_cosmetic_models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cosmetic_sale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleCosmeticModel model = sale_cosmetic_models.get(position);
        bind(holder, model.getKindgubun(), model.getCashamt(), model.getCardamt(), model.getMembershipamt(), model.getTicketamt());
    }

    static void bind(ViewHolder holder, String kindgubun, String cashamt, String cardamt, String membershipamt, String ticketamt) {
        holder.tv_name.setText(kindgubun);
        holder.tv_cash.setText(CValue.Comma_won(cashamt));
        holder.tv_card.setText(CValue.Comma_won(cardamt));
        // Membership and ticket use share one column, as in the totals above the list: for
        // example membershipamt "30000" and ticketamt "20000" show as 50,000원.
        holder.tv_membership.setText(CValue.Comma_won(String.valueOf(amount(membershipamt) + amount(ticketamt))));
    }

    @Override
    public int getItemCount() {
        return sale_cosmetic_models.size();
    }

    /**
     * An amount the server left out comes as "" and counts as 0.
     */
    private static long amount(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name, tv_cash, tv_card, tv_membership;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_cash = itemView.findViewById(R.id.tv_cash);
            tv_card = itemView.findViewById(R.id.tv_card);
            tv_membership = itemView.findViewById(R.id.tv_membership);
        }
    }
}
