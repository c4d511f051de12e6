/*
 * Holds a radio dropdown's background and border colors and its option list, as Serializable data
 * decoded from JSON.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A null items list means there are no options to show or select.
 */
data class ConnectingLinkType1RadioDropdownObject(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("items")
    @Expose
    val items: List<ConnectingLinkType1RadioItem>? = null
) : Serializable
