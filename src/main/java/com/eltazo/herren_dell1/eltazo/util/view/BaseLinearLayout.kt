/*
 * Handles child state the same way as BaseConstraintLayout, applied to a LinearLayout. Child
 * states are collected into the childrenStates array of a ViewSavedState and given back to the
 * children on restore.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout

open class BaseLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return ViewSavedState(superState).apply {
            childrenStates = SparseArray()

            val saveChildren = { pChildCount: Int ->
                (0 until pChildCount).forEach { pIndex ->
                    val child = getChildAt(pIndex)

                    // Each child writes its whole subtree into the shared array keyed by view ID.
                    // Children without an ID save nothing, and two children with the same ID
                    // overwrite each other.
                    child.saveHierarchyState(this.childrenStates as SparseArray<Parcelable>)
                }
            }

            val childCount = this@BaseLinearLayout.childCount
            if (childCount > 0) {
                saveChildren(childCount)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        state as ViewSavedState
        super.onRestoreInstanceState(state.superState)

        val restoreChildren = { pChildCount: Int ->
            (0 until pChildCount).forEach { pIndex ->
                val child = getChildAt(pIndex)

                child.restoreHierarchyState(state.childrenStates as SparseArray<Parcelable>)
            }
        }

        val childCount = this@BaseLinearLayout.childCount
        if (childCount > 0) {
            restoreChildren(childCount)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Because only this view is frozen, this layout is saved only if it has an ID of its own.
        // Without one, none of its children's states are kept either.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }
}
