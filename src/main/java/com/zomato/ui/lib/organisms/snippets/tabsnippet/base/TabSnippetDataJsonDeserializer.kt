/*
 * Builds a TabSnippetItemTabData from a JSON object by reading its "type" string and then parsing
 * the object's field of that same name into a typed payload. "search_tab_info" is the only known
 * type, and it is parsed as HomeTabSnippetData. Any other or missing type leaves data null.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class TabSnippetDataJsonDeserializer : JsonDeserializer<TabSnippetItemTabData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TabSnippetItemTabData? {
        val jO = json?.asJsonObject

        val typeKey = jO?.get(TabSnippetItemTabData.TYPE)
        // Parsing goes through the shared Gson, so a missing key gives null and skips the payload.
        val typeValue = AtomicLibInit.getGson()?.fromJson(
            typeKey, String::class.java
        )

        val typeJO = typeKey?.takeIf { !it.isJsonNull }?.asString

        // The "type" value also names the key that holds the tab's payload.
        return TabSnippetItemTabData(
            typeJO,
            typeValue?.let {
                val dataKey = jO?.get(it)
                val type = when (it) {
                    TabSnippetItemTabData.TYPE_SEARCH_TAB_DATA ->
                        HomeTabSnippetTypeToken().type

                    else -> null
                }
                // For example, {"type":"search_tab_info","search_tab_info":{...}} yields
                // HomeTabSnippetData, while type "banner" yields null data.
                type?.let {
                    AtomicLibInit.getGson()?.fromJson<Any>(dataKey, type)
                }
            }
        )
    }
}
