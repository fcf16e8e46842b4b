/*
 * Holds typed references to the views of the fragment_group_reservation_origin layout, plus a
 * bindable fragment variable, so callers reach the search field, two linear layouts, the list and
 * the confirm text view without lookups. The three-argument inflate, the one-argument inflate and
 * the one-argument bind each fetch DataBindingUtil's default component and forward to a deprecated
 * overload. That overload calls inflateInternal or the base bind with this layout id. A concrete
 * subclass supplies setFragment and the rebinding work, and getFragment reads whatever that
 * subclass stored in mFragment.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationOriginFragment;

public abstract class FragmentGroupReservationOriginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvOk;

  /**
   * Written only through setFragment and left null until then, which is why getFragment is
   * annotated nullable.
   */
  @Bindable
  protected GroupReservationOriginFragment mFragment;

  /**
   * Receives views the subclass has already resolved, in the same order as the fields;
   * _localFieldCount tells the base class how many observable fields it watches.
   */
  protected FragmentGroupReservationOriginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, LinearLayout llDelete, LinearLayout llSearch,
      RecyclerView recyclerview, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.recyclerview = recyclerview;
    this.tvOk = tvOk;
  }

  /**
   * Abstract so the concrete binding decides how the new value is stored and whether it triggers a
   * rebind.
   */
  public abstract void setFragment(@Nullable GroupReservationOriginFragment Fragment);

  @Nullable
  public GroupReservationOriginFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReservationOriginBinding>inflateInternal(inflater, R.layout.fragment_group_reservation_origin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // returned detached.
    return ViewDataBinding.<FragmentGroupReservationOriginBinding>inflateInternal(inflater, R.layout.fragment_group_reservation_origin, null, false, component);
  }

  @NonNull
  public static FragmentGroupReservationOriginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FragmentGroupReservationOriginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the base bind picks the
    // binding class by the given layout id.
    return (FragmentGroupReservationOriginBinding)bind(component, view, R.layout.fragment_group_reservation_origin);
  }
}
