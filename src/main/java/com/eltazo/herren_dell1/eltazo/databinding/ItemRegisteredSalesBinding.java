/*
 * Declares the registered-sales row binding: two image buttons and six text views held as final
 * fields that the constructor sets once. Every inflate and bind factory ends in ViewDataBinding
 * with the item_registered_sales layout id. The overloads without a component fill in the default
 * one and delegate to the deprecated overloads that take it. The row carries no bindable variable,
 * so whoever holds the binding writes the text views and attaches any button handling itself.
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

/**
 * Binding for item_registered_sales: one registered sale with its modify and delete buttons.
 */
public abstract class ItemRegisteredSalesBinding extends ViewDataBinding {
  /**
   * No listener is set on this view in this type; clicks need one attached by the holder.
   */
  @NonNull
  public final ImageView ivItemRegisteredSalesDelete;

  @NonNull
  public final ImageView ivItemRegisteredSalesModify;

  @NonNull
  public final TextView tvItemRegisteredSalesDateValue;

  @NonNull
  public final TextView tvItemRegisteredSalesEmployeeValue;

  @NonNull
  public final TextView tvItemRegisteredSalesNameValue;

  @NonNull
  public final TextView tvItemRegisteredSalesPaymentValue;

  @NonNull
  public final TextView tvItemRegisteredSalesPriceValue;

  @NonNull
  public final TextView tvItemRegisteredSalesProductValue;

  /**
   * Parameters come in a fixed order: delete, modify, then the six text views.
   * ItemRegisteredSalesBindingImpl passes its array slots in exactly this order, so adding or
   * reordering a view means changing both.
   */
  protected ItemRegisteredSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemRegisteredSalesDelete, ImageView ivItemRegisteredSalesModify,
      TextView tvItemRegisteredSalesDateValue, TextView tvItemRegisteredSalesEmployeeValue,
      TextView tvItemRegisteredSalesNameValue, TextView tvItemRegisteredSalesPaymentValue,
      TextView tvItemRegisteredSalesPriceValue, TextView tvItemRegisteredSalesProductValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemRegisteredSalesDelete = ivItemRegisteredSalesDelete;
    this.ivItemRegisteredSalesModify = ivItemRegisteredSalesModify;
    this.tvItemRegisteredSalesDateValue = tvItemRegisteredSalesDateValue;
    this.tvItemRegisteredSalesEmployeeValue = tvItemRegisteredSalesEmployeeValue;
    this.tvItemRegisteredSalesNameValue = tvItemRegisteredSalesNameValue;
    this.tvItemRegisteredSalesPaymentValue = tvItemRegisteredSalesPaymentValue;
    this.tvItemRegisteredSalesPriceValue = tvItemRegisteredSalesPriceValue;
    this.tvItemRegisteredSalesProductValue = tvItemRegisteredSalesProductValue;
  }

  @NonNull
  public static ItemRegisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<ItemRegisteredSalesBinding>inflateInternal(inflater, R.layout.item_registered_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisteredSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the layout params on the row's root are not applied until the caller adds
    // the row to a parent.
    return ViewDataBinding.<ItemRegisteredSalesBinding>inflateInternal(inflater, R.layout.item_registered_sales, null, false, component);
  }

  public static ItemRegisteredSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegisteredSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_registered_sales.
    return (ItemRegisteredSalesBinding)bind(component, view, R.layout.item_registered_sales);
  }
}
