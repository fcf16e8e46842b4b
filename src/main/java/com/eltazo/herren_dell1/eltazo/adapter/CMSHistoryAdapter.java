/*
 * Feeds a ListView with one row per CMSHistoryModel. getView reuses recycled rows through a
 * ViewHolder kept in each row's tag, so findViewById runs only when a row is first inflated. The
 * date and amount go through CValue helpers before display, while the other four fields are shown
 * as the model returns them.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Activity;
import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.CMSHistoryModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class CMSHistoryAdapter extends BaseAdapter {

    private final ArrayList<CMSHistoryModel> cms_history_models;
    private final Activity context;
    private final LayoutInflater inflater;

    /**
     * The list is stored by reference, so the caller's later changes to it show up once
     * notifyDataSetChanged is called on this adapter.
     */
    public CMSHistoryAdapter(ArrayList<CMSHistoryModel> cms_history_models, Activity context){
        this.cms_history_models = cms_history_models;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() { return cms_history_models.size(); }

    @Override
    public Object getItem(int i) { return cms_history_models.get(i); }

    /**
     * The position doubles as the id, so ids follow list order rather than the item.
     */
    @Override
    public long getItemId(int i) { return i; }

    /**
     * Shared across calls and overwritten on every getView, so it only ever holds the holder of
     * the row being bound at that moment.
     */
    ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_cmsdate;
        TextView tv_cmsregdate;
        TextView tv_cmsamt;
        TextView tv_memo;
        TextView tv_state;
        TextView tv_content;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view==null) {
            // Inflated with no parent, so layout_ attributes on the root of item_cms_history are
            // not applied.
            view = inflater.inflate(R.layout.item_cms_history,null);
            viewHolder  = new ViewHolder();
            viewHolder.tv_cmsdate    = view.findViewById(R.id.tv_cmsdate);
            viewHolder.tv_cmsregdate = view.findViewById(R.id.tv_cmsregdate);
            viewHolder.tv_cmsamt     = view.findViewById(R.id.tv_cmsamt);
            viewHolder.tv_state      = view.findViewById(R.id.tv_state);
            viewHolder.tv_memo       = view.findViewById(R.id.tv_memo);
            viewHolder.tv_content    = view.findViewById(R.id.tv_content);

            // Tagging the holder is what lets the else branch reach a recycled row's six TextViews
            // without another lookup.
            view.setTag(viewHolder);
        }
        else {
            viewHolder  = (ViewHolder)view.getTag();
        }

        // Every field is set on each call, because a recycled row still shows the previous item's
        // text.
        CMSHistoryModel cmsHistoryModel = cms_history_models.get(i);
        viewHolder.tv_cmsdate.setText(CValue.Split_Date(cmsHistoryModel.getCmsdate()));
        viewHolder.tv_cmsregdate.setText(cmsHistoryModel.getCmsregdate());
        viewHolder.tv_cmsamt.setText(CValue.Comma_won(cmsHistoryModel.getCmsamt()));
        viewHolder.tv_state.setText(cmsHistoryModel.getState());
        viewHolder.tv_memo.setText(cmsHistoryModel.getMemo());
        viewHolder.tv_content.setText(cmsHistoryModel.getContent());

        return view;
    }

}
