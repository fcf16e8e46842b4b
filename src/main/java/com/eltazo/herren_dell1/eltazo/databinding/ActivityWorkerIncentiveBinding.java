/*
 * Holds typed references to the twelve child views of the activity_worker_incentive layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind,
 * and callers that already have an inflated root can call bind directly. bind looks up each id in
 * a fixed order. It either returns an instance with every field set or throws NullPointerException
 * naming the first id it could not find, so no field of a returned binding is null.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.HorizontalListView;

@SuppressWarnings("unused")
public final class ActivityWorkerIncentiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAllSelect;

  @NonNull
  public final ImageButton btnSale;

  @NonNull
  public final EditText etSale;

  @NonNull
  public final ImageView ivIncentiveDetail;

  @NonNull
  public final ImageView ivIncentiveMain;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final ListView lvMain;

  /**
   * HorizontalListView comes from the app's util package, so the view under lv_worker must be that
   * class or a subclass.
   */
  @NonNull
  public final HorizontalListView lvWorker;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSale;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityWorkerIncentiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAllSelect, @NonNull ImageButton btnSale, @NonNull EditText etSale,
      @NonNull ImageView ivIncentiveDetail, @NonNull ImageView ivIncentiveMain,
      @NonNull RelativeLayout llBack, @NonNull ListView lvDetail, @NonNull ListView lvMain,
      @NonNull HorizontalListView lvWorker, @NonNull TextView tvAuth, @NonNull TextView tvOk,
      @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.btnAllSelect = btnAllSelect;
    this.btnSale = btnSale;
    this.etSale = etSale;
    this.ivIncentiveDetail = ivIncentiveDetail;
    this.ivIncentiveMain = ivIncentiveMain;
    this.llBack = llBack;
    this.lvDetail = lvDetail;
    this.lvMain = lvMain;
    this.lvWorker = lvWorker;
    this.tvAuth = tvAuth;
    this.tvOk = tvOk;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters and inflate returns
    // the layout's own root instead of the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_worker_incentive, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerIncentiveBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: if btn_sale and tv_ok are both missing, id holds R.id.btn_sale
      // when the block is left, and only that name is reported.
      id = R.id.btn_all_select;
      // findChildViewById is generic, so its result is cast to the declared type at assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ImageButton btnAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSelect == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      ImageButton btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.et_sale;
      EditText etSale = ViewBindings.findChildViewById(rootView, id);
      if (etSale == null) {
        break missingId;
      }

      id = R.id.iv_incentive_detail;
      ImageView ivIncentiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivIncentiveDetail == null) {
        break missingId;
      }

      id = R.id.iv_incentive_main;
      ImageView ivIncentiveMain = ViewBindings.findChildViewById(rootView, id);
      if (ivIncentiveMain == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.lv_detail;
      ListView lvDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDetail == null) {
        break missingId;
      }

      id = R.id.lv_main;
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      id = R.id.lv_worker;
      HorizontalListView lvWorker = ViewBindings.findChildViewById(rootView, id);
      if (lvWorker == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root itself must be a RelativeLayout
      // for this cast to pass.
      return new ActivityWorkerIncentiveBinding((RelativeLayout) rootView, btnAllSelect, btnSale,
          etSale, ivIncentiveDetail, ivIncentiveMain, llBack, lvDetail, lvMain, lvWorker, tvAuth,
          tvOk, tvSale);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
