/*
 * Declares the Room database that stores failed messages, exposes its one DAO, and builds a single
 * process-wide instance on first use. Older database files are upgraded step by step through three
 * migrations. Each migration only adds nullable TEXT columns to failed_message_entity, so rows
 * written by earlier versions stay valid and read null in the new fields.
 */
package com.zomato.chatsdk.repositories.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zomato.chatsdk.repositories.dao.FailedMessageDao

abstract class MessagesDB : RoomDatabase() {
    abstract fun messageDao() : FailedMessageDao

    companion object {
        const val DATABASE_NAME = "MessagesDB"

        /**
         * Volatile makes an instance assigned inside the lock by one thread visible to other
         * threads reading it on the unlocked fast path.
         */
        @Volatile
        var instance: MessagesDB? = null

        /**
         * The one database of the process, built on first use with the migrations below; the
         * second check inside the lock stops two threads from each building one.
         */
        fun getInstance(context: Context): MessagesDB? {
            return instance ?: synchronized(this) {
                // Room chains the registered steps, so a version 1 file runs 1→2, 2→3 and 3→4 in
                // that order.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MessagesDB::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * Existing rows get NULL for the new column, which is why it has no NOT NULL constraint.
         */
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
         * Both columns must be added here, because the version 4 schema check expects clientImage
         * and clientName together.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientImage TEXT")
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN clientName TEXT")
            }
        }
    }
}
