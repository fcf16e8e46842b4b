/*
 * Binds the dialog_sale_register_discount layout to typed fields: an ImageButton, two EditTexts
 * and six TextViews under a RelativeLayout root. inflate builds the tree and passes it to bind,
 * which looks up the nine children in a fixed order and hands them to the private constructor. The
 * first absent id stops the lookups and is reported in a NullPointerException. Callers reach the
 * views through the public fields and get the whole tree from getRoot.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class DialogSaleRegisterDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not among the looked-up children, so it has no public field of its
   * own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDiscount;

  @NonNull
  public final EditText etDiscountAmt;

  @NonNull
  public final EditText etPlusMemo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPersent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with a found view for each argument. The order must match the call in
   * bind: six parameters are TextViews, so a swap would compile and mix up the fields.
   */
  private DialogSaleRegisterDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDiscount, @NonNull EditText etDiscountAmt,
      @NonNull EditText etPlusMemo, @NonNull TextView tvCancel, @NonNull TextView tvKind,
      @NonNull TextView tvMembership, @NonNull TextView tvOk, @NonNull TextView tvPersent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiscount = btnDiscount;
    this.etDiscountAmt = etDiscountAmt;
    this.etPlusMemo = etPlusMemo;
    this.tvCancel = tvCancel;
    this.tvKind = tvKind;
    this.tvMembership = tvMembership;
    this.tvOk = tvOk;
    this.tvPersent = tvPersent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleRegisterDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleRegisterDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout parameters even though inflation does
    // not attach. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sale_register_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleRegisterDiscountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // If et_plus_memo is absent, id is R.id.et_plus_memo when the block is left. The views after
    // it are never looked up, and the message ends with id/et_plus_memo.
    missingId: {
      id = R.id.btn_discount;
      ImageButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.et_discount_amt;
      EditText etDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountAmt == null) {
        break missingId;
      }

      id = R.id.et_plus_memo;
      EditText etPlusMemo = ViewBindings.findChildViewById(rootView, id);
      if (etPlusMemo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_persent;
      TextView tvPersent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new DialogSaleRegisterDiscountBinding((RelativeLayout) rootView, btnDiscount,
          etDiscountAmt, etPlusMemo, tvCancel, tvKind, tvMembership, tvOk, tvPersent, tvTitle);
    }
    // Runs only after a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
