/*
 * Pairs a list-update type string with its payload. The JsonAdapter annotation sends Gson parsing
 * through CwSnippetListUpdaterJsonDeserializer, which uses "type" to pick the payload class.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.deserializer.CwSnippetListUpdaterJsonDeserializer
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(CwSnippetListUpdaterJsonDeserializer::class)
data class CwSnippetListUpdaterPayload(
    @Expose @SerializedName(value = TYPE) val type: String? = null,
    @Expose @SerializedName(value = PAYLOAD) val payload: ISnippetListUpdater? = null,
) : Serializable {
    /**
     * The deserializer also looks up its keys through these constants, so editing one renames the
     * key in both places.
     */
    companion object {
        const val TYPE = "type"
        const val PAYLOAD = "payload"
    }
}
