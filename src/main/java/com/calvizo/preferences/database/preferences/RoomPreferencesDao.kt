/*
 * Implements PreferencesDao directly on Room's runtime classes. The insert and delete statements
 * are prepared once in init. One-shot calls run through CoroutinesRoom.execute, and the two Flow
 * queries re-run whenever preferences_table is invalidated. Reads map a cursor row to
 * PreferencesItem, turning SQL NULL into Kotlin null. insertItem takes a Mutex around the
 * interface's default sequence, so its getItem, deleteItem and upsertItem run as separate, awaited
 * database calls.
 */
package com.calvizo.preferences.database.preferences

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every statement and query here is bound to __db, which must be the database that holds
 * preferences_table.
 */
public class RoomPreferencesDao(private val __db: RoomDatabase) : PreferencesDao {
  private val __insertionAdapterOfPreferencesItem: EntityInsertionAdapter<PreferencesItem>
  private val __preparedStmtOfDeleteItem: SharedSQLiteStatement
  init {
    // The bind positions 1, 2 and 3 must match the column order in the INSERT text.
    this.__insertionAdapterOfPreferencesItem = object : EntityInsertionAdapter<PreferencesItem>(__db) {
      // OR REPLACE makes a write to an existing key replace that row instead of failing on the
      // primary key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `preferences_table` (`key`,`value`,`hash_value`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PreferencesItem) {
        statement.bindString(1, entity.key)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpValue)
        }
        // hashValue is widened to Long because SQLite binds integers as 64-bit; getItem reads it
        // back with getInt.
        val _tmpHashValue: Int? = entity.hashValue
        if (_tmpHashValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpHashValue.toLong())
        }
      }
    }
    // The DELETE is compiled once and handed out through acquire and release, so each acquire
    // needs a matching release.
    this.__preparedStmtOfDeleteItem = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM preferences_table WHERE `key`=?"
    }
  }

  public override suspend fun deleteItem(key: String) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteItem.acquire()
      _stmt.bindString(1, key)
      try {
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // This sits in the outer finally, so the shared statement is returned even when
        // beginTransaction throws.
        __preparedStmtOfDeleteItem.release(_stmt)
      }
    })
  }

  /**
   * Inserts run one at a time, so the read-compare-write of the default insertItem is not
   * interleaved with another insert. (Room's suspending withTransaction is not reachable from this
   * build's room-ktx.)
   */
  private val insertLock = Mutex()

  /**
   * The lock belongs to this instance and guards only insertItem; direct calls to deleteItem or
   * upsertItem do not take it.
   */
  public override suspend fun insertItem(item: PreferencesItem) {
    insertLock.withLock {
      // This runs the interface default: getItem, compare, then deleteItem and upsertItem, each
      // awaited in turn while the lock is held.
      super.insertItem(item)
    }
  }

  public override suspend fun getItem(key: String): PreferencesItem? {
    // This takes a pooled query with one bind slot, released in the finally below after the cursor
    // is closed.
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM preferences_table WHERE `key`=?", 1)
    _statement.bindString(1, key)
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = __db.query(_statement, null)
      try {
        // Columns are found by name, so SELECT * works whatever the column order; a missing column
        // throws.
        val _columnIndexOfKey: Int = _cursor.getColumnIndexOrThrow("key")
        val _columnIndexOfValue: Int = _cursor.getColumnIndexOrThrow("value")
        val _columnIndexOfHashValue: Int = _cursor.getColumnIndexOrThrow("hash_value")
        val _result: PreferencesItem?
        if (_cursor.moveToFirst()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_columnIndexOfKey)
          val _tmpValue: String?
          if (_cursor.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _cursor.getString(_columnIndexOfValue)
          }
          val _tmpHashValue: Int?
          if (_cursor.isNull(_columnIndexOfHashValue)) {
            _tmpHashValue = null
          } else {
            _tmpHashValue = _cursor.getInt(_columnIndexOfHashValue)
          }
          // The three-argument constructor keeps the stored hash as is instead of recomputing it
          // from value.
          _result = PreferencesItem(_tmpKey,_tmpValue,_tmpHashValue)
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * The adapter's INSERT OR REPLACE runs inside its own transaction and overwrites any row with
   * the same key.
   */
  public override suspend fun upsertItem(item: PreferencesItem): Unit = CoroutinesRoom.execute(__db,
      true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfPreferencesItem.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override fun getSearchHistory(): Flow<PreferencesItem?> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM preferences_table WHERE `key`=?", 1)
    _statement.bindString(1, "search_history")
    // Any write to preferences_table, including writes to other keys, re-runs the query, so the
    // flow can emit an unchanged row again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("preferences_table"), Callable {
      val _cursor: Cursor = __db.query(_statement, null)
      try {
        val _columnIndexOfKey: Int = _cursor.getColumnIndexOrThrow("key")
        val _columnIndexOfValue: Int = _cursor.getColumnIndexOrThrow("value")
        val _columnIndexOfHashValue: Int = _cursor.getColumnIndexOrThrow("hash_value")
        val _result: PreferencesItem?
        if (_cursor.moveToFirst()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_columnIndexOfKey)
          val _tmpValue: String?
          if (_cursor.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _cursor.getString(_columnIndexOfValue)
          }
          val _tmpHashValue: Int?
          if (_cursor.isNull(_columnIndexOfHashValue)) {
            _tmpHashValue = null
          } else {
            _tmpHashValue = _cursor.getInt(_columnIndexOfHashValue)
          }
          _result = PreferencesItem(_tmpKey,_tmpValue,_tmpHashValue)
        } else {
          _result = null
        }
        _result
      } finally {
        // Only the cursor is closed here; the bound statement is run again on each later emission.
        _cursor.close()
      }
    })
  }

  /**
   * Each call builds a new flow for key; collecting it runs the query once and again after each
   * change to the table.
   */
  public override fun getItemFlow(key: String): Flow<PreferencesItem?> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM preferences_table WHERE `key`=?", 1)
    _statement.bindString(1, key)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("preferences_table"), Callable {
      val _cursor: Cursor = __db.query(_statement, null)
      try {
        val _columnIndexOfKey: Int = _cursor.getColumnIndexOrThrow("key")
        val _columnIndexOfValue: Int = _cursor.getColumnIndexOrThrow("value")
        val _columnIndexOfHashValue: Int = _cursor.getColumnIndexOrThrow("hash_value")
        val _result: PreferencesItem?
        if (_cursor.moveToFirst()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_columnIndexOfKey)
          val _tmpValue: String?
          if (_cursor.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _cursor.getString(_columnIndexOfValue)
          }
          val _tmpHashValue: Int?
          if (_cursor.isNull(_columnIndexOfHashValue)) {
            _tmpHashValue = null
          } else {
            _tmpHashValue = _cursor.getInt(_columnIndexOfHashValue)
          }
          _result = PreferencesItem(_tmpKey,_tmpValue,_tmpHashValue)
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
      }
    })
  }
}
