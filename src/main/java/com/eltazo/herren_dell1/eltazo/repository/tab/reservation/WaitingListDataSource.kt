/*
 * Supplies DataReservation items to the paging library from the paged B2C waiting list, starting
 * at page 1. loadInitial stores the requested load size and returns page 1 with next key 2. Each
 * loadAfter requests its key with the stored size and returns that key plus one. Network failures
 * and unsuccessful responses go to responseSeparationLegacy with errorFunc, and the paging
 * callback is not called for them. loadBefore is empty, so paging only moves forward.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import androidx.paging.PageKeyedDataSource
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationWaitingList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WaitingListDataSource(private val errorFunc: (String) -> Unit) : PageKeyedDataSource<Int, DataReservation>() {
    private val initialPage = 1
    /**
     * Stays 0 until loadInitial runs. loadAfter reads it, so loadInitial must run first on this
     * instance.
     */
    private var loadSize = 0

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DataReservation>
    ) {
        // Page 1 is requested with the size the paging library asks for on the initial load, and
        // every later page uses that same size so page numbers line up.
        loadSize = params.requestedLoadSize
        // Requests page 1 with the JWT from Preferences.
        MainReservationAPI.create()
            .getReservationWaitingList(Preferences.getJwt(), initialPage, params.requestedLoadSize)
            .enqueue(object : Callback<DataReservationWaitingList> {
                override fun onFailure(call: Call<DataReservationWaitingList>, t: Throwable) {
                    // A null success callback is passed, so the throwable's text reaches only the
                    // error path.
                    responseSeparationLegacy<DataReservationWaitingList>(null, errorFunc, msg = t.toString())
                }

                override fun onResponse(
                    call: Call<DataReservationWaitingList>,
                    response: Response<DataReservationWaitingList>
                ) {
                    if (response.isSuccessful) {
                        // If the body or bookList is null, onResult is never called for this load.
                        // A null previous key marks page 1 as the first page, and the next key is
                        // 2.
                        response?.body()?.bookList?.let {
                            callback.onResult(
                                it,
                                null,
                                initialPage + 1
                            )
                        }
                    } else responseSeparationLegacy<DataReservationWaitingList>(null, errorFunc, data = response)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DataReservation>
    ) {
        // Later pages are requested with the size used for the initial load.
        MainReservationAPI.create().getReservationWaitingList(Preferences.getJwt(), params.key, loadSize)
            .enqueue(object : Callback<DataReservationWaitingList> {
                // Same error handling as the initial load.
                override fun onFailure(call: Call<DataReservationWaitingList>, t: Throwable) {
                    responseSeparationLegacy<DataReservationWaitingList>(null, errorFunc, msg = t.toString())
                }

                override fun onResponse(
                    call: Call<DataReservationWaitingList>,
                    response: Response<DataReservationWaitingList>
                ) {
                    if (response.isSuccessful) {
                        response?.body()?.bookList?.let {
                            // The next key is never null here. For example, with loadSize 30, key
                            // 2 requests page 2 of size 30 and reports key 3.
                            callback.onResult(
                                it,
                                params.key + 1
                            )
                        }
                    } else responseSeparationLegacy<DataReservationWaitingList>(null, errorFunc, data = response)
                }
            })
    }

    /**
     * This is intentionally empty, which matches the null previous key given in loadInitial.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DataReservation>
    ) {
    }
}
