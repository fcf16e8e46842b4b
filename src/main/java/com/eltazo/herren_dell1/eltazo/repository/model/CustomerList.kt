/*
 * Pairs a result string with a DataCustomerList list; both are nullable, with defaults.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class CustomerList(
    val result: String? = String.empty,
    val list: ArrayList<DataCustomerList>? = ArrayList()
)
