/*
 * Implements the Room database for the ACTIVE_ORDER table. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, and passes it to
 * the configured SQLite helper factory. The invalidation tracker watches the same table so that
 * observers hear of changes, and clearAllTables empties it. onOpen stores the database and starts
 * invalidation tracking before any registered callback runs. No migrations, auto-migration specs
 * or type converters are supplied.
 */
package com.zomato.android.zcommons.aerobar.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class ActiveOrderDB_Impl : ActiveOrderDB() {
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // OrderId and Timestamp are NOT NULL; id is the only key and uses AUTOINCREMENT,
                // so SQLite never reuses an id, even after rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ACTIVE_ORDER` (`Title` TEXT, `ImageURL` TEXT, `OrderId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed row id with INSERT OR REPLACE keeps exactly one master row; Room
                // compares the hash stored there with the expected hash when the file is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a45f420b63d545690333dba6bccd08d')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ACTIVE_ORDER`")
                // Callbacks hear of the destructive migration only after the table is gone; the
                // null check covers the case where no callbacks list is set.
                val callbacks = this@ActiveOrderDB_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@ActiveOrderDB_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database reference and invalidation tracking are set up first, so any
                // callback that queries already runs against a tracked database.
                this@ActiveOrderDB_Impl.mDatabase = db
                this@ActiveOrderDB_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@ActiveOrderDB_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // After migrations, leftover FTS sync triggers are dropped; this schema has no FTS
                // shadow tables, which matches the empty shadow map in createInvalidationTracker.
                DBUtil.dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Builds the expected shape of ACTIVE_ORDER with room for its six columns. In each
                // Column the third argument is the not-null flag and the fourth is the primary-key
                // position, so only id has position 1, and Timestamp and OrderId are the only
                // not-null columns.
                val _columnsActiveOrder: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(6)
                _columnsActiveOrder.put(
                    "Title",
                    TableInfo.Column("Title", "TEXT", false, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "ImageURL",
                    TableInfo.Column("ImageURL", "TEXT", false, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "OrderId",
                    TableInfo.Column("OrderId", "TEXT", true, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "Timestamp",
                    TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "Data",
                    TableInfo.Column("Data", "TEXT", false, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", false, 1, null, 1)
                )
                val _foreignKeysActiveOrder: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesActiveOrder: HashSet<TableInfo.Index> =
                    HashSet<TableInfo.Index>(0)
                val _infoActiveOrder = TableInfo(
                    "ACTIVE_ORDER",
                    _columnsActiveOrder,
                    _foreignKeysActiveOrder,
                    _indicesActiveOrder
                )
                // Reads the table as it actually exists in the file, so it can be compared with
                // the expected shape.
                val _existingActiveOrder =
                    TableInfo.read(db, "ACTIVE_ORDER")
                // Any difference in columns, foreign keys or indices fails validation with a
                // message that shows both the expected and the found shape; a match succeeds with
                // no message.
                return if (!_infoActiveOrder.equals(_existingActiveOrder)) RoomOpenHelper.ValidationResult(
                    false,
                    "ACTIVE_ORDER(com.zomato.android.zcommons.aerobar.database.ActiveOrderTable).\n Expected:\n" + _infoActiveOrder + "\n Found:\n" + _existingActiveOrder
                ) else RoomOpenHelper.ValidationResult(true, null as String?)
            }
        }, "1a45f420b63d545690333dba6bccd08d", "5329b051820d71451b6df4dd2330cbcf")
        // The helper uses the configured name and the callback above, so every open of this file
        // goes through the delegate.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfig.name(config.name)
        _sqliteConfig.callback(_openCallback)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> =
            HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Only ACTIVE_ORDER is tracked, with no shadow tables and no views.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "ACTIVE_ORDER"
        )
    }

    /**
     * Deletes every stored order, then checkpoints and vacuums the file when no transaction is open.
     */
    public override fun clearAllTables() {
        // Fails when called on the main thread, because the delete, checkpoint and VACUUM block on
        // disk work.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ACTIVE_ORDER`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if the delete throws, so the transaction is always closed before the
            // checkpoint.
            super.endTransaction()
            // A full checkpoint copies logged pages back into the main file before VACUUM rebuilds
            // it; the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The set is empty because there are no auto-migrations that need specs.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // ActiveOrderDao is registered with an empty list, so Room needs no type converter
        // instance for it.
        _typeConvertersMap.put(
            ActiveOrderDao::class.java,
            Collections.emptyList()
        )
        return _typeConvertersMap
    }
}
