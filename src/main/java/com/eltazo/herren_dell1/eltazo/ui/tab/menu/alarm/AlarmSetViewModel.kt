/*
 * Bridges the alarm screen and AlarmSetDataSource. Each public method passes the stored JWT to one
 * remote call, sends errors to transferError and publishes typed results through LiveData.
 * Callbacks whose data has an unexpected type are dropped silently, so observers simply get no
 * update.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.menu.alarm.AlarmSetDataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarmSet
import com.eltazo.herren_dell1.eltazo.repository.model.DataAuth
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import javax.inject.Inject

class AlarmSetViewModel @Inject constructor(
    private val dataSource: AlarmSetDataSource
) : BaseViewModel() {

    /**
     * The latest settings fetched by getPushSet. They are set only when the callback receives a
     * DataAlarmSet.
     */
    private val _dataAlarmSet = MutableLiveData<DataAlarmSet>()
    val dataAlarmSet: LiveData<DataAlarmSet> = _dataAlarmSet

    /**
     * Holds the employee permission as a string. A missing auth object gives the text "null",
     * which never equals "1".
     */
    private val _employee = MutableLiveData<String>()
    val employee: LiveData<String> = _employee

    /**
     * True only for a "SUCCESS" result. Any other result string posts false.
     */
    private val _submit = MutableLiveData<Boolean>()
    val submit: LiveData<Boolean> = _submit

    fun getPushSet() {
        dataSource.getPushSet(
            jwtToken = Preferences.jwt,
            onError = this@AlarmSetViewModel::transferError
        ) { data ->
            if (data is DataAlarmSet) {
                _dataAlarmSet.value = data
            }
        }
    }

    /**
     * chatYn is forwarded under the data source's chatNotiYn parameter name.
     */
    fun patchPushSet(
        bookNotiYn: String,
        unSaleNotiYn: String,
        emplEnterNotiYn: String,
        naverBookNotiYn: String,
        chatYn: String,
    ) {
        dataSource.patchPushSet(
            jwtToken = Preferences.jwt,
            bookNotiYn = bookNotiYn,
            unSaleNotiYn = unSaleNotiYn,
            emplEnterNotiYn = emplEnterNotiYn,
            naverBookNotiYn = naverBookNotiYn,
            chatNotiYn = chatYn,
            onError = this@AlarmSetViewModel::transferError
        ) { data ->
            if (data is ResponseBaseLegacy) {
                _submit.value = data.result == "SUCCESS"
            }
        }
    }

    fun getEmployeeAuth() {
        dataSource.getEmployeeAuth(
            jwtToken = Preferences.jwt,
            onError = this@AlarmSetViewModel::transferError
        ) { data ->
            if (data is DataAuth) {
                // If auth is null, the safe call yields null, and toString() turns it into "null".
                _employee.value = data.auth?.employee.toString()
            }
        }
    }
}
