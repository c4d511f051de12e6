package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * What a chat form button shows: its text with colour and font between a prefix and a suffix
 * icon, on a rounded background with a border (white and grey when not given), and the action a
 * tap runs.
 */
data class ChatFormButtonData(
    val prefixIcon: IconData? = null,
    val text: String? = null,
    val color: ColorData? = null,
    val font: TextSizeData? = null,
    val suffix: IconData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val action: Any? = null
) : Serializable {

    /** The icon after the text; the same as [suffix]. */
    val suffixIcon: IconData?
        get() = suffix

    /** The background colour; the same as [bgColor]. */
    val bgColorData: ColorData?
        get() = bgColor

    /** The border colour; the same as [borderColor]. */
    val borderColorData: ColorData?
        get() = borderColor
}
