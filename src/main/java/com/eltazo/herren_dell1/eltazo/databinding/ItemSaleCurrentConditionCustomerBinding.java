/*
 * Looks up eight TextViews inside an item_sale_current_condition_customer layout whose root is a
 * LinearLayout, and keeps them as fields. Both inflate overloads inflate the layout without
 * attaching it. They add it to the parent only when asked, then pass the root to bind. bind finds
 * each child by ID in a fixed order, and the first one not found ends the lookup with a
 * NullPointerException naming that ID. The private constructor is reached only from bind, so every
 * field it sets is a view that was found.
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

public final class ItemSaleCurrentConditionCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllAmt;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvProcAmt;

  @NonNull
  public final TextView tvProdAmt;

  private ItemSaleCurrentConditionCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllAmt, @NonNull TextView tvAmt, @NonNull TextView tvDate,
      @NonNull TextView tvMembership, @NonNull TextView tvName, @NonNull TextView tvPhonenum,
      @NonNull TextView tvProcAmt, @NonNull TextView tvProdAmt) {
    this.rootView = rootView;
    this.tvAllAmt = tvAllAmt;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvMembership = tvMembership;
    this.tvName = tvName;
    this.tvPhonenum = tvPhonenum;
    this.tvProcAmt = tvProcAmt;
    this.tvProdAmt = tvProdAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemSaleCurrentConditionCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the layout's root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleCurrentConditionCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root view itself is returned.
    // The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_sale_current_condition_customer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleCurrentConditionCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // id always holds the last ID tried. If, for example, tv_amt is absent, id is R.id.tv_amt when
    // the break skips the return. The message then names tv_amt.
    missingId: {
      id = R.id.tv_all_amt;
      TextView tvAllAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmt == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_proc_amt;
      TextView tvProcAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProcAmt == null) {
        break missingId;
      }

      id = R.id.tv_prod_amt;
      TextView tvProdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvProdAmt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSaleCurrentConditionCustomerBinding((LinearLayout) rootView, tvAllAmt, tvAmt,
          tvDate, tvMembership, tvName, tvPhonenum, tvProcAmt, tvProdAmt);
    }
    // Only reached after a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
