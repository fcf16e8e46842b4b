/*
 * Holds typed handles for the item_menu_header layout (three ConstraintLayouts, three ImageViews,
 * three TextViews and the two plain views lineCms and lineStatus) plus one DataMenu variable. The
 * constructor only copies the references that a subclass resolves from the inflated tree. Writing
 * the variable is left to the abstract setDataMenu, while getDataMenu returns the shared mDataMenu
 * field. The static inflate overloads create a new tree from the layout, and bind wraps one that
 * already exists.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataMenu;

public abstract class ItemMenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCms;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ImageView ivCms;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final View lineCms;

  @NonNull
  public final View lineStatus;

  @NonNull
  public final TextView tvCms;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  @Bindable
  protected DataMenu mDataMenu;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its per-field observer slots
   * from it.
   */
  protected ItemMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCms, ConstraintLayout clStatus, ConstraintLayout clStore, ImageView ivCms,
      ImageView ivStatus, ImageView ivStore, View lineCms, View lineStatus, TextView tvCms,
      TextView tvStatus, TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCms = clCms;
    this.clStatus = clStatus;
    this.clStore = clStore;
    this.ivCms = ivCms;
    this.ivStatus = ivStatus;
    this.ivStore = ivStore;
    this.lineCms = lineCms;
    this.lineStatus = lineStatus;
    this.tvCms = tvCms;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
  }

  /**
   * Abstract, so the subclass decides what a set does: only store the value, or also refresh the
   * views.
   */
  public abstract void setDataMenu(@Nullable DataMenu dataMenu);

  @Nullable
  public DataMenu getDataMenu() {
    return mDataMenu;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the attach flag has no effect and the tree is returned detached.
    return ViewDataBinding.<ItemMenuHeaderBinding>inflateInternal(inflater, R.layout.item_menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches the returned root.
    return ViewDataBinding.<ItemMenuHeaderBinding>inflateInternal(inflater, R.layout.item_menu_header, null, false, component);
  }

  public static ItemMenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must come from item_menu_header, and the result is cast to this type.
    return (ItemMenuHeaderBinding)bind(component, view, R.layout.item_menu_header);
  }
}
