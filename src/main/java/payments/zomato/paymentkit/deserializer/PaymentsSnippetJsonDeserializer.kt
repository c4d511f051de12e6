/*
 * Turns one snippet JSON element into a PaymentsSnippetResponseData, and both Gson entry points
 * funnel into parseResponse. That method reads id, layout_config, type, snippet_config and
 * load_more_config through the shared AtomicLibInit Gson and settles on one snippet type. Five
 * payment snippet types are parsed into their own data classes; anything else, or a payload that
 * yields nothing, goes to the inherited deserialiseSnippet. When AtomicLibInit.gson is null, every
 * Gson-read value comes back null.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.lang.reflect.Type
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

class PaymentsSnippetJsonDeserializer : SnippetJsonDeserializer() {
    /**
     * Gson's entry point; typeOfT and context are ignored and all parsing happens in
     * parseResponse.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetResponseData {
        return parseResponse(json)
    }

    /**
     * The base class's hook gives the same result as deserialize, so both routes yield the same
     * payment-aware data.
     */
    override fun parseSnippetResponse(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetResponseData {
        return parseResponse(json)
    }

    fun parseResponse(
        json: JsonElement?
    ): PaymentsSnippetResponseData {
        // Gson's asJsonObject throws if the element is not a JSON object, so an array or primitive
        // fails here instead of giving empty data.
        val jsonObject = json?.asJsonObject

        val layoutData = AtomicLibInit.gson?.fromJson(
            jsonObject?.get("layout_config"),
            LayoutData::class.java
        )

        var type = AtomicLibInit.gson?.fromJson(jsonObject?.get("type"), String::class.java)

        val snippetConfig = AtomicLibInit.gson?.fromJson(
            jsonObject?.get("snippet_config"),
            SnippetConfig::class.java
        )

        val loadMoreConfig = AtomicLibInit.gson?.fromJson(
            jsonObject?.get("load_more_config"),
            LoadMoreConfig::class.java
        )

        val id = AtomicLibInit.gson?.fromJson(
            jsonObject?.get("id"), String::class.java
        )

        val data = PaymentsSnippetResponseData()
        data.id = id
        data.layoutData = layoutData
        // The layout's snippetType wins over the top-level "type": layout_config.snippet_type
        // "payment_snippet_type_2" with type "x" gives "payment_snippet_type_2".
        data.type = layoutData?.snippetType ?: type

        val dataJSonObject = json?.asJsonObject

        // Only these five exact strings choose a payment class; any other type, or null, leaves
        // this null and skips the payment parse below.
        val genreDataType: Class<*>? = when (data.type) {
            "payment_snippet_type_1" -> PaymentSnippetType1Data::class.java
            "payment_snippet_type_2" -> PaymentSnippetType2Data::class.java
            "payment_snippet_type_3" -> PaymentSnippetType3Data::class.java
            "payment_snippet_type_4" -> PaymentSnippetType4Data::class.java
            "payment_snippet_type_5" -> PaymentSnippetType5Data::class.java
            else -> null
        }

        // Snippet payload sits under "data", or else under a key named after the snippet type
        val sections: Any? =
            genreDataType?.let {
                val sectionsJsonElement = dataJSonObject?.get("data")
                    ?: dataJSonObject?.get(data.type)

                // Stays null when neither key is present or Gson is unavailable, which sends
                // control to the fallback.
                sectionsJsonElement?.let { element ->
                    AtomicLibInit.gson?.fromJson(
                        element,
                        it
                    )
                }
            }

        // Falls back to the inherited parser for non-payment types or missing payloads, so
        // ordinary snippets still fill snippetData.
        data.snippetData = sections ?: deserialiseSnippet(json?.asJsonObject, data.type)

        data.snippetConfig = snippetConfig
        data.loadMoreConfig = loadMoreConfig


        return data
    }
}
