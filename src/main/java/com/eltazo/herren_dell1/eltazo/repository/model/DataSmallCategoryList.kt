/*
 * Holds an ArrayList of small categories, empty by default.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataSmallCategoryList(
	val list: ArrayList<DataSmallCategory> = arrayListOf(),
) : ResponseBaseLegacy()
