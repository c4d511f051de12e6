/*
 * Wires AeroBarDB into Room for its single cool-down table. createOpenHelper builds a SQLite
 * helper whose delegate creates, drops, opens and validates that table. The remaining overrides
 * supply the invalidation tracker, a full wipe, and empty converter and migration sets. onOpen
 * stores the database and starts invalidation tracking before user callbacks run.
 */
package com.zomato.android.zcommons.aerobar

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.DBUtil.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION")
class AeroBarDB_Impl : AeroBarDB() {

  override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must equal AeroBarDB.VERSION; the two strings after it are the current
    // and legacy identity hashes Room compares with room_master_table to detect a changed schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // aerobar_id is the primary key, so there is at most one row per aero bar, and every
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one master row, holding the identity hash that must equal the
        // one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')")
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        // The table is dropped before callbacks hear onDestructiveMigration, so they see the
        // emptied schema.
        _db.execSQL("DROP TABLE IF EXISTS `table_aerobar_cooldown`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // mDatabase is set before tracker setup and user onOpen callbacks, which may query through
        // this database.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Clears any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(_db)
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description and compares it with TableInfo.read of the file; a
      // mismatch rejects the database, with both descriptions in the message.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTableAeroBarCooldown = HashMap<String, TableInfo.Column>(6)
        // Primary-key position 1 makes aerobar_id the sole key column; 0 on the other columns
        // means they are not in the key.
        _columnsTableAeroBarCooldown.put("aerobar_id", TableInfo.Column("aerobar_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableAeroBarCooldown.put("imp_timestamp", TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableAeroBarCooldown.put("tap_timestamp", TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableAeroBarCooldown.put("imp_count", TableInfo.Column("imp_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableAeroBarCooldown.put("tap_count", TableInfo.Column("tap_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTableAeroBarCooldown.put("session_id", TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTableAeroBarCooldown = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTableAeroBarCooldown = HashSet<TableInfo.Index>(0)
        val _infoTableAeroBarCooldown = TableInfo("table_aerobar_cooldown", _columnsTableAeroBarCooldown, _foreignKeysTableAeroBarCooldown, _indicesTableAeroBarCooldown)
        val _existingTableAeroBarCooldown = TableInfo.read(_db, "table_aerobar_cooldown")
        if (!_infoTableAeroBarCooldown.equals(_existingTableAeroBarCooldown)) {
          return RoomOpenHelper.ValidationResult(false, "table_aerobar_cooldown(com.zomato.android.zcommons.aerobar.AeroBarCoolDownEntity).\n"
                  + " Expected:\n" + _infoTableAeroBarCooldown + "\n"
                  + " Found:\n" + _existingTableAeroBarCooldown)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575")
    // File name and factory come from DatabaseConfiguration, so a null name gives an in-memory
    // database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // Only table_aerobar_cooldown is observed; no shadow or view tables map onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_aerobar_cooldown")
  }

  override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Rows are deleted inside a transaction, so a failure leaves the table as it was.
      _db.execSQL("DELETE FROM `table_aerobar_cooldown`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint flushes the write-ahead log into the main file; VACUUM runs only outside a
      // transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // The DAO is registered with no type converters, since every column is plain TEXT or INTEGER.
    _typeConvertersMap.put(AeroBarCoolDownDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist at version 1, so this set and the list below stay empty.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(
      autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }
}
