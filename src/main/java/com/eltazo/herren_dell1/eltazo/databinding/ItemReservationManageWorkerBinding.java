/*
 * Declares the worker column-head binding, with a name text view, a plain View and one bindable
 * DataEmployee model. setModel is left abstract for a subclass, and getModel returns the stored
 * field. The static inflate and bind factories all end in ViewDataBinding with the
 * item_reservation_manage_worker layout id, and the shorter overloads supply the default
 * component.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee;

/**
 * Binding for item_reservation_manage_worker: one worker column head, whose name follows model.
 */
public abstract class ItemReservationManageWorkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so only View methods apply to it.
   */
  @NonNull
  public final View view;

  /**
   * Protected so that a subclass's setModel can assign it; getModel reads it back.
   */
  @Bindable
  protected DataEmployee mModel;

  protected ItemReservationManageWorkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.view = view;
  }

  /**
   * Abstract: a subclass decides how a new model is stored and whether the view refreshes.
   */
  public abstract void setModel(@Nullable DataEmployee model);

  @Nullable
  public DataEmployee getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static ItemReservationManageWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReservationManageWorkerBinding>inflateInternal(inflater, R.layout.item_reservation_manage_worker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationManageWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationManageWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemReservationManageWorkerBinding>inflateInternal(inflater, R.layout.item_reservation_manage_worker, null, false, component);
  }

  public static ItemReservationManageWorkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReservationManageWorkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_reservation_manage_worker.
    return (ItemReservationManageWorkerBinding)bind(component, view, R.layout.item_reservation_manage_worker);
  }
}
