/*
 * Pairs a kind with its kindname as two strings.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Neither field is nullable; each defaults to String.empty.
 */
data class DataLargeCategory(
    val kind: String = String.empty,
    val kindname: String = String.empty
)
