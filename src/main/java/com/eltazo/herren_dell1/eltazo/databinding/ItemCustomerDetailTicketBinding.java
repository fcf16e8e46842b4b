/*
 * Wraps the item_customer_detail_ticket layout so callers reach its views through fields instead
 * of repeated lookups. The inflate overloads build the view tree from that resource and pass its
 * root to bind. bind finds five required TextViews by ID and stores them, with the root
 * LinearLayout, in final fields. If any of those IDs is absent, bind throws, so renaming or
 * removing one in the layout fails as soon as the item is bound rather than on a later field
 * access.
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

/**
 * Each instance keeps the views of one inflated item, so a list adapter can hold it per row and
 * write to tvAmt, tvDate and the others directly.
 */
public final class ItemCustomerDetailTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuedate;

  @NonNull
  public final TextView tvTrasamt;

  private ItemCustomerDetailTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmt,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDuedate,
      @NonNull TextView tvTrasamt) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuedate = tvDuedate;
    this.tvTrasamt = tvTrasamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout parameters and the returned view is the item root, not the parent; attaching
    // is done by hand next.
    View root = inflater.inflate(R.layout.item_customer_detail_ticket, parent, false);
    // When attachToParent is true the parent must be non-null or addView throws a
    // NullPointerException; the one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailTicketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump out with id still holding the ID being
    // searched. Lookups run in field order, so if tv_content is missing, tv_date and later IDs are
    // never tried and the message names tv_content.
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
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

      id = R.id.tv_duedate;
      TextView tvDuedate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuedate == null) {
        break missingId;
      }

      id = R.id.tv_trasamt;
      TextView tvTrasamt = ViewBindings.findChildViewById(rootView, id);
      if (tvTrasamt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemCustomerDetailTicketBinding((LinearLayout) rootView, tvAmt, tvContent, tvDate,
          tvDuedate, tvTrasamt);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
