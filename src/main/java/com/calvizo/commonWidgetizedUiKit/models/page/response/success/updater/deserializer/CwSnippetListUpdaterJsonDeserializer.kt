/*
 * Turns one JSON object into a CwSnippetListUpdaterPayload in two steps. It reads the "type"
 * string, then parses the "payload" element into the class that string names, using the network
 * Gson instance. Any exception along the way is logged at debug level and yields a payload whose
 * type and payload are both null. Callers therefore get an object instead of a thrown error.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveContainerSnippetChildrenPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants.AddChildSnippetsPayload
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import timber.log.Timber
import java.lang.reflect.Type

class CwSnippetListUpdaterJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any? {
        return try {
            val gson = CommonsKitConfig.getNetworkGson()
            // A non-object element makes asJsonObject throw, which lands in the catch below. A
            // null element instead leaves jsonObject and type null.
            val jsonObject = element?.asJsonObject
            val type = jsonObject?.get(CwSnippetListUpdaterPayload.TYPE)?.asString
            // For example, {"type":"add_snippets","payload":{...}} keeps type add_snippets and
            // parses the payload object as AddSnippetsPayload. A missing or unlisted type reaches
            // the else branch with a null class.
            CwSnippetListUpdaterPayload(
                type = type,
                // The "type" field selects the concrete payload class
                payload = gson.fromJson(
                    jsonObject?.get(CwSnippetListUpdaterPayload.PAYLOAD),
                    when (type) {
                        "update_snippets" -> UpdateSnippetPayload::class.java
                        "add_snippets" -> AddSnippetsPayload::class.java
                        "remove_snippets" -> RemoveSnippetsPayload::class.java
                        "add_child_snippets" -> AddChildSnippetsPayload::class.java
                        "remove_container_snippet_children" -> RemoveContainerSnippetChildrenPayload::class.java
                        "update_sticky_snippet" -> UpdateStickySnippetPayload::class.java
                        else -> null
                    }
                )
            )
        } catch (e: Exception) {
            // The exception is only logged here and is not rethrown.
            Timber.d(e)
            CwSnippetListUpdaterPayload(null, null)
        }
    }
}
