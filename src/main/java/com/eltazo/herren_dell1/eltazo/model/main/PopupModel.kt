/*
 * Pairs a mutable popYn flag with an optional popNotSeeDay integer.
 */
package com.eltazo.herren_dell1.eltazo.model.main

data class PopupModel(
    var popYn: String?,
    val popNotSeeDay: Int?
)
