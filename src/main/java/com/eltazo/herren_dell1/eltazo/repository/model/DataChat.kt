/*
 * Describes one chat room entry, with its latest message, unread count and whether chatting is
 * allowed, and writes it to a Parcel field by field for passing between Android components.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.eltazo.herren_dell1.eltazo.extend.empty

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
): Parcelable {
    // Parcelable members written by hand: the parcelize compiler plugin does not load in this build.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(chatRoomName)
        dest.writeString(imageUrl)
        dest.writeString(latestMessage)
        dest.writeString(latestMessageDate)
        dest.writeString(latestMessageTime)
        dest.writeInt(unreadMessageCount)
        // The flag is written to the parcel as an Int, 1 for true and 0 for false, and the reader
        // treats any non-zero value as true.
        dest.writeInt(if (isCanChat) 1 else 0)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<DataChat> {
        /**
         * Reads the values in the order writeToParcel wrote them. The three nullable strings are
         * passed through as they are, while the three latest-message strings use !! and throw if
         * null was written.
         */
        override fun createFromParcel(source: Parcel): DataChat = DataChat(
            source.readLong(), source.readString(), source.readString(), source.readString()!!,
            source.readString()!!, source.readString()!!, source.readInt(), source.readInt() != 0,
            source.readString())

        override fun newArray(size: Int): Array<DataChat?> = arrayOfNulls(size)
    }
}
