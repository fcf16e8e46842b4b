/*
 * Wraps a list of DataEmployee records in a ResponseBaseLegacy response.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

/**
 * Built without a list, it holds a new empty ArrayList.
 */
data class DataEmployeeList(
    val list: List<DataEmployee> = ArrayList()
) : ResponseBaseLegacy()
