/*
 * Declares the alert dialog binding, which exposes the dialog's text views as final fields
 * assigned once by the protected constructor, together with static factories. The inflate
 * overloads without a component pass DataBindingUtil's default component to deprecated twins,
 * which call inflateInternal on R.layout.dialog_alert_base. The bind pair does the same for an
 * existing view, casting the result to this type.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for dialog_alert_base: title, content, second content line and the cancel and OK
 * buttons.
 */
public abstract class DialogAlertBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every view parameter is a TextView, so swapping two arguments still compiles but assigns the
   * wrong view to a field. Subclasses must keep the order cancel, content, content-sub, OK, title.
   */
  protected DialogAlertBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvContentSub, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentSub = tvContentSub;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAlertBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the dialog layout is added to root. The return value is the binding,
    // not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlertBaseBinding>inflateInternal(inflater, R.layout.dialog_alert_base, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes from the XML take effect only
    // once it is added to a container.
    return ViewDataBinding.<DialogAlertBaseBinding>inflateInternal(inflater, R.layout.dialog_alert_base, null, false, component);
  }

  public static DialogAlertBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_alert_base.
    return (DialogAlertBaseBinding)bind(component, view, R.layout.dialog_alert_base);
  }
}
