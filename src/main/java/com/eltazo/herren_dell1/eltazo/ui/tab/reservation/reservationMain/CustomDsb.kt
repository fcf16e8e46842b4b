/*
 * Builds a drag shadow the size of the dragged view, with the touch point at its centre.
 * onProvideShadowMetrics stores the size that onDrawShadow uses to scale the canvas, so until it
 * has run, shadowSize is null and the view is drawn unscaled.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class CustomDsb(v: View) : View.DragShadowBuilder(v) {

    private var shadowSize: Point? = null

    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val width: Int = view.width
        val height: Int = view.height

        size.set(width, height)
        shadowSize = size

        size.let {
            // For a 100x40 view this gives (50, 20).
            touch.set(it.x / 2, it.y / 2)
        }
    }

    override fun onDrawShadow(canvas: Canvas) {
        canvas.run {
            shadowSize?.let {
                // The scale factors are shadow size divided by view size, so a 100x40 view with a
                // 100x40 shadow gives 1 and 1.
                scale(
                    it.x.toFloat() / view.width,
                    it.y.toFloat() / view.height
                )
            }
            view.draw(this)
        }
    }


}
