/*
 * Renders a chat message list in four row kinds, chosen by each Message's sender (B2B or B2C) and
 * type (plain text or picture). ListAdapter diffs submitted lists with diffCallback.
 * getItemViewType maps a row to a view type code, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder passes the item plus a day-marker flag computed from the
 * neighbouring row. Received rows also get the profile image URL given to the constructor. Image
 * and profile taps go to the ChatRoomClickListener, and picture rows load the message text as an
 * image URL with Glide, sized from width and height query values.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltazo.herren_dell1.eltazo.databinding.ItemReceivedImageBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemReceivedMessageBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemSentImageBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemSentMessageBinding
import com.eltazo.herren_dell1.eltazo.extend.convertDate
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message
import com.eltazo.herren_dell1.eltazo.schemeControl.GongQuery

/**
 * 채팅방 RecyclerVIew Adapter Class
 */
class ChatRoomAdapter(
    private val imageUrl: String,
    private val listener: ChatRoomClickListener
) : ListAdapter<Message, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Only the four codes from getItemViewType reach here; the sent-text holder takes no listener
     * because it has no click targets.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SENT_MESSAGE -> SentMessageViewHolder(
                ItemSentMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_SENT_IMAGE -> SentImageViewHolder(
                ItemSentImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
            TYPE_RECEIVED_MESSAGE -> ReceivedMessageViewHolder(
                ItemReceivedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
            TYPE_RECEIVED_IMAGE -> ReceivedImageViewHolder(
                ItemReceivedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Computed for every holder kind, so each row decides whether to show its day marker from
        // the previous row's date.
        val isDateChanged = checkDateChanged(position)
        when (holder) {
            is SentMessageViewHolder -> holder.bind(getItem(position), isDateChanged)
            is SentImageViewHolder -> holder.bind(getItem(position), isDateChanged)
            is ReceivedMessageViewHolder -> holder.bind(getItem(position), isDateChanged, imageUrl)
            is ReceivedImageViewHolder -> holder.bind(getItem(position), isDateChanged, imageUrl)
        }
    }

    /**
     * Any sender or type outside these four combinations throws, so every Message in a submitted
     * list must be a B2B or B2C plain text or picture.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).sender == "B2B" && getItem(position).type == "CHAT_PLAIN_TEXT" -> TYPE_SENT_MESSAGE
            getItem(position).sender == "B2B" && getItem(position).type == "CHAT_PICTURE" -> TYPE_SENT_IMAGE
            getItem(position).sender == "B2C" && getItem(position).type == "CHAT_PLAIN_TEXT" -> TYPE_RECEIVED_MESSAGE
            getItem(position).sender == "B2C" && getItem(position).type == "CHAT_PICTURE" -> TYPE_RECEIVED_IMAGE
            else -> throw IllegalArgumentException("Invalid ItemViewType")
        }
    }

    /**
     * RecyclerView consults this only when stable ids are enabled on the adapter; it is the same
     * id that diffCallback uses for item identity.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * 날짜가 바뀌였는지 체크하는 메서드
     * @param position 날짜를 체크할 항목의 위치
     */
    private fun checkDateChanged(position: Int) = if (position == 0) {
        // The first row has no predecessor, so it shows a marker only when its message text
        // contains this fixed phrase.
        getItem(0).message.contains("채팅가능시간")
    } else {
        // Both dates are reformatted from yyyy-MM-dd to yyyyMMdd digits and compared as Ints, so
        // any change of day, month or year flags the row; a date that does not yield digits makes
        // toInt throw.
        getItem(position - 1).date.convertDate("yyyy-MM-dd", "yyyyMMdd").toInt() !=
                getItem(position).date.convertDate("yyyy-MM-dd", "yyyyMMdd").toInt()
    }

    /**
     * 보낸 메시지 ViewHolder Class
     */
    private class SentMessageViewHolder(val binding: ItemSentMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Message, isDateChanged: Boolean) {
            binding.message = item
            binding.needsDayMarker = isDateChanged
        }
    }

    /**
     * 보낸 이미지 ViewHolder Class
     */
    private class SentImageViewHolder(
        val binding: ItemSentImageBinding,
        val listener: ChatRoomClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder and read binding.message at click time, so they
         * rely on bind having run and report the URL of the row currently bound.
         */
        init {
            binding.ivItemSentImageContent.apply {
                // Drawing is clipped to the view's outline shape.
                clipToOutline = true
                setOnClickListener {
                    listener.onImageClickListener(binding.message!!.message)
                }
            }
        }

        fun bind(item: Message, isDateChanged: Boolean) {
            binding.message = item
            binding.needsDayMarker = isDateChanged

            // The message text is both the image URL and the source of the width and height query
            // values; a missing or non-numeric value becomes 0.
            val query = GongQuery.queryWithString(item.message)
            val width = query.getQueryValueOfKey("width")
            val height = query.getQueryValueOfKey("height")
            val adjustedSize = getAdjustedSize(
                width.toIntOrNull() ?: 0,
                height.toIntOrNull() ?: 0
            )

            val request = Glide.with(binding.root.context)
                .asBitmap()
                .load(item.message)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            // With a known size, an empty bitmap of that size is the placeholder so the row takes
            // its final size before loading, and override makes Glide decode at that size;
            // otherwise the image loads at Glide's default size.
            if (adjustedSize.first > 0 && adjustedSize.second > 0) {
                val bitmap = Bitmap.createBitmap(
                    adjustedSize.first,
                    adjustedSize.second,
                    Bitmap.Config.ARGB_8888
                )
                request
                    .placeholder(BitmapDrawable(binding.root.context.resources, bitmap))
                    .override(adjustedSize.first, adjustedSize.second)
                    .into(binding.ivItemSentImageContent)
            } else {
                request.into(binding.ivItemSentImageContent)
            }
        }

        /**
         * Scales the size down to fit 1080 wide for landscape or 2280 tall otherwise, keeping the
         * aspect ratio; a square goes to the height branch. For example, 2160x1440 becomes
         * 1080x720 and 1000x4560 becomes 500x2280, while 800x600 is unchanged.
         */
        private fun getAdjustedSize(width: Int, height: Int): Pair<Int, Int> {
            return when {
                width > height -> {
                    if (width > 1080) {
                        // Multiplying as Long keeps large dimensions from overflowing Int before
                        // the division.
                        1080 to (height.toLong() * 1080 / width).toInt()
                    } else {
                        width to height
                    }
                }

                else -> {
                    if (height > 2280) {
                        (width.toLong() * 2280 / height).toInt() to 2280
                    } else {
                        width to height
                    }
                }
            }
        }
    }

    /**
     * 받은 메시지 ViewHolder Class
     */
    private class ReceivedMessageViewHolder(
        val binding: ItemReceivedMessageBinding,
        listener: ChatRoomClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Tapping the profile card reports a profile click with no item data.
         */
        init {
            binding.cardView.setOnClickListener {
                listener.onProfileClickListener()
            }
        }

        /**
         * The profile URL is the same for every received row and comes from the adapter
         * constructor.
         */
        fun bind(item: Message, isDateChanged: Boolean, imageUrl: String) {
            binding.profileImgUrl = imageUrl
            binding.message = item
            binding.needsDayMarker = isDateChanged
        }
    }

    /**
     * 받은 이미지 ViewHolder Class
     */
    private class ReceivedImageViewHolder(
        val binding: ItemReceivedImageBinding,
        val listener: ChatRoomClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same image-tap behaviour as the sent image holder, plus the profile card tap.
         */
        init {
            binding.ivItemReceivedImageContent.apply {
                clipToOutline = true
                setOnClickListener {
                    listener.onImageClickListener(binding.message!!.message)
                }
            }
            binding.cvItemReceivedImage.setOnClickListener {
                listener.onProfileClickListener()
            }
        }

        fun bind(item: Message, isDateChanged: Boolean, imageUrl: String) {
            binding.message = item
            binding.profileImgUrl = imageUrl
            binding.needsDayMarker = isDateChanged

            // Sizing and loading repeat SentImageViewHolder.bind: the query width and height,
            // capped by getAdjustedSize, drive the placeholder and override.
            val query = GongQuery.queryWithString(item.message)

            val width = query.getQueryValueOfKey("width")
            val height = query.getQueryValueOfKey("height")
            val adjustedSize = getAdjustedSize(
                width.toIntOrNull() ?: 0,
                height.toIntOrNull() ?: 0
            )

            val request = Glide.with(binding.root.context)
                .asBitmap()
                .load(item.message)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            if (adjustedSize.first > 0 && adjustedSize.second > 0) {
                val bitmap = Bitmap.createBitmap(
                    adjustedSize.first,
                    adjustedSize.second,
                    Bitmap.Config.ARGB_8888
                )
                request
                    .placeholder(BitmapDrawable(binding.root.context.resources, bitmap))
                    .override(adjustedSize.first, adjustedSize.second)
                    .into(binding.ivItemReceivedImageContent)
            } else {
                request.into(binding.ivItemReceivedImageContent)
            }
        }

        /**
         * Same caps as the sent image holder: 1080 wide for landscape, 2280 tall otherwise.
         */
        private fun getAdjustedSize(width: Int, height: Int): Pair<Int, Int> {
            return when {
                width > height -> {
                    if (width > 1080) {
                        1080 to (height.toLong() * 1080 / width).toInt()
                    } else {
                        width to height
                    }
                }

                else -> {
                    if (height > 2280) {
                        (width.toLong() * 2280 / height).toInt() to 2280
                    } else {
                        width to height
                    }
                }
            }
        }
    }

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder; they must stay
         * distinct.
         */
        private const val TYPE_SENT_MESSAGE = 0
        private const val TYPE_SENT_IMAGE = 1
        private const val TYPE_RECEIVED_MESSAGE = 2
        private const val TYPE_RECEIVED_IMAGE = 3
        /**
         * Rows match by id and are redrawn when Message's equals reports a change, so an edited
         * message with the same id updates in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }
        }
    }

}
