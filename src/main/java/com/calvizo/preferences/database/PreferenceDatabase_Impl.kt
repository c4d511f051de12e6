/*
 * Implements PreferenceDatabase for Room. It creates the single preferences_table on first open,
 * checks its columns on later opens, and hands out one RoomPreferencesDao. createOpenHelper wires
 * a RoomOpenHelper delegate into the configured open helper factory; the delegate's callbacks set
 * mDatabase, start invalidation tracking and forward events to the registered RoomDatabase
 * callbacks. clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.calvizo.preferences.database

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
import com.calvizo.preferences.database.preferences.PreferencesDao
import com.calvizo.preferences.database.preferences.RoomPreferencesDao
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PreferenceDatabase_Impl : PreferenceDatabase() {
  /**
   * Built on the first call to getPreferencesDao and reused afterwards.
   */
  private val `_preferencesDao`: Lazy<RoomPreferencesDao> = lazy {
    RoomPreferencesDao(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // Only preferences_table is watched; there are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "preferences_table")
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate for schema version 1.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // key is the primary key and cannot be null; value and hash_value may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preferences_table` (`key` TEXT NOT NULL, `value` TEXT, `hash_value` INTEGER, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity string that is passed to RoomOpenHelper below, so a file
        // created here passes the identity check on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a603c1370f6753f7c91f3c641fa426e0')")
      }

      // Runs on destructive migration, after which registered callbacks are told through
      // onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `preferences_table`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stored before invalidation tracking starts and before callbacks run, so both see an open
        // database.
        mDatabase = db
        this@PreferenceDatabase_Impl.internalInitInvalidationTracker(db)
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
        // Removes any full-text sync triggers left behind by a migration.
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Builds the expected table description and compares it with what the file actually
      // contains. Any difference in columns, keys or indices fails the open, and the message shows
      // both descriptions.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPreferencesTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // The 1 marks key as the first primary-key column; the 0 on the other columns means they
        // are not part of the key.
        _columnsPreferencesTable.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPreferencesTable.put("value", TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPreferencesTable.put("hash_value", TableInfo.Column("hash_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPreferencesTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPreferencesTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPreferencesTable: TableInfo = TableInfo("preferences_table", _columnsPreferencesTable,
            _foreignKeysPreferencesTable, _indicesPreferencesTable)
        val _existingPreferencesTable: TableInfo = TableInfo.read(db, "preferences_table")
        if (!_infoPreferencesTable.equals(_existingPreferencesTable)) {
          return RoomOpenHelper.ValidationResult(false, "preferences_table(com.calvizo.preferences.database.preferences.PreferencesItem).\n"
              + " Expected:\n" + _infoPreferencesTable + "\n" + " Found:\n" + _existingPreferencesTable)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a603c1370f6753f7c91f3c641fa426e0", "1ad40b6616c62f02553743c84781cb97")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build()
    // The factory comes from the builder, here the framework factory set in
    // PreferenceDatabase.create.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `preferences_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, so the checkpoint happens even if the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
     // No auto-migrations are defined.
     return ArrayList<Migration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // The DAO needs no type converters.
    _typeConvertersMap.put(PreferencesDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getPreferencesDao(): PreferencesDao = this.`_preferencesDao`.value
}
