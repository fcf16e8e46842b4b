/*
 * Mutable record pairing an integer type with menu and content text.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataMenu(
        var type: Int,
        var menu: String,
        var content: String
){

}
