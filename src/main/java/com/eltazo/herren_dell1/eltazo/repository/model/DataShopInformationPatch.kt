/*
 * Its fields are nullable but have no defaults, so every construction must pass all three.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataShopInformationPatch(
		val employee: DataShopInformationEmployee?,
		val category: String?,
		val b2cChatToken: String?
):ResponseBaseLegacy()
