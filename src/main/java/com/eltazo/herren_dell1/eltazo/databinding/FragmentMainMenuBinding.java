/*
 * Exposes three views of the main menu fragment layout as typed fields. Static factories either
 * inflate that layout or bind a view that is already inflated. Every overload ends in
 * ViewDataBinding with the fragment_main_menu layout id; the non-deprecated ones fill in
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final View lineTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvShopName;

  /**
   * A subclass passes in views it has already looked up from the inflated tree; the count of
   * observed local fields goes straight to ViewDataBinding.
   */
  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineTitle, RecyclerView rvMenu, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTitle = lineTitle;
    this.rvMenu = rvMenu;
    this.tvShopName = tvShopName;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the result stays detached with no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
  }

  /**
   * The view must belong to fragment_main_menu, because that layout id drives the lookup.
   */
  public static FragmentMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for this layout id is of this type.
   */
  @Deprecated
  public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
  }
}
