/*
 * Binds the item_customer_detail_membership layout, a LinearLayout root with six TextViews. Either
 * inflate overload creates the tree and passes it to bind. bind looks up tv_amt, tv_content,
 * tv_date, tv_duedate, tv_duedate_ment and tv_trasamt in that order and constructs the object only
 * if all six are found. The fields are final and set once, so they keep pointing at the same views
 * for the binding's whole life.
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

public final class ItemCustomerDetailMembershipBinding implements ViewBinding {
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
  public final TextView tvDuedateMent;

  @NonNull
  public final TextView tvTrasamt;

  private ItemCustomerDetailMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmt, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDuedate, @NonNull TextView tvDuedateMent, @NonNull TextView tvTrasamt) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuedate = tvDuedate;
    this.tvDuedateMent = tvDuedateMent;
    this.tvTrasamt = tvTrasamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row has no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerDetailMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the row itself, which bind needs, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_customer_detail_membership, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailMembershipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The lookup order decides which id is reported when several are missing. Example: if both
    // tv_date and tv_trasamt are absent, only tv_date is named, because the block exits at the
    // first failure.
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

      id = R.id.tv_duedate_ment;
      TextView tvDuedateMent = ViewBindings.findChildViewById(rootView, id);
      if (tvDuedateMent == null) {
        break missingId;
      }

      id = R.id.tv_trasamt;
      TextView tvTrasamt = ViewBindings.findChildViewById(rootView, id);
      if (tvTrasamt == null) {
        break missingId;
      }

      // All six children were found, but the cast still throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ItemCustomerDetailMembershipBinding((LinearLayout) rootView, tvAmt, tvContent,
          tvDate, tvDuedate, tvDuedateMent, tvTrasamt);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message names the
    // missing view, such as one ending in id/tv_duedate_ment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
