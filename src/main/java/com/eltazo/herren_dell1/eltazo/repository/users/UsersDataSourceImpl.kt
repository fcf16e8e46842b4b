/*
 * Implements the user data source over UsersAPI and ChatAPI, with each call enqueued
 * asynchronously and its result delivered later. The three methods handle responses differently.
 * getChatAuth splits on HTTP success itself, and getCustomers defers to responseSeparationLegacy.
 * getChatList decodes the error body with Gson and reports through responseHandlingError.
 * getChatList reads its token from Preferences instead of taking one, so the chat token must be
 * stored before it is called.
 */
package com.eltazo.herren_dell1.eltazo.repository.users

import android.text.TextUtils
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.responseHandlingError
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.ErrorResponse
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseDataChat
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatAPI
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsersDataSourceImpl @Inject constructor(): UsersDataSource {
    override fun getChatAuth(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    ) {
        UsersAPI.create().getChatAuth(jwt).enqueue(
            object : Callback<ResponseDataChat> {
                override fun onResponse(
                    call: Call<ResponseDataChat>,
                    response: Response<ResponseDataChat>
                ) {
                    // The body is handed to callback on success. HTTP errors go to errorFunc
                    // with the status code and error body.
                    if (response.isSuccessful) {
                        // A successful response with an empty body still reaches callback, as
                        // null.
                        callback?.invoke(response.body())
                    } else {
                        // errorBody() is read once with string(). A 404 with body "x" gives "404 :
                        // x", and a missing error body gives "404 : null".
                        errorFunc("${response.code()} : ${response.errorBody()?.string()}")
                    }
                }

                override fun onFailure(call: Call<ResponseDataChat>, t: Throwable) {
                    // Transport failures reuse the legacy helper with a null response and the
                    // throwable's text.
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
            }
        )
    }

    override fun getChatList(errorFunc: (error: String) -> Unit, callback: GetCallback<ArrayList<DataChat>>){
        ChatAPI.create().getChatList(Preferences.getJwtChat()).enqueue(
            object : Callback<ResponseBase<ArrayList<DataChat>>> {
                override fun onResponse(call: Call<ResponseBase<ArrayList<DataChat>>>, response: Response<ResponseBase<ArrayList<DataChat>>>) {
                    response.run {
                        if(isSuccessful) {
                            // On success the body goes to callback with true; a successful
                            // response with a null body calls neither callback nor errorFunc.
                            this.body()?.let { body ->
                                callback.onResponse(true, body)
                            }
                        } else if (response.body() == null) {
                            // This branch handles unsuccessful responses without a parsed body.
                            // The raw error body is decoded as an untyped ResponseBase so that its
                            // errorResponse can be read.
                            errorBody()?.let { body ->
                                try {
                                    val errorResponse: ErrorResponse? = Gson().fromJson(body.charStream(), ResponseBase::class.java).errorResponse

                                    errorResponse?.let {
                                        // A missing or negative status is replaced by the HTTP
                                        // code; for example, a null status on a 503 becomes 503.
                                        // Only in that case is an empty message filled with the
                                        // fallback text.
                                        if((it.status ?: -1) < 0) {
                                            it.status = this@run.code()
                                            if (TextUtils.isEmpty(it.message)){
                                                it.message = "인터넷 연결이 불안정합니다."
                                            }
                                        }
                                        // The parsed error object is forwarded; if the body had no
                                        // errorResponse, a fixed description string is reported
                                        // instead.
                                        responseHandlingError(callback, it, errorFunc)
                                    } ?: responseHandlingError(callback, "errorResponse empty", errorFunc)
                                } catch(e: NullPointerException) {
                                    // Each caught exception type is reported as text prefixed with
                                    // its class name; any other exception is not caught here and
                                    // propagates out of onResponse.
                                    responseHandlingError(callback,"NullPointerException : $e", errorFunc)
                                } catch(e: JsonSyntaxException) {
                                    responseHandlingError(callback,"JsonSyntaxException : $e", errorFunc)
                                } catch(e: IllegalStateException) {
                                    responseHandlingError(callback,"IllegalStateException : $e", errorFunc)
                                } catch(e: IOException){
                                    responseHandlingError(callback,"IOException : $e", errorFunc)
                                }
                            } ?: responseHandlingError(callback, "Has not response or errorBody", errorFunc)
                        } else {
                            responseHandlingError(callback, "response isSuccessful false", errorFunc)
                        }
                    } ?: responseHandlingError(callback, "has not response", errorFunc)

                }

                override fun onFailure(call: Call<ResponseBase<ArrayList<DataChat>>>, t: Throwable) {
                    // Transport failures report the throwable's text through the same error
                    // handler as the parsing failures.
                    responseHandlingError(callback,t.toString(), errorFunc)
                }
            }
        )
    }

    override fun getCustomers(jwt: String, page: Int, size: Int, errorFunc: (error: String) -> Unit, callback: ((response: Any?) -> Unit)?) {
        UsersAPI.create().getCustomers(jwt, page, size).enqueue(
            object : Callback<Customers> {
                override fun onResponse(
                    call: Call<Customers>,
                    response: Response<Customers>
                ) {
                    // Unlike the failure path, this passes two extra arguments, null and false, to
                    // responseSeparationLegacy; their effect is decided there.
                    responseSeparationLegacy(callback, errorFunc, response, null, false)
                }

                override fun onFailure(call: Call<Customers>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
            }
        )
    }
}
