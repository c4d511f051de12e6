/*
 * Holds a page-refresh request read from the keys page_type, post_body and postback_params. All
 * three are nullable strings that default to null, so any key missing from the JSON stays null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriviaRefreshPagesModel(
    @Expose @SerializedName("page_type") val pageType: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Serializable {
    override fun toString(): String {
        return "TriviaRefreshPagesModel(pageType=$pageType, postBody=$postBody, postbackParams=$postbackParams)"
    }
}
