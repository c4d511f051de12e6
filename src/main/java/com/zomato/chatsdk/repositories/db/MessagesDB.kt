package com.zomato.chatsdk.repositories.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zomato.chatsdk.repositories.dao.FailedMessageDao

/**
 * Room database holding messages that failed to send; schema version 4, reached from 1 through the
 * three migrations below, each adding only nullable columns.
 */
abstract class MessagesDB : RoomDatabase() {
    abstract fun messageDao() : FailedMessageDao

    companion object {
        var instance: MessagesDB? = null

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN replyMessage TEXT")
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN sendMessageClientInfo TEXT")
            }
        }
        /**
         * Both columns are added in one migration, so a version 3 database gains them together
         * before validation runs.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientImage TEXT")
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientName TEXT")
            }
        }
    }
}
