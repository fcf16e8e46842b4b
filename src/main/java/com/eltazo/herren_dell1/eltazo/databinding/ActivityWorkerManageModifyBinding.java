/*
 * Holds typed references to the seven child views of activity_worker_manage_modify under a
 * LinearLayout root. bind looks up each id in field order, from ll_back to tv_year. It builds the
 * instance only after all seven are found, and otherwise throws with the name of the first absent
 * id. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

@SuppressWarnings("unused")
public final class ActivityWorkerManageModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvDay;

  /**
   * Unlike the TextView fields, this one is an EditText, so the view under tv_grade must be an
   * EditText or subclass, and callers get its editable text methods.
   */
  @NonNull
  public final EditText tvGrade;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYear;

  private ActivityWorkerManageModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull TextView tvDay, @NonNull EditText tvGrade,
      @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvDay = tvDay;
    this.tvGrade = tvGrade;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerManageModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerManageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worker_manage_modify, parent, false);
    // With a non-null parent, the parent only provides layout parameters; if attachToParent is
    // true with a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerManageModifyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      // The generic lookup casts to EditText at assignment, so a plain TextView under tv_grade
      // throws ClassCastException here instead of breaking out.
      EditText tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the TextView arguments share a
      // type, so swapping two of them would still compile.
      return new ActivityWorkerManageModifyBinding((LinearLayout) rootView, llBack, tvDay, tvGrade,
          tvMonth, tvName, tvOk, tvYear);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tv_month if only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
