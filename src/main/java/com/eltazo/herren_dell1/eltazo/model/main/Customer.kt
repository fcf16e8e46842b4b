/*
 * Room entity for the customers table whose equality and hash use only id, name, contact and
 * select.
 */
package com.eltazo.herren_dell1.eltazo.model.main

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eltazo.herren_dell1.eltazo.extend.empty

@Entity(tableName = "customers")
data class Customer @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    var name: String = String.empty,
    val contact: String = String.empty, // phone
    val custno: String?,
    val chargeName: String?, // 충전여부에 대한 키값
    val noshow: String?,
    val black: String?,
    var memo: String?,
    var job: String?,
    var select: Boolean = false,
    var petInfo: String? = String.empty
) {
    /**
     * Customers that differ only in memo, job, noshow or petInfo still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Customer && this.id == other.id && this.name == other.name
                && this.contact == other.contact && this.select == other.select
    }

    override fun hashCode(): Int {
        // Mixes the same four fields with 31, so equal customers hash alike, but toggling select
        // changes the hash.
        return ((id.hashCode() * 31 + name.hashCode()) * 31 + contact.hashCode()) * 31 + select.hashCode()
    }
}
