/*
 * Holds typed references to the views of the activity_album layout, whose root must be a
 * LinearLayout, in final public fields. Both inflate overloads build the tree and pass it to bind.
 * bind looks up ten children by id in a fixed order and creates the binding only when every lookup
 * succeeds. The first missing view ends the lookups with a NullPointerException naming its
 * resource. If every child is found but the root is not a LinearLayout, the final cast throws
 * ClassCastException instead.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * The view bind was given, not one found by id; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAlbum;

  @NonNull
  public final FrameLayout frameArt;

  @NonNull
  public final FrameLayout frameShopAlbum;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvArt;

  @NonNull
  public final TextView tvShopAlbum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any kind carrying the view_art id satisfies the lookup.
   */
  @NonNull
  public final View viewArt;

  @NonNull
  public final View viewShopAlbum;

  /**
   * Private so instances only come from bind once every view is known to exist.
   */
  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameAlbum,
      @NonNull FrameLayout frameArt, @NonNull FrameLayout frameShopAlbum,
      @NonNull RelativeLayout llBack, @NonNull TextView tvAdd, @NonNull TextView tvArt,
      @NonNull TextView tvShopAlbum, @NonNull TextView tvTitle, @NonNull View viewArt,
      @NonNull View viewShopAlbum) {
    this.rootView = rootView;
    this.frameAlbum = frameAlbum;
    this.frameArt = frameArt;
    this.frameShopAlbum = frameShopAlbum;
    this.llBack = llBack;
    this.tvAdd = tvAdd;
    this.tvArt = tvArt;
    this.tvShopAlbum = tvShopAlbum;
    this.tvTitle = tvTitle;
    this.viewArt = viewArt;
    this.viewShopAlbum = viewShopAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added afterwards, so a true flag
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order shown, and the first null leaves through the break with id still
    // naming that view.
    missingId: {
      id = R.id.frame_album;
      // The search covers descendants of rootView only, not rootView itself.
      FrameLayout frameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (frameAlbum == null) {
        break missingId;
      }

      id = R.id.frame_art;
      FrameLayout frameArt = ViewBindings.findChildViewById(rootView, id);
      if (frameArt == null) {
        break missingId;
      }

      id = R.id.frame_shop_album;
      FrameLayout frameShopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (frameShopAlbum == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_art;
      TextView tvArt = ViewBindings.findChildViewById(rootView, id);
      if (tvArt == null) {
        break missingId;
      }

      id = R.id.tv_shop_album;
      TextView tvShopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAlbum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_art;
      View viewArt = ViewBindings.findChildViewById(rootView, id);
      if (viewArt == null) {
        break missingId;
      }

      id = R.id.view_shop_album;
      View viewShopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewShopAlbum == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups, so a missing child is reported
      // before a wrong root type.
      return new ActivityAlbumBinding((LinearLayout) rootView, frameAlbum, frameArt, frameShopAlbum,
          llBack, tvAdd, tvArt, tvShopAlbum, tvTitle, viewArt, viewShopAlbum);
    }
    // Example: if frame_art is absent, frame_album is found first, id stays R.id.frame_art, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
