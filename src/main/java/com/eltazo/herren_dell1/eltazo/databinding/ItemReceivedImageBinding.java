/*
 * Declares the data-binding contract for a received-image chat row. It holds final references to
 * the container, card, two image views, time text and an included day-marker binding, plus three
 * bindable inputs: the message, whether a day marker is needed and a profile image URL. The
 * setters are abstract, so a concrete subclass records each value and schedules a rebind, while
 * the getters here return whatever was last stored. Every inflate and bind overload resolves to
 * the layout item_received_image, and those without a component argument fill in DataBindingUtil's
 * default component.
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

public abstract class ItemReceivedImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemReceivedImageContainer;

  @NonNull
  public final CardView cvItemReceivedImage;

  /**
   * This is a nested binding for the included day-marker layout, not a plain view, so its own
   * variables are set through it.
   */
  @NonNull
  public final ItemDayMarkerBinding inclItemReceivedImageDayMarker;

  @NonNull
  public final ImageView ivItemReceivedImageContent;

  @NonNull
  public final ImageView ivItemReceivedImageProfile;

  @NonNull
  public final TextView tvItemReceivedImageTime;

  /**
   * Protected so the subclass setters can write it. getMessage returns it directly, and it is null
   * until a message is set.
   */
  @Bindable
  protected Message mMessage;

  @Bindable
  protected Boolean mNeedsDayMarker;

  @Bindable
  protected String mProfileImgUrl;

  /**
   * _localFieldCount tells the base class how many observed local fields this binding tracks. The
   * remaining arguments are the views already mapped from the layout.
   */
  protected ItemReceivedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemReceivedImageContainer, CardView cvItemReceivedImage,
      ItemDayMarkerBinding inclItemReceivedImageDayMarker, ImageView ivItemReceivedImageContent,
      ImageView ivItemReceivedImageProfile, TextView tvItemReceivedImageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemReceivedImageContainer = clItemReceivedImageContainer;
    this.cvItemReceivedImage = cvItemReceivedImage;
    this.inclItemReceivedImageDayMarker = inclItemReceivedImageDayMarker;
    this.ivItemReceivedImageContent = ivItemReceivedImageContent;
    this.ivItemReceivedImageProfile = ivItemReceivedImageProfile;
    this.tvItemReceivedImageTime = tvItemReceivedImageTime;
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
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceivedImageBinding>inflateInternal(inflater, R.layout.item_received_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceivedImageBinding>inflateInternal(inflater, R.layout.item_received_image, null, false, component);
  }

  public static ItemReceivedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_received_image. The cast relies on that layout
    // producing this binding type.
    return (ItemReceivedImageBinding)bind(component, view, R.layout.item_received_image);
  }
}
