/*
 * Declares the Room database at schema version 15 with cart_table as its only entity and hands out
 * the cart DAO. The automatic migrations start at versions 11 to 14 and reach 15, and the 14-to-15
 * step needs PreferencesDelete.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.cart.CartItem

@Database(version = 15,
    entities = [CartItem::class],
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 12, to = 13), AutoMigration(from = 11, to = 13),
        AutoMigration(from = 11, to = 14), AutoMigration(from = 12, to = 14),
        AutoMigration(from = 13, to = 14), AutoMigration(from = 14, to = 15, spec = AppDatabase.Companion.PreferencesDelete::class)])
abstract class AppDatabase : RoomDatabase() {

    companion object {

        @Volatile
        var instance: AppDatabase? = null

        /**
         * Marks preferences_table as deleted on purpose, so the 14-to-15 migration drops it.
         */
        @DeleteTable(tableName = "preferences_table")
        class PreferencesDelete : AutoMigrationSpec
    }

    abstract fun getCartDao(): CartDao
}
