/*
 * Wraps a nullable list of DataCustomerGroup entries that defaults to a new ArrayList.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class CustomerGroup(
    val list: ArrayList<DataCustomerGroup>? = ArrayList()
)
