/*
 * Holds typed references to the views of the activity_point_manage layout so callers reach its two
 * ListViews, RelativeLayout, ScrollView and TextView through final fields instead of repeated
 * lookups. Both inflate overloads end in bind, and callers holding an existing tree can call bind
 * directly. Bind resolves every required id before calling the private constructor, so a returned
 * binding has no null field, and a layout lacking any of the five ids throws instead.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityPointManageBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts whatever view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ListView lvPoint;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPoint;

  private ActivityPointManageBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull RelativeLayout llBack, @NonNull ListView lvPoint,
      @NonNull ScrollView scrollView, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.listview = listview;
    this.llBack = llBack;
    this.lvPoint = lvPoint;
    this.scrollView = scrollView;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params for
    // the root, while the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_point_manage, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointManageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.lv_point;
      ListView lvPoint = ViewBindings.findChildViewById(rootView, id);
      if (lvPoint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ActivityPointManageBinding((LinearLayout) rootView, listview, llBack, lvPoint,
          scrollView, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
