/*
 * Base data-binding class for the main screen. It holds the fragment container and the
 * ConstraintLayout root, plus a container, icon and label for each of the five tabs, all as public
 * final fields. Each static inflate and bind overload routes to ViewDataBinding with
 * R.layout.activity_main, using the default binding component unless one is passed.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for activity_main: the fragment container and the five bottom tabs (home, customer,
 * manage, chat, menu), each with its icon and label.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout customer;

  @NonNull
  public final LinearLayout home;

  /**
   * Icons and labels pair with their tabs by slot in the concrete binding. account goes with
   * customer and graph with manage; home, chat and menu match by name.
   */
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  /**
   * The layout's root; the concrete binding fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout manage;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGraph;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMenu;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order, or the casts will mismatch.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chat, FrameLayout container, LinearLayout customer, LinearLayout home,
      ImageView ivAccount, ImageView ivChat, ImageView ivGraph, ImageView ivHome, ImageView ivMenu,
      ConstraintLayout layout, LinearLayout manage, LinearLayout menu, TextView tvAccount,
      TextView tvChat, TextView tvGraph, TextView tvHome, TextView tvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.container = container;
    this.customer = customer;
    this.home = home;
    this.ivAccount = ivAccount;
    this.ivChat = ivChat;
    this.ivGraph = ivGraph;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.layout = layout;
    this.manage = manage;
    this.menu = menu;
    this.tvAccount = tvAccount;
    this.tvChat = tvChat;
    this.tvGraph = tvGraph;
    this.tvHome = tvHome;
    this.tvMenu = tvMenu;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated root is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches: the caller adds the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
