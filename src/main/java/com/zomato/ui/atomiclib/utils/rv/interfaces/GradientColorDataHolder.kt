package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Data whose background may be drawn as a gradient instead of a plain colour.
 */
interface GradientColorDataHolder {
    var gradientColorData: GradientColorData?
}
