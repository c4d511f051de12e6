package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.j_2
import com.calvizo.calvizoCommonsKit.base.data.Address

@Suppress("DEPRECATION")
public class RecentSearchDeleteAdapter(
  database: RoomDatabase,
) : j_2<Address>(database) {
  /**
   * Rows are matched by primaryId only; other fields of the Address are ignored.
   */
  public override fun c(): String =
      "DELETE FROM `recent_location_searches_table` WHERE `primaryId` = ?"
}
