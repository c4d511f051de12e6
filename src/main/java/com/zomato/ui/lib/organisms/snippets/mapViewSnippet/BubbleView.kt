/*
 * Gson-mapped serializable model of a map bubble that pairs a colour with a title text, both
 * optional with null defaults.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BubbleView(
    @SerializedName("color") @Expose val colorData: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData? = null) : Serializable
