/*
 * Gson-mapped spacing for four sides, where JSON "left" and "right" fill start and end; any side
 * missing from the JSON stays null.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSpacing(
    @Expose @SerializedName(value = "left") var start: Int? = null,
    @Expose @SerializedName(value = "right") var end: Int? = null,
    @Expose @SerializedName(value = "top") var top: Int? = null,
    @Expose @SerializedName(value = "bottom") var bottom: Int? = null
) : Serializable
