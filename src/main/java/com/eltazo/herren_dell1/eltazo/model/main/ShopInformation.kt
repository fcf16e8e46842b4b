/*
 * Wraps an optional Busi that holds the shop's business-hour settings.
 */
package com.eltazo.herren_dell1.eltazo.model.main

data class ShopInformation (
    val busi : Busi?
)
