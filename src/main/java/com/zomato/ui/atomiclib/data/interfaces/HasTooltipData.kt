package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

interface HasTooltipData {
    /**
     * Nullable subtitle text; an implementer may expose none.
     */
    val subtitleData: TextData?

    /**
     * The tooltip to show for this item; none unless the implementer carries one.
     */
    val toolTipDataContainer: ZTooltipDataContainer?
        get() = null
}
