/*
 * Implements ZStoriesDb by telling Room how to open the SQLite file. On first open it creates
 * Z_STORIES and Room's master table. On later opens it checks that the existing table has the
 * expected columns. It forwards lifecycle events to registered callbacks. It also supplies the
 * invalidation tracker for Z_STORIES, the clear-all routine and the lazily built DAO, and it
 * registers no migrations or auto-migration specs.
 */
package com.zomato.android.zcommons.zStories.db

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

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ZStoriesDb_Impl : ZStoriesDb() {
  /**
   * Built on first request and then reused, so every zStoriesDAO call returns the same
   * ZStoriesDAOImpl bound to this database.
   */
  private val _zStoriesDAO: Lazy<ZStoriesDAO> = lazy {
    ZStoriesDAOImpl(this)
  }

  /**
   * Wraps the version 1 schema delegate in a RoomOpenHelper and passes it to the configured SQLite
   * helper factory under the configured file name.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column types and NOT NULL flags here must match the TableInfo expected in
        // onValidateSchema, or validation fails on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Z_STORIES` (`storyId` TEXT NOT NULL, `story` TEXT NOT NULL, `currentStoryIndex` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`storyId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ed64cb10e13a4549bc05a4965726de2')")
      }

      // Runs when Room drops the schema. After the table is dropped, every registered callback is
      // told about the destructive migration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Z_STORIES`")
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

      // Stores the opened database and starts invalidation tracking before any user callback runs.
      public override fun onOpen(db: SupportSQLiteDatabase) {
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
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description and compares it with what TableInfo.read finds in
      // the file. The expected table has four non-null columns, storyId as primary key position 1,
      // and no foreign keys or indices.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsZStories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsZStories.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZStories.put("story", TableInfo.Column("story", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZStories.put("currentStoryIndex", TableInfo.Column("currentStoryIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZStories.put("isWatched", TableInfo.Column("isWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZStories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesZStories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoZStories: TableInfo = TableInfo("Z_STORIES", _columnsZStories, _foreignKeysZStories,
            _indicesZStories)
        val _existingZStories: TableInfo = TableInfo.read(db, "Z_STORIES")
        // On a mismatch, returns an invalid result whose message lists the expected and found
        // tables. On a match, returns a valid result with no message.
        if (!_infoZStories.equals(_existingZStories)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Z_STORIES(com.zomato.android.zcommons.zStories.db.ZStoriesEntity).
              | Expected:
              |""".trimMargin() + _infoZStories + """
              |
              | Found:
              |""".trimMargin() + _existingZStories)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3ed64cb10e13a4549bc05a4965726de2", "be0c76e09560dd0b8c24586a2e724906")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Only Z_STORIES is tracked, with no shadow or view tables, so observers are notified only of
   * writes to that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Z_STORIES")
  }

  /**
   * Must run off the main thread. Deletes every row inside a transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Z_STORIES`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when no
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the DAO interface to its required converter list, which is empty here.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ZStoriesDAO::class.java, ZStoriesDAOImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun zStoriesDAO(): ZStoriesDAO = _zStoriesDAO.value
}
