/*
 * Gives typed access to the activity_membership_manage layout: a LinearLayout root with a
 * RelativeLayout, a ListView and a TextView. The inflate overloads inflate that layout and hand
 * the root to bind. bind requires all three children by id before calling the private constructor,
 * so every public field is non-null once a binding exists.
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

public final class ActivityMembershipManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvAdd;

  private ActivityMembershipManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull ListView lvList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.lvList = lvList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand afterwards so the
    // method always binds the inflated view itself.
    View root = inflater.inflate(R.layout.activity_membership_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in the order ll_back, lv_list, tv_add, and the id reached when a lookup
    // returns null is the one reported.
    missingId: {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after every child
      // was found.
      return new ActivityMembershipManageBinding((LinearLayout) rootView, llBack, lvList, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
