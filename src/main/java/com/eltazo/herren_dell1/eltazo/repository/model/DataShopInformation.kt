/*
 * Holds one shop's details as nullable strings plus an optional count; every field has a default,
 * so a no-argument instance is possible.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Only registeryn is a var, so only it can change after construction.
 */
data class DataShopInformation (
		val shopno: String? = String.empty,
		val name: String? = String.empty,
		val addr: String? = String.empty,
		val addrdetail: String? = String.empty,
		val logourl: String? = String.empty,
		var registeryn: String? = String.empty,
		val contact: String? = String.empty,
		val state: String? = String.empty,
		val ownername: String? = String.empty,
		val seq: String? = String.empty,
		val b2cMappingYn: String? = String.empty,
		val markPlaceCount: Int? = 0,
)
