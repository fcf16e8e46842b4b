/*
 * Extends ResponseBaseLegacy with an optional DataAuthSub that is null by default.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataAuth(
    val auth: DataAuthSub? = null
) : ResponseBaseLegacy()
