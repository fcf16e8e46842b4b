/*
 * Suspending Room operations on the customers table. Single-row lookup and delete by key both
 * match on the contact column.
 */
package com.eltazo.herren_dell1.eltazo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.eltazo.herren_dell1.eltazo.model.main.Customer

@Dao
interface CustomerDao{
    /**
     * REPLACE deletes any row that conflicts on a unique key and writes the new one, so inserting
     * never fails on a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: Customer)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: List<Customer>)

    /**
     * Returns null when no row has this contact.
     */
    @Query("SELECT * FROM customers WHERE contact = :contact")
    suspend fun getCustomer(contact: String): Customer?

    @Update
    suspend fun update(item: Customer)

    @Delete
    suspend fun delete(item:Customer)

    /**
     * Deleting a contact that has no row removes nothing and does not throw.
     */
    @Query("DELETE FROM customers WHERE contact=:custno")
    suspend fun delete(custno:String)

    @Query("DELETE FROM customers")
    suspend fun deleteAll()
}
