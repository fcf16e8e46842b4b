/*
 * Wraps the item_cosmetic_menu_setting_1 layout, exposing an add image, a reset LinearLayout, an
 * ExpandableListView and two TextViews. Both inflate overloads and bind follow one path: the
 * layout is inflated unattached, optionally added to the parent, then each of the five ids is
 * looked up in turn, and the first one not found ends the search with a NullPointerException
 * naming it.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCosmeticMenuSetting1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final ExpandableListView lvKind;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvName;

    /**
     * Every view is required and non-null once constructed.
     */
    private ItemCosmeticMenuSetting1Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAdd, @NonNull LinearLayout llReset,
            @NonNull ExpandableListView lvKind, @NonNull TextView tvChange,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.llReset = llReset;
        this.lvKind = lvKind;
        this.tvChange = tvChange;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCosmeticMenuSetting1Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCosmeticMenuSetting1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cosmetic_menu_setting_1, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCosmeticMenuSetting1Binding bind(@NonNull View rootView) {
        // Holds the current lookup id so the error path can name it.
        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            // llReset is found below the root, so it is a different view from rootView.
            id = R.id.ll_reset;
            LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.lv_kind;
            // The ExpandableListView is only located here; this class sets no adapter or listener
            // on it.
            ExpandableListView lvKind = ViewBindings.findChildViewById(rootView, id);
            if (lvKind == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is cast, so a layout whose root is not a LinearLayout throws
            // ClassCastException here.
            return new ItemCosmeticMenuSetting1Binding((LinearLayout) rootView, ivAdd, llReset,
                    lvKind, tvChange, tvName);
        }
        // Example: with lv_kind absent, the first two lookups pass, the third breaks, and
        // lv_kind's resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
