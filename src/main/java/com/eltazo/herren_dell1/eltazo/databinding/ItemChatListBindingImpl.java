/*
 * Shows one DataChat in a chat-list row: setModel stores the model and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then takes and clears the
 * bits under the object lock and copies the model's latest message and chat room name into two
 * TextViews. A change inside a DataChat appears only after setModel is called again, since no
 * field is observed.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 6 of the seven-slot array from mapBindings; slots 0 to 2
        // hold the container, shop-name and message views that the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.iv_itemChatList_profileImage, 4);
        sViewsWithIds.put(R.id.tv_itemChatList_time, 5);
        sViewsWithIds.put(R.id.tv_itemChatList_count, 6);
    }

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.clItemChatListContainer.setTag(null);
        this.tvItemChatListMessage.setTag(null);
        this.tvItemChatListShopName.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even with no model set; with a null model both texts are set
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets bit 1 and drops bit 0; either bit passes the 0x3 test in
                // executeBindings, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the model variable id; any other id leaves state unchanged and returns false.
        if (8 == variableId) {
            setModel((com.eltazo.herren_dell1.eltazo.repository.model.DataChat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltazo.herren_dell1.eltazo.repository.model.DataChat Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setModel during this pass sets a
        // fresh bit and causes another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.repository.model.DataChat model = mModel;
        java.lang.String modelChatRoomName = null;
        java.lang.String modelLatestMessage = null;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.latestMessage
                    modelLatestMessage = model.getLatestMessage();
                    // read model.chatRoomName
                    modelChatRoomName = model.getChatRoomName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatListMessage, modelLatestMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemChatListShopName, modelChatRoomName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
