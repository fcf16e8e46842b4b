/*
 * Wraps DataLargeCategory items in a ResponseBaseLegacy response.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

/**
 * Unlike the other list wrappers, list is typed as ArrayList rather than List.
 */
data class DataLargeCategories(
    val list: ArrayList<DataLargeCategory> = ArrayList()
) : ResponseBaseLegacy()
