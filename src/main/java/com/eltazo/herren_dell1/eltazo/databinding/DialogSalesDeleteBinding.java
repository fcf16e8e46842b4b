/*
 * Declares the three TextViews of dialog_sales_delete as public final fields and offers static
 * entry points that inflate that layout or wrap a view that is already inflated. Every inflate
 * path ends in ViewDataBinding.inflateInternal with R.layout.dialog_sales_delete, and every bind
 * path ends in ViewDataBinding.bind with the same id. The binding library therefore picks the
 * concrete subclass, not this class. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for dialog_sales_delete: the question and the cancel and accept buttons.
 */
public abstract class DialogSalesDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogSalesDeleteAccept;

  @NonNull
  public final TextView tvDialogSalesDeleteCancel;

  @NonNull
  public final TextView tvDialogSalesDeleteContent;

  /**
   * The views arrive already located by the subclass; each field is set once here and never
   * changes.
   */
  protected DialogSalesDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogSalesDeleteAccept, TextView tvDialogSalesDeleteCancel,
      TextView tvDialogSalesDeleteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogSalesDeleteAccept = tvDialogSalesDeleteAccept;
    this.tvDialogSalesDeleteCancel = tvDialogSalesDeleteCancel;
    this.tvDialogSalesDeleteContent = tvDialogSalesDeleteContent;
  }

  /**
   * If root is given, it supplies the layout params; attachToRoot true also adds the inflated view
   * to it.
   */
  @NonNull
  public static DialogSalesDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSalesDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSalesDeleteBinding>inflateInternal(inflater, R.layout.dialog_sales_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSalesDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSalesDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout params of the layout's root element are
    // not resolved against a parent.
    return ViewDataBinding.<DialogSalesDeleteBinding>inflateInternal(inflater, R.layout.dialog_sales_delete, null, false, component);
  }

  public static DialogSalesDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSalesDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_sales_delete layout for the cast to this type to hold.
    return (DialogSalesDeleteBinding)bind(component, view, R.layout.dialog_sales_delete);
  }
}
