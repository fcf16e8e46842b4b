/*
 * Declares the seven views of the item_unregistered_sales row as public final fields and offers
 * the static ways to get a binding for it. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, either under a parent or detached, and bind wraps a view that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the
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

/**
 * Binding for item_unregistered_sales: one unregistered sale with its register and delete
 * buttons.
 */
public abstract class ItemUnregisteredSalesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemUnregisteredSalesDelete;

  @NonNull
  public final TextView tvItemUnregisteredSalesDateValue;

  @NonNull
  public final TextView tvItemUnregisteredSalesEmployeeValue;

  @NonNull
  public final TextView tvItemUnregisteredSalesNameValue;

  @NonNull
  public final TextView tvItemUnregisteredSalesPriceValue;

  @NonNull
  public final TextView tvItemUnregisteredSalesProductValue;

  @NonNull
  public final TextView tvItemUnregisteredSalesRegister;

  /**
   * The subclass passes each view it found in the inflated row, in this parameter order;
   * _localFieldCount is the number of observed fields, which the subclass gives as 0.
   */
  protected ItemUnregisteredSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemUnregisteredSalesDelete,
      TextView tvItemUnregisteredSalesDateValue, TextView tvItemUnregisteredSalesEmployeeValue,
      TextView tvItemUnregisteredSalesNameValue, TextView tvItemUnregisteredSalesPriceValue,
      TextView tvItemUnregisteredSalesProductValue, TextView tvItemUnregisteredSalesRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemUnregisteredSalesDelete = ivItemUnregisteredSalesDelete;
    this.tvItemUnregisteredSalesDateValue = tvItemUnregisteredSalesDateValue;
    this.tvItemUnregisteredSalesEmployeeValue = tvItemUnregisteredSalesEmployeeValue;
    this.tvItemUnregisteredSalesNameValue = tvItemUnregisteredSalesNameValue;
    this.tvItemUnregisteredSalesPriceValue = tvItemUnregisteredSalesPriceValue;
    this.tvItemUnregisteredSalesProductValue = tvItemUnregisteredSalesProductValue;
    this.tvItemUnregisteredSalesRegister = tvItemUnregisteredSalesRegister;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemUnregisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnregisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnregisteredSalesBinding>inflateInternal(inflater, R.layout.item_unregistered_sales, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ItemUnregisteredSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnregisteredSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUnregisteredSalesBinding>inflateInternal(inflater, R.layout.item_unregistered_sales, null, false, component);
  }

  /**
   * The view must be the root of an item_unregistered_sales layout; the cast in the overload below
   * relies on that layout id choosing this binding class.
   */
  public static ItemUnregisteredSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnregisteredSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnregisteredSalesBinding)bind(component, view, R.layout.item_unregistered_sales);
  }
}
