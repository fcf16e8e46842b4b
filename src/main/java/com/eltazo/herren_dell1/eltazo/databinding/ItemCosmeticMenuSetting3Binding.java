/*
 * Wraps the item_cosmetic_menu_setting_3 layout, whose LinearLayout root doubles as the llSmall
 * field. bind looks up the select image and three TextViews below the root in order, throws a
 * NullPointerException naming the first id not found, and otherwise builds the binding; inflate
 * only creates the view tree and, when asked, adds it to a parent before calling bind.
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

public final class ItemCosmeticMenuSetting3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Same object as rootView, so changes made through llSmall affect the row root.
     */
    @NonNull
    public final LinearLayout llSmall;

    @NonNull
    public final TextView tvAmt;

    @NonNull
    public final TextView tvKind;

    @NonNull
    public final TextView tvProctime;

    private ItemCosmeticMenuSetting3Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llSmall, @NonNull TextView tvAmt,
            @NonNull TextView tvKind, @NonNull TextView tvProctime) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llSmall = llSmall;
        this.tvAmt = tvAmt;
        this.tvKind = tvKind;
        this.tvProctime = tvProctime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the caller adds the returned root.
     */
    @NonNull
    public static ItemCosmeticMenuSetting3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCosmeticMenuSetting3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the next step, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_cosmetic_menu_setting_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCosmeticMenuSetting3Binding bind(@NonNull View rootView) {
        // id names the lookup in progress; llSmall needs no lookup, so it never appears in the
        // error.
        int id;
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // llSmall is the root layout itself
            LinearLayout llSmall = (LinearLayout) rootView;

            // Lookups search only rootView's children, so an id on the root itself would not be
            // found; taking llSmall from the root means no lookup can fail for it.
            id = R.id.tv_amt;
            TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvAmt == null) {
                break missingId;
            }

            id = R.id.tv_kind;
            TextView tvKind = ViewBindings.findChildViewById(rootView, id);
            if (tvKind == null) {
                break missingId;
            }

            id = R.id.tv_proctime;
            TextView tvProctime = ViewBindings.findChildViewById(rootView, id);
            if (tvProctime == null) {
                break missingId;
            }

            // rootView and llSmall are passed as the same object; the cast fails if the root is
            // not a LinearLayout.
            return new ItemCosmeticMenuSetting3Binding((LinearLayout) rootView, ivSelect, llSmall,
                    tvAmt, tvKind, tvProctime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a row lacking tv_proctime passes three checks, breaks at the fourth, and is
        // reported with tv_proctime's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
