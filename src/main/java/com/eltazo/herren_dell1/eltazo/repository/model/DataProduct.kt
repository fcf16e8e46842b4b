/*
 * Product record with every value kept as text; omitted fields fall back to "0", blank or a fixed
 * category label.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataProduct (
        val prodno : String = "0",
        val prodname : String = "",
        val sellamt : String = "0",
        val stock : String = "",
        val prodcatename : String = "미분류",
        val prodcateno : String = "0"
) {

}
