/*
 * Draws the same bar-chart row as the reservation adapter, but driven by each worker's processed
 * amount. Every bar is scaled against the largest amount in the list, tinted with the worker's
 * color, and labeled with the name and a formatted amount. Rows are recycled through a ViewHolder
 * in the view tag.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.TodayWorkerSaleModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.util.ArrayList;

public class TodayManageWorkerSaleAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<TodayWorkerSaleModel> today_worker_sale_models;
    private final Context context;
    private ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_name;
        TextView tv_amt;
        ProgressBar progressBar;
    }


    Animation growAnim;


    public TodayManageWorkerSaleAdapter(ArrayList<TodayWorkerSaleModel> models, Context context) {
        this.today_worker_sale_models = models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return today_worker_sale_models.size();
    }

    @Override
    public Object getItem(int i) {
        return today_worker_sale_models.get(i);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null)   {
            view = inflater.inflate(R.layout.item_today_manage_worker_sale, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_amt = (TextView)view.findViewById(R.id.tv_amt);
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            viewHolder.progressBar = (ProgressBar)view.findViewById(R.id.progress);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final TodayWorkerSaleModel today_worker_sale_model = today_worker_sale_models.get(i);
        int max_procamt = 0;
        // The maximum is recomputed on every getView by scanning all rows. For example, amounts
        // "12000" and "30000" give 30000, so the first bar fills 12000 of 30000. Amounts are
        // parsed as int, so a non-numeric value, or one above Integer.MAX_VALUE, throws
        // NumberFormatException.
        for(int j=0;j<today_worker_sale_models.size();j++) {
            if(Integer.parseInt(today_worker_sale_models.get(j).getProcamt()) >= max_procamt) {
                max_procamt = Integer.parseInt(today_worker_sale_models.get(j).getProcamt());
            }
        }

        Logger.d("프로그래스바 맥스 : " + max_procamt);
        viewHolder.progressBar.setMax(max_procamt);

        viewHolder.progressBar.setProgress(Integer.parseInt(today_worker_sale_model.getProcamt()));
        viewHolder.progressBar.setIndeterminate(false);
        viewHolder.progressBar.setAnimation(growAnim);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires API 21. The worker color must be hex digits without the hash, since "#" is
            // prepended before Color.parseColor, which throws on unreadable input.
            viewHolder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + today_worker_sale_model.getEmpColor())));
            viewHolder.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }


        viewHolder.tv_name.setText(today_worker_sale_model.getChargeName());
        // The raw amount string, not the parsed int, is what CValue.Comma_won receives for
        // display.
        viewHolder.tv_amt.setText(CValue.Comma_won(today_worker_sale_model.getProcamt()));
        return view;
    }
}
