package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared prepared statement that deletes the failed message stored in one row; the row id
 * is bound at position 1.
 */
class DeleteByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM failed_message_entity WHERE rowid = ?"
}
