/*
 * Exposes six views of the popup dialog fragment layout as typed fields: two images, a container,
 * a RecyclerView and two text views. Static factories inflate fragment_popup_dialog or bind an
 * existing view of it. The non-deprecated overloads pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class FragmentPopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order. iv and ivMove share a type, as do the two TextViews,
   * so a subclass must pass each in its matching position.
   */
  protected FragmentPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivMove, LinearLayout llPopup, RecyclerView rv, TextView tvDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivMove = ivMove;
    this.llPopup = llPopup;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupDialogBinding>inflateInternal(inflater, R.layout.fragment_popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupDialogBinding>inflateInternal(inflater, R.layout.fragment_popup_dialog, null, false, component);
  }

  /**
   * Binds with the default component.
   */
  public static FragmentPopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the lookup result; the view should be the root of this layout.
   */
  @Deprecated
  public static FragmentPopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPopupDialogBinding)bind(component, view, R.layout.fragment_popup_dialog);
  }
}
