/*
 * Implements SSIDLocationDao by hand over Room. Three adapters build the INSERT OR REPLACE, UPDATE
 * and DELETE statements, keyed by ssid, and each write runs in its own transaction. The two reads
 * run queries through a cursor. Locations pass through typeConverter in both directions, so a null
 * location is stored as SQL NULL and read back through revertStringToZomatoLocation. Every public
 * method asserts it is not inside a suspending transaction before it touches the database.
 */
package com.zomato.android.locationkit.fetcher.ssid

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The Room implementation of [SSIDLocationDao] over SSIDLocationTable (columns ssid and
 * ZomatoLocation, the location as JSON text written by [SSIDLocationTypeConverter]).
 */
internal class SSIDLocationDaoImpl(private val __db: RoomDatabase) : SSIDLocationDao {

    /**
     * One converter serves both binding and reading, so the JSON that is written is the JSON that
     * is parsed back.
     */
    private val typeConverter = SSIDLocationTypeConverter()

    private val __insertAdapterOfSSIDLocationEntity = object : EntityInsertionAdapter<SSIDLocationEntity>(__db) {
        // REPLACE means a second insert for an ssid that already has a row overwrites it instead
        // of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SSIDLocationTable` (`ssid`,`ZomatoLocation`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SSIDLocationEntity) {
            statement.bindString(1, entity.ssid)
            bindLocation(statement, 2, entity)
        }
    }

    private val __updateAdapterOfSSIDLocationEntity = object : EntityDeletionOrUpdateAdapter<SSIDLocationEntity>(__db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `SSIDLocationTable` SET `ssid` = ?,`ZomatoLocation` = ? WHERE `ssid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SSIDLocationEntity) {
            statement.bindString(1, entity.ssid)
            bindLocation(statement, 2, entity)
            // The third placeholder fills the WHERE clause. The ssid is written back unchanged, so
            // only the location changes, and an ssid with no row updates nothing.
            statement.bindString(3, entity.ssid)
        }
    }

    private val __deleteAdapterOfSSIDLocationEntity = object : EntityDeletionOrUpdateAdapter<SSIDLocationEntity>(__db) {
        override fun createQuery(): String = "DELETE FROM `SSIDLocationTable` WHERE `ssid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SSIDLocationEntity) {
            statement.bindString(1, entity.ssid)
        }
    }

    /**
     * The converter may return null, and then the column is bound as SQL NULL rather than as text.
     */
    private fun bindLocation(statement: SupportSQLiteStatement, index: Int, entity: SSIDLocationEntity) {
        val location: String? = typeConverter.convertZomatoLocationToString(entity.location)
        if (location == null) {
            statement.bindNull(index)
        } else {
            statement.bindString(index, location)
        }
    }

    override fun insert(entity: SSIDLocationEntity) {
        // setTransactionSuccessful runs only if the insert returns normally. If the insert throws,
        // endTransaction closes the transaction without it, so the write is not committed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfSSIDLocationEntity.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(entity: SSIDLocationEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfSSIDLocationEntity.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(entities: List<SSIDLocationEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Each entity is deleted by its ssid inside one transaction, and an empty list deletes
            // nothing.
            __deleteAdapterOfSSIDLocationEntity.handleMultiple(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun get(ssid: String): SSIDLocationEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SSIDLocationTable WHERE ssid = ?", 1)
        statement.bindString(1, ssid)
        __db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(__db, statement, false, null)
        try {
            // Only the first matching row is read, and a query with no rows returns null.
            return if (cursor.moveToFirst()) readEntity(cursor) else null
        } finally {
            cursor.close()
            // The cursor is closed and the pooled statement released in finally, so both are let
            // go even when reading throws.
            statement.release()
        }
    }

    override fun getAll(): List<SSIDLocationEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SSIDLocationTable", 0)
        __db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(__db, statement, false, null)
        try {
            // The list's capacity is taken from the cursor's row count.
            val result = ArrayList<SSIDLocationEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(readEntity(cursor))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    private fun readEntity(cursor: Cursor): SSIDLocationEntity {
        // Column positions are looked up by name for each row, and a missing column throws.
        val ssidIndex = getColumnIndexOrThrow(cursor, "ssid")
        val locationIndex = getColumnIndexOrThrow(cursor, "ZomatoLocation")
        val location = if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
        return SSIDLocationEntity(
            cursor.getString(ssidIndex),
            typeConverter.revertStringToZomatoLocation(location)
        )
    }
}
