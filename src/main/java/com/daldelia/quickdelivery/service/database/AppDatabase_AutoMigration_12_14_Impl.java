/*
 * Room migration from 12 to 14. It adds the three columns of the 12-to-13 step, followed by
 * attributes, all nullable with NULL defaults.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_12_14_Impl extends Migration {
    public AppDatabase_AutoMigration_12_14_Impl() {
        super(12, 14);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // ALTER TABLE ADD COLUMN fails if the column already exists, so this must run only on a
        // version-12 database.
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `cart_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `merchant_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `group_id` INTEGER DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `attributes` TEXT DEFAULT NULL");
    }
}
