/*
 * Opens the app's Room database and the QuickDelivery database during startup, publishing each
 * through its holder, each inside its own named performance trace. The app database is created
 * under a lock on AppDatabase when no instance exists. If opening it for writing throws, the error
 * is tracked, the file is deleted and one fresh instance is tried. The QuickDelivery database is
 * built with destructive migration fallback. The aero bar cache and recent searches are
 * initialized only after their database has been published.
 */
package com.calvizo.consumerappsdk

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.consumerappsdk.database.AppDatabase
import com.calvizo.consumerappsdk.database.AppDatabaseHolder
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AeroBarCacheHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper
import com.daldelia.quickdelivery.service.database.AppDatabase as QdAppDatabase

@Suppress(
    "TooGenericExceptionCaught",
    "TooGenericExceptionThrown",
    "TooGenericExceptionCaught",
    "ImplicitDefaultLocale",
    "MaxLineLength"
)
internal fun BaseConsumerApplication.initDatabases() {
    startPerformanceTrace("APPLICATION_DATABASE")

    /* Initialize App-Service Databases */
    val appDatabase = AppDatabase.INSTANCE ?: synchronized(AppDatabase) {
        // INSTANCE is assigned before the open attempt, so it already points at this instance if
        // opening then fails and the file cannot be deleted.
        var database = AppDatabase.create(this)
        AppDatabase.INSTANCE = database
        try {
            // Forces the database open now, so open errors surface during startup instead of at
            // the first query.
            database.openHelper.writableDatabase
        } catch (e: Throwable) {
            // The failed helper is closed before its file is deleted.
            database.openHelper.close()
            val thread = Thread.currentThread()
            CalvizoAnalytics.getJumbo().track(CaseDispatchLambda(0, e, thread))

            val databaseFile = getDatabasePath("consumers.db")
            // A new instance is created only if deletion succeeded; otherwise the closed first
            // instance is kept and returned. A second open failure is not caught and propagates
            // out of initDatabases.
            if (SQLiteDatabase.deleteDatabase(databaseFile)) {
                /* create database */
                database = AppDatabase.create(this)
                AppDatabase.INSTANCE = database
                database.openHelper.writableDatabase
            }
        }
        database
    }
    AppDatabaseHolder.database = appDatabase

    AeroBarCacheHelper.init()

    endPerformanceTrace("APPLICATION_DATABASE")
    startPerformanceTrace("QD_DATABASE")

    /* Initialize QuickDelivery Databases */
    QuickDeliveryLib.ensureInitialized()
    // The QuickDelivery database uses the application held by QuickDeliveryLib, read after
    // ensureInitialized.
    val context = QuickDeliveryLib.getApplication()
    val qdDatabase = QdAppDatabase.instance ?: synchronized(QdAppDatabase) {
        val builder = Room.databaseBuilder(
            context.applicationContext,
            QdAppDatabase::class.java,
            "quick_delivery"
        )
        // If the stored schema version has no migration, Room wipes and recreates quick_delivery
        // instead of failing.
        builder.fallbackToDestructiveMigration()
        val database = builder.build()
        QdAppDatabase.instance = database
        database
    }
    QuickDeliveryLib.database = qdDatabase

    SearchHelper.initRecentSearches()
    endPerformanceTrace("QD_DATABASE")
}
