/*
 * Wraps the item_album_art layout: a LinearLayout root holding a RecyclerView and a date TextView.
 * inflate builds the tree and passes it to bind, which checks that both views exist and returns
 * the binding or throws with the first missing id. The binding only exposes the RecyclerView;
 * giving it an adapter and layout manager is left to the caller.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * A view binding class for the item_album_art layout.
 */
@SuppressWarnings("unused")
public final class ItemAlbumArtBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested list; it shows nothing until the caller gives it an adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvDate;

    private ItemAlbumArtBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
                                @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumArtBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumArtBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root instead of parent; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_album_art, parent, false);
        if (attachToParent) {
            // Calling this with a null parent and attachToParent true throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumArtBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.recyclerview;
            // The generic findChildViewById call infers RecyclerView here, so a view with this id
            // but another type would fail with a ClassCastException.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a LinearLayout.
            return new ItemAlbumArtBinding((LinearLayout) rootView, recyclerview, tvDate);
        }
        // Example: if recyclerview is missing, id never advances to tv_date, so the message names
        // recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
