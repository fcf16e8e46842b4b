/*
 * Gson maps the lowercase JSON keys startdate, enddate and list onto these camel-case properties,
 * giving a date range and its sales entries.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.google.gson.annotations.SerializedName

data class DataRegisteredSalesList(
        @SerializedName("startdate")
        val startDate: String,
        @SerializedName("enddate")
        val endDate: String,
        @SerializedName("list")
        val list: List<DataRegisteredSales>
)
