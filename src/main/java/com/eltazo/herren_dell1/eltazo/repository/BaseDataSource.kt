/*
 * Subclasses turn a suspending Retrofit call into a Resource through getResult, which yields
 * Success or Error and never lets an Exception escape.
 */
package com.eltazo.herren_dell1.eltazo.repository

import com.eltazo.herren_dell1.eltazo.util.Resource

import retrofit2.Response

abstract class BaseDataSource {
    protected suspend fun<T : Any> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()

            if (response.isSuccessful) {
                val body = response.body()

                if (body != null) {
                    return Resource.Success(body)
                }
        }

        // Reached both for unsuccessful codes and for successful ones with a null body, such as
        // 204.
        return Resource.Error("HTTP status: ${response.code()}, ${response.message()}")
        } catch (e: Exception) {
            return Resource.Error(e.message ?: e. toString())
        }

    }
}
