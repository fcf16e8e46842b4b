/*
 * Finds fifteen child views in an item_sale_register layout whose root is a LinearLayout. They are
 * two EditTexts, two ImageViews, three RelativeLayouts and eight TextViews, and each is kept as a
 * field. inflate creates the layout unattached and adds it to the parent only when asked, then
 * calls bind. bind checks each ID in a fixed order and throws on the first one that cannot be
 * found. The private constructor is only called from bind after every lookup succeeds, so none of
 * the fields is null.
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

public final class ItemSaleRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmt;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final RelativeLayout llPlus;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountAmt;

  @NonNull
  public final TextView tvGory;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPlusAmt;

  @NonNull
  public final TextView tvSmall;

  /**
   * Arguments are stored in parameter order; the three RelativeLayout and eight TextView
   * parameters share types, so a reordering would compile.
   */
  private ItemSaleRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmt,
      @NonNull EditText etCount, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RelativeLayout llDelete, @NonNull RelativeLayout llDiscount,
      @NonNull RelativeLayout llPlus, @NonNull TextView tvAllCount, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountAmt, @NonNull TextView tvGory, @NonNull TextView tvLarge,
      @NonNull TextView tvPlus, @NonNull TextView tvPlusAmt, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.etAmt = etAmt;
    this.etCount = etCount;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llDelete = llDelete;
    this.llDiscount = llDiscount;
    this.llPlus = llPlus;
    this.tvAllCount = tvAllCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvGory = tvGory;
    this.tvLarge = tvLarge;
    this.tvPlus = tvPlus;
    this.tvPlusAmt = tvPlusAmt;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemSaleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, when given, is still
    // used to build its layout parameters.
    View root = inflater.inflate(R.layout.item_sale_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSaleRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // Lookups run in ID order. When several views are absent, only the first is reported: with
    // iv_plus and tv_small both absent, the message names iv_plus.
    missingId: {
      id = R.id.et_amt;
      // The typed assignment casts the found view. A view with this ID but of another class throws
      // ClassCastException rather than being reported as missing.
      EditText etAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // The three ll_ IDs are held as RelativeLayout, so a view with one of these IDs must be a
      // RelativeLayout or this assignment throws ClassCastException.
      RelativeLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_plus;
      RelativeLayout llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amt;
      TextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_gory;
      TextView tvGory = ViewBindings.findChildViewById(rootView, id);
      if (tvGory == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_plus_amt;
      TextView tvPlusAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusAmt == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSaleRegisterBinding((LinearLayout) rootView, etAmt, etCount, ivMinus, ivPlus,
          llDelete, llDiscount, llPlus, tvAllCount, tvDiscount, tvDiscountAmt, tvGory, tvLarge,
          tvPlus, tvPlusAmt, tvSmall);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
