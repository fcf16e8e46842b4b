/*
 * Binds the item_customer_detail_procdure_pet layout, a LinearLayout root with thirteen required
 * views: two LinearLayouts, a RelativeLayout, an ImageView and nine TextViews. The field set
 * matches ItemCustomerDetailProcdureBinding plus tvPetinfo, which is looked up between
 * tv_origin_amt and tv_worker. inflate builds the tree and passes it to bind. bind verifies each
 * child in a fixed order before the private constructor runs, so no public field is null.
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
 * Code that fills this row and the procedure row can share logic for the twelve common fields, but
 * only this class has tvPetinfo.
 */
public final class ItemCustomerDetailProcdurePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llMemo;

  /**
   * Declared as RelativeLayout, so the layout's ll_modify view must be a RelativeLayout for bind
   * to succeed.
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
   * An ImageView, not a TextView, so image content rather than text is set on it.
   */
  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOriginAmt;

  /**
   * The one view this binding has beyond the procedure row's binding; if tv_petinfo is missing,
   * bind reports it.
   */
  @NonNull
  public final TextView tvPetinfo;

  @NonNull
  public final TextView tvWorker;

  /**
   * Private; the only caller is bind, after all thirteen lookups have returned non-null.
   */
  private ItemCustomerDetailProcdurePetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llMemo,
      @NonNull RelativeLayout llModify, @NonNull TextView tvAmt, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountAmt,
      @NonNull ImageView tvImage, @NonNull TextView tvMemo, @NonNull TextView tvOriginAmt,
      @NonNull TextView tvPetinfo, @NonNull TextView tvWorker) {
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
    this.tvPetinfo = tvPetinfo;
    this.tvWorker = tvWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailProcdurePetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for adding the returned row to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailProcdurePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines so the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_customer_detail_procdure_pet, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailProcdurePetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // Exits at the first null lookup, so with several views missing only the earliest in this
    // order is named.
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
      // Cast to RelativeLayout at assignment; a view with this id of another type throws
      // ClassCastException.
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
      // A view with id tv_image must be an ImageView, or this assignment throws
      // ClassCastException.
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

      id = R.id.tv_petinfo;
      // Example: if the pet layout lacked tv_petinfo, the eleven earlier lookups pass, id stays
      // R.id.tv_petinfo, and the message names that id.
      TextView tvPetinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPetinfo == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      // Runs only after all thirteen views are found. Casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new ItemCustomerDetailProcdurePetBinding((LinearLayout) rootView, llImage, llMemo,
          llModify, tvAmt, tvContent, tvDate, tvDiscount, tvDiscountAmt, tvImage, tvMemo,
          tvOriginAmt, tvPetinfo, tvWorker);
    }
    // getResourceName gives the id's full package:id/entry name, so the message points at the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
