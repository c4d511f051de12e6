/*
 * Carries a generic cart refresh request: piggyback and loader flags, an optional form key and
 * value, and a request body whose class is chosen from the request body type. Gson is sent to
 * RefreshGenericCartDeserializer through @JsonAdapter, so parsing goes through that method field
 * by field. The body is read from the JSON member named by the request_body_type value and parsed
 * into SelectedTicketItemsData when the type is "order"; any other type gives no body.
 */
package com.zomato.android.zcommons.refreshAction

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(RefreshGenericCartData.RefreshGenericCartDeserializer::class)
data class RefreshGenericCartData(
    @SerializedName(KEY_SHOULD_PIGGYBACK_REQUEST) @Expose val piggyBackRequest: Boolean? = null,
    @SerializedName(FORM_KEY) @Expose val formKey: String? = null,
    @SerializedName(FORM_VALUE) @Expose var formValue: String? = null,
    @SerializedName(KEY_REQUEST_BODY_TYPE) @Expose val requestBodyType: String? = null,
    @SerializedName("data") @Expose val requestBodyData: Any? = null,
    @SerializedName(KEY_SHOULD_SHOW_LOADER) @Expose val shouldShowLoader: Boolean? = true
) : Serializable {
    companion object {
        const val KEY_SHOULD_PIGGYBACK_REQUEST = "should_piggyback_request"
        const val FORM_KEY = "form_key"
        const val FORM_VALUE = "form_value"
        const val KEY_REQUEST_BODY_TYPE = "request_body_type"
        /**
         * Both constants hold "order"; the deserializer tests TYPE_ORDER, which matches the same
         * input either would.
         */
        const val TYPE_SELECTED_TICKET_ITEMS = "order"
        const val TYPE_ORDER = "order"
        const val KEY_SHOULD_SHOW_LOADER = "should_show_loader"
    }

    /**
     * The class an "order" request body is parsed into; value is var so it can be changed after
     * parsing.
     */
    data class SelectedTicketItemsData(
        @SerializedName("key") @Expose val key: String? = null,
        @SerializedName("value") @Expose var value: String? = null,
        @SerializedName("type") @Expose val type: String? = null
    ) : Serializable

    /**
     * typeOfT and context are unused; nested values are parsed with GsonProvider's chat Gson.
     */
    class RefreshGenericCartDeserializer: JsonDeserializer<RefreshGenericCartData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RefreshGenericCartData {
            // A null json makes the receiver null, so every field comes out null except
            // shouldShowLoader, which is true. asJsonObject on a non-object element throws
            // instead.
            return with(json?.asJsonObject) {
                RefreshGenericCartData(
                    piggyBackRequest = GsonProvider.getChatGson().fromJson(
                        this?.get(KEY_SHOULD_PIGGYBACK_REQUEST), Boolean::class.javaPrimitiveType),
                    formKey = this?.get(FORM_KEY)?.asString,
                    formValue = this?.get(FORM_VALUE)?.asString,
                    requestBodyType = this?.get(KEY_REQUEST_BODY_TYPE)?.asString,
                    requestBodyData = run {
                        // The body is read from the member named by the request body type value
                        val bodyType = this?.get(KEY_REQUEST_BODY_TYPE)?.asString
                        // Lowercasing with Locale.ROOT lets "ORDER" and "Order" match TYPE_ORDER;
                        // a null or unknown type falls to else, so requestBodyData stays null.
                        bodyType?.lowercase(Locale.ROOT).let {
                            when (it) {
                                TYPE_ORDER -> SelectedTicketItemsData::class.java
                                else -> null
                            }
                        }?.let {
                            // The member is looked up by the original, not lowercased, value: with
                            // request_body_type "Order" the body is read from the "Order" key. A
                            // missing member gives null.
                            GsonProvider.getChatGson().fromJson(this?.get(bodyType), it)
                        }
                    },
                    shouldShowLoader = this?.get(KEY_SHOULD_SHOW_LOADER)?.asBoolean ?: true
                )
            }
        }
    }

}
