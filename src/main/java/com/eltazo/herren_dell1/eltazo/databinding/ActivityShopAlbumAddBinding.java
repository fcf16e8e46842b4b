/*
 * Collects the twenty-four required child views of the activity_shop_album_add layout into one
 * binding with final, non-null fields, under a LinearLayout root. The views are a tag area with a
 * Flow helper, three text inputs, art and image views with matching delete views, a category list,
 * two time texts and several labels. Both inflate overloads end in bind, the only path to an
 * instance. bind checks every id in a fixed order and either returns a fully populated binding or
 * throws NullPointerException naming the first id it could not find. Callers can therefore use any
 * field without null checks.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityShopAlbumAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; unlike the first file's layout, it is
   * not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTagAlbum;

  @NonNull
  public final EditText etAmt;

  @NonNull
  public final EditText etArtname;

  @NonNull
  public final EditText etCustamt;

  /**
   * A ConstraintLayout Flow helper; it is looked up like any other view, so its id must exist
   * under the root.
   */
  @NonNull
  public final Flow flowTagAlbum;

  @NonNull
  public final ImageView ivArt;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Declared as TextView despite its name, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView spinnerHour;

  @NonNull
  public final TextView spinnerMinute;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvTitle;

  private ActivityShopAlbumAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTagAlbum, @NonNull EditText etAmt, @NonNull EditText etArtname,
      @NonNull EditText etCustamt, @NonNull Flow flowTagAlbum, @NonNull ImageView ivArt,
      @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llCategory,
      @NonNull RecyclerView rvCategory, @NonNull TextView spinnerHour,
      @NonNull TextView spinnerMinute, @NonNull TextView tvCategory, @NonNull TextView tvColor,
      @NonNull TextView tvConcept, @NonNull TextView tvDesign, @NonNull TextView tvOk,
      @NonNull TextView tvShape, @NonNull TextView tvTitle) {
    // The constructor is private, so instances come only from bind, which has already checked that
    // every argument is non-null.
    this.rootView = rootView;
    this.clTagAlbum = clTagAlbum;
    this.etAmt = etAmt;
    this.etArtname = etArtname;
    this.etCustamt = etCustamt;
    this.flowTagAlbum = flowTagAlbum;
    this.ivArt = ivArt;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.llBack = llBack;
    this.llCategory = llCategory;
    this.rvCategory = rvCategory;
    this.spinnerHour = spinnerHour;
    this.spinnerMinute = spinnerMinute;
    this.tvCategory = tvCategory;
    this.tvColor = tvColor;
    this.tvConcept = tvConcept;
    this.tvDesign = tvDesign;
    this.tvOk = tvOk;
    this.tvShape = tvShape;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, comes back, while a given
    // parent still shapes layout params. The manual addView that follows means attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_album_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAlbumAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup first records its id in id and then breaks out on null, so code after the block
    // always knows which view was absent. Successful lookups simply fall through to the next one.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, the error names the
      // earliest; if both et_amt and tv_ok are absent, the message names et_amt.
      id = R.id.cl_tag_album;
      ConstraintLayout clTagAlbum = ViewBindings.findChildViewById(rootView, R.id.cl_tag_album);
      if (clTagAlbum == null) {
        break missingId;
      }

      id = R.id.et_amt;
      EditText etAmt = ViewBindings.findChildViewById(rootView, R.id.et_amt);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.et_artname;
      EditText etArtname = ViewBindings.findChildViewById(rootView, R.id.et_artname);
      if (etArtname == null) {
        break missingId;
      }

      id = R.id.et_custamt;
      EditText etCustamt = ViewBindings.findChildViewById(rootView, R.id.et_custamt);
      if (etCustamt == null) {
        break missingId;
      }

      id = R.id.flow_tag_album;
      Flow flowTagAlbum = ViewBindings.findChildViewById(rootView, R.id.flow_tag_album);
      if (flowTagAlbum == null) {
        break missingId;
      }

      id = R.id.iv_art;
      ImageView ivArt = ViewBindings.findChildViewById(rootView, R.id.iv_art);
      if (ivArt == null) {
        break missingId;
      }

      // The three delete views and then the three image views are each checked separately, so a
      // layout with only two of a set still fails here.
      id = R.id.iv_delete_1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, R.id.iv_delete_1);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, R.id.iv_delete_2);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, R.id.iv_delete_3);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, R.id.iv_image1);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, R.id.iv_image2);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, R.id.iv_image3);
      if (ivImage3 == null) {
        break missingId;
      }

      // ll_back is the same id the other bindings use; each binding resolves it under its own
      // root, so the ids do not clash.
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, R.id.ll_category);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, R.id.rv_category);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.spinner_hour;
      TextView spinnerHour = ViewBindings.findChildViewById(rootView, R.id.spinner_hour);
      if (spinnerHour == null) {
        break missingId;
      }

      id = R.id.spinner_minute;
      TextView spinnerMinute = ViewBindings.findChildViewById(rootView, R.id.spinner_minute);
      if (spinnerMinute == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_concept;
      TextView tvConcept = ViewBindings.findChildViewById(rootView, R.id.tv_concept);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tv_design;
      TextView tvDesign = ViewBindings.findChildViewById(rootView, R.id.tv_design);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, R.id.tv_shape);
      if (tvShape == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twenty-four children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // passes every check and then fails here with ClassCastException.
      return new ActivityShopAlbumAddBinding((LinearLayout) rootView, clTagAlbum, etAmt, etArtname,
          etCustamt, flowTagAlbum, ivArt, ivDelete1, ivDelete2, ivDelete3, ivImage1, ivImage2,
          ivImage3, llBack, llCategory, rvCategory, spinnerHour, spinnerMinute, tvCategory, tvColor,
          tvConcept, tvDesign, tvOk, tvShape, tvTitle);
    }
    // Converts the recorded id to its full resource name for a readable message. The exception
    // type is NullPointerException, so callers that catch it see that type, not an inflation
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
