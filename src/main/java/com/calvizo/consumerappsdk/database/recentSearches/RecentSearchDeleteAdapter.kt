/*
 * Deletes one Address row matched on primaryId, bound to the single placeholder. A null primaryId
 * is bound as NULL, and since primaryId = NULL is never true in SQL, such an Address deletes
 * nothing.
 */
package com.calvizo.consumerappsdk.database.recentSearches

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvizo.calvizoCommonsKit.base.data.Address

@Suppress("DEPRECATION")
public class RecentSearchDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Address>(database) {
  public override fun createQuery(): String =
      "DELETE FROM `recent_location_searches_table` WHERE `primaryId` = ?"

  public override fun bind(statement: SupportSQLiteStatement, value: Address) {
    if (value.primaryId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, value.primaryId!!.toLong())
    }
  }
}
