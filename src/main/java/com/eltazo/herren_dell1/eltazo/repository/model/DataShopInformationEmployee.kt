/*
 * Wraps a single nullable token whose default comes from String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataShopInformationEmployee(
    val token: String? = String.empty,
)
