/*
 * Shows DataChat rows in a RecyclerView, where ListAdapter diffs each submitted list with
 * ChatListDiffCallback to choose which rows change. Every holder it creates gets the same
 * coroutine scope and optional listener that were given to the adapter. Binding only hands the
 * row's DataChat to its holder.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eltazo.herren_dell1.eltazo.databinding.ItemChatListBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import kotlinx.coroutines.CoroutineScope

/**
 * 채팅 리스트 어댑터
 *
 */
class ChatListAdapter constructor(
            private val coroutine: CoroutineScope,
            private val anyListenerOn: ((Any) -> Unit)?
): ListAdapter<DataChat, HolderChatList>(ChatListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderChatList {
        val binding = ItemChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolderChatList(binding, coroutine, anyListenerOn)
    }

    override fun onBindViewHolder(holder: HolderChatList, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The id is the row's position, not DataChat.id, so a row's id changes whenever rows before it
     * are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ChatListDiffCallback: DiffUtil.ItemCallback<DataChat>() {
        /**
         * Rows with equal ids count as the same item, so they are moved or rebound instead of
         * being removed and re-added.
         */
        override fun areItemsTheSame(oldItem: DataChat, newItem: DataChat): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataChat, newItem: DataChat): Boolean {
            // This uses DataChat's equals, and a same-id row is rebound only when this returns
            // false.
            return oldItem == newItem
        }
    }
}
