/*
 * Declares the views and variable of the activity_modify_group_reservation data-binding layout:
 * eighteen final view fields, with linearLayout as the root, plus a bindable activity reference.
 * The class is abstract. Its static inflate and bind methods pass the layout id and a binding
 * component to ViewDataBinding, which creates the concrete binding, and that subclass supplies
 * setActivity. Overloads without a component use DataBindingUtil's default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.group.ModifyGroupReservationActivity;

public abstract class ActivityModifyGroupReservationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMemos;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSelectedProcedures;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView spinnerCharge;

  @NonNull
  public final TextView spinnerDate;

  @NonNull
  public final TextView spinnerH;

  @NonNull
  public final TextView spinnerH2;

  @NonNull
  public final TextView spinnerM;

  @NonNull
  public final TextView spinnerM2;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPatch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setActivity and read back by getActivity, which returns null until
   * an activity has been set.
   */
  @Bindable
  protected ModifyGroupReservationActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for changes. The
   * view arguments arrive already resolved from the subclass and are stored unchanged.
   */
  protected ActivityModifyGroupReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMax, EditText etMemos, LinearLayout linearLayout,
      LinearLayout llSelectedProcedures, ListView lvList, RecyclerView recyclerview,
      RelativeLayout rlBack, TextView spinnerCharge, TextView spinnerDate, TextView spinnerH,
      TextView spinnerH2, TextView spinnerM, TextView spinnerM2, TextView tvClassname,
      TextView tvDelete, TextView tvPatch, TextView tvSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMax = etMax;
    this.etMemos = etMemos;
    this.linearLayout = linearLayout;
    this.llSelectedProcedures = llSelectedProcedures;
    this.lvList = lvList;
    this.recyclerview = recyclerview;
    this.rlBack = rlBack;
    this.spinnerCharge = spinnerCharge;
    this.spinnerDate = spinnerDate;
    this.spinnerH = spinnerH;
    this.spinnerH2 = spinnerH2;
    this.spinnerM = spinnerM;
    this.spinnerM2 = spinnerM2;
    this.tvClassname = tvClassname;
    this.tvDelete = tvDelete;
    this.tvPatch = tvPatch;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete binding decides what setting the activity triggers beyond
   * storing it.
   */
  public abstract void setActivity(@Nullable ModifyGroupReservationActivity activity);

  @Nullable
  public ModifyGroupReservationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityModifyGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app registered one
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for it with the given component.
    return ViewDataBinding.<ActivityModifyGroupReservationBinding>inflateInternal(inflater, R.layout.activity_modify_group_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyGroupReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGroupReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the root has no container
    // layout params.
    return ViewDataBinding.<ActivityModifyGroupReservationBinding>inflateInternal(inflater, R.layout.activity_modify_group_reservation, null, false, component);
  }

  public static ActivityModifyGroupReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyGroupReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout through the base class and
    // casts it to this type.
    return (ActivityModifyGroupReservationBinding)bind(component, view, R.layout.activity_modify_group_reservation);
  }
}
