/*
 * Pairs a required result string with its message; neither has a default.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataDeleteRegisteredSales(
        val result: String,
        val resultMsg: String
)
