/*
 * Declares the binding for the common list dialog. It holds one RecyclerView field, fixed by the
 * protected constructor, and static factories that inflate or bind R.layout.dialog_common_list.
 * Overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated overloads, which call inflateInternal or the inherited bind.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for dialog_common_list: one list of choices.
 */
public abstract class DialogCommonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv is final and set only here, so a subclass must locate the list before calling this
   * constructor, as DialogCommonListBindingImpl does through mapBindings.
   */
  protected DialogCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters to the list's
    // container.
    return ViewDataBinding.<DialogCommonListBinding>inflateInternal(inflater, R.layout.dialog_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller decides where the
    // list's container goes.
    return ViewDataBinding.<DialogCommonListBinding>inflateInternal(inflater, R.layout.dialog_common_list, null, false, component);
  }

  public static DialogCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_common_list.
    return (DialogCommonListBinding)bind(component, view, R.layout.dialog_common_list);
  }
}
