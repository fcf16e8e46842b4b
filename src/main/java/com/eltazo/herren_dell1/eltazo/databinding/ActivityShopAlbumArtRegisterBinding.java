/*
 * Holds typed references to the five required children of the activity_shop_album_art_register
 * layout: a back control, a gallery list, month and year texts and an OK text, all under a
 * LinearLayout root. The inflate overloads produce the view tree and hand it to bind. bind
 * resolves every id in order and returns a binding only when all five are present; otherwise it
 * throws, naming the first missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityShopAlbumArtRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so every instance comes from bind with all five references already checked as
   * non-null.
   */
  private ActivityShopAlbumArtRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull RecyclerView recyclerGallery,
      @NonNull TextView tvMonth, @NonNull TextView tvOk, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.recyclerGallery = recyclerGallery;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAlbumArtRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAlbumArtRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the returned view is the layout root; the parent,
    // when given, only supplies layout params until the addView below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_album_art_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAlbumArtRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup being tried, so a break carries exactly the one that
    // failed to the code after the block.
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      // This id is camel-case while the others use underscores; the lookup uses it exactly as
      // declared.
      id = R.id.recyclerGallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, R.id.recyclerGallery);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, R.id.tv_year);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast to LinearLayout comes last, so a
      // wrongly typed root fails here with ClassCastException.
      return new ActivityShopAlbumArtRegisterBinding((LinearLayout) rootView, llBack,
          recyclerGallery, tvMonth, tvOk, tvYear);
    }
    // The resource name gives package, type and entry. If tv_month and tv_year are both missing,
    // only tv_month is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
