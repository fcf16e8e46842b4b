/*
 * Wraps a result as Success, Loading or Error; each may hold data, and only Error has a message.
 */
package com.eltazo.herren_dell1.eltazo.util

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data, null)
    class Loading<T>(data: T? = null) : Resource<T>(data, null)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
}
