/*
 * Builds a new WaitingListDataSource with the same errorFunc each time the paging library asks for
 * one. It also publishes that source through dataSourceLiveData.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation

class WaitingListDataSourceFactory(private val errorFunc: (String) -> Unit) : DataSource.Factory<Int, DataReservation>() {
    private val dataSourceLiveData = MutableLiveData<WaitingListDataSource>()

    override fun create(): DataSource<Int, DataReservation> {
        val waitingListDataSource = WaitingListDataSource(errorFunc)
        // postValue delivers the value later on the main thread, so observers may see the new
        // source only after create has returned.
        dataSourceLiveData.postValue(waitingListDataSource)
        return waitingListDataSource
    }
}
