/*
 * Wraps nullable data with an error that defaults to status -1 instead of null.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class ResponseBase<T>(
    val data: T? = null,
    var errorResponse: ErrorResponse? = ErrorResponse("", -1, "", "")
)
