package com.eltazo.herren_dell1.eltazo.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.extend.toPx

/**
 * Leaves [spaceDp] dp between neighbouring items, along the list's [orientation]. The first item
 * gets no space before it.
 */
class SpaceDecoration(private val orientation: Orientation, private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        when (orientation) {
            Orientation.VERTICAL -> outRect.top = spaceDp.toPx
            Orientation.HORIZONTAL -> outRect.left = spaceDp.toPx
        }
    }
}
