/*
 * Holds the customer and appointment date and time shown in the sales item registration header.
 * Equality is by value. It is written to and rebuilt from an Android Parcel, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import android.os.Parcel
import android.os.Parcelable

/**
 *売上項目登録画面のヘッダーに表示させるデータ。
 *
 */
data class DataSalesRegistrationHeader(
        var id: Long,
        var customerName: String,
        var isUnregisteredCustomer: Boolean,
        var year:String,
        var month:String,
        var day:String,
        var hour:String,
        var minute:String
):Parcelable{

    /**
     * Compares every property, id included, so two headers with equal text fields but ids 1 and 2
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DataSalesRegistrationHeader &&
                id == other.id &&
                customerName == other.customerName &&
                isUnregisteredCustomer == other.isUnregisteredCustomer &&
                year == other.year &&
                month == other.month &&
                day == other.day &&
                hour == other.hour &&
                minute == other.minute
    }

    // idはハッシュ値の計算に含めない
    override fun hashCode(): Int {
        // Leaving id out still keeps the equals and hashCode contract, because equal headers also
        // share these seven fields; headers that differ only in id simply share a hash.
        var result = customerName.hashCode()
        result = result * 31 + isUnregisteredCustomer.hashCode()
        result = result * 31 + year.hashCode()
        result = result * 31 + month.hashCode()
        result = result * 31 + day.hashCode()
        result = result * 31 + hour.hashCode()
        result = result * 31 + minute.hashCode()
        return result
    }

    // Parcelable members written by hand: the parcelize compiler plugin does not load in this build.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(customerName)
        // The flag is stored as 1 or 0, and createFromParcel turns any nonzero int back into true.
        dest.writeInt(if (isUnregisteredCustomer) 1 else 0)
        dest.writeString(year)
        dest.writeString(month)
        dest.writeString(day)
        dest.writeString(hour)
        dest.writeString(minute)
    }

    companion object CREATOR : Parcelable.Creator<DataSalesRegistrationHeader> {
        /**
         * Reads in the order writeToParcel writes: long, string, int, then five strings. The !!
         * holds for such parcels because each string property is non-null.
         */
        override fun createFromParcel(source: Parcel): DataSalesRegistrationHeader = DataSalesRegistrationHeader(
            source.readLong(), source.readString()!!, source.readInt() != 0, source.readString()!!,
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<DataSalesRegistrationHeader?> = arrayOfNulls(size)
    }
}
