/*
 * Gives typed access to the views of the today-manage layout through plain view binding. The views
 * include a PieChart, two ListViews, seven ProgressBar and TextView pairs by number, and summary
 * text fields. inflate creates the tree and always hands its root to bind. bind checks twenty-two
 * ids in a fixed order and builds an instance only if every one is found; otherwise it throws. The
 * result holds only references, so callers fill and update the views themselves.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.eltazo.herren_dell1.eltazo.R;

public final class FragmentTodayManageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null for as long as an instance exists, because bind throws instead
   * of passing a missing view.
   */
  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final ListView lvWorkerReservation;

  @NonNull
  public final ListView lvWorkerSale;

  @NonNull
  public final PieChart mChart;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  @NonNull
  public final ProgressBar progress6;

  @NonNull
  public final ProgressBar progress7;

  @NonNull
  public final TextView tv1;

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

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvSaleSum;

  /**
   * Private, so bind is the only path to an instance, and only after all twenty-two lookups
   * succeed.
   */
  private FragmentTodayManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNodata,
      @NonNull LinearLayout llBody, @NonNull ListView lvWorkerReservation,
      @NonNull ListView lvWorkerSale, @NonNull PieChart mChart, @NonNull ProgressBar progress1,
      @NonNull ProgressBar progress2, @NonNull ProgressBar progress3, @NonNull ProgressBar progress4,
      @NonNull ProgressBar progress5, @NonNull ProgressBar progress6, @NonNull ProgressBar progress7,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvMax, @NonNull TextView tvMid, @NonNull TextView tvSaleSum) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.llBody = llBody;
    this.lvWorkerReservation = lvWorkerReservation;
    this.lvWorkerSale = lvWorkerSale;
    this.mChart = mChart;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progress6 = progress6;
    this.progress7 = progress7;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvMax = tvMax;
    this.tvMid = tvMid;
    this.tvSaleSum = tvSaleSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means no parent-derived layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps the view passed to bind the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_today_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayManageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path below can still read it after a break.
    int id;
    // A labeled block lets every failed lookup jump straight to the shared error path, without
    // nested ifs or a flag.
    missingId: {
      id = R.id.iv_nodata;
      // The search covers the descendants of rootView; a view with this id that is rootView itself
      // would not count as found.
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.lv_worker_reservation;
      ListView lvWorkerReservation = ViewBindings.findChildViewById(rootView, id);
      if (lvWorkerReservation == null) {
        break missingId;
      }

      id = R.id.lv_worker_sale;
      ListView lvWorkerSale = ViewBindings.findChildViewById(rootView, id);
      if (lvWorkerSale == null) {
        break missingId;
      }

      id = R.id.mChart;
      // The chart comes back as a PieChart from the generic lookup; a view of another type under
      // this id fails the implicit cast.
      PieChart mChart = ViewBindings.findChildViewById(rootView, id);
      if (mChart == null) {
        break missingId;
      }

      // progress_1 to progress_7 and then tv_1 to tv_7 are checked in numeric order, and the first
      // absent id ends the block.
      id = R.id.progress_1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      ProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress_5;
      ProgressBar progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.progress_6;
      ProgressBar progress6 = ViewBindings.findChildViewById(rootView, id);
      if (progress6 == null) {
        break missingId;
      }

      id = R.id.progress_7;
      ProgressBar progress7 = ViewBindings.findChildViewById(rootView, id);
      if (progress7 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // The last three lookups cover the max, mid and sale-sum text views; tv_sale_sum is the
      // twenty-second and final check.
      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_sale_sum;
      TextView tvSaleSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSum == null) {
        break missingId;
      }

      // Reached only when all twenty-two views exist. The root is cast to LinearLayout here, so a
      // different root type throws ClassCastException even after every lookup has passed.
      return new FragmentTodayManageBinding((LinearLayout) rootView, ivNodata, llBody,
          lvWorkerReservation, lvWorkerSale, mChart, progress1, progress2, progress3, progress4,
          progress5, progress6, progress7, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tvMax, tvMid,
          tvSaleSum);
    }
    // Only the first gap is reported. If tv_3 and tv_max are both missing, fourteen lookups
    // succeed, the fifteenth breaks with id set to R.id.tv_3, and the message names tv_3 alone.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
