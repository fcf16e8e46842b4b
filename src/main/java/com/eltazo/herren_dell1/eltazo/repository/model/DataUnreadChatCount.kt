/*
 * Holds one non-null unread chat count as an Int.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataUnreadChatCount(
    val count: Int
)
