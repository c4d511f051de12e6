/*
 * Implements RecentSearchesDB on SQLite: createOpenHelper wires a RoomOpenHelper delegate whose
 * hooks create the single RECENTSEARCHES table, check an existing file's schema against the
 * columns of RecentSearches, and pass create, open and destructive-migration events on to
 * registered callbacks. On open, the delegate stores the handle and starts the invalidation
 * tracker, which createInvalidationTracker limits to RECENTSEARCHES. clearAllTables empties that
 * table off the main thread, and the last three overrides report no type converters or
 * auto-migrations.
 */
package com.zomato.android.zcommons.search.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class RecentSearchesDB_Impl : RecentSearchesDB() {
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The schema version is 1, and the two hash strings let RoomOpenHelper tell whether the file
    // on disk matches this schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The columns mirror RecentSearches field by field and every column but id is NOT NULL.
        // Because id uses AUTOINCREMENT, a row inserted with a null id gets a new key that SQLite
        // never reuses after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops all stored searches, then tells each registered callback that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // createAllTables has already run at this point, so only the callbacks are notified.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the tracker initialised before the callbacks run, so any query
        // a callback makes uses this connection and is tracked.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Clears any leftover FTS content-sync triggers after a migration; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Builds the expected layout of nine columns. The fourth Column argument is the column's
        // position in the primary key, where 0 means it is not part of the key.
        val _columnsRecentsearches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsRecentsearches.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("Deeplink", TableInfo.Column("Deeplink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("CityID", TableInfo.Column("CityID", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("UserID", TableInfo.Column("UserID", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("Timestamp", TableInfo.Column("Timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("PrefixIconCode", TableInfo.Column("PrefixIconCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("TrackingTableName", TableInfo.Column("TrackingTableName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentsearches.put("TrackingPayload", TableInfo.Column("TrackingPayload", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id is the only nullable column and the only key column, which matches the Int? property.
        _columnsRecentsearches.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentsearches: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        // No foreign keys or indices are expected, so an existing table that has either one also
        // fails the comparison.
        val _indicesRecentsearches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecentsearches: TableInfo = TableInfo("RECENTSEARCHES", _columnsRecentsearches,
            _foreignKeysRecentsearches, _indicesRecentsearches)
        val _existingRecentsearches: TableInfo = TableInfo.read(db, "RECENTSEARCHES")
        // A mismatch returns false with an Expected/Found description, and RoomOpenHelper then
        // fails the open rather than use a table of the wrong shape.
        if (!_infoRecentsearches.equals(_existingRecentsearches)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RECENTSEARCHES(com.zomato.android.zcommons.search.db.RecentSearches).
              | Expected:
              |""".trimMargin() + _infoRecentsearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentsearches)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "34c3d321af5a7e626bbd07eaffdb3741", "cdb50252bcf9d64a8fed787db57b1ade")
    // The file name comes from config.name, and the factory in config creates the helper that
    // opens it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only RECENTSEARCHES is tracked, and the empty maps mean there are no shadow tables or views
    // to translate.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RECENTSEARCHES")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `RECENTSEARCHES`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even if the delete throws, and it rolls the delete back when
      // setTransactionSuccessful was not reached.
      super.endTransaction()
      // A full WAL checkpoint writes the deletion into the main file. VACUUM runs only outside a
      // transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // RecentSearchesDao needs no type converters, because the entity holds only String, Int, Long
    // and Int? values.
    _typeConvertersMap.put(RecentSearchesDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    // Both collections are empty because this schema declares no automatic migrations.
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
