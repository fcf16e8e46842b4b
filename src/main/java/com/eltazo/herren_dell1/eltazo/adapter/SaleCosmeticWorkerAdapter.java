/*
 * Binds SaleCosmeticWorkerModel rows with the holder and binding code of SaleCosmeticAdapter, so
 * both breakdowns share one row layout and one formatting path.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.model.SaleCosmeticWorkerModel;

import java.util.ArrayList;

/**
 * The same category breakdown as SaleCosmeticAdapter, with its rows, for the worker picked in the
 * worker bar of the sales report.
 */
public class SaleCosmeticWorkerAdapter extends RecyclerView.Adapter<SaleCosmeticAdapter.ViewHolder> {
    private final ArrayList<SaleCosmeticWorkerModel> sale_cosmetic_models;
    private final Context context;

    public SaleCosmeticWorkerAdapter(ArrayList<SaleCosmeticWorkerModel> sale_cosmetic_models, Context context) {
        this.sale_cosmetic_models = sale_cosmetic_models;
        this.context = context;
    }

    @Override
    public SaleCosmeticAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The static factory of SaleCosmeticAdapter inflates the same category row for both
        // adapters.
        return SaleCosmeticAdapter.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SaleCosmeticAdapter.ViewHolder holder, int position) {
        SaleCosmeticWorkerModel model = sale_cosmetic_models.get(position);
        // The shared bind adds membership and ticket amounts into one column here too, for example
        // "30000" and "20000" show as 50,000원.
        SaleCosmeticAdapter.bind(holder, model.getKindgubun(), model.getCashamt(), model.getCardamt(), model.getMembershipamt(), model.getTicketamt());
    }

    @Override
    public int getItemCount() {
        return sale_cosmetic_models.size();
    }
}
