/*
 * Declares the recent location queries on Address: insert replaces a conflicting row,
 * isLocationSaved checks for an exact lat and lon pair, and getAll emits all rows, highest
 * primaryId first, again after each table change.
 */
package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvizo.calvizoCommonsKit.base.data.Address
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(address: Address)

    @Query("SELECT EXISTS (SELECT 1 FROM recent_location_searches_table WHERE lat = :lat AND lon = :lon)")
    suspend fun isLocationSaved(lat: Double, lon: Double): Boolean

    @Query(value="SELECT * FROM recent_location_searches_table ORDER BY primaryId DESC")
    fun getAll(): Flow<List<Address>>

}
