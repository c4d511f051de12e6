/*
 * Holds one partial snippet update: a type code plus a payload object whose class depends on that
 * code, both built by UpdatePartialSnippetDataDeserializer through @JsonAdapter. Targeting and
 * update calls reach the payload only when it implements the matching interface; otherwise they do
 * nothing.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.base.LoopingUpdatable
import com.calvizo.calvizoCommonsKit.base.SnippetTargetable
import com.calvizo.calvizoCommonsKit.base.Updatable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(UpdatePartialSnippetDataDeserializer::class)
data class UpdatePartialSnippetData(
    @SerializedName(TYPE) @Expose val type: String? = null,
    val updaterData: Any? = null
) : Serializable,
    Updatable,
    SnippetTargetable {

    companion object {
        /**
         * Also the JSON key the deserializer reads the type code from.
         */
        const val TYPE = "type"
    }

    override fun setTargetSnippetId(id: String) {
        (updaterData as? SnippetTargetable)?.setTargetSnippetId(id)
    }

    override fun update(parentListDiff: Int) {
        (updaterData as? LoopingUpdatable)?.update(parentListDiff)
    }
}
