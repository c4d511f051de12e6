/*
 * Wraps an optional title text, read from JSON by Gson under the name title.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextStripData(
    @Expose @SerializedName("title") val title: TextData? = null
): Serializable
