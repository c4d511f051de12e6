/*
 * Room migration from schema 11 straight to 13. It adds four nullable columns to cart_table, three
 * TEXT and one INTEGER, each defaulting to NULL so existing rows stay valid.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_11_13_Impl extends Migration {
    public AppDatabase_AutoMigration_11_13_Impl() {
        // Room uses this path when the stored database is at version 11 and the target is 13.
        super(11, 13);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `meta` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `cart_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `merchant_type` TEXT DEFAULT NULL");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `cart_table` ADD COLUMN `group_id` INTEGER DEFAULT NULL");
    }
}
