/*
 * Concrete binding for activity_add_ticket2: a static table maps each view id to a slot in the
 * array that mapBindings fills from the view tree, and the private constructor passes those slots
 * to the parent as typed fields. Slot 0 is the root LinearLayout and slots 1 to 13 are the ids in
 * the table, fourteen in all. Dirty flags are guarded by synchronized(this); invalidateAll marks
 * work and asks for a rebind, and executeBindings clears the flags without writing to any view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ActivityAddTicket2BindingImpl extends ActivityAddTicket2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array; for example, et_name maps to 8, which
        // the private constructor casts to TextInputEditText and passes as etName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_back, 1);
        sViewsWithIds.put(R.id.ll_card, 2);
        sViewsWithIds.put(R.id.iv_card, 3);
        sViewsWithIds.put(R.id.tv_card, 4);
        sViewsWithIds.put(R.id.ll_cash, 5);
        sViewsWithIds.put(R.id.iv_cash, 6);
        sViewsWithIds.put(R.id.tv_cash, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_amt, 9);
        sViewsWithIds.put(R.id.et_charge_amt, 10);
        sViewsWithIds.put(R.id.et_month, 11);
        sViewsWithIds.put(R.id.btn_unlimited, 12);
        sViewsWithIds.put(R.id.tv_next, 13);
    }

    public ActivityAddTicket2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddTicket2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag on the root LinearLayout, held in slot 0.
        this.linearLayout.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Runs after field initializers, so it replaces mDirtyFlags' all-ones start value with 0x2
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets a single bit, enough for hasPendingBindings to report true until
                // executeBindings resets the flags.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, after the flag is written.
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
        // 1 is the id of the "activity" variable
        if (1 == variableId) {
            // Throws ClassCastException if variable is not an AddTicketActivity; null passes the
            // cast and clears the variable.
            setActivity((com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity) variable);
        }
        else {
            // Any other id is rejected by returning false without changing state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears pending work; there are no binding expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before
     * construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
