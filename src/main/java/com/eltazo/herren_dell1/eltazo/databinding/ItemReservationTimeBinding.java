/*
 * Holds a single TextView, tvTime, from the item_reservation_time layout and creates bindings for
 * that layout. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads pass the layout ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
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

public abstract class ItemReservationTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * Passes _localFieldCount to the superclass and keeps the one TextView a subclass hands in.
   */
  protected ItemReservationTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemReservationTimeBinding>inflateInternal(inflater, R.layout.item_reservation_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root.
    return ViewDataBinding.<ItemReservationTimeBinding>inflateInternal(inflater, R.layout.item_reservation_time, null, false, component);
  }

  @NonNull
  public static ItemReservationTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from item_reservation_time.
    return (ItemReservationTimeBinding)bind(component, view, R.layout.item_reservation_time);
  }
}
