package com.eltazo.herren_dell1.eltazo.repository.tab.customers

/**
 * Callback-style customer operations. Failures reach error as a String, and the nullable
 * success receives the result untyped as Any.
 */
interface CustomersDataSource {
    fun getCustomerGroup(
        jwt: String,
        error: (String) -> Unit,
        success: ((Any) -> Unit)?
    )

    fun getCustomerGroupNo(
        jwt: String,
        page: Int,
        limit: Long,
        groupno: String,
        error: (String) -> Unit,
        success: ((Any) -> Unit)?
    )

    fun deleteCustomer(
        jwt: String,
        customersNo: String,
        delSaleYn: String,
        error: (String) -> Unit,
        success: ((Any) -> Unit)?
    )

    fun putCustomerInGroup(
        jwt: String,
        groupNo: String,
        customersNo: String,
        groupName: String,
        error: (String) -> Unit,
        success: ((Any) -> Unit)?
    )
}
