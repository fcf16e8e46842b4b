/*
 * Declares the row and name views of a selected-customer item plus a bindable SelectedCustModel,
 * and offers static inflate and bind helpers. The subclass implements setModel, which stores the
 * model in mModel and schedules a rebind; getModel returns whatever was last set. The short
 * inflate and bind overloads add the default binding component and forward to deprecated ones that
 * pass this layout's id to the library.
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
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel;

/**
 * Binding for item_group_selected: one selected customer of a group reservation.
 */
public abstract class ItemGroupSelectedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last model given to setModel; it is null until one is set, and a null model leaves
   * the name empty.
   */
  @Bindable
  protected SelectedCustModel mModel;

  protected ItemGroupSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  /**
   * Implemented by the generated subclass, which also marks the binding dirty so the name view is
   * refreshed.
   */
  public abstract void setModel(@Nullable SelectedCustModel model);

  @Nullable
  public SelectedCustModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSelectedBinding>inflateInternal(inflater, R.layout.item_group_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned view.
    return ViewDataBinding.<ItemGroupSelectedBinding>inflateInternal(inflater, R.layout.item_group_selected, null, false, component);
  }

  public static ItemGroupSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupSelectedBinding)bind(component, view, R.layout.item_group_selected);
  }
}
