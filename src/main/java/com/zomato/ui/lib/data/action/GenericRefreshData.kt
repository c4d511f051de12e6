/*
 * Action payload for a generic refresh: a post body and postback params kept as raw strings, plus
 * a nullable scroll-to-top flag.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class GenericRefreshData (
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("should_scroll_to_top")
    @Expose
    val shouldScrollToTop: Boolean? = null
):Serializable, ActionData
