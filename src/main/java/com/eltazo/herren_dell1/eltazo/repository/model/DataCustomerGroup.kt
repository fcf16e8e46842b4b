/*
 * Customer group record with three string fields: seq defaults to "0" and the others to
 * String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataCustomerGroup (
    val seq:String ="0",
    val groupname:String =String.empty,
    val vieworder:String =String.empty
)
