package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import android.text.TextUtils

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.model.ErrorResponse
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.responseHandlingError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the unread-count result through the callback or responseHandlingError. Each handled path
 * reports exactly once.
 */
class GetUnreadChatCountCallback(
    private val callback: GetCallback<DataUnreadChatCount>, private val errorFunc: (String) -> Unit
) : Callback<ResponseBase<DataUnreadChatCount>> {

    override fun onResponse(
        call: Call<ResponseBase<DataUnreadChatCount>>,
        response: Response<ResponseBase<DataUnreadChatCount>>
    ) {
        // A 2xx with no body counts as an error, so callers never get a null count object.
        if (response.isSuccessful) {
            response.body()?.let { callback.onResponse(true, it) }
                ?: run { responseHandlingError(callback, "has not response", errorFunc) }
        } else if (response.body() == null) {
            // The error body stream is read once, by the parse below.
            response.errorBody()?.let { errorBody ->
                try {
                    // Only errorResponse is read, so a raw ResponseBase is enough. An empty error
                    // body gives null from fromJson and ends in a catch branch.
                    val responseBase: ResponseBase<*> =
                        Gson().fromJson(errorBody.charStream(), ResponseBase::class.java)
                    val errorResponse: ErrorResponse? = responseBase.errorResponse
                    errorResponse?.let {
                        // No status from the server: use the HTTP code and a default message
                        if ((errorResponse.status ?: -1) < 0) {
                            // For example, a missing status on HTTP 403 becomes 403. A status of 0
                            // is not replaced, and a server status keeps an empty message.
                            errorResponse.status = response.code()
                            if (TextUtils.isEmpty(errorResponse.message)) {
                                errorResponse.message = "인터넷 연결이 불안정합니다."
                            }
                        }
                        responseHandlingError(callback, errorResponse, errorFunc)
                    }
                        ?: run { responseHandlingError(callback, "errorResponse empty", errorFunc) }
                } catch (e: NullPointerException) {
                    // Only these four exception types are reported. Any other parsing exception
                    // escapes onResponse.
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

    override fun onFailure(call: Call<ResponseBase<DataUnreadChatCount>>, t: Throwable) {
        // Transport and conversion failures end here. The text is the throwable's class name and
        // message.
        responseHandlingError(callback, t.toString(), errorFunc)
    }
}
