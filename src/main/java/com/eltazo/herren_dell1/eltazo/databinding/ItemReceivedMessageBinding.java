/*
 * Declares the binding type for a received text-message row. It holds final references to the
 * card, container, shop image, incoming message text and time text, plus a nested day-marker
 * binding, and keeps three bindable inputs: the message, the day-marker flag and a profile image
 * URL. Writing those inputs is left to a subclass through the abstract setters, while the getters
 * return the stored values. All inflation and binding resolve the layout item_received_message,
 * with the shorter overloads supplying DataBindingUtil's default component.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message;

public abstract class ItemReceivedMessageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Nested binding of the included day-marker layout. Its variables are set through it rather than
   * through a view.
   */
  @NonNull
  public final ItemDayMarkerBinding itemDayMarker;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvIncomingMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until a subclass setter stores a message. getMessage returns this field directly.
   */
  @Bindable
  protected Message mMessage;

  /**
   * A boxed Boolean, so null is a possible state distinct from false.
   */
  @Bindable
  protected Boolean mNeedsDayMarker;

  @Bindable
  protected String mProfileImgUrl;

  protected ItemReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout container, ItemDayMarkerBinding itemDayMarker,
      ImageView ivShop, TextView tvIncomingMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.itemDayMarker = itemDayMarker;
    this.ivShop = ivShop;
    this.tvIncomingMessage = tvIncomingMessage;
    this.tvTime = tvTime;
  }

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

  public abstract void setProfileImgUrl(@Nullable String profileImgUrl);

  @Nullable
  public String getProfileImgUrl() {
    return mProfileImgUrl;
  }

  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot are passed through
    // unchanged, so a null root with attachToRoot true cannot attach the row.
    return ViewDataBinding.<ItemReceivedMessageBinding>inflateInternal(inflater, R.layout.item_received_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned binding's root to a container
    // itself.
    return ViewDataBinding.<ItemReceivedMessageBinding>inflateInternal(inflater, R.layout.item_received_message, null, false, component);
  }

  public static ItemReceivedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_received_message, so that the returned
    // binding is of this type.
    return (ItemReceivedMessageBinding)bind(component, view, R.layout.item_received_message);
  }
}
