/*
 * Turns a JSON object into MapPathData by reading each known key by hand. The type string is used
 * twice: once mapped to a PathType, and once as the key of a sibling object that holds extra data
 * for that type.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type
import java.util.Locale

class MapPathDataDeserializer: JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any? {
        // A null input yields a MapPathData with all defaults, while a non-object element makes
        // asJsonObject throw.
        val allPropertyBag = json?.asJsonObject

        val typeObj = allPropertyBag?.get(MapPathData.KEY_TYPE)
        val polylineObj = allPropertyBag?.get(MapPathData.KEY_POLYLINE)
        val idObj = allPropertyBag?.get(MapPathData.KEY_ID)
        val selectObj = allPropertyBag?.get(MapPathData.KEY_IS_SELECTED)
        val shouldExcludeInZoomObj = allPropertyBag?.get(MapPathData.KEY_SHOULD_EXCLUDE_IN_ZOOM)

        return MapPathData(
            type = when (typeObj?.asString) {
                PathType.AERIAL.name.lowercase(Locale.ROOT) -> PathType.AERIAL
                PathType.SOLID.name.lowercase(Locale.ROOT) -> PathType.SOLID
                PathType.SOLID_ANIMATION.name.lowercase(Locale.ROOT) -> PathType.SOLID_ANIMATION
                PathType.AERIAL_GENERIC.name.lowercase(Locale.ROOT) -> PathType.AERIAL_GENERIC
                else -> null
            },
            polyline = polylineObj?.asString,
            id = idObj?.asString,
            isSelected = selectObj?.asBoolean,
            shouldExcludeInZoom = shouldExcludeInZoomObj?.asBoolean?:false,
            mapPathTypeData = typeObj?.asString?.let { type ->
                val typeToken = when (type) {
                    // For {"type":"aerial_generic","aerial_generic":{...}} the inner object is
                    // parsed with the AerialGenericTypeToken type; any other type leaves
                    // mapPathTypeData null.
                    MapPathData.TYPE_AERIAL_GENERIC -> AerialGenericTypeToken().type
                    else -> null
                }
                val typeData = allPropertyBag?.get(type)
                // Only known path types carry extra data to parse
                typeToken?.let { AtomicLibInit.getGson()?.fromJson<Any?>(typeData, it) }
            },
        )
    }
}
