/*
 * Lists workers from a caller-owned list of EmplModel, each row showing the name and, for a worker
 * whose select flag is set, the highlight colour and marker. The adapter only reads the flags;
 * whoever changes them must notify the adapter so the rows are bound again.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.EmplModel;

import java.util.ArrayList;

/**
 * Worker bar of the worker settings screens (permissions, incentives). The selected worker is
 * drawn in the highlight colour with its marker view shown.
 */
public class ReservationManageWorkerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<EmplModel> empl_models;
    private final Context context;
    /**
     * One field shared by every getView call, pointing at the holder of the row bound last.
     */
    ViewHolder viewHolder;
    /**
     * Holder kept on each row's tag: the name text and the marker view shown under a selected
     * worker.
     */
    public class ViewHolder {
        TextView tv_name;
        View view;
    }

    public ReservationManageWorkerAdapter(ArrayList<EmplModel> models, Context context) {
        this.empl_models = models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return empl_models.size();
    }

    @Override
    public Object getItem(int i) {
        return empl_models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_reservation_manage_worker, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            // The marker view whose visibility tracks the selected flag.
            viewHolder.view = view.findViewById(R.id.view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Read at bind time, so the current select flag decides how the row looks.
        final EmplModel empl_model = empl_models.get(i);
        viewHolder.tv_name.setText(empl_model.getName());
        // Both branches set colour and visibility, because a recycled row keeps the look of the
        // worker it showed before.
        if (empl_model.isSelect()) {
            // Selected workers get the tealish_two colour, the others cool_gray.
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.tealish_two));
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.cool_gray));
            viewHolder.view.setVisibility(View.GONE);
        }
        return view;
    }
}
