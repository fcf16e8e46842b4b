/*
 * Keeps a STOMP socket to the chat server, subscribes to one topic per chat room and forwards
 * incoming room messages to UI handlers on the main thread. setupStompWithChatList discards any
 * old client and builds a new one, then fetches the chat list; only when that response arrives
 * does it subscribe to lifecycle events and room topics and connect. Each setup also schedules a
 * one-minute delayed rerun of the same setup. All Rx subscriptions share compositeDisposable,
 * which resetSubscriptions replaces and onSocketDestroy disposes. Separately, it keeps an
 * unread-chat flag, stores the chat token in Preferences and replaces the local customer table
 * with a fetched list.
 */
package com.eltazo.herren_dell1.eltazo.ui

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.eltazo.herren_dell1.eltazo.db.CustomerDao
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.RECEIVE_CHAT_MESSAGE
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseDataChat
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ReceiveMessage
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Sender
import com.eltazo.herren_dell1.eltazo.repository.users.UsersDataSource
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomFragment
import com.eltazo.herren_dell1.eltazo.util.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.launch

import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent.Type
import ua.naiksoftware.stomp.dto.StompCommand
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

class MainViewModel @Inject constructor(private val dataSource: UsersDataSource, internal val customerDao: CustomerDao, private val chatDataSource: ChatListDataSource) : BaseViewModel() {

    /**
     * Replaced with a fresh client on each setup and stays null until the first setup passes its
     * preference checks.
     */
    var stompClient: StompClient? = null
    /**
     * Set only by the lifecycle subscriber in connectStomp, so it holds the most recent event type
     * handled there.
     */
    var socketState = Type.CLOSED

    private val gson = GsonBuilder().create()

    /**
     * Null until the first resetSubscriptions, so any subscription added through ?. before then is
     * neither stored nor disposed.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Holds the rooms from the last successful fetch; after a failed fetch the previous rooms are
     * subscribed again.
     */
    private val _resultList = MutableLiveData<ArrayList<DataChat>>(arrayListOf())

    private val _hasUnreadChat = MutableLiveData<Boolean>()
    val hasUnreadChat: LiveData<Boolean> = _hasUnreadChat

    fun setHasUnreadChat(hasUnread: Boolean) {
        _hasUnreadChat.value = hasUnread
    }

    fun getUnreadChatCount() {
        chatDataSource.getUnreadChatCount(Preferences.jwtChat, ::transferError, object : GetCallback<DataUnreadChatCount> {
            override fun onResponse(
                    isSuccess: Boolean,
                    response: ResponseBase<DataUnreadChatCount>
            ) {
                // A missing body or count counts as zero, so for example a count of 3 sets the
                // flag true and a missing count sets it false.
                setHasUnreadChat((response.data?.count ?: 0) > 0)
            }
        })
    }

    private val delayHandler by lazy { Handler(Looper.getMainLooper()) }

    // Reconnects the socket again after one minute
    private fun waitConnect() {
        delayHandler.removeCallbacksAndMessages(null)
        // 1000 * 60 = 60000 ms; clearing first ensures only one retry is ever pending.
        delayHandler.postDelayed(::onSocketConnect, 1000 * 60)
    }

    fun onSocketConnect() {
        setupStompWithChatList()
    }

    private fun setupStompWithChatList() {
        // Heartbeats are zeroed before disconnecting the old client so it stops sending and
        // checking them.
        stompClient?.run {
            withServerHeartbeat(0)
            withClientHeartbeat(0)
            disconnect()
        }

        // Drops a pending retry so a direct call does not leave a second setup queued.
        delayHandler.removeCallbacksAndMessages(null)
        // Without chat enabled and a non-empty token, the old client is disconnected but not
        // replaced and no retry is scheduled.
        if (Preferences.shopChatAble && !TextUtils.isEmpty(Preferences.jwtChat)) {
            stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, BuildConfig.CHAT_ADDRESS)
            Logger.w("connection : ", BuildConfig.CHAT_ADDRESS)
            dataSource.getChatList(::transferError, object : GetCallback<ArrayList<DataChat>> {
                override fun onResponse(
                        isSuccess: Boolean,
                        response: ResponseBase<ArrayList<DataChat>>
                ) {
                    // Connection proceeds even when the fetch fails, using whatever rooms were
                    // already stored.
                    if (isSuccess) {
                        _resultList.value = response.data ?: arrayListOf()
                    }
                    resetSubscriptions()
                    connectStomp()
                }
            })
            // Scheduled as soon as the request is sent, so the whole setup reruns after a minute
            // unless onSocketConnect or onSocketDestroy clears it first.
            waitConnect()
        }
    }

    private fun resetSubscriptions() {
        compositeDisposable?.dispose()
        compositeDisposable = CompositeDisposable()
    }

    @SuppressLint("CheckResult")
    private fun connectStomp() {
        val headerList: ArrayList<StompHeader> = arrayListOf()
        // The same token header authenticates the CONNECT frame and, in sendMessageStomp, each
        // SEND frame.
        headerList.add(StompHeader("CHAT-AUTH-TOKEN", Preferences.jwtChat))

        stompClient?.apply {
            withClientHeartbeat(5000)
            withServerHeartbeat(5000)

            // Drops the previous lifecycle and topic subscriptions so events are not handled twice
            // after a reconnect.
            resetSubscriptions()
            val disposable: Disposable = lifecycle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { lifecycleEvent ->
                        when (lifecycleEvent.type) {
                            Type.OPENED -> {
                                Logger.d("Stomp connection opened")
                                socketState = Type.OPENED
                            }
                            Type.ERROR -> {
                                Logger.e("Stomp connection error ", lifecycleEvent.exception)
                                socketState = Type.ERROR
                            }
                            Type.CLOSED -> {
                                Logger.d("Stomp connection closed")
                                // Disposing the composite also ends this lifecycle subscription
                                // and every room subscription, so nothing more from this client is
                                // observed until the next setup.
                                resetSubscriptions()
                                socketState = Type.CLOSED
                            }
                            Type.FAILED_SERVER_HEARTBEAT -> {
                                Logger.d("Stomp failed server heartbeat")
                                socketState = Type.FAILED_SERVER_HEARTBEAT
                            }
                            else -> {}
                        }
                    }
            compositeDisposable?.add(disposable)
            // Room topics are subscribed before connect so they are registered with the client
            // when the session opens.
            connectionRoom(this)

            connect(headerList)
        }
    }

    private fun connectionRoom(client: StompClient) {
        _resultList.value?.let {
            for (chat in it) {
                // The destination is built from the room id, for example room 42 becomes
                // "/sub/chat/room/42".
                val disposable = client.topic("/sub/chat/room/" + chat.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ topicMessage ->
                            setHasUnreadChat(true)
                            Logger.e("message: ${topicMessage.payload}")
                            // The JSON payload is parsed into ReceiveMessage and its body fields
                            // are copied into a Message for the UI.
                            val receiveMessage = gson.fromJson(topicMessage.payload, ReceiveMessage::class.java)

                            val message = Message(
                                    id = receiveMessage.body.messageId,
                                    roomId = receiveMessage.body.roomId,
                                    type = receiveMessage.body.type,
                                    sender = receiveMessage.body.sender,
                                    message = receiveMessage.body.message,
                                    date = receiveMessage.body.date,
                                    time = receiveMessage.body.time
                            )

                            // An open chat room receives the message when its handler is set; only
                            // when that handler is null does it go to MainActivity's handler, as
                            // sendMessage delivers to the handler it is called on.
                            ChatRoomFragment.receiveMessageHandler?.sendMessage(android.os.Message.obtain(MainActivity.messageHandler, RECEIVE_CHAT_MESSAGE, message)) ?: MainActivity.messageHandler?.sendMessage(android.os.Message.obtain(MainActivity.messageHandler, RECEIVE_CHAT_MESSAGE, message))
                        }, { throwable ->
                            Logger.e("Error on subscribe topic", throwable)
                        })
                compositeDisposable?.add(disposable)
            }
        }
    }

    /**
     * Runs the send on an io thread and reports completion on the main thread.
     */
    private fun applySchedulers(): CompletableTransformer {
        return CompletableTransformer { upstream ->
            upstream
                    .unsubscribeOn(Schedulers.newThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun sendMessageStomp(roomId: Long, message: String) {
        // Empty text sends nothing.
        if (!TextUtils.isEmpty(message)) {
            // For example roomId 7 gives "/pub/room/7/message".
            val topicUrl = "/pub/room/" + roomId + "/message"
            Logger.w("send message topic url : ", topicUrl)
            val msg = Gson().toJson(Sender(message))
            Logger.w("send message topic msg : ", msg)

            val headerList: ArrayList<StompHeader> = arrayListOf()
            headerList.add(StompHeader("CHAT-AUTH-TOKEN", Preferences.jwtChat))
            // The DESTINATION header, not a topic call, routes this SEND frame.
            headerList.add(StompHeader(StompHeader.DESTINATION, topicUrl))

            compositeDisposable?.add(
                    stompClient?.send(StompMessage(StompCommand.SEND, headerList, msg))!!
                            .compose(applySchedulers())
                            .subscribe({
                                Logger.d("STOMP echo send successfully")
                            }, { throwable ->
                                Logger.e("Error send STOMP echo", throwable)
                            })
            )
        }
    }

    fun onSocketDestroy() {
        Logger.e("onSocketDestroy")
        // Cancels the pending retry first so the socket is not rebuilt after teardown.
        delayHandler.removeCallbacksAndMessages(null)
        stompClient?.run {
            withServerHeartbeat(0)
            withClientHeartbeat(0)
            disconnect()
        }
        // The disposed composite is not replaced here; the next setup creates a new one.
        compositeDisposable?.dispose()
    }

    fun getChatAuth(jwt: String) {
        dataSource.getChatAuth(jwt, ::transferError, {
            // A result of another type or a null token stores String.empty, which later makes
            // setupStompWithChatList skip connecting.
            Preferences.jwtChat = if (it is ResponseDataChat) it?.token ?: String.empty else String.empty
        })
    }

    fun getCustomers(jwt: String) {
        // With an empty jwt nothing is fetched and the customer table is left unchanged.
        if (!TextUtils.isEmpty(jwt)) {
            dataSource.getCustomers(jwt, transferError = ::transferError, onResult = {
                if (it is Customers) {
                    viewModelScope.launch {
                        // Delete runs before insert in the same coroutine, so the table ends up
                        // holding only the new list, or stays empty when the list is null.
                        customerDao.run { deleteAll() }
                        customerDao.run { insert(it.list ?: listOf()) }
                    }
                }
            })
        }
    }

}
