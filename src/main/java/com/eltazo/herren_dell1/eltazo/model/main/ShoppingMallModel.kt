/*
 * Carries one nullable url string, so readers must handle null.
 */
package com.eltazo.herren_dell1.eltazo.model.main

data class ShoppingMallModel(
    val url: String?
)
