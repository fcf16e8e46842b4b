/*
 * Pairs a Customer with a string property named already, both read-only.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataCustomer(
    val already: String,
    val customer: Customer
)
