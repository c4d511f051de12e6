/*
 * Holds an id, a url and a post body, all nullable strings that Gson reads from the JSON keys id,
 * url and post_body.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicApiResponseData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("url")
    @Expose
    val url: String? = null
) : Serializable
