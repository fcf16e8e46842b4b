/*
 * Gives typed access to the unregistered-sales list screen, built on the data binding library: a
 * RecyclerView, the SwipeRefreshLayout around it, and a TextView for the empty state. The static
 * inflate and bind overloads resolve the default component and then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_unregistered_sales_list. The class is abstract, so a subclass must supply the
 * three views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class FragmentUnregisteredSalesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUnregisteredSalesList;

  @NonNull
  public final SwipeRefreshLayout srlUnregisteredSalesList;

  @NonNull
  public final TextView tvUnregisteredSalesListNotAvailable;

  /**
   * Views are assigned in parameter order, so a subclass must pass the list, the refresh layout
   * and the text view in exactly this sequence.
   */
  protected FragmentUnregisteredSalesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvUnregisteredSalesList,
      SwipeRefreshLayout srlUnregisteredSalesList, TextView tvUnregisteredSalesListNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUnregisteredSalesList = rvUnregisteredSalesList;
    this.srlUnregisteredSalesList = srlUnregisteredSalesList;
    this.tvUnregisteredSalesListNotAvailable = tvUnregisteredSalesListNotAvailable;
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true; a non-null root still shapes the
   * layout params when it is false.
   */
  @NonNull
  public static FragmentUnregisteredSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisteredSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnregisteredSalesListBinding>inflateInternal(inflater, R.layout.fragment_unregistered_sales_list, root, attachToRoot, component);
  }

  /**
   * Creates a parentless tree: the null root and false attach are fixed by the forwarded call.
   */
  @NonNull
  public static FragmentUnregisteredSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisteredSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnregisteredSalesListBinding>inflateInternal(inflater, R.layout.fragment_unregistered_sales_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout using the default component.
   */
  public static FragmentUnregisteredSalesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnregisteredSalesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding looked up by this
    // layout's id.
    return (FragmentUnregisteredSalesListBinding)bind(component, view, R.layout.fragment_unregistered_sales_list);
  }
}
