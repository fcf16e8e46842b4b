/*
 * Binds the find-ID screen: a back container, a title and three text views under a LinearLayout
 * root. inflate produces the root and hands it to bind. bind requires all five children and throws
 * on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityFindIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendMent;

  @NonNull
  public final TextView tvTitle;

  private ActivityFindIdBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llBack,
      @NonNull TextView tvFindPassword, @NonNull TextView tvLogin, @NonNull TextView tvSendMent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvFindPassword = tvFindPassword;
    this.tvLogin = tvLogin;
    this.tvSendMent = tvSendMent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs for its cast. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_find_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindIdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing view is reported, so a layout
      // missing two views fails on one and then the other.
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, R.id.tv_find_password);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_ment;
      TextView tvSendMent = ViewBindings.findChildViewById(rootView, R.id.tv_send_ment);
      if (tvSendMent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get a binding, and every field it
      // receives has been checked non-null.
      return new ActivityFindIdBinding((LinearLayout) rootView, llBack, tvFindPassword, tvLogin,
          tvSendMent, tvTitle);
    }
    // Throws NullPointerException carrying the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
