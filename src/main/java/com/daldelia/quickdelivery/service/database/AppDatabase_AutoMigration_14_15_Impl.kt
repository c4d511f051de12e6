/*
 * Moves the database from schema 14 to 15 by dropping preferences_table, then runs the spec's
 * post-migrate hook on the same database.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AppDatabase_AutoMigration_14_15_Impl : Migration(14, 15) {
    val preferencesDelete: AppDatabase.Companion.PreferencesDelete = AppDatabase.Companion.PreferencesDelete()

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `preferences_table`")
        this.preferencesDelete.onPostMigrate(db)
    }
}
