package com.zomato.android.zcommons.aerobar

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Access to the aero bar cool-down table of [AeroBarDB]: one [AeroBarCoolDownEntity] per aero bar
 * id with its impression and tap times and counts.
 */
@Dao
interface AeroBarCoolDownDao {

    /**
     * A row with an existing id overwrites the old one, so each aero bar keeps a single cool-down
     * record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AeroBarCoolDownEntity)

    /**
     * Most recently tapped bars come first.
     */
    @Query("SELECT * FROM " + AeroBarConstants.TABLE_NAME + " ORDER BY " + AeroBarEntityParameters.TAP_TIMESTAMP + " DESC")
    suspend fun getAll(): List<AeroBarCoolDownEntity>
}
