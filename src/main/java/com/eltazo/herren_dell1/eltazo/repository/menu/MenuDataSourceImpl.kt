/*
 * Implements MenuDataSource by starting two asynchronous Retrofit calls and returning at once,
 * each call built from a newly created service. Responses from both calls go to
 * responseSeparationLegacy together with both callbacks, and so do transport failures of the auth
 * call. A transport failure of the shopping mall call instead reaches errorFunc directly, carrying
 * the throwable's text. The class holds no state, so the two methods may be called in any order.
 */
package com.eltazo.herren_dell1.eltazo.repository.menu

import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuth
import com.eltazo.herren_dell1.eltazo.model.main.ShoppingMallModel
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import com.eltazo.herren_dell1.eltazo.service.EmployeeAuthAPI
import com.eltazo.herren_dell1.eltazo.service.ShoppingMallService
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuDataSourceImpl @Inject constructor() : MenuDataSource {
    override fun getEmployeeAuth(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // A new EmployeeAuthAPI service is created on every call. The request starts on enqueue,
        // and its outcome comes back through the anonymous Callback.
        EmployeeAuthAPI.create()
            .getEmployeeAuth(jwt)
            .enqueue(object : Callback<DataEmployeeAuth> {
                override fun onResponse(
                    call: Call<DataEmployeeAuth>,
                    response: Response<DataEmployeeAuth>
                ) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        response = response)
                }

                override fun onFailure(call: Call<DataEmployeeAuth>, t: Throwable) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        errorMsg = t.toString())
                }
            })
    }

    override fun getShoppingMall(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        ShoppingMallService.create()
            .getShoppingMall(jwt)
            .enqueue(object : Callback<ShoppingMallModel> {
                override fun onResponse(
                    call: Call<ShoppingMallModel>,
                    response: Response<ShoppingMallModel>
                ) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        response = response)
                }

                override fun onFailure(call: Call<ShoppingMallModel>, t: Throwable) {
                    // Unlike onFailure in getEmployeeAuth, this skips responseSeparationLegacy, so
                    // any handling that helper applies to errorMsg does not happen here.
                    errorFunc(t.toString())
                }
            })
    }
}
