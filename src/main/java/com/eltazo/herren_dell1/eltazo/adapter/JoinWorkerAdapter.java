/*
 * Fills a ListView with shop entries from JoinWorkerModel items. Each row shows the shop name,
 * address, owner name and a profile image, and rows whose isClick flag is set are highlighted. The
 * adapter has no click handling of its own. Whatever changes the flag must trigger a rebind, such
 * as notifyDataSetChanged, before the highlight changes.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.JoinWorkerModel;

import java.util.ArrayList;

public class JoinWorkerAdapter extends BaseAdapter {
    private final ArrayList<JoinWorkerModel> join_worker_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Scratch holder reassigned on every getView call. It keeps no state between rows.
     */
    ViewHolder viewHolder;
    public JoinWorkerAdapter(Context context, ArrayList<JoinWorkerModel> join_worker_models) {
        this.context = context;
        this.join_worker_models = join_worker_models;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return join_worker_models.size();
    }

    @Override
    public Object getItem(int pos) {
        return join_worker_models.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder{
        TextView tv_shop_name,tv_address,tv_owner_name;
        LinearLayout ll_layout;
        ImageView iv_profile;
    }
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated with no parent, so the root layout parameters are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.item_join_worker, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_shop_name = (TextView)convertView.findViewById(R.id.tv_shop_name);
            viewHolder.tv_address= (TextView)convertView.findViewById(R.id.tv_address);
            viewHolder.tv_owner_name = (TextView)convertView.findViewById(R.id.tv_owner_name);
            viewHolder.iv_profile = (ImageView)convertView.findViewById(R.id.iv_profile);
            viewHolder.ll_layout = (LinearLayout)convertView.findViewById(R.id.ll_layout);
            // Tagging the row with its holder lets later calls for a recycled view skip the five
            // findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        JoinWorkerModel joinWorkerModel = join_worker_models.get(pos);
        viewHolder.tv_shop_name.setText(joinWorkerModel.getShop_name());
        viewHolder.tv_address.setText(joinWorkerModel.getAddr());
        viewHolder.tv_owner_name.setText(joinWorkerModel.getOwer_name());

        // Glide shows ic_noneshop while the profile loads or when it is missing.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
        // scrolling back can reuse them.
        Glide.with(context).
                load(joinWorkerModel.getProfile()).
                placeholder(R.drawable.ic_noneshop).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(viewHolder.iv_profile);

        // Both branches set a background, so a recycled row never keeps the pressed highlight from
        // the position it showed before.
        if(joinWorkerModel.isClick() == true){
            viewHolder.ll_layout.setBackgroundResource(R.drawable.pressed);
        }else{
            viewHolder.ll_layout.setBackgroundResource(R.color.transparent);
        }


        return convertView;
    }

}
