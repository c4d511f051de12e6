package com.zomato.android.zcommons.search.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Access to the RECENTSEARCHES table: the searches a user made in a city, newest by Timestamp.
 * addSuggestion builds on it to add a search or refresh an existing one.
 */
@Dao
interface RecentSearchesDao {

    @Query("SELECT * FROM RECENTSEARCHES WHERE CityID = :cityId AND UserID = :userId AND Title = :title")
    suspend fun getSearchesByTitle(cityId: Int, userId: Int, title: String): List<RecentSearches>

    /** Sets the timestamp of the matching searches; returns how many rows changed. */
    @Query("UPDATE RECENTSEARCHES SET Timestamp = :timestamp WHERE CityID = :cityId AND UserID = :userId AND Title = :title")
    suspend fun updateTimestamp(cityId: Int, userId: Int, title: String, timestamp: Long): Int

    @Insert
    suspend fun insert(recentSearches: RecentSearches)

    @Query("SELECT COUNT(*) FROM RECENTSEARCHES WHERE CityID = :cityId AND UserID = :userId")
    suspend fun countSearches(cityId: Int, userId: Int): Int

    /** Deletes the oldest search of the city and user; returns how many rows were deleted. */
    @Query(
        "DELETE FROM RECENTSEARCHES WHERE id IN (SELECT id FROM RECENTSEARCHES WHERE CityID = :cityId " +
            "AND UserID = :userId ORDER BY Timestamp ASC LIMIT 1)"
    )
    suspend fun deleteOldest(cityId: Int, userId: Int): Int
}
