package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The line joining two steps of a timeline: solid or dashed ("dashed"/"dash" type), its colour and
 * its width in dp.
 */
open class ConnectingLink(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("color")
    @Expose
    val color: ColorData? = null,
    @SerializedName("width")
    @Expose
    val width: Float? = null
) : Serializable
