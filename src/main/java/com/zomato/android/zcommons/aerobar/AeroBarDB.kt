/*
 * Room database with one table, of AeroBarCoolDownEntity rows, at schema version 1, without
 * exporting its schema.
 */
package com.zomato.android.zcommons.aerobar

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        AeroBarCoolDownEntity::class
    ],
    version = AeroBarDB.VERSION,
    exportSchema = false
)
abstract class AeroBarDB : RoomDatabase() {

    companion object {

        const val VERSION = 1
    }
}
