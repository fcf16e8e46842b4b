/*
 * Types text into an EditText inside a BaseLinearLayout and saves the hierarchy state. The state
 * then goes through a Parcel and back, and is restored into a second form built the same way,
 * where the text must reappear. The Parcel round trip exposes a saved state that cannot be written
 * or read as a parcel, which an in-memory SparseArray would not.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Custom input views built on BaseLinearLayout keep what was typed when the screen is recreated. */
@RunWith(RobolectricTestRunner::class)
class ViewSavedStateTest {

    /**
     * Both forms use the same ids because saveHierarchyState keys states by view id and skips
     * views that have none.
     */
    private fun form() = BaseLinearLayout(RuntimeEnvironment.getApplication()).apply {
        id = 1
        addView(EditText(context).apply { id = 2 })
    }

    @Test
    fun typedTextSurvivesSavingThroughAParcel() {
        val first = form()
        (first.getChildAt(0) as EditText).setText("메모")
        val states = SparseArray<Parcelable>()
        first.saveHierarchyState(states)

        // the system keeps saved states parcelled
        val parcel = Parcel.obtain()
        @Suppress("UNCHECKED_CAST")
        parcel.writeSparseArray(states as SparseArray<Any>)
        // Rewind before reading, since the read starts at the current data position.
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val restored = parcel.readSparseArray<Parcelable>(javaClass.classLoader)
        parcel.recycle()

        val second = form()
        second.restoreHierarchyState(restored)

        assertEquals("메모", (second.getChildAt(0) as EditText).text.toString())
    }
}
