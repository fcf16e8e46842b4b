/*
 * Implements the reservation binding for a layout with no binding expressions. The static table
 * maps five view ids to slots 1 to 5 of the array filled by mapBindings, with slot 0 holding the
 * root LinearLayout. The constructor passes those slots to the superclass in its parameter order.
 * mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it. The fragment variable is stored but
 * read by nothing here.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

@SuppressWarnings("unchecked")
public class FragmentGroupReservationNewBindingImpl extends FragmentGroupReservationNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers need not follow the constructor order: et_maxnumber is slot 3 but the
        // second view argument, and spinner_worker is slot 2 but the fourth.
        sViewsWithIds.put(R.id.et_classname, 1);
        sViewsWithIds.put(R.id.spinner_worker, 2);
        sViewsWithIds.put(R.id.et_maxnumber, 3);
        sViewsWithIds.put(R.id.et_memo, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGroupReservationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGroupReservationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be found again from that
        // view.
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags first holds all ones
        // and invalidateAll then overwrites it with 0x2 before requesting a rebind.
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
        // Returns false for any id other than 3 so the caller knows the variable was not taken. A
        // value of the wrong type for id 3 throws ClassCastException.
        boolean variableSet = true;
        // 3 is the generated variable id of "fragment"
        if (3 == variableId) {
            setFragment((com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationNewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationNewFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // refreshes no view.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions in the layout, a bind pass only clears the flags; after it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
