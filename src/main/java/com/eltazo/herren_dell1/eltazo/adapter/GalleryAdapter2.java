/*
 * Shows a grid of photos from a list of ImageModel items in a RecyclerView, loading each image
 * with Glide and drawing selection overlays on it. Selection state lives on the ImageModel objects
 * in the list the caller passes in. The adapter only reads that state, and the registered
 * OnItemClickListener decides what a tap does. Overlays change only when cells are rebound.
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
import com.eltazo.herren_dell1.eltazo.model.ImageModel;
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter2 extends RecyclerView.Adapter<GalleryAdapter2.PhotoViewHolder> {
    private final Activity mActivity;
    /**
     * Held by reference, so changes the caller makes to the list or its items appear on the next
     * bind. getItemCount reads its size directly.
     */
    private final List<ImageModel> mPhotoList;
    /**
     * Layout resource inflated for every cell. It must contain the imgPhoto, layoutSelect and
     * layoutSelect_no views that PhotoViewHolder looks up.
     */
    private final int itemLayout;
    private OnItemClickListener onItemClickListener;
    public GalleryAdapter2(Activity activity, List<ImageModel> photoList,int itemLayout) {
        mActivity = activity;
        mPhotoList = photoList;
        this.itemLayout = itemLayout;
    }
    public List<ImageModel> getmPhotoList(){
        return this.mPhotoList;
    }
    /**
     * Builds a new list on each call by scanning every item in order, so the result keeps list
     * order. An empty source gives an empty list.
     */
    public List<ImageModel> getSelectedPhotoList() {
        List<ImageModel> selecteditems = new ArrayList<ImageModel>();
        for (int i =0; i<mPhotoList.size(); i++){
            ImageModel selected_image = mPhotoList.get(i);
            if(selected_image.isSelected()){
                selecteditems.add(selected_image);
            }
        }
        return selecteditems;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        ImageModel image = mPhotoList.get(position);
        // Glide is tied to the activity's lifecycle. centerCrop fills the cell, and the 300 ms
        // cross-fade softens the swap when a recycled cell gets a new image.
        Glide.with(mActivity)
                .load(image.getPath())
                .centerCrop()
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(holder.imgPhoto);
        // INVISIBLE rather than GONE keeps the overlay's space in the layout whether or not the
        // item is selected.
        if(image.isSelected()){
            holder.layoutSelect.setVisibility(View.VISIBLE);
        }else{
            holder.layoutSelect.setVisibility(View.INVISIBLE);
        }
        // When exactly three items are selected, layoutSelect_no is shown on every bound cell,
        // selected ones included. With 2 or 4 selected it is GONE. The count rescans the whole
        // list on each bind.
        if(getSelectedPhotoList().size() == 3){
            holder.layoutSelect_no.setVisibility(View.VISIBLE);
        }else{
            holder.layoutSelect_no.setVisibility(View.GONE);
        }
        // The listener receives the holder and the position captured at bind time. With no
        // listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.ShopOnItemClick(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        public ImageView imgPhoto;
        public RelativeLayout layoutSelect,layoutSelect_no;
        public PhotoViewHolder(View itemView) {
            super(itemView);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            layoutSelect = itemView.findViewById(R.id.layoutSelect);
            layoutSelect_no = itemView.findViewById(R.id.layoutSelect_no);
        }
    }
}
