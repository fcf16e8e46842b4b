/*
 * Wraps the item_add_reservation layout, whose root must be a LinearLayout, and exposes its two
 * text views, tvLarge and tvSmall. Callers get an instance from inflate, which builds the tree and
 * then defers to bind, or from bind on a tree that already exists. bind looks up each view in turn
 * and either returns a complete binding or throws with the name of the first id it could not find.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * A view binding class for the item_add_reservation layout.
 */
@SuppressWarnings("unused")
public final class ItemAddReservationBinding implements ViewBinding {

    /**
     * getRoot hands out this same view, so it is the one to add to or remove from a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLarge;

    @NonNull
    public final TextView tvSmall;

    private ItemAddReservationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLarge,
                                      @NonNull TextView tvSmall) {
        this.rootView = rootView;
        this.tvLarge = tvLarge;
        this.tvSmall = tvSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and no parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddReservationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, so bind
        // receives the right view. parent is still used for layout params, and attaching happens
        // below only when asked.
        View root = inflater.inflate(R.layout.item_add_reservation, parent, false);
        if (attachToParent) {
            // parent must be non-null here; attachToParent true with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddReservationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.tv_large;
            // The search covers views below rootView, not rootView itself.
            TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
            if (tvLarge == null) {
                break missingId;
            }

            id = R.id.tv_small;
            TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvSmall == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemAddReservationBinding((LinearLayout) rootView, tvLarge, tvSmall);
        }
        // Example: if tv_large is found but tv_small is not, id still holds tv_small's id, so the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
