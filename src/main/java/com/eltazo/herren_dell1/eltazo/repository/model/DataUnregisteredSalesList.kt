/*
 * Pairs a non-null result string with a non-null list of DataUnregisteredSales.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataUnregisteredSalesList(
    val result: String,
    val list: List<DataUnregisteredSales>
)
