package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import java.io.File
import java.util.Objects

interface ChatListDataSource {
    fun getChatList(
        errorFunc: (String) -> Unit,
        callback: GetCallback<ArrayList<DataChat>>
    )

    fun getChatMessages(
        roomId: Long,
        chatMessageId: Long,
        errorFunc: (String) -> Unit,
        callback: GetCallback<List<Message>>
    )

    fun getCustomerInfo(
        jwt: String,
        phoneNumber: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    fun postChatImage(
        roomId: Long,
        file : File,
        errorFunc: (String) -> Unit,
        callback: GetCallback<Objects>
    )

    fun getUnreadChatCount(
        jwt: String?,
        errorFunc: (String) -> Unit,
        callback: GetCallback<DataUnreadChatCount>
    )

    fun postChatRead(
        roomId: Long,
        errorFunc: (String) -> Unit,
        callback: GetCallback<Objects>
    )
}
