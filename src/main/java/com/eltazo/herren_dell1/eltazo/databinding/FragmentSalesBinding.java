/*
 * Declares the tab strip, pager and add button of the sales screen layout as final public fields,
 * with static inflate and bind helpers. The non-deprecated overloads add the default binding
 * component and forward to the deprecated ones, which call the data-binding library with this
 * layout's id. The library's generated subclass then fills the fields through the protected
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for fragment_sales: the registered/unregistered tabs, their pager and the add button.
 */
public abstract class FragmentSalesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlSales;

  @NonNull
  public final TextView tvSalesAddSales;

  @NonNull
  public final ViewPager2 vpSales;

  /**
   * The fields are assigned once here and never change, so a binding always refers to the views of
   * one inflated layout.
   */
  protected FragmentSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlSales, TextView tvSalesAddSales, ViewPager2 vpSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlSales = tlSales;
    this.tvSalesAddSales = tvSalesAddSales;
    this.vpSales = vpSales;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesBinding>inflateInternal(inflater, R.layout.fragment_sales, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned view is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesBinding>inflateInternal(inflater, R.layout.fragment_sales, null, false, component);
  }

  public static FragmentSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static FragmentSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSalesBinding)bind(component, view, R.layout.fragment_sales);
  }
}
