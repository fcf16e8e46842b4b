/*
 * Puts a sent text message on screen: its text, its time and a nested day-marker binding follow
 * the message and needsDayMarker variables. Each setter stores its value, ORs in its dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes the bits under the lock,
 * updates only the views those bits cover, then rebinds the nested marker. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into the nested binding too, which keeps the
 * two in step.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltazo.herren_dell1.eltazo.BR;
import com.eltazo.herren_dell1.eltazo.R;

/**
 * The text, the time and the included day marker follow message and needsDayMarker.
 */
public class ItemSentMessageBindingImpl extends ItemSentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_day_marker"},
            new int[] {3},
            new int[] {R.layout.item_day_marker});
        // No id lookup is needed, since every view kept here is bound or included: root in slot 0,
        // content in 1, time in 2, marker in 3.
        sViewsWithIds = null;
    }

    public ItemSentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.eltazo.herren_dell1.eltazo.databinding.ItemDayMarkerBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clItemSentMessageContainer.setTag(null);
        this.tvItemSentMessageContent.setTag(null);
        this.tvItemSentMessageTime.setTag(null);
        // Makes the marker a child of this binding, so it is rebound through executeBindingsOn
        // here.
        setContainedBinding(this.inclItemSentMessageDayMarker);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        inclItemSentMessageDayMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested marker also counts, even when this binding's own flags are
        // zero.
        if (inclItemSentMessageDayMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setNeedsDayMarker((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setMessage((com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNeedsDayMarker(@Nullable java.lang.Boolean NeedsDayMarker) {
        this.mNeedsDayMarker = NeedsDayMarker;
        synchronized(this) {
            // Uses OR, not assignment, so an earlier setMessage in the same frame keeps its bit
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested marker uses the same lifecycle owner as this row.
        inclItemSentMessageDayMarker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclItemSentMessageDayMarker((ItemDayMarkerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclItemSentMessageDayMarker(ItemDayMarkerBinding InclItemSentMessageDayMarker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock. A setter called while the views are being
            // written sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean needsDayMarker = mNeedsDayMarker;
        com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message message = mMessage;
        java.lang.String messageMessage = null;
        java.lang.String messageTime = null;

        if ((dirtyFlags & 0xaL) != 0) {
            inclItemSentMessageDayMarker.setIsDateChanged(needsDayMarker);
        }

        // 0xc covers a full refresh (0x8) or setMessage (0x4). For example, after only
        // setNeedsDayMarker the flags are 0x2, and 0x2 & 0xc is 0, so the text and time are left
        // as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null message leaves both strings null, and setText and bindTime then receive null.
            if (message != null) {
                // read message.message
                messageMessage = message.getMessage();
                // read message.time
                messageTime = message.getTime();
            }
            inclItemSentMessageDayMarker.setMessage(message);
            // The data-binding adapter's setText leaves the view alone when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSentMessageContent, messageMessage);
            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindTime(this.tvItemSentMessageTime, messageTime);
        }
        // This is the last step, so the marker sees the message and flag set above before it
        // binds.
        executeBindingsOn(inclItemSentMessageDayMarker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclItemSentMessageDayMarker
        flag 1 (0x2L): needsDayMarker
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
