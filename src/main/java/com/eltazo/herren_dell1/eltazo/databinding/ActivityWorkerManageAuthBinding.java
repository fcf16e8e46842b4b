/*
 * Holds typed references to five child views of the activity_worker_manage_auth layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout and hand the root to bind.
 * bind either returns an instance with every field set or throws NullPointerException naming the
 * first absent id. Several of these ids also appear in other layouts' bindings, but each lookup
 * only searches beneath the root it is given.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;

@SuppressWarnings("unused")
public final class ActivityWorkerManageAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ListView lvList;

  /**
   * Typed as the app's HorizontalListView, so the view found under lv_worker must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalListView lvWorker;

  @NonNull
  public final TextView tvOk;

  private ActivityWorkerManageAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAuth, @NonNull RelativeLayout llBack, @NonNull ListView lvList,
      @NonNull HorizontalListView lvWorker, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llAuth = llAuth;
    this.llBack = llBack;
    this.lvList = lvList;
    this.lvWorker = lvWorker;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerManageAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerManageAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worker_manage_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerManageAuthBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // ll_auth is checked first, so if it and tv_ok are both absent, the exception names ll_auth
      // only.
      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.lv_worker;
      HorizontalListView lvWorker = ViewBindings.findChildViewById(rootView, id);
      if (lvWorker == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityWorkerManageAuthBinding((RelativeLayout) rootView, llAuth, llBack, lvList,
          lvWorker, tvOk);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
