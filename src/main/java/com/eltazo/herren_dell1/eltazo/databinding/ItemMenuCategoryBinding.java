/*
 * Gives typed access to the item_menu_category layout, whose only held view is the tvCategory text
 * view, and exposes no bindable variable. Callers either inflate a fresh view tree through the
 * static inflate overloads or wrap an already inflated one through bind. Each short overload
 * forwards to its longer twin, supplying DataBindingUtil's default component.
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

public abstract class ItemMenuCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  protected ItemMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the tree comes back detached, with no layout params
    // taken from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuCategoryBinding>inflateInternal(inflater, R.layout.item_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because no parent is given and attachToRoot is false, so the
    // caller must add the returned root to a parent itself.
    return ViewDataBinding.<ItemMenuCategoryBinding>inflateInternal(inflater, R.layout.item_menu_category, null, false, component);
  }

  public static ItemMenuCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_menu_category, since bind resolves the
    // binding by that layout id.
    return (ItemMenuCategoryBinding)bind(component, view, R.layout.item_menu_category);
  }
}
