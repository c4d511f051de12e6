package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The unread message badge of the agent details view: the count, and its text and background
 * colours (red when no background colour resolves).
 */
data class MessageCountData(
    val count: Int,
    val textColor: ColorData? = null,
    val bgColor: ColorData? = null
) : Serializable {

    /** The badge's text colour; the same as [textColor]. */
    val color: ColorData?
        get() = textColor
}
