/*
 * Implements the story DAO on SQLite through Room. The story collection is stored as Gson JSON
 * text and the watched flag as a 0 or 1 integer. Every call goes through CoroutinesRoom.execute,
 * so suspend callers are not blocked. Writes reuse prepared statements inside a transaction and
 * release them in finally blocks. Reads bind a pooled query, map the first cursor row to an entity
 * and then close the cursor. The interface's addZStory and addZStories reach the database only
 * through these overrides.
 */
package com.zomato.android.zcommons.zStories.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil.createCancellationSignal
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zomato.android.zcommons.zStories.ZStoriesCollectionTypeToken
import com.zomato.android.zcommons.zStories.ZStoriesDBTypeConverter
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import java.lang.reflect.Type
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ZStoriesDAOImpl(
  __db: RoomDatabase,
) : ZStoriesDAO {
  val __db: RoomDatabase

  /**
   * Binds an entity to an INSERT OR REPLACE statement, so saving an existing storyId replaces the
   * whole row instead of failing on the primary key.
   */
  private val __insertAdapterOfZStoriesEntity: EntityInsertionAdapter<ZStoriesEntity>

  /**
   * Its Gson instance writes the story column in the insert adapter and parses it in getStoryById,
   * so both directions use the same serializer.
   */
  private val typeConverter: ZStoriesDBTypeConverter = ZStoriesDBTypeConverter()

  /**
   * A SharedSQLiteStatement hands out one compiled statement for reuse. Each acquire is paired
   * with a release in the finally blocks below.
   */
  val __preparedStmtOfUpdateCurrentStoryIndex: SharedSQLiteStatement

  private val __preparedStmtOfMarkWatched: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfZStoriesEntity = object : EntityInsertionAdapter<ZStoriesEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Z_STORIES` (`storyId`,`story`,`currentStoryIndex`,`isWatched`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ZStoriesEntity) {
        if (entity.storyId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.storyId)
        }
        val _tmp: String? = typeConverter.gson.toJson(entity.story)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.currentStoryIndex.toLong())
        // The boolean is stored as an integer: watched becomes 1 and unwatched 0. The read side
        // treats any nonzero value as true.
        val _tmp_1: Int = if (entity.isWatched) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfUpdateCurrentStoryIndex = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Z_STORIES SET currentStoryIndex = ? WHERE storyId = ?"
    }
    this.__preparedStmtOfMarkWatched = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Z_STORIES SET isWatched = ? WHERE storyId = ?"
    }
  }

  /**
   * Passing true runs the callable as a write transaction. An id with no matching row updates zero
   * rows and raises nothing, because the returned count is ignored.
   */
  public override suspend fun updateCurrentStoryIndex(currentStoryIndex: Int, storyId: String): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCurrentStoryIndex.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, currentStoryIndex.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, storyId)
      // The inner finally ends the transaction, which commits only if setTransactionSuccessful
      // ran. The outer finally returns the statement for reuse even when the update throws.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCurrentStoryIndex.release(_stmt)
      }
    }
  })

  /**
   * Uses the same statement lifecycle as updateCurrentStoryIndex. An unknown id changes nothing.
   */
  public override suspend fun markWatched(storyId: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkWatched.acquire()
      var _argIndex: Int = 1
      // isWatched is always set to true
      _stmt.bindLong(_argIndex, 1)
      _argIndex = 2
      _stmt.bindString(_argIndex, storyId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkWatched.release(_stmt)
      }
    }
  })

  public override suspend fun getStoryById(storyId: String): ZStoriesEntity? {
    val _sql: String = "SELECT * FROM Z_STORIES WHERE storyId = ?"
    // Pooled query with one bind slot. It is released in the finally below, after the cursor is
    // closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (storyId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, storyId)
    }
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = createCancellationSignal()!!
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ZStoriesEntity?>
        {
      public override fun call(): ZStoriesEntity? {
        // Only the first row is read. Because storyId is the primary key, at most one row can
        // match, and no match yields null.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfStoryId: Int = getColumnIndexOrThrow(_cursor, "storyId")
          val _cursorIndexOfStory: Int = getColumnIndexOrThrow(_cursor, "story")
          val _cursorIndexOfCurrentStoryIndex: Int = getColumnIndexOrThrow(_cursor, "currentStoryIndex")
          val _cursorIndexOfIsWatched: Int = getColumnIndexOrThrow(_cursor, "isWatched")
          val _result: ZStoriesEntity?
          if (_cursor.moveToFirst()) {
            val _tmpStoryId: String?
            if (_cursor.isNull(_cursorIndexOfStoryId)) {
              _tmpStoryId = null
            } else {
              _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId)
            }
            val _tmpStory: ZStoriesCollectionData
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStory)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStory)
            }
            // The JSON text is parsed back into a collection using the type from
            // ZStoriesCollectionTypeToken and the same Gson instance used for writing.
            val _tmp_1: Type? = ZStoriesCollectionTypeToken().getType()
            _tmpStory = typeConverter.gson.fromJson(_tmp, _tmp_1)
            val _tmpCurrentStoryIndex: Int
            _tmpCurrentStoryIndex = _cursor.getInt(_cursorIndexOfCurrentStoryIndex)
            val _tmpIsWatched: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatched)
            _tmpIsWatched = _tmp_2 != 0
            _result = ZStoriesEntity(_tmpStoryId!!,_tmpStory,_tmpCurrentStoryIndex,_tmpIsWatched)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs the insert adapter inside a transaction. Because the adapter's statement is INSERT OR
   * REPLACE, a duplicate id overwrites the existing row.
   */
  public override suspend fun saveStory(story: ZStoriesEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfZStoriesEntity.insert(story)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reports no type converter classes for this DAO. ZStoriesDb_Impl passes this list to Room.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
