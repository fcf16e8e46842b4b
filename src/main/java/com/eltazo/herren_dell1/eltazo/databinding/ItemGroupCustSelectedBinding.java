/*
 * Declares the typed view handle for item_group_cust_selected: two RelativeLayouts, a state text
 * view, a plain View and the SelectedCustModel being shown. The layout's name, phone and ticket
 * text views get no public field, so outside code can reach only these four views. The static
 * inflate overloads build the views from R.layout.item_group_cust_selected, and bind wraps a view
 * already built from it. setItem is abstract and must store the item in mItem, because getItem
 * returns that field.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel;

public abstract class ItemGroupCustSelectedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View view;

  @Bindable
  protected SelectedCustModel mItem;

  protected ItemGroupCustSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlDelete, RelativeLayout rlState, TextView tvState, View view) {
    // The parent is initialised with the component, the root and the observed-field count before
    // the views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDelete = rlDelete;
    this.rlState = rlState;
    this.tvState = tvState;
    this.view = view;
  }

  public abstract void setItem(@Nullable SelectedCustModel Item);

  @Nullable
  public SelectedCustModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGroupCustSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the new root is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCustSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupCustSelectedBinding>inflateInternal(inflater, R.layout.item_group_cust_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCustSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCustSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ItemGroupCustSelectedBinding>inflateInternal(inflater, R.layout.item_group_cust_selected, null, false, component);
  }

  public static ItemGroupCustSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCustSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_group_cust_selected layout.
    return (ItemGroupCustSelectedBinding)bind(component, view, R.layout.item_group_cust_selected);
  }
}
