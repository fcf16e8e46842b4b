/*
 * Holds one customer entry with its ticket fields, where only saleno may be null; being
 * Serializable, instances can go through Java serialization since every field is a String or
 * Boolean-free String.
 */
package com.eltazo.herren_dell1.eltazo.model.group

import java.io.Serializable

data class SelectedCustModel (
    var custno: String,
    var saleno: String?,
    var seq: String,
    var name: String,
    var phonenum: String,
    var state: String,
    var ticketname: String,
    var ticketno: String
): Serializable
