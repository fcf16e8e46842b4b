/*
 * Holds typed references to the two child views of activity_worker_manage_current, llBack and
 * lvCurrent, under a LinearLayout root. Both inflate overloads end in bind. bind checks ll_back
 * before lv_current and throws naming the first missing one, so a returned binding has both fields
 * set.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

@SuppressWarnings("unused")
public final class ActivityWorkerManageCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ListView lvCurrent;

  private ActivityWorkerManageCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull ListView lvCurrent) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.lvCurrent = lvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerManageCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerManageCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is this layout's own top view, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_worker_manage_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerManageCurrentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Reached only if ll_back was found; if both ids are absent, only ll_back is named.
      id = R.id.lv_current;
      ListView lvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lvCurrent == null) {
        break missingId;
      }

      return new ActivityWorkerManageCurrentBinding((LinearLayout) rootView, llBack, lvCurrent);
    }
    // The label shares its name with this local; Java keeps labels and variables in separate
    // namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
