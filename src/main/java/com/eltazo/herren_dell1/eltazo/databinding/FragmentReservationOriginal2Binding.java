/*
 * Declares the three views of the reservation customer-selection layout as final public fields and
 * offers static ways to inflate that layout or wrap an already inflated view. Each short inflate
 * or bind overload fills in the default binding component and delegates to its deprecated
 * counterpart, which passes the layout id to the data-binding library. The subclass that the
 * library creates supplies the views to the protected constructor.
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

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.util.view.CustomSearchView;

/**
 * Binding for fragment_reservation_original2: the name filter, the customer list and the next
 * button.
 */
public abstract class FragmentReservationOriginal2Binding extends ViewDataBinding {
  @NonNull
  public final CustomSearchView csvReservationOriginalFilter;

  @NonNull
  public final RecyclerView rvReservationOriginalCustomers;

  @NonNull
  public final TextView tvNext;

  /**
   * Receives views the generated subclass has already located; localFieldCount is the number of
   * observable fields the layout watches.
   */
  protected FragmentReservationOriginal2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSearchView csvReservationOriginalFilter,
      RecyclerView rvReservationOriginalCustomers, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csvReservationOriginalFilter = csvReservationOriginalFilter;
    this.rvReservationOriginalCustomers = rvReservationOriginalCustomers;
    this.tvNext = tvNext;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static FragmentReservationOriginal2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationOriginal2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReservationOriginal2Binding>inflateInternal(inflater, R.layout.fragment_reservation_original2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentReservationOriginal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationOriginal2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReservationOriginal2Binding>inflateInternal(inflater, R.layout.fragment_reservation_original2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentReservationOriginal2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReservationOriginal2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReservationOriginal2Binding)bind(component, view, R.layout.fragment_reservation_original2);
  }
}
