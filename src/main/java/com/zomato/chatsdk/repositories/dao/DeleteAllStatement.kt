package com.zomato.chatsdk.repositories.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared prepared statement that deletes every failed message.
 */
class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM failed_message_entity"
}
