/*
 * Describes a deeplink action as optional strings, including postback params and a post body.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeeplinkActionContent(
    @Expose
    @SerializedName("deeplink")
    val _deeplink: String? = null,

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,

    @Expose
    @SerializedName("post_body")
    val postBodyParams: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null
) : Serializable {

    /**
     * Uses the raw deeplink key when it is not null and falls back to url otherwise. For example,
     * deeplink null with url set yields url, and both null yields null.
     */
    val deeplink: String?
        get() {
            return if (_deeplink != null) {
                _deeplink
            } else {
                url
            }
        }
}
