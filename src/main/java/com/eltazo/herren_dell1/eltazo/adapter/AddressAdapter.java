/*
 * Lists AddressModel entries in a ListView, with each row showing the zip number, road address and
 * jibun address. getView inflates item_address only for new rows and reuses recycled ones through
 * a ViewHolder kept as the view tag.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.AddressModel;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
    private final ArrayList<AddressModel> address_models;
    private final Context context;
    private final LayoutInflater inflater;


    /**
     * The list is held by reference, so the caller must call notifyDataSetChanged after replacing
     * or changing its entries.
     */
    public AddressAdapter(ArrayList<AddressModel> address_models, Context context) {
        this.address_models = address_models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return address_models.size();
    }

    @Override
    public Object getItem(int position) {
        return address_models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and are not stable across list changes.
        return position;
    }

    /**
     * Shared holder field that getView reassigns each time, so it always refers to the row being
     * bound at that moment.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflated without a parent, so the root layout parameters of item_address are
            // dropped.
            convertView=inflater.inflate(R.layout.item_address,null);
            viewHolder= new ViewHolder();
            viewHolder.tv_zipcode=(TextView)convertView.findViewById(R.id.tv_zipcode);
            viewHolder.tv_road=(TextView)convertView.findViewById(R.id.tv_road);
            viewHolder.tv_jibun=(TextView)convertView.findViewById(R.id.tv_jibun);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        AddressModel address_model=address_models.get(position);
        // All three texts are set on every call, so no recycled row keeps a previous address.
        viewHolder.tv_jibun.setText(address_model.getJibunaddr());
        viewHolder.tv_road.setText(address_model.getRoadaddr());
        viewHolder.tv_zipcode.setText(address_model.getZipno());
        return convertView;
    }

    public class ViewHolder {
        TextView tv_zipcode;
        TextView tv_road;
        TextView tv_jibun;
    }
}
