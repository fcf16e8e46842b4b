/*
 * Binds the dialog_reservation_common layout, a RelativeLayout root holding a ListView, to typed
 * fields. Either inflate overload builds the view tree and hands it to bind, which looks up the
 * list and constructs the binding. If the list is absent, bind throws a NullPointerException that
 * names the missing id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class DialogReservationCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout relativeLayout;

  private DialogReservationCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvList, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without attaching
    // the view. Attachment happens below only when asked for, so attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_reservation_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationCommonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // This is the root itself, not a child found by id, so relativeLayout and rootView are the
      // same object. The cast throws ClassCastException if the layout's top view is some other
      // type.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new DialogReservationCommonBinding((RelativeLayout) rootView, lvList,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
