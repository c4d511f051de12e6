package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Access to SSIDLocationTable: the last known location of each Wi-Fi network (ssid), used by
 * SSIDLocationWrapper, which keeps only the most recently used entries.
 */
@Dao
internal interface SSIDLocationDao {

    /** Stores the location of an ssid, replacing the one stored before for the same ssid. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SSIDLocationEntity)

    @Query("SELECT * FROM SSIDLocationTable WHERE ssid = :ssid")
    fun get(ssid: String): SSIDLocationEntity?

    @Update
    fun update(entity: SSIDLocationEntity)

    @Query("SELECT * FROM SSIDLocationTable")
    fun getAll(): List<SSIDLocationEntity>

    @Delete
    fun delete(entities: List<SSIDLocationEntity>)
}
