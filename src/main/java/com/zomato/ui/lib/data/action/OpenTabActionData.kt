/*
 * Describes an action that opens a tab, read through the Gson SerializedName keys: url, tab type,
 * post body, title, a search-text flag, a cache key and custom data. It fulfils both ActionData
 * and HasRightImage and overrides titleData from them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * additionalParams is the only var and has no Gson annotations, so code can set it after
 * construction.
 */
open class OpenTabActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("view_type")
    val tabType: String? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("disable_search_text_on_tab_switch")
    val disableSearchTextOnTabSwitch: Boolean? = false,
    @Expose
    @SerializedName("tabs_body_akamai_cache_key")
    open val cacheKey: String? = null,
    @Expose
    @SerializedName("custom_data")
    val customData: String? = null,
    var additionalParams: String? = null
) : HasRightImage, ActionData {
    /**
     * Tab type strings kept beside tabType, though nothing in this class compares against them.
     */
    companion object {
        const val TAB_TYPE_DISH = "dish"
        const val TAB_TYPE_RE_ORDER_HISTORY = "reorder_history"
        const val TAB_TYPE_RE_ORDER_DISHES = "reorder_dishes"
        const val TAB_TYPE_RES = "restaurant"
    }
}
