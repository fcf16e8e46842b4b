/*
 * Holds six nullable strings with no defaults, so each constructor call must supply all six.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class EmployeeAuth(
    val today: String?,
    val membership: String?,
    val employee: String?,
    val procedure: String?,
    val eventpoint: String?,
    val saleOfShop: String?
)
