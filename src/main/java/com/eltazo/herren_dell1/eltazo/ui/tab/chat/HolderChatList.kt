package com.eltazo.herren_dell1.eltazo.ui.tab.chat

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemChatListBinding
import com.eltazo.herren_dell1.eltazo.extend.convertDateForChat
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 채팅 리스트 홀더
 *
 */
@SuppressLint("SetTextI18n")
class HolderChatList(
    val binding: ItemChatListBinding,
    private val coroutine: CoroutineScope,
    val anyListenerOn: ((Any) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root) {

    init {
        // Crops the profile image to the outline of the view's background shape.
        binding.ivItemChatListProfileImage.clipToOutline = true
    }

    fun bind(data: DataChat?) {
        data?.let {
            binding.model = it
            // Applies the model now rather than on the next frame, so a recycled row does not show
            // the previous room's text.
            binding.executePendingBindings()

            // The click listener, image, time and count are set after a 10 ms delay in the given
            // scope. If that scope is cancelled, they are never set. Each bind starts a new job
            // and nothing cancels an earlier one.
            coroutine.launch {
                delay(10)
                withContext(Dispatchers.Main) {
                    binding.root.setOnClickListener {
                        // Passes the DataChat captured at this bind.
                        anyListenerOn?.invoke(data)
                    }

                    //imageUrl
                    if( !TextUtils.isEmpty(it.imageUrl) ) {
                        // A non-empty URL loads with a 300 ms crossfade. A null or empty URL shows
                        // the placeholder drawable.
                        Glide.with(binding.root.context)
                            .load(it.imageUrl)
                            .transition(DrawableTransitionOptions().crossFade(300))
                            .into(binding.ivItemChatListProfileImage)
                    } else binding.ivItemChatListProfileImage.setImageResource(R.drawable.ic_thumbnail_none)

                    //latestMessageTime
                    binding.tvItemChatListTime.text = it.latestMessageDate.convertDateForChat(it.latestMessageTime)

                    //비읽은 메시지 카운트 : unreadMessageCount
                    if(it.unreadMessageCount > 0) {
                        // The badge is shown only for a count above zero and is hidden otherwise.
                        binding.tvItemChatListCount.visibility = View.VISIBLE
                        binding.tvItemChatListCount.text = it.unreadMessageCount.toString()
                    } else binding.tvItemChatListCount.visibility = View.GONE
                }
            }
        }
    }
}
