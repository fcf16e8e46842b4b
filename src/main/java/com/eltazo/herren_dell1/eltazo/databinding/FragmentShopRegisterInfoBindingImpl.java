/*
 * Builds the concrete binding for the shop-register-info layout. It gathers eighteen views of the
 * inflated tree into one array through mapBindings and passes seventeen of them to the parent
 * constructor. The layout has no variables or observable fields in this binding, so the rebind
 * cycle only moves mDirtyFlags. The constructor calls invalidateAll, which sets one bit and
 * requests a rebind, and executeBindings later clears the flags without touching any view.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltazo.herren_dell1.eltazo.R;

public class FragmentShopRegisterInfoBindingImpl extends FragmentShopRegisterInfoBinding  {

    /**
     * Null because no included layouts need expanding while the tree is mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * seventeen ids fill slots 1 through 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mt_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_shop_add, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.view_line_current, 6);
        sViewsWithIds.put(R.id.lay_current, 7);
        sViewsWithIds.put(R.id.iv_now_shop, 8);
        sViewsWithIds.put(R.id.tv_shop_name, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.tv_like_count, 11);
        sViewsWithIds.put(R.id.tv_phonenum, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.view_line_layout, 14);
        sViewsWithIds.put(R.id.tv_register, 15);
        sViewsWithIds.put(R.id.view_line_register, 16);
        sViewsWithIds.put(R.id.rv, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShopRegisterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at index 0 plus the seventeen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShopRegisterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from sViewsWithIds while the argument order follows the parent's
        // parameters. For example, ivLike comes first and takes bindings[10] because R.id.iv_like
        // maps to 10. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Slot 0 holds the ConstraintLayout at the top of the tree, kept privately because the
        // parent exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so the library can later retrieve it from the view.
        setRootTag(root);
        // Marks the binding dirty so that a first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so hasPendingBindings sees the
        // changes made by invalidateAll and executeBindings.
        synchronized(this) {
                // Only bit 0 is ever set here; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
