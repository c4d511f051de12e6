package com.calvizo.consumerappsdk.database

/**
 * Process-wide slot for one database; it is null until assigned elsewhere and has no locking.
 */
object AppDatabaseHolder {
    internal var database: AppDatabase? = null
}
