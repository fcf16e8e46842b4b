/*
 * Binds the gallery layout: back and OK containers, an OK label and a RecyclerView under a
 * LinearLayout root. The inflate overloads inflate the layout and call bind. bind looks up the
 * four children in order and either returns the filled binding or throws, naming the first one
 * missing.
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

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout llOk;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final TextView tvOk;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llBack,
      @NonNull RelativeLayout llOk, @NonNull RecyclerView recyclerGallery,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llOk = llOk;
    this.recyclerGallery = recyclerGallery;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root itself comes back for bind. Attaching
    // afterwards by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in the order ll_back, ll_ok, recyclerGallery, tv_ok. id holds the one being
      // tried, so after a break it names the missing view.
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      RelativeLayout llOk = ViewBindings.findChildViewById(rootView, R.id.ll_ok);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.recyclerGallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, R.id.recyclerGallery);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // Every child reaching this point is non-null. The root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityGalleryBinding((LinearLayout) rootView, llBack, llOk, recyclerGallery,
          tvOk);
    }
    // The message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
