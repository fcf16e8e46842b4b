/*
 * Holds typed references to the seven views of the item_chat_list layout, together with a bindable
 * DataChat model whose setter a subclass must supply. The public inflate and bind overloads pass
 * DataBindingUtil's default component to deprecated twins, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind helper. Callers set the model after the binding is
 * created.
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
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat;

/**
 * Abstract: a subclass must provide setModel and call the protected constructor with the views
 * already found.
 */
@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public abstract class ItemChatListBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clItemChatListContainer;

    @NonNull
    public final ImageView ivItemChatListProfileImage;

    @NonNull
    public final TextView tvItemChatListCount;

    @NonNull
    public final TextView tvItemChatListMessage;

    @NonNull
    public final TextView tvItemChatListShopName;

    @NonNull
    public final TextView tvItemChatListTime;

    // Read by getModel; it stays null unless assigned.
    @Bindable
    protected DataChat mModel;

    // The view parameters follow alphabetical name order. Four of them are TextViews, so a
    // subclass that swapped two would still compile but bind the wrong views.
    protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, ConstraintLayout clItemChatListContainer, ImageView ivItemChatListProfileImage,
                                  TextView tvItemChatListCount, TextView tvItemChatListMessage, TextView tvItemChatListShopName,
                                  TextView tvItemChatListTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.clItemChatListContainer = clItemChatListContainer;
        this.ivItemChatListProfileImage = ivItemChatListProfileImage;
        this.tvItemChatListCount = tvItemChatListCount;
        this.tvItemChatListMessage = tvItemChatListMessage;
        this.tvItemChatListShopName = tvItemChatListShopName;
        this.tvItemChatListTime = tvItemChatListTime;
    }

    // Accepts null, so callers can clear the model, for example when an item view is reused.
    public abstract void setModel(@Nullable DataChat model);

    @Nullable
    public DataChat getModel() {
        return mModel;
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. The default component is null
        // unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false leave the tree unattached and without parent layout params.
        return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, null,
                false, component);
    }

    public static ItemChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
        return (ItemChatListBinding)bind(component, view, R.layout.item_chat_list);
    }
}
