/*
 * Wraps one inflated instance of the fragment_setting_worker_time layout, keeping its LinearLayout
 * root and 51 child views as final public fields: six ImageViews, eight LinearLayouts, one
 * HorizontalListView, one plain View and 35 TextViews. An inflate overload builds the tree, bind
 * resolves each ID under the root in a fixed alphabetical order, and the private constructor
 * copies the results into fields. bind either returns an object whose every field is non-null or
 * throws NullPointerException naming the first absent ID, so callers need no null checks on these
 * references.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;

public final class FragmentSettingWorkerTimeBinding implements ViewBinding {
  /**
   * Kept apart from the 51 child fields and returned by getRoot; it is the view bind was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, these six ImageViews are the exact instances found under the root,
   * so changes made through them show on screen directly.
   */
  @NonNull
  public final ImageView ivBusyGone;

  @NonNull
  public final ImageView ivBusyVisible;

  @NonNull
  public final ImageView ivCollectiveReg;

  @NonNull
  public final ImageView ivDayOfWeekReg;

  @NonNull
  public final ImageView ivLunchGone;

  @NonNull
  public final ImageView ivLunchVisible;

  /**
   * Eight LinearLayout containers, each bound only by its own ID; their other children get fields
   * only where they carry one of the listed IDs.
   */
  @NonNull
  public final LinearLayout llBusyGone;

  @NonNull
  public final LinearLayout llBusyVisible;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCollectiveReg;

  @NonNull
  public final LinearLayout llDayOfWeekDayTime;

  @NonNull
  public final LinearLayout llDayOfWeekReg;

  @NonNull
  public final LinearLayout llLunchGone;

  @NonNull
  public final LinearLayout llLunchVisible;

  /**
   * HorizontalListView comes from the app's util package; bind only checks that a view with this
   * ID exists and assigns it to this type.
   */
  @NonNull
  public final HorizontalListView lvWorkerList;

  /**
   * tv1 to tv7 and tv11 to tv17 are fourteen TextView fields bound to IDs tv_1 to tv_7 and tv_11
   * to tv_17; no other numbered tv IDs are bound.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * These share name parts with ivCollectiveReg, llCollectiveReg, ivDayOfWeekReg and
   * llDayOfWeekReg, but nothing in this class links them; each is bound on its own by its own ID.
   */
  @NonNull
  public final TextView tvCollectiveReg;

  @NonNull
  public final TextView tvDayOfWeekReg;

  /**
   * tvEndTime plus tvEndTime1 to tvEndTime7 make eight fields; the same one-unnumbered-plus-seven
   * split repeats for tvStartTime below.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTime1;

  @NonNull
  public final TextView tvEndTime2;

  @NonNull
  public final TextView tvEndTime3;

  @NonNull
  public final TextView tvEndTime4;

  @NonNull
  public final TextView tvEndTime5;

  @NonNull
  public final TextView tvEndTime6;

  @NonNull
  public final TextView tvEndTime7;

  /**
   * tvLunchEndTime comes before tvLunchStartTime because the fields follow the same alphabetical
   * order as the lookups in bind.
   */
  @NonNull
  public final TextView tvLunchEndTime;

  @NonNull
  public final TextView tvLunchStartTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime1;

  @NonNull
  public final TextView tvStartTime2;

  @NonNull
  public final TextView tvStartTime3;

  @NonNull
  public final TextView tvStartTime4;

  @NonNull
  public final TextView tvStartTime5;

  @NonNull
  public final TextView tvStartTime6;

  @NonNull
  public final TextView tvStartTime7;

  /**
   * Typed as plain View, so whatever element carries the ID view is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private and called only from bind, with arguments in field declaration order. Most parameters
   * share the TextView type, so swapping two still compiles and would silently point a field at
   * the wrong view; keep this list, the assignments below and the call in bind aligned.
   */
  private FragmentSettingWorkerTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBusyGone, @NonNull ImageView ivBusyVisible,
      @NonNull ImageView ivCollectiveReg, @NonNull ImageView ivDayOfWeekReg,
      @NonNull ImageView ivLunchGone, @NonNull ImageView ivLunchVisible,
      @NonNull LinearLayout llBusyGone, @NonNull LinearLayout llBusyVisible,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCollectiveReg,
      @NonNull LinearLayout llDayOfWeekDayTime, @NonNull LinearLayout llDayOfWeekReg,
      @NonNull LinearLayout llLunchGone, @NonNull LinearLayout llLunchVisible,
      @NonNull HorizontalListView lvWorkerList, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15,
      @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvCollectiveReg, @NonNull TextView tvDayOfWeekReg,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTime1, @NonNull TextView tvEndTime2,
      @NonNull TextView tvEndTime3, @NonNull TextView tvEndTime4, @NonNull TextView tvEndTime5,
      @NonNull TextView tvEndTime6, @NonNull TextView tvEndTime7, @NonNull TextView tvLunchEndTime,
      @NonNull TextView tvLunchStartTime, @NonNull TextView tvOk, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTime1, @NonNull TextView tvStartTime2,
      @NonNull TextView tvStartTime3, @NonNull TextView tvStartTime4,
      @NonNull TextView tvStartTime5, @NonNull TextView tvStartTime6,
      @NonNull TextView tvStartTime7, @NonNull View view) {
    this.rootView = rootView;
    this.ivBusyGone = ivBusyGone;
    this.ivBusyVisible = ivBusyVisible;
    this.ivCollectiveReg = ivCollectiveReg;
    this.ivDayOfWeekReg = ivDayOfWeekReg;
    this.ivLunchGone = ivLunchGone;
    this.ivLunchVisible = ivLunchVisible;
    this.llBusyGone = llBusyGone;
    this.llBusyVisible = llBusyVisible;
    this.llCollect = llCollect;
    this.llCollectiveReg = llCollectiveReg;
    this.llDayOfWeekDayTime = llDayOfWeekDayTime;
    this.llDayOfWeekReg = llDayOfWeekReg;
    this.llLunchGone = llLunchGone;
    this.llLunchVisible = llLunchVisible;
    this.lvWorkerList = lvWorkerList;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvCollectiveReg = tvCollectiveReg;
    this.tvDayOfWeekReg = tvDayOfWeekReg;
    this.tvEndTime = tvEndTime;
    this.tvEndTime1 = tvEndTime1;
    this.tvEndTime2 = tvEndTime2;
    this.tvEndTime3 = tvEndTime3;
    this.tvEndTime4 = tvEndTime4;
    this.tvEndTime5 = tvEndTime5;
    this.tvEndTime6 = tvEndTime6;
    this.tvEndTime7 = tvEndTime7;
    this.tvLunchEndTime = tvLunchEndTime;
    this.tvLunchStartTime = tvLunchStartTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvStartTime1 = tvStartTime1;
    this.tvStartTime2 = tvStartTime2;
    this.tvStartTime3 = tvStartTime3;
    this.tvStartTime4 = tvStartTime4;
    this.tvStartTime5 = tvStartTime5;
    this.tvStartTime6 = tvStartTime6;
    this.tvStartTime7 = tvStartTime7;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSettingWorkerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingWorkerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false because inflate with true returns parent instead of the new root, and
    // bind would then search and cast parent; parent still lets the root's layout_ attributes
    // apply.
    View root = inflater.inflate(R.layout.fragment_setting_worker_time, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingWorkerTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the absent view
    // and no later lookups run. The found view is cast to the declared local type, so a view of
    // another class under a listed ID throws ClassCastException instead of being reported as
    // missing.
    missingId: {
      id = R.id.iv_busy_gone;
      ImageView ivBusyGone = ViewBindings.findChildViewById(rootView, id);
      if (ivBusyGone == null) {
        break missingId;
      }

      id = R.id.iv_busy_visible;
      ImageView ivBusyVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivBusyVisible == null) {
        break missingId;
      }

      id = R.id.iv_collective_reg;
      ImageView ivCollectiveReg = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectiveReg == null) {
        break missingId;
      }

      // IDs here mix camel case, as in iv_dayOfWeek_reg; R.id names are case sensitive, so the
      // layout must use this exact spelling.
      id = R.id.iv_dayOfWeek_reg;
      ImageView ivDayOfWeekReg = ViewBindings.findChildViewById(rootView, id);
      if (ivDayOfWeekReg == null) {
        break missingId;
      }

      id = R.id.iv_lunch_gone;
      ImageView ivLunchGone = ViewBindings.findChildViewById(rootView, id);
      if (ivLunchGone == null) {
        break missingId;
      }

      id = R.id.iv_lunch_visible;
      ImageView ivLunchVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivLunchVisible == null) {
        break missingId;
      }

      id = R.id.ll_busy_gone;
      LinearLayout llBusyGone = ViewBindings.findChildViewById(rootView, id);
      if (llBusyGone == null) {
        break missingId;
      }

      id = R.id.ll_busy_visible;
      LinearLayout llBusyVisible = ViewBindings.findChildViewById(rootView, id);
      if (llBusyVisible == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_collective_reg;
      LinearLayout llCollectiveReg = ViewBindings.findChildViewById(rootView, id);
      if (llCollectiveReg == null) {
        break missingId;
      }

      id = R.id.ll_dayOfWeek_day_time;
      LinearLayout llDayOfWeekDayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDayOfWeekDayTime == null) {
        break missingId;
      }

      id = R.id.ll_dayOfWeek_reg;
      LinearLayout llDayOfWeekReg = ViewBindings.findChildViewById(rootView, id);
      if (llDayOfWeekReg == null) {
        break missingId;
      }

      id = R.id.ll_lunch_gone;
      LinearLayout llLunchGone = ViewBindings.findChildViewById(rootView, id);
      if (llLunchGone == null) {
        break missingId;
      }

      id = R.id.ll_lunch_visible;
      LinearLayout llLunchVisible = ViewBindings.findChildViewById(rootView, id);
      if (llLunchVisible == null) {
        break missingId;
      }

      id = R.id.lv_worker_list;
      HorizontalListView lvWorkerList = ViewBindings.findChildViewById(rootView, id);
      if (lvWorkerList == null) {
        break missingId;
      }

      // IDs are checked in alphabetical order of their names, so tv_11 to tv_17 come before tv_2:
      // if tv_2 and tv_15 are both absent, the exception names tv_15.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv_17;
      TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_collective_reg;
      TextView tvCollectiveReg = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectiveReg == null) {
        break missingId;
      }

      id = R.id.tv_dayOfWeek_reg;
      TextView tvDayOfWeekReg = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeekReg == null) {
        break missingId;
      }

      // tv_end_time is checked before tv_end_time1 because a name that is a prefix of another
      // sorts first; tv_start_time and its numbered forms follow the same rule.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time1;
      TextView tvEndTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time2;
      TextView tvEndTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time3;
      TextView tvEndTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime3 == null) {
        break missingId;
      }

      id = R.id.tv_end_time4;
      TextView tvEndTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime4 == null) {
        break missingId;
      }

      id = R.id.tv_end_time5;
      TextView tvEndTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime5 == null) {
        break missingId;
      }

      id = R.id.tv_end_time6;
      TextView tvEndTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime6 == null) {
        break missingId;
      }

      id = R.id.tv_end_time7;
      TextView tvEndTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime7 == null) {
        break missingId;
      }

      id = R.id.tv_lunch_end_time;
      TextView tvLunchEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lunch_start_time;
      TextView tvLunchStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchStartTime == null) {
        break missingId;
      }

      // tv_ok is also looked up by the holiday binding, but each bind searches only its own root,
      // so the shared ID name does not mix the two screens.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time1;
      TextView tvStartTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime1 == null) {
        break missingId;
      }

      id = R.id.tv_start_time2;
      TextView tvStartTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime2 == null) {
        break missingId;
      }

      id = R.id.tv_start_time3;
      TextView tvStartTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime3 == null) {
        break missingId;
      }

      id = R.id.tv_start_time4;
      TextView tvStartTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime4 == null) {
        break missingId;
      }

      id = R.id.tv_start_time5;
      TextView tvStartTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime5 == null) {
        break missingId;
      }

      id = R.id.tv_start_time6;
      TextView tvStartTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime6 == null) {
        break missingId;
      }

      id = R.id.tv_start_time7;
      TextView tvStartTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime7 == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 51 IDs were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a wrong root type surfaces
      // here as ClassCastException rather than as a missing-ID message; arguments follow the
      // constructor's parameter order.
      return new FragmentSettingWorkerTimeBinding((LinearLayout) rootView, ivBusyGone, ivBusyVisible,
          ivCollectiveReg, ivDayOfWeekReg, ivLunchGone, ivLunchVisible, llBusyGone, llBusyVisible,
          llCollect, llCollectiveReg, llDayOfWeekDayTime, llDayOfWeekReg, llLunchGone,
          llLunchVisible, lvWorkerList, tv1, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv2, tv3, tv4,
          tv5, tv6, tv7, tvCollectiveReg, tvDayOfWeekReg, tvEndTime, tvEndTime1, tvEndTime2,
          tvEndTime3, tvEndTime4, tvEndTime5, tvEndTime6, tvEndTime7, tvLunchEndTime,
          tvLunchStartTime, tvOk, tvStartTime, tvStartTime1, tvStartTime2, tvStartTime3,
          tvStartTime4, tvStartTime5, tvStartTime6, tvStartTime7, view);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:id/name
    // string, e.g. a missing ll_collect yields a message ending in id/ll_collect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
