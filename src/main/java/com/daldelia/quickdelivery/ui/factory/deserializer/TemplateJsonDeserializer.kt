/*
 * Builds a map from template key to Template out of a JSON object whose members each describe one
 * snippet. For each top-level key, the member's "snippet_type" is looked up through
 * QuickDeliveryLib to find a data class. The "data" member is parsed into that class, and the
 * optional "tracking" member into BaseTrackingData.
 */
package com.daldelia.quickdelivery.ui.factory.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.factory.base.Template
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import timber.log.Timber
import java.lang.reflect.Type

class TemplateJsonDeserializer :
    JsonDeserializer<HashMap<String, Template>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): HashMap<String, Template> {
        val templateMap = HashMap<String, Template>()

        try {
            val gson = CommonsKitConfig.gson
            val jsonObject = json?.asJsonObject
            // The object is parsed into a plain Map only to enumerate its keys; the values are
            // read again from the JsonObject.
            val dataMap = gson.fromJson(jsonObject.toString(), Map::class.java)

            dataMap.keys.forEach {
                (it as? String)?.let { key ->
                    val templateElement = jsonObject?.get(key)
                    val templateJsonObject = templateElement as? JsonObject
                    val snippetType = templateJsonObject?.get("snippet_type")?.asString
                    val snippet = snippetType?.let { type ->
                        val snippetDataClass = (CwUiKitInit.cwUIKitInitCallback as QuickDeliveryLib).getSnippetDataClass(type)
                        // An entry is skipped when it is not an object, has no snippet_type, names
                        // a type with no registered data class, or lacks a "data" member.
                        if (snippetDataClass != null && templateJsonObject != null) {
                            templateJsonObject.get("data")?.let { dataJsonElement ->
                                Template(
                                    snippetType = type,
                                    data = gson.fromJson(
                                        dataJsonElement,
                                        snippetDataClass,
                                    ) as UniversalRvData,
                                    tracking = (templateJsonObject.get("tracking")?.let { trackingJsonElement -> gson.fromJson(trackingJsonElement, BaseTrackingData::class.java) }),
                                )
                            }
                        } else {
                            null
                        }
                    }

                    snippet?.let { template -> templateMap[key] = template }
                }
            }
        } catch (e: Exception) {
            // The map is filled one key at a time, so a failure part way keeps the templates
            // already stored and drops the rest.
            Timber.Forest.d(e)
        }

        return templateMap
    }
}
