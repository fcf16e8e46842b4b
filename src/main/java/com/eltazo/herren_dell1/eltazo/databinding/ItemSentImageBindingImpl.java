/*
 * Binds a sent-image chat row whose time text and nested day-marker binding follow two variables.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings then
 * snapshots the bits and pushes only what they cover: needsDayMarker goes into the marker's
 * setIsDateChanged, and the message goes into the marker and, through its time, into bindTime. The
 * nested binding is also local field 0, so invalidation, pending checks and the lifecycle owner
 * are forwarded to it.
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
 * A sent image: the time and the included day marker follow message and needsDayMarker; the
 * adapter loads the image itself.
 */
public class ItemSentImageBindingImpl extends ItemSentImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The day marker is included inside the view at slot 0 (the root), and its binding goes to
        // slot 2. The time view takes slot 1 without an id lookup.
        sIncludes.setIncludes(0, 
            new String[] {"item_day_marker"},
            new int[] {2},
            new int[] {R.layout.item_day_marker});
        sViewsWithIds = new SparseIntArray();
        // Only the content image needs an id lookup, since no expression writes to it.
        sViewsWithIds.put(R.id.iv_itemSentImage_content, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which onFieldChange watches as field 0.
        super(bindingComponent, root, 1
            , (com.eltazo.herren_dell1.eltazo.databinding.ItemDayMarkerBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemSentImageTime.setTag(null);
        setContainedBinding(this.inclItemSentImageDayMarker);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh and is part of both masks in executeBindings, so
                // the next pass writes every view. The nested binding is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        inclItemSentImageDayMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclItemSentImageDayMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 7 are the ones the setters pass to notifyPropertyChanged. Any other id is
        // ignored and returns false.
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
        inclItemSentImageDayMarker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclItemSentImageDayMarker((ItemDayMarkerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclItemSentImageDayMarker(ItemDayMarkerBinding InclItemSentImageDayMarker, int fieldId) {
        // Only a change to the whole nested binding (BR._all) sets bit 0x1. Returning true makes
        // the base class request a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean needsDayMarker = mNeedsDayMarker;
        com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message message = mMessage;
        java.lang.String messageTime = null;

        // 0xa is 0x8 | 0x2, so this runs on a full refresh or after setNeedsDayMarker. A lone
        // setMessage leaves 0x4, and 0x4 & 0xa is 0, so the marker flag is not sent again.
        if ((dirtyFlags & 0xaL) != 0) {
            inclItemSentImageDayMarker.setIsDateChanged(needsDayMarker);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // With a null message the time stays null, bindTime receives null, and the marker
            // receives the null message too.
            if (message != null) {
                // read message.time
                messageTime = message.getTime();
            }
            inclItemSentImageDayMarker.setMessage(message);
            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindTime(this.tvItemSentImageTime, messageTime);
        }
        // Runs the nested binding's pending work after its inputs were set above, so the marker is
        // updated in this same pass.
        executeBindingsOn(inclItemSentImageDayMarker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclItemSentImageDayMarker
        flag 1 (0x2L): needsDayMarker
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
