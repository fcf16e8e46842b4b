/*
 * Extends ResponseBaseLegacy with a mutable authMenu list that starts as an empty ArrayList.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataEmployeeAuthMenus(
        val authMenu: MutableList<DataEmployeeAuthMenu> = ArrayList()
) : ResponseBaseLegacy()
