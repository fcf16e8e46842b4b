/*
 * Describes one small category item whose numeric-looking values stay strings, defaulting to "0"
 * or "0000".
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataSmallCategory(
	val bookprocno: String = "0",
	val name: String = String.empty,
	val amt: String = "0",
	val proctime: String = "0000",
	val discountamt: String = "0"
)
