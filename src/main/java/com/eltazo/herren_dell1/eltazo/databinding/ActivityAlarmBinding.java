/*
 * Declares the typed view fields of the activity_alarm layout on top of ViewDataBinding, plus the
 * static entry points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so callers get instances through
 * these factories rather than its constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivNaver;

  @NonNull
  public final ImageView ivReservation;

  @NonNull
  public final ImageView ivSale;

  @NonNull
  public final ImageView ivWorker;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llWorker;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewChat;

  /**
   * Subclasses pass every view already resolved. The component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivNaver, ImageView ivReservation, ImageView ivSale,
      ImageView ivWorker, LinearLayout layoutChat, RelativeLayout llBack, LinearLayout llWorker,
      TextView tvOk, TextView tvTitle, View viewChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivNaver = ivNaver;
    this.ivReservation = ivReservation;
    this.ivSale = ivSale;
    this.ivWorker = ivWorker;
    this.layoutChat = layoutChat;
    this.llBack = llBack;
    this.llWorker = llWorker;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewChat = viewChat;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so the attaching happens inside the inflate step itself
    // rather than through a separate addView.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned tree has no parent and no container layout
    // params.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
  }

  public static ActivityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view by the activity_alarm layout id and the given component,
    // then casts it to this type.
    return (ActivityAlarmBinding)bind(component, view, R.layout.activity_alarm);
  }
}
