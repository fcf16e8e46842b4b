package com.eltazo.herren_dell1.eltazo.ui.tab.chat

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomActivity

import dagger.hilt.android.AndroidEntryPoint

/**
 * 채팅 탭: 채팅방 리스트. A tapped room opens in ChatRoomActivity with the room as "dataChat".
 * A room id handed over by MainActivity (push) in placeIdFromOther opens that room once the list
 * holds it.
 */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {

    private val viewModel: ChatListViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_chat

    override fun setupErrorMessage() {
        onToastForError(viewModel.errorLiveData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChatListAdapter(this) { moveChatRoom(it as DataChat) }
        binding.rvChat.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChat.adapter = adapter

        viewModel.resultList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.chatRoom.observe(viewLifecycleOwner) {
            // clearLiveData posts a room with id 0, so a room opens once and not again when the
            // view is created anew.
            if (it.id > 0) {
                viewModel.clearLiveData()
                moveChatRoom(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The handed-over room id is used once; later loads show the list.
        val roomId = placeIdFromOther
        placeIdFromOther = 0L
        viewModel.getChatList(roomId)
    }

    /**
     * MainActivity calls this when a chat message arrives while the chat tab shows.
     */
    fun replaceChatRoom() {
        viewModel.getChatList()
    }

    private fun moveChatRoom(dataChat: DataChat) {
        val intent = Intent(requireContext(), ChatRoomActivity::class.java)
        intent.putExtra("dataChat", dataChat)
        startActivity(intent)
    }

    companion object {
        var placeIdFromOther = 0L
    }
}
