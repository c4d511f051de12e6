/*
 * Parses a location section whose JSON names its type and keeps the payload under a key equal to
 * that type. The custom deserializer picks the payload's target type from the section type, then
 * builds the section from both.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.utils.LocationFlagHolder
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(LocationSectionData.LocationSectionDeserializer::class)
data class LocationSectionData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    val sectionData: Any? = null,
    val sectionHeaderTitle: String? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
        const val TYPE_SAVED_ADDRESSES = "saved_addresses"
    }

    class LocationSectionDeserializer : JsonDeserializer<LocationSectionData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocationSectionData {
            // Throws if the element is present but not a JSON object. A null element gives a
            // section with null type and null data.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(TYPE)?.asString
            val sectionType = jsonObject?.get(TYPE)?.asString
            // The match ignores case, so "saved_addresses" and "SAVED_ADDRESSES" both select the
            // list type. Any other or missing type gives null, and the payload stays null.
            val savedAddressesType = when (type?.lowercase(Locale.ROOT)) {
                TYPE_SAVED_ADDRESSES -> object : TypeToken<List<SavedAddressSectionData>>() {}.type
                else -> null
            }
            // The section payload is stored under the key named by the section's own type
            val sectionObject = if (savedAddressesType != null)
                // Parsing goes through the shared LocationFlagHolder parser, and an unset parser
                // leaves the payload null. For example,
                // {"type":"saved_addresses","saved_addresses":[...]} yields a
                // List<SavedAddressSectionData>.
                LocationFlagHolder.instance.jsonParser?.fromJson<Any>(
                    type?.let {
                        jsonObject?.get(it)
                    },
                    savedAddressesType
                )
            else null
            // sectionHeaderTitle is not filled here and keeps its null default.
            return LocationSectionData(type = sectionType, sectionData = sectionObject)
        }
    }
}
