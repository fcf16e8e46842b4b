/*
 * Gives typed access to thirty-three views of the dialog_reservation_info layout plus its
 * RelativeLayout root. inflate builds the tree from that layout and passes it to bind. bind looks
 * up each required view by id in a fixed order and stops at the first one it cannot find. When
 * every lookup succeeds, the views go to the private constructor, so each public field of a
 * constructed binding refers to a found view. getRoot returns the top-level view for display.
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

public final class DialogReservationInfoBinding implements ViewBinding {
  /**
   * The inflated top-level view, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final LinearLayout llDuringProcedure;

  @NonNull
  public final LinearLayout llExpandableView;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final LinearLayout llPhonenum;

  @NonNull
  public final LinearLayout llReservationState;

  @NonNull
  public final LinearLayout llReservationWait;

  @NonNull
  public final LinearLayout llRsvComplete;

  @NonNull
  public final LinearLayout llRsvNoshow;

  @NonNull
  public final LinearLayout llSaleComplete;

  /**
   * A child found by R.id.relativeLayout, a different view from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlRsvIng;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddRegister;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMembershipDeduction;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvReservationConfirm;

  @NonNull
  public final TextView tvRsvIng;

  @NonNull
  public final TextView tvStaffname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter. The
   * argument order must match the call in bind: many parameters share a type, so a swapped pair
   * would still compile and bind the wrong view.
   */
  private DialogReservationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBlack,
      @NonNull LinearLayout llDuringProcedure, @NonNull LinearLayout llExpandableView,
      @NonNull LinearLayout llGroupName, @NonNull LinearLayout llPet,
      @NonNull LinearLayout llPhonenum, @NonNull LinearLayout llReservationState,
      @NonNull LinearLayout llReservationWait, @NonNull LinearLayout llRsvComplete,
      @NonNull LinearLayout llRsvNoshow, @NonNull LinearLayout llSaleComplete,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlRsvIng, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddRegister, @NonNull TextView tvContent, @NonNull TextView tvCustname,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvGroupName,
      @NonNull TextView tvMembershipDeduction, @NonNull TextView tvMemo,
      @NonNull TextView tvModify, @NonNull TextView tvPet, @NonNull TextView tvPhonenum,
      @NonNull TextView tvReservationConfirm, @NonNull TextView tvRsvIng,
      @NonNull TextView tvStaffname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBlack = ivBlack;
    this.llDuringProcedure = llDuringProcedure;
    this.llExpandableView = llExpandableView;
    this.llGroupName = llGroupName;
    this.llPet = llPet;
    this.llPhonenum = llPhonenum;
    this.llReservationState = llReservationState;
    this.llReservationWait = llReservationWait;
    this.llRsvComplete = llRsvComplete;
    this.llRsvNoshow = llRsvNoshow;
    this.llSaleComplete = llSaleComplete;
    this.relativeLayout = relativeLayout;
    this.rlBottom = rlBottom;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlRsvIng = rlRsvIng;
    this.rlTop = rlTop;
    this.tvAddRegister = tvAddRegister;
    this.tvContent = tvContent;
    this.tvCustname = tvCustname;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvGroupName = tvGroupName;
    this.tvMembershipDeduction = tvMembershipDeduction;
    this.tvMemo = tvMemo;
    this.tvModify = tvModify;
    this.tvPet = tvPet;
    this.tvPhonenum = tvPhonenum;
    this.tvReservationConfirm = tvReservationConfirm;
    this.tvRsvIng = tvRsvIng;
    this.tvStaffname = tvStaffname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the tree's own top view is what reaches
    // bind. With attachToParent true, parent must be non-null because parent.addView is called
    // next.
    View root = inflater.inflate(R.layout.dialog_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id it was searching for. The return inside the block runs only when all
    // thirty-three lookups succeed.
    missingId: {
      // Lookups run in field order. If iv_arrow is found but iv_black is not, id equals
      // R.id.iv_black at the break, the remaining lookups are skipped, and the message names
      // iv_black.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.ll_during_procedure;
      LinearLayout llDuringProcedure = ViewBindings.findChildViewById(rootView, id);
      if (llDuringProcedure == null) {
        break missingId;
      }

      id = R.id.ll_expandable_view;
      LinearLayout llExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (llExpandableView == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_pet;
      LinearLayout llPet = ViewBindings.findChildViewById(rootView, id);
      if (llPet == null) {
        break missingId;
      }

      id = R.id.ll_phonenum;
      LinearLayout llPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenum == null) {
        break missingId;
      }

      id = R.id.ll_reservation_state;
      LinearLayout llReservationState = ViewBindings.findChildViewById(rootView, id);
      if (llReservationState == null) {
        break missingId;
      }

      id = R.id.ll_reservation_wait;
      LinearLayout llReservationWait = ViewBindings.findChildViewById(rootView, id);
      if (llReservationWait == null) {
        break missingId;
      }

      id = R.id.ll_rsv_complete;
      LinearLayout llRsvComplete = ViewBindings.findChildViewById(rootView, id);
      if (llRsvComplete == null) {
        break missingId;
      }

      id = R.id.ll_rsv_noshow;
      LinearLayout llRsvNoshow = ViewBindings.findChildViewById(rootView, id);
      if (llRsvNoshow == null) {
        break missingId;
      }

      id = R.id.ll_sale_complete;
      LinearLayout llSaleComplete = ViewBindings.findChildViewById(rootView, id);
      if (llSaleComplete == null) {
        break missingId;
      }

      // Found among rootView's descendants by id, unlike the root, which the return below obtains
      // by a cast.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_rsv_ing;
      RelativeLayout rlRsvIng = ViewBindings.findChildViewById(rootView, id);
      if (rlRsvIng == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Each block follows the same steps: set id, find the view, break on null. A new view
      // therefore needs a block here, a field, and a constructor parameter in matching positions.
      id = R.id.tv_add_register;
      TextView tvAddRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRegister == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_custname;
      TextView tvCustname = ViewBindings.findChildViewById(rootView, id);
      if (tvCustname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_membership_deduction;
      TextView tvMembershipDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDeduction == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_pet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_reservation_confirm;
      TextView tvReservationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rsv_ing;
      TextView tvRsvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvIng == null) {
        break missingId;
      }

      id = R.id.tv_staffname;
      TextView tvStaffname = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException even when every child was found.
      return new DialogReservationInfoBinding((RelativeLayout) rootView, ivArrow, ivBlack,
          llDuringProcedure, llExpandableView, llGroupName, llPet, llPhonenum,
          llReservationState, llReservationWait, llRsvComplete, llRsvNoshow, llSaleComplete,
          relativeLayout, rlBottom, rlLeft, rlRight, rlRsvIng, rlTop, tvAddRegister, tvContent,
          tvCustname, tvDate, tvDelete, tvGroupName, tvMembershipDeduction, tvMemo, tvModify,
          tvPet, tvPhonenum, tvReservationConfirm, tvRsvIng, tvStaffname, tvTime);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // identifies the absent element instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
