/*
 * Reads one search-bar tab entry from JSON through the custom Gson deserializer named in the class
 * annotation. The deserializer first reads the identifier. It picks a target type only for the
 * delivery and dining tabs, then parses the object's member keyed by that same identifier into
 * that type. Any other identifier leaves data null.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(SearchBarTabConfigItem.SearchBarTabConfigItemJsonDeserializer::class)
data class SearchBarTabConfigItem(
    @SerializedName(IDENTIFIER) @Expose val identifier: String? = null,
    val data: Any? = null
) : Serializable {
    class SearchBarTabConfigItemJsonDeserializer : JsonDeserializer<SearchBarTabConfigItem> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SearchBarTabConfigItem {
            var type: Type? = null
            // asJsonObject expects the element to be a JSON object; a null json gives a null
            // object here, so identifier and data both end up null.
            val jsonObject = json?.asJsonObject
            val identifier: String? = GsonProvider.getChatGson().fromJson(jsonObject?.get(IDENTIFIER), String::class.java)
            // The tab type is matched case-insensitively; the data is read under the identifier as sent
            when (identifier?.lowercase(Locale.ROOT)) {
                TAB_TYPE_DELIVERY, TAB_TYPE_DINING -> type = object : TypeToken<SearchBarRightContainerConfig>() {}.type
            }
            // When no type was chosen, no second parse runs, so identifier "takeaway" yields
            // SearchBarTabConfigItem("takeaway", null).
            val data = type?.let {
                GsonProvider.getChatGson()
                    .fromJson<Any?>(jsonObject?.get(identifier), type)
            }
            return SearchBarTabConfigItem(identifier, data)
        }
    }

    companion object {
        /**
         * This key is used both by the field's SerializedName and by the deserializer when it
         * reads the identifier.
         */
        const val IDENTIFIER = "identifier"
        const val TAB_TYPE_DINING = "dining"
        const val TAB_TYPE_DELIVERY = "delivery"
    }
}
