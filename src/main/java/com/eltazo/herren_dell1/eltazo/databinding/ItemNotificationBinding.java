/*
 * Declares the notification row binding, with the icon and the title and content text views held
 * as final fields that the constructor sets once. Every inflate and bind factory ends in
 * ViewDataBinding with the item_notification layout id. The overloads without a component fill in
 * the default component and delegate to the deprecated ones that take it. Callers either inflate a
 * fresh row or bind an already inflated view, then write to the fields directly.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for item_notification: the notice icon, title and content.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ItemNotificationBindingImpl passes 0.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoticeIcon, TextView tvNoticeContent, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoticeIcon = ivNoticeIcon;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notification, the layout id passed along.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
