/*
 * Describes one entity's collection state, with its collection title and subtitle info; the
 * companion lists the string values that state is expected to hold.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpdateCollectionsDishStateActionData(
    @Expose
    @SerializedName("entity_id")
    val entityId: String? = null,
    @SerializedName("state")
    @Expose
    val state: String? = null,
    @Expose
    @SerializedName("collection_title")
    val collectionName: TextData? = null,
    @Expose
    @SerializedName("display_subtitle_info")
    val displaySubtitleInfo: DisplaySubtitleInfoData? = null
) : Serializable {
    /**
     * LOADING, SELECTED and UNSELECTED are state values; TYPE_DISH is a separate constant.
     */
    companion object {
        const val LOADING = "loading"
        const val SELECTED = "selected"
        const val UNSELECTED = "unselected"

        const val TYPE_DISH = "dish"
    }
}
