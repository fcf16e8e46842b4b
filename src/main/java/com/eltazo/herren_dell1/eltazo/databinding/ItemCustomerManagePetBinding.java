/*
 * Wraps the item_customer_manage_pet layout. It uses the same view IDs and fields as
 * ItemCustomerManageBinding, but inflates a different resource, so each layout must define every
 * one of these IDs on its own. inflate creates the view tree and hands its root to bind. bind
 * resolves the children in a fixed order and throws at the first missing ID. It returns a holder
 * whose linearLayout field and getRoot both refer to the root view.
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

public final class ItemCustomerManagePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView ivBlack;

  /**
   * Not a child view: bind stores the root itself here, so this field and rootView are the same
   * object.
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

  private ItemCustomerManagePetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCheck,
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
  public static ItemCustomerManagePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerManagePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout parameters. The root is added
    // by hand when requested, so the return value is always the item view.
    View root = inflater.inflate(R.layout.item_customer_manage_pet, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException;
    // the one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerManagePetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the ID that was being
    // searched, so the exception names the first missing view. For example, if tv_name is absent,
    // tv_phonenum and tv_ticket are never looked up.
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

      // Taken from the root instead of found by ID, so this step has no null check. It still
      // requires the layout's root to be a LinearLayout or the cast throws ClassCastException.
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

      // The first cast and the linearLayout argument refer to one view, so both fields share it.
      return new ItemCustomerManagePetBinding((LinearLayout) rootView, btnCheck, ivBlack,
          linearLayout, llCheck, llCustInfo, tvChargename, tvMembership, tvName, tvPhonenum,
          tvTicket);
    }
    // Converts the numeric ID left by the break into its resource name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
