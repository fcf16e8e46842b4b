/*
 * Runs short horizontal scale animations that reveal or hide a view. startAnimation grows the view
 * from zero width to full width and makes it visible. endAnimation shrinks it to zero width, then
 * hides it and calls an optional callback. The height scale stays at 1 and the pivot is on the top
 * edge, so only the width changes.
 */
package com.eltazo.herren_dell1.eltazo.util.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.eltazo.herren_dell1.eltazo.extend.empty

object GrowAnimation {
    private var duration = 200L

    private const val expandFromX = 0.0f
    private const val expandToX = 1.0f

    private const val reduceFromX = 1.0f
    private const val reduceToX = 0.0f

    private const val expandFromY = 1.0f
    private const val expandToY = 1.0f

    private const val reduceFromY = 1.0f
    private const val reduceToY = 1.0f

    private const val pivotYPos = 0.0f

    fun startAnimation(pivotXPos: Float, parents: View, view: View?, positionCenter: Boolean = true) {
        view?.let {
            // The pivot is an absolute pixel x. With positionCenter and pivotXPos 0 it becomes
            // half the parent's width, so a 400 px parent gives 200. A nonzero pivotXPos is used
            // as given. Without positionCenter the pivot is 0, the left edge.
            val animation = ScaleAnimation(expandFromX, expandToX, expandFromY, expandToY, if (positionCenter) if (pivotXPos == 0.0f) parents.width / 2.0f else pivotXPos else 0.0f, pivotYPos)
            animation.duration = duration

            view.startAnimation(animation)
            view.visibility = View.VISIBLE
        }
    }

    fun endAnimation(parents: View, view: View?, positionCenter: Boolean = true, anyListenerOn: ((Any) -> Unit)? = null) {
        view?.let {
            val animation = ScaleAnimation(reduceFromX, reduceToX, reduceFromY, reduceToY, if (positionCenter) parents.width / 2.0f else 0.0f, pivotYPos)
            animation.duration = duration
            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.INVISIBLE
                    view.clearAnimation()
                    animation?.cancel()
                    anyListenerOn?.invoke(String.empty)
                }
            })

            view.startAnimation(animation)
        }
    }
}
