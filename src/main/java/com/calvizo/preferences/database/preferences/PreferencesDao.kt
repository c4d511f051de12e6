/*
 * Declares the Room access to preferences_table: reads by key (one-shot or as a Flow), a delete, a
 * replacing insert, and a default insertItem that chains getItem, deleteItem and upsertItem into a
 * write that is skipped when the row is unchanged.
 */
package com.calvizo.preferences.database.preferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface PreferencesDao {
    @Query("SELECT * FROM preferences_table WHERE `key`=:key")
    suspend fun getItem(key: String): PreferencesItem?

    // Skips the write when the stored item is already equal to the new one
    @Transaction
    suspend fun insertItem(item: PreferencesItem) {
        val oldItem = getItem(key = item.key)
        // The comparison is data-class equality over key, value and hashValue, so an item that
        // differs only in hashValue is still rewritten.
        if (oldItem != null && oldItem == item) {
            return
        }
        deleteItem(key = item.key)
        upsertItem(item = item)
    }

    @Query("DELETE FROM preferences_table WHERE `key`=:key")
    suspend fun deleteItem(key: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertItem(item: PreferencesItem)

    @Query("SELECT * FROM preferences_table WHERE `key`=:key")
    fun getItemFlow(key: String): Flow<PreferencesItem?>

    /**
     * Reads the same row as getItemFlow("search_history"), with the key fixed in the SQL.
     */
    @Query("SELECT * FROM preferences_table WHERE `key`='search_history'")
    fun getSearchHistory(): Flow<PreferencesItem?>
}
