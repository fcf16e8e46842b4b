/*
 * Implements the registered-sales data source by building one Retrofit call per request and
 * enqueuing it, so each method returns at once and reports later through its lambdas. Every HTTP
 * response, successful or not, goes to responseSeparationLegacy together with both lambdas.
 * Failures that produce no response go straight to error as the throwable's text.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.DataDeleteRegisteredSales
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuthMenus
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSalesList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Has no dependencies, so the injector can construct it directly.
 */
class RegisteredSalesDataSourceImpl @Inject constructor() : RegisteredSalesDataSource {

    override fun getRegisteredSalesList(
            jwt: String,
            page: Int?,
            size: Int?,
            customerNo: Long?,
            startDate: String,
            endDate: String,
            error: (String) -> Unit,
            callback: ((Any) -> Unit)?
    ) {
        // The time filters are always sent as null, so this path never narrows results by timeKind
        // or timeValue.
        val call = RegisteredSalesAPI.create().getRegisteredSalesList(jwt, page, size, customerNo, startDate, endDate, null, null)
        call.enqueue(object : Callback<DataRegisteredSalesList> {
            override fun onResponse(call: Call<DataRegisteredSalesList>, response: Response<DataRegisteredSalesList>) {
                responseSeparationLegacy(callback, error, response)
            }

            override fun onFailure(call: Call<DataRegisteredSalesList>, t: Throwable) {
                // onFailure covers cases with no usable HTTP response, such as network errors or a
                // body that fails to convert.
                error.invoke(t.toString())
            }
        })
    }

    override fun deleteRegisteredSales(jwt: String, salesNo: String, error: (String) -> Unit, callback: ((Any) -> Unit)?) {
        val call = RegisteredSalesAPI.create().deleteRegisteredSales(jwt, salesNo)
        call.enqueue(object : Callback<DataDeleteRegisteredSales> {
            override fun onResponse(call: Call<DataDeleteRegisteredSales>, response: Response<DataDeleteRegisteredSales>) {
                responseSeparationLegacy(callback, error, response)
            }

            override fun onFailure(call: Call<DataDeleteRegisteredSales>, t: Throwable) {
                error.invoke(t.toString())
            }
        })
    }

    override fun getEmployeeAuth(employeeNo: String, error: (String) -> Unit, callback: ((Any) -> Unit)?) {
        // Unlike the other two methods, the token comes from Preferences rather than from a
        // parameter, so this call uses whatever Preferences.getJwt returns at the moment it runs.
        val call = RegisteredSalesAPI.create().getEmployeeAuth(Preferences.getJwt(), employeeNo)
        call.enqueue(object : Callback<DataEmployeeAuthMenus> {
            override fun onResponse(call: Call<DataEmployeeAuthMenus>, response: Response<DataEmployeeAuthMenus>) {
                responseSeparationLegacy(callback, error, response)
            }

            override fun onFailure(call: Call<DataEmployeeAuthMenus>, t: Throwable) {
                error.invoke(t.toString())
            }
        })
    }
}
