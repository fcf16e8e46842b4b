/*
 * Wraps one inflated instance of the fragment_setting_worker_holiday layout, keeping its
 * LinearLayout root and nine child views as final fields so callers skip repeated findViewById
 * calls. Either inflate overload builds the view tree and hands it to bind, which resolves each
 * child or throws. The private constructor is reached only from bind, so a returned object never
 * holds a null view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;

public final class FragmentSettingWorkerHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so it always refers to the
   * instance found under this root.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final HorizontalListView lvWorkerList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoReason;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  private FragmentSettingWorkerHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull ListView lvList,
      @NonNull HorizontalListView lvWorkerList, @NonNull TextView tvDate,
      @NonNull TextView tvDate2, @NonNull TextView tvNoReason, @NonNull TextView tvOk,
      @NonNull TextView tvTime, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.lvList = lvList;
    this.lvWorkerList = lvWorkerList;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvNoReason = tvNoReason;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingWorkerHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingWorkerHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because inflate with true returns parent instead of the new
    // root, and bind needs the root; parent still lets the root's layout_ attributes apply.
    View root = inflater.inflate(R.layout.fragment_setting_worker_holiday, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingWorkerHolidayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: if tv_ok and tv_time are both absent, tv_ok is
    // checked first, so the exception names tv_ok.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.lv_worker_list;
      HorizontalListView lvWorkerList = ViewBindings.findChildViewById(rootView, id);
      if (lvWorkerList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_no_reason;
      TextView tvNoReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReason == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of another type
      // surfaces here as ClassCastException rather than as a missing-ID message.
      return new FragmentSettingWorkerHolidayBinding((LinearLayout) rootView, etReason, lvList,
          lvWorkerList, tvDate, tvDate2, tvNoReason, tvOk, tvTime, tvTime2);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:id/name
    // string, e.g. a missing et_reason yields a message ending in id/et_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
