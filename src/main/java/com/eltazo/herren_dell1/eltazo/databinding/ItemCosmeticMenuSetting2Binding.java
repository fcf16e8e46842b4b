/*
 * Wraps the item_cosmetic_menu_setting_2 layout: a select image, a change LinearLayout, a
 * ListView, a TextView and a plain View, all under a LinearLayout root. Instances come from bind,
 * either directly or through inflate, and bind builds one only after finding all five ids below
 * the root; the first id it misses is named in a NullPointerException.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCosmeticMenuSetting2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final ListView lvKind;

    @NonNull
    public final TextView tvKind;

    /**
     * Typed as View, so any view class under the id view is accepted.
     */
    @NonNull
    public final View view;

    private ItemCosmeticMenuSetting2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llChange, @NonNull ListView lvKind,
            @NonNull TextView tvKind, @NonNull View view) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llChange = llChange;
        this.lvKind = lvKind;
        this.tvKind = tvKind;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCosmeticMenuSetting2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCosmeticMenuSetting2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.item_cosmetic_menu_setting_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCosmeticMenuSetting2Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress for the error message.
        int id;
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.lv_kind;
            // Only locates the ListView; this class sets no adapter on it.
            ListView lvKind = ViewBindings.findChildViewById(rootView, id);
            if (lvKind == null) {
                break missingId;
            }

            id = R.id.tv_kind;
            TextView tvKind = ViewBindings.findChildViewById(rootView, id);
            if (tvKind == null) {
                break missingId;
            }

            id = R.id.view;
            // Because the type is View, this lookup fails only when the id is absent, never on a
            // class mismatch.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached with all five views non-null.
            return new ItemCosmeticMenuSetting2Binding((LinearLayout) rootView, ivSelect, llChange,
                    lvKind, tvKind, view);
        }
        // Example: if only the view id is missing, the four earlier lookups pass and the message
        // names the view id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
