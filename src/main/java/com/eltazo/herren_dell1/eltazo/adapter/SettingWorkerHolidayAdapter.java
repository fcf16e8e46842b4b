/*
 * Lists employee names as rounded chips. Selected ones get a tiffany-blue stroke and darker text,
 * and the rest get a silver stroke and gray text. Rows are recycled through a ViewHolder stored as
 * the view's tag. The model's isSelect flag is the only input to the styling, so the caller
 * toggles that flag and refreshes to change the look.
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

public class SettingWorkerHolidayAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<EmplModel> empl_models;
    private final Context context;
    /**
     * Reassigned at the top of each getView before use, so it always holds the holder of the row
     * being bound.
     */
    ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_name;
    }

    public SettingWorkerHolidayAdapter(ArrayList<EmplModel> models, Context context) {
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
            view = inflater.inflate(R.layout.item_setting_worker_holiday, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final EmplModel empl_model = empl_models.get(i);
        viewHolder.tv_name.setText(empl_model.getName());
        // Text color and background are both set in each branch. Setting only one would let a
        // recycled chip keep the other state's stroke or color.
        if(empl_model.isSelect()){
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.dark_gray_87));
            viewHolder.tv_name.setBackgroundResource(R.drawable.shape_round_stroke_tiffanyblue_solid_white);
        }else{
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.cool_gray));
            viewHolder.tv_name.setBackgroundResource(R.drawable.shape_round_stroke_silver_soild_white);
        }

        return view;
    }
}
