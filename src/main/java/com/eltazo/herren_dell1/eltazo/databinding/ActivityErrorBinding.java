/*
 * Binds the activity_error layout, whose root is a FrameLayout holding two TextViews found by id.
 * inflate creates the tree and optionally attaches it to a non-null parent. bind then looks up
 * tv_qna and tv_refresh in that order. A binding exists only when both are found; otherwise a
 * NullPointerException names the missing one.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQna;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so bind, which checks both views first, is the only way to create an instance.
   */
  private ActivityErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView tvQna,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvQna = tvQna;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can name it in the exception.
    int id;
    missingId: {
      id = R.id.tv_qna;
      TextView tvQna = ViewBindings.findChildViewById(rootView, id);
      if (tvQna == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // getRoot returns this FrameLayout, so the root must be one or the cast throws
      // ClassCastException.
      return new ActivityErrorBinding((FrameLayout) rootView, tvQna, tvRefresh);
    }
    // Reached only through break, so id is tv_qna when that view is missing, and tv_refresh
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
