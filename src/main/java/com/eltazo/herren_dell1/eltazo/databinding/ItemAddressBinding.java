/*
 * Wraps the item_address layout: a LinearLayout root and three required text views, tvJibun,
 * tvRoad and tvZipcode. inflate creates the tree and passes it to bind; bind can also be called on
 * an existing tree, such as a recycled item view. bind looks the views up in a fixed order and
 * throws on the first one it cannot find, so a successful call always yields all three.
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
 * A view binding class for the item_address layout.
 */
@SuppressWarnings("unused")
public final class ItemAddressBinding implements ViewBinding {

    /**
     * The same view returned by getRoot, so it is the one to attach to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJibun;

    @NonNull
    public final TextView tvRoad;

    @NonNull
    public final TextView tvZipcode;

    private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJibun,
                               @NonNull TextView tvRoad, @NonNull TextView tvZipcode) {
        this.rootView = rootView;
        this.tvJibun = tvJibun;
        this.tvRoad = tvRoad;
        this.tvZipcode = tvZipcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting tree is unattached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root rather than parent. Adding it by hand below
        // keeps this correct either way.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookup order is tv_jibun, tv_road, tv_zipcode; only the first missing one is
            // reported.
            id = R.id.tv_jibun;
            TextView tvJibun = ViewBindings.findChildViewById(rootView, id);
            if (tvJibun == null) {
                break missingId;
            }

            id = R.id.tv_road;
            TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
            if (tvRoad == null) {
                break missingId;
            }

            id = R.id.tv_zipcode;
            TextView tvZipcode = ViewBindings.findChildViewById(rootView, id);
            if (tvZipcode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemAddressBinding((LinearLayout) rootView, tvJibun, tvRoad, tvZipcode);
        }
        // Example: with tv_jibun and tv_road present and tv_zipcode absent, id still equals
        // tv_zipcode's id, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
