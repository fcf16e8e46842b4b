/*
 * Holds one registered sale record as Gson decodes it from JSON. Each annotation maps a server key
 * to a renamed Kotlin property, and the nested "pointHist" object is decoded into PointHist. Both
 * classes are immutable data classes, so equality, hashing and copy cover every constructor field.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Totals, payment amounts and points are read as Int, so they hold whole numbers only. Only
 * salesRegisteredTime and saleTime are declared nullable; every other field is typed non-null.
 */
data class DataRegisteredSales (
        @SerializedName("saleno") val salesNo: String,
        @SerializedName("shopno") val shopNo: String,
        @SerializedName("custno") val customerNo: String,
        @SerializedName("petno") val petNo: Long,
        @SerializedName("saledate") val saleDate: String,
        @SerializedName("saletotal") val saleTotal: Int,
        @SerializedName("membershipamt") val membershipAmount: Int,
        @SerializedName("ticketamt") val ticketAmount: Int,
        @SerializedName("cardamt") val cardAmount: Int,
        @SerializedName("cashamt") val cashAmount: Int,
        @SerializedName("tranamt") val bankTransferAmount: Int,
        @SerializedName("point") val pointAmount: Int,
        @SerializedName("state") val state: String,
        @SerializedName("content") val product: String,
        @SerializedName("name") val name: String,
        @SerializedName("contact") val contact: String,
        @SerializedName("petetc") val petEtc: String,
        @SerializedName("artno") val artNo: Long,
        @SerializedName("memo") val memo: String,
        @SerializedName("saleregtime") val salesRegisteredTime: String?,
        @SerializedName("isReservePoint") val isReservePoint: String,
        @SerializedName("moddate") val modifiedDate: String,
        @SerializedName("regdate") val registeredDate: String,
        @SerializedName("rownum") val rowNumber: Int,
        @SerializedName("custName") val customerName: String,
        @SerializedName("saletime") val saleTime: String?,
        @SerializedName("custContact") val customerContact: String,
        @SerializedName("mainKind") val mainKind: String,
        @SerializedName("chargeName") val employeeName: String,
        @SerializedName("newMembership") val newMembership: Int,
        @SerializedName("newTicket") val newTicket: Int,
        @SerializedName("petInfo") val petInfo: String,
        @SerializedName("artseq") val artseq: Int,
        @SerializedName("pointHist") val pointHist: PointHist
) {
    // Holds the point entry tied to the sale. Here "custno" is read as Long, while the outer class
    // reads the same key as String, so changing either type changes which JSON forms are accepted.
    data class PointHist(
            @SerializedName("seq") val seq: Int,
            @SerializedName("shopno") val shopNo: String,
            @SerializedName("custno") val customerNo: Long,
            @SerializedName("kind") val kind: Int,
            @SerializedName("reserve") val reserve: Int,
            @SerializedName("saleno") val salesNo: String,
            @SerializedName("memo") val memo: String,
            @SerializedName("saledate") val saleDate: String,
            @SerializedName("balance") val balance: Int,
            @SerializedName("regdate") val registeredDate: String
    )
}
