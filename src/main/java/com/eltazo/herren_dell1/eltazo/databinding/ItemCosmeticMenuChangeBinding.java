/*
 * Gives typed access to the eight views of the item_cosmetic_menu_change layout: two EditTexts, an
 * image, a RelativeLayout and four TextViews under a LinearLayout root. Callers get an instance
 * from inflate, which inflates the layout, optionally adds it to a parent and calls bind, or call
 * bind directly on an already inflated view. bind looks up the ids in declaration order and builds
 * the object only when all eight are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCosmeticMenuChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAmt;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivTrash;

    @NonNull
    public final RelativeLayout llAmt;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvKind;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvOk;

    /**
     * Private so instances come only from bind, which has checked every view.
     */
    private ItemCosmeticMenuChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmt,
            @NonNull EditText etName, @NonNull ImageView ivTrash, @NonNull RelativeLayout llAmt,
            @NonNull TextView tvHour, @NonNull TextView tvKind, @NonNull TextView tvMinute,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.etAmt = etAmt;
        this.etName = etName;
        this.ivTrash = ivTrash;
        this.llAmt = llAmt;
        this.tvHour = tvHour;
        this.tvKind = tvKind;
        this.tvMinute = tvMinute;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCosmeticMenuChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCosmeticMenuChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attaching is done by the next step so that
        // bind receives the inflated root.
        View root = inflater.inflate(R.layout.item_cosmetic_menu_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCosmeticMenuChangeBinding bind(@NonNull View rootView) {
        // Set before each lookup; at a break it still holds the id that failed.
        int id;
        // Example: if et_amt and et_name exist but iv_trash does not, the third check breaks out
        // and the message names iv_trash; later ids are not searched.
        missingId: {
            id = R.id.et_amt;
            EditText etAmt = ViewBindings.findChildViewById(rootView, id);
            if (etAmt == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_trash;
            ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
            if (ivTrash == null) {
                break missingId;
            }

            id = R.id.ll_amt;
            // The RelativeLayout type comes from the assignment; a view of another class under
            // ll_amt throws ClassCastException.
            RelativeLayout llAmt = ViewBindings.findChildViewById(rootView, id);
            if (llAmt == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_kind;
            TextView tvKind = ViewBindings.findChildViewById(rootView, id);
            if (tvKind == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, alphabetical by field name.
            return new ItemCosmeticMenuChangeBinding((LinearLayout) rootView, etAmt, etName,
                    ivTrash, llAmt, tvHour, tvKind, tvMinute, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
