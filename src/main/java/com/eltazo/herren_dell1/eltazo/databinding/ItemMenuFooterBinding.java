/*
 * Declares the typed view handles and the single DataMenu variable for the item_menu_footer
 * layout, leaving the code that pushes the variable's values into views to a concrete subclass.
 * The constructor only stores the seven view references the subclass resolves. setDataMenu is
 * abstract, so every write of the variable goes through the subclass, while getDataMenu reads the
 * shared mDataMenu field. The static inflate and bind overloads create or wrap the view tree and
 * return the matching binding instance.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataMenu;

public abstract class ItemMenuFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvAppDown;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPcVersion;

  @NonNull
  public final TextView tvPersonalAgree;

  @NonNull
  public final TextView tvServiceAgree;

  @Bindable
  protected DataMenu mDataMenu;

  protected ItemMenuFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCenter, TextView tvAppDown, TextView tvCurrentVersion, TextView tvNewVersion,
      TextView tvPcVersion, TextView tvPersonalAgree, TextView tvServiceAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCenter = llCenter;
    this.tvAppDown = tvAppDown;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvPcVersion = tvPcVersion;
    this.tvPersonalAgree = tvPersonalAgree;
    this.tvServiceAgree = tvServiceAgree;
  }

  /**
   * Abstract, so the subclass decides which views a new value reaches and whether a rebind is
   * scheduled; null is accepted.
   */
  public abstract void setDataMenu(@Nullable DataMenu dataMenu);

  @Nullable
  public DataMenu getDataMenu() {
    return mDataMenu;
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_menu_footer and, when root is non-null and attachToRoot is true, adds the new
    // tree to root before returning the binding.
    return ViewDataBinding.<ItemMenuFooterBinding>inflateInternal(inflater, R.layout.item_menu_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<ItemMenuFooterBinding>inflateInternal(inflater, R.layout.item_menu_footer, null, false, component);
  }

  public static ItemMenuFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_menu_footer, or the cast to this type fails.
    return (ItemMenuFooterBinding)bind(component, view, R.layout.item_menu_footer);
  }
}
