/*
 * Deserializes a template input object into a TemplateInputModel: the "type" string picks one
 * target class, and parseItems reads each element of the "list" array as that class. Any exception
 * during parsing, including a JSON value that is not an object, is logged at debug level and the
 * whole result becomes null.
 */
package com.daldelia.quickdelivery.ui.factory.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.daldelia.quickdelivery.ui.snippets.data.TemplateInputModel
import com.daldelia.quickdelivery.ui.widgets.common.models.RecommendationPill
import timber.log.Timber
import java.lang.reflect.Type

class TemplateInputModelJsonDeserializer :
    JsonDeserializer<TemplateInputModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TemplateInputModel? {
        return try {
            val gson = CommonsKitConfig.gson
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get("type")?.asString
            val items = parseItems(gson, jsonObject, type)
            TemplateInputModel(
                type = type,
                list = items,
            )
        } catch (e: Exception) {
            Timber.Forest.d(e)
            null
        }
    }

    companion object {
        fun parseItems(
            gson: Gson,
            jsonObject: JsonObject?,
            type: String?,
        ): List<ITemplateTracking> {
            // A missing "list" yields an empty list, and so does a type other than "product" or
            // "recommendation_pill", because no class is chosen and every element is skipped.
            return jsonObject?.get("list")?.asJsonArray?.let { array ->
                val list = ArrayList<ITemplateTracking>()
                array.forEach { jsonElement ->
                    val clazz = when (type) {
                        "product" -> Product::class.java
                        "recommendation_pill" -> RecommendationPill::class.java
                        else -> null
                    }
                    // Each parsed element is cast to ITemplateTracking before it is added;
                    // elements whose parse gives null are dropped.
                    clazz?.let { jsonElement?.let { item -> gson.fromJson(item, it) } as ITemplateTracking? }
                        ?.let(list::add)
                }
                list
            } ?: emptyList()
        }
    }
}
