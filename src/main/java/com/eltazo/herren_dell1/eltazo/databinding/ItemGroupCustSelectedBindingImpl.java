/*
 * Concrete binding for item_group_cust_selected that copies a SelectedCustModel's name, phone
 * number, ticket name and state into four text views. The constructor maps eight views into slots,
 * keeps the root and three unnamed text views in private fields, passes the rest to the parent,
 * and marks everything dirty. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object's lock; when either known
 * bit is set, it reads the item once and writes the four strings. The two RelativeLayouts and the
 * plain View receive no data.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class ItemGroupCustSelectedBindingImpl extends ItemGroupCustSelectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id; slots 0 to 4 have no id entry, and only those have their
        // tags cleared below.
        sViewsWithIds.put(R.id.rl_state, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rl_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemGroupCustSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: 0 root, 1 state, 2 name, 3 phone, 4 ticket name, 5 rl_state, 6 view
        // and 7 rl_delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGroupCustSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: rlDelete is slot 7 and
        // rlState is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The root and the three text views without a public field are held privately, since only
        // executeBindings writes to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass writes all four texts even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment may drop a pending item bit, but 0x2 alone passes the 0x3 mask
                // in executeBindings.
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
        // Id 6 matches the id setItem reports; other ids return false and leave the item
        // untouched.
        if (6 == variableId) {
            // Throws ClassCastException if an object of another type arrives under id 6.
            setItem((com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel Item) {
        // Null is accepted and later binds null to all four text views.
        this.mItem = Item;
        synchronized(this) {
            // OR preserves an invalidate-all bit: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since a local field count of 0 means there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock that setItem also uses means an update
            // during the pass sets a new bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps the four texts consistent within one pass.
        com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemState = null;
        java.lang.String itemPhonenum = null;
        java.lang.String itemTicketname = null;

        // 0x3 holds the item bit and the invalidate-all bit; every text depends only on item, so
        // either bit refreshes all four.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.state
                    itemState = item.getState();
                    // read item.phonenum
                    itemPhonenum = item.getPhonenum();
                    // read item.ticketname
                    itemTicketname = item.getTicketname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPhonenum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTicketname);
            // The state goes to tvState, the only one of these four views with a public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
