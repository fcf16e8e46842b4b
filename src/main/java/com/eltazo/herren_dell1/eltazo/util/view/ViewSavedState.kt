package com.eltazo.herren_dell1.eltazo.util.view

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * Saved state of BaseConstraintLayout and BaseLinearLayout: the layout's own state plus the states
 * of its children, keyed by child id.
 */
class ViewSavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        @Suppress("DEPRECATION")
        childrenStates = source.readSparseArray<Parcelable>(loader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childrenStates as SparseArray<Any>?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ViewSavedState> = object : Parcelable.ClassLoaderCreator<ViewSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = ViewSavedState(source, loader)

            override fun createFromParcel(source: Parcel) = ViewSavedState(source, null)

            override fun newArray(size: Int): Array<ViewSavedState?> = arrayOfNulls(size)
        }
    }
}
