/*
 * Holds typed references to the views of the activity_sale_cash layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up each
 * required child by id and hands them all to the private constructor. If any required child is
 * absent, bind stops at the first one and throws, so it never returns a partly filled object. All
 * fields are final, so an instance keeps pointing at the views it found and is never rebound.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after all twenty-four lookups succeed; the root is a RelativeLayout kept private and
 * exposed through getRoot.
 */
public final class ActivitySaleCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout ll3month;

  @NonNull
  public final LinearLayout ll6month;

  @NonNull
  public final LinearLayout llArrowBtn;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llExpandableView;

  @NonNull
  public final LinearLayout llLastmonth;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectDate2;

  @NonNull
  public final LinearLayout llThismonth;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMembershipaccount;

  @NonNull
  public final TextView tvMembershipcash;

  @NonNull
  public final TextView tvProcaccount;

  @NonNull
  public final TextView tvProccash;

  @NonNull
  public final TextView tvProdaccount;

  @NonNull
  public final TextView tvProdcash;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTicketaccount;

  @NonNull
  public final TextView tvTicketcash;

  /**
   * Private, so instances come only from bind, which is what guarantees the non-null fields; the
   * constructor only stores references and does no checking of its own.
   */
  private ActivitySaleCashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout ll3month, @NonNull LinearLayout ll6month,
      @NonNull LinearLayout llArrowBtn, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llExpandableView, @NonNull LinearLayout llLastmonth,
      @NonNull LinearLayout llSelectDate, @NonNull LinearLayout llSelectDate2,
      @NonNull LinearLayout llThismonth, @NonNull LinearLayout llYear,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCurrent, @NonNull TextView tvEndDate,
      @NonNull TextView tvMembershipaccount, @NonNull TextView tvMembershipcash,
      @NonNull TextView tvProcaccount, @NonNull TextView tvProccash,
      @NonNull TextView tvProdaccount, @NonNull TextView tvProdcash,
      @NonNull TextView tvStartDate, @NonNull TextView tvTicketaccount,
      @NonNull TextView tvTicketcash) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ll3month = ll3month;
    this.ll6month = ll6month;
    this.llArrowBtn = llArrowBtn;
    this.llBack = llBack;
    this.llExpandableView = llExpandableView;
    this.llLastmonth = llLastmonth;
    this.llSelectDate = llSelectDate;
    this.llSelectDate2 = llSelectDate2;
    this.llThismonth = llThismonth;
    this.llYear = llYear;
    this.rlTitle = rlTitle;
    this.tvCurrent = tvCurrent;
    this.tvEndDate = tvEndDate;
    this.tvMembershipaccount = tvMembershipaccount;
    this.tvMembershipcash = tvMembershipcash;
    this.tvProcaccount = tvProcaccount;
    this.tvProccash = tvProccash;
    this.tvProdaccount = tvProdaccount;
    this.tvProdcash = tvProdcash;
    this.tvStartDate = tvStartDate;
    this.tvTicketaccount = tvTicketaccount;
    this.tvTicketcash = tvTicketcash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySaleCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent only
    // supplies LayoutParams for the root and the attach is done explicitly below; the returned
    // binding's root is therefore the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_sale_cash, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleCashBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw below can report which lookup failed; each
    // step overwrites it before searching.
    int id;
    // Breaking out of this block skips the return and lands on the throw, so the first missing
    // view ends the lookups; for example, if ll_year is absent, nothing from rl_title onward is
    // tried and the message names ll_year.
    missingId: {
      id = R.id.cardView;
      // Searches the descendants of rootView for the id, and the target type is inferred from the
      // variable; a view of a different class carrying this id fails here with a
      // ClassCastException, not a null.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_3month;
      LinearLayout ll3month = ViewBindings.findChildViewById(rootView, id);
      if (ll3month == null) {
        break missingId;
      }

      id = R.id.ll_6month;
      LinearLayout ll6month = ViewBindings.findChildViewById(rootView, id);
      if (ll6month == null) {
        break missingId;
      }

      id = R.id.ll_arrow_btn;
      LinearLayout llArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (llArrowBtn == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_expandableView;
      LinearLayout llExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (llExpandableView == null) {
        break missingId;
      }

      id = R.id.ll_lastmonth;
      LinearLayout llLastmonth = ViewBindings.findChildViewById(rootView, id);
      if (llLastmonth == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date2;
      LinearLayout llSelectDate2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate2 == null) {
        break missingId;
      }

      id = R.id.ll_thismonth;
      LinearLayout llThismonth = ViewBindings.findChildViewById(rootView, id);
      if (llThismonth == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_membershipaccount;
      TextView tvMembershipaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipaccount == null) {
        break missingId;
      }

      id = R.id.tv_membershipcash;
      TextView tvMembershipcash = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipcash == null) {
        break missingId;
      }

      id = R.id.tv_procaccount;
      TextView tvProcaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvProcaccount == null) {
        break missingId;
      }

      id = R.id.tv_proccash;
      TextView tvProccash = ViewBindings.findChildViewById(rootView, id);
      if (tvProccash == null) {
        break missingId;
      }

      id = R.id.tv_prodaccount;
      TextView tvProdaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvProdaccount == null) {
        break missingId;
      }

      id = R.id.tv_prodcash;
      TextView tvProdcash = ViewBindings.findChildViewById(rootView, id);
      if (tvProdcash == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_ticketaccount;
      TextView tvTicketaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketaccount == null) {
        break missingId;
      }

      id = R.id.tv_ticketcash;
      TextView tvTicketcash = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketcash == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here, after
      // every lookup has already succeeded.
      return new ActivitySaleCashBinding((RelativeLayout) rootView, cardView, ivArrow, ll3month,
          ll6month, llArrowBtn, llBack, llExpandableView, llLastmonth, llSelectDate, llSelectDate2,
          llThismonth, llYear, rlTitle, tvCurrent, tvEndDate, tvMembershipaccount, tvMembershipcash,
          tvProcaccount, tvProccash, tvProdaccount, tvProdcash, tvStartDate, tvTicketaccount,
          tvTicketcash);
    }
    // Turns the failed numeric id back into its full resource name in the package:id/entry form,
    // so the message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout without a required view is caught at once, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
