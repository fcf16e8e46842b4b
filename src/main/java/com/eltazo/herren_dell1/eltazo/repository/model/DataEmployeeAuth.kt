/*
 * Wraps one nullable EmployeeAuth with no default, so callers must supply it.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataEmployeeAuth(
        val auth: EmployeeAuth?
)
