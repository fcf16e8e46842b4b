/*
 * Date text and count pair; both nullable, with count defaulting to zero.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataMonthly (
    val bookdate : String? = String.empty,
    val bookCnt : Int? = 0
) {

}
