/*
 * Shows and hides a nullable view with an animation resource given by id, using the Int duration
 * as milliseconds. startAnimation makes the view VISIBLE and then animates it in. endAnimation
 * animates it out and sets it GONE only when that animation finishes. Both do nothing when the
 * view or its context is null.
 */
package com.belvelia.gongbizb2c.utils.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

object CustomAnimation {
    fun startAnimation(view: View?, duration: Int = 200, id: Int) {
        view?.let {
            val context = view.context
            context?.let {
                // A view that is already VISIBLE and not animating is left untouched, so repeated calls do nothing.
                if (view.visibility != View.VISIBLE || view.animation?.hasEnded() == false) {
                    view.animation = null
                    // Visibility is set before the animation starts so that the entering animation
                    // is drawn.
                    view.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(context, id)
                    animation.duration = duration.toLong()
                    view.startAnimation(animation)
                }
            }
        }
    }

    fun endAnimation(view: View?, duration: Int = 200, id: Int) {
        view?.let {
            val context = view.context
            context?.let {
                view.animation = null
                // A view that is already GONE gets no animation, so hiding it twice does nothing.
                if (view.visibility != View.GONE) {
                    val animation = AnimationUtils.loadAnimation(context, id)
                    animation.duration = duration.toLong()
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // GONE is applied only here, so the view stays on screen for the whole
                            // duration, such as 200 ms, while it animates out.
                            view.visibility = View.GONE
                            view.clearAnimation()
                            animation?.cancel()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    view.startAnimation(animation)
                }
            }
        }
    }
}
