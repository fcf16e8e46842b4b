/*
 * Declares the typed views and variables of the sent-message row and the static ways to obtain it.
 * inflate builds item_sent_message, while bind attaches to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The two variables live
 * in protected fields that a subclass's abstract setters fill and the getters read back.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message;

/**
 * Binding for item_sent_message: one sent chat message with its time and an included day marker.
 */
public abstract class ItemSentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSentMessageContainer;

  /**
   * This is the nested day-marker binding, not a view. Its inputs are set through its own setters.
   */
  @NonNull
  public final ItemDayMarkerBinding inclItemSentMessageDayMarker;

  @NonNull
  public final TextView tvItemSentMessageContent;

  @NonNull
  public final TextView tvItemSentMessageTime;

  @Bindable
  protected Boolean mNeedsDayMarker;

  @Bindable
  protected Message mMessage;

  protected ItemSentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSentMessageContainer,
      ItemDayMarkerBinding inclItemSentMessageDayMarker, TextView tvItemSentMessageContent,
      TextView tvItemSentMessageTime) {
    // _localFieldCount tells the base class how many observable fields it tracks by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSentMessageContainer = clItemSentMessageContainer;
    this.inclItemSentMessageDayMarker = inclItemSentMessageDayMarker;
    this.tvItemSentMessageContent = tvItemSentMessageContent;
    this.tvItemSentMessageTime = tvItemSentMessageTime;
  }

  public abstract void setNeedsDayMarker(@Nullable Boolean needsDayMarker);

  @Nullable
  public Boolean getNeedsDayMarker() {
    return mNeedsDayMarker;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSentMessageBinding>inflateInternal(inflater, R.layout.item_sent_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the returned root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemSentMessageBinding>inflateInternal(inflater, R.layout.item_sent_message, null, false, component);
  }

  public static ItemSentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (ItemSentMessageBinding)bind(component, view, R.layout.item_sent_message);
  }
}
