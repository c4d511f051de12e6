/*
 * Room migration from 12 to 13. It adds cart_type, merchant_type and group_id to cart_table as
 * nullable columns. meta is not added here, so it must already exist at version 12.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_12_13_Impl extends Migration {
    public AppDatabase_AutoMigration_12_13_Impl() {
        super(12, 13);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `cart_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `merchant_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `group_id` INTEGER DEFAULT NULL");
    }
}
