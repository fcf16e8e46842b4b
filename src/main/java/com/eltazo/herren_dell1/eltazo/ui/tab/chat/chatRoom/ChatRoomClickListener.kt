/*
 * Callbacks the chat adapter fires when an image or profile is tapped.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

interface ChatRoomClickListener {
    fun onImageClickListener(imageUrl: String)
    fun onProfileClickListener()
}
