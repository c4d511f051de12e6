/*
 * Extends the base action item with an optional delay, and Gson builds it through the deserializer
 * named by its JsonAdapter annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

@JsonAdapter(ImpressionActionItemJsonDeserializer::class)
data class ImpressionActionData(
    @SerializedName(KEY_DELAY)
    @Expose
    var delay: Long? = null
) : ActionItemData() {
    /**
     * Kept outside the constructor, so data class equality, copy and toString ignore it.
     */
    var isHandled: Boolean? = null

    companion object {
        const val KEY_DELAY: String = "delay"
    }
}
