package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eltazo.herren_dell1.eltazo.extend.empty

@Entity(tableName = "chat_list")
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
) {
    // Row number in insertion order; the server's message id stays in id.
    @PrimaryKey(autoGenerate = true)
    var msgNo: Long = 0L
}
