/*
 * Declares the typed view handle for item_group_reservation_origin: a selection image, a
 * LinearLayout, three text views labelled manager, number and title, and the GroupReservationModel
 * being shown. The constructor only stores the views it is given, so a subclass decides which
 * layout view fills each field. The static inflate overloads build the views from
 * R.layout.item_group_reservation_origin; the short forms supply the default component and,
 * without a parent, return a detached root. bind wraps a view already inflated from that layout,
 * and setGroup must store the model in mGroup for getGroup to return it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel;

public abstract class ItemGroupReservationOriginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected GroupReservationModel mGroup;

  protected ItemGroupReservationOriginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, LinearLayout linearLayout, TextView tvManager,
      TextView tvNum, TextView tvTitle) {
    // The parent receives the component, the root and the count of observed local fields before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.linearLayout = linearLayout;
    this.tvManager = tvManager;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setGroup(@Nullable GroupReservationModel Group);

  @Nullable
  public GroupReservationModel getGroup() {
    return mGroup;
  }

  @NonNull
  public static ItemGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupReservationOriginBinding>inflateInternal(inflater, R.layout.item_group_reservation_origin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupReservationOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemGroupReservationOriginBinding>inflateInternal(inflater, R.layout.item_group_reservation_origin, null, false, component);
  }

  public static ItemGroupReservationOriginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupReservationOriginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_group_reservation_origin layout.
    return (ItemGroupReservationOriginBinding)bind(component, view, R.layout.item_group_reservation_origin);
  }
}
