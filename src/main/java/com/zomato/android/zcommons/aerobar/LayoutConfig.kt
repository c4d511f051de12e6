/*
 * Holds the snippet type string read from the snippet_type JSON key, or null when that key is
 * absent.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayoutConfig(
    @SerializedName("snippet_type")
    @Expose
    val snippetType: String? = null
): Serializable
