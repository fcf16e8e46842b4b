/*
 * Callback that hands a single boolean result to onListener.
 */
package com.eltazo.herren_dell1.eltazo.extend

interface OnAlertListener {

    fun onListener(result : Boolean)
}
