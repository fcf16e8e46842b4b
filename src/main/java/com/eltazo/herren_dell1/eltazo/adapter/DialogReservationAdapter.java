/*
 * Turns a caller-owned list of strings into dialog rows, one text view per row, reusing recycled
 * row views through a tagged holder so findViewById runs once per inflated row.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;

import java.util.ArrayList;

/**
 * Rows of the pick-list dialogs: one text per row, shown exactly as the caller passed it.
 */
public class DialogReservationAdapter extends BaseAdapter {

    private final ArrayList<String> list;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Shared by every getView call and reassigned on each call, so it only ever refers to the
     * holder of the row being bound right now.
     */
    ViewHolder viewHolder;

    public DialogReservationAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so it follows the row when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        if (v == null) {
            v = inflater.inflate(R.layout.item_dialog_reservation, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_text = v.findViewById(R.id.tv_text);
            // The holder rides on the view's tag, so a recycled view gets back its text view
            // without another lookup.
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        viewHolder.tv_text.setText(list.get(position));

        return v;
    }

    public class ViewHolder {
        TextView tv_text;
    }
}
