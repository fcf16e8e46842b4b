/*
 * Exercises CustomersViewModel directly, with a real CustomersDataSourceImpl calling the backend
 * and an in-memory Room customer dao. The test posts two customers, reads the groups and the full
 * list through the view model's LiveData, deletes one customer, then polls the list until the
 * deletion shows. The next helper turns each LiveData update into a return value, so the steps run
 * strictly in order.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.customers

import androidx.lifecycle.LiveData
import androidx.room.Room
import com.eltazo.herren_dell1.eltazo.db.AppDatabase
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSourceImpl
import com.eltazo.herren_dell1.eltazo.start.AppHost
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The customers tab: a shop's customers by group, and a bulk delete, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomersViewModelTest {

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The next value the live data takes, set from Retrofit's callback on the main thread. */
    private fun <T> next(liveData: LiveData<T>, call: () -> Unit): T {
        var value: T? = null
        // A value the LiveData already holds is skipped, because observeForever delivers it at
        // once and it would be taken for the new answer.
        var skip = liveData.value != null
        val observer = androidx.lifecycle.Observer<T> { if (skip) skip = false else value = it }
        liveData.observeForever(observer)
        call()
        // Pumps AppHost.runUntil until the first update after call arrives. The observer is then
        // removed so later loads of the same LiveData don't write into this value.
        assertTrue(AppHost.runUntil { value != null })
        liveData.removeObserver(observer)
        return value!!
    }

    @Before
    fun signIn() {
        AppHost.startBackend()
        val id = AppHost.signUpOwnerWithShop("pw")
        // The token is kept in Preferences.jwt, which the setup posts in the test pass along with
        // each request.
        Preferences.jwt = AppHost.signInToken(id, "pw")
    }

    @Test
    fun customersListByGroupAndCheckedOnesDelete() {
        AppHost.post("v1/cust?name=${enc("홍길동")}&contact=01011112222", Preferences.jwt)
        AppHost.post("v1/cust?name=${enc("김철수")}&contact=01033334444", Preferences.jwt)
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build().customerDao()
        val viewModel = CustomersViewModel(CustomersDataSourceImpl(), dao)

        // "전체" (seq 0) always heads the groups
        assertEquals("0", next(viewModel.groupNames) { viewModel.getCustomerGroup() }[0].seq)

        val all = next(viewModel.customers) { viewModel.getCustomerGroupNo("0", false) }
        assertEquals(setOf("홍길동", "김철수"), all.map { it.name }.toSet())

        // the delete answers once it is done; the list then shows it
        viewModel.deleteCustomer(all.first { it.name == "홍길동" }.custno, "N")
        var left = all.map { it.name }
        // The list is re-read up to 50 times, 100 ms apart (about 5 s), since deleteCustomer gives
        // nothing to wait on; the loop stops as soon as one name is left.
        for (i in 0 until 50) {
            left = next(viewModel.customers) { viewModel.getCustomerGroupNo("0", false) }.map { it.name }
            if (left.size == 1) break
            Thread.sleep(100)
        }
        assertEquals(listOf("김철수"), left)
    }
}
