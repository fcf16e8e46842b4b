/*
 * Fetches sale-registration data from the server: the employee list through an enqueued Retrofit
 * call handed to responseSeparationLegacy, and the large and small category lists through suspend
 * calls. Both suspend calls share coroutineFunc, which caps the request at 5000 ms and turns any
 * thrown error or timeout into a log line, an errorFunc call and a null result, so a null return
 * means errorFunc has already run.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.extend.currentMethodName
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataLargeCategories
import com.eltazo.herren_dell1.eltazo.repository.model.DataSmallCategoryList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import com.eltazo.herren_dell1.eltazo.util.Logger

import javax.inject.Inject

import kotlinx.coroutines.withTimeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaleRegisterDataSourceImpl @Inject constructor(): SaleRegisterDataSource {

    override fun getEmployeeList(jwt: String, errorFunc: (String)->Unit, callback: (Any)->Unit) {
        SaleRegisterAPI.create().getEmployeeList(jwt).enqueue(object: Callback<DataEmployeeList>{
            override fun onResponse(call: Call<DataEmployeeList>, data: Response<DataEmployeeList>) {
                responseSeparationLegacy(callback, errorFunc, data, null, false)
            }
            override fun onFailure(call: Call<DataEmployeeList>, t: Throwable) {
                // A failure passes no response and only the Throwable's text, in the argument
                // positions a response would use, with the same false last argument.
                responseSeparationLegacy(callback, errorFunc, null, t.toString(), false)
            }
        })
    }

    override suspend fun getKind(jwt: String, custno: String, errorFunc: (String) -> Unit): DataLargeCategories? {
        // currentMethodName() supplies the tag that prefixes the error log line.
        return coroutineFunc(currentMethodName(), errorFunc) { SaleRegisterAPI.create().getKind(jwt, custno) }
    }

    override suspend fun getKindDetail(jwt: String, kind: String, custno: String, errorFunc: (String) -> Unit): DataSmallCategoryList? {
        return coroutineFunc(currentMethodName(), errorFunc) { SaleRegisterAPI.create().getKindDetail(jwt, kind, custno) }
    }

    // Runs the block with a 5 second timeout; on any error logs it, reports it and returns null.
    private suspend fun <T> coroutineFunc(msg: String, errorFunc: (String) -> Unit, block: suspend ()->T): T? {
        // When the 5000 ms run out, withTimeout throws, so a timeout takes the same catch path as
        // a network error.
        return try { withTimeout(5000) { block() } } catch (e: Throwable) {
            e.toString().apply{ Logger.e("[$msg] error : ", this); errorFunc(this) }
            null
        }
    }
}
