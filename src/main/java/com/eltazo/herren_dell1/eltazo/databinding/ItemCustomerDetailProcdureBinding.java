/*
 * Binds the item_customer_detail_procdure layout, whose LinearLayout root holds twelve required
 * views: two LinearLayouts, a RelativeLayout, an ImageView and eight TextViews. Callers get an
 * instance from inflate, which creates the tree, or from bind, which takes an existing tree. bind
 * checks every child in declaration order before the private constructor runs, so each public
 * field is non-null. Field types must match the layout: each lookup is cast to the declared type
 * when it is assigned.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Shares its field set with ItemCustomerDetailProcdurePetBinding except that one has an extra
 * tvPetinfo, so the two layouts must keep the common ids in step for code that treats the rows
 * alike.
 */
public final class ItemCustomerDetailProcdureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llMemo;

  /**
   * Typed as RelativeLayout, so the view with id ll_modify in the layout must be a RelativeLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llModify;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountAmt;

  /**
   * Typed as ImageView despite its prefix, matching the view with id tv_image in the layout.
   */
  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOriginAmt;

  @NonNull
  public final TextView tvWorker;

  /**
   * Private, so instances only come from bind, which has already checked that all twelve arguments
   * exist.
   */
  private ItemCustomerDetailProcdureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llMemo,
      @NonNull RelativeLayout llModify, @NonNull TextView tvAmt, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountAmt,
      @NonNull ImageView tvImage, @NonNull TextView tvMemo, @NonNull TextView tvOriginAmt,
      @NonNull TextView tvWorker) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.llMemo = llMemo;
    this.llModify = llModify;
    this.tvAmt = tvAmt;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvImage = tvImage;
    this.tvMemo = tvMemo;
    this.tvOriginAmt = tvOriginAmt;
    this.tvWorker = tvWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailProcdureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is detached and its root layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailProcdureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row root rather than the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.item_customer_detail_procdure, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailProcdureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // Twelve lookups run in the order below, and the first one that returns null decides the
    // reported id.
    missingId: {
      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = ViewBindings.findChildViewById(rootView, id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      // The result is cast to RelativeLayout on assignment, so a view with this id of another type
      // throws ClassCastException rather than leaving the block.
      RelativeLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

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

      id = R.id.tv_image;
      // A view with id tv_image that is not an ImageView fails here with ClassCastException.
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_origin_amt;
      TextView tvOriginAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmt == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemCustomerDetailProcdureBinding((LinearLayout) rootView, llImage, llMemo,
          llModify, tvAmt, tvContent, tvDate, tvDiscount, tvDiscountAmt, tvImage, tvMemo,
          tvOriginAmt, tvWorker);
    }
    // Example: with the first six views present and tv_discount missing, id is R.id.tv_discount
    // and the message ends with its package:id/tv_discount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
