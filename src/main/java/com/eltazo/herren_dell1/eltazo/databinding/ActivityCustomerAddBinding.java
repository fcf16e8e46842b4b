/*
 * Binds the activity_customer_add layout to typed references for its inputs, labels and
 * containers, 22 in all plus the root. The view is built in one of two ways: inflate creates the
 * layout and hands the root to bind, or a caller passes an existing root straight to bind. bind
 * looks up every required child in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. Only a complete set of views yields an instance, and
 * every field is final once set. The root doubles as the linearLayout field, so both references
 * point at one view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCustomerAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayout, so any other root type
   * throws ClassCastException during binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBlack;

  @NonNull
  public final TextInputEditText etCustno;

  /**
   * Typed as a plain EditText, while the other et fields are TextInputEditText; code that handles
   * all inputs together can rely only on EditText members.
   */
  @NonNull
  public final EditText etGroupname;

  @NonNull
  public final TextInputEditText etJob;

  @NonNull
  public final TextInputEditText etMemo;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhonenum;

  /**
   * bind assigns this from the root itself, so it is the same object that getRoot returns, and
   * changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llDatepicker;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Typed as TextView despite the name, so only TextView members are reachable here; the same
   * holds for spinnerGroup.
   */
  @NonNull
  public final TextView spinner;

  @NonNull
  public final TextView spinnerGroup;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorker;

  @NonNull
  public final TextView tvYear;

  /**
   * Exposed only as View, so only View members are available without a cast.
   */
  @NonNull
  public final View viewGroupname;

  /**
   * Private, so the only way to get an instance is through bind, which supplies a non-null view
   * for every parameter.
   */
  private ActivityCustomerAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBlack, @NonNull TextInputEditText etCustno,
      @NonNull EditText etGroupname, @NonNull TextInputEditText etJob,
      @NonNull TextInputEditText etMemo, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNickname, @NonNull TextInputEditText etPhonenum,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llBlack, @NonNull LinearLayout llDatepicker,
      @NonNull LinearLayout llDelete, @NonNull TextView spinner, @NonNull TextView spinnerGroup,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull TextView tvWorker, @NonNull TextView tvYear,
      @NonNull View viewGroupname) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.etCustno = etCustno;
    this.etGroupname = etGroupname;
    this.etJob = etJob;
    this.etMemo = etMemo;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPhonenum = etPhonenum;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llBlack = llBlack;
    this.llDatepicker = llDatepicker;
    this.llDelete = llDelete;
    this.spinner = spinner;
    this.spinnerGroup = spinnerGroup;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvWorker = tvWorker;
    this.tvYear = tvYear;
    this.viewGroupname = viewGroupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach. The parent still shapes the root's layout
    // params, and attachment happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the first absent view.
    // Example: if every view through tv_month is found but tv_ok is not, id equals R.id.tv_ok when
    // the block exits, and later views are never searched.
    missingId: {
      id = R.id.btn_black;
      ImageButton btnBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.et_custno;
      TextInputEditText etCustno = ViewBindings.findChildViewById(rootView, id);
      if (etCustno == null) {
        break missingId;
      }

      id = R.id.et_groupname;
      EditText etGroupname = ViewBindings.findChildViewById(rootView, id);
      if (etGroupname == null) {
        break missingId;
      }

      id = R.id.et_job;
      TextInputEditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_memo;
      TextInputEditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phonenum;
      TextInputEditText etPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenum == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself and cannot be missing; id keeps the last
      // checked value. A root that is not a LinearLayout fails on this cast before ll_back and the
      // views after it are searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_datepicker;
      LinearLayout llDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (llDatepicker == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_group;
      TextView spinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view_groupname;
      View viewGroupname = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupname == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root is passed twice, once as the stored
      // root and once as linearLayout.
      return new ActivityCustomerAddBinding((LinearLayout) rootView, btnBlack, etCustno, etGroupname,
          etJob, etMemo, etName, etNickname, etPhonenum, linearLayout, llBack, llBlack,
          llDatepicker, llDelete, spinner, spinnerGroup, tvDay, tvMonth, tvOk, tvTitle, tvWorker,
          tvYear, viewGroupname);
    }
    // Converts the numeric id to its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
