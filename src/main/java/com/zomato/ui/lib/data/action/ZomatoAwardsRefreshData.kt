/*
 * A Serializable holder of a post body and a page type; postBody fulfils PostBodyHolder, and both
 * fields are mutable and default to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import java.io.Serializable

data class ZomatoAwardsRefreshData(
    @Expose
    @SerializedName("post_body")
    override var postBody: String? = null,

    @Expose
    @SerializedName("page_type")
    var pageType: String? = null

) : PostBodyHolder, Serializable
