package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.empty

data class MessageBody(
    val messageId: Long = 0L,
    val roomId: Long,
    val sender: String = String.empty,
    val type: String = String.empty,
    val message: String = String.empty,
    val date: String = String.empty,
    val time: String = String.empty
)
