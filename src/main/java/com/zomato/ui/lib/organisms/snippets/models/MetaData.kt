/*
 * Wraps an optional rank read by Gson from the "rank" key.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * rank stays null when the key is absent.
 */
data class MetaData(
    @SerializedName("rank")
    @Expose
    val rank: Int? = null
) : Serializable
