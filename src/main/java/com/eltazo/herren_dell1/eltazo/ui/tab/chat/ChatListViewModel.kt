/*
 * Loads the chat list from ChatListDataSource and publishes the result through one of two
 * LiveData: resultList for the whole list, or chatRoom for a single room. Load errors go to
 * transferError from BaseViewModel. clearLiveData replaces chatRoom with a blank DataChat whose id
 * is 0.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.GetCallback
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import com.eltazo.herren_dell1.eltazo.util.Logger
import javax.inject.Inject

/**
 * 채팅 리스트 뷰 모델
 *
 */
class ChatListViewModel @Inject constructor(
    private val dataSource: ChatListDataSource
) : BaseViewModel() {

    private val _resultList = MutableLiveData<List<DataChat>>()
    val resultList: LiveData<List<DataChat>> = _resultList

    private val _chatRoom = MutableLiveData<DataChat>()
    val chatRoom : LiveData<DataChat> = _chatRoom

    fun clearLiveData() {
        // postValue applies on the main thread later, so a chatRoom value set directly before that
        // dispatch is overwritten by this blank room.
        _chatRoom.postValue(
            DataChat(0, String.empty,
                String.empty,
                String.empty,
                String.empty,
                String.empty,
                0
            )
        )
    }

    /**
     * A roomId of 0 or less shows the full list. For example, getChatList(5) sets only chatRoom
     * when room 5 is present and leaves resultList unchanged.
     */
    fun getChatList(roomId:Long = 0) {
        dataSource.getChatList(::transferError, object: GetCallback<ArrayList<DataChat>> {
            override fun onResponse(isSuccess: Boolean, response: ResponseBase<ArrayList<DataChat>>) {
                // isSuccess is never read, and a null data field becomes an empty list.
                val list = response.data ?: ArrayList<DataChat>()
                // with a room id, open that room if it is in the list; otherwise show the list
                if(roomId > 0){
                    val room = list.find{ it.id == roomId }
                    Logger.i("chatRoom data : ",room, " , roomId : ",roomId)
                    // If the requested room is missing, the full list is shown instead.
                    if(room == null) {
                        _resultList.value = list
                    } else _chatRoom.value = room!!
                }  else _resultList.value = list
            }
        })
    }
}
