/*
 * Provides typed access to the day layout's views through view binding, which looks children up by
 * id once and has no rebinding step. inflate always inflates unattached and adds the root to
 * parent itself when asked, then passes the view to bind. bind resolves four child ids in a fixed
 * order. If any lookup fails, it throws a NullPointerException naming that id; otherwise it wraps
 * the root, which must be a RelativeLayout.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class DayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final TextView dayCellTvDay;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final View viewToday;

  private DayBinding(@NonNull RelativeLayout rootView, @NonNull View circle,
      @NonNull TextView dayCellTvDay, @NonNull TextView tvCnt, @NonNull View viewToday) {
    this.rootView = rootView;
    this.circle = circle;
    this.dayCellTvDay = dayCellTvDay;
    this.tvCnt = tvCnt;
    this.viewToday = viewToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while leaving attachment
    // to the next step.
    View root = inflater.inflate(R.layout.day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of the labeled block, and id still holds the id that failed, so
    // the message names it. For example, if circle is found but day_cell_tv_day is not, the block
    // exits with id equal to R.id.day_cell_tv_day.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.day_cell_tv_day;
      TextView dayCellTvDay = ViewBindings.findChildViewById(rootView, id);
      if (dayCellTvDay == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      TextView tvCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.view_today;
      View viewToday = ViewBindings.findChildViewById(rootView, id);
      if (viewToday == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException.
      return new DayBinding((RelativeLayout) rootView, circle, dayCellTvDay, tvCnt, viewToday);
    }
    // Converts the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
