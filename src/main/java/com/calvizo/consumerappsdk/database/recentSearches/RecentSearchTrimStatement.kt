/*
 * Keeps only the nine rows with the highest primaryId: with primaryIds 1 to 12 it deletes 1, 2 and
 * 3; nine or fewer rows stay.
 */
package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class RecentSearchTrimStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM recent_location_searches_table WHERE primaryId not IN (SELECT primaryId FROM recent_location_searches_table ORDER BY primaryId DESC LIMIT 9)"
}
