/*
 * Stores aero bar cool-down rows, replacing any row with the same primary key on insert, and reads
 * all rows highest tapTimeStamp first.
 */
package com.calvizo.consumerappsdk.database.aerobar

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AeroBarCoolDownDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: AeroBarCoolDownEntity)

    @Query(value="SELECT * FROM aero_bar_cool_down_table ORDER BY tapTimeStamp DESC")
    suspend fun getAll(): List<AeroBarCoolDownEntity>
}
