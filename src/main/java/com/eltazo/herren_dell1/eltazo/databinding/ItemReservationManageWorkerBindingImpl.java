/*
 * Shows a DataEmployee's name in tvName inside a row whose root is a LinearLayout. The constructor
 * maps the row's views into a three-slot array, passes slots 1 and 2 to the superclass, keeps slot
 * 0 as the root and calls invalidateAll. setModel, or setVariable with ID 8, stores the model,
 * raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * under the same lock and writes the name. mDirtyFlags, guarded by synchronized(this), is the
 * state shared by the setters and executeBindings.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee;

public class ItemReservationManageWorkerBindingImpl extends ItemReservationManageWorkerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only R.id.view is mapped by ID, to slot 2; the constructor reads slot 0 as the root and
        // slot 1 as tvName.
        sViewsWithIds.put(R.id.view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReservationManageWorkerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length, matching indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReservationManageWorkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first binding pass writes tvName even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8 is the model's variable ID: setVariable(8, employee) calls setModel and returns true,
        // while any other ID changes nothing and returns false.
        if (8 == variableId) {
            setModel((DataEmployee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DataEmployee Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setModel arriving mid-pass raises a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee model = mModel;
        java.lang.String modelName = null;

        // Mask 0x3 covers both the model bit and the invalidate bit: after setModel the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model modelName stays null and tvName is set to null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
