/*
 * Writes the content of a DataMenu entry into the row's text view. setDataMenu, also reached
 * through setVariable, stores the entry and sets flag bit 0x1, while invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings takes and clears the flags under the lock and writes the
 * text when either bit was set. Both views are found by their tags, so the id table stays null.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

/**
 * Shows the content of the bound menu entry.
 */
public class ItemMenuBindingImpl extends ItemMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container in slot 0 and the text view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that located the two views, then records this binding on the root and
        // schedules the first pass.
        this.container.setTag(null);
        this.tvMenu.setTag(null);
        setRootTag(root);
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
        // Id 2 matches what setDataMenu reports through notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (2 == variableId) {
            setDataMenu((com.eltazo.herren_dell1.eltazo.repository.model.DataMenu) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataMenu(@Nullable com.eltazo.herren_dell1.eltazo.repository.model.DataMenu DataMenu) {
        this.mDataMenu = DataMenu;
        synchronized(this) {
            // Set under the lock before the rebind request, so the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        com.eltazo.herren_dell1.eltazo.repository.model.DataMenu dataMenu = mDataMenu;
        java.lang.String dataMenuContent = null;

        // After the constructor the flags are 0x2 and after setDataMenu at least 0x1; both survive
        // the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataMenu != null) {
                // read dataMenu.content
                dataMenuContent = dataMenu.getContent();
            }
            // A null entry writes null, so a reused row shows no stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenu, dataMenuContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
