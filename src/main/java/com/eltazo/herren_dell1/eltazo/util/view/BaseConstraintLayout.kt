/*
 * A ConstraintLayout that keeps its children's saved view state inside its own saved state, so the
 * children do not write into the shared container. onSaveInstanceState packs every child's
 * hierarchy state into one SparseArray held by ViewSavedState. onRestoreInstanceState hands that
 * same array back to the children.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout

open class BaseConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return ViewSavedState(superState).apply {
            childrenStates = SparseArray()

            val saveChildren = { pChildCount: Int ->
                (0 until pChildCount).forEach { pIndex ->
                    val child = getChildAt(pIndex)

                    child.saveHierarchyState(this.childrenStates as SparseArray<Parcelable>)
                }
            }

            val childCount = this@BaseConstraintLayout.childCount
            if (childCount > 0) {
                saveChildren(childCount)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a ViewSavedState, including null, fails this cast with an
        // exception, so this layout must only receive the state it produced itself.
        state as ViewSavedState
        super.onRestoreInstanceState(state.superState)

        val restoreChildren = { pChildCount: Int ->
            (0 until pChildCount).forEach { pIndex ->
                val child = getChildAt(pIndex)

                child.restoreHierarchyState(state.childrenStates as SparseArray<Parcelable>)
            }
        }

        val childCount = this@BaseConstraintLayout.childCount
        if (childCount > 0) {
            restoreChildren(childCount)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Only this layout is frozen, so the framework never visits the children and their IDs
        // cannot clash with same-ID children of another instance. Their states travel only through
        // onSaveInstanceState above.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }
}
