/*
 * Room migration from 11 to 14 in one step. It adds the same four columns as the 11-to-13 step
 * plus the TEXT attributes column, each nullable with a NULL default.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_11_14_Impl extends Migration {
    public AppDatabase_AutoMigration_11_14_Impl() {
        super(11, 14);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // The resulting columns match what running 11-to-13 and then 13-to-14 produces, so the
        // schema is the same whichever path Room takes.
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `meta` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `cart_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `merchant_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `group_id` INTEGER DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `attributes` TEXT DEFAULT NULL");
    }
}
