package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import android.text.TextUtils

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.ErrorResponse
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.responseHandlingError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a chat-list result into either callback.onResponse(true, body) or responseHandlingError.
 * Each handled path reports exactly once.
 */
class GetChatListCallback(
    private val callback: GetCallback<ArrayList<DataChat>>, private val errorFunc: (String) -> Unit
) : Callback<ResponseBase<ArrayList<DataChat>>> {

    override fun onResponse(
        call: Call<ResponseBase<ArrayList<DataChat>>>,
        response: Response<ResponseBase<ArrayList<DataChat>>>
    ) {
        // A 2xx with no body still counts as an error.
        if (response.isSuccessful) {
            response.body()?.let { callback.onResponse(true, it) }
                ?: run { responseHandlingError(callback, "has not response", errorFunc) }
        } else if (response.body() == null) {
            // The error body is a one-shot stream, and it is consumed by the parse here.
            response.errorBody()?.let { errorBody ->
                try {
                    // Parsed as a raw ResponseBase because only errorResponse is read. An empty
                    // error body makes fromJson return null, which fails the non-null declaration
                    // and lands in a catch branch below.
                    val responseBase: ResponseBase<*> =
                        Gson().fromJson(errorBody.charStream(), ResponseBase::class.java)
                    val errorResponse: ErrorResponse? = responseBase.errorResponse
                    errorResponse?.let {
                        // No status from the server: use the HTTP code and a default message
                        if ((errorResponse.status ?: -1) < 0) {
                            // For example, a missing status on an HTTP 401 becomes 401. Only an
                            // absent or negative status is replaced, so 0 stays 0. A server-given
                            // status keeps even an empty message.
                            errorResponse.status = response.code()
                            if (TextUtils.isEmpty(errorResponse.message)) {
                                errorResponse.message = "인터넷 연결이 불안정합니다."
                            }
                        }
                        responseHandlingError(callback, errorResponse, errorFunc)
                    }
                        ?: run { responseHandlingError(callback, "errorResponse empty", errorFunc) }
                } catch (e: NullPointerException) {
                    // Only these four exception types become error reports. Any other exception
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

    override fun onFailure(call: Call<ResponseBase<ArrayList<DataChat>>>, t: Throwable) {
        // Reached on transport or conversion failure. toString() gives the class name plus the
        // message, e.g. "java.net.SocketTimeoutException: timeout".
        responseHandlingError(callback, t.toString(), errorFunc)
    }
}
