/*
 * Declares the typed view handle for the item_group_cust layout: a LinearLayout, text views for a
 * name and a phone number, and the ReservationOriginalModel they show. The static inflate
 * overloads create the views from R.layout.item_group_cust, and bind wraps a view already inflated
 * from it. The short forms supply the default binding component and, when no parent is given,
 * return a detached root. setModel is left to a subclass and must put the model in mModel, because
 * getModel returns that field.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel;

public abstract class ItemGroupCustBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenum;

  @Bindable
  protected ReservationOriginalModel mModel;

  protected ItemGroupCustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView tvName, TextView tvPhonenum) {
    // The views are stored only after the parent receives the component, the root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvName = tvName;
    this.tvPhonenum = tvPhonenum;
  }

  public abstract void setModel(@Nullable ReservationOriginalModel Model);

  @Nullable
  public ReservationOriginalModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGroupCustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupCustBinding>inflateInternal(inflater, R.layout.item_group_cust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so attachToRoot is fixed to false.
    return ViewDataBinding.<ItemGroupCustBinding>inflateInternal(inflater, R.layout.item_group_cust, null, false, component);
  }

  public static ItemGroupCustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_group_cust layout.
    return (ItemGroupCustBinding)bind(component, view, R.layout.item_group_cust);
  }
}
