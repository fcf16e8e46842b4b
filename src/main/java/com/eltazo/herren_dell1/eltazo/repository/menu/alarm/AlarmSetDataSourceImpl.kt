/*
 * Implements AlarmSetDataSource by wrapping each AlarmSetAPI endpoint in an asynchronous Retrofit
 * call that returns immediately. Every outcome goes to responseSeparationLegacy along with the
 * caller's errorFunc and callback, so all three methods report results the same way. An outcome is
 * either a received HTTP response or a transport failure turned into its toString text. No state
 * is kept between calls, and each call builds a fresh AlarmSetAPI proxy through create().
 */
package com.eltazo.herren_dell1.eltazo.repository.menu.alarm

import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarmSet
import com.eltazo.herren_dell1.eltazo.repository.model.DataAuth
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlarmSetDataSourceImpl@Inject constructor() : AlarmSetDataSource {

    override fun getPushSet(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        AlarmSetAPI.create()
            .getPushSet(jwt)
            .enqueue(object : Callback<DataAlarmSet>{
                // Any HTTP response arrives here rather than in onFailure, including one with a
                // non-2xx status. This method does not check the status itself and passes the
                // whole Response on.
                override fun onResponse(
                    call: Call<DataAlarmSet>,
                    data: Response<DataAlarmSet>
                ) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        response = data )
                }

                override fun onFailure(call: Call<DataAlarmSet>, t: Throwable) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        errorMsg = t.toString())
                }
            })
    }

    /**
     * Arguments are forwarded by position, so chatYn, the sixth value, is what the API sends as
     * chatNotiYn. Reordering either parameter list would silently swap flags.
     */
    override fun patchPushSet(jwt: String,
                              bookNotiYn: String,
                              unSaleNotiYn:String,
                              emplEnterNotiYn: String,
                              naverBookNotiYn: String,
                              chatYn: String,
                              errorFunc: (String) -> Unit,
                              callback: (Any) -> Unit) {
        AlarmSetAPI.create()
            .patchPushSet(jwt,bookNotiYn,unSaleNotiYn,emplEnterNotiYn,naverBookNotiYn,chatYn)
            .enqueue(object : Callback<ResponseBaseLegacy>{
                override fun onResponse(
                    call: Call<ResponseBaseLegacy>,
                    data: Response<ResponseBaseLegacy>
                ) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        response = data)
                }

                // Covers failures where no HTTP response was received, such as network errors.
                // Only the throwable's text reaches the helper, not the throwable itself.
                override fun onFailure(call: Call<ResponseBaseLegacy>, t: Throwable) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        errorMsg = t.toString())
                }

            })
    }


    override fun getEmployeeAuth(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        AlarmSetAPI.create()
            .getEmployeeAuth(jwt)
            .enqueue(object : Callback<DataAuth> {
                override fun onResponse(call: Call<DataAuth>, data: Response<DataAuth>) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        response = data)
                }

                override fun onFailure(call: Call<DataAuth>, t: Throwable) {
                    responseSeparationLegacy(
                        callback = callback,
                        errorFunc = errorFunc,
                        errorMsg = t.toString())

                }
            })
    }
}
