/*
 * Gives typed access to the activity_membership_ticket_add_setting layout: a LinearLayout root
 * holding 19 required child views. These are four EditTexts, an ImageButton, two ImageViews, one
 * RelativeLayout, four LinearLayouts and seven TextViews. The inflate overloads build the view
 * tree and pass its root to bind, which resolves each child by id and only then calls the private
 * constructor. Any missing child aborts binding with a NullPointerException naming its resource,
 * so a caller gets either a fully populated binding or none.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityMembershipTicketAddSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnUnlimited;

  @NonNull
  public final EditText etAmt;

  @NonNull
  public final EditText etChargeAmt;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicket2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes nothing but non-null lookups. Every
   * public field therefore stays set for the binding's lifetime, and because the fields are final,
   * binding a different view tree needs a new instance.
   */
  private ActivityMembershipTicketAddSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnUnlimited, @NonNull EditText etAmt, @NonNull EditText etChargeAmt,
      @NonNull EditText etMonth, @NonNull EditText etName, @NonNull ImageView ivCard,
      @NonNull ImageView ivCash, @NonNull RelativeLayout llBack, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llModify, @NonNull LinearLayout llMonth,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvSave, @NonNull TextView tvTicket, @NonNull TextView tvTicket2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUnlimited = btnUnlimited;
    this.etAmt = etAmt;
    this.etChargeAmt = etChargeAmt;
    this.etMonth = etMonth;
    this.etName = etName;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.llBack = llBack;
    this.llCard = llCard;
    this.llCash = llCash;
    this.llModify = llModify;
    this.llMonth = llMonth;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvSave = tvSave;
    this.tvTicket = tvTicket;
    this.tvTicket2 = tvTicket2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipTicketAddSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipTicketAddSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the returned view as the layout's own root while
    // still using the parent for layout params. A null parent with attachToParent true then throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_membership_ticket_add_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipTicketAddSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical order of id name, from btn_unlimited to tv_title. If both
    // et_month and tv_ok are absent, the break happens at et_month and the message names only that
    // one.
    missingId: {
      id = R.id.btn_unlimited;
      ImageButton btnUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlimited == null) {
        break missingId;
      }

      id = R.id.et_amt;
      EditText etAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAmt == null) {
        break missingId;
      }

      id = R.id.et_charge_amt;
      EditText etChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (etChargeAmt == null) {
        break missingId;
      }

      id = R.id.et_month;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ll_back;
      // The assignment casts whatever view carries ll_back to RelativeLayout. Changing that view's
      // type in the layout without changing this field fails with ClassCastException, not the
      // missing-view error, and the same holds for every lookup here.
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_ticket_2;
      TextView tvTicket2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the four EditTexts, so a swap would still compile and bind the wrong
      // widgets.
      return new ActivityMembershipTicketAddSettingBinding((LinearLayout) rootView, btnUnlimited,
          etAmt, etChargeAmt, etMonth, etName, ivCard, ivCash, llBack, llCard, llCash, llModify,
          llMonth, tvDelete, tvName, tvOk, tvSave, tvTicket, tvTicket2, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
