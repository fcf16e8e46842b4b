/*
 * Exposes the RecyclerView of fragment_chat as rvChat and provides static ways to inflate that
 * layout or attach to a view that already holds it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_chat. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for fragment_chat: the chat room list.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChat;

  /**
   * rvChat is fixed at construction from the view the subclass located.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChat = rvChat;
  }

  /**
   * If root is given, it supplies the layout params. With attachToRoot false, the caller must add
   * the view itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params of the layout's root element are not applied.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
