/*
 * Holds typed, non-null references to the twelve views of the registered-shop row. There are no
 * variables, so nothing here observes data. A concrete subclass finds the views and passes them to
 * the protected constructor. Callers get an instance through inflate, which builds
 * item_shop_register_info, or through bind, which wraps a view already inflated from that layout.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for item_shop_register_info: one registered shop with its state, owner, phone and
 * address, and the modify/delete actions.
 */
public abstract class ItemShopRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNowShop;

  @NonNull
  public final LinearLayout layModify;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNowShop;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDelete;

  protected ItemShopRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNowShop, LinearLayout layModify, LinearLayout llDelete, LinearLayout llModify,
      TextView tvAddress, TextView tvNowShop, TextView tvOwnerName, TextView tvPhonenum,
      TextView tvShopName, TextView tvState, TextView tvWithdraw, View viewDelete) {
    // The final fields are set once here in parameter order, and a subclass must pass its views in
    // that same order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNowShop = ivNowShop;
    this.layModify = layModify;
    this.llDelete = llDelete;
    this.llModify = llModify;
    this.tvAddress = tvAddress;
    this.tvNowShop = tvNowShop;
    this.tvOwnerName = tvOwnerName;
    this.tvPhonenum = tvPhonenum;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvWithdraw = tvWithdraw;
    this.viewDelete = viewDelete;
  }

  @NonNull
  public static ItemShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, because the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shop_register_info and returns the binding for its root, cast
    // to this type.
    return ViewDataBinding.<ItemShopRegisterInfoBinding>inflateInternal(inflater, R.layout.item_shop_register_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above, but with no parent and attachToRoot false, so the caller adds the root view
    // itself.
    return ViewDataBinding.<ItemShopRegisterInfoBinding>inflateInternal(inflater, R.layout.item_shop_register_info, null, false, component);
  }

  public static ItemShopRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view.
    return (ItemShopRegisterInfoBinding)bind(component, view, R.layout.item_shop_register_info);
  }
}
