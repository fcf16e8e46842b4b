/*
 * Supplies DataAlarm items to the paging library by fetching numbered pages of the alarm list with
 * the stored JWT, starting at page 1. loadInitial returns page 1 with next key 2. Each loadAfter
 * requests the key it receives and returns that key plus one, so keys advance by one per page.
 * Network failures and unsuccessful responses go to responseSeparationLegacy with errorFunc, and
 * the paging callback is not called for them. loadBefore is empty, so paging only moves forward.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import androidx.paging.PageKeyedDataSource
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarmList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlarmListDataSource(private val errorFunc: (String) -> Unit) : PageKeyedDataSource<Int, DataAlarm>() {
    private val initialPage = 1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DataAlarm>
    ) {

        // The size of 12 is fixed here, and params.requestedLoadSize is ignored.
        MainAlarmAPI.create().getAlarmList(Preferences.getJwt(), initialPage, 12)
            .enqueue(object  : Callback<DataAlarmList> {
                override fun onFailure(call: Call<DataAlarmList>, t: Throwable) {
                    // A null success callback is passed, so the throwable's text reaches only the
                    // error path.
                    responseSeparationLegacy<DataAlarmList>(null, errorFunc, msg = t.toString())
                }

                override fun onResponse(call: Call<DataAlarmList>, response: Response<DataAlarmList>) {
                   if(response.isSuccessful) {
                       // If the body or its list is null, onResult is never called for this load.
                       // The previous key is null because nothing comes before page 1. The next
                       // key is 2.
                       response?.body()?.list?.let { callback.onResult(it, null, initialPage + 1) }
                   } else responseSeparationLegacy<DataAlarmList>(null, errorFunc, data = response)
                }
            })
    }

    // Later pages are always requested with a fixed size of 12.
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DataAlarm>) {
        MainAlarmAPI.create().getAlarmList(Preferences.getJwt(), params.key, 12)
            .enqueue(object: Callback<DataAlarmList>{
                override fun onFailure(call: Call<DataAlarmList>, t: Throwable) {
                    responseSeparationLegacy<DataAlarmList>(null, errorFunc, msg = t.toString())
                }

                override fun onResponse(
                    call: Call<DataAlarmList>,
                    response: Response<DataAlarmList>
                ) {
                    if(response.isSuccessful)
                        // The next key is never null here. For example, a load with key 2 reports
                        // key 3.
                        response?.body()?.list?.let { callback.onResult(it, params.key + 1) }
                    else responseSeparationLegacy<DataAlarmList>(null, errorFunc, data = response)
                }

            })
    }

    /**
     * This is intentionally empty, which matches the null previous key given in loadInitial.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DataAlarm>) {
    }
}
