/*
 * Shows the albums of one year group inside the nested grid that AlbumArtAdapter creates, reusing
 * the item_album layout that AlbumAdapter also uses. Each bind fills the title, member price,
 * regular price and processing time and loads the thumbnail with Glide. Unlike AlbumAdapter, it
 * sets no click listener and does not rotate thumbnails whose URL carries rotationDegree=90.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;

import java.util.ArrayList;

public class AlbumArtListViewAdapter extends RecyclerView.Adapter<AlbumArtListViewAdapter.Album_Art_ListView_ViewHolder>{
    private final ArrayList<AlbumModel> album_models;
    private final Context context;
    private final LayoutInflater inflater;
    private int size;
    private String year="";

    /**
     * The album list is held by reference, and a new instance of this adapter is made on every
     * outer bind.
     */
    public AlbumArtListViewAdapter(ArrayList<AlbumModel> album_models, Context context, String year) {
        this.album_models = album_models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        this.year=year;
    }
    @Override
    public Album_Art_ListView_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the grid cell gets RecyclerView
        // layout parameters.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album,parent,false);
        return new Album_Art_ListView_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Album_Art_ListView_ViewHolder holder, int position) {
        AlbumModel album_model=album_models.get(position);

        holder.tv_title.setText(album_model.getArtname());
        holder.tv_custprice.setText("회원가 "+ CValue.Comma_won(album_model.getCustamt()));
        holder.tv_price.setText(CValue.Comma_won(album_model.getAmt()));
        // Proctime must be at least four digits in HHmm form, for example "0245" shows as "02시간
        // 45분 소요", that is 2 hours 45 minutes. A shorter value throws from substring.
        holder.tv_proctime.setText(album_model.getProctime().substring(0,2)+"시간 "+album_model.getProctime().substring(2,4)+"분 소요");

        // Glide ties the load to the context, so a recycled cell's new load replaces the earlier
        // request on the same ImageView.
        Glide.with(context).load(album_model.getThumburl()).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // The count follows the album list of one year group, so an empty group gives an empty
        // inner grid.
        return album_models.size();
    }


    public class Album_Art_ListView_ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_title,tv_proctime,tv_price,tv_custprice;

        public Album_Art_ListView_ViewHolder(View itemView) {
            super(itemView);
            iv_image=(ImageView)itemView.findViewById(R.id.iv_image);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_proctime=(TextView)itemView.findViewById(R.id.tv_proctime);
            tv_price=(TextView)itemView.findViewById(R.id.tv_price);
            tv_custprice=(TextView)itemView.findViewById(R.id.tv_custprice);
        }
    }

}
