/*
 * Implements the Room database for the cart: it builds the SQLite open helper with a callback that
 * creates, validates and opens cart_table, supplies the automatic migrations, and hands out one
 * shared CartDaoImpl. On open, RoomOpenHelper compares the stored identity hash with the hashes
 * given here. If the version differs, it runs migrations or recreates the tables. It then
 * validates the schema and calls onOpen, which sets mDatabase and starts invalidation tracking.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl

class AppDatabase_Impl : AppDatabase() {

    @Volatile
    private var cartDaoInstance: CartDaoImpl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        // Only cart_table is tracked, and there are no shadow or view tables, so a write to
        // cart_table is the one change that notifies observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_table")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(15) gives RoomOpenHelper the schema version this code expects.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(15) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The columns and types here must match onValidateSchema and the CartItem entity,
                // or validation fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`product_id` INTEGER NOT NULL, `merchant_id` INTEGER, `product_name` TEXT, `quantity` INTEGER, `unavailable_quantity` INTEGER NOT NULL DEFAULT 0, `price` REAL, `mrp` REAL, `unit` TEXT, `inventory` INTEGER, `image_url` TEXT, `add_timestamp` TEXT, `updation_timestamp` TEXT, `meta` TEXT, `cart_type` TEXT, `merchant_type` TEXT, `group_id` INTEGER, `attributes` TEXT, PRIMARY KEY(`product_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash so later opens can tell whether the on-disk schema
                // matches this build.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '604992516b55ee4aad4ed62d9f6734a0')")
            }

            // Used when Room falls back to destructive migration: the table is dropped first, then
            // each registered callback is told.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `cart_table`")
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase must be set and the tracker initialised before the user callbacks run,
                // so they can query with change tracking already in place.
                this@AppDatabase_Impl.mDatabase = db
                this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onOpen(db)
                    }
                }
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Drops FTS sync triggers before migrations alter tables.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Builds the expected cart_table description and compares it with what TableInfo.read
            // finds; a false result makes RoomOpenHelper reject the open and report the expected
            // and found text.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsCartTable: MutableMap<String, TableInfo.Column> = HashMap(17)
                // Column arguments are name, type, not-null, primary-key position, default and
                // origin. For example, product_id is NOT NULL with key position 1, while every
                // nullable column has position 0 and no default.
                _columnsCartTable.put("product_id", TableInfo.Column("product_id", "INTEGER", true, 1, null, 1))
                _columnsCartTable.put("merchant_id", TableInfo.Column("merchant_id", "INTEGER", false, 0, null, 1))
                _columnsCartTable.put("product_name", TableInfo.Column("product_name", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, 1))
                // The default "0" must match DEFAULT 0 in createAllTables, or the comparison
                // fails.
                _columnsCartTable.put("unavailable_quantity", TableInfo.Column("unavailable_quantity", "INTEGER", true, 0, "0", 1))
                _columnsCartTable.put("price", TableInfo.Column("price", "REAL", false, 0, null, 1))
                _columnsCartTable.put("mrp", TableInfo.Column("mrp", "REAL", false, 0, null, 1))
                _columnsCartTable.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("inventory", TableInfo.Column("inventory", "INTEGER", false, 0, null, 1))
                _columnsCartTable.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("add_timestamp", TableInfo.Column("add_timestamp", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("updation_timestamp", TableInfo.Column("updation_timestamp", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("cart_type", TableInfo.Column("cart_type", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("merchant_type", TableInfo.Column("merchant_type", "TEXT", false, 0, null, 1))
                _columnsCartTable.put("group_id", TableInfo.Column("group_id", "INTEGER", false, 0, null, 1))
                _columnsCartTable.put("attributes", TableInfo.Column("attributes", "TEXT", false, 0, null, 1))
                val _foreignKeysCartTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCartTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoCartTable: TableInfo = TableInfo("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable)
                val _existingCartTable: TableInfo = TableInfo.read(db, "cart_table")
                if (!_infoCartTable.equals(_existingCartTable)) {
                    return RoomOpenHelper.ValidationResult(false, "cart_table(com.daldelia.quickdelivery.service.database.cart.CartItem).\n" + " Expected:\n" + _infoCartTable + "\n" + " Found:\n" + _existingCartTable)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "604992516b55ee4aad4ed62d9f6734a0", "2a34e36b6d17f459bddf0cd1e1b61241")
        // The file name comes from the builder, and the factory in config decides which SQLite
        // implementation opens it.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * The specs map is not read, because the 14-to-15 migration builds its own PreferencesDelete.
     * From these six steps a version 11 file can go from 11 to 14 and then from 14 to 15.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        _autoMigrations.add(AppDatabase_AutoMigration_12_13_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_11_13_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_11_14_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_12_14_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_13_14_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_14_15_Impl())
        return _autoMigrations
    }

    /**
     * Empty because the only spec is instantiated directly, so the builder needs no spec
     * instances.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _requiredTypeSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _requiredTypeSpecsSet
    }

    /**
     * Deletes every cart row in one transaction, then checkpoints the write-ahead log and vacuums
     * to reclaim space.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `cart_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A FULL checkpoint copies the log into the main file before vacuuming.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * CartDao needs no provided converters, so the builder need not supply any for it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(CartDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the fast path reads the volatile field, and the re-check under the
     * lock keeps two threads from each building a CartDaoImpl.
     */
    override fun getCartDao(): CartDao {
        if (this.cartDaoInstance != null) {
            return this.cartDaoInstance!!
        } else {
            return synchronized(this, { ->
                if(this.cartDaoInstance == null) {
                    this.cartDaoInstance = CartDaoImpl(this)
                }
                this.cartDaoInstance!!
            })
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
