/*
 * Declares the binding for one row of the common list dialog, which holds its text as the bindable
 * String mModel. Subclasses implement setModel, and getModel returns whatever mModel holds, which
 * is null until something is stored. The static inflate and bind overloads create the binding for
 * R.layout.dialog_common_list_row, adding DataBindingUtil's default component when none is given.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for dialog_common_list_row: one choice, whose text is the model string.
 */
public abstract class DialogCommonListRowBinding extends ViewDataBinding {
  @Bindable
  protected String mModel;

  protected DialogCommonListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    // Returns the value a subclass last stored in mModel; nothing here validates it.
    return mModel;
  }

  @NonNull
  public static DialogCommonListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row layout is added to root at once; adapters that create rows
    // usually pass false and let the list attach them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonListRowBinding>inflateInternal(inflater, R.layout.dialog_common_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row's layout_ attributes apply only once it is added to a
    // container.
    return ViewDataBinding.<DialogCommonListRowBinding>inflateInternal(inflater, R.layout.dialog_common_list_row, null, false, component);
  }

  public static DialogCommonListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_common_list_row.
    return (DialogCommonListRowBinding)bind(component, view, R.layout.dialog_common_list_row);
  }
}
