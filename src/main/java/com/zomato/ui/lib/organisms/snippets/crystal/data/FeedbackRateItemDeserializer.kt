/*
 * Turns a JSON object into a FeedbackRateItem. The type key picks the payload class, and the
 * object stored under a key named by that same type value is parsed into it with the shared Gson.
 * The post_key and tracking_data values are then copied over. An unknown or absent type leaves the
 * payload null instead of failing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.lib.data.action.TrackingDataListTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.V2TagRatingData

import java.io.Serializable
import java.lang.reflect.Type

class FeedbackRateItemDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject: JsonObject? = json?.asJsonObject
        val element: JsonElement? = jsonObject?.get(FeedbackRateItem.TYPE)
        val postKeyElement: JsonElement? = jsonObject?.get(FeedbackRateItem.POST_KEY)
        val trackingDataElement: JsonElement? = jsonObject?.get(FeedbackRateItem.TRACKING_DATA)
        val trackingListTypeToken = TrackingDataListTypeToken().type
        var itemDataClass: Class<out Serializable>? = null
        val type: String? = element?.asString

        val jsonObjectParsable = json?.asJsonObject
        val typeString = element?.asString

        // Example: {"type":"emoji","emoji":{...}} parses the inner emoji object as EmojiData,
        // while {"type":"video"} matches no branch and gives null data.
        val parsableData: Serializable? = if (typeString != null) {
            itemDataClass = when (typeString) {
                FeedbackRateItem.TYPE_TAG -> TagData::class.java
                FeedbackRateItem.TYPE_TAG_V2 -> V2TagRatingData::class.java
                FeedbackRateItem.TYPE_IMAGE -> FeedbackImageItem::class.java
                FeedbackRateItem.TYPE_EMOJI -> EmojiData::class.java
                else -> null
            }
            if (itemDataClass != null) {
                // If AtomicLibInit.gson is unset, the payload is null as well.
                AtomicLibInit.gson?.fromJson(jsonObjectParsable?.get(typeString), itemDataClass)
            } else {
                null
            }
        } else {
            null
        }
        val result = FeedbackRateItem(
            type,
            parsableData,
            postKeyElement?.asString
        )

        // The tracking list is a BaseTrackingData field set after construction; a missing
        // tracking_data key or an unset Gson leaves it null.
        result.trackingDataList = AtomicLibInit.gson?.fromJson(trackingDataElement, trackingListTypeToken)
        return result
    }

}
