/*
 * Gives calling code typed access to the views of the custom_date_preset_view layout: a
 * ConstraintLayout container and four text views. Every static factory ends in the data binding
 * library, which inflates or maps the layout, builds the concrete subclass for it and fills these
 * fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component, so callers rarely need the deprecated ones.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class CustomDatePresetViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustomDatePresetViewContainer;

  @NonNull
  public final TextView tvCustomDatePresetViewEndDate;

  @NonNull
  public final TextView tvCustomDatePresetViewPreset;

  @NonNull
  public final TextView tvCustomDatePresetViewStartDate;

  @NonNull
  public final TextView tvCustomDatePresetViewTilde;

  /**
   * Receives views that the library has already located in the inflated layout. _localFieldCount
   * goes straight to ViewDataBinding, which sizes its table of watched observable fields from it.
   */
  protected CustomDatePresetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCustomDatePresetViewContainer,
      TextView tvCustomDatePresetViewEndDate, TextView tvCustomDatePresetViewPreset,
      TextView tvCustomDatePresetViewStartDate, TextView tvCustomDatePresetViewTilde) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustomDatePresetViewContainer = clCustomDatePresetViewContainer;
    this.tvCustomDatePresetViewEndDate = tvCustomDatePresetViewEndDate;
    this.tvCustomDatePresetViewPreset = tvCustomDatePresetViewPreset;
    this.tvCustomDatePresetViewStartDate = tvCustomDatePresetViewStartDate;
    this.tvCustomDatePresetViewTilde = tvCustomDatePresetViewTilde;
  }

  @NonNull
  public static CustomDatePresetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDatePresetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding that the library creates for this layout id.
    return ViewDataBinding.<CustomDatePresetViewBinding>inflateInternal(inflater, R.layout.custom_date_preset_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDatePresetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDatePresetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the new view is not in any hierarchy, so the caller
    // must add getRoot() somewhere.
    return ViewDataBinding.<CustomDatePresetViewBinding>inflateInternal(inflater, R.layout.custom_date_preset_view, null, false, component);
  }

  @NonNull
  public static CustomDatePresetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDatePresetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from custom_date_preset_view: the layout id selects which
    // binding the library returns, and the cast depends on that.
    return (CustomDatePresetViewBinding)bind(component, view, R.layout.custom_date_preset_view);
  }
}
