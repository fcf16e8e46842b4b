/*
 * Renders AlbumModel items in a RecyclerView, showing the title, member and regular prices
 * formatted by CValue.Comma_won, a Glide-loaded thumbnail and a processing time. Tapping the image
 * opens ShopAlbumDetailActivity with the item's seq and name. It is started through the host
 * Fragment with request code 1000, so the result returns to that Fragment. One 500 ms guard,
 * shared by all rows, drops repeated taps.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.ShopAlbumDetailActivity;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.RotateTransformation;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Album_ViewHolder> {
    private final ArrayList<AlbumModel> album_models;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used to start the detail screen, so onActivityResult is delivered to this Fragment rather
     * than only to its Activity.
     */
    private final Fragment fragment;

    public AlbumAdapter(ArrayList<AlbumModel> album_models, Context context, Fragment fragment) {
        this.album_models = album_models;
        this.context = context;
        this.fragment = fragment;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Album_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album,parent,false);
        return new Album_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Album_ViewHolder holder, int position) {
        final AlbumModel album_model=album_models.get(position);

        holder.tv_title.setText(album_model.getArtname());
        // Member price, prefixed with the member-price label, followed by the regular price in the
        // next line.
        holder.tv_custprice.setText("회원가 "+ CValue.Comma_won(album_model.getCustamt()));
        holder.tv_price.setText(CValue.Comma_won(album_model.getAmt()));

        // Images marked as rotated on the server are turned back upright
        if(album_model.getThumburl().contains("rotationDegree=90")){
            // The check is a plain substring match on the URL, so any other angle, or another
            // spelling of the parameter, loads the image as is.
            Glide.with(context).load(album_model.getThumburl()).transform(new RotateTransformation(context,90.0F)).into(holder.iv_image);
        }else{
            Glide.with(context).load(album_model.getThumburl()).into(holder.iv_image);
        }

        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastClickTime lives on the adapter, not the row, so a quick tap on a different
                // row is dropped too.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent =new Intent(context, ShopAlbumDetailActivity.class);
                // album_model is final, so the listener keeps the item that was bound here even if
                // the holder is later reused.
                intent.putExtra("seq",album_model.getSeq());
                intent.putExtra("name",album_model.getArtname());
                fragment.startActivityForResult(intent,1000);
            }
        });
        // Proctime must be at least four digits in HHmm form, for example "0130" shows as "01시간
        // 30분 소요", that is 1 hour 30 minutes. A shorter value throws from substring.
        holder.tv_proctime.setText(album_model.getProctime().substring(0,2)+"시간 "+album_model.getProctime().substring(2,4)+"분 소요");
    }

    @Override
    public int getItemCount() {
        return album_models.size();
    }

    public class Album_ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_title,tv_proctime,tv_price,tv_custprice;

        public Album_ViewHolder(View itemView) {
            super(itemView);
            iv_image=(ImageView)itemView.findViewById(R.id.iv_image);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_proctime=(TextView)itemView.findViewById(R.id.tv_proctime);
            tv_price=(TextView)itemView.findViewById(R.id.tv_price);
            tv_custprice=(TextView)itemView.findViewById(R.id.tv_custprice);
        }
    }
    /**
     * Time of the last accepted image tap on the elapsedRealtime clock, starting at 0 so the first
     * tap always passes.
     */
    private long lastClickTime = 0;
}
