/*
 * Parses one timeline entry whose payload kind is named in the JSON. The type string is read from
 * the "type" key and matched, ignoring case, against title, tag or button. The payload is then
 * read from the key of the same name into TextData, TagData or ButtonData. The result keeps the
 * type string and holds the payload as Any, so readers must check type before casting item.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(TimelineItem.TimelineItemDeserializer::class)
data class TimelineItem(
    @SerializedName(TYPE_KEY)
    @Expose
    var type: String? = null,
    var item: Any? = null
) : Serializable {
    companion object {
        const val ITEM_TYPE_TITLE = "title"
        const val ITEM_TYPE_TAG = "tag"
        const val ITEM_TYPE_BUTTON = "button"
        const val TYPE_KEY = "type"
    }

    class TimelineItemDeserializer : JsonDeserializer<Any> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {

            val jsonObject = json?.asJsonObject
            val itemTypeElement = jsonObject?.get(TYPE_KEY)
            // If the shared Gson instance is null, itemType stays null, no type matches, and the
            // result is TimelineItem(null, null).
            val itemType = AtomicLibInit.getGson()?.fromJson(itemTypeElement, String::class.java)
            val itemTypeToken: Type? =
                when (itemType?.lowercase(Locale.ROOT)) {
                    ITEM_TYPE_TITLE -> object : TypeToken<TextData>() {}.type
                    ITEM_TYPE_TAG -> object : TypeToken<TagData>() {}.type
                    ITEM_TYPE_BUTTON -> object : TypeToken<ButtonData>() {}.type
                    else -> null
                    }

            // The payload is stored under the key named by the item's type.
            val item: Any? = itemTypeToken?.let {
                // The key is looked up with itemType as received, not lowercased, so type "Tag"
                // reads the payload under "Tag" and parses it as TagData.
                val contentJson = jsonObject?.get(itemType)
                AtomicLibInit.getGson()?.fromJson<Any>(contentJson, it)
            }

            return TimelineItem(itemType, item)
        }
    }
}
