/*
 * Holds a customer's custno and name as two required, non-null strings.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class Customer(
    val custno: String,
    val name: String
)
