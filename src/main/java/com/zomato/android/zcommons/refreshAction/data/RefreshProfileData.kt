/*
 * Holds the post_key string that Gson reads for a profile refresh, and is Java-Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshProfileData(
    @SerializedName("post_key")
    @Expose
    val postKey: String? = null
) : Serializable
