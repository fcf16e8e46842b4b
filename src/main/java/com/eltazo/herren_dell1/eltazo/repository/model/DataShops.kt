/*
 * Wraps a nullable shop list that defaults to an empty list.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataShops(
		val shopList: List<DataShopInformation>? = arrayListOf()
)
