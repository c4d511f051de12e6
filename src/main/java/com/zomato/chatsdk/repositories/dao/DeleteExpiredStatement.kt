package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared prepared statement that deletes the failed messages stored before a moment; the
 * cut-off timestamp (epoch millis) is bound at position 1.
 */
class DeleteExpiredStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM failed_message_entity WHERE timestamp < ?"
}
