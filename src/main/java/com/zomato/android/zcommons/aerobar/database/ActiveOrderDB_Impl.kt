package com.zomato.android.zcommons.aerobar.database

import androidx.room.RoomDatabase
import androidx.room.m_2
import androidx.room.s
import androidx.room.util.c_2
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.h_2
import java.util.Collections

class ActiveOrderDB_Impl : ActiveOrderDB() {
    public override fun e(config: androidx.room.h_2): h_2 {
        val _openCallback: s = s(config, object : s.b_2(1) {
            override fun a(db: FrameworkSQLiteDatabase) {
                // OrderId and Timestamp are NOT NULL; id autoincrements, so a row inserted without
                // an id gets a fresh key.
                db.r("CREATE TABLE IF NOT EXISTS `ACTIVE_ORDER` (`Title` TEXT, `ImageURL` TEXT, `OrderId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash must equal the first hash passed to s below; a stored hash that
                // differs marks the schema as changed.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a45f420b63d545690333dba6bccd08d')")
            }

            override fun b(db: FrameworkSQLiteDatabase) {
                // Destructive path: the table is dropped, so all stored orders are lost before the
                // callbacks run.
                db.r("DROP TABLE IF EXISTS `ACTIVE_ORDER`")
                val callbacks = this@ActiveOrderDB_Impl.g
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun c(db: FrameworkSQLiteDatabase) {
                val callbacks = this@ActiveOrderDB_Impl.g
                if (callbacks != null) {
                    for (callback in callbacks) {
                        RoomDatabase.Callback.a(db)
                    }
                }
            }

            override fun d(db: FrameworkSQLiteDatabase) {
                // Keeps the opened database on the instance before l(db) and the callbacks, so
                // both can use it.
                this@ActiveOrderDB_Impl.a = db
                this@ActiveOrderDB_Impl.l(db)
                val callbacks = this@ActiveOrderDB_Impl.g
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.b(db)
                    }
                }
            }

            override fun e(db: FrameworkSQLiteDatabase) {
            }

            // Runs before the validation in g, on the same open database.
            override fun f(db: FrameworkSQLiteDatabase) {
                androidx.room.util.b_2.b(db)
            }

            // Compares the expected ACTIVE_ORDER layout with the table found on disk; a mismatch
            // fails with both layouts in the message.
            override fun g(db: FrameworkSQLiteDatabase): s.c_2 {
                val _columnsActiveOrder: HashMap<String, c_2.a_2> =
                    HashMap<String, c_2.a_2>(6)
                _columnsActiveOrder.put(
                    "Title",
                    c_2.a_2("Title", "TEXT", false, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "ImageURL",
                    c_2.a_2("ImageURL", "TEXT", false, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "OrderId",
                    c_2.a_2("OrderId", "TEXT", true, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "Timestamp",
                    c_2.a_2("Timestamp", "INTEGER", true, 0, null, 1)
                )
                _columnsActiveOrder.put(
                    "Data",
                    c_2.a_2("Data", "TEXT", false, 0, null, 1)
                )
                // id is the only column with a primary-key position, 1; every other column is 0.
                _columnsActiveOrder.put(
                    "id",
                    c_2.a_2("id", "INTEGER", false, 1, null, 1)
                )
                val _foreignKeysActiveOrder: HashSet<c_2.c_3> =
                    HashSet<c_2.c_3>(0)
                val _indicesActiveOrder: HashSet<c_2.e_2> =
                    HashSet<c_2.e_2>(0)
                val _infoActiveOrder = c_2(
                    "ACTIVE_ORDER",
                    _columnsActiveOrder,
                    _foreignKeysActiveOrder,
                    _indicesActiveOrder
                )
                val _existingActiveOrder =
                    c_2.a(db, "ACTIVE_ORDER")
                // On a mismatch the message lists the expected layout first, then the one found,
                // to show which column differs.
                return if (!_infoActiveOrder.equals(_existingActiveOrder)) s.c_2(
                    false,
                    "ACTIVE_ORDER(com.zomato.android.zcommons.aerobar.database.ActiveOrderTable).\n Expected:\n" + _infoActiveOrder + "\n Found:\n" + _existingActiveOrder
                ) else s.c_2(true, null as String?)
            }
        }, "1a45f420b63d545690333dba6bccd08d", "5329b051820d71451b6df4dd2330cbcf")
        // The open callback is attached here, so the schema create, check and migration steps run
        // when the helper opens the file.
        val _sqliteConfig: h_2.b_2.a_2 = h_2.b_2.b_3.a(config.a)
        _sqliteConfig.b = config.b
        _sqliteConfig.c = _openCallback
        return config.c.b(_sqliteConfig.a())
    }

    public override fun d(): m_2 {
        val _shadowTablesMap: HashMap<String, String> =
            HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return m_2(
            this,
            _shadowTablesMap,
            _viewTables,
            "ACTIVE_ORDER"
        )
    }

    public override fun i(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No automatic migrations are declared, so the list is always empty.
     */
    public override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: ArrayList<Any?> = ArrayList<Any?>()
        return _autoMigrations
    }

    public override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // ActiveOrderDao is registered with no type converters.
        _typeConvertersMap.put(
            ActiveOrderDao::class.java,
            Collections.emptyList()
        )
        return _typeConvertersMap
    }
}
