/*
 * Gson deserializer that maps a rating item's "type" string to a data class and parses the nested
 * object stored under that type's key, wrapping both in RatingSnippetItemData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {

        // asJsonObject throws for a non-object element; a null json gives a null type.
        val type = json?.asJsonObject?.get("type")?.asString
        val js = json?.asJsonObject
        // solo_star and solo_star_v2 both map to StarRatingData; any other or missing type leaves
        // clazz null.
        val clazz = when (json?.asJsonObject?.get("type")?.asString) {
            RATING_SNIPPET_ITEM_TYPE.bar.name -> BarRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.block.name -> BlockRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.stars.name -> RatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.text.name -> TextRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag.name -> TagData::class.java
            RATING_SNIPPET_ITEM_TYPE.solo_star.name -> StarRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.solo_star_v2.name -> StarRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> V2TagRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag_v4.name -> V4RatingData::class.java
            else -> null
        }
        // For {"type":"bar","bar":{...}} only the inner "bar" object is parsed; an unknown type or
        // a null AtomicLibInit.gson gives a null payload.
        return RatingSnippetItemData(
            type,
            if (clazz != null) AtomicLibInit.gson?.fromJson(js?.get(type), clazz) else null
        )
    }
}
