/*
 * Holds the five views of fragment_registered_sales_list as public final fields: a
 * CustomDatePresetView, a CustomSearchView, a RecyclerView, a SwipeRefreshLayout and a TextView.
 * Static inflate overloads build the layout through ViewDataBinding.inflateInternal with
 * R.layout.fragment_registered_sales_list. Bind overloads wrap a view that already holds this
 * layout through ViewDataBinding.bind. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated. The
 * constructor sets the fields once from views a subclass has located.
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
import com.eltazo.herren_dell1.eltazo.util.view.CustomDatePresetView;
import com.eltazo.herren_dell1.eltazo.util.view.CustomSearchView;

/**
 * Binding for fragment_registered_sales_list: the date and name filters, the refreshable list and
 * the empty notice.
 */
public abstract class FragmentRegisteredSalesListBinding extends ViewDataBinding {
  @NonNull
  public final CustomDatePresetView cdpvRegisteredSalesListDateFilter;

  @NonNull
  public final CustomSearchView csvRegisteredSalesListNameFilter;

  @NonNull
  public final RecyclerView rvRegisteredSalesList;

  @NonNull
  public final SwipeRefreshLayout srlRegisteredSalesList;

  @NonNull
  public final TextView tvRegisteredSalesListNotAvailable;

  /**
   * Each view is stored once. The order is alphabetical by field name, so a subclass must pass the
   * views in that order, not in the order they appear in the layout.
   */
  protected FragmentRegisteredSalesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomDatePresetView cdpvRegisteredSalesListDateFilter,
      CustomSearchView csvRegisteredSalesListNameFilter, RecyclerView rvRegisteredSalesList,
      SwipeRefreshLayout srlRegisteredSalesList, TextView tvRegisteredSalesListNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdpvRegisteredSalesListDateFilter = cdpvRegisteredSalesListDateFilter;
    this.csvRegisteredSalesListNameFilter = csvRegisteredSalesListNameFilter;
    this.rvRegisteredSalesList = rvRegisteredSalesList;
    this.srlRegisteredSalesList = srlRegisteredSalesList;
    this.tvRegisteredSalesListNotAvailable = tvRegisteredSalesListNotAvailable;
  }

  /**
   * If root is not null, it supplies the layout params; attachToRoot true also adds the view to
   * it.
   */
  @NonNull
  public static FragmentRegisteredSalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisteredSalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the library creates the matching concrete
    // binding.
    return ViewDataBinding.<FragmentRegisteredSalesListBinding>inflateInternal(inflater, R.layout.fragment_registered_sales_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisteredSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisteredSalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentRegisteredSalesListBinding>inflateInternal(inflater, R.layout.fragment_registered_sales_list, null, false, component);
  }

  /**
   * Uses the default component set in DataBindingUtil, which is null if none was set.
   */
  public static FragmentRegisteredSalesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisteredSalesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentRegisteredSalesListBinding)bind(component, view, R.layout.fragment_registered_sales_list);
  }
}
