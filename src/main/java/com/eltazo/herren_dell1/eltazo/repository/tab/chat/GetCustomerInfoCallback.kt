package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.repository.model.DataCustomer
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes both outcomes to responseSeparationLegacy. The callback may be null.
 */
class GetCustomerInfoCallback(
    private val callback: ((Any) -> Unit)?,
    private val errorFunc: (String) -> Unit
) :
    Callback<DataCustomer> {

    override fun onResponse(call: Call<DataCustomer>, response: Response<DataCustomer>) {
        responseSeparationLegacy(
            callback,
            errorFunc,
            response
        )
    }

    override fun onFailure(call: Call<DataCustomer>, t: Throwable) {
        // No response exists on failure, so null is passed along with the throwable's text.
        responseSeparationLegacy(
            callback,
            errorFunc, null, t.toString()
        )
    }
}
