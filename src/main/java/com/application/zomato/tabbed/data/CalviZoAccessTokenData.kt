/*
 * Pairs an access token with a nested CalviZoUserData, both read by Gson from snake_case JSON
 * keys.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null when absent.
 */
data class CalviZoAccessTokenData(
    @SerializedName("access_token")
    @Expose
    val accessToken: String? = null,
    @SerializedName("user")
    @Expose
    val user: CalviZoUserData? = null
) : Serializable
