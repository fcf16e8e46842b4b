/*
 * A data class that pairs a message with a room id; the id defaults to 0L and the message to
 * String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.empty

data class SenderToMain(val roomId: Long = 0L, val message: String = String.empty)
