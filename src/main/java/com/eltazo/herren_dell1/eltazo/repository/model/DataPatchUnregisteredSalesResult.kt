/*
 * Holds a result value and its message, both as non-nullable strings.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataPatchUnregisteredSalesResult(
        val result: String,
        val resultMsg: String
)
