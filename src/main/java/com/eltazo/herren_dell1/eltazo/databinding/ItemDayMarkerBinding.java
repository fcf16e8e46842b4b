/*
 * Declares the data-binding holder for the item_day_marker layout. It exposes the marker container
 * and the day TextView, plus two bindable variables: the chat Message and a Boolean that says
 * whether the date changed. The setters are abstract; the subclass must store the value and
 * schedule a rebind, while the getters here only return what was last stored. Every inflate and
 * bind overload passes the item_day_marker resource to ViewDataBinding's own inflate or bind. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message;

public abstract class ItemDayMarkerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDayMarker;

  @NonNull
  public final TextView tvDay;

  /**
   * Written only by the subclass setters; reading it through getMessage does not trigger a binding
   * pass.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Boxed, so it can be null; the subclass turns null into false before using it.
   */
  @Bindable
  protected Boolean mIsDateChanged;

  protected ItemDayMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDayMarker, TextView tvDay) {
    // Passes the local field count through to ViewDataBinding; the subclass passes 0 because
    // neither variable is observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDayMarker = llDayMarker;
    this.tvDay = tvDay;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setIsDateChanged(@Nullable Boolean isDateChanged);

  @Nullable
  public Boolean getIsDateChanged() {
    return mIsDateChanged;
  }

  @NonNull
  public static ItemDayMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component, then uses the four-argument overload to do the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_day_marker and returns the binding created for it, cast to
    // this type; it attaches to the parent only when attachToParent is true.
    return ViewDataBinding.<ItemDayMarkerBinding>inflateInternal(inflater, R.layout.item_day_marker, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDayMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload but with no parent and no attaching, so the root has no
    // layout parameters from a container.
    return ViewDataBinding.<ItemDayMarkerBinding>inflateInternal(inflater, R.layout.item_day_marker, null, false, component);
  }

  public static ItemDayMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout ID, then casts the result to this type.
    return (ItemDayMarkerBinding)bind(component, view, R.layout.item_day_marker);
  }
}
