/*
 * Holds typed references to six child views (two ImageViews and four TextViews) of the
 * item_reservation_original layout and creates bindings for that layout. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those overloads hand the layout ID to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class ItemReservationOriginalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoshow;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Stores each view as passed, in parameter order; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected ItemReservationOriginalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBlack, ImageView ivSelect, TextView tvName,
      TextView tvNoshow, TextView tvPhonenum, TextView tvWorkerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlack = ivBlack;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvNoshow = tvNoshow;
    this.tvPhonenum = tvPhonenum;
    this.tvWorkerName = tvWorkerName;
  }

  @NonNull
  public static ItemReservationOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ItemReservationOriginalBinding>inflateInternal(inflater, R.layout.item_reservation_original, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<ItemReservationOriginalBinding>inflateInternal(inflater, R.layout.item_reservation_original, null, false, component);
  }

  @NonNull
  public static ItemReservationOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReservationOriginalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that was inflated from item_reservation_original, then narrows
    // the result to this type.
    return (ItemReservationOriginalBinding)bind(component, view, R.layout.item_reservation_original);
  }
}
