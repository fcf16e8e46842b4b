/*
 * Holds typed references to the ten child views of the activity_worker_manage layout, which has a
 * LinearLayout root. The fields come in three matching sets of FrameLayout, TextView and plain
 * View for auth, current and incentive, plus frameWorkerManage. bind fills all of them in one
 * pass. Each inflate overload inflates the layout and hands the root to bind, which throws naming
 * the first missing id instead of returning a partial binding.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

@SuppressWarnings("unused")
public final class ActivityWorkerManageBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, so callers can use the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAuth;

  @NonNull
  public final FrameLayout frameCurrent;

  @NonNull
  public final FrameLayout frameIncentive;

  @NonNull
  public final FrameLayout frameWorkerManage;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvIncentive;

  /**
   * Declared as plain View, so any widget class under view_auth satisfies the lookup; no cast can
   * fail for this field or its two siblings.
   */
  @NonNull
  public final View viewAuth;

  @NonNull
  public final View viewCurrent;

  @NonNull
  public final View viewIncentive;

  private ActivityWorkerManageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAuth, @NonNull FrameLayout frameCurrent,
      @NonNull FrameLayout frameIncentive, @NonNull FrameLayout frameWorkerManage,
      @NonNull TextView tvAuth, @NonNull TextView tvCurrent, @NonNull TextView tvIncentive,
      @NonNull View viewAuth, @NonNull View viewCurrent, @NonNull View viewIncentive) {
    this.rootView = rootView;
    this.frameAuth = frameAuth;
    this.frameCurrent = frameCurrent;
    this.frameIncentive = frameIncentive;
    this.frameWorkerManage = frameWorkerManage;
    this.tvAuth = tvAuth;
    this.tvCurrent = tvCurrent;
    this.tvIncentive = tvIncentive;
    this.viewAuth = viewAuth;
    this.viewCurrent = viewCurrent;
    this.viewIncentive = viewIncentive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to root while still returning root itself.
    View root = inflater.inflate(R.layout.activity_worker_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerManageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.frame_auth;
      FrameLayout frameAuth = ViewBindings.findChildViewById(rootView, id);
      if (frameAuth == null) {
        break missingId;
      }

      id = R.id.frame_current;
      FrameLayout frameCurrent = ViewBindings.findChildViewById(rootView, id);
      if (frameCurrent == null) {
        break missingId;
      }

      id = R.id.frame_incentive;
      FrameLayout frameIncentive = ViewBindings.findChildViewById(rootView, id);
      if (frameIncentive == null) {
        break missingId;
      }

      id = R.id.frame_worker_manage;
      FrameLayout frameWorkerManage = ViewBindings.findChildViewById(rootView, id);
      if (frameWorkerManage == null) {
        break missingId;
      }

      // R.id.tv_auth is the same constant the incentive binding uses; the search is confined to
      // this root, so the two layouts do not interfere.
      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_incentive;
      TextView tvIncentive = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentive == null) {
        break missingId;
      }

      // The three plain View lookups come last, so a missing view_auth is reported only after
      // every frame and TextView id was found.
      id = R.id.view_auth;
      View viewAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewAuth == null) {
        break missingId;
      }

      id = R.id.view_current;
      View viewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrent == null) {
        break missingId;
      }

      id = R.id.view_incentive;
      View viewIncentive = ViewBindings.findChildViewById(rootView, id);
      if (viewIncentive == null) {
        break missingId;
      }

      // All ten lookups succeeded here; a root that is not a LinearLayout fails at this cast with
      // ClassCastException.
      return new ActivityWorkerManageBinding((LinearLayout) rootView, frameAuth, frameCurrent,
          frameIncentive, frameWorkerManage, tvAuth, tvCurrent, tvIncentive, viewAuth, viewCurrent,
          viewIncentive);
    }
    // For a missing frame_current, this message ends in the full resource name of frame_current,
    // taken from id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
