/*
 * Holds typed references to the sixteen views of the activity_reservation_pet_add2 layout: an
 * EditText, a RelativeLayout, a LinearLayout, a ListView and a series of TextViews, exposed as
 * final fields. Both inflate overloads pass the inflated root to bind, which can also be called
 * directly on an existing tree. Bind checks each id in a fixed order and builds the binding only
 * once every view is found. If any is missing, no binding is returned and an exception names the
 * first absent id.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltazo.herren_dell1.eltazo.R;

public final class ActivityReservationPetAdd2Binding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to LinearLayout, so the layout's root element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * Compared with the reservation add2 binding, this one adds spinner_pet and does not require
   * imageView1, imageView2 or tv_proc; the other fields share the same ids.
   */
  @NonNull
  public final LinearLayout llSelectedProcedures;

  @NonNull
  public final ListView lvList;

  /**
   * The spinner-prefixed fields are declared as TextViews, so callers get only TextView behaviour
   * from them and none of the Spinner API.
   */
  @NonNull
  public final TextView spinnerDate;

  @NonNull
  public final TextView spinnerHour;

  @NonNull
  public final TextView spinnerHour2;

  @NonNull
  public final TextView spinnerLarge;

  @NonNull
  public final TextView spinnerMinute;

  @NonNull
  public final TextView spinnerMinute2;

  @NonNull
  public final TextView spinnerPet;

  @NonNull
  public final TextView spinnerSmall;

  @NonNull
  public final TextView spinnerWorker;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has returned non-null, so each field can be read
   * without null checks.
   */
  private ActivityReservationPetAdd2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etMemo, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llSelectedProcedures, @NonNull ListView lvList,
      @NonNull TextView spinnerDate, @NonNull TextView spinnerHour, @NonNull TextView spinnerHour2,
      @NonNull TextView spinnerLarge, @NonNull TextView spinnerMinute,
      @NonNull TextView spinnerMinute2, @NonNull TextView spinnerPet,
      @NonNull TextView spinnerSmall, @NonNull TextView spinnerWorker, @NonNull TextView tvDelete,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMemo = etMemo;
    this.llBack = llBack;
    this.llSelectedProcedures = llSelectedProcedures;
    this.lvList = lvList;
    this.spinnerDate = spinnerDate;
    this.spinnerHour = spinnerHour;
    this.spinnerHour2 = spinnerHour2;
    this.spinnerLarge = spinnerLarge;
    this.spinnerMinute = spinnerMinute;
    this.spinnerMinute2 = spinnerMinute2;
    this.spinnerPet = spinnerPet;
    this.spinnerSmall = spinnerSmall;
    this.spinnerWorker = spinnerWorker;
    this.tvDelete = tvDelete;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationPetAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and detached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationPetAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, while the attach flag
    // stays false and the addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_reservation_pet_add2, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent fails here, because addView is called
      // on the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationPetAdd2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported in the exception.
    int id;
    missingId: {
      // Ids are checked in the order written, so with several absent the exception names the
      // first; if spinner_pet and tv_ok are both missing, the message reports spinner_pet.
      id = R.id.et_memo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_selected_procedures;
      LinearLayout llSelectedProcedures = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedProcedures == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.spinner_date;
      TextView spinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.spinner_hour;
      TextView spinnerHour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHour == null) {
        break missingId;
      }

      id = R.id.spinner_hour2;
      TextView spinnerHour2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHour2 == null) {
        break missingId;
      }

      id = R.id.spinner_large;
      TextView spinnerLarge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLarge == null) {
        break missingId;
      }

      id = R.id.spinner_minute;
      TextView spinnerMinute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMinute == null) {
        break missingId;
      }

      id = R.id.spinner_minute2;
      TextView spinnerMinute2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMinute2 == null) {
        break missingId;
      }

      id = R.id.spinner_pet;
      TextView spinnerPet = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPet == null) {
        break missingId;
      }

      id = R.id.spinner_small;
      TextView spinnerSmall = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSmall == null) {
        break missingId;
      }

      id = R.id.spinner_worker;
      TextView spinnerWorker = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorker == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // The cast runs only after all sixteen lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new ActivityReservationPetAdd2Binding((LinearLayout) rootView, etMemo, llBack,
          llSelectedProcedures, lvList, spinnerDate, spinnerHour, spinnerHour2, spinnerLarge,
          spinnerMinute, spinnerMinute2, spinnerPet, spinnerSmall, spinnerWorker, tvDelete, tvOk,
          tvTitle);
    }
    // getResourceName gives the failing id's package:type/entry name for the exception message, so
    // a layout without one of these ids is reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
