/*
 * Declares the six views of fragment_chat_room as public final fields: a MaterialToolbar, a
 * message RecyclerView, a popup TextView, an EditText and two ImageViews. Static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal with R.layout.fragment_chat_room. Bind
 * overloads wrap a root that is already inflated through ViewDataBinding.bind, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). FragmentChatRoomBindingImpl
 * supplies the located views to the constructor.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Binding for fragment_chat_room: the toolbar, the message list, the new-message popup and the
 * input row with its gallery and send buttons.
 */
public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChatRoom;

  @NonNull
  public final ImageView ivChatRoomGallery;

  @NonNull
  public final ImageView ivChatRoomSend;

  @NonNull
  public final RecyclerView rvChatRoom;

  @NonNull
  public final MaterialToolbar tbChatRoom;

  @NonNull
  public final TextView tvChatRoomNewMessageNotificationPopup;

  /**
   * The parameters come in alphabetical field order, not layout order. A subclass must pass each
   * view to the matching parameter, because the two ImageViews share a type and a swap would still
   * compile.
   */
  protected FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etChatRoom, ImageView ivChatRoomGallery, ImageView ivChatRoomSend,
      RecyclerView rvChatRoom, MaterialToolbar tbChatRoom,
      TextView tvChatRoomNewMessageNotificationPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChatRoom = etChatRoom;
    this.ivChatRoomGallery = ivChatRoomGallery;
    this.ivChatRoomSend = ivChatRoomSend;
    this.rvChatRoom = rvChatRoom;
    this.tbChatRoom = tbChatRoom;
    this.tvChatRoomNewMessageNotificationPopup = tvChatRoomNewMessageNotificationPopup;
  }

  /**
   * If root is given, it supplies the layout params, and attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent.
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, null, false, component);
  }

  public static FragmentChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a fragment_chat_room root for the cast to hold.
    return (FragmentChatRoomBinding)bind(component, view, R.layout.fragment_chat_room);
  }
}
