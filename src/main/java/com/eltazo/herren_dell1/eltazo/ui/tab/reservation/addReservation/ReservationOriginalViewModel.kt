/*
 * Loads all customers once, when the view model is created, and publishes them through customers.
 * The fragment later replaces that value with a copy that carries selection flags, while
 * originList keeps the list as it was loaded.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.main.Customer
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.addReservation.ReservationOriginalRepository
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReservationOriginalViewModel @Inject constructor(private val repository: ReservationOriginalRepository) : BaseViewModel() {

    private val _customers: MutableLiveData<List<Customer>> = MutableLiveData()
    val customers: LiveData<List<Customer>>
        get() = _customers

    /**
     * Assigned only after a successful load; reading it before that throws.
     */
    lateinit var originList: List<Customer>

    init {
        getAllCustomers()
    }

    fun getAllCustomers() {
        viewModelScope.launch {
            // A null response ends the coroutine and leaves both originList and customers unset.
            val response = repository.getAllCustomers(Preferences.jwt) ?: return@launch
            originList = response.list
            _customers.value = originList
        }
    }

    /**
     * Changes what observers see but leaves originList as it is.
     */
    fun setSelected(list: ArrayList<Customer>) {
        _customers.value = list
    }
}
