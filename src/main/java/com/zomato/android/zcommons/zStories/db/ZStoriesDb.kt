/*
 * Declares the Room database, which holds the single Z_STORIES table at schema version 1, and
 * provides one shared instance per process.
 */
package com.zomato.android.zcommons.zStories.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zomato.android.zcommons.zStories.ZStoriesDBTypeConverter

@Database(
    entities = [ZStoriesEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ZStoriesDBTypeConverter::class)
abstract class ZStoriesDb : RoomDatabase() {

    abstract fun zStoriesDAO(): ZStoriesDAO

    companion object {

        const val DATABASE_NAME = "ZStoriesDB"

        @Volatile
        private var instance: ZStoriesDb? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads from both building it. Only the
         * application context is kept, not the caller's context.
         */
        fun getInstance(context: Context): ZStoriesDb {
            return instance ?: synchronized(this) {
                instance ?:
                    Room.databaseBuilder(
                        context.applicationContext,
                        ZStoriesDb::class.java,
                        DATABASE_NAME
                    )
                        .build()
                        .also { instance = it }
            }
        }
    }
}
