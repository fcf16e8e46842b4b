/*
 * Holds the six TextViews of the item_cms_history layout, whose root must be a LinearLayout. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, and hand it
 * to bind. bind looks up each view id in a fixed order; the first id not found stops the search
 * and is reported by resource name in a NullPointerException, so no binding object exists with a
 * null view.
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

public final class ItemCmsHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCmsamt;

    @NonNull
    public final TextView tvCmsdate;

    @NonNull
    public final TextView tvCmsregdate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMemo;

    @NonNull
    public final TextView tvState;

    private ItemCmsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCmsamt,
            @NonNull TextView tvCmsdate, @NonNull TextView tvCmsregdate,
            @NonNull TextView tvContent, @NonNull TextView tvMemo, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.tvCmsamt = tvCmsamt;
        this.tvCmsdate = tvCmsdate;
        this.tvCmsregdate = tvCmsregdate;
        this.tvContent = tvContent;
        this.tvMemo = tvMemo;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCmsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCmsHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false gives the parent's LayoutParams without attaching; a
        // true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_cms_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCmsHistoryBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the missing view.
        int id;
        // Each break leaves this labeled block and skips the constructor call.
        missingId: {
            id = R.id.tv_cmsamt;
            TextView tvCmsamt = ViewBindings.findChildViewById(rootView, id);
            if (tvCmsamt == null) {
                break missingId;
            }

            id = R.id.tv_cmsdate;
            TextView tvCmsdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCmsdate == null) {
                break missingId;
            }

            id = R.id.tv_cmsregdate;
            TextView tvCmsregdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCmsregdate == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_memo;
            TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemCmsHistoryBinding((LinearLayout) rootView, tvCmsamt, tvCmsdate,
                    tvCmsregdate, tvContent, tvMemo, tvState);
        }
        // Example: if tv_content is absent, id equals R.id.tv_content here and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
