/*
 * Loads a user's customer groups and the customers in one group from the customer data source,
 * deletes customers, and assigns customers to a group, with every request carrying the stored JWT.
 * Each request hands the data source an error callback and a success lambda. The success lambdas
 * turn the responses into UI model lists and publish them through private MutableLiveData fields
 * that are exposed as read-only LiveData. Deletion clears the local Room-style DAO only after the
 * server reports success.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eltazo.herren_dell1.eltazo.db.CustomerDao
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel
import com.eltazo.herren_dell1.eltazo.model.CustomerManageModel
import com.eltazo.herren_dell1.eltazo.repository.model.CustomerGroup
import com.eltazo.herren_dell1.eltazo.repository.model.CustomerList
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import com.eltazo.herren_dell1.eltazo.util.Logger

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Built by injection with the remote data source and the local customer DAO; every failure
 * callback routes to the inherited transferError.
 */
class CustomersViewModel @Inject constructor(
    private val dataSource: CustomersDataSource,
    private val customerDao: CustomerDao
) : BaseViewModel() {
    /**
     * Holds the group filter entries, always starting with the fixed entry that has seq "0".
     */
    private val _groupNames = MutableLiveData<ArrayList<CustomerManageGroupModel>>()
    val groupNames : LiveData<ArrayList<CustomerManageGroupModel>>
        get() = _groupNames

    /**
     * Carries a user-facing message; only the FAIL_AUTH branch sets it.
     */
    private val _result = MutableLiveData<String>()
    val result: LiveData<String>
        get() = _result

    private val _customers = MutableLiveData<ArrayList<CustomerManageModel>>()
    val customers: LiveData<ArrayList<CustomerManageModel>>
        get() = _customers

    private val _resultDelete = MutableLiveData<Boolean>()
    val resultDelete: LiveData<Boolean>
        get() = _resultDelete

    /**
     * The list is built fresh on each call, so repeated calls replace rather than append entries.
     */
    fun getCustomerGroup() {
        dataSource.getCustomerGroup(
            jwt = Preferences.jwt,
            error = ::transferError,
            success = { customerGroup ->
                val groupNamesArray = arrayListOf<CustomerManageGroupModel>()

                groupNamesArray.add(CustomerManageGroupModel("0", "전체","" ))
                if(customerGroup is CustomerGroup) {
                    // A null list still publishes just the fixed "0" entry; a response that is not
                    // a CustomerGroup publishes nothing.
                    customerGroup.list?.forEach {
                        groupNamesArray.add(CustomerManageGroupModel(it.seq, it.groupname, it.vieworder))
                    }
                    _groupNames.value = groupNamesArray
                }
            }
        )
    }

    /**
     * Asks for page 1 with a limit of 10000, so one request returns the whole group up to that
     * size; isPetType picks which CustomerManageModel constructor is used.
     */
    fun getCustomerGroupNo(groupNo: String, isPetType: Boolean) {
        dataSource.getCustomerGroupNo(
            jwt = Preferences.jwt,
            page = 1,
            limit = 10000L,
            groupno = groupNo,
            error = ::transferError,
            success = { customerGroupNos ->
                if(customerGroupNos is CustomerList) {

                    val allGroupNosArray = arrayListOf<CustomerManageModel>()

                    // On FAIL_AUTH no rows are added, so the empty list set below clears any
                    // previously shown customers.
                    if(customerGroupNos.result == "FAIL_AUTH") {
                        _result.value = "고객 리스트 권한이 없습니다."
                    } else {
                        customerGroupNos.list?.forEach {
                            if (isPetType) {
                                val info = it.petInfo
                                var petName = ""
                                var petKind = ""
                                var petGender = ""
                                var petWeight = ""
                                // Pet records are separated by "^^^", fields of a record by "|||"; only the first record is used
                                if(!(TextUtils.isEmpty(info)) && "null" != info) {
                                    // Both separators are regex metacharacters and need escaping;
                                    // for "Coco|||Poodle|||F|||3.2^^^Max|||Lab" only
                                    // "Coco|||Poodle|||F|||3.2" is kept.
                                    val petRecodes = info!!.split("\\^\\^\\^".toRegex()).toTypedArray()
                                    val petAllRecode = petRecodes[0].split("\\|\\|\\|".toRegex()).toTypedArray()
                                    // Fields past index 3 are ignored, and a record with fewer
                                    // fields leaves the remaining values as empty strings.
                                    val len = petAllRecode.size
                                    for (i in 0 until len) {
                                        // Logs every field of the first record, including ignored
                                        // ones, at error level.
                                        Logger.e("펫정보  ${i} : ${petAllRecode[i]}")
                                        when(i) {
                                            0-> {
                                                petName = petAllRecode[i]
                                            }
                                            1-> {
                                                petKind = petAllRecode[i]
                                            }
                                            2-> {
                                                petGender = petAllRecode[i]
                                            }
                                            3-> {
                                                petWeight = petAllRecode[i]
                                            }
                                        }
                                    }
                                }
                                // The constructor takes a pet number (not in the record) first and
                                // weight before kind; the gender has no slot.
                                allGroupNosArray.add(
                                    CustomerManageModel(
                                        it.name,
                                        it.contact,
                                        it.custno,
                                        it.chargeName,
                                        it.membershipBal,
                                        it.ticketCnt,
                                        it.black,
                                        it.memo,
                                        "N",
                                        "",
                                        petName,
                                        petWeight,
                                        petKind
                                    )
                                )
                            } else {
                                // Non-pet rows use the shorter constructor with no pet values.
                                allGroupNosArray.add(
                                    CustomerManageModel(
                                        it.name,
                                        it.contact,
                                        it.custno,
                                        it.chargeName,
                                        it.membershipBal,
                                        it.ticketCnt,
                                        it.black,
                                        it.memo,
                                        "N"
                                    )
                                )
                            }
                        }
                    }
                    // Published whenever the response is a CustomerList, even when its list is
                    // null or the auth check failed.
                    _customers.value = allGroupNosArray
                }

            }
        )
    }

    /**
     * customersNo may hold several numbers joined by commas, and the same string goes to the
     * server and drives the local deletes.
     */
    fun deleteCustomer(customersNo: String, delSaleYn: String) {
        dataSource.deleteCustomer(
            jwt = Preferences.jwt,
            customersNo = customersNo,
            delSaleYn = delSaleYn,
            error = ::transferError,
            success = { success: Any? ->
                _resultDelete.value = success != null
                if (_resultDelete.value == true) {
                    // Runs in viewModelScope, so the local deletes stop if the ViewModel is
                    // cleared before they finish.
                    viewModelScope.launch {
                        // For "12,15" this calls delete("12") and then delete("15"); numbers are
                        // not trimmed, so "12, 15" would pass " 15".
                        customersNo.split(",").iterator().forEach {
                            customerDao.delete(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * The success lambda is empty, so no LiveData reports the outcome and callers have to reload
     * the group list or customer list themselves.
     */
    fun putCustomerInGroup(
        seq: String,
        customersNo: String,
        groupName: String,
    ) {
        dataSource.putCustomerInGroup(
            jwt = Preferences.jwt,
            groupNo = seq,
            customersNo = customersNo,
            groupName = groupName,
            error = ::transferError,
            success = {
            }
        )
    }
}
