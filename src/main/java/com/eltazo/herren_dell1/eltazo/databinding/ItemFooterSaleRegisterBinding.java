/*
 * Wraps the item_footer_sale_register layout, which exposes an amount EditText, a delete ImageView
 * and a worker TextView under a root LinearLayout. inflate builds the view tree and passes the
 * root to bind. bind finds the three children in that order. It returns a holder only when all
 * three exist, and otherwise throws naming the first missing ID. Callers then read or edit the
 * amount, and handle the delete icon, through these fields.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ItemFooterSaleRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvWorker;

  private ItemFooterSaleRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmt,
      @NonNull ImageView ivDelete, @NonNull TextView tvWorker) {
    this.rootView = rootView;
    this.etAmt = etAmt;
    this.ivDelete = ivDelete;
    this.tvWorker = tvWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterSaleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterSaleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached by hand afterwards, so the
    // method always returns the item view and never the parent.
    View root = inflater.inflate(R.layout.item_footer_sale_register, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException; the
    // one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterSaleRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id still set to its ID. If et_amt exists but
    // iv_delete does not, the error names iv_delete and tv_worker is never searched.
    missingId: {
      id = R.id.et_amt;
      // The view found for et_amt must be an EditText; if the layout uses another widget under
      // that ID, the assignment throws ClassCastException rather than the missing-view error.
      EditText etAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_worker;
      TextView tvWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvWorker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the three children were already
      // checked to be non-null.
      return new ItemFooterSaleRegisterBinding((LinearLayout) rootView, etAmt, ivDelete, tvWorker);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
