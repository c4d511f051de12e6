/*
 * Declares the Room database with ACTIVE_ORDER as its single entity table, at schema version 1,
 * with no exported schema.
 */
package com.zomato.android.zcommons.aerobar.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ActiveOrderTable::class],
    version = 1,
    exportSchema = false
)
abstract class ActiveOrderDB : RoomDatabase() {

    companion object
}
