/*
 * Pairs a non-null result string with a non-null url.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class StoreEventModel(
    val result: String,
    val url: String
)
