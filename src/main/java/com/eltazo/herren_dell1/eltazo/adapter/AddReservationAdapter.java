/*
 * Shows reservation kinds in a ListView, with each row showing a model's kind name above its small
 * kind. getView inflates item_add_reservation only when no recycled row is passed in. It caches
 * the two TextViews in a ViewHolder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.AddReservationModel;

import java.util.ArrayList;

public class AddReservationAdapter extends BaseAdapter {
    private final ArrayList<AddReservationModel> add_reservation_models;
    private final Context context;
    private final LayoutInflater inflater;


    /**
     * The list is kept by reference, so after the caller changes it, notifyDataSetChanged is
     * needed to redraw.
     */
    public AddReservationAdapter(ArrayList<AddReservationModel> add_reservation_models, Context context) {
        this.add_reservation_models = add_reservation_models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return add_reservation_models.size();
    }

    @Override
    public Object getItem(int position) {
        return add_reservation_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id follows the slot, not the item, when the
        // list changes.
        return position;
    }

    /**
     * This single holder field is overwritten on every getView call and only refers to the row
     * currently being bound.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflated with a null parent, so layout parameters on the root of
            // item_add_reservation are not applied.
            convertView=inflater.inflate(R.layout.item_add_reservation,null);
            viewHolder= new ViewHolder();
            viewHolder.tv_large=(TextView)convertView.findViewById(R.id.tv_large);
            viewHolder.tv_small=(TextView)convertView.findViewById(R.id.tv_small);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        AddReservationModel add_reservation_model=add_reservation_models.get(position);

        viewHolder.tv_large.setText(add_reservation_model.getKindname());
        viewHolder.tv_small.setText(add_reservation_model.getSmall_kind());

        return convertView;
    }

    public class ViewHolder {
        TextView tv_large;
        TextView tv_small;
    }
}
