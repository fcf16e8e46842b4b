/*
 * Wraps the item_add_shop_category layout: a LinearLayout root with one required text view,
 * tvContent. inflate builds the tree from the layout and passes it to bind. bind checks that
 * tvContent exists below the root and either returns the binding or throws with the missing id's
 * resource name.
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
 * A view binding class for the item_add_shop_category layout.
 */
@SuppressWarnings("unused")
public final class ItemAddShopCategoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemAddShopCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root, not parent, which is what bind needs. parent
        // still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.item_add_shop_category, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddShopCategoryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.tv_content;
            // A null result means the layout has no tv_content below the root.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ItemAddShopCategoryBinding((LinearLayout) rootView, tvContent);
        }
        // Only one lookup exists, so id here is always tv_content's id, and the exception message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
