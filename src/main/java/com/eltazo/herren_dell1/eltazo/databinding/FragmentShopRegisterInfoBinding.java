/*
 * Gives typed access to the seventeen views of the shop-register-info screen, built on the data
 * binding library, and supplies static factories that create or attach
 * R.layout.fragment_shop_register_info. Each inflate or bind overload without a component looks up
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The class is abstract, so callers receive a subclass such as
 * FragmentShopRegisterInfoBindingImpl, which fills every field through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentShopRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNowShop;

  @NonNull
  public final LinearLayout layCurrent;

  @NonNull
  public final MaterialToolbar mtTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShopAdd;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineCurrent;

  @NonNull
  public final View viewLineLayout;

  @NonNull
  public final View viewLineRegister;

  /**
   * Views arrive in alphabetical parameter order rather than screen order, so a subclass must pass
   * each one in exactly this position or fields end up holding the wrong view. _localFieldCount
   * goes to the base class as the number of observable local fields it should track.
   */
  protected FragmentShopRegisterInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLike, ImageView ivNowShop, LinearLayout layCurrent,
      MaterialToolbar mtTitle, RecyclerView rv, TextView tvAddress, TextView tvCurrent,
      TextView tvLikeCount, TextView tvPhonenum, TextView tvRegister, TextView tvShopAdd,
      TextView tvShopName, TextView tvTitle, View viewLine, View viewLineCurrent,
      View viewLineLayout, View viewLineRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivNowShop = ivNowShop;
    this.layCurrent = layCurrent;
    this.mtTitle = mtTitle;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvCurrent = tvCurrent;
    this.tvLikeCount = tvLikeCount;
    this.tvPhonenum = tvPhonenum;
    this.tvRegister = tvRegister;
    this.tvShopAdd = tvShopAdd;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineCurrent = viewLineCurrent;
    this.viewLineLayout = viewLineLayout;
    this.viewLineRegister = viewLineRegister;
  }

  /**
   * A non-null root lets the inflater size the layout's top view from that parent even when
   * attachToRoot is false; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentShopRegisterInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_register_info, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument form with a null root and attachToRoot false, so the new tree
   * has no parent and gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopRegisterInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_register_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new tree.
   */
  public static FragmentShopRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopRegisterInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by R.layout.fragment_shop_register_info and returns a general
    // ViewDataBinding, hence the cast to this type.
    return (FragmentShopRegisterInfoBinding)bind(component, view, R.layout.fragment_shop_register_info);
  }
}
