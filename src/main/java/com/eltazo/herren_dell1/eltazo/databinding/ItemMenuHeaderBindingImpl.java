/*
 * Resolves the header layout's eleven id-bearing views into the handles declared by the
 * superclass, and carries the DataMenu variable without writing any of its values to views. The
 * constructor maps every view to a slot and then calls invalidateAll, which sets a dirty bit and
 * requests a rebind. executeBindings then only clears mDirtyFlags under the object lock.
 * setDataMenu stores the value in mDataMenu alone, so setting it leaves both the flags and the
 * views unchanged.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemMenuHeaderBindingImpl extends ItemMenuHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every held view is found by id in slots 1 through 11; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_status, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.line_status, 4);
        sViewsWithIds.put(R.id.cl_cms, 5);
        sViewsWithIds.put(R.id.iv_cms, 6);
        sViewsWithIds.put(R.id.tv_cms, 7);
        sViewsWithIds.put(R.id.line_cms, 8);
        sViewsWithIds.put(R.id.cl_store, 9);
        sViewsWithIds.put(R.id.iv_store, 10);
        sViewsWithIds.put(R.id.tv_store, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMenuHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, clCms
        // comes from slot 5 while clStatus comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then stores this binding on the
        // root so a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, so hasPendingBindings returns true until the next executeBindings.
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
        // Id 2 is the only accepted variable, and a non-DataMenu value fails at the cast with
        // ClassCastException.
        if (2 == variableId) {
            setDataMenu((com.eltazo.herren_dell1.eltazo.repository.model.DataMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataMenu(@Nullable com.eltazo.herren_dell1.eltazo.repository.model.DataMenu DataMenu) {
        // Only stores the value: no bit is set in mDirtyFlags, no property change is sent and no
        // rebind is requested.
        this.mDataMenu = DataMenu;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads mDataMenu, so a bind pass consists only of clearing the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
