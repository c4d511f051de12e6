/*
 * Gson model for the circular progress of a type 28 snippet: the current value and the maximum as
 * nullable floats, plus fill and background colors. Every field defaults to null, so a missing
 * JSON key leaves that field unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class V3Type28ProgressContainer(
        @SerializedName("value")
        @Expose
        val value: Float? = null,

        @SerializedName("max_value")
        @Expose
        val maxValue: Float? = null,

        @SerializedName("progress_color")
        @Expose
        val progressColor: ColorData? = null,

        @SerializedName("bg_color")
        @Expose
        val progressBGColor: ColorData? = null
) : Serializable
