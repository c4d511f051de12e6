/*
 * Carries a fallback payload and its time-to-live. The @JsonAdapter annotation makes Gson build it
 * through FallbackResponseDeserializer instead of by reflection.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(FallbackResponseDeserializer::class)
data class FallbackResponse (
    val responseString: String? = null,
    @SerializedName(TTL)
    @Expose
    val ttl: Long? = null
) : Serializable {
    /**
     * Shares these key names with the deserializer, so both read the same JSON fields.
     */
    companion object {
        const val RESPONSE = "response"
        const val TTL = "ttl"
    }
}
