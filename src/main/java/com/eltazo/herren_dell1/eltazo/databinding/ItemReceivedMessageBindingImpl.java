/*
 * Binds a received chat message row and forwards part of its data into an included day-marker
 * binding. Each of the three setters stores its value, ORs in its own dirty bit and requests a
 * rebind. executeBindings then takes the accumulated bits under the lock and rewrites only the
 * views whose masks match, always finishing with the day marker's own bindings. invalidateAll,
 * lifecycle-owner changes and pending-binding checks are all passed on to the day marker as well.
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
 * A received text message: the text, the time, the sender's profile image and the included day
 * marker follow message, needsDayMarker and profileImgUrl.
 */
public class ItemReceivedMessageBindingImpl extends ItemReceivedMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include on the root, slot 0, puts the day-marker binding in slot 4 of the six-slot
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"item_day_marker"},
            new int[] {4},
            new int[] {R.layout.item_day_marker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
    }

    public ItemReceivedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReceivedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange maps to the day
        // marker.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.eltazo.herren_dell1.eltazo.databinding.ItemDayMarkerBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.ivShop.setTag(null);
        this.tvIncomingMessage.setTag(null);
        this.tvTime.setTag(null);
        // Attaches the day marker as a child of this binding.
        setContainedBinding(this.itemDayMarker);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every mask in executeBindings (0x12, 0x14, 0x18), so a full
                // invalidate rewrites all views.
                mDirtyFlags = 0x10L;
        }
        itemDayMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included day marker also counts, even when this binding's own
        // flags are zero.
        if (itemDayMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 7 and 10 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (9 == variableId) {
            setNeedsDayMarker((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setMessage((com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message) variable);
        }
        else if (10 == variableId) {
            setProfileImgUrl((java.lang.String) variable);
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
            // ORs in its bit so that earlier changes not yet flushed survive until executeBindings
            // takes them.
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
    public void setProfileImgUrl(@Nullable java.lang.String ProfileImgUrl) {
        this.mProfileImgUrl = ProfileImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDayMarker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDayMarker((ItemDayMarkerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDayMarker(ItemDayMarkerBinding ItemDayMarker, int fieldId) {
        // Only a change reported for all of the day marker's properties sets bit 0x1; a
        // single-property change is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls in none of the masks in executeBindings, so it leads only to
                    // executeBindingsOn for the day marker.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean needsDayMarker = mNeedsDayMarker;
        com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message message = mMessage;
        java.lang.String messageMessage = null;
        java.lang.String messageTime = null;
        java.lang.String profileImgUrl = mProfileImgUrl;

        // Example: after only setNeedsDayMarker the flags are 0x2; 0x2 & 0x12 is nonzero while the
        // 0x14 and 0x18 tests give zero, so only the marker's date flag is pushed.
        if ((dirtyFlags & 0x12L) != 0) {
            itemDayMarker.setIsDateChanged(needsDayMarker);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // A null message leaves messageMessage and messageTime null, and those nulls are still
            // passed to the text and time binders below.
            if (message != null) {
                // read message.message
                messageMessage = message.getMessage();
                // read message.time
                messageTime = message.getTime();
            }
            // The day marker receives the whole message object, even when it is null.
            itemDayMarker.setMessage(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncomingMessage, messageMessage);
            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindTime(this.tvTime, messageTime);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only when the URL changed or a full invalidate happened, so a new message alone
            // does not reload the image.
            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindChatImage(this.ivShop, profileImgUrl);
        }
        // Flushes the day marker's pending changes, including the values just set above, in this
        // same pass.
        executeBindingsOn(itemDayMarker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDayMarker
        flag 1 (0x2L): needsDayMarker
        flag 2 (0x4L): message
        flag 3 (0x8L): profileImgUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
