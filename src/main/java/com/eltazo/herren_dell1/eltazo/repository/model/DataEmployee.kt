/*
 * Holds name and empno read-only, with two mutable nullable flags starting false.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataEmployee(
        val name: String? = String.empty,
        val empno: String? = String.empty,
        var select: Boolean? = false,
        var holiday: Boolean? = false
)
