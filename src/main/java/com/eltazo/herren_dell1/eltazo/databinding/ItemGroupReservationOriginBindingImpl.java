/*
 * Fills one group-reservation row from a GroupReservationModel, writing its class name, maximum
 * number and charge name into three text views. setGroup, also reached through setVariable, stores
 * the model and sets flag bit 0x1, while invalidateAll sets bit 0x2, and both schedule a rebind.
 * executeBindings then takes and clears the flags under the lock and, if either bit was set, reads
 * the three strings and writes them.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Shows the group class name, its maximum number and the manager of the bound group. The
 * selection mark is drawn by the adapter.
 */
public class ItemGroupReservationOriginBindingImpl extends ItemGroupReservationOriginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id, in slot 4; the root and the three text views are
        // found by their tags and take slots 0 to 3.
        sViewsWithIds.put(R.id.iv_select, 4);
    }

    public ItemGroupReservationOriginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGroupReservationOriginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.linearLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvNum.setTag(null);
        this.tvManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 mask in executeBindings still catches,
                // so a pass runs even when no group has been set.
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
        // Id 4 is the same id setGroup reports through notifyPropertyChanged; any other id leaves
        // the row unchanged and returns false, and a value of another type fails the cast.
        if (4 == variableId) {
            setGroup((com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 0x1 is set before the rebind is requested so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel group = mGroup;
        java.lang.String groupClassname = null;
        java.lang.String groupMaxnumber = null;
        java.lang.String groupChargeName = null;

        // Either the group bit or the invalidate bit starts the update: after setGroup the flags
        // hold 0x1, after invalidateAll 0x2, and 0x1 & 0x3 or 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (group != null) {
                // read group.classname
                groupClassname = group.getClassname();
                // read group.maxnumber
                groupMaxnumber = group.getMaxnumber();
                // read group.chargeName
                groupChargeName = group.getChargeName();
            }
            // With a null group all three texts are set to null, clearing whatever the row showed
            // before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManager, groupChargeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, groupMaxnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, groupClassname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
