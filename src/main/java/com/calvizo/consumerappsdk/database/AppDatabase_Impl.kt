/*
 * Implements AppDatabase for Room across two tables, recent_location_searches_table and
 * aerobar_table, at version 42. Room's builder calls createOpenHelper. When a file is first opened
 * empty, createAllTables runs and then onCreate. When the version changes, the registered
 * migrations run, or dropAllTables then createAllTables. In every case onValidateSchema compares
 * the real table shapes with the expected ones before onOpen stores the connection and starts the
 * invalidation tracker. The same two table names must match across creation, dropping, tracking,
 * validation and clearAllTables, or those steps disagree about what exists. The DAO getters each
 * build their instance once and reuse it.
 */
package com.calvizo.consumerappsdk.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownDao
import com.calvizo.consumerappsdk.database.aerobar.AerobarDaoImpl
import com.calvizo.consumerappsdk.database.recentSearches.RecentSearchDao
import com.calvizo.consumerappsdk.database.recentSearches.RecentSearchDaoImpl
import java.util.Collections

/**
 * Room finds this class by the AppDatabase_Impl name in the same package when databaseBuilder
 * builds AppDatabase.
 */
public class AppDatabase_Impl() : AppDatabase() {

    @Volatile
    private var recentSearchesDao: RecentSearchDaoImpl? = null

    @Volatile
    private var aerobarDao: AerobarDaoImpl? = null

    /**
     * There are no FTS shadow tables or views, so both maps are empty. Writes to the two named
     * tables notify observers of queries on them.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "recent_location_searches_table", "aerobar_table")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 42 here must equal the @Database version. Room compares it with the file's stored
        // version to decide between create, migrate and destructive recreate.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(42) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_location_searches_table` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `locationSource` TEXT, `city` TEXT, `name` TEXT, `country` TEXT, `pincode` TEXT, `state` TEXT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `landmark` TEXT, `label` TEXT, `id` INTEGER NOT NULL, `addressType` INTEGER, `merchantId` INTEGER, `addressLineFirst` TEXT, `addressLineSecond` TEXT, `addressTag` TEXT, `showBackground` INTEGER)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `aerobar_table` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))")
                // room_master_table keeps the schema identity hash. Room checks it on each open to
                // catch a schema change that came without a version bump.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8fb3920438a54337b2e8028982eea3')")
            }

            // Used by the destructive fallback. After dropping, callbacks registered on the
            // builder are told through onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `recent_location_searches_table`")
                db.execSQL("DROP TABLE IF EXISTS `aerobar_table`")
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs only when the file was newly created, after createAllTables.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set before the tracker starts, because the tracker works through
                // this connection.
                this@AppDatabase_Impl.mDatabase = db
                this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            // Runs after migrations have finished. Neither table here is an FTS table, so no
            // triggers of that kind are expected.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Builds the expected TableInfo for each table and reads the real one with
            // TableInfo.read, then compares them. On the first mismatch it returns false with both
            // shapes in the message, which stops the database from opening.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsRecentLocationSearchesTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
                // The arguments are name, type, notNull, primary key position, default value and
                // origin. So primaryId is a nullable INTEGER at key position 1 with no default,
                // and every other column has position 0.
                _columnsRecentLocationSearchesTable.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("locationSource", TableInfo.Column("locationSource", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("city", TableInfo.Column("city", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("country", TableInfo.Column("country", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("pincode", TableInfo.Column("pincode", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("state", TableInfo.Column("state", "TEXT", false, 0, null as String?, 1))
                // lon and lat are NOT NULL (third argument true), matching the REAL NOT NULL
                // columns in createAllTables.
                _columnsRecentLocationSearchesTable.put("lon", TableInfo.Column("lon", "REAL", true, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("lat", TableInfo.Column("lat", "REAL", true, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("landmark", TableInfo.Column("landmark", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("label", TableInfo.Column("label", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("addressType", TableInfo.Column("addressType", "INTEGER", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("merchantId", TableInfo.Column("merchantId", "INTEGER", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("addressLineFirst", TableInfo.Column("addressLineFirst", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("addressLineSecond", TableInfo.Column("addressLineSecond", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("addressTag", TableInfo.Column("addressTag", "TEXT", false, 0, null as String?, 1))
                _columnsRecentLocationSearchesTable.put("showBackground", TableInfo.Column("showBackground", "INTEGER", false, 0, null as String?, 1))
                val _foreignKeysRecentLocationSearchesTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRecentLocationSearchesTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRecentLocationSearchesTable: TableInfo = TableInfo("recent_location_searches_table", _columnsRecentLocationSearchesTable, _foreignKeysRecentLocationSearchesTable, _indicesRecentLocationSearchesTable)
                val _existingRecentLocationSearchesTable: TableInfo = TableInfo.read(db, "recent_location_searches_table")
                // recent_location_searches_table is checked first, so when both tables differ only
                // its mismatch is reported.
                if (!_infoRecentLocationSearchesTable.equals(_existingRecentLocationSearchesTable)) {
                    return RoomOpenHelper.ValidationResult(false, "recent_location_searches_table(com.calvizo.calvizoCommonsKit.base.data.Address).\n Expected:\n" + _infoRecentLocationSearchesTable + "\n Found:\n" + _existingRecentLocationSearchesTable)
                } else {
                    val _columnsAerobarTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                    // aerobar_id is the single primary key column and is NOT NULL, matching
                    // PRIMARY KEY(`aerobar_id`) in createAllTables.
                    _columnsAerobarTable.put("aerobar_id", TableInfo.Column("aerobar_id", "TEXT", true, 1, null as String?, 1))
                    _columnsAerobarTable.put("imp_timestamp", TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null as String?, 1))
                    _columnsAerobarTable.put("tap_timestamp", TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null as String?, 1))
                    _columnsAerobarTable.put("imp_count", TableInfo.Column("imp_count", "INTEGER", true, 0, null as String?, 1))
                    _columnsAerobarTable.put("tap_count", TableInfo.Column("tap_count", "INTEGER", true, 0, null as String?, 1))
                    _columnsAerobarTable.put("session_id", TableInfo.Column("session_id", "TEXT", true, 0, null as String?, 1))
                    val _foreignKeysAerobarTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesAerobarTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoAerobarTable: TableInfo = TableInfo("aerobar_table", _columnsAerobarTable, _foreignKeysAerobarTable, _indicesAerobarTable)
                    val _existingAerobarTable: TableInfo = TableInfo.read(db, "aerobar_table")
                    // Both tables must match for the result to be true.
                    return if (!_infoAerobarTable.equals(_existingAerobarTable)) {
                        RoomOpenHelper.ValidationResult(false, "aerobar_table(com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownEntity).\n Expected:\n" + _infoAerobarTable + "\n Found:\n" + _existingAerobarTable)
                    } else RoomOpenHelper.ValidationResult(true, null)
                }
            }
        }, "eb8fb3920438a54337b2e8028982eea3", "762e431763503867942f33b9ece1e9f7")
        // Opens the file under config.name, which create sets to consumers.db, with the Room
        // callback above.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Room's assertNotMainThread rejects a call on the main thread unless main-thread queries were
     * allowed. Both DELETEs run in one transaction, so either both tables are emptied or, on a
     * failure before setTransactionSuccessful, neither is.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `recent_location_searches_table`")
            _db.execSQL("DELETE FROM `aerobar_table`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back.
            super.endTransaction()
            // Forces a full checkpoint so the deleted pages leave the write-ahead log. The cursor
            // is closed right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, and the space is then not reclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Neither DAO needs a type converter, so each maps to an empty list.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        var _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(RecentSearchDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty list, consistent with autoMigrations = [] on AppDatabase; only the
     * migrations added in create apply.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getAerobarDao(): AeroBarCoolDownDao {
        // A fast path without a lock once the DAO exists. Later calls return the same instance.
        if (this.aerobarDao != null) {
            return this.aerobarDao!!
        } else {
            synchronized(this) {
                // Checked again under the lock so two first callers do not build two DAOs.
                if (this.aerobarDao == null) {
                    this.aerobarDao = AerobarDaoImpl(this)
                }

                return this.aerobarDao!!
            }
        }
    }

    /**
     * Same once-only lazy construction as getAerobarDao, locked on this same database object.
     */
    override fun getRecentSearchesDao(): RecentSearchDao {
        if (this.recentSearchesDao != null) {
            return this.recentSearchesDao!!
        } else {
            synchronized(this) {
                if (this.recentSearchesDao == null) {
                    this.recentSearchesDao = RecentSearchDaoImpl(this)
                }

                return this.recentSearchesDao!!
            }
        }
    }

    companion object {
        const val VERSION = 0
    }
}
