package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content of the action that opens the item selection page: the page's title and the query
 * parameters its fetch is sent with. Either may be absent.
 */
data class ItemSelectionV2ChatAction(
    @Expose @SerializedName("page_header") val pageHeader: String? = null,
    @Expose @SerializedName("api_params") val apiParams: HashMap<String, String>? = null
) : Serializable
