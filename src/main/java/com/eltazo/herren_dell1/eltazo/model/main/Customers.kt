/*
 * Wraps a customer list in ResponseBaseLegacy, defaulting to an empty list.
 */
package com.eltazo.herren_dell1.eltazo.model.main

import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy

data class Customers(
    val list: List<Customer> = mutableListOf()
) : ResponseBaseLegacy()
