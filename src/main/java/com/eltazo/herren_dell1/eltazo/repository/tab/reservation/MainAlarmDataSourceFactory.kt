/*
 * Builds a new AlarmListDataSource with the same errorFunc each time the paging library asks for
 * one. It also publishes that source through dataSourceLiveData.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm

class MainAlarmDataSourceFactory(private val errorFunc: (String) -> Unit) : DataSource.Factory<Int, DataAlarm>() {
    private val dataSourceLiveData = MutableLiveData<AlarmListDataSource>()

    override fun create(): DataSource<Int, DataAlarm> {
        val alarmListDataSource = AlarmListDataSource(errorFunc)
        // postValue delivers the value later on the main thread, so observers may see the new
        // source only after create has returned.
        dataSourceLiveData.postValue(alarmListDataSource)
        return alarmListDataSource
    }
}
