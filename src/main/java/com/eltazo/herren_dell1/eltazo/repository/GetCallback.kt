/*
 * Receives a request's outcome as a success flag plus its ResponseBase.
 */
package com.eltazo.herren_dell1.eltazo.repository

import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase

interface GetCallback<T> {
    fun onResponse(isSuccess: Boolean, response: ResponseBase<T>)
}
