/*
 * Builds the Room database that holds the preferences table and exposes its DAO.
 */
package com.calvizo.preferences.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.calvizo.preferences.database.preferences.PreferencesDao

abstract class PreferenceDatabase : RoomDatabase() {

    abstract fun getPreferencesDao(): PreferencesDao

    companion object {
        /**
         * databaseName names the database file opened under the application context.
         */
        fun create(application: Application, databaseName: String): PreferenceDatabase {
            val builder = Room.databaseBuilder(
                application.applicationContext,
                PreferenceDatabase::class.java,
                databaseName
            )
            // Opens the database through the platform's own SQLite.
            builder.openHelperFactory(FrameworkSQLiteOpenHelperFactory())
            // Without a matching migration, a version change drops and recreates the tables,
            // losing stored rows.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
