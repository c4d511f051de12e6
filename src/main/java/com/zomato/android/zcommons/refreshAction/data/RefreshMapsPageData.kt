/*
 * Holds the post_body string that Gson reads for a maps page refresh, and is Java-Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshMapsPageData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
