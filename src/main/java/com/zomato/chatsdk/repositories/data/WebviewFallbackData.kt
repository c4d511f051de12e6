/*
 * Bundles the user, app client and flow identifiers for a webview fallback, using Gson keys that
 * match the property names.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only conversationId is optional and defaults to null.
 */
data class WebviewFallbackData(@SerializedName("userId") @Expose val userId: String,
                               @SerializedName("appClientId") @Expose val appClientId: String, @SerializedName("flowType") @Expose val flowType: String,
                               @SerializedName("conversationId") @Expose val conversationId: String? = null) : Serializable
