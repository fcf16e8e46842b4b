/*
 * Holds one customer row as nine nullable strings; every field defaults to String.empty, yet null
 * is still accepted, so readers must handle both.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataCustomerList(
        val name: String? = String.empty,
        val contact: String? = String.empty,
        val custno: String? = String.empty,
        val chargeName: String? = String.empty,
        val membershipBal: String? = String.empty,
        val ticketCnt: String? = String.empty,
        val black: String? = String.empty,
        val memo: String? = String.empty,
        val petInfo: String? = String.empty
)
