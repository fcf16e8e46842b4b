/*
 * Nullable shop name and duedate, carried in LoginModel's shop field.
 */
package com.eltazo.herren_dell1.eltazo.model.main

data class Shop(
    val name: String?,
    val duedate: String?,
)
