package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared prepared statement that deletes the failed messages of one user; the user id is
 * bound at position 1.
 */
class DeleteByUserIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM failed_message_entity WHERE userId = ?"
}
