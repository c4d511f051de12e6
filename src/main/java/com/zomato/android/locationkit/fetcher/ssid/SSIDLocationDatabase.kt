/*
 * Room database with one table, built from SSIDLocationEntity at schema version 1, whose location
 * column is turned to and from text by SSIDLocationTypeConverter; rows are reached through the
 * DAO.
 */
package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [SSIDLocationEntity::class],
    version = 1,
    exportSchema = false
)

@TypeConverters(value = [(SSIDLocationTypeConverter::class)])
internal abstract class SSIDLocationDatabase : RoomDatabase() {
    abstract fun ssidLocationResDao(): SSIDLocationDao

    companion object {
        /** The schema version of the database (see the @Database annotation). */
        const val DEFAULT_VERSION = 1
    }
}
