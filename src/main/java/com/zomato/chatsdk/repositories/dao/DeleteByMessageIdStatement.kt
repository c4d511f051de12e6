package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared prepared statement that deletes the failed message with one message id; the id is
 * bound at position 1.
 */
class DeleteByMessageIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM failed_message_entity WHERE messageId = ?"
}
