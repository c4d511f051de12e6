/*
 * Room migration from 13 to 14 that adds only the nullable TEXT attributes column to cart_table;
 * existing rows read it as NULL.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_13_14_Impl extends Migration {
    public AppDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `attributes` TEXT DEFAULT NULL");
    }
}
