/*
 * Binds the views of the aicalendar_activity_date_picker layout into one object of typed, non-null
 * references: a RelativeLayout root and sixteen required children, one of them a DayPickerView.
 * Callers either use one of the two inflate overloads, which both end in bind, or call bind on a
 * view tree they already have. bind checks every required id before the private constructor runs,
 * so a binding it returns never holds a null field. The first id it cannot find is named in a
 * NullPointerException. All fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.calendar.DayPickerView;

public final class AicalendarActivityDatePickerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose override narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  /**
   * Declared with the custom DayPickerView type, so the view under the pickerView id must be that
   * class; otherwise the implicit cast at its lookup in bind throws ClassCastException, which the
   * missing-id path does not catch.
   */
  @NonNull
  public final DayPickerView pickerView;

  @NonNull
  public final RelativeLayout rlCheckoutSelectInfoPopup;

  @NonNull
  public final RelativeLayout rlDoneBtn;

  @NonNull
  public final RelativeLayout rlIvBackBtnBg;

  @NonNull
  public final RelativeLayout rlPopupSelectCheckoutInfoOk;

  @NonNull
  public final RelativeLayout rlResetBtn;

  @NonNull
  public final RelativeLayout rlSelectEndDate;

  @NonNull
  public final RelativeLayout rlSelectStartDate;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * against null before it is stored.
   */
  private AicalendarActivityDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackBtn, @NonNull DayPickerView pickerView,
      @NonNull RelativeLayout rlCheckoutSelectInfoPopup, @NonNull RelativeLayout rlDoneBtn,
      @NonNull RelativeLayout rlIvBackBtnBg, @NonNull RelativeLayout rlPopupSelectCheckoutInfoOk,
      @NonNull RelativeLayout rlResetBtn, @NonNull RelativeLayout rlSelectEndDate,
      @NonNull RelativeLayout rlSelectStartDate, @NonNull TextView textView40,
      @NonNull TextView textView43, @NonNull TextView tvEndDate, @NonNull TextView tvPopupTitle,
      @NonNull TextView tvReset, @NonNull TextView tvSelectDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.pickerView = pickerView;
    this.rlCheckoutSelectInfoPopup = rlCheckoutSelectInfoPopup;
    this.rlDoneBtn = rlDoneBtn;
    this.rlIvBackBtnBg = rlIvBackBtnBg;
    this.rlPopupSelectCheckoutInfoOk = rlPopupSelectCheckoutInfoOk;
    this.rlResetBtn = rlResetBtn;
    this.rlSelectEndDate = rlSelectEndDate;
    this.rlSelectStartDate = rlSelectStartDate;
    this.textView40 = textView40;
    this.textView43 = textView43;
    this.tvEndDate = tvEndDate;
    this.tvPopupTitle = tvPopupTitle;
    this.tvReset = tvReset;
    this.tvSelectDate = tvSelectDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout_ attributes on the layout's
   * root element are not turned into layout params.
   */
  @NonNull
  public static AicalendarActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicalendarActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the parent only supplies layout params. Inflating
    // with true would return the parent instead of the inflated root, and bind would then get the
    // wrong view.
    View root = inflater.inflate(R.layout.aicalendar_activity_date_picker, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labeled block. A null result breaks out
   * while id still holds the failing id, so the code after the block knows which view was absent.
   * Example: if pickerView and tv_end_date are both missing, the walk stops at pickerView and only
   * that id is reported.
   */
  @NonNull
  public static AicalendarActivityDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.pickerView;
      DayPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.rl_checkout_select_info_popup;
      RelativeLayout rlCheckoutSelectInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckoutSelectInfoPopup == null) {
        break missingId;
      }

      id = R.id.rl_done_btn;
      RelativeLayout rlDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlDoneBtn == null) {
        break missingId;
      }

      id = R.id.rl_iv_back_btn_bg;
      RelativeLayout rlIvBackBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (rlIvBackBtnBg == null) {
        break missingId;
      }

      id = R.id.rl_popup_select_checkout_info_ok;
      RelativeLayout rlPopupSelectCheckoutInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupSelectCheckoutInfoOk == null) {
        break missingId;
      }

      id = R.id.rl_reset_btn;
      RelativeLayout rlResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlResetBtn == null) {
        break missingId;
      }

      id = R.id.rl_select_end_date;
      RelativeLayout rlSelectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectEndDate == null) {
        break missingId;
      }

      id = R.id.rl_select_start_date;
      RelativeLayout rlSelectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectStartDate == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      // Reached only after all sixteen lookups succeed. The cast assumes the layout's root element
      // is a RelativeLayout and throws ClassCastException for any other root type.
      return new AicalendarActivityDatePickerBinding((RelativeLayout) rootView, ivBackBtn,
          pickerView, rlCheckoutSelectInfoPopup, rlDoneBtn, rlIvBackBtnBg,
          rlPopupSelectCheckoutInfoOk, rlResetBtn, rlSelectEndDate, rlSelectStartDate, textView40,
          textView43, tvEndDate, tvPopupTitle, tvReset, tvSelectDate, tvStartDate);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_start_date gives a
    // message ending in :id/tv_start_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
