/*
 * Carries a custom layout's saved view state through a Parcel. The public constructor wraps the
 * superclass state. writeToParcel writes the base fields and then childrenStates, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * Saved state of BaseConstraintLayout and BaseLinearLayout: the layout's own state plus its
 * children's states, keyed by view id, in childrenStates.
 */
class ViewSavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // The class loader lets the children's own Parcelable classes be found when reading them
        // back.
        @Suppress("DEPRECATION")
        childrenStates = source.readSparseArray<Parcelable>(ViewSavedState::class.java.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childrenStates as SparseArray<Any>?)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android's Parcelable lookup
         * expects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewSavedState> {
            override fun createFromParcel(source: Parcel) = ViewSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<ViewSavedState>(size)
        }
    }
}
