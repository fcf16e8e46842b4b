/*
 * Wraps the item_customer_manage layout and hands out its views as final fields. inflate creates
 * the view tree and passes the root to bind. bind looks up two ImageViews, two nested
 * LinearLayouts and five TextViews by ID, in a fixed order, and stops at the first one that is
 * missing. The outer linearLayout field is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object. Any binding that is returned therefore has every field
 * non-null, and callers can use them without null checks.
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

public final class ItemCustomerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView ivBlack;

  /**
   * Refers to the root view itself, the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCustInfo;

  @NonNull
  public final TextView tvChargename;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvTicket;

  private ItemCustomerManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCheck,
      @NonNull ImageView ivBlack, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llCustInfo,
      @NonNull TextView tvChargename, @NonNull TextView tvMembership, @NonNull TextView tvName,
      @NonNull TextView tvPhonenum, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivBlack = ivBlack;
    this.linearLayout = linearLayout;
    this.llCheck = llCheck;
    this.llCustInfo = llCustInfo;
    this.tvChargename = tvChargename;
    this.tvMembership = tvMembership;
    this.tvName = tvName;
    this.tvPhonenum = tvPhonenum;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is attached afterwards by hand, so
    // the method always returns the item view and not the parent.
    View root = inflater.inflate(R.layout.item_customer_manage, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerManageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID whose lookup failed. If btn_check and iv_black both exist
    // but ll_check does not, the error names ll_check and the remaining IDs are never searched.
    missingId: {
      id = R.id.btn_check;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      // This cast can never produce the missing-view error, because the root is used directly
      // instead of being found by ID. It still throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_cust_info;
      LinearLayout llCustInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustInfo == null) {
        break missingId;
      }

      id = R.id.tv_chargename;
      TextView tvChargename = ViewBindings.findChildViewById(rootView, id);
      if (tvChargename == null) {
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

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // rootView and linearLayout are passed as two arguments but are the same view, so the two
      // fields always point to one object.
      return new ItemCustomerManageBinding((LinearLayout) rootView, btnCheck, ivBlack, linearLayout,
          llCheck, llCustInfo, tvChargename, tvMembership, tvName, tvPhonenum, tvTicket);
    }
    // Reached only after a failed lookup; the numeric ID is turned into its resource name so the
    // exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
