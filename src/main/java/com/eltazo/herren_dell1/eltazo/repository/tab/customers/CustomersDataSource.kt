package com.eltazo.herren_dell1.eltazo.repository.tab.customers

/**
 * Callback-style customer operations. Failures reach errorFunc as a String, and the nullable
 * callback receives the result untyped as Any.
 */
interface CustomersDataSource {
    fun getCustomerGroup(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    )

    fun getCustomerGroupNo(
        jwt: String,
        page: Int,
        size: Long,
        groupNo: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    )

    fun deleteCustomer(
        jwt: String,
        customersNo: String,
        delSaleYn: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    )

    fun putCustomerInGroup(
        jwt: String,
        seq: String,
        customersNo: String,
        groupName: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    )
}
