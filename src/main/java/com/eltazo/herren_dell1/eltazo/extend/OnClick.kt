/*
 * Runs a suspending click handler on the main thread, one call at a time, through a coroutine
 * actor.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.actor

fun View.onClick(action : suspend View.() -> Unit){
    val event = GlobalScope.actor<View>(Dispatchers.Main) {
        for (event in channel) action(event)
    }
    // The actor's channel has no buffer, so trySend fails and the click is dropped while a
    // previous handler is still running.
    setOnClickListener { event.trySend(it) }
}
