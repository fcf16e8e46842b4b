/*
 * Chat URL and token on the legacy base; result keeps its default and data-class equality ignores
 * it.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class ResponseDataChat(
    val chatUrl: String? = String.empty,
    val token: String? = String.empty
) : ResponseBaseLegacy()
