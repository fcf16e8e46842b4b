package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersAPI

import java.io.File
import java.util.ArrayList
import java.util.Objects

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each call builds a client with ChatAPI.create() and returns at once. Results arrive later
 * through the enqueued callback object, never as a return value.
 */
class ChatListDataSourceImpl @Inject constructor() : ChatListDataSource {
    override fun getChatList(errorFunc: (String) -> Unit, callback: GetCallback<ArrayList<DataChat>>) {
        ChatAPI.create().getChatList(Preferences.jwtChat).enqueue(
            GetChatListCallback(callback, errorFunc)
        )
    }

    override fun getChatMessages(
        roomId: Long, chatMessageId: Long, errorFunc: (String) -> Unit,
        callback: GetCallback<List<Message>>
    ) {
        // The fixed 20 is the page size sent with the room and chatMessageId. Callers cannot
        // choose another size without changing it here.
        ChatAPI.create().getChatMessages(Preferences.jwtChat, roomId, 20, chatMessageId)
            .enqueue(GetChatMessagesCallback(callback, errorFunc))
    }

    override fun postChatRead(roomId: Long, errorFunc: (String) -> Unit, callback: GetCallback<Objects>) {
        ChatAPI.create().postChatRead(Preferences.jwtChat, roomId)
            .enqueue(PostChatReadCallback(callback, errorFunc))
    }

    override fun postChatImage(
        roomId: Long,
        file: File,
        errorFunc: (String) -> Unit,
        callback: GetCallback<Objects>
    ) {
        val requestBody: RequestBody = RequestBody.create(
            "image/*".toMediaTypeOrNull(), file
        )
        // "image" is the form field the upload is sent under. Renaming it changes what the server
        // receives.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.name, requestBody)

        ChatAPI.create().postChatImage(Preferences.jwtChat, roomId, body)
            .enqueue(PostChatImageCallback(callback, errorFunc))
    }


    override fun getCustomerInfo(
        jwt: String,
        phoneNumber: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // This call goes through CustomersAPI with the caller's jwt. Its result reaches an
        // untyped callback rather than a GetCallback.
        CustomersAPI.create().getCustomerInfo(jwt, phoneNumber)
            .enqueue(GetCustomerInfoCallback(callback, errorFunc))
    }

    override fun getUnreadChatCount(
        jwt: String?,
        errorFunc: (String) -> Unit,
        callback: GetCallback<DataUnreadChatCount>
    ) {
        ChatAPI.create().getUnreadChatCount(Preferences.jwtChat)
            .enqueue(GetUnreadChatCountCallback(callback, errorFunc))
    }
}
