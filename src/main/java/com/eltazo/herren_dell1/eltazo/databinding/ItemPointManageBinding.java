/*
 * Holds the four text views of a point-management row (balance, content, date and reserve) under a
 * LinearLayout root. Callers either inflate the row, optionally attaching it to a parent, or bind
 * an existing view. Both routes meet in bind, which checks the children in a fixed order and stops
 * at the first id it cannot find. A new child view needs a field, a constructor parameter and a
 * lookup step in bind.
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

public final class ItemPointManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReserve;

  private ItemPointManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvReserve) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvReserve = tvReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the row
    // comes back unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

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

      return new ItemPointManageBinding((LinearLayout) rootView, tvBalance, tvContent, tvDate,
          tvReserve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported. If both tv_date and tv_reserve were absent, the message
    // would name tv_date, because the lookup breaks out before tv_reserve is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
