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
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.PhotoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the one-photo picker (ProfileGalleryActivity). Selection lives in each PhotoVO's
 * selected flag; while a photo is picked the other cells show the "no more" overlay.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PhotoViewHolder> {
    private final Activity mActivity;
    private final List<PhotoVO> mPhotoList;
    private final int itemLayout;
    private OnItemClickListener onItemClickListener;

    public GalleryAdapter(Activity activity, List<PhotoVO> photoList, int itemLayout) {
        mActivity = activity;
        // Held by reference: the caller changes the flags in this same list and then notifies.
        mPhotoList = photoList;
        this.itemLayout = itemLayout;
    }

    public List<PhotoVO> getmPhotoList() {
        return this.mPhotoList;
    }

    /**
     * A new list of the selected photos, in grid order; empty when none is selected.
     */
    public List<PhotoVO> getSelectedPhotoList() {
        List<PhotoVO> selecteditems = new ArrayList<PhotoVO>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (mPhotoList.get(i).isSelected()) {
                selecteditems.add(mPhotoList.get(i));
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
        PhotoVO photo = mPhotoList.get(position);
        Glide.with(mActivity)
                .load(photo.getImgPath())
                .centerCrop()
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(holder.imgPhoto);
        // Both branches set visibility, because a recycled holder keeps the previous cell's state.
        if (photo.isSelected()) {
            holder.layoutSelect.setVisibility(View.VISIBLE);
            holder.layoutSelect_no.setVisibility(View.GONE);
        } else {
            holder.layoutSelect.setVisibility(View.INVISIBLE);
            holder.layoutSelect_no.setVisibility(getSelectedPhotoList().isEmpty() ? View.GONE : View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still gets the tap.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;
        public RelativeLayout layoutSelect, layoutSelect_no;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            layoutSelect = itemView.findViewById(R.id.layoutSelect);
            layoutSelect_no = itemView.findViewById(R.id.layoutSelect_no);
        }
    }
}
