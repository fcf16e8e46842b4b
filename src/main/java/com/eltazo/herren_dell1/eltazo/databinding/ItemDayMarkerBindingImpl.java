/*
 * Puts a Message's date and the date-changed flag into the day-marker views, redrawing only what
 * has changed. Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes the mask under a lock, clears it, and tests it with masks. Bit 0x1
 * (message) and bit 0x4 (invalidate all) drive bindDate on tvDay. Bit 0x2 (isDateChanged) and bit
 * 0x4 drive bindVisibility on llDayMarker. The lock guards only the mask, so a setter called
 * during a binding pass marks a new bit that the next pass handles.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDayMarkerBindingImpl extends ItemDayMarkerBinding {

    /**
     * Both null because the layout has no included layouts and no extra ID-only views; mapBindings
     * only collects the two tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDayMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array with two slots: index 0 is the root LinearLayout and index 1
        // is the day TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDayMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then records this
        // binding on the root view.
        this.llDayMarker.setTag(null);
        this.tvDay.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass writes both views even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 rather than adding to it. Since 0x4 & 0x5 = 0x4 and
                // 0x4 & 0x6 = 0x4, both view updates run on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field has before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any ID other than 7 or 5, so the caller can tell the variable does not
        // belong to this layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 7: message, 5: isDateChanged
        if (7 == variableId) {
            setMessage((com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message) variable);
        }
        else if (5 == variableId) {
            setIsDateChanged((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR keeps any bits that are already pending, so setting message after isDateChanged
            // leaves 0x3 and both views update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsDateChanged(@Nullable java.lang.Boolean IsDateChanged) {
        this.mIsDateChanged = IsDateChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: message and isDateChanged are plain variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask inside the lock means a setter that runs after this
            // point sets its bit in the now-empty field, and another pass picks it up.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message message = mMessage;
        java.lang.Boolean isDateChanged = mIsDateChanged;
        java.lang.String messageDate = null;
        boolean isDateChangedBoolean = false;

        // 0x5 covers the message bit and the invalidate-all bit. For example, if only
        // isDateChanged changed, the mask is 0x2, 0x2 & 0x5 = 0, and the date is neither read nor
        // rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null message leaves messageDate null, and bindDate below still receives that
                // null.
                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        // safeUnbox turns a null isDateChanged into false, so bindVisibility always gets a
        // primitive value.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(isDateChanged)
                isDateChangedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDateChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindVisibility(this.llDayMarker, isDateChangedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomBindingKt.bindDate(this.tvDay, messageDate);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x4 before the first
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): isDateChanged
        flag 2 (0x4L): null
    flag mapping end*/
}
