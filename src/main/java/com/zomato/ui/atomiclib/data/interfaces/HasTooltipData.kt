package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface HasTooltipData {
    /**
     * Nullable subtitle text; an implementer may expose none.
     */
    val subtitleData: TextData?
}
