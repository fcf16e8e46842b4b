/*
 * Binds the fragment_customer_center_notice layout: a LinearLayout root with one
 * ExpandableListView, lv_notice. Either inflate overload builds the tree and hands its root to
 * bind. bind finds the list below the root and only then creates the holder, so a holder never
 * carries a null list and getRoot always returns the cast root.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentCustomerCenterNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView lvNotice;

  private FragmentCustomerCenterNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView lvNotice) {
    this.rootView = rootView;
    this.lvNotice = lvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCenterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCenterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout parameters
    // while still returning the layout's own root. Adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_center_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCenterNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_notice;
      ExpandableListView lvNotice = ViewBindings.findChildViewById(rootView, id);
      if (lvNotice == null) {
        break missingId;
      }

      return new FragmentCustomerCenterNoticeBinding((LinearLayout) rootView, lvNotice);
    }
    // Reached only through the break, with id still holding lv_notice's resource id, so the
    // exception message always names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
