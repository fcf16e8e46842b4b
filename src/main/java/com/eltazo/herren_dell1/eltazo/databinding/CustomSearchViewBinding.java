/*
 * Exposes the custom_search_view layout through a data binding. The layout has a LinearLayout
 * container holding an EditText and two ImageViews. The inflate overloads create the view tree,
 * and the bind overloads adopt one that already exists. Either way, the library chooses the
 * concrete subclass by layout id and that subclass fills these final fields once. The overloads
 * without a component use DataBindingUtil's default.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class CustomSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCustomSearchView;

  @NonNull
  public final ImageView ivCustomSearchView;

  @NonNull
  public final ImageView ivCustomSearchViewClear;

  @NonNull
  public final LinearLayout llCustomSearchViewContainer;

  /**
   * The views arrive already resolved. The constructor only stores them, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected CustomSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCustomSearchView, ImageView ivCustomSearchView,
      ImageView ivCustomSearchViewClear, LinearLayout llCustomSearchViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCustomSearchView = etCustomSearchView;
    this.ivCustomSearchView = ivCustomSearchView;
    this.ivCustomSearchViewClear = ivCustomSearchViewClear;
    this.llCustomSearchViewContainer = llCustomSearchViewContainer;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the global default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<CustomSearchViewBinding>inflateInternal(inflater, R.layout.custom_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params are not applied and the view is not attached.
    return ViewDataBinding.<CustomSearchViewBinding>inflateInternal(inflater, R.layout.custom_search_view, null, false, component);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View view) {
    // Adopts a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from custom_search_view.
    return (CustomSearchViewBinding)bind(component, view, R.layout.custom_search_view);
  }
}
