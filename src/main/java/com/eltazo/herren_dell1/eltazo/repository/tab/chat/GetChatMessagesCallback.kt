package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import android.text.TextUtils

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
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
 * Same handling as the chat-list callback, but for a page of messages. Each handled path reports
 * exactly once.
 */
class GetChatMessagesCallback(
    private val callback: GetCallback<List<Message>>, private val errorFunc: (String) -> Unit
) : Callback<ResponseBase<List<Message>>> {

    override fun onResponse(
        call: Call<ResponseBase<List<Message>>>,
        response: Response<ResponseBase<List<Message>>>
    ) {
        // A 2xx with no body still counts as an error.
        if (response.isSuccessful) {
            response.body()?.let { callback.onResponse(true, it) }
                ?: run { responseHandlingError(callback, "has not response", errorFunc) }
        } else if (response.body() == null) {
            // The error body stream is consumed by the parse here and cannot be read again.
            response.errorBody()?.let { errorBody ->
                try {
                    // An empty error body makes fromJson return null. That fails the non-null
                    // declaration and ends in a catch branch below.
                    val responseBase: ResponseBase<*> =
                        Gson().fromJson(errorBody.charStream(), ResponseBase::class.java)
                    val errorResponse: ErrorResponse? = responseBase.errorResponse
                    errorResponse?.let {
                        // No status from the server: use the HTTP code and a default message
                        if ((errorResponse.status ?: -1) < 0) {
                            // For example, an absent status on HTTP 500 becomes 500. A status of 0
                            // is kept, and a server status keeps an empty message unchanged.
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
                    // escape this method.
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

    override fun onFailure(call: Call<ResponseBase<List<Message>>>, t: Throwable) {
        // Transport and conversion failures end here, with the throwable's class name and message
        // as the text.
        responseHandlingError(callback, t.toString(), errorFunc)
    }
}
