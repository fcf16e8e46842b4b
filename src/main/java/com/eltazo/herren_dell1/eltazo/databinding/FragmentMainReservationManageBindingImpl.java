/*
 * Binds the reservation-management layout to typed fields. The public constructor has mapBindings
 * collect eleven id-tagged views plus the root ConstraintLayout into a twelve-slot array. The
 * private constructor casts those slots into the superclass fields. It holds no data variables, so
 * the rebind cycle only sets and clears a dirty flag under this instance's lock.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class FragmentMainReservationManageBindingImpl extends FragmentMainReservationManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers 1 to 11 index the bindings array; slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mt_title, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.ll_add_reservation, 3);
        sViewsWithIds.put(R.id.bt_notification, 4);
        sViewsWithIds.put(R.id.bt_reservation, 5);
        sViewsWithIds.put(R.id.iv_reservation, 6);
        sViewsWithIds.put(R.id.calendar_week_pager, 7);
        sViewsWithIds.put(R.id.rl_container, 8);
        sViewsWithIds.put(R.id.ll_view_month, 9);
        sViewsWithIds.put(R.id.rl_prevent, 10);
        sViewsWithIds.put(R.id.animationView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 12 is the eleven mapped ids plus the root.
     */
    public FragmentMainReservationManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainReservationManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot its id got above. For example, tv_month from slot 2 is
        // passed last because tvMonth is the superclass's last parameter.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag after mapping and then calling setRootTag ties the root to this
        // binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock before requesting a rebind, so hasPendingBindings reports
     * the work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings sets the flags back to 0.
     */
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

    /**
     * Nothing is observed, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, as there are no binding expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
