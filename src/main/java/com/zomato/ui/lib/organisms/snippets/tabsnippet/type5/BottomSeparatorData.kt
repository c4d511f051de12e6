package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The line drawn under a type 5 tab row: its height and its margin on each side, in pixels; a
 * missing height gives the pico spacing, a missing margin none.
 */
data class BottomSeparatorData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("margin_horizontal")
    @Expose
    val marginHorizontal: Int? = null
) : Serializable
