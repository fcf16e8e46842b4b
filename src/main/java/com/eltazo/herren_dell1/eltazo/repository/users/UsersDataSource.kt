/*
 * Contract for chat authorization, the chat list and the customer list; most results are untyped
 * values passed to optional callbacks, while the chat list reports through a typed GetCallback.
 */
package com.eltazo.herren_dell1.eltazo.repository.users

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat

interface UsersDataSource {
    fun getChatAuth(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    )

    fun getChatList(
        errorFunc: (error: String) -> Unit,
        callback: GetCallback<ArrayList<DataChat>>
    )

    /**
     * Page 1 and size 100000 are used when the caller omits them; implementations inherit these
     * defaults and cannot redeclare them.
     */
    fun getCustomers(
        jwt: String,
        page: Int = 1,
        size: Int = 100000,
        transferError: (error: String) -> Unit,
        onResult: ((response: Any?) -> Unit)?
    )
}
