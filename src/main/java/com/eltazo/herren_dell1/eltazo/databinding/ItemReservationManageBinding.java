package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for item_reservation_manage: one cell of the reservation-by-time table.
 */
public abstract class ItemReservationManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvState;

  protected ItemReservationManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
  }

  @NonNull
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReservationManageBinding>inflateInternal(inflater, R.layout.item_reservation_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReservationManageBinding>inflateInternal(inflater, R.layout.item_reservation_manage, null, false, component);
  }

  public static ItemReservationManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReservationManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReservationManageBinding)bind(component, view, R.layout.item_reservation_manage);
  }
}
