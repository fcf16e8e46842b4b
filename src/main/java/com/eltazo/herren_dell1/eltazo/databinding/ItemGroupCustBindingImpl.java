/*
 * Concrete binding for item_group_cust that shows a ReservationOriginalModel's name and phone
 * number in two text views. The constructor maps the layout's three views into slots, clears their
 * tags and marks all bindings dirty. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later consumes those bits under the object's lock and copies
 * both strings across.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGroupCustBindingImpl extends ItemGroupCustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is looked up by id, so no id table is built.
        sViewsWithIds = null;
    }

    public ItemGroupCustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root LinearLayout, 1 the name view and 2 the phone view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupCustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // linearLayout comes from slot 0, so it is the same view as root.
        this.linearLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvPhonenum.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass writes both texts even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x2 alone passes the 0x3 mask
                // whatever else was pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the id setModel reports, is handled; any other id returns false.
        if (8 == variableId) {
            setModel((com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel Model) {
        // A null model is accepted and later binds null to both text views.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps an invalidate-all bit: 0x2 | 0x1 gives 0x3.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setModel during the pass is not lost; it
            // sets a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelPhonenum = null;

        // Either bit in 0x3 triggers a full refresh, since both texts depend only on model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.phonenum
                    modelPhonenum = model.getPhonenum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhonenum, modelPhonenum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
