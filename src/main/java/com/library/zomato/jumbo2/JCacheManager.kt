package com.library.zomato.jumbo2

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.library.zomato.jumbo2.structure.BackgroundWorker
import com.library.zomato.jumbo2.structure.CacheRecord
import com.library.zomato.jumbo2.structure.CachedEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * The on-disk cache of Jumbo events waiting to be sent: one table, "cache", with a row per event
 * (its id, the event's JSON as cache_data, and device_id_present as 1 or 0). JumboEventManager
 * creates the single instance and writes rows on [insertWorker]; JCacheSyncManager reads them in
 * batches, oldest first, and deletes the rows it has sent.
 */
class JCacheManager(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    /** The thread that inserts rows, so writes never run on the caller's thread. */
    @JvmField
    var insertWorker: BackgroundWorker? = null

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_ID TEXT PRIMARY KEY, " +
                "$COLUMN_DATA TEXT, $COLUMN_DEVICE_ID_PRESENT INTEGER)"
        )
    }

    /** The cache only holds events not yet sent, so a new schema starts from an empty table. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    /**
     * Reads up to [limit] rows in the order they were written. A row whose JSON can't be parsed
     * comes back with null data, so the sync skips it but still deletes it with the batch.
     */
    fun readEvents(limit: Int): ArrayList<CacheRecord<CachedEvent>> {
        val records = ArrayList<CacheRecord<CachedEvent>>()
        readableDatabase.query(
            TABLE_NAME,
            arrayOf(COLUMN_ID, COLUMN_DATA, COLUMN_DEVICE_ID_PRESENT),
            null,
            null,
            null,
            null,
            "rowid",
            limit.toString()
        ).use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(COLUMN_ID)
            val dataIndex = cursor.getColumnIndexOrThrow(COLUMN_DATA)
            val devicePresentIndex = cursor.getColumnIndexOrThrow(COLUMN_DEVICE_ID_PRESENT)
            while (cursor.moveToNext()) {
                val event = try {
                    cursor.getString(dataIndex)?.let {
                        CachedEvent(JSONObject(it), cursor.getInt(devicePresentIndex) == 1)
                    }
                } catch (e: JSONException) {
                    Jumbo.logError(e)
                    null
                }
                records.add(CacheRecord(cursor.getString(idIndex), event))
            }
        }
        return records
    }

    /** Builds values for the cache's SQL. */
    object Helper {
        /** [value] as a quoted SQL string literal, with its quotes escaped: a'b gives 'a''b'. */
        @JvmStatic
        fun toSqlValue(value: String?): String = DatabaseUtils.sqlEscapeString(value.orEmpty())
    }

    companion object {
        const val TABLE_NAME = "cache"
        const val COLUMN_ID = "id"
        const val COLUMN_DATA = "cache_data"
        const val COLUMN_DEVICE_ID_PRESENT = "device_id_present"

        /** The process-wide cache, created by JumboEventManager.getCacheManager. */
        @JvmField
        var instance: JCacheManager? = null
    }
}
