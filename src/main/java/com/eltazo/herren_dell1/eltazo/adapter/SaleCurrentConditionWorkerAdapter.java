/*
 * Builds list rows that show each EmplModel's name and mark the selected ones. getView inflates a
 * row only when the list passes no recycled view. It stores the row's looked-up children in a
 * ViewHolder set as the view's tag, then restyles whichever row it gets from the model at that
 * position. Selection state lives in the models, so the caller changes isSelect and refreshes the
 * list to move the highlight.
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

public class SaleCurrentConditionWorkerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<EmplModel> empl_models;
    private final Context context;
    /**
     * Shared scratch slot, reassigned at the start of each getView to either a new holder or the
     * recycled view's tag, so it carries no state from one row to the next.
     */
    ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_name;
        View view;
    }

    public SaleCurrentConditionWorkerAdapter(ArrayList<EmplModel> models, Context context) {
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
        if(view == null)   {
            view = inflater.inflate(R.layout.item_reservation_manage_worker, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            viewHolder.view = (View) view.findViewById(R.id.view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final EmplModel empl_model = empl_models.get(i);
        viewHolder.tv_name.setText(empl_model.getName());
        // Both branches set the color and the marker visibility. A recycled row that was selected
        // therefore loses the teal text and the visible marker view when it is reused for an
        // unselected worker.
        if(empl_model.isSelect()){
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.tealish_two));
            viewHolder.view.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.cool_gray));
            viewHolder.view.setVisibility(View.GONE);
        }
        return view;
    }
}
