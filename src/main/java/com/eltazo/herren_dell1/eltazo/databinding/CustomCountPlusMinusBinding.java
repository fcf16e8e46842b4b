/*
 * Gives typed access to the two ImageViews of the custom_count_plus_minus layout through the data
 * binding library instead of plain view binding. The class is abstract. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build an
 * instance for the layout that is then returned as this type. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent as the component, so they use whatever default has been set,
 * which may be none.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class CustomCountPlusMinusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Protected, so only subclasses can call it. super receives the component, the root view and
   * _localFieldCount before the two image views are stored.
   */
  protected CustomCountPlusMinusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
  }

  @NonNull
  public static CustomCountPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attaching is left to inflateInternal, which receives
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static CustomCountPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCountPlusMinusBinding>inflateInternal(inflater, R.layout.custom_count_plus_minus, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCountPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   */

  @Deprecated
  @NonNull
  public static CustomCountPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container supplies layout params for the root.
    return ViewDataBinding.<CustomCountPlusMinusBinding>inflateInternal(inflater, R.layout.custom_count_plus_minus, null, false, component);
  }

  public static CustomCountPlusMinusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static CustomCountPlusMinusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (CustomCountPlusMinusBinding)bind(component, view, R.layout.custom_count_plus_minus);
  }
}
