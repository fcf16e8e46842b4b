/*
 * Gives typed, non-null access to the views of the add-membership layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands the root to bind. bind looks up each of the
 * nineteen child ids in a fixed order and constructs the binding only when every one is found. The
 * first missing id stops the search and becomes a NullPointerException naming that resource, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than on a later
 * field access.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityAddMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRandom;

  @NonNull
  public final ImageButton btnSelect;

  @NonNull
  public final EditText etAllAmt;

  @NonNull
  public final EditText etTransamt;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final Switch swDay;

  @NonNull
  public final Switch swRegister;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvWorker;

  @NonNull
  public final TextView tvYear;

  private ActivityAddMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRandom, @NonNull ImageButton btnSelect, @NonNull EditText etAllAmt,
      @NonNull EditText etTransamt, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llDate, @NonNull Switch swDay,
      @NonNull Switch swRegister, @NonNull TextView tvCard, @NonNull TextView tvCash,
      @NonNull TextView tvDay, @NonNull TextView tvEndDate, @NonNull TextView tvMonth,
      @NonNull TextView tvOk, @NonNull TextView tvSelect, @NonNull TextView tvSelectDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvWorker, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.btnSelect = btnSelect;
    this.etAllAmt = etAllAmt;
    this.etTransamt = etTransamt;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llDate = llDate;
    this.swDay = swDay;
    this.swRegister = swRegister;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvDay = tvDay;
    this.tvEndDate = tvEndDate;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
    this.tvSelect = tvSelect;
    this.tvSelectDate = tvSelectDate;
    this.tvStartDate = tvStartDate;
    this.tvWorker = tvWorker;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. attachToRoot is
    // always false here, and attachment happens below. If attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is applied to the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMembershipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the resource id of
    // the view that was not found. For example, if btn_select is absent, the block exits with id
    // equal to R.id.btn_select even though btn_random was found.
    missingId: {
      id = R.id.btn_random;
      ImageButton btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_select;
      ImageButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_all_amt;
      EditText etAllAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAllAmt == null) {
        break missingId;
      }

      id = R.id.et_transamt;
      EditText etTransamt = ViewBindings.findChildViewById(rootView, id);
      if (etTransamt == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.sw_day;
      // findChildViewById has a generic return type, so a view with this id but a different class
      // fails with ClassCastException at the assignment rather than at the null check.
      Switch swDay = ViewBindings.findChildViewById(rootView, id);
      if (swDay == null) {
        break missingId;
      }

      id = R.id.sw_register;
      Switch swRegister = ViewBindings.findChildViewById(rootView, id);
      if (swRegister == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is passed twice, as rootView
      // and as linearLayout.
      return new ActivityAddMembershipBinding((LinearLayout) rootView, btnRandom, btnSelect,
          etAllAmt, etTransamt, linearLayout, llBack, llDate, swDay, swRegister, tvCard, tvCash,
          tvDay, tvEndDate, tvMonth, tvOk, tvSelect, tvSelectDate, tvStartDate, tvWorker, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this exception leaves bind; the views found before the break are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
