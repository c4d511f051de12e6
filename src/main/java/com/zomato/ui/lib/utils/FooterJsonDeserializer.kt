/*
 * Turns a footer JSON object into SnippetFooterResponseData by reading layout_config.snippet_type
 * as a key. It then uses that key both to pick the data class and to find the payload field of the
 * same name. For example,
 * {"layout_config":{"snippet_type":"footer_snippet_type_2"},"footer_snippet_type_2":{...}} yields
 * that key with a FooterSnippetType2Data, while any other type keeps its key but leaves data null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetFooterResponseData
import java.lang.reflect.Type

class FooterJsonDeserializer : JsonDeserializer<SnippetFooterResponseData> {

    companion object {
        private const val SNIPPET_TYPE = "snippet_type"
        private const val VAL_SNIPPET_TYPE_2 = "footer_snippet_type_2"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetFooterResponseData {
        // Null JSON gives a result with both fields null; a missing or non-object layout_config,
        // or no Gson from AtomicLibInit, gives a null key and null data.
        return json?.asJsonObject?.let { footerJson ->
            val shouldDeserialize = footerJson["layout_config"]?.takeIf { it.isJsonObject }?.asJsonObject
            val snippetType = shouldDeserialize?.get(SNIPPET_TYPE)
            val key = AtomicLibInit.getGson()?.fromJson(snippetType, String::class.java)
            val dataJson = json.asJsonObject
            val data = if (key != null) {
                val dataClass = key.getSnippetDataClass()
                if (dataClass != null) {
                    val dataJson = dataJson[key]
                    AtomicLibInit.getGson()?.fromJson(
                        dataJson,
                        dataClass
                    )
                } else {
                    null
                }
            } else {
                null
            }
            SnippetFooterResponseData(key, data)
        } ?: SnippetFooterResponseData(null, null)
    }

    private fun String.getSnippetDataClass(): Class<FooterSnippetType2Data>? {
        return when (this) {
            VAL_SNIPPET_TYPE_2 -> FooterSnippetType2Data::class.java
            else -> null
        }
    }

}
