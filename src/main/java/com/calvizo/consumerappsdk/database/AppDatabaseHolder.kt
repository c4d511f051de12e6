package com.calvizo.consumerappsdk.database

/**
 * Process-wide slot for one database; it is unset until assigned elsewhere and has no locking.
 */
object AppDatabaseHolder {
    internal lateinit var database: AppDatabase
}
