/*
 * Maps the activity_join_main layout to its LinearLayout root and two LinearLayout children,
 * llJoinOwner and llJoinWorker. inflate never lets the inflater attach; it adds the root to the
 * parent itself when attachToParent is true and passes the inflated root to bind. bind fails fast:
 * it returns a binding only when both ids are found below the root, and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityJoinMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJoinOwner;

  @NonNull
  public final LinearLayout llJoinWorker;

  private ActivityJoinMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJoinOwner,
      @NonNull LinearLayout llJoinWorker) {
    this.rootView = rootView;
    this.llJoinOwner = llJoinOwner;
    this.llJoinWorker = llJoinWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_join_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // If ll_join_owner is missing, id still holds R.id.ll_join_owner at the break, so the second
    // lookup never runs and the message names the first view.
    missingId: {
      id = R.id.ll_join_owner;
      LinearLayout llJoinOwner = ViewBindings.findChildViewById(rootView, id);
      if (llJoinOwner == null) {
        break missingId;
      }

      id = R.id.ll_join_worker;
      LinearLayout llJoinWorker = ViewBindings.findChildViewById(rootView, id);
      if (llJoinWorker == null) {
        break missingId;
      }

      return new ActivityJoinMainBinding((LinearLayout) rootView, llJoinOwner, llJoinWorker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
