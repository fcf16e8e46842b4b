/*
 * Concrete binding for the activity_modify_group_reservation layout. The public constructor has
 * mapBindings walk the inflated tree into an 18-slot array, placing each id listed in
 * sViewsWithIds at its slot and the root at slot 0. The private constructor then passes those
 * slots up as the view fields. Pending work is kept in mDirtyFlags under the object's lock:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it without writing
 * to any view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ActivityModifyGroupReservationBindingImpl extends ActivityModifyGroupReservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 belongs to the root, so the slots
        // run from 1 to 17 and fit the size 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.spinner_date, 3);
        sViewsWithIds.put(R.id.spinner_charge, 4);
        sViewsWithIds.put(R.id.spinner_h, 5);
        sViewsWithIds.put(R.id.spinner_m, 6);
        sViewsWithIds.put(R.id.tv_classname, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.spinner_h2, 10);
        sViewsWithIds.put(R.id.spinner_m2, 11);
        sViewsWithIds.put(R.id.ll_selected_procedures, 12);
        sViewsWithIds.put(R.id.lv_list, 13);
        sViewsWithIds.put(R.id.et_max, 14);
        sViewsWithIds.put(R.id.et_memos, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
        sViewsWithIds.put(R.id.tv_patch, 17);
    }

    public ActivityModifyGroupReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityModifyGroupReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange can ignore
        // every change. Each cast reads the slot assigned above; for example, et_max at slot 14
        // becomes etMax.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ListView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
        // Only variable id 1 is recognized; any other id returns false, so a caller can tell this
        // layout does not declare that variable. With id 1, an object of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setActivity((com.eltazo.herren_dell1.eltazo.activity.group.ModifyGroupReservationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.eltazo.herren_dell1.eltazo.activity.group.ModifyGroupReservationActivity Activity) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2L
     * before the binding is handed out.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
