/*
 * Shows one chat room's messages, lets the user send text and gallery images, and opens a
 * customer's detail screen. Room data is read from the "dataChat" argument in onCreate.
 * onViewCreated wires the views and LiveData observers, loads the first page with
 * getChatMessages(roomId, 0), and installs a main-looper handler in the companion object. Incoming
 * messages reach that handler as RECEIVE_CHAT_MESSAGE, are filtered by roomId and passed to the
 * view model, whose chatList then drives the adapter. Outgoing text goes through
 * MainActivity.messageHandler, images through viewModel.postChatImage, and the shared static
 * handler is replaced on each view creation and cleared in onDestroy.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.CustomerDetailActivity
import com.eltazo.herren_dell1.eltazo.activity.ImageDetailActivity
import com.eltazo.herren_dell1.eltazo.databinding.FragmentChatRoomBinding
import com.eltazo.herren_dell1.eltazo.extend.compress
import com.eltazo.herren_dell1.eltazo.extend.RECEIVE_CHAT_MESSAGE
import com.eltazo.herren_dell1.eltazo.extend.SEND_CHAT_MESSAGE
import com.eltazo.herren_dell1.eltazo.extend.createTempFile
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getBitmap
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.SenderToMain
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.util.SpaceDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatRoomFragment : Hilt_ChatRoomFragment() {

    /**
     * Error events from the view model's errorLiveData are handed to onToastForError.
     */
    override fun setupErrorMessage() {
        onToastForError(viewModel.errorLiveData)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_chat_room
    }

    private val viewModel: ChatRoomViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached; the same instance is
     * used by the scroll listener, the layout listener and the insert observer.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * These keep their defaults if "dataChat" is absent: roomId stays 0 and canChat stays false,
     * so the send controls end up disabled.
     */
    private var canChat = false
    private var roomId = 0L
    private var lastMessageId = 0L
    private var roomTitle = String.empty
    private var profileImgUrl = String.empty
    private var phoneNum = String.empty

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Runs after the permission dialog. The first denied entry shows a toast, opens this app's
     * system settings page and returns, so the gallery is launched only when every requested
     * permission was granted.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResults ->
            for (permission in permissionResults.entries) {
                if (!permission.value) {
                    showToast("저장공간 권한을 허용해주세요.")
                    requireActivity().startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:${requireContext().packageName}")
                        )
                    )
                    return@registerForActivityResult
                }
            }

            getImageFromGallery.launch(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            )
        }

    /**
     * Only RESULT_OK with data proceeds. The picked Uri is decoded, compressed into a temp file
     * and uploaded on Dispatchers.Default; a null anywhere in that chain ends in the "image not
     * found" toast.
     */
    private val getImageFromGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    launch(Dispatchers.Default) {
                        requireContext()
                            .getBitmap(it.data)
                            ?.compress(createTempFile())
                            ?.let { file ->
                                viewModel.postChatImage(roomId, file)
                            } ?: showToast("이미지를 찾을 수 없습니다.")
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()

        // Back presses are intercepted and only post the read status; the activity closes when
        // isFinish emits, through the observer in initLiveDataObservers.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.postChatRead(roomId)
        }
    }

    private fun initArgs() {
        arguments
            ?.getParcelable<DataChat>("dataChat")
            ?.let {
                roomId = it.id
                roomTitle = it.chatRoomName ?: String.empty
                profileImgUrl = it.imageUrl ?: String.empty
                canChat = it.isCanChat
                phoneNum = it.phoneNumber ?: String.empty
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when the fragment is no longer added to its activity.
        if (!isAdded) return

        initToolbar()
        initRecyclerView()
        initSendButtons()
        initNewMessageNotificationPopup()
        initLiveDataObservers()

        viewModel.getChatMessages(roomId, 0)

        // Pending messages of the previous handler are dropped before it is replaced, so nothing
        // queued for an earlier view is delivered.
        receiveMessageHandler?.removeCallbacksAndMessages(null)
        receiveMessageHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == RECEIVE_CHAT_MESSAGE) {
                (msg.obj as Message?)?.let {
                    insertChat(it)
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage after this
            // callback.
            false
        }
    }


    private fun sendChatMessage(id: Long, msg: String) {
        // Outgoing text goes to MainActivity's handler with what SEND_CHAT_MESSAGE. If no handler is set, the
        // message is silently dropped.
        MainActivity.messageHandler?.sendMessage(
            android.os.Message.obtain(
                MainActivity.messageHandler,
                SEND_CHAT_MESSAGE,
                SenderToMain(id, msg)
            )
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static field drops the reference to a handler whose callback captures this
        // fragment.
        receiveMessageHandler?.removeCallbacksAndMessages(null)
        receiveMessageHandler = null
    }

    private fun initToolbar() = binding.run {
        tbChatRoom.title = roomTitle
        tbChatRoom.setNavigationOnClickListener {
            // The toolbar's navigation icon does the same as back: it posts the read status and
            // relies on isFinish to close.
            viewModel.postChatRead(roomId)
        }

        tbChatRoom.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_cust_info -> viewModel.getCustomerInfo(phoneNum)
            }

            // Every menu click is reported as consumed, including ids other than menu_cust_info.
            return@setOnMenuItemClickListener true
        }
    }


    private fun initRecyclerView() = binding.run {
        rvChatRoom.layoutManager = layoutManager
        rvChatRoom.addItemDecoration(SpaceDecoration(SpaceDecoration.Orientation.VERTICAL, 8))
        rvChatRoom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Once the last row is on screen the new-message popup is no longer needed.
                if (layoutManager.findLastVisibleItemPosition() == getLastItemPosition())
                    hideNewMessageNotificationPopup()

                // Scrolling up (dy < 0) with row 0 fully visible asks the view model for the
                // previous page of this room.
                if (dy < 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    viewModel.getPreviousChatList(roomId)
                }
            }
        })

        rvChatRoom.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!etChatRoom.isFocused)
                // Stacking from the end is on only when content is taller than the viewport, so
                // short chats start at the top and long ones are anchored at the bottom; this is
                // not recomputed while the input has focus.
                layoutManager.stackFromEnd = rvChatRoom.computeVerticalScrollExtent() < rvChatRoom.computeVerticalScrollRange()
        }


        rvChatRoom.adapter = ChatRoomAdapter(profileImgUrl, object : ChatRoomClickListener {

            override fun onImageClickListener(url: String) {
                val intent = Intent(requireContext(), ImageDetailActivity::class.java)
                intent.putExtra("imageUrl", url)
                startActivity(intent)
            }

            override fun onProfileClickListener() {
                viewModel.getCustomerInfo(phoneNum)
            }
        }).apply {
            setHasStableIds(true)

            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)

                    // Only single-row inserts move the list; batches such as page loads do not. A
                    // "B2B" last item always scrolls to the bottom. A "B2C" one scrolls only if
                    // the user is within two rows of the end: with 50 rows the last index is 49,
                    // so a last visible position of 47 or more scrolls, otherwise the popup is
                    // shown.
                    if (itemCount == 1 && viewModel.lastItem.value?.sender == "B2B")
                        scrollToBottom()
                    else if (itemCount == 1 && viewModel.lastItem.value?.sender == "B2C") {
                        if (layoutManager.findLastVisibleItemPosition() >= this@ChatRoomFragment.getLastItemPosition() - 2) {
                            scrollToBottom()
                        } else {
                            showNewMessageNotificationPopup()
                        }
                    }
                }
            })
        }
    }


    private fun initSendButtons() = binding.run {
        if (canChat) {
            ivChatRoomSend.setOnClickListener {
                // The field is cleared right after the text is handed off, whether or not a
                // handler received it.
                sendChatMessage(roomId, etChatRoom.text.toString())

                etChatRoom.text.clear()
            }

            ivChatRoomGallery.setOnClickListener {
                requestPermission.launch(permissions)
            }
        } else {
            // Without chat permission the input is disabled and shows the chat_not string instead
            // of a hint.
            etChatRoom.isEnabled = false
            etChatRoom.setText(R.string.chat_not)
        }
    }


    private fun initNewMessageNotificationPopup() = binding.run {
        tvChatRoomNewMessageNotificationPopup.setOnClickListener {
            it.isVisible = false
            scrollToBottom()
        }
    }


    private fun initLiveDataObservers() {
        viewModel.chatList.observe(viewLifecycleOwner) {
            updateRecyclerView(it)
        }

        viewModel.lastItem.observe(viewLifecycleOwner) {
            // A null last item resets lastMessageId to 0.
            lastMessageId = it?.id ?: 0L
        }

        viewModel.isFinish.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        viewModel.customerInfo.observe(viewLifecycleOwner) {
            // Only an already value of "1" opens CustomerDetailActivity with custno and custname;
            // any other value shows the alert.
            if (it.already == "1") {
                val intent = Intent(context, CustomerDetailActivity::class.java)
                intent.putExtra("custno", it.customer.custno)
                intent.putExtra("custname", it.customer.name)
                startActivity(intent)
            } else {
                showCustomAlert("등록되지 않은 고객이거나\n 탈퇴한 고객입니다.")
            }
        }
    }

    private fun updateRecyclerView(list: List<Message>) {
        binding.rvChatRoom.adapter?.let {
            // Rows are kept in insertion order, pages newest first and live messages after them;
            // the room draws them oldest first by the server's message id.
            (it as ChatRoomAdapter).submitList(list.sortedBy { m -> m.id })
        }
    }

    private fun scrollToBottom() = binding.run {
        rvChatRoom.scrollToPosition(getLastItemPosition())
    }

    /**
     * Gives itemCount - 1: 0 when no adapter is set and -1 for an empty adapter.
     */
    private fun getLastItemPosition() = with(binding.rvChatRoom.adapter) {
        (this?.itemCount ?: 1) - 1
    }

    private fun showNewMessageNotificationPopup() = binding.run {
        // The popup appears only when the list overflows the viewport; otherwise the new row is
        // already visible.
        if (rvChatRoom.computeVerticalScrollExtent() < rvChatRoom.computeVerticalScrollRange())
            tvChatRoomNewMessageNotificationPopup.isVisible = true
    }

    private fun hideNewMessageNotificationPopup() {
        binding.tvChatRoomNewMessageNotificationPopup.isVisible = false
    }


    private fun insertChat(convertMessage: Message) {
        // Messages whose roomId differs from this room are ignored.
        if (roomId == convertMessage.roomId) {
            viewModel.insertChat(convertMessage)
        }
    }

    companion object {
        /**
         * Static so other components can post incoming messages without holding the fragment; it
         * is null while no room view exists.
         */
        var receiveMessageHandler: Handler? = null
    }
}
