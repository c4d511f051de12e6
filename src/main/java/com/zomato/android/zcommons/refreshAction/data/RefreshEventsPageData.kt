/*
 * Wraps a post_body JSON string; because it is private, only this class can read it.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshEventsPageData(
    @SerializedName("post_body")
    @Expose
    private val postBody: String? = null
)
