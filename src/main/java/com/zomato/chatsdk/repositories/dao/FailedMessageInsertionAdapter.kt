package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.k_2
import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * Binds a FailedMessageEntity to the twelve-placeholder INSERT statement.
 */
public class FailedMessageInsertionAdapter(
  database: RoomDatabase,
) : k_2<FailedMessageEntity>(database) {
  override fun c(): String {
    // OR IGNORE drops rows that violate a constraint instead of failing. The column list order
    // sets the bind positions 1 to 12 used in e.
    return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`,`sendMessageClientInfo`,`clientImage`,`clientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Every nullable field binds NULL explicitly. This keeps the statement from carrying a value
   * left over from an earlier binding.
   */
  override fun e(statement: androidx.sqlite.db.k_2, entity: FailedMessageEntity) {
    if (entity.message == null) {
      statement.V0(1)
    } else {
      statement.u0(1, entity.message)
    }
    // The Int fields are widened to Long for binding, while timestamp is already a Long and is
    // bound as it is.
    statement.H0(2, entity.clientId.toLong())
    if (entity.conversationId == null) {
      statement.V0(3)
    } else {
      statement.u0(3, entity.conversationId)
    }
    statement.H0(4, entity.version.toLong())
    if (entity.message_type == null) {
      statement.V0(5)
    } else {
      statement.u0(5, entity.message_type)
    }
    if (entity.messageId == null) {
      statement.V0(6)
    } else {
      statement.u0(6, entity.messageId)
    }
    if (entity.userId == null) {
      statement.V0(7)
    } else {
      statement.u0(7, entity.userId)
    }
    statement.H0(8, entity.timestamp)
    if (entity.replyMessage == null) {
      statement.V0(9)
    } else {
      statement.u0(9, entity.replyMessage)
    }
    if (entity.sendingMessageClientInfo == null) {
      statement.V0(10)
    } else {
      // The entity field sendingMessageClientInfo goes into the sendMessageClientInfo column at
      // position 10.
      statement.u0(10, entity.sendingMessageClientInfo)
    }
    if (entity.clientImage == null) {
      statement.V0(11)
    } else {
      statement.u0(11, entity.clientImage)
    }
    if (entity.clientName == null) {
      statement.V0(12)
    } else {
      statement.u0(12, entity.clientName)
    }
  }
}
