/*
 * Declares the container and text views of one menu row plus a bindable DataMenu, with static
 * inflate and bind helpers. The generated subclass implements setDataMenu, which stores the entry
 * in mDataMenu and schedules a rebind; getDataMenu returns the last entry set. The short inflate
 * and bind overloads supply the default binding component and forward to deprecated ones that hand
 * this layout's id to the library.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataMenu;

/**
 * Binding for item_menu: one menu entry; the whole row is the click target.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvMenu;

  /**
   * Null until setDataMenu is called; a null entry leaves the menu text empty.
   */
  @Bindable
  protected DataMenu mDataMenu;

  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvMenu = tvMenu;
  }

  /**
   * Implemented by the generated subclass, which also marks the binding dirty so the text is
   * refreshed.
   */
  public abstract void setDataMenu(@Nullable DataMenu dataMenu);

  @Nullable
  public DataMenu getDataMenu() {
    return mDataMenu;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated item_menu view; the library's result is cast to this type.
   */
  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
