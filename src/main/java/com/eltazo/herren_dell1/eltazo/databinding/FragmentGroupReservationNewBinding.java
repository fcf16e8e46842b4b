/*
 * Declares the data-binding holder for fragment_group_reservation_new: final references to two
 * TextInputEditText fields, the memo EditText and two TextViews, plus a bindable fragment
 * variable. The class is abstract; setFragment comes from the implementation class, which also
 * maps the views into this constructor's arguments. The static inflate and bind methods pass this
 * layout id to ViewDataBinding, which returns the concrete binding. They use the default binding
 * component unless one is given explicitly.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationNewFragment;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentGroupReservationNewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etClassname;

  @NonNull
  public final TextInputEditText etMaxnumber;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final TextView spinnerWorker;

  @NonNull
  public final TextView tvNext;

  /**
   * Written by setFragment and read back unchanged by getFragment, so it is null until a fragment
   * is set.
   */
  @Bindable
  protected GroupReservationNewFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the implementation
   * passes 0.
   */
  protected FragmentGroupReservationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etClassname, TextInputEditText etMaxnumber,
      EditText etMemo, TextView spinnerWorker, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etClassname = etClassname;
    this.etMaxnumber = etMaxnumber;
    this.etMemo = etMemo;
    this.spinnerWorker = spinnerWorker;
    this.tvNext = tvNext;
  }

  public abstract void setFragment(@Nullable GroupReservationNewFragment fragment);

  @Nullable
  public GroupReservationNewFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentGroupReservationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, supplying the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupReservationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReservationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and binds the resulting view, so the
    // caller gets a ready binding in one step.
    return ViewDataBinding.<FragmentGroupReservationNewBinding>inflateInternal(inflater, R.layout.fragment_group_reservation_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReservationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReservationNewBinding>inflateInternal(inflater, R.layout.fragment_group_reservation_new, null, false, component);
  }

  /**
   * Binds an already inflated tree; the cast in the overload below relies on the view having come
   * from fragment_group_reservation_new.
   */
  public static FragmentGroupReservationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupReservationNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id travels with the view so the base class can pick the binding for this layout;
    // the result is cast to this type.
    return (FragmentGroupReservationNewBinding)bind(component, view, R.layout.fragment_group_reservation_new);
  }
}
