/*
 * Declares the data-binding form for dialog_reservation_type_select, exposing two LinearLayouts
 * and a RelativeLayout. The class is abstract and extends ViewDataBinding. Its static inflate and
 * bind methods hand the layout id to that library, which creates and returns the binding instance.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class DialogReservationTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llInd;

  @NonNull
  public final RelativeLayout relativeLayout;

  protected DialogReservationTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llGroup, LinearLayout llInd,
      RelativeLayout relativeLayout) {
    // The component, root view and local field count go to ViewDataBinding unchanged before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroup = llGroup;
    this.llInd = llInd;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static DialogReservationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReservationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and binds the result. With attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<DialogReservationTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_reservation_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReservationTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReservationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root unattached and without container layout
    // parameters.
    return ViewDataBinding.<DialogReservationTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_reservation_type_select, null, false, component);
  }

  public static DialogReservationTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReservationTypeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id, so view
    // must come from dialog_reservation_type_select.
    return (DialogReservationTypeSelectBinding)bind(component, view, R.layout.dialog_reservation_type_select);
  }
}
