package com.eltazo.herren_dell1.eltazo.repository.model

import android.os.Parcelable
import com.eltazo.herren_dell1.eltazo.extend.empty
import kotlinx.parcelize.Parcelize

/**
 * imageUrl has no default and must always be passed; the nullable fields can still be null despite
 * their empty defaults.
 */
@Parcelize
data class DataChat (
    val id: Long,
    val chatRoomName:String? = String.empty,
    val imageUrl:String?,
    val latestMessage: String = String.empty,
    val latestMessageDate:String = String.empty,
    val latestMessageTime:String = String.empty,
    val unreadMessageCount: Int = 0,
    val isCanChat:Boolean = false,
    val phoneNumber:String? = String.empty
): Parcelable
