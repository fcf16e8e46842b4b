/*
 * Draws one bar-chart row per worker for today's reservation counts, with a progress bar, the
 * worker's name and the count. getView scales every bar against the largest count in the whole
 * list and tints it with the worker's own color, so the longest bar is full. Rows are recycled
 * through a ViewHolder kept in the view tag.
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
import com.eltazo.herren_dell1.eltazo.model.TodayWorkerReservationModel;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.util.ArrayList;

public class TodayManageWorkerReservationAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<TodayWorkerReservationModel> today_worker_reservation_models;
    private final Context context;
    private ViewHolder viewHolder;
    public class ViewHolder {
        TextView tv_name;
        TextView tv_amt;
        ProgressBar progressBar;
    }


    Animation growAnim;


    public TodayManageWorkerReservationAdapter(ArrayList<TodayWorkerReservationModel> models, Context context) {
        this.today_worker_reservation_models = models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return today_worker_reservation_models.size();
    }

    @Override
    public Object getItem(int i) {
        return today_worker_reservation_models.get(i);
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
        if(today_worker_reservation_models != null) {
            final TodayWorkerReservationModel today_worker_reservation_model = today_worker_reservation_models.get(i);
            int max_book = 0;
            // The maximum is recomputed by scanning the full list on every getView call. For
            // example, counts "3", "7" and "5" give 7, so the first row shows 3 of 7. Starting
            // from 0 means all-zero counts leave the maximum at 0.
            for (int j = 0; j < today_worker_reservation_models.size(); j++) {
                // getBook is read as a decimal string; a value parseInt cannot read throws
                // NumberFormatException out of getView.
                if (Integer.parseInt(today_worker_reservation_models.get(j).getBook()) >= max_book) {
                    max_book = Integer.parseInt(today_worker_reservation_models.get(j).getBook());
                }
            }

            Logger.d("프로그래스바 맥스 : " + max_book);
            viewHolder.progressBar.setMax(max_book);

            viewHolder.progressBar.setProgress(Integer.parseInt(today_worker_reservation_model.getBook()));
            viewHolder.progressBar.setIndeterminate(false);
            viewHolder.progressBar.setAnimation(growAnim);
            // Tinting needs API 21, so on older devices the bar keeps its theme color. The
            // background tint is made transparent so only the filled part shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getEmpColor must be hex digits without the leading hash, since "#" is prepended;
                // for example, "FF0000" becomes "#FF0000". Color.parseColor throws
                // IllegalArgumentException for input it cannot read.
                viewHolder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + today_worker_reservation_model.getEmpColor())));
                viewHolder.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            }


            viewHolder.tv_name.setText(today_worker_reservation_model.getChargeName());
            viewHolder.tv_amt.setText(today_worker_reservation_model.getBook() + "회");
        }
        return view;
    }
}
