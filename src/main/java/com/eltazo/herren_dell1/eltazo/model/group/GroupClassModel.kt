/*
 * Holds one group class record; maxnumber and memo may be null, and every field is a mutable
 * String.
 */
package com.eltazo.herren_dell1.eltazo.model.group

data class GroupClassModel(
    var classname: String,
    var chargeName: String,
    var maxnumber: String?,
    var memo: String?,
    var classno: String
)
