/*
 * Binds the item_customer_detail_sale layout, a LinearLayout root with four TextViews. Either
 * inflate overload builds the tree and passes it to bind. bind checks tv_amt, tv_content, tv_date
 * and tv_worker in that order and constructs the object only when all four exist. It has the same
 * four TextView fields as the first four TextViews of the procedure row.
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

public final class ItemCustomerDetailSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWorker;

  private ItemCustomerDetailSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmt,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvWorker) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvWorker = tvWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row is created detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind receives the row root. Otherwise it would be
    // handed the parent.
    View root = inflater.inflate(R.layout.item_customer_detail_sale, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailSaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The order of lookups fixes which id is reported: with tv_content and tv_worker both missing,
    // tv_content is the one named.
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // with all children present.
      return new ItemCustomerDetailSaleBinding((LinearLayout) rootView, tvAmt, tvContent, tvDate,
          tvWorker);
    }
    // Example: if only tv_worker is missing, id is R.id.tv_worker and the message ends with a name
    // of the form package:id/tv_worker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
