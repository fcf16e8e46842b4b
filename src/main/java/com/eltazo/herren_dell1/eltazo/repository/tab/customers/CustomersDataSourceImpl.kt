/*
 * Implements CustomersDataSource by building a fresh CustomersAPI proxy for each request and
 * enqueueing it. Every method therefore returns at once, and its outcome arrives later on a
 * Retrofit Callback. Both callback paths go to responseSeparationLegacy: onResponse passes the
 * Response, while onFailure passes a null response plus the Throwable's toString() as the message.
 * The caller's error function and nullable success callback are forwarded unchanged, and no state
 * is kept between calls.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.customers

import com.eltazo.herren_dell1.eltazo.repository.model.CustomerGroup
import com.eltazo.herren_dell1.eltazo.repository.model.CustomerList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomersDataSourceImpl @Inject constructor() : CustomersDataSource {
    override fun getCustomerGroup(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    ) {
        // A new proxy is created for each request rather than held in a field.
        CustomersAPI.create().getCustomerGroup(jwt).enqueue(object : Callback<CustomerGroup> {
            override fun onResponse(
                call: Call<CustomerGroup>,
                response: Response<CustomerGroup>
            ) {
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    response,
                )
            }

            // Network errors and failures while building the request or handling the response land
            // here. Only the Throwable's text is forwarded; its type and stack trace are dropped.
            override fun onFailure(call: Call<CustomerGroup>, t: Throwable) {
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    null,
                    t.toString()
                )
            }
        })
    }

    override fun getCustomerGroupNo(
        jwt: String,
        page: Int,
        size: Long,
        groupNo: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    ) {
        // page, size and groupNo are forwarded unchanged as query parameters, so the server
        // decides what to do with an out-of-range page.
        CustomersAPI.create().getCustomerGroupNo(
            jwt,
            page,
            size,
            groupNo,
        ).enqueue(object : Callback<CustomerList> {
            override fun onResponse(
                call: Call<CustomerList>,
                response: Response<CustomerList>
            ) {
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    response,
                )
            }

            override fun onFailure(call: Call<CustomerList>, t: Throwable) {
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    null,
                    t.toString()
                )
            }
        })
    }

    override fun deleteCustomer(
        jwt: String,
        customersNo: String,
        delSaleYn: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    ) {
        CustomersAPI.create().deleteCustomer(
            jwt,
            customersNo,
            delSaleYn,
        ).enqueue(object : Callback<Any> {
            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                // Only this call passes the extra trailing arguments null, false and true. Every
                // other call here relies on responseSeparationLegacy's defaults, so changing those
                // defaults does not affect delete handling.
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    response,
                    null,
                    false,
                    true
                )
            }

            override fun onFailure(
                call: Call<Any>,
                t: Throwable
            ) {
                responseSeparationLegacy(
                    callback,
                    errorFunc,
                    null,
                    t.toString()
                )
            }
        })
    }

    /**
     * The second parameter, named groupNo in the interface, fills both the path segment and the
     * groupno query. groupName is only compared and never sent. For example, seq "7", customersNo
     * "12" and groupName "VIP" send PUT v1/cust/group/7?custnos=12&groupno=7.
     */
    override fun putCustomerInGroup(
        jwt: String,
        seq: String,
        customersNo: String,
        groupName: String,
        errorFunc: (String) -> Unit,
        callback: ((Any) -> Unit)?
    ) {
        // The blacklist group needs the extra isBlacklist flag
        if (groupName == "블랙리스트") {
            // The match is exact string equality, so any other spelling takes the else branch.
            // This branch sends isBlacklist=1.
            CustomersAPI.create().putCustomerInGroup(
                jwt,
                seq,
                customersNo,
                seq,
                1
            ).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    responseSeparationLegacy(
                        callback,
                        errorFunc,
                        response,
                    )
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    responseSeparationLegacy(
                        callback,
                        errorFunc,
                        null,
                        t.toString()
                    )
                }
            })
        } else {
            // This overload leaves isBlacklist out, so no such query parameter is sent, rather
            // than a 0.
            CustomersAPI.create().putCustomerInGroup(
                jwt,
                seq,
                customersNo,
                seq
            ).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    responseSeparationLegacy(
                        callback,
                        errorFunc,
                        response,
                    )
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    responseSeparationLegacy(
                        callback,
                        errorFunc,
                        null,
                        t.toString()
                    )
                }
            })
        }
    }
}
