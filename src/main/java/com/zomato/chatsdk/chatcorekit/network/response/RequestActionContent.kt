/*
 * Holds a network request read from JSON: a request type, a URL, string params and a free-form
 * body.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * body is a var, so it can be replaced after parsing; Gson reads untyped numbers in it as Double.
 */
data class RequestActionContent(
    @SerializedName("requestType") @Expose val requestType: String?,
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("params") @Expose val params: HashMap<String, String>?,
    @SerializedName("body") @Expose var body: HashMap<String, Any>?
) : Serializable
