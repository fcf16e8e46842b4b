/*
 * Carries one Long id, which is 0L when none is given.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataId(
    val id: Long = 0L
)
