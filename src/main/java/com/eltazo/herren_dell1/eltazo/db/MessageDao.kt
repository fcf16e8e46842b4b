/*
 * Room access to the chat_list table. Writes suspend, the two LiveData reads re-emit whenever the
 * table changes, and getFirstItem is a one-shot read.
 */
package com.eltazo.herren_dell1.eltazo.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message

@Dao
interface MessageDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<Message>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: Message)

    /**
     * The list is sorted newest-first by msgNo, not in insertion order.
     */
    @Query("SELECT * FROM chat_list ORDER BY msgNo DESC")
    fun getChatList(): LiveData<List<Message>>

    /**
     * Picks the row with the highest SQLite rowid rather than the highest msgNo. On an empty table
     * the LiveData emits null.
     */
    @Query("SELECT * FROM chat_list ORDER BY rowid DESC limit 1")
    fun getLastItem(): LiveData<Message>

    /**
     * The message with the smallest server id, read once; it returns null when the table is empty.
     */
    @Query("SELECT * FROM chat_list ORDER BY id ASC limit 1")
    suspend fun getFirstItem(): Message?

    @Query("DELETE FROM chat_list")
    suspend fun deleteAll()
}
