/*
 * Holds the shop button, shop image and three TextViews of the item_cms_info layout. inflate
 * builds the view tree without attaching, adds it to the parent only when asked, and calls bind;
 * bind looks up the five ids in order and fails fast on the first one absent.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemCmsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnShop;

    @NonNull
    public final ImageView ivNowShop;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvPhonenum;

    @NonNull
    public final TextView tvShopName;

    private ItemCmsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnShop,
            @NonNull ImageView ivNowShop, @NonNull TextView tvAddress, @NonNull TextView tvPhonenum,
            @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.btnShop = btnShop;
        this.ivNowShop = ivNowShop;
        this.tvAddress = tvAddress;
        this.tvPhonenum = tvPhonenum;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCmsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cms_info, parent, false);
        // Attaching here instead of through inflate lets bind run on the inflated root, whereas
        // inflate with attachToRoot true would return the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCmsInfoBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path knows which id was being searched.
        int id;
        missingId: {
            id = R.id.btn_shop;
            // findChildViewById searches the children of rootView, not rootView itself, and casts
            // to the assigned type, so an id on a view of another class throws ClassCastException.
            ImageButton btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

            id = R.id.iv_now_shop;
            ImageView ivNowShop = ViewBindings.findChildViewById(rootView, id);
            if (ivNowShop == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_phonenum;
            TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonenum == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemCmsInfoBinding((LinearLayout) rootView, btnShop, ivNowShop, tvAddress,
                    tvPhonenum, tvShopName);
        }
        // The id left from the failed lookup is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
