/*
 * Concrete binding for fragment_chat_room: it maps the toolbar, message list, popup text, gallery
 * image, input field and send image into slots 1 to 6 under a ConstraintLayout root, then hands
 * them to FragmentChatRoomBinding. There are no variables, so the dirty flag only marks a pending
 * pass and executeBindings writes nothing to the views. The constructor links the binding to its
 * root and queues the first pass.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * No variables: ChatRoomFragment drives every view itself.
 */
public class FragmentChatRoomBindingImpl extends FragmentChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the order below, and the constructor reads the same indexes.
        // Adding a view means updating both this map and the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.tb_chatRoom, 1);
        sViewsWithIds.put(R.id.rv_chatRoom, 2);
        sViewsWithIds.put(R.id.tv_chatRoom_newMessageNotificationPopup, 3);
        sViewsWithIds.put(R.id.iv_chatRoom_gallery, 4);
        sViewsWithIds.put(R.id.et_chatRoom, 5);
        sViewsWithIds.put(R.id.iv_chatRoom_send, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base constructor. Slot 5 (et_chatRoom) goes to
        // etChatRoom first, slot 4 to the gallery ImageView and slot 6 to the send ImageView.
        // Swapping 4 and 6 would still compile but would wire the two images crosswise.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag stands for a full rebind.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A locked read-and-clear; no view is updated after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
