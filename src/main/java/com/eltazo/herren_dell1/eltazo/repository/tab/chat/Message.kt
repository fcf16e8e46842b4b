package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.empty

data class Message(
    val id: Long = 0L,
    val roomId: Long = 0L,
    val type: String = String.empty,
    val sender: String = String.empty,
    val message: String = String.empty,
    val isB2CRead: Boolean = false,
    val isB2BRead: Boolean = false,
    val date: String = String.empty,
    val time: String = String.empty,
    var isChangeDate: Boolean = false
)
