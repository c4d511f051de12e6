/*
 * Room type converter that stores SSIDLocationEntity.LocationData as JSON text and reads it back,
 * using one Gson instance per converter.
 */
package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.TypeConverter
import com.zomato.android.locationkit.utils.LocationFlagHolder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

internal class SSIDLocationTypeConverter {
    /**
     * LocationFlagHolder.instance runs before the Gson instance is fetched; its result is not
     * kept.
     */
    private val gson = run {
        LocationFlagHolder.instance
        BaseGsonParser.getGson(AdapterFactoryTypes.APP, "")
    }

    @TypeConverter
    fun convertZomatoLocationToString(location: SSIDLocationEntity.LocationData?): String? {
        // A null location is stored as SQL NULL rather than as a JSON string.
        return if (location == null)
            null
        else
            gson.toJson(location)
    }

    @TypeConverter
    fun revertStringToZomatoLocation(location: String?): SSIDLocationEntity.LocationData? {
        // Gson returns null for a null string, so NULL columns read back as null.
        return gson.fromJson(location, SSIDLocationEntity.LocationData::class.java)
    }
}
