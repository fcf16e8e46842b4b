/*
 * Holds the same class fields plus a mutable select flag; unlike GroupClassModel, maxnumber here
 * cannot be null.
 */
package com.eltazo.herren_dell1.eltazo.model.group

data class GroupReservationModel (
    var classname: String,
    var chargeName: String,
    var maxnumber: String,
    var memo: String?,
    var classno: String,
    var select: Boolean
)
