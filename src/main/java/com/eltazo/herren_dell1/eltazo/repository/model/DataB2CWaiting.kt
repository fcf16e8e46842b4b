/*
 * Extends ResponseBaseLegacy with a nullable b2cWaiting flag that is false unless supplied.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataB2CWaiting(
    val b2cWaiting: Boolean? = false
) : ResponseBaseLegacy()
