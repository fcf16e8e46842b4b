/*
 * Binds a photo item whose root is a RelativeLayout and exposes the image and two selection
 * overlays as final fields. The short inflate delegates with no parent, and the long one inflates
 * and optionally attaches. Both end in bind, which resolves all three children by id before
 * constructing the object. The constructor is private and reached only from bind after every null
 * check, so a built instance holds no missing view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final RelativeLayout layoutSelectNo;

  private ItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layoutSelect, @NonNull RelativeLayout layoutSelectNo) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutSelect = layoutSelect;
    this.layoutSelectNo = layoutSelectNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the item root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutSelect_no;
      RelativeLayout layoutSelectNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectNo == null) {
        break missingId;
      }

      // The cast assumes the bound view is the RelativeLayout root of this layout. Any other root
      // type fails here with ClassCastException, after all three lookups have succeeded.
      return new ItemPhotoBinding((RelativeLayout) rootView, imgPhoto, layoutSelect,
          layoutSelectNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
