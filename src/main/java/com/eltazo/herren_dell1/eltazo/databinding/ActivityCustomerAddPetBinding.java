/*
 * Maps the activity_customer_add_pet layout onto one typed, final field per view, so callers reach
 * each widget without looking up ids themselves. Callers either call an inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly with a root they already
 * inflated. bind finds each required view under that root and builds the instance through the
 * private constructor only once every lookup has succeeded. The first absent view ends the lookups
 * and raises an exception naming its resource. The root, a LinearLayout, is kept privately for
 * getRoot and also exposed publicly as linearLayout.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCustomerAddPetBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; it is the same object that the
   * public linearLayout field holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and never null: bind calls the constructor only after checking
   * that each lookup returned a view, so callers need no null checks before using these widgets.
   */
  @NonNull
  public final ImageButton btnBlack;

  @NonNull
  public final TextInputEditText etCustno;

  @NonNull
  public final EditText etGroupname;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final TextInputEditText etMemo;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPetKind;

  @NonNull
  public final TextInputEditText etPetMemo;

  @NonNull
  public final TextInputEditText etPetName;

  @NonNull
  public final TextInputEditText etPetWeight;

  @NonNull
  public final TextInputEditText etPhonenum;

  @NonNull
  public final TextView idTvPetCount;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same
   * LinearLayout that getRoot returns.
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

  @NonNull
  public final TextView spinner;

  @NonNull
  public final TextView spinnerGroup;

  @NonNull
  public final TextView tvAddPet;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDeletePet;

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

  @NonNull
  public final View viewGroupname;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * parameters share a type, so swapping two of them in the call from bind would still compile but
   * would silently bind the wrong widget; the argument order there must match this list.
   */
  private ActivityCustomerAddPetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBlack, @NonNull TextInputEditText etCustno,
      @NonNull EditText etGroupname, @NonNull EditText etJob, @NonNull TextInputEditText etMemo,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNickname,
      @NonNull TextInputEditText etPetKind, @NonNull TextInputEditText etPetMemo,
      @NonNull TextInputEditText etPetName, @NonNull TextInputEditText etPetWeight,
      @NonNull TextInputEditText etPhonenum, @NonNull TextView idTvPetCount,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llDatepicker, @NonNull LinearLayout llDelete, @NonNull TextView spinner,
      @NonNull TextView spinnerGroup, @NonNull TextView tvAddPet, @NonNull TextView tvDay,
      @NonNull TextView tvDeletePet, @NonNull TextView tvMonth, @NonNull TextView tvOk,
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
    this.etPetKind = etPetKind;
    this.etPetMemo = etPetMemo;
    this.etPetName = etPetName;
    this.etPetWeight = etPetWeight;
    this.etPhonenum = etPhonenum;
    this.idTvPetCount = idTvPetCount;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearLayout = linearLayout;
    this.llBack = llBack;
    this.llBlack = llBlack;
    this.llDatepicker = llDatepicker;
    this.llDelete = llDelete;
    this.spinner = spinner;
    this.spinnerGroup = spinnerGroup;
    this.tvAddPet = tvAddPet;
    this.tvDay = tvDay;
    this.tvDeletePet = tvDeletePet;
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
  public static ActivityCustomerAddPetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAddPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attaching, because with true LayoutInflater returns
    // the parent instead of the layout's own root, and bind needs that root. The parent is still
    // passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_customer_add_pet, parent, false);
    // A true attachToParent requires a non-null parent, because the view is added through parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAddPetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping all later lookups and the
    // return, so control reaches the throw with id still set to the missing view. For example, if
    // only et_job were absent, btn_black, et_custno and et_groupname are found, id becomes
    // R.id.et_job, the break fires, and the message names that resource.
    missingId: {
      id = R.id.btn_black;
      // The generic return is assigned to the declared widget type; a view that carries this id
      // but is of another class fails with a ClassCastException at this assignment rather than
      // with the missing-view exception.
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
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.et_pet_kind;
      TextInputEditText etPetKind = ViewBindings.findChildViewById(rootView, id);
      if (etPetKind == null) {
        break missingId;
      }

      id = R.id.et_pet_memo;
      TextInputEditText etPetMemo = ViewBindings.findChildViewById(rootView, id);
      if (etPetMemo == null) {
        break missingId;
      }

      id = R.id.et_pet_name;
      TextInputEditText etPetName = ViewBindings.findChildViewById(rootView, id);
      if (etPetName == null) {
        break missingId;
      }

      id = R.id.et_pet_weight;
      TextInputEditText etPetWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPetWeight == null) {
        break missingId;
      }

      id = R.id.et_phonenum;
      TextInputEditText etPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenum == null) {
        break missingId;
      }

      id = R.id.id_tv_pet_count;
      TextView idTvPetCount = ViewBindings.findChildViewById(rootView, id);
      if (idTvPetCount == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // a ClassCastException, before the remaining lookups run.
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

      id = R.id.tv_add_pet;
      TextView tvAddPet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPet == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_delete_pet;
      TextView tvDeletePet = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePet == null) {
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
      // Declared as a plain View, so whatever widget class carries this id is accepted.
      View viewGroupname = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupname == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice: once as rootView and
      // once, already cast, as linearLayout.
      return new ActivityCustomerAddPetBinding((LinearLayout) rootView, btnBlack, etCustno,
          etGroupname, etJob, etMemo, etName, etNickname, etPetKind, etPetMemo, etPetName,
          etPetWeight, etPhonenum, idTvPetCount, ivLeft, ivRight, linearLayout, llBack, llBlack,
          llDatepicker, llDelete, spinner, spinnerGroup, tvAddPet, tvDay, tvDeletePet, tvMonth,
          tvOk, tvTitle, tvWorker, tvYear, viewGroupname);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any field could be used, and carries the resource
    // name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
