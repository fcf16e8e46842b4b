/*
 * Carries a token, activeKind and empno, any of which may be null.
 */
package com.eltazo.herren_dell1.eltazo.model.main

data class User(
    val token: String?,
    val activeKind: String?,
    val empno: String?
)
