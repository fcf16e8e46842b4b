/*
 * Loads unregistered and registered sales lists, cancels single sales, and checks whether an
 * employee may modify a menu. Each call passes the stored jwt from Preferences, or the employee
 * number for the permission check, to one of two data sources. Results arrive in callbacks that
 * check the response type and write into private MutableLiveData exposed as LiveData, while errors
 * go to transferError. The two public writable fields are shared with the screen, and
 * getRegisteredSalesList clears the refresh flag after each response.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.DataDeleteRegisteredSales
import com.eltazo.herren_dell1.eltazo.repository.model.DataPatchUnregisteredSalesResult
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSales
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSalesList
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSales
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSalesList
import com.eltazo.herren_dell1.eltazo.repository.sale.RegisteredSalesDataSource
import com.eltazo.herren_dell1.eltazo.repository.sale.UnregisteredSalesDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuthMenus

import java.util.Date

import javax.inject.Inject

class SalesViewModel @Inject constructor(
    private val unregisteredSalesDataSource: UnregisteredSalesDataSource,
    private val registeredSalesDataSource: RegisteredSalesDataSource
) : BaseViewModel() {

    private val _unregisteredSalesListLiveData = MutableLiveData<List<DataUnregisteredSales>>()
    val unregisteredSalesListLiveData: LiveData<List<DataUnregisteredSales>>
        get() = _unregisteredSalesListLiveData

    private val _deleteUnregisteredSalesLiveData = MutableLiveData<Boolean>()
    val deleteUnregisteredSalesLiveData: LiveData<Boolean>
        get() = _deleteUnregisteredSalesLiveData

    /**
     * Writable from outside and never read or set in this class, so it only carries a start/end
     * date pair between observers.
     */
    val periodOfDateLiveData = MutableLiveData<Pair<Date, Date>>()

    private val _registeredSalesListLiveData = MutableLiveData<List<DataRegisteredSales>>()
    val registeredSalesListLiveData: LiveData<List<DataRegisteredSales>>
        get() = _registeredSalesListLiveData

    private val _deleteRegisteredSalesLiveData = MutableLiveData<Boolean>()
    val deleteRegisteredSalesLiveData: MutableLiveData<Boolean>
        get() = _deleteRegisteredSalesLiveData

    /**
     * Nothing here sets this to true; getRegisteredSalesList sets it to false after every
     * response.
     */
    val isNeedRefreshLiveData = MutableLiveData<Boolean>()

    fun getUnregisteredSalesList() {
        unregisteredSalesDataSource.getUnregisteredSalesList(
            Preferences.jwt, ::transferError
        ) {
            // A response of any other type leaves the list as it was, so observers keep the
            // previous list.
            if (it is DataUnregisteredSalesList) {
                _unregisteredSalesListLiveData.value = it.list
            }
        }
    }

    // 미등록매출 예약 취소
    fun deleteUnregisteredSales(reservationNo: String) {
        unregisteredSalesDataSource.patchUnregisteredSales(
            Preferences.jwt, reservationNo, "예약", "삭제", ::transferError
        ) {
            if (it is DataPatchUnregisteredSalesResult) {
                // Posts true only when result is exactly "SUCCESS"; any other result posts false,
                // so observers hear about every typed response, failed or not.
                _deleteUnregisteredSalesLiveData.value = it.result == "SUCCESS"
            }
        }
    }

    // 등록매출 리스트 조회
    fun getRegisteredSalesList(startDate: String, endDate: String) {
        registeredSalesDataSource.getRegisteredSalesList(
            Preferences.jwt, null, 5000, null, startDate, endDate, ::transferError
        ) {
            if (it is DataRegisteredSalesList) {
                _registeredSalesListLiveData.value = it.list
            }
            // This sits outside the type check, so even a response of another type ends the
            // refresh.
            isNeedRefreshLiveData.value = false
        }
    }

    // 등록매출 취소
    fun deleteRegisteredSales(salesNo: String) {
        registeredSalesDataSource.deleteRegisteredSales(
            Preferences.jwt, salesNo, ::transferError
        ) {
            if (it is DataDeleteRegisteredSales) {
                _deleteRegisteredSalesLiveData.value = it.result == "SUCCESS"
            }
        }
    }

    // 등록매출 - 메뉴 권한 체크
    fun getEmployeeAuthModify(employeeNo: String, authCode: String, isDel: Boolean, func: (Boolean) -> Unit) {
        registeredSalesDataSource.getEmployeeAuth(employeeNo, ::transferError) {
            if (it is DataEmployeeAuthMenus) {
                // findLast takes the last menu whose menuno equals authCode, so among duplicates
                // the later entry decides; the answer is true only when its authmod is "Y", and
                // false when no menu matches.
                func(
                    it.authMenu.findLast { menu -> menu.menuno == authCode }
                        ?.run { authmod == "Y" } ?: false
                )
            } else {
                // Any other response type is reported as no permission rather than leaving the
                // callback unanswered.
                func.invoke(false)
            }
        }
    }

}
