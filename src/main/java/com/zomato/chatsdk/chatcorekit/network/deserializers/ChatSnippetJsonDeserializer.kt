/*
 * Parses a chat snippet JSON object into ChatSnippetResponseData, used both as Gson's deserialize
 * entry and as the parseSnippetResponse hook of the shared SnippetJsonDeserializer. parseSnippet
 * reads the common configs (layout, snippet, load-more, spacing, bubble and form data) with
 * AtomicLibInit.gson, resolves the effective type, then parses the payload into a chat-specific
 * class for a fixed set of types. Anything not matched, or matched but parsed to null, is passed
 * to the inherited deserialiseSnippet with the object and type. Every gson call is null-safe on
 * AtomicLibInit.gson, so when it is unset the configs and the chat-specific payload all come out
 * null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.BubbleConfigData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMultiItemSelectionSnippetContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatStaticListingItemSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable
import java.lang.reflect.Type

class ChatSnippetJsonDeserializer : SnippetJsonDeserializer() {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetResponseData {
        return parseSnippet(json)
    }

    override fun parseSnippetResponse(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetResponseData {
        return parseSnippet(json)
    }

    fun parseSnippet(json: JsonElement?): ChatSnippetResponseData {

        var jsonObject = json?.asJsonObject
        // layout_config is read first because its snippetType can override the top-level type
        // further down.
        var layoutData: LayoutData? =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("layout_config"),
                LayoutData::class.java
            )

        var type = AtomicLibInit.gson?.fromJson(jsonObject?.get("type"), String::class.java)

        val snippetConfig =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("snippet_config"),
                SnippetConfig::class.java
            )

        val paginationConfig =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("load_more_config"),
                LoadMoreConfig::class.java
            )
        // component_id wins over id; e.g. {"component_id":"a","id":"b"} gives "a". A component_id
        // present as JSON null is a JsonNull element, not Kotlin null, so it still wins and yields
        // a null id.
        val id =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("component_id") ?: jsonObject?.get("id"),
                String::class.java
            )

        val spacingConfigData =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("spacing_config"),
                SpacingConfigData::class.java
            )

        val bubbleConfigData =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("bubble_config"),
                BubbleConfigData::class.java
            )

        // form_data is parsed into another ChatSnippetResponseData with the same gson instance,
        // and its raw text is also kept further down.
        val formData =
            AtomicLibInit.gson?.fromJson(
                jsonObject?.get("form_data"),
                ChatSnippetResponseData::class.java
            )

        val response = ChatSnippetResponseData()
        response.id = id
        response.layoutData = layoutData
        // The layout's snippet type, when present, takes precedence over the top-level type
        response.layoutData?.snippetType?.let { snippetType ->
            type = snippetType
        }
        // e.g. a top-level type "blank_canvas" with a layout snippetType "chat_separator" is
        // stored and parsed as "chat_separator".
        response.type = type
        jsonObject = json?.asJsonObject
        // Each branch reads "data" and, if that key is absent, a key named after the type; e.g. a
        // "chat_header_type_1" payload may sit under "chat_header_type_1".
        var snippetData = when (response.type) {
            "item_selection_snippet" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get(
                    "data"
                )
                    ?: jsonObject?.get(response.type), ChatMultiItemSelectionSnippetContent::class.java
            ) as Serializable?
            "chat_separator" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get("data")
                    ?: jsonObject?.get(response.type), ZSeparatorWithTextData::class.java
            ) as Serializable?
            "chat_header_type_1" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get("data")
                    ?: jsonObject?.get(response.type), ChatHeaderData::class.java
            ) as Serializable?
            "blank_canvas" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get("data")
                    ?: jsonObject?.get(response.type), BlankCanvasData::class.java
            ) as Serializable?
            "chat_static_listing_item_snippet" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get(
                    "data"
                )
                    ?: jsonObject?.get(response.type), ChatStaticListingItemSnippetResponse::class.java
            ) as Serializable?

            "chat_generic_listing_snippet" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get(
                    "data"
                )
                    ?: jsonObject?.get(response.type), ChatGenericListingSnippetResponse::class.java
            ) as Serializable?

            "itemselection_bottomsheet_component" -> AtomicLibInit.gson?.fromJson(
                jsonObject?.get(
                    "data"
                )
                    ?: jsonObject?.get(response.type), ItemSelectionBottomSheetComponentResponse::class.java
            )


            else -> {
                null
            }

        }
        // A null from the chat-specific parse, whether the type was unknown or the payload was
        // missing, falls back to the inherited deserialiseSnippet with the whole object.
        response.snippetData = snippetData ?: deserialiseSnippet(
            json?.asJsonObject,
            response.type
        )
        response.snippetConfig = snippetConfig
        response.loadMoreConfig = paginationConfig
        response.spacingConfig = spacingConfigData
        response.bubbleConfig = bubbleConfigData
        response.formData = formData
        // formDataRawJSON keeps the original form_data text alongside the parsed formData, and
        // stays null when the key is absent.
        response.formDataRawJSON = jsonObject?.get("form_data")?.toString()
        return response
    }
}
