/*
 * Room row for aero_bar_cool_down_table, keyed by id, so the Dao's REPLACE insert overwrites an
 * earlier row with that id.
 */
package com.calvizo.consumerappsdk.database.aerobar

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "aero_bar_cool_down_table")
data class AeroBarCoolDownEntity(
    @PrimaryKey
    val id: String,

    val impTimestamp: Long,

    val tapTimeStamp: Long,

    val impCount: Int,

    val tapCount: Int,

    val sessionId: String) {

    companion object
}
