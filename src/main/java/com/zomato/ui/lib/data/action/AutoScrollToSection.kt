/*
 * Models an auto-scroll target whose payload class depends on its section type, with a nested Gson
 * deserializer that picks that class. The deserializer reads "section_type" and maps it
 * case-insensitively to a type token. It then parses the object stored under the section type's
 * key into data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type
import com.zomato.ui.lib.utils.OrderItemsCardTypeToken
import java.util.Locale

@JsonAdapter(AutoScrollToSection.AutoScrollToSectionJsonDeserializer::class)
open class AutoScrollToSection (
    @Expose
    @SerializedName(TYPE_KEY)
    val sectionType:String? = null,
    val data: Any? = null
): Serializable {
    companion object {
        const val TYPE_KEY = "section_type"
        const val CATEGORY_HEADER = "category_header"
        const val MENU_ITEM = "menu_item"
        const val ORDER_ITEM_CARD = "order_item_card"
    }
    class AutoScrollToSectionJsonDeserializer : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
            val jsonObject = json?.asJsonObject
            val type: String? = AtomicLibInit.getGson()?.
                fromJson(jsonObject?.get(TYPE_KEY), String::class.java)

            // Matching lowercases the type with Locale.ROOT, so "Menu_Item" selects
            // MenuItemTypeToken, and unknown or missing types give null data.
            val typeToken: Type? = when(type?.lowercase(Locale.ROOT)) {
                CATEGORY_HEADER -> AutoScrollToSectionDataTypeToken().type
                MENU_ITEM -> MenuItemTypeToken().type
                ORDER_ITEM_CARD -> OrderItemsCardTypeToken().type
                else -> null
            }
            // The payload is stored under the key named by the section type
            val data: Any? = if (typeToken != null) {
                // The lookup keeps the original casing, so for "Menu_Item" the payload is read
                // from key "Menu_Item", not "menu_item".
                val typeJson: JsonElement? = jsonObject?.get(type)
                AtomicLibInit.getGson()?.fromJson(typeJson, typeToken)
            } else {
                null
            }
            // Builds the base class even though it is open, keeping sectionType exactly as
            // received.
            return AutoScrollToSection(type, data)
        }

    }
}
