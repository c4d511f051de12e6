/*
 * Room implementation of SSIDLocationDatabase: it builds the SQLite open helper whose callbacks
 * create, drop, open and validate the single SSIDLocationTable, and it hands out one lazily
 * created DAO. Room calls createOpenHelper and createInvalidationTracker while setting up the
 * database. The open callback then stores the opened database and starts the tracker before user
 * callbacks run. clearAllTables deletes all rows inside a transaction and then compacts the file.
 */
package com.zomato.android.locationkit.fetcher.ssid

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

@Suppress("unchecked_cast")
internal class SSIDLocationDatabase_Impl : SSIDLocationDatabase() {

    private val _ssidLocationDao: Lazy<SSIDLocationDao> = lazy { SSIDLocationDaoImpl(this) }

    /**
     * The DAO is created once, on first use, and shared by every caller of this database.
     */
    override fun ssidLocationResDao(): SSIDLocationDao = _ssidLocationDao.value

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the identity hash passed here with the one stored in room_master_table, so
        // a schema change without a matching hash update fails on open.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(1) {
            override fun createAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30cbbe6f8c88fa0269ece145e99fe94a')")
            }

            override fun dropAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`")
                // mCallbacks is null when no callbacks were registered, so each loop over it is
                // guarded.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        _callbacks[_i].onDestructiveMigration(_db)
                    }
                }
            }

            override fun onCreate(_db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        _callbacks[_i].onCreate(_db)
                    }
                }
            }

            override fun onOpen(_db: SupportSQLiteDatabase) {
                // mDatabase is set before the invalidation tracker starts and before user onOpen
                // callbacks run, so both see the opened database.
                mDatabase = _db
                internalInitInvalidationTracker(_db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        _callbacks[_i].onOpen(_db)
                    }
                }
            }

            override fun onPreMigrate(_db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(_db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(_db)
            }

            override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsSSIDLocationTable: HashMap<String, TableInfo.Column> = HashMap(2)
                // Arguments are name, type, not-null, primary-key position and default. ssid is
                // the sole key column at position 1, while position 0 on ZomatoLocation marks it
                // as outside the key, and it may be null.
                _columnsSSIDLocationTable.put("ssid", TableInfo.Column("ssid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSSIDLocationTable.put("ZomatoLocation", TableInfo.Column("ZomatoLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSSIDLocationTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSSIDLocationTable: HashSet<TableInfo.Index> = HashSet(0)
                val _infoSSIDLocationTable: TableInfo = TableInfo("SSIDLocationTable", _columnsSSIDLocationTable, _foreignKeysSSIDLocationTable, _indicesSSIDLocationTable)
                val _existingSSIDLocationTable: TableInfo = TableInfo.read(_db, "SSIDLocationTable")
                // Any difference in columns, foreign keys or indices returns an invalid result
                // whose message shows the expected and found tables, and Room then refuses to open
                // the database.
                if (!_infoSSIDLocationTable.equals(_existingSSIDLocationTable)) {
                    return RoomOpenHelper.ValidationResult(false, "SSIDLocationTable(com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity).\n" +
                            " Expected:\n" +
                            _infoSSIDLocationTable + "\n" +
                            " Found:\n" +
                            _existingSSIDLocationTable)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c")

        // The helper takes the database name and context from the Room configuration, with the
        // callback above handling lifecycle events.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()

        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Tracks only SSIDLocationTable; the empty maps register no shadow tables and no views.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(), HashMap(), "SSIDLocationTable")

    public override fun clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed, since the
        // delete and VACUUM below block.
        super.assertNotMainThread();

        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase;

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SSIDLocationTable`");

            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so deleted pages are written back
            // from the WAL before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();

            // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap()

        _typeConvertersMap.put(SSIDLocationStore::class.java, Collections.emptyList())

        return _typeConvertersMap;
    }

    /**
     * No auto-migrations exist at this schema version, so both the specs and the migration list
     * are empty.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = ArrayList()

}
