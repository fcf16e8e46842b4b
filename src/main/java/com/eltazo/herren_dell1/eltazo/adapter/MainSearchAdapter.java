/*
 * Binds MainSearchModel items to a ListView, one row per item showing the name and the contact
 * number. It uses convertView recycling with a tagged ViewHolder, so findViewById runs only when a
 * row is first inflated.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.MainSearchModel;

import java.util.ArrayList;

public class MainSearchAdapter extends BaseAdapter {
    private final ArrayList<MainSearchModel> main_search_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Scratch holder reassigned on every getView call.
     */
    ViewHolder viewHolder;
    public MainSearchAdapter(Context context, ArrayList<MainSearchModel> main_search_models) {
        this.context = context;
        this.main_search_models = main_search_models;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return main_search_models.size();
    }

    @Override
    public Object getItem(int pos) {
        return main_search_models.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The row id is just the position, so ids do not stay with an item when the list changes.
        return pos;
    }

    public class ViewHolder{
        TextView tv_name,tv_phonenum;
    }
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_main_search, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.tv_phonenum = (TextView)convertView.findViewById(R.id.tv_phonenum);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Rows are read straight from the list given to the constructor. After the caller changes
        // that list, notifyDataSetChanged is needed before the rows update.
        MainSearchModel mainSearchModel = main_search_models.get(pos);
        viewHolder.tv_name.setText(mainSearchModel.getName());
        viewHolder.tv_phonenum.setText(mainSearchModel.getContact());
        return convertView;
    }

}
