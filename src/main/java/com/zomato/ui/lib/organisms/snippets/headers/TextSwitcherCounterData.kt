/*
 * Gson-mapped settings for a counter text: an optional prefix, start and end values from
 * from_counter_value and to_counter_value, a duration, a font and a colour. Every field is
 * nullable with a null default, so any missing key leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

data class TextSwitcherCounterData(
    @Expose
    @SerializedName("prefix_text")
    val prefixText: String? = null,

    @Expose
    @SerializedName("from_counter_value")
    val from: Int? = null,

    @Expose
    @SerializedName("to_counter_value")
    val to: Int? = null,

    @Expose
    @SerializedName("duration")
    val duration: Int? = null,

    @Expose
    @SerializedName("font")
    val font: TextSizeData? = null,

    @Expose
    @SerializedName("color")
    val colorData: ColorData? = null
) : Serializable
