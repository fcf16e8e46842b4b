/*
 * Binds album photos into a RecyclerView whose item layout is chosen by the caller, loading each
 * thumbnail with Glide and showing selection overlays. Selection is held in each AlbumModel's
 * isSelected flag. getSelectedPhotoList collects the flagged models in list order, and
 * onBindViewHolder uses it to decide whether the secondary overlay appears. Taps are forwarded
 * with the holder and position to an optional OnItemClickListener.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopAlbumArtRegisterAdapter extends RecyclerView.Adapter<ShopAlbumArtRegisterAdapter.PhotoViewHolder> {

    /**
     * The list object the caller passed in, stored without copying. getmPhotoList hands the same
     * reference back, so changes made through either one are what the adapter draws.
     */
    private final List<AlbumModel> mPhotoList;
    private final Activity mActivity;
    private final int itemLayout;
    private OnItemClickListener onItemClickListener;

    public ShopAlbumArtRegisterAdapter(Activity activity, List<AlbumModel> mPhotoList, int layout) {
        this.mActivity = activity;
        this.mPhotoList = mPhotoList;
        this.itemLayout = layout;
    }

    public List<AlbumModel> getmPhotoList() {
        return mPhotoList;
    }

    /**
     * Scans the whole list on each call and returns a new list. For example, with photos 0 and 2
     * flagged it returns those two in that order; an empty result means nothing is selected.
     */
    public List<AlbumModel> getSelectedPhotoList() {

        List<AlbumModel> selectedphotoList = new ArrayList<>();
        int arrayLength = mPhotoList.size();

        for(int i = 0; i < arrayLength; i++){
            final AlbumModel albumModel = mPhotoList.get(i);
            if(albumModel.isSelected()){
                selectedphotoList.add(albumModel);

            }

        }
        return selectedphotoList;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, since RecyclerView attaches the
        // item view itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        final AlbumModel albumModel = mPhotoList.get(position);
        Glide.with(mActivity)
                .load(albumModel.getThumburl())
                .centerCrop()
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(holder.imgPhoto);

        if(albumModel.isSelected()){

            holder.layoutSelect.setVisibility(View.VISIBLE);

        }else{

            // INVISIBLE rather than GONE keeps the overlay's space in the item layout.
            holder.layoutSelect.setVisibility(View.INVISIBLE);


        }

        // Because this checks the whole list, every bound row shows layoutSelect_no once any photo
        // is selected. Rows already on screen only change when they are rebound.
        if(getSelectedPhotoList().isEmpty()){

            holder.layoutSelect_no.setVisibility(View.GONE);

        }else{

            holder.layoutSelect_no.setVisibility(View.VISIBLE);

        }

        // The position is the one captured at bind time. When no listener has been set, the tap is
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.ShopAlbumOnItemClick(holder, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layoutSelect_no;
        public ImageView imgPhoto;
        public RelativeLayout layoutSelect;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            layoutSelect = itemView.findViewById(R.id.layoutSelect);
            layoutSelect_no = itemView.findViewById(R.id.layoutSelect_no);
        }
    }
}
