/*
 * Wraps the item_album layout: a LinearLayout root with one image view and four text views,
 * ivImage, tvCustprice, tvPrice, tvProctime and tvTitle. inflate builds the tree from the layout
 * and passes it to bind. bind looks the five views up one by one in that order and stops at the
 * first missing one, throwing with its resource name. A returned binding therefore holds all five
 * views, each non-null.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * A view binding class for the item_album layout.
 */
@SuppressWarnings("unused")
public final class ItemAlbumBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCustprice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProctime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind can create an instance, and only after every view has been found.
     */
    private ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
                             @NonNull TextView tvCustprice, @NonNull TextView tvPrice,
                             @NonNull TextView tvProctime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCustprice = tvCustprice;
        this.tvPrice = tvPrice;
        this.tvProctime = tvProctime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item root rather than parent, which bind requires. When parent
        // is non-null it still supplies layout params.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Each lookup first stores its id in id, so the failure path below always knows which
            // view was being sought.
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_custprice;
            TextView tvCustprice = ViewBindings.findChildViewById(rootView, id);
            if (tvCustprice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_proctime;
            TextView tvProctime = ViewBindings.findChildViewById(rootView, id);
            if (tvProctime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a LinearLayout.
            return new ItemAlbumBinding((LinearLayout) rootView, ivImage, tvCustprice, tvPrice,
                    tvProctime, tvTitle);
        }
        // Example: if the first three views are found and tv_proctime is absent, the break leaves
        // id at tv_proctime's id, and tv_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
