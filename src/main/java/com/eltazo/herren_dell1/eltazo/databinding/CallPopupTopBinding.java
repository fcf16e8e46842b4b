/*
 * Binds the call_popup_top layout, whose root is a ConstraintLayout, to six required views: an
 * ImageButton, an ImageView and four TextViews. inflate leads to bind, which checks every id
 * before building the object. A caller therefore gets either a binding with all fields non-null or
 * a NullPointerException naming the first absent id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class CallPopupTopBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  private CallPopupTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView ivBlack, @NonNull TextView tvCallNumber, @NonNull TextView tvJob,
      @NonNull TextView tvMemo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBlack = ivBlack;
    this.tvCallNumber = tvCallNumber;
    this.tvJob = tvJob;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPopupTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPopupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when requested, is done by addView
    // below so that bind receives the popup root itself; in that case parent must not be null.
    View root = inflater.inflate(R.layout.call_popup_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btn_close first and tv_name last, and the first null exits the labeled block with id
   * set to that view's id. With tv_job and tv_memo both absent, the exception names tv_job.
   */
  @NonNull
  public static CallPopupTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.tv_call_number;
      TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root element of call_popup_top is a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new CallPopupTopBinding((ConstraintLayout) rootView, btnClose, ivBlack, tvCallNumber,
          tvJob, tvMemo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
