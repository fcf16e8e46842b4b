/*
 * Keeps a chat room's messages in a local table filled from the network, and exposes that table's
 * chat list and last item straight from messageDao. Creating the ViewModel empties the table.
 * getChatMessages fetches messages for a room and a message id, and a successful non-null result
 * is written through insertChatList on the IO dispatcher. getPreviousChatList takes that id from
 * the first stored message, so paging depends on what the table already holds. postChatRead
 * signals the screen through isFinish, and getCustomerInfo publishes a customer looked up with the
 * stored JWT.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eltazo.herren_dell1.eltazo.db.MessageDao
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataCustomer
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import com.eltazo.herren_dell1.eltazo.util.Logger

import java.io.File
import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomViewModel @Inject constructor(
        private val dataSource: ChatListDataSource,
        private val messageDao: MessageDao
) : BaseViewModel() {

    val chatList = messageDao.getChatList()
    val lastItem = messageDao.getLastItem()
    private val _isFinish = MutableLiveData<Boolean>()
    val isFinish: LiveData<Boolean> = _isFinish
    private val _customerInfo: MutableLiveData<DataCustomer> = MutableLiveData<DataCustomer>()
    val customerInfo: MutableLiveData<DataCustomer>
        get() {
            return _customerInfo
        }

    /**
     * Runs once per ViewModel instance, so the message table is cleared at the start of each
     * instance's life.
     */
    init {
        viewModelScope.launch {
            messageDao.deleteAll()
        }
    }

    fun getChatMessages(roomId: Long, chatMessageId: Long) {
        // Errors are routed to transferError, and only the success branch acts, so a failed call
        // leaves the table unchanged.
        dataSource.getChatMessages(roomId, chatMessageId, ::transferError, object : GetCallback<List<Message>>{
            override fun onResponse(isSuccess: Boolean, response: ResponseBase<List<Message>>) {
                if (isSuccess) {
                    Logger.d("response: ${response.data}")

                    val list = response.data

                    // When data is null, nothing is inserted.
                    list?.let {
                        insertChatList(it)
                    }
                }
            }
        })
    }

    fun postChatImage(roomId: Long, file: File) {
        viewModelScope.launch {
            dataSource.postChatImage(roomId, file, ::transferError, object : GetCallback<Objects> {
                override fun onResponse(isSuccess: Boolean, response: ResponseBase<Objects>) {
                    if (isSuccess) {
                        Logger.d("resposne: " + response.data)
                    }
                }
            })
        }
    }

    fun insertChatList(messageList: List<Message>) {
        viewModelScope.launch(Dispatchers.IO) {
            messageDao.insert(messageList)
        }
    }

    fun getPreviousChatList(roomId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty table is requested with id 0
            Logger.d("chatMessageId: ${messageDao.getFirstItem()?.id ?: 0L}")

            // With rows stored, the first row's id is sent; for example, a first id of 120 gives
            // getChatMessages(roomId, 120), and the results are inserted into the same table.
            getChatMessages(roomId, messageDao.getFirstItem()?.id ?: 0L)
        }
    }

    fun insertChat(convertMessage: Message) {
        viewModelScope.launch(Dispatchers.IO) {
            messageDao.insert(convertMessage)
        }
    }

    fun postChatRead(roomId: Long) {
        dataSource.postChatRead(roomId, ::transferError, object : GetCallback<Objects> {
            override fun onResponse(isSuccess: Boolean, response: ResponseBase<Objects>) {
                Logger.d("postChatRead isSuccess: $isSuccess")
                // This is set whether or not the request succeeded, so observers of isFinish react
                // to a failed call too.
                _isFinish.value = true
            }
        })
    }

    fun getCustomerInfo(phoneNumber: String) {
        dataSource.getCustomerInfo(Preferences.getJwt(), phoneNumber, ::transferError, {
            // Any other result is ignored, and customerInfo keeps its previous value.
            if (it is DataCustomer) {
                _customerInfo.value = it
            }
        })
    }
}
