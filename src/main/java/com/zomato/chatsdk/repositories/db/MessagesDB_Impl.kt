/*
 * Implements MessagesDB for Room at schema version 4. It builds the open helper that creates a
 * fresh file, forwards migration hooks, and validates the failed_message_entity table against the
 * columns it expects. When the database opens, the delegate records the open handle, starts
 * invalidation tracking for that one table, and forwards create, open and destructive-migration
 * events to any registered callbacks. The DAO is created lazily and shared, and clearAllTables
 * empties the table and compacts the file.
 */
package com.zomato.chatsdk.repositories.db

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
import com.zomato.chatsdk.repositories.dao.FailedMessageDao
import com.zomato.chatsdk.repositories.dao.FailedMessageDaoImpl

public class MessagesDB_Impl : MessagesDB() {
  /**
   * The DAO is built on the first messageDao() call and reused after that. Kotlin's default lazy
   * is synchronized, so concurrent first calls still get the same object.
   */
  private val _messageDao: Lazy<FailedMessageDaoImpl> = lazy {
    FailedMessageDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 4 is the target of MIGRATION_3_4, so a file at any older version is upgraded through
    // the registered steps before it is validated.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The four columns added by migrations are nullable and all others are NOT NULL. messageId
        // is the primary key, so two rows cannot share a message id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `failed_message_entity` (`message` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `version` INTEGER NOT NULL, `message_type` TEXT NOT NULL, `messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `replyMessage` TEXT, `sendMessageClientInfo` TEXT, `clientImage` TEXT, `clientName` TEXT, PRIMARY KEY(`messageId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room later compares this recorded identity hash on open to tell whether the stored
        // schema matches this code. INSERT OR REPLACE keeps a single row for it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df84906404230a5ccf5d4fda86a03d3c')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the one table is dropped, and each registered callback is then told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `failed_message_entity`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_item: RoomDatabase.Callback in _callbacks) {
            _item.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_item: RoomDatabase.Callback in _callbacks) {
            _item.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before the tracker and callbacks run, so they can already use the
        // open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_item: RoomDatabase.Callback in _callbacks) {
            _item.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Before any migration step, FTS sync triggers are removed through Room's helper.
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 12 equals the number of columns listed below.
        val _columnsFailedMessageEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsFailedMessageEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("conversationId", TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("message_type", TableInfo.Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Primary key position 1 marks messageId as the only key column; every other column has 0.
        _columnsFailedMessageEntity.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("replyMessage", TableInfo.Column("replyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("sendMessageClientInfo", TableInfo.Column("sendMessageClientInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("clientImage", TableInfo.Column("clientImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFailedMessageEntity.put("clientName", TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFailedMessageEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFailedMessageEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFailedMessageEntity: TableInfo = TableInfo("failed_message_entity", _columnsFailedMessageEntity, _foreignKeysFailedMessageEntity, _indicesFailedMessageEntity)
        // TableInfo equality compares columns, foreign keys and indices. A migration that left out
        // a column, or added one with different nullability, makes this check fail.
        val _existingFailedMessageEntity: TableInfo = TableInfo.read(db, "failed_message_entity")
        if (!_infoFailedMessageEntity.equals(_existingFailedMessageEntity)) {
          // A false result carries both the expected and the found table descriptions, and Room
          // raises that text as the open failure.
          return RoomOpenHelper.ValidationResult(false, """
              |failed_message_entity(com.zomato.chatsdk.repositories.data.FailedMessageEntity).
              | Expected:
              |""".trimMargin() + _infoFailedMessageEntity + """
              |
              | Found:
              |""".trimMargin() + _existingFailedMessageEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "df84906404230a5ccf5d4fda86a03d3c", "fef57a7bfd033f6c43784133393f0c64")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only writes to failed_message_entity notify observers; there are no shadow tables or views
    // to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "failed_message_entity")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(FailedMessageDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No automatic migrations are declared, so the only upgrade path is the manual migrations in
   * MessagesDB.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Empties the table in one transaction, then checkpoints the write-ahead log and, outside any
   * transaction, vacuums the file so the deleted rows leave no trace on disk.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `failed_message_entity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, so the WAL checkpoint happens even when the DELETE threw and the
      // transaction was rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped if an enclosing transaction
      // is still open on this thread.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun messageDao(): FailedMessageDao = _messageDao.value

  public companion object {
    public val VERSION: Int = 0
  }
}
