/*
 * Reads, inserts and deletes rows of failed_message_entity through Room, with every public method
 * suspending and handing its work to CoroutinesRoom.execute. The five delete methods each borrow a
 * shared prepared statement built once in init, bind any argument, run it inside a begin,
 * mark-successful, end transaction and give the statement back in a finally block. The two reads
 * build a fresh RoomSQLiteQuery per call, bind arguments from position 1, walk the cursor into
 * FailedMessageEntity objects and release the cursor and the query when done. Inserts go through
 * FailedMessageInsertionAdapter, whose INSERT OR IGNORE skips a conflicting row instead of
 * failing.
 */
package com.zomato.chatsdk.repositories.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase that every helper and query in this class runs against; init stores it in
 * the database field before building the helpers that need it.
 */
public final class FailedMessageDaoImpl(
    database: RoomDatabase,
) : FailedMessageDao {
    public val database: RoomDatabase

    /**
     * Supplies and binds the INSERT OR IGNORE statement used by insert; it is built once and
     * shared by every insert call.
     */
    public val insertionAdapter: FailedMessageInsertionAdapter

    /**
     * Holder for the prepared statement of deleteByUserId; each call takes it with acquire and
     * must hand it back with release, so the next call can reuse it.
     */
    public val deleteByUserIdStatement: DeleteByUserIdStatement

    public val deleteAllStatement: DeleteAllStatement

    public val deleteByIdStatement: DeleteByIdStatement

    public val deleteExpiredStatement: DeleteExpiredStatement

    public val deleteByMessageIdStatement: DeleteByMessageIdStatement

    /**
     * The true flag marks this call as a write for CoroutinesRoom.execute, unlike the false passed
     * by the two reads.
     */
    public override suspend fun deleteByUserId(userId: String?): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {

        public override fun call(): Unit {
            val stmt: SupportSQLiteStatement = deleteByUserIdStatement.acquire()
            // A null userId is bound as SQL NULL at position 1 instead of as a string, so the
            // placeholder always gets a value.
            if (userId == null) {
              stmt.bindNull(1)
            } else {
              stmt.bindString(1, userId)
            }
            // The outer try makes sure the statement goes back to its holder even when the delete
            // or the transaction calls throw.
            try {
              database.beginTransaction()
              try {
                stmt.executeUpdateDelete()
                // Reached only when the delete did not throw; without this call endTransaction
                // rolls the delete back.
                database.setTransactionSuccessful()
              } finally {
                // Runs on both the normal and the throwing path so the transaction is always
                // closed; it commits only when marked successful just above.
                database.endTransaction()
              }
            } finally {
              deleteByUserIdStatement.release(stmt)
            }
          }
      })

    /**
     * Returns every row that matches userId, conversationId and clientId together, in cursor
     * order; when nothing matches the list is empty.
     */
    public override suspend fun getFailedMessages(
        userId: String?,
        conversationId: String,
        clientId: Int,
    ): List<FailedMessageEntity> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM failed_message_entity WHERE userId == ? AND conversationId == ? AND clientId == ?", 3)
        var _argIndex: Int = 1
        // Binding positions start at 1 and follow the placeholder order in the SQL; a null userId
        // is bound as NULL rather than skipped.
        if (userId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, userId)
        }
        _argIndex = 2
        _statement.bindString(_argIndex, conversationId)
        _argIndex = 3
        // clientId is widened to Long because bindLong is the statement's integer bind.
        _statement.bindLong(_argIndex, clientId.toLong())
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
            Callable<List<FailedMessageEntity>> {
          public override fun call(): List<FailedMessageEntity> {
            // The query runs only when call runs, so all three arguments must already be bound
            // above.
            val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
            try {
              // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
              // throws if any of these columns is missing, so a schema mismatch fails here instead
              // of yielding wrong data.
              val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
              val _cursorIndexOfClientId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId")
              val _cursorIndexOfConversationId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId")
              val _cursorIndexOfVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "version")
              val _cursorIndexOfMessageType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type")
              val _cursorIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")
              val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
              val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
              val _cursorIndexOfReplyMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage")
              // The column is named sendMessageClientInfo while the entity field is
              // sendingMessageClientInfo; the lookup has to use the column name.
              val _cursorIndexOfSendingMessageClientInfo: Int =
                  CursorUtil.getColumnIndexOrThrow(_cursor, "sendMessageClientInfo")
              val _cursorIndexOfClientImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientImage")
              val _cursorIndexOfClientName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName")
              // Sized to the cursor's row count up front so adding rows does not need to grow the
              // list.
              val _result: MutableList<FailedMessageEntity> =
                  ArrayList<FailedMessageEntity>(_cursor.getCount())
              while (_cursor.moveToNext()) {
                val _item: FailedMessageEntity
                // Each text column is read only after an isNull check, so a NULL stays null
                // instead of being passed to getString.
                val _tmpMessage: String?
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                  _tmpMessage = null
                } else {
                  _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                }
                val _tmpClientId: Int
                // Integer and timestamp columns are read with no isNull check.
                _tmpClientId = _cursor.getInt(_cursorIndexOfClientId)
                val _tmpConversationId: String?
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                  _tmpConversationId = null
                } else {
                  _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId)
                }
                val _tmpVersion: Int
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
                val _tmpMessage_type: String?
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                  _tmpMessage_type = null
                } else {
                  _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType)
                }
                val _tmpMessageId: String?
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                  _tmpMessageId = null
                } else {
                  _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                }
                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                val _tmpReplyMessage: String?
                if (_cursor.isNull(_cursorIndexOfReplyMessage)) {
                  _tmpReplyMessage = null
                } else {
                  _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage)
                }
                val _tmpSendingMessageClientInfo: String?
                if (_cursor.isNull(_cursorIndexOfSendingMessageClientInfo)) {
                  _tmpSendingMessageClientInfo = null
                } else {
                  _tmpSendingMessageClientInfo =
                      _cursor.getString(_cursorIndexOfSendingMessageClientInfo)
                }
                val _tmpClientImage: String?
                if (_cursor.isNull(_cursorIndexOfClientImage)) {
                  _tmpClientImage = null
                } else {
                  _tmpClientImage = _cursor.getString(_cursorIndexOfClientImage)
                }
                val _tmpClientName: String?
                if (_cursor.isNull(_cursorIndexOfClientName)) {
                  _tmpClientName = null
                } else {
                  _tmpClientName = _cursor.getString(_cursorIndexOfClientName)
                }
                // The first five text values go through orEmpty, so a NULL message,
                // conversationId, message_type, messageId or userId becomes an empty string, while
                // the last four stay nullable. For example, a row with message NULL and clientName
                // NULL yields message "" and clientName null.
                _item =
                    FailedMessageEntity(_tmpMessage.orEmpty(),_tmpClientId,_tmpConversationId.orEmpty(),_tmpVersion,_tmpMessage_type.orEmpty(),_tmpMessageId.orEmpty(),_tmpUserId.orEmpty(),_tmpTimestamp,_tmpReplyMessage,_tmpSendingMessageClientInfo,_tmpClientImage,_tmpClientName)
                _result.add(_item)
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
     * Same borrow, transaction and release pattern as deleteByUserId, with nothing to bind.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call(): Unit {
            val stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
            try {
              database.beginTransaction()
              try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
              } finally {
                database.endTransaction()
              }
            } finally {
              deleteAllStatement.release(stmt)
            }
          }
      })

    public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call(): Unit {
            val stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
            // The Long id fills the single placeholder at position 1 before the transaction
            // starts.
            stmt.bindLong(1, id)
            try {
              database.beginTransaction()
              try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
              } finally {
                database.endTransaction()
              }
            } finally {
              deleteByIdStatement.release(stmt)
            }
          }
      })

    /**
     * Deletes the rows whose timestamp is before the bound cut-off, inside one transaction; the
     * prepared statement is always handed back afterwards.
     */
    public override suspend fun deleteExpiredMessages(timestamp: Long): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call(): Unit {
            val stmt: SupportSQLiteStatement = deleteExpiredStatement.acquire()
            // The cut-off value is bound unchanged at position 1, so it must use the same unit as
            // the stored timestamp column.
            stmt.bindLong(1, timestamp)
            try {
              database.beginTransaction()
              try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
              } finally {
                database.endTransaction()
              }
            } finally {
              deleteExpiredStatement.release(stmt)
            }
          }
      })

    /**
     * Deletes the row with the bound message id, inside one transaction. No matching row deletes
     * nothing and raises no error.
     */
    public override suspend fun deleteMessage(messageId: String): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call(): Unit {
            val stmt: SupportSQLiteStatement = deleteByMessageIdStatement.acquire()
            // messageId is a non-null String, so it is always bound as a string, unlike the
            // nullable userId in deleteByUserId.
            stmt.bindString(1, messageId)
            try {
              database.beginTransaction()
              try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
              } finally {
                database.endTransaction()
              }
            } finally {
              deleteByMessageIdStatement.release(stmt)
            }
          }
      })

    /**
     * The SQL is built at call time because the number of IN placeholders depends on
     * messageTypes.size.
     */
    public override suspend fun getFailedMessagesByTypes(messageTypes: List<String>):
        List<FailedMessageEntity> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM failed_message_entity WHERE message_type in (")
        val _inputSize: Int = messageTypes.size
        // one "?" placeholder per message type, comma separated
        for (i in 0 until _inputSize) {
          _stringBuilder.append("?")
          // A comma follows every placeholder but the last; for three types the SQL ends in "in
          // (?,?,?)".
          if (i < _inputSize - 1) {
            _stringBuilder.append(",")
          }
        }
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count equals the number of placeholders, which RoomSQLiteQuery.acquire
        // needs to size its bindings; for three types it is 3.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Types are bound in list order from position 1, so the nth type fills the nth
        // placeholder; a null item binds NULL.
        for (_item: String? in messageTypes) {
          if (_item == null) {
            _statement.bindNull(_argIndex)
          } else {
            _statement.bindString(_argIndex, _item)
          }
          _argIndex++
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
            Callable<List<FailedMessageEntity>> {
          public override fun call(): List<FailedMessageEntity> {
            val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
            try {
              // Column lookup and row mapping match getFailedMessages, including orEmpty on the
              // first five text values.
              val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
              val _cursorIndexOfClientId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId")
              val _cursorIndexOfConversationId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId")
              val _cursorIndexOfVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "version")
              val _cursorIndexOfMessageType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type")
              val _cursorIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")
              val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
              val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
              val _cursorIndexOfReplyMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage")
              val _cursorIndexOfSendingMessageClientInfo: Int =
                  CursorUtil.getColumnIndexOrThrow(_cursor, "sendMessageClientInfo")
              val _cursorIndexOfClientImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientImage")
              val _cursorIndexOfClientName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName")
              val _result: MutableList<FailedMessageEntity> =
                  ArrayList<FailedMessageEntity>(_cursor.getCount())
              while (_cursor.moveToNext()) {
                val _item_1: FailedMessageEntity
                val _tmpMessage: String?
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                  _tmpMessage = null
                } else {
                  _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                }
                val _tmpClientId: Int
                _tmpClientId = _cursor.getInt(_cursorIndexOfClientId)
                val _tmpConversationId: String?
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                  _tmpConversationId = null
                } else {
                  _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId)
                }
                val _tmpVersion: Int
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
                val _tmpMessage_type: String?
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                  _tmpMessage_type = null
                } else {
                  _tmpMessage_type = _cursor.getString(_cursorIndexOfMessageType)
                }
                val _tmpMessageId: String?
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                  _tmpMessageId = null
                } else {
                  _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                }
                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                val _tmpReplyMessage: String?
                if (_cursor.isNull(_cursorIndexOfReplyMessage)) {
                  _tmpReplyMessage = null
                } else {
                  _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage)
                }
                val _tmpSendingMessageClientInfo: String?
                if (_cursor.isNull(_cursorIndexOfSendingMessageClientInfo)) {
                  _tmpSendingMessageClientInfo = null
                } else {
                  _tmpSendingMessageClientInfo =
                      _cursor.getString(_cursorIndexOfSendingMessageClientInfo)
                }
                val _tmpClientImage: String?
                if (_cursor.isNull(_cursorIndexOfClientImage)) {
                  _tmpClientImage = null
                } else {
                  _tmpClientImage = _cursor.getString(_cursorIndexOfClientImage)
                }
                val _tmpClientName: String?
                if (_cursor.isNull(_cursorIndexOfClientName)) {
                  _tmpClientName = null
                } else {
                  _tmpClientName = _cursor.getString(_cursorIndexOfClientName)
                }
                _item_1 =
                    FailedMessageEntity(_tmpMessage.orEmpty(),_tmpClientId,_tmpConversationId.orEmpty(),_tmpVersion,_tmpMessage_type.orEmpty(),_tmpMessageId.orEmpty(),_tmpUserId.orEmpty(),_tmpTimestamp,_tmpReplyMessage,_tmpSendingMessageClientInfo,_tmpClientImage,_tmpClientName)
                _result.add(_item_1)
              }
              return _result
            } finally {
              // Closing the cursor and releasing the pooled query happen even if mapping a row
              // throws.
              _cursor.close()
              _statement.release()
            }
          }
        })
    }

    /**
     * The adapter runs inside a transaction; with INSERT OR IGNORE a row that breaks a constraint
     * is dropped and insert still returns normally, so the caller gets no signal that nothing was
     * written.
     */
    public override suspend fun insert(entity: FailedMessageEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call(): Unit {
            database.beginTransaction()
            try {
              insertionAdapter.insert(entity)
              database.setTransactionSuccessful()
            } finally {
              database.endTransaction()
            }
          }
      })

    /**
     * Every helper is built on the same database passed to the constructor, so all statements and
     * transactions in this class go to that one database.
     */
    init {
      this.database = database
      this.insertionAdapter = FailedMessageInsertionAdapter(database)
      this.deleteByUserIdStatement = DeleteByUserIdStatement(database)
      this.deleteAllStatement = DeleteAllStatement(database)
      this.deleteByIdStatement = DeleteByIdStatement(database)
      this.deleteExpiredStatement = DeleteExpiredStatement(database)
      this.deleteByMessageIdStatement = DeleteByMessageIdStatement(database)
    }
}
