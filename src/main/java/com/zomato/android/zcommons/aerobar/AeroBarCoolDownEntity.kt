/*
 * A Room row holding one aerobar's cool-down state: impression and tap timestamps, their counts
 * and the session of the last impression. The row is keyed by id alone, so the table keeps at most
 * one row per aerobar id.
 */
package com.zomato.android.zcommons.aerobar

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = AeroBarConstants.TABLE_NAME, primaryKeys = [AeroBarEntityParameters.ID])
data class AeroBarCoolDownEntity(
    @ColumnInfo(AeroBarEntityParameters.ID) val id: String,
    @ColumnInfo(AeroBarEntityParameters.IMP_TIMESTAMP) val impTimestamp: Long,
    @ColumnInfo(AeroBarEntityParameters.TAP_TIMESTAMP) val tapTimeStamp: Long,
    @ColumnInfo(AeroBarEntityParameters.IMP_COUNT, defaultValue = "0") val impCount: Int,
    @ColumnInfo(AeroBarEntityParameters.TAP_COUNT, defaultValue = "0") val tapCount: Int,
    @ColumnInfo(AeroBarEntityParameters.SESSION_ID, defaultValue = "") val sessionId: String
) {
    companion object
}
