/*
 * Holds a single nullable employee string that defaults to String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataAuthSub(
    val employee: String? = String.empty
)
