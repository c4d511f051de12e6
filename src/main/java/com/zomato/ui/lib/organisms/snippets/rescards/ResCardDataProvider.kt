package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/**
 * Card data that gives the colour of the separator above its bottom strip, and optionally a row
 * of horizontal subtitles and a tooltip.
 */
interface ResCardDataProvider {
    val separatorColor: ColorData?

    val horizontalSubtitles: List<TextData>?
        get() = null

    val toolTipDataContainer: ZTooltipDataContainer?
        get() = null
}
