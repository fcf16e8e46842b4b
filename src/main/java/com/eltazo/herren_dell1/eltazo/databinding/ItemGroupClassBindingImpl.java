/*
 * Concrete binding for item_group_class that copies four strings from a GroupClassModel into the
 * row's text views. The constructor maps the layout's six views into a slot array, passes five to
 * the parent, keeps the root, and marks everything dirty. setGroup and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock; if either known bit is set, it reads the model once and writes classname,
 * maxnumber, memo and chargeName to the title, number, memo and manager views. The delete icon
 * receives no data.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemGroupClassBindingImpl extends ItemGroupClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon is located by id, in slot 5. It is also the one bound view whose
        // tag is not cleared below.
        sViewsWithIds.put(R.id.iv_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGroupClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: 0 is the root LinearLayout, 1 to 4 are the text views, and 5 is the
        // delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: title is slot 1, manager
        // 2, number 3 and memo 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvManager.setTag(null);
        this.tvMemo.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ends construction with a binding pending, so the first pass fills every text even if
        // setGroup is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending group bit, but 0x2 alone still passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the one setGroup reports to notifyPropertyChanged; any other id is ignored and
        // reported by returning false.
        if (4 == variableId) {
            // Throws ClassCastException if an object of another type arrives under id 4.
            setGroup((com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel Group) {
        // Null is accepted; the next pass then passes null to all four text views.
        this.mGroup = Group;
        synchronized(this) {
            // ORs so a pending invalidate-all bit survives: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since a local field count of 0 means no observed fields can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock that setGroup also uses means a setGroup
        // arriving mid-pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps all four texts from the same model even if setGroup
        // replaces it during the pass.
        com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel group = mGroup;
        java.lang.String groupClassname = null;
        java.lang.String groupMaxnumber = null;
        java.lang.String groupMemo = null;
        java.lang.String groupChargeName = null;

        // 0x3 covers the group bit and the invalidate-all bit; each text depends only on group, so
        // either bit refreshes all four.
        if ((dirtyFlags & 0x3L) != 0) {



                if (group != null) {
                    // read group.classname
                    groupClassname = group.getClassname();
                    // read group.maxnumber
                    groupMaxnumber = group.getMaxnumber();
                    // read group.memo
                    groupMemo = group.getMemo();
                    // read group.chargeName
                    groupChargeName = group.getChargeName();
                }
        }
        // Also runs when group is null, in which case each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManager, groupChargeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, groupMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, groupMaxnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, groupClassname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
        flag mapping end*/
}
