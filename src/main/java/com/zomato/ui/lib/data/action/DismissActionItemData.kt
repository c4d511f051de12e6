/*
 * Carries a dismiss action's extra fields (a back-stack flag, a page id and a delay) alongside the
 * inherited action fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Gson builds this class through the custom deserializer, so when the key is absent
 * dismissInBackstack ends up null, not the false default.
 */
@JsonAdapter(DismissActionItemJsonDeserializer::class)
data class DismissActionItemData(
    @SerializedName(DISMISS_IN_BACKSTACK)
    @Expose
    var dismissInBackstack: Boolean? = false,
    @SerializedName(PAGE_ID)
    @Expose
    var pageId: String? = null,
    @SerializedName(DELAY)
    @Expose
    var delay: Float? = null
): ActionItemData(), Serializable {

    companion object {
        const val DISMISS_IN_BACKSTACK = "dismiss_in_backstack"
        const val PAGE_ID = "page_id"
        const val DELAY = "delay"
    }
}
