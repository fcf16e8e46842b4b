package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.empty

data class ReceiveMessage(
    val type: String = String.empty,
    val body: MessageBody
)
