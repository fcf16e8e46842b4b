/*
 * Pairs a shop list with a mutable currentShop value, inheriting ResponseBaseLegacy.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataShopInformationList(
		var currentShop: String? = String.empty,
	val list: List<DataShopInformation> = arrayListOf()
) : ResponseBaseLegacy()
