/*
 * Declares the Room database stored in consumers.db, with two entity tables at schema version 42,
 * and exposes one DAO for each table. create builds a new database from the application context.
 * It registers two upgrade steps, 38 to 41 and 41 to 42, plus a destructive fallback for any other
 * starting version. getRoomDBInstance keeps one instance in INSTANCE behind a lock. Callers that
 * need a shared connection should go through getRoomDBInstance, because create returns a new
 * database on every call.
 */
package com.calvizo.consumerappsdk.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownDao
import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownEntity
import com.calvizo.consumerappsdk.database.recentSearches.RecentSearchDao

/**
 * Room builds tables for the two listed entity classes at version 42. Changing either entity needs
 * a higher version and a matching migration; otherwise the destructive fallback in create wipes
 * existing data.
 */
@Database(
    entities = [Address::class, AeroBarCoolDownEntity::class],
    version = 42,
    autoMigrations = [],
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getRecentSearchesDao(): RecentSearchDao

    abstract fun getAerobarDao(): AeroBarCoolDownDao

    companion object {

        /**
         * A single step from 38 straight to 41, so Room uses it for a device at 38. A device at 39
         * or 40 has no path and falls through to the destructive fallback.
         */
        private val MIGRATION_38_41 = object : Migration(38, 41) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite cannot add a NOT NULL constraint to an existing column. The table is
                // therefore rebuilt: create a new one, copy the rows, drop the old one, then
                // rename.
                db.execSQL(
                    "CREATE TABLE cart_table (_id INTEGER PRIMARY KEY NOT NULL, " +
                            "product_id TEXT NOT NULL, merchant_id INTEGER, product_name TEXT, quantity INTEGER, " +
                            "unavailable_quantity INTEGER NOT NULL DEFAULT 0, price REAL, mrp REAL, unit TEXT NOT NULL, " +
                            "inventory INTEGER,image_url TEXT, add_timestamp TEXT, updation_timestamp TEXT);"
                )
                // COALESCE turns a null unavailable_quantity into 0. Without it, any old row with
                // a null would break the insert into the NOT NULL column and abort the migration.
                db.execSQL("INSERT INTO cart_table SELECT _id, product_id, merchant_id, product_name, quantity, COALESCE(unavailable_quantity, 0), price, mrp, unit, inventory, image_url, add_timestamp, updation_timestamp FROM carts_table ")
                db.execSQL("DROP TABLE carts_table")
                db.execSQL("ALTER TABLE cart_table RENAME to carts_table")
                // IF NOT EXISTS leaves an existing recent_location_searches_table and its rows
                // untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS recent_location_searches_table (country TEXT, pincode TEXT, city TEXT, addressType INTEGER, " +
                        "addressTag TEXT, locationSource TEXT, lon REAL NOT NULL, label TEXT, primaryId INTEGER PRIMARY KEY, " +
                        "addressLineFirst TEXT, name TEXT, state TEXT, id INTEGER NOT NULL, showBottomSeparator INTEGER, " +
                        "landmark TEXT, addressLineSecond TEXT, lat REAL NOT NULL);")
            }
        }

        private val MIGRATION_41_42 = object : Migration(41, 42) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Expects carts_table to exist at version 41, as MIGRATION_38_41 leaves it; a
                // plain DROP TABLE fails when the table is missing.
                db.execSQL("DROP TABLE carts_table")
            }
        }

        @Volatile
        var INSTANCE: AppDatabase? = null

        fun create(context: Context): AppDatabase {
            // Uses the application context so the database does not keep an Activity or other
            // short-lived context alive.
            val appContext = context.applicationContext
            val databaseBuilder = Room.databaseBuilder(appContext, AppDatabase::class.java, "consumers.db")
            // Room chains steps by their version pairs, so a device at 38 runs 38→41 and then
            // 41→42.
            databaseBuilder.addMigrations(MIGRATION_38_41, MIGRATION_41_42)
            // Applies when no chain of migrations reaches 42, for example from 39. Room then drops
            // and recreates every table, and all stored rows are lost.
            databaseBuilder.fallbackToDestructiveMigration()
            return databaseBuilder.build()
        }

        /**
         * The process-wide database: the one that initDatabases opened, else one built now and
         * kept in INSTANCE, so every caller shares one connection to consumers.db.
         */
        fun getRoomDBInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null do not each open
                // a database.
                INSTANCE ?: create(context).also { database -> INSTANCE = database }
            }
    }
}
