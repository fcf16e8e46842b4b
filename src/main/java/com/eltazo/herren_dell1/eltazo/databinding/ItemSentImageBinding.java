/*
 * Holds the views of an item_sent_image layout: an included ItemDayMarkerBinding, an ImageView for
 * the content and a TextView for the time. It also holds two bindable variables, a Message and a
 * Boolean that decides whether a day marker is needed. Setting these variables is left to abstract
 * setters; the getters only return the stored fields. Instances come from the inflate and bind
 * overloads. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message;

public abstract class ItemSentImageBinding extends ViewDataBinding {
  /**
   * Binding of the included day-marker layout, reached through this field rather than as a plain
   * view.
   */
  @NonNull
  public final ItemDayMarkerBinding inclItemSentImageDayMarker;

  @NonNull
  public final ImageView ivItemSentImageContent;

  @NonNull
  public final TextView tvItemSentImageTime;

  /**
   * Written only through setMessage; getMessage returns it as stored, null until set.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Boxed Boolean, so besides true and false it can be null, which is also its value before
   * setNeedsDayMarker is called.
   */
  @Bindable
  protected Boolean mNeedsDayMarker;

  /**
   * Stores the included binding and the two views as passed; _localFieldCount goes to the
   * superclass.
   */
  protected ItemSentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDayMarkerBinding inclItemSentImageDayMarker, ImageView ivItemSentImageContent,
      TextView tvItemSentImageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclItemSentImageDayMarker = inclItemSentImageDayMarker;
    this.ivItemSentImageContent = ivItemSentImageContent;
    this.tvItemSentImageTime = tvItemSentImageTime;
  }

  /**
   * Abstract, so storing the value and triggering a rebind depend on the concrete subclass.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setNeedsDayMarker(@Nullable Boolean needsDayMarker);

  @Nullable
  public Boolean getNeedsDayMarker() {
    return mNeedsDayMarker;
  }

  @NonNull
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSentImageBinding>inflateInternal(inflater, R.layout.item_sent_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemSentImageBinding>inflateInternal(inflater, R.layout.item_sent_image, null, false, component);
  }

  @NonNull
  public static ItemSentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from item_sent_image; the result is narrowed to this type.
    return (ItemSentImageBinding)bind(component, view, R.layout.item_sent_image);
  }
}
