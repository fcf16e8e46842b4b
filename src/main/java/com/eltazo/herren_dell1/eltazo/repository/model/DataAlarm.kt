/*
 * Holds one alarm entry, with kind, link, title, content and param as nullable strings.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * position is the only var here, so it can be reassigned after construction.
 */
data class DataAlarm(
    var position: Int = 0,
    val kind: String? = String.empty,
    val link: String? = String.empty,
    val title: String? = String.empty,
    val content: String? = String.empty,
    val param: String? = String.empty
)
