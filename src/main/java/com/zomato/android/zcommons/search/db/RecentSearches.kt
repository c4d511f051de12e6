/*
 * Defines one row of the RECENTSEARCHES table. Each constructor property maps to a named column,
 * and city, user and timestamp default to 0 when omitted.
 */
package com.zomato.android.zcommons.search.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RECENTSEARCHES")
data class RecentSearches
constructor(
    @field:ColumnInfo(name = "Title")
    val TITLE: String,
    @field:ColumnInfo(name = "Deeplink")
    val DEEPLINK: String,
    @field:ColumnInfo(name = "CityID")
    val CITYID: Int = 0,
    @field:ColumnInfo(name = "UserID")
    val USERID: Int = 0,
    @field:ColumnInfo(name = "Timestamp")
    val TIMESTAMP: Long = 0,
    @field:ColumnInfo(name = "PrefixIconCode")
    val PREFIX_ICON_CODE: String,
    @field:ColumnInfo(name = "TrackingTableName")
    val TRACKING_TABLE_NAME: String,
    @field:ColumnInfo(name = "TrackingPayload")
    val TRACKING_PAYLOAD: String
) {
  // Because id is declared in the class body, it stays out of equals, hashCode and copy. New
  // objects leave it null so that SQLite assigns the key on insert.
  @PrimaryKey(autoGenerate = true)
  var id: Int? = null
}
