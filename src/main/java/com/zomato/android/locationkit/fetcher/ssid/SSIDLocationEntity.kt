/*
 * Room row mapping an ssid string, the primary key, to an optional location. The whole
 * LocationData is stored in one text column named ZomatoLocation through the type converter.
 */
package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "SSIDLocationTable")
internal data class SSIDLocationEntity(
        @PrimaryKey
        val ssid: String,
        @ColumnInfo(name = "ZomatoLocation")
        val location: LocationData?
) {
    data class LocationData(
            @SerializedName("latitude")
            @Expose
            val latitude: Double?,
            @SerializedName("longitude")
            @Expose
            val longitude: Double?,
            @SerializedName("last_used_at")
            @Expose
            val lastUsedAt: Long? = null
    ) : Serializable
}
