/*
 * Fills the month reservation item's view handles from an inflated tree and holds a
 * DataReservation model without writing any of it to views. The constructor maps slot 0 to the
 * root and slots 1 to 12 to the views listed by id, passes them to the superclass, then calls
 * invalidateAll so a bind pass is scheduled. That pass, executeBindings, only resets mDirtyFlags
 * under the object lock, and setModel just stores the reference. The views therefore keep the
 * contents the layout gives them unless something sets them through the public handles.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemMonthReservationBindingImpl extends ItemMonthReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. The ids cover every held view, so no view is located
        // through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_reservation, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_custname, 3);
        sViewsWithIds.put(R.id.tv_pet, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_chargename, 6);
        sViewsWithIds.put(R.id.lay_reservation_b2c, 7);
        sViewsWithIds.put(R.id.tv_b2c_day, 8);
        sViewsWithIds.put(R.id.tv_b2c_time, 9);
        sViewsWithIds.put(R.id.tv_b2c_name, 10);
        sViewsWithIds.put(R.id.tv_b2c_treatment, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMonthReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMonthReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and parameter orders differ: tvTime is slot 2 but is passed eleventh, and tvB2cName
        // is slot 10 but passed fourth. Any change in sViewsWithIds needs the matching cast moved
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and replaces any earlier value rather than adding
                // to it.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the only one handled; other ids return false and leave mModel
        // unchanged.
        if (8 == variableId) {
            setModel((com.eltazo.herren_dell1.eltazo.repository.model.DataReservation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.eltazo.herren_dell1.eltazo.repository.model.DataReservation Model) {
        // Sets no dirty bit and requests no rebind, so a new model does not schedule a bind pass
        // on its own.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads mModel here, so the pass ends with the flags at 0 and
            // hasPendingBindings returning false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
