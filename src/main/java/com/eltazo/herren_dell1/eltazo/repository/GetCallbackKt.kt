/*
 * Turns Retrofit responses into callback calls and user-facing error text. responseSeparation
 * hands a successful body to a GetCallback with true, and otherwise reduces the error body or a
 * fixed reason to one responseHandlingError call, which notifies errorFunc and then calls back
 * with false. responseSeparationLegacy serves plain lambdas: it passes the raw body on success,
 * and on failure logs a detailed reason through the private error, which shows only a fixed
 * connection message through errorFunc.
 */
@file:JvmName("GetCallbackKt")

package com.eltazo.herren_dell1.eltazo.repository

import android.text.TextUtils

import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.ErrorResponse
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.Reader

import retrofit2.Response

/**
 * Uses a new Gson and T's erased Java class, so type arguments of T, such as a List's element
 * type, are not kept.
 */
inline fun <reified T> Reader.fromJson() : T = Gson().fromJson(this, T::class.java)

/**
 * A null response, or a successful one with a null body, ends at the fallback below; every
 * unsuccessful response is reported once through responseHandlingError.
 */
fun <T> responseSeparation(callback: GetCallback<T>, response: Response<ResponseBase<T>>?, errorFunc: (String) -> Unit) {
    // This flag marks that the callback was already handled. While it is false,
    // the fallback at the end reports "has not response".
    var isHandled = false

    // http 응답이 있는 경우
    response?.let { resp ->
        // http 정상, data 도 값이 정상적으로 출력되는 경우
        if (resp.isSuccessful) {
            if (resp.body() != null) {
                isHandled = true
                callback.onResponse(true, resp.body()!!)
            }
        } else {
            // http 에러, respons로 넘겼다면 errorBody를 가져와서 정상적으로 파싱될수있는지 
            if (resp.body() == null && resp.errorBody() != null) {
                try {
                    val errorBody = resp.errorBody()?.charStream()
                    // Parses into the raw ResponseBase class and reads only its errorResponse; an
                    // empty error body makes Gson return null, so the next line throws
                    // NullPointerException, which is caught below.
                    val errorResponseBase = Gson().fromJson(errorBody, ResponseBase::class.java)
                    val errorResponse = errorResponseBase.errorResponse
                    if (errorResponse != null) {
                        // A missing status counts as -1. Example: no status, HTTP 503 and an empty
                        // message give status 503 and the fixed connection message.
                        if ((errorResponse?.status ?: -1) < 0) {
                            // code 를 파싱하지 못했는데 body가 null이 아닌경우
                            // http 응답코드 세팅
                            errorResponse!!.status = resp!!.code()

                            // http에러로 온 message 가 아무것도 없을경우, 에러메세지 세팅!
                            if (TextUtils.isEmpty(errorResponse?.message)) {
                                errorResponse!!.message = "인터넷 연결이 불안정합니다."
                            }
                        }
                        // Passes the ErrorResponse itself, so its code, message and status reach
                        // the callback.
                        responseHandlingError(callback, errorResponse, errorFunc)
                        isHandled = true
                    }
                    if (!isHandled) {
                        responseHandlingError(callback, "errorResponse empty", errorFunc)
                    }
                } catch (error: NullPointerException) {
                    responseHandlingError(callback, "NullPointerException : $error", errorFunc)
                } catch (error: JsonSyntaxException) {
                    responseHandlingError(callback, "JsonSyntaxException : $error", errorFunc)
                } catch (error: IllegalStateException) {
                    responseHandlingError(callback, "IllegalStateException : $error", errorFunc)
                } catch (error: IOException) {
                    responseHandlingError(callback, "IOException : $error", errorFunc)
                }
                isHandled = true
            } else if (resp.body() == null && resp.errorBody() == null) {
                responseHandlingError(callback, "Has not response or errorBody", errorFunc)
                isHandled = true
            } else {
                // Reached only when an unsuccessful response still carries a body.
                responseHandlingError(callback, "response isSuccessful false", errorFunc)
            }
            // Every unsuccessful response is marked handled here, so the fallback below fires only
            // for the null and null-body cases.
            isHandled = true
        }
    }

    if (!isHandled) {
        responseHandlingError(callback, "has not response", errorFunc)
    }

}

/**
 * Fills errorResponse only when a new ResponseBase already holds one. An ErrorResponse argument is
 * copied field by field; a String counts only by its type, its text is dropped and code Error,
 * status 101 and the fixed message are used. errorFunc gets the resulting message, or an empty
 * string when no errorResponse exists, and the callback always gets false.
 */
fun <T> responseHandlingError(callback: GetCallback<T>, any: Any?, errorFunc: (String) -> Unit, showToast: Boolean = true) {

    val responseBase = ResponseBase<T>()
    var errorMessage = String.empty
    responseBase.errorResponse?.let {
        if (any is ErrorResponse) {
            it.code = any.code
            it.message = any.message
            it.status = any.status
        } else if (any is String) {
            it.code = "Error"
            it.message = "인터넷 연결이 불안정합니다."
            it.status = 101
        }
        errorMessage = it.message ?: String.empty
    }

    if (showToast) { errorFunc(errorMessage) }

    callback.onResponse(false, responseBase)
}

/**
 * Callers also name the response data and the failure text errorMsg or msg. A callback typed
 * (Any) -> Unit is accepted too, and still gets null where the body is null. The callback always
 * gets the body alone, whatever onlyData or success200 say.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "NAME_SHADOWING")
fun <R> responseSeparationLegacy(
    callback: ((R) -> Unit)?,
    errorFunc: (String) -> Unit,
    response: Response<*>? = null,
    onFailureString: String? = String.empty,
    showToast: Boolean = true,
    returnSuccessValue: Boolean = false,
    data: Response<*>? = null,
    errorMsg: String? = null,
    msg: String? = null,
    onlyData: Boolean = false,
    success200: Boolean = true
) {
    // The cast is unchecked, so the body is handed over as is and a type mismatch would surface
    // only inside the callback.
    val callback = callback as ((Any?) -> Unit)?
    val response = response ?: data
    // Precedence is onFailureString, then errorMsg, then msg; an empty onFailureString counts as
    // absent.
    val onFailureString = if (TextUtils.isEmpty(onFailureString)) errorMsg ?: msg else onFailureString

    var checkHandled = false

    // A failure text short-circuits everything: the response is ignored and the callback gets null
    // only when returnSuccessValue is true.
    if (!TextUtils.isEmpty(onFailureString)) {
        error("${onFailureString}", showToast, errorFunc)
        if (returnSuccessValue) {
            callback?.invoke(null)
        }
        return
    }

    // A null response ends silently: nothing is logged and the callback is not called.
    if (response == null) {
        checkHandled = true
    } else {
        when {
            response.isSuccessful -> {
                callback?.invoke(response.body())
                checkHandled = true
            }
            response.errorBody() != null -> {
                try {
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val errorResponse =
                        Gson().fromJson<ErrorResponse>(response.errorBody()?.charStream(), type)

                    // Example: HTTP 500 with an error body of {} logs response error with the
                    // message Internal Server Error 500.
                    errorResponse?.let {
                        if (TextUtils.isEmpty(it.message)) {
                            it.message = "Internal Server Error ${response.code()}"
                        }
                        error("response error [${it.status}] ${it.message}", showToast, errorFunc)
                        if (returnSuccessValue) {
                            callback?.invoke(null)
                        }
                        checkHandled = true
                    }
                    // Here and in the catches below the callback is not called, even with
                    // returnSuccessValue.
                    if (!checkHandled) {
                        error("errorResponse empty", showToast, errorFunc)
                    }
                } catch (error: NullPointerException) {
                    error("NullPointerException : $error", showToast, errorFunc)
                } catch (error: JsonSyntaxException) {
                    error("JsonSyntaxException : $error", showToast, errorFunc)
                } catch (error: IllegalStateException) {
                    error("IllegalStateException : $error", showToast, errorFunc)
                } catch (error: IOException) {
                    error("IOException : $error", showToast, errorFunc)
                }
                checkHandled = true
            }
            else -> {
                error("Has not response or errorBody", showToast, errorFunc)
                checkHandled = true
            }
        }
    }

    // Every branch above marks the response handled, so this is not reached.
    if (!checkHandled) {
        error("response null", showToast, errorFunc)
    }
}

/**
 * As a declaration of this file, this private function is what the calls above resolve to, not the
 * standard library's throwing error.
 */
private fun error(
    failure: String,
    showToast: Boolean,
    errorFunc: (String) -> Unit
) {

    // The detailed failure text goes only to the log; errorFunc always gets the same fixed
    // connection message.
    Logger.e("api error : ", failure)

    if (showToast) {
        errorFunc.invoke("인터넷 연결이 불안정합니다.")
    }

}
