/*
 * Holds one shop holiday as start and end date and time strings, each defaulting to String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataShopHoliday(
        val startdate: String? = String.empty,
        val enddate: String? = String.empty,
        val starttime: String? = String.empty,
        val endtime: String? = String.empty
)
