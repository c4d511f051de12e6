package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BlockRatingItemData
import com.zomato.ui.atomiclib.snippets.TextRatingItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import java.lang.reflect.Type

/**
 * Reads a [BRatingSnippetItemData]: the "type" field picks the rating class, and the object stored
 * under the key of that same name is parsed as it. The types are those that BRatingSnippetItem
 * draws, the 3D bar among them; an unknown or missing type keeps the type with null data.
 */
class RatingItemJsonDeserializer : JsonDeserializer<BRatingSnippetItemData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BRatingSnippetItemData {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject
        val type = jsonObject?.get(BRatingSnippetItemData.TYPE)?.takeIf { it.isJsonPrimitive }?.asString
        val clazz: Class<*>? = when (type) {
            "bar", "bar_3d" -> BarRatingData::class.java
            "block" -> BlockRatingItemData::class.java
            "stars" -> RatingData::class.java
            "text" -> TextRatingItemData::class.java
            "tag" -> TagData::class.java
            "solo_star", "solo_star_v2" -> StarRatingData::class.java
            "tag_v2" -> V2TagRatingData::class.java
            else -> null
        }
        val data = if (clazz != null && type != null) {
            AtomicLibInit.gson?.fromJson(jsonObject?.get(type), clazz)
        } else {
            null
        }
        return BRatingSnippetItemData(type, data)
    }
}
