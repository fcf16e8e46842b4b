/*
 * Binds the custom_search_edittext layout: a ConstraintLayout that holds a Material
 * TextInputLayout wrapping a TextInputEditText. Callers obtain an instance through inflate, which
 * creates the views, or through bind, which adopts views that already exist. In both cases the
 * library constructs the concrete subclass, and that subclass passes the found views to the
 * protected constructor. The parameterless-component overloads pass DataBindingUtil's default
 * component.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomSearchEdittextBinding extends ViewDataBinding {
  /**
   * This field holds the layout's top view. In the static inflate overloads, a parameter also
   * named root is the parent ViewGroup, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText tieLayoutSearchEditText;

  @NonNull
  public final TextInputLayout tilLayoutSearchEditText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The three views must be the matching
   * instances from the same inflated tree.
   */
  protected CustomSearchEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextInputEditText tieLayoutSearchEditText,
      TextInputLayout tilLayoutSearchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tieLayoutSearchEditText = tieLayoutSearchEditText;
    this.tilLayoutSearchEditText = tilLayoutSearchEditText;
  }

  @NonNull
  public static CustomSearchEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding each call; attaching to root happens only when attachToRoot is true.
    return ViewDataBinding.<CustomSearchEdittextBinding>inflateInternal(inflater, R.layout.custom_search_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller is responsible for placing getRoot() in a view tree.
    return ViewDataBinding.<CustomSearchEdittextBinding>inflateInternal(inflater, R.layout.custom_search_edittext, null, false, component);
  }

  @NonNull
  public static CustomSearchEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at the cast if the view was inflated from a different layout.
    return (CustomSearchEdittextBinding)bind(component, view, R.layout.custom_search_edittext);
  }
}
