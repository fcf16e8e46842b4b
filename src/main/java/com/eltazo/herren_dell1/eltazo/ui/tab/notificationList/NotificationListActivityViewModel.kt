/*
 * Supplies a notification screen with three lists: paged alarms, paged waiting reservations, and a
 * plain reservation list fetched through the injected data source. Each paged list comes from a
 * fresh factory given transferError as its error callback, wrapped by LivePagedListBuilder.
 * notificationList and reservationWaitingList are lateinit, so getAlarmList or
 * getReservationWaitingList must run before either is read or observed, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSourceFactory
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.WaitingListDataSourceFactory
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

import javax.inject.Inject

class NotificationListActivityViewModel @Inject constructor(private val dataSource: MainAlarmDataSource) : BaseViewModel() {

    private lateinit var mainAlarmDataSourceFactory: MainAlarmDataSourceFactory
    lateinit var notificationList: LiveData<PagedList<DataAlarm>>

    private val _reservationList = MutableLiveData<List<DataReservation>>()
    val reservationList: LiveData<List<DataReservation>> = _reservationList
    private lateinit var waitingListDataSourceFactory: WaitingListDataSourceFactory
    lateinit var reservationWaitingList: LiveData<PagedList<DataReservation>>

    fun getAlarmList(pageSize: Int) {
        mainAlarmDataSourceFactory = MainAlarmDataSourceFactory(::transferError)
        // The first load and each later page request the same count, so pageSize 20 loads 20
        // items, then 20 per page; with placeholders off, the list holds only items already
        // loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()

        // Each call builds a new LiveData and replaces the old one, so observers attached earlier
        // keep the previous instance and must re-subscribe to see the new list.
        notificationList = LivePagedListBuilder(mainAlarmDataSourceFactory, config).build()
    }

    fun getReservationList(startDate: String = String.empty) {
        // The result arrives through the callback; only a DataReservationList updates the list,
        // and any other result leaves it unchanged.
        dataSource.getReservationList(Preferences.getJwt(), startDate, ::transferError) {
            if (it is DataReservationList)
                // Assigning value rather than posting means this callback must run on the main
                // thread.
                _reservationList.value = it.list
        }
    }

    /**
     * Builds the same paging setup as getAlarmList over the waiting-list factory, with the same
     * re-subscribe rule for observers.
     */
    fun getReservationWaitingList(pageSize: Int) {
        waitingListDataSourceFactory = WaitingListDataSourceFactory(::transferError)
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()

        reservationWaitingList = LivePagedListBuilder(waitingListDataSourceFactory, config).build()
    }
}
