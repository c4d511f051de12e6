/*
 * Tells Room how to write a FailedMessageEntity as one row of failed_message_entity: createQuery
 * supplies the INSERT OR IGNORE text, and bind fills its twelve placeholders from the entity's
 * fields in the same order as the column list. FailedMessageDaoImpl.insert calls it inside a
 * transaction.
 */
package com.zomato.chatsdk.repositories.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zomato.chatsdk.repositories.data.FailedMessageEntity

public class FailedMessageInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<FailedMessageEntity>(database) {
  override fun createQuery(): String {
    // OR IGNORE drops rows that violate a constraint instead of failing. The column list order
    // sets the bind positions 1 to 12 used in bind.
    return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`,`sendMessageClientInfo`,`clientImage`,`clientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Each text field binds NULL when it is null and its string otherwise; clientId and version are
   * widened to Long and timestamp is bound as it is. Moving a column in createQuery without moving
   * its bind here would put values into the wrong columns.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: FailedMessageEntity) {
    if (entity.message == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.message)
    }
    statement.bindLong(2, entity.clientId.toLong())
    if (entity.conversationId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.conversationId)
    }
    statement.bindLong(4, entity.version.toLong())
    if (entity.message_type == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.message_type)
    }
    if (entity.messageId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.messageId)
    }
    if (entity.userId == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.userId)
    }
    statement.bindLong(8, entity.timestamp)
    if (entity.replyMessage == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.replyMessage)
    }
    if (entity.sendingMessageClientInfo == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.sendingMessageClientInfo)
    }
    if (entity.clientImage == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.clientImage)
    }
    if (entity.clientName == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.clientName)
    }
  }
}
