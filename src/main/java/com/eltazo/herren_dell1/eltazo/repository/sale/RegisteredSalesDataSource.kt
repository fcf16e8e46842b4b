/*
 * Defines callback-based access to registered sales. Results arrive through callback as an untyped
 * Any that the caller must cast, and failures arrive through error as a message string.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

interface RegisteredSalesDataSource {
    fun getRegisteredSalesList(
            jwt : String,
            page : Int?,
            size : Int?,
            customerNo : Long?,
            startDate : String,
            endDate : String,
            error: (String) -> Unit,
            callback : ((Any) -> Unit)?
    )

    fun deleteRegisteredSales(
            jwt : String,
            salesNo: String,
            error : (String) -> Unit,
            callback: ((Any) -> Unit)?
    )

    fun getEmployeeAuth(
            employeeNo : String,
            error : (String) -> Unit,
            callback: ((Any) -> Unit)?
    )
}
