/*
 * Room database at schema version 3 with two tables, customers and chat messages, and one DAO for
 * each. The schema is not exported.
 */
package com.eltazo.herren_dell1.eltazo.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.eltazo.herren_dell1.eltazo.model.main.Customer
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message

@Database(
    entities = [
        Customer::class,
        Message::class
        ],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun customerDao(): CustomerDao
    abstract fun messageDao(): MessageDao
}
