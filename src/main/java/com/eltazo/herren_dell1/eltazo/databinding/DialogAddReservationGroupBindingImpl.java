/*
 * Binds the reservation-group dialog layout. mapBindings fills twelve slots: 0 is the LinearLayout
 * root, and 1 to 11 are the views listed by id. The private constructor passes all twelve to the
 * superclass in an order of its own. setVariable routes variable id 1 to setActivity, which stores
 * a GroupCustomerSearchActivity. In the mapping below that variable has flag 0 and full
 * invalidation has flag 1, and executeBindings only resets the flags.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * The activity is kept for the layout's onClick handlers; no view reads it, so setting it
 * schedules no rebind.
 */
public class DialogAddReservationGroupBindingImpl extends DialogAddReservationGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvDone, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.ll_search2, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.ll_delete, 8);
        sViewsWithIds.put(R.id.rvSelectedList, 9);
        // Slots follow these puts, from 1 to 11. The constructor reads them as back (2), the root
        // view (0), et_search (7), linearLayout2 (4), ll_delete (8), ll_search (5), ll_search2
        // (6), relativeLayout (1), the id named root (10), rvCustList (11), rvSelectedList (9) and
        // tvDone (3). The id named root is a separate LinearLayout in slot 10, not the root in
        // slot 0.
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.rvCustList, 11);
    }

    public DialogAddReservationGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven ids; the largest id slot, 11, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAddReservationGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tag is cleared through the inherited designBottomSheet field, since this
        // class keeps no mboundView0 of its own.
        this.designBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the full-invalidation bit in the mapping below; flag 0
                // is the bit assigned to activity.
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
        // 1 is the variable id for activity in this binding. A value of another type fails the
        // cast with ClassCastException, and any other id returns false, so the caller learns this
        // binding does not hold that variable.
        if (1 == variableId) {
            setActivity((com.eltazo.herren_dell1.eltazo.activity.group.GroupCustomerSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.eltazo.herren_dell1.eltazo.activity.group.GroupCustomerSearchActivity Activity) {
        // A null argument is accepted and replaces the stored activity with null.
        this.mActivity = Activity;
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
            // Taking and clearing the flags inside one lock means an invalidateAll on another
            // thread is either included in this pass or left set for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
