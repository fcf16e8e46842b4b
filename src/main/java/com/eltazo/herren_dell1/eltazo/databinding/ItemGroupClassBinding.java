/*
 * Declares the typed view handle for the item_group_class layout: it holds a delete icon, four
 * text views and the GroupClassModel being shown. The static inflate overloads build the views
 * from R.layout.item_group_class, and bind wraps a view already inflated from that layout; every
 * path ends in a ViewDataBinding helper. The forms without a component argument fill in the
 * default binding component. setGroup is left to a subclass and must store the model in mGroup,
 * because getGroup returns that field.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel;

public abstract class ItemGroupClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected GroupClassModel mGroup;

  protected ItemGroupClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, TextView tvManager, TextView tvMemo, TextView tvNum, TextView tvTitle) {
    // Only stores the views it is given, so the subclass decides which layout view fills each
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvManager = tvManager;
    this.tvMemo = tvMemo;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setGroup(@Nullable GroupClassModel Group);

  @Nullable
  public GroupClassModel getGroup() {
    return mGroup;
  }

  @NonNull
  public static ItemGroupClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, so callers with no custom adapters need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupClassBinding>inflateInternal(inflater, R.layout.item_group_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<ItemGroupClassBinding>inflateInternal(inflater, R.layout.item_group_class, null, false, component);
  }

  public static ItemGroupClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_group_class layout.
    return (ItemGroupClassBinding)bind(component, view, R.layout.item_group_class);
  }
}
