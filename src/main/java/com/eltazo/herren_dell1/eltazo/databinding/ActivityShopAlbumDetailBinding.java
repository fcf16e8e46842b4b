/*
 * Wraps the activity_shop_album_detail layout as a binding of nine required child views under a
 * LinearLayout root: camera and gallery images, a back control, three LinearLayouts, a TabLayout,
 * a title and a ViewPager2. Inflating goes through the two inflate overloads into bind, and bind
 * is the only path to the private constructor. bind resolves each id in a fixed order and either
 * returns a binding in which every field is non-null or throws NullPointerException carrying the
 * first missing id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShopAlbumDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; not otherwise exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamara;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llModify;

  /**
   * A TabLayout under the id tl_indicator; the binding only holds the reference and links it to
   * nothing, including viewPager.
   */
  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx ViewPager2, not the older ViewPager used by the settings binding, so a
   * cast between the two fails.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShopAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamara, @NonNull ImageView ivGallery, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llModify, @NonNull TabLayout tlIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    // Arguments arrive from bind already null-checked, which is what the @NonNull field
    // annotations rely on.
    this.rootView = rootView;
    this.ivCamara = ivCamara;
    this.ivGallery = ivGallery;
    this.llBack = llBack;
    this.llDelete = llDelete;
    this.llLayout = llLayout;
    this.llModify = llModify;
    this.tlIndicator = tlIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout's own root and any attaching
    // happens through the addView call below. That is why a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so breaking out on null leaves the failing id
    // in id for the error below.
    missingId: {
      // iv_camara is used exactly as spelled in the resource ids; renaming it here alone would no
      // longer match the layout.
      id = R.id.iv_camara;
      ImageView ivCamara = ViewBindings.findChildViewById(rootView, R.id.iv_camara);
      if (ivCamara == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, R.id.iv_gallery);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, R.id.ll_modify);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.tl_indicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, R.id.tl_indicator);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all nine lookups return non-null. The root is cast to LinearLayout here,
      // so a root of another type gets past every lookup and then throws ClassCastException.
      return new ActivityShopAlbumDetailBinding((LinearLayout) rootView, ivCamara, ivGallery, llBack,
          llDelete, llLayout, llModify, tlIndicator, tvTitle, viewPager);
    }
    // Builds the message from the package:type/entry form of the first missing id. For example, if
    // ll_delete and viewPager are both absent, only ll_delete is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
