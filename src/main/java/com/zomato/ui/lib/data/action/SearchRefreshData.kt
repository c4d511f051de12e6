/*
 * Action data for a refresh request, read from JSON: a post body, postback params, a page type and
 * a request type as strings, plus two flags.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * The two Boolean flags are nullable with null defaults, so an absent flag stays null, which is
 * distinct from false.
 */
data class SearchRefreshData(
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("page_type") val pageType: String? = null,
    @Expose @SerializedName("should_refresh_home") val shouldRefreshHome: Boolean? = null,
    @Expose @SerializedName("request_type") val requestType: String? = null,
    @Expose @SerializedName("should_add_postback_params") val shouldAddPostbackParams: Boolean? = null
): Serializable, ActionData
