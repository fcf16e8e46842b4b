/*
 * Wraps DataProduct entries in a ResponseBaseLegacy response, starting from an empty list.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import java.util.ArrayList

data class DataProductList (
        val list : ArrayList<DataProduct> = arrayListOf()
) : ResponseBaseLegacy() {

}
