/*
 * Binds a DataMenu to the footer layout by copying its menu and content strings into two text
 * views whenever the variable changes. setDataMenu stores the value, sets a dirty bit and asks for
 * a rebind. executeBindings later takes and clears the dirty bits under the object lock, then
 * writes both texts in one pass. mDirtyFlags is the state the two share: bit 0x1 marks a new
 * DataMenu and bit 0x2 marks a full invalidation, and either bit triggers the same writes. The
 * constructor ends with invalidateAll, so a bind pass is scheduled even before any variable is
 * set.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemMenuFooterBindingImpl extends ItemMenuFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 1 and 2 are absent because those text views are located through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_center, 3);
        sViewsWithIds.put(R.id.tv_app_down, 4);
        sViewsWithIds.put(R.id.tv_service_agree, 5);
        sViewsWithIds.put(R.id.tv_personal_agree, 6);
        sViewsWithIds.put(R.id.tv_pc_version, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the bound text views, and 3 to 7 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMenuFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, tvCurrentVersion comes from slot 1
        // and tvServiceAgree from slot 5. Any slot change in sViewsWithIds must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate the bound views are cleared once the views are resolved, leaving the
        // tag property free for other use.
        this.mboundView0.setTag(null);
        this.tvCurrentVersion.setTag(null);
        this.tvNewVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so an earlier 0x1 bit is
                // dropped; 0x2 alone still makes executeBindings rewrite both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is recognised. Any other id returns false without touching state, and
        // a non-DataMenu value fails at the cast.
        if (2 == variableId) {
            setDataMenu((com.eltazo.herren_dell1.eltazo.repository.model.DataMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataMenu(@Nullable com.eltazo.herren_dell1.eltazo.repository.model.DataMenu DataMenu) {
        this.mDataMenu = DataMenu;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear it. A set
            // that races a running pass is therefore either seen in that pass or kept for the next
            // one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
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
            // Reading and clearing together means any bit set after this point schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.repository.model.DataMenu dataMenu = mDataMenu;
        java.lang.String dataMenuContent = null;
        java.lang.String dataMenuMenu = null;

        // The mask 0x3 covers both bits. For example, flags are 0x2 after construction and
        // setDataMenu makes them 0x3; 0x3 & 0x3 is nonzero, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DataMenu both strings stay null, so the two text views are cleared
                // rather than left with their old text.
                if (dataMenu != null) {
                    // read dataMenu.content
                    dataMenuContent = dataMenu.getContent();
                    // read dataMenu.menu
                    dataMenuMenu = dataMenu.getMenu();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvCurrentVersion receives getMenu and tvNewVersion receives getContent, whatever
            // their ids suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVersion, dataMenuMenu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewVersion, dataMenuContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
