/*
 * Holds a shop's details as mutable properties, with the strings defaulting to String.empty and
 * the thumbnail file to null. Equality and hashing look only at name, address, detailAddress and
 * contactNumber. Two instances that differ only in thumbnailUrl or thumbnail therefore count as
 * equal.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation

import com.eltazo.herren_dell1.eltazo.extend.empty

import java.io.File

data class ShopInformation(
    var name: String = String.empty,
    var address: String = String.empty,
    var detailAddress: String = String.empty,
    var contactNumber: String = String.empty,
    var thumbnailUrl: String = String.empty,
    var thumbnail: File? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is ShopInformation) {
            return false
        }
        // Replaces the data-class equality so the thumbnail fields are ignored; null or any other
        // type returns false.
        return other.name == name && other.address == address &&
                other.detailAddress == detailAddress && other.contactNumber == contactNumber
    }

    // Only the text fields take part; the thumbnail fields are left out.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + detailAddress.hashCode()
        result = 31 * result + contactNumber.hashCode()
        return result
    }
}
