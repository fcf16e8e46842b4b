/*
 * Wraps the item_expire_point_manage layout, which provides a date TextView and a reserve TextView
 * under a root LinearLayout. inflate builds the view tree and hands the root to bind. bind looks
 * up tv_date and then tv_reserve, and either returns a holder with both views or throws naming the
 * first ID it could not find.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemExpirePointManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReserve;

  private ItemExpirePointManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvReserve) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvReserve = tvReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpirePointManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpirePointManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true the root is added by hand, which requires a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_expire_point_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpirePointManageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged. If tv_date is missing, tv_reserve is never
    // searched and the message names tv_date; if only tv_reserve is missing, it names tv_reserve.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ItemExpirePointManageBinding((LinearLayout) rootView, tvDate, tvReserve);
    }
    // Turns the numeric ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
