/*
 * Gives typed access to the state dialog layout through plain view binding. inflate creates the
 * view tree, and bind looks up three LinearLayout descendants by id, throwing if any one is
 * absent. The root is cast to CoordinatorLayout and stored twice: as the private rootView that
 * getRoot returns and as the public linearLayout field.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentStateDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout linearLayout;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final LinearLayout llReservationNoshow;

  @NonNull
  public final LinearLayout llReservationOk;

  private FragmentStateDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout linearLayout, @NonNull LinearLayout llReservation,
      @NonNull LinearLayout llReservationNoshow, @NonNull LinearLayout llReservationOk) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llReservation = llReservation;
    this.llReservationNoshow = llReservationNoshow;
    this.llReservationOk = llReservationOk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added afterwards, so bind receives the layout's own
    // root and never the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first view that was
    // not found.
    missingId: {
      // A rootView that is not a CoordinatorLayout makes this cast throw ClassCastException before
      // any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_reservation;
      // The search covers the views below rootView, not rootView itself.
      LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.ll_reservation_noshow;
      LinearLayout llReservationNoshow = ViewBindings.findChildViewById(rootView, id);
      if (llReservationNoshow == null) {
        break missingId;
      }

      id = R.id.ll_reservation_ok;
      LinearLayout llReservationOk = ViewBindings.findChildViewById(rootView, id);
      if (llReservationOk == null) {
        break missingId;
      }

      return new FragmentStateDialogBinding((CoordinatorLayout) rootView, coordinatorLayout,
          llReservation, llReservationNoshow, llReservationOk);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/ll_reservation_ok when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
