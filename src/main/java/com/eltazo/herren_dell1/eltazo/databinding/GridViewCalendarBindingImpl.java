/*
 * Builds the concrete calendar binding by walking the inflated tree once and filling an 18-slot
 * array. Slot 0 holds the root ConstraintLayout, and slots 1 to 17 hold the views whose ids appear
 * in the static table; those views are then passed to the abstract parent. Binding state is one
 * dirty-flag word guarded by the object's monitor: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. With no variables or observed
 * fields, a rebind updates no views.
 */
package com.eltazo.herren_dell1.eltazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltazo.herren_dell1.eltazo.R;

public class GridViewCalendarBindingImpl extends GridViewCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts, so mapBindings needs no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, gv_calendar maps to
        // 13, so bindings[13] becomes gvCalendar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(R.id.ll_add_reservation, 2);
        sViewsWithIds.put(R.id.bt_notification, 3);
        sViewsWithIds.put(R.id.bt_reservation, 4);
        sViewsWithIds.put(R.id.iv_reservation, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.lay_month, 7);
        sViewsWithIds.put(R.id.btn_previous_calendar, 8);
        sViewsWithIds.put(R.id.tv_calendar_title, 9);
        sViewsWithIds.put(R.id.btn_next_calendar, 10);
        sViewsWithIds.put(R.id.tv_selected_date, 11);
        sViewsWithIds.put(R.id.lay_week, 12);
        sViewsWithIds.put(R.id.gv_calendar, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.ll_view_day, 15);
        sViewsWithIds.put(R.id.rl_prevent, 16);
        sViewsWithIds.put(R.id.animationView, 17);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GridViewCalendarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root plus the 17 ids above. It must grow with the table, or a
        // new index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GridViewCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table; for example, animationView reads slot 17 and tvMonth
        // reads slot 1. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[17]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.GridView) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried from inflation. setRootTag then stores this binding
        // on the root so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser's all-ones value is applied after super returns; this call narrows
        // it to a single bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the one bit stands for every binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does here; there are no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
