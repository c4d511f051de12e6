/*
 * Defines one row of preferences_table: a text primary key, a nullable text value and a nullable
 * integer hash.
 */
package com.calvizo.preferences.database.preferences

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Equality includes hashValue, so PreferencesItem("k", null, null) from the primary constructor is
 * not equal to PreferencesItem("k", null), whose hash is 0.
 */
@Entity(tableName = "preferences_table")
data class PreferencesItem(

    @PrimaryKey
    @ColumnInfo(name = "key")
    val key : String,

    @ColumnInfo(name = "value")
    val value : String? = null,

    @ColumnInfo(name = "hash_value")
    val hashValue : Int? = null
) : Serializable {

    // Derives the hash from the value; a missing value hashes to 0
    @Ignore
    constructor(key: String, value: String? = null) : this(key, value, value?.hashCode() ?: 0)
}
