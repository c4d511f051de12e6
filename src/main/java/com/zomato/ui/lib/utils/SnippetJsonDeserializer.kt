/*
 * Turns one snippet JSON object into a SnippetResponseData for Gson. Each top-level key
 * (layout_config, type, snippet_config, load_more_config, id, ui_config) is parsed on its own with
 * the Gson from AtomicLibInit. The resolved type then decides both what deserialiseSnippet builds
 * and whether ui_config is read.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.CatalogueRecommendationSnippetType1UIConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type
import java.util.Locale

open class SnippetJsonDeserializer : GenericSnippetJsonDeserialiser<Any>() {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = parseSnippetResponse(json, typeOfT, context)

    /**
     * If getGson() returns null, each value parsed below is null. A missing key also gives null,
     * because Gson returns null for a null element. A json value that is not an object throws from
     * asJsonObject.
     */
    open fun parseSnippetResponse(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetResponseData {
        val jsonObject = json?.asJsonObject
        val layoutConfig = jsonObject?.get("layout_config")
        val layoutData = AtomicLibInit.getGson()?.fromJson(layoutConfig, LayoutData::class.java)
        val type = jsonObject?.get("type")
        var mType = AtomicLibInit.getGson()?.fromJson(type, String::class.java)
        val snippetConfigJson = jsonObject?.get("snippet_config")
        val snippetConfig =
            AtomicLibInit.getGson()?.fromJson(snippetConfigJson, SnippetConfig::class.java)
        val loadMoreConfigJson = jsonObject?.get("load_more_config")
        val loadMoreConfig =
            AtomicLibInit.getGson()?.fromJson(
                loadMoreConfigJson,
                LoadMoreConfig::class.java
            )
        val id = jsonObject?.get("id")
        val id_ = AtomicLibInit.getGson()?.fromJson(id, String::class.java)
        val uiConfigJson = jsonObject?.get("ui_config")

        val snippetResponseData = SnippetResponseData()
        snippetResponseData.apply {
            this.id = id_
            this.layoutData = layoutData
            // The snippet_type inside layout_config wins over the top-level type. With type "a"
            // and snippet_type "b", the stored type is "b".
            this.layoutData?.snippetType?.let {
                mType = it
            }
            this.type = mType
            // The whole object is passed along with the already resolved type, so
            // deserialiseSnippet sees the overridden value.
            this.snippetData = deserialiseSnippet(json?.asJsonObject, this.type)
            this.snippetConfig = snippetConfig
            this.loadMoreConfig = loadMoreConfig
            // Only this type gets a parsed ui_config; every other type leaves uiConfig null.
            // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
            this.uiConfig = if (this.type?.lowercase(Locale.ROOT) ==
                "catalogue_recommendation_snippet_type_1") {
                AtomicLibInit.getGson()
                    ?.fromJson(uiConfigJson, CatalogueRecommendationSnippetType1UIConfig::class.java)
            } else {
                null
            }
        }

        return snippetResponseData
    }
}
