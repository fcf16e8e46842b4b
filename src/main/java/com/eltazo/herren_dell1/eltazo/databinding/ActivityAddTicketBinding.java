/*
 * Holds typed references to the views of the activity_add_ticket layout, whose root must be a
 * LinearLayout, so callers read them as fields instead of looking each one up. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and builds the object only when all of them are present. The first absent view stops
 * the lookups and raises a NullPointerException naming its resource. Every field is final and set
 * once in the private constructor, so an instance never changes after bind returns it.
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

public final class ActivityAddTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the view it was given here, and the same object also goes
   * into linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRandom;

  @NonNull
  public final ImageButton btnSelect;

  @NonNull
  public final EditText etAllAmt;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etTicket;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and rootView always refer
   * to the same LinearLayout object.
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

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null;
   * it just stores the references.
   */
  private ActivityAddTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRandom,
      @NonNull ImageButton btnSelect, @NonNull EditText etAllAmt, @NonNull EditText etCount,
      @NonNull EditText etTicket, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llDate, @NonNull Switch swDay,
      @NonNull Switch swRegister, @NonNull TextView tvCard, @NonNull TextView tvCash,
      @NonNull TextView tvDay, @NonNull TextView tvEndDate, @NonNull TextView tvMonth,
      @NonNull TextView tvOk, @NonNull TextView tvSelect, @NonNull TextView tvSelectDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvWorker, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.btnSelect = btnSelect;
    this.etAllAmt = etAllAmt;
    this.etCount = etCount;
    this.etTicket = etTicket;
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
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here because the add is done below, before binding. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. When
    // every view is found, the return inside the block runs and the throw below is never reached.
    missingId: {
      id = R.id.btn_random;
      // findChildViewById searches below rootView, so a view with this id must be a descendant;
      // the root itself would not match.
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

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_ticket;
      EditText etTicket = ViewBindings.findChildViewById(rootView, id);
      if (etTicket == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the five earlier lookups
      // succeed and before the remaining ones run.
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

      // The order of these arguments must match the constructor parameters exactly. Several share
      // a type, such as the three EditTexts, so swapping two would still compile but bind the
      // wrong widget.
      return new ActivityAddTicketBinding((LinearLayout) rootView, btnRandom, btnSelect, etAllAmt,
          etCount, etTicket, linearLayout, llBack, llDate, swDay, swRegister, tvCard, tvCash,
          tvDay, tvEndDate, tvMonth, tvOk, tvSelect, tvSelectDate, tvStartDate, tvWorker, tvYear);
    }
    // Example: if tv_ok is absent, every lookup before it succeeds and id is left at R.id.tv_ok.
    // The message then ends with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
