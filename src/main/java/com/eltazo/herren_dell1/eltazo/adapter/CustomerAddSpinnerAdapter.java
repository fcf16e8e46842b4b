package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.model.EmplModel;

import java.util.ArrayList;

/**
 * Worker choices of the customer form: each row shows the worker's name. The list is held by
 * reference, so it follows the caller's changes once notified.
 */
public class CustomerAddSpinnerAdapter extends ArrayAdapter<EmplModel> {

    public CustomerAddSpinnerAdapter(Context context, int resource, ArrayList<EmplModel> empl_models) {
        super(context, resource, empl_models);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getName());
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        tv.setText(getItem(position).getName());
        return tv;
    }
}
