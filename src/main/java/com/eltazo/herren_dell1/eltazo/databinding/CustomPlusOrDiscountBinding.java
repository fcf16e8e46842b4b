/*
 * Wraps the custom_plus_or_discount layout, one image view and two text views, in a data binding
 * whose fields the library fills after inflating or mapping the layout. The inflate overloads
 * differ only in the parent they use and in whether they attach to it. Both bind overloads reuse
 * an existing view instead of inflating a new one. Each overload without a component falls back to
 * DataBindingUtil's default component.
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

public abstract class CustomPlusOrDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCustomSearchViewRight;

  @NonNull
  public final TextView tvCustomPlusOrDiscount;

  @NonNull
  public final TextView tvCustomPlusOrDiscountPrice;

  /**
   * The library-built subclass calls this with the views in declaration order and the count of
   * observable fields it tracks.
   */
  protected CustomPlusOrDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustomSearchViewRight, TextView tvCustomPlusOrDiscount,
      TextView tvCustomPlusOrDiscountPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomSearchViewRight = ivCustomSearchViewRight;
    this.tvCustomPlusOrDiscount = tvCustomPlusOrDiscount;
    this.tvCustomPlusOrDiscountPrice = tvCustomPlusOrDiscountPrice;
  }

  @NonNull
  public static CustomPlusOrDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPlusOrDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params even when attachToRoot is false, so the root keeps the
    // sizes declared in XML.
    return ViewDataBinding.<CustomPlusOrDiscountBinding>inflateInternal(inflater, R.layout.custom_plus_or_discount, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPlusOrDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPlusOrDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the root view are not resolved against any
    // container.
    return ViewDataBinding.<CustomPlusOrDiscountBinding>inflateInternal(inflater, R.layout.custom_plus_or_discount, null, false, component);
  }

  @NonNull
  public static CustomPlusOrDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPlusOrDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast from the library's result, so the view must have come from
    // custom_plus_or_discount.
    return (CustomPlusOrDiscountBinding)bind(component, view, R.layout.custom_plus_or_discount);
  }
}
