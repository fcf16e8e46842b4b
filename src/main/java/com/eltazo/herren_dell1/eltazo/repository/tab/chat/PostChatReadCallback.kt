package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import android.text.TextUtils

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.ErrorResponse
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.responseHandlingError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the mark-as-read result. Even a successful call must return a body, or it is reported as
 * an error.
 */
class PostChatReadCallback(
    private val callback: GetCallback<Objects>, private val errorFunc: (String) -> Unit
) : Callback<ResponseBase<Objects>> {

    override fun onResponse(
        call: Call<ResponseBase<Objects>>,
        response: Response<ResponseBase<Objects>>
    ) {
        // A 2xx without a body goes to responseHandlingError instead of the callback.
        if (response.isSuccessful) {
            response.body()?.let { callback.onResponse(true, it) }
                ?: run { responseHandlingError(callback, "has not response", errorFunc) }
        } else if (response.body() == null) {
            // The error body stream is consumed by the parse and cannot be reread.
            response.errorBody()?.let { errorBody ->
                try {
                    // An empty error body makes fromJson return null. That fails the non-null
                    // declaration and ends in a catch branch.
                    val responseBase: ResponseBase<*> =
                        Gson().fromJson(errorBody.charStream(), ResponseBase::class.java)
                    val errorResponse: ErrorResponse? = responseBase.errorResponse
                    errorResponse?.let {
                        // No status from the server: use the HTTP code and a default message
                        if ((errorResponse.status ?: -1) < 0) {
                            // For example, a missing status on HTTP 404 becomes 404. A status of 0
                            // stays, and a server status keeps an empty message.
                            errorResponse.status = response.code()
                            if (TextUtils.isEmpty(errorResponse.message)) {
                                errorResponse.message = "인터넷 연결이 불안정합니다."
                            }
                        }
                        responseHandlingError(callback, errorResponse, errorFunc)
                    }
                        ?: run { responseHandlingError(callback, "errorResponse empty", errorFunc) }
                } catch (e: NullPointerException) {
                    // Only these four exception types are reported. Others thrown while parsing
                    // escape onResponse.
                    responseHandlingError(callback, "NullPointerException : $e", errorFunc)
                } catch (e: JsonSyntaxException) {
                    responseHandlingError(callback, "JsonSyntaxException : $e", errorFunc)
                } catch (e: IllegalStateException) {
                    responseHandlingError(callback, "IllegalStateException : $e", errorFunc)
                } catch (e: IOException) {
                    responseHandlingError(callback, "IOException : $e", errorFunc)
                }
            } ?: run { responseHandlingError(callback, "Has not response or errorBody", errorFunc) }
        } else {
            responseHandlingError(callback, "response isSuccessful false", errorFunc)
        }
    }

    override fun onFailure(call: Call<ResponseBase<Objects>>, t: Throwable) {
        // Transport and conversion failures end here, reported as the throwable's class name and
        // message.
        responseHandlingError(callback, t.toString(), errorFunc)
    }
}
