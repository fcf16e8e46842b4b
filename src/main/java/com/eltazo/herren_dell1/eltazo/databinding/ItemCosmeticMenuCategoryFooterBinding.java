/*
 * Wraps the item_cosmetic_menu_category_footer layout, a LinearLayout root holding one
 * ImageButton; inflate creates the views and bind checks that the button id is present, throwing a
 * NullPointerException naming it when it is not.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCosmeticMenuCategoryFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnCheckPet;

    private ItemCosmeticMenuCategoryFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnCheckPet) {
        this.rootView = rootView;
        this.btnCheckPet = btnCheckPet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCosmeticMenuCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCosmeticMenuCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here plus the manual addView below means a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_cosmetic_menu_category_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCosmeticMenuCategoryFooterBinding bind(@NonNull View rootView) {
        // Only one id is checked, so on failure id is always R.id.btn_check_pet.
        int id;
        missingId: {
            id = R.id.btn_check_pet;
            ImageButton btnCheckPet = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckPet == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ItemCosmeticMenuCategoryFooterBinding((LinearLayout) rootView, btnCheckPet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only after the labeled block is left by the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
