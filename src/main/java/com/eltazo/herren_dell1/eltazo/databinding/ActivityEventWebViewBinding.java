/*
 * Declares the data-binding type for activity_event_web_view, exposing its single WebView. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * ends in ViewDataBinding.bind. The library therefore creates the concrete subclass, and this
 * class only fixes the type and the webView field. Overloads without a component use
 * DataBindingUtil.getDefaultComponent; the deprecated ones take the component explicitly.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public abstract class ActivityEventWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the component, the root and the count of observed local fields straight to
   * ViewDataBinding, then store the WebView found in the layout.
   */
  protected ActivityEventWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityEventWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventWebViewBinding>inflateInternal(inflater, R.layout.activity_event_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventWebViewBinding>inflateInternal(inflater, R.layout.activity_event_web_view, null, false, component);
  }

  @NonNull
  public static ActivityEventWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this type.
    return (ActivityEventWebViewBinding)bind(component, view, R.layout.activity_event_web_view);
  }
}
