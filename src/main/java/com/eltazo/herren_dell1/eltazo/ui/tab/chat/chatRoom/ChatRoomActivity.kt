/*
 * Hosts a ChatRoomFragment in a frame layout and passes it the launching intent's extras as
 * arguments.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import android.os.Bundle
import com.eltazo.herren_dell1.eltazo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 채팅방 Activity Class
 */
@AndroidEntryPoint
class ChatRoomActivity : Hilt_ChatRoomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)
        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return

        val fragment = ChatRoomFragment().apply {
            arguments = intent.getExtras()
        }

        supportFragmentManager.beginTransaction().also {
            it.add(R.id.frame, fragment, "chatRoom")
        }.commitAllowingStateLoss()
    }
}
