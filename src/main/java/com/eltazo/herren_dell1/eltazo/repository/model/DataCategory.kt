/*
 * Holds one category record (an id, a type, a kind and two category levels) and writes it into an
 * Android Parcel so it can be passed between components.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import android.os.Parcel
import android.os.Parcelable

data class DataCategory(
    var id: Long,
    var type: String,
    var kind: String,
    var largeCategory: String,
    var smallCategory: String
):Parcelable {
    // Parcelable members written by hand: the parcelize compiler plugin does not load in this build.
    override fun describeContents(): Int = 0

    /**
     * The fields are written in constructor order, and createFromParcel reads them back in the
     * same order, so changing the order on either side shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(kind)
        dest.writeString(largeCategory)
        dest.writeString(smallCategory)
    }

    companion object CREATOR : Parcelable.Creator<DataCategory> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string, because all four
         * text properties are non-null.
         */
        override fun createFromParcel(source: Parcel): DataCategory = DataCategory(
            source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<DataCategory?> = arrayOfNulls(size)
    }
}
