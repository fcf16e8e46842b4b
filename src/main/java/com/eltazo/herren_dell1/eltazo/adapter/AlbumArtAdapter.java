/*
 * Groups albums by year in an outer RecyclerView, where each row shows the year label and holds
 * its own inner RecyclerView. Every bind gives that inner list a new two-column vertical
 * GridLayoutManager and a new AlbumArtListViewAdapter built from the group's albums. Because of
 * this, a recycled row always shows the items of the group it is now bound to.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.AlbumListModel;

import java.util.ArrayList;

public class AlbumArtAdapter extends RecyclerView.Adapter<AlbumArtAdapter.Album_Art_ViewHolder>{
    private final ArrayList<AlbumListModel> album_list_models;
    private final Context context;
    private final LayoutInflater inflater;
    private GridLayoutManager mLayoutManager;
    private AlbumArtListViewAdapter album_art_listview_adapter;
    private final String year;


    /**
     * The list is kept by reference, and the year argument is stored but not read during binding.
     */
    public AlbumArtAdapter(ArrayList<AlbumListModel> album_list_models, Context context, String year) {
        this.album_list_models = album_list_models;
        this.context = context;
        this.year = year;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        notifyDataSetChanged();
    }

    @Override
    public Album_Art_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_art,parent,false);
        return new Album_Art_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Album_Art_ViewHolder holder, int position) {
        AlbumListModel album_list_model=album_list_models.get(position);
        // The row heading comes from the group's own year, not from the constructor's year.
        holder.tv_date.setText(album_list_model.getYear());

        // A new manager is needed on each bind because one LayoutManager can serve only a single
        // RecyclerView. The mLayoutManager field ends up holding only the one from the latest
        // bind.
        mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        holder.mRecyclerView.setLayoutManager(mLayoutManager);
        // The inner adapter is rebuilt rather than updated, and the field keeps only the last one
        // created.
        album_art_listview_adapter =new AlbumArtListViewAdapter(album_list_model.getAlbum_models(),context,album_list_model.getYear());
        holder.mRecyclerView.setAdapter(album_art_listview_adapter);
    }

    @Override
    public int getItemCount() {
        return album_list_models.size();
    }

    public class Album_Art_ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final RecyclerView mRecyclerView;

        public Album_Art_ViewHolder(View itemView) {
            super(itemView);
            tv_date=(TextView)itemView.findViewById(R.id.tv_date);
            // Looks up the nested list in item_album_art, which onBindViewHolder fills each time
            // the row is bound.
            mRecyclerView =(RecyclerView)itemView.findViewById(R.id.recyclerview);
        }
    }

}
