package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * A pager or carousel snippet whose page background falls back to this gradient when the page
 * shown has none of its own.
 */
interface PagerItemData {
    var defaultGradientColorData: GradientColorData?
}
