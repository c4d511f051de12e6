/*
 * Serializable Gson payload for a cart share intent being shown, with an optional deeplink URL and
 * page meta.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartShareIntentShownActionData(
    @SerializedName("deeplink_url") @Expose val deeplinkUrl: String? = null,
    @SerializedName("page_meta") @Expose val pageMeta: PageMeta? = null
) : Serializable {
    /**
     * Computed with no backing field, so it is never stored or serialized and always yields this
     * constant.
     */
    val type: String
        get() = "cart_share_intent_shown"
}
