/*
 * Error details where every field has a default; status, code and message stay mutable after
 * construction.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class ErrorResponse(
    val timestamp: String? = String.empty,
    var status: Int? = 0,
    var code: String? = String.empty,
    var message: String? = String.empty
)
