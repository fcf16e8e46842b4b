/*
 * Declares the binding type for the shop-information layout and the static factories that create
 * it. Each inflate overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, and that twin calls inflateInternal with R.layout.activity_shop_information.
 * The bind pair does the same for a view that already exists. The class exposes no view fields, so
 * callers reach the layout only through getRoot().
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for activity_shop_information. No view of it is read through the binding.
 */
public abstract class ActivityShopInformationBinding extends ViewDataBinding {
  protected ActivityShopInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopInformationBinding>inflateInternal(inflater, R.layout.activity_shop_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view's layout_ attributes from the XML get no parent to resolve
    // against, and the view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityShopInformationBinding>inflateInternal(inflater, R.layout.activity_shop_information, null, false, component);
  }

  public static ActivityShopInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_shop_information.
    return (ActivityShopInformationBinding)bind(component, view, R.layout.activity_shop_information);
  }
}
