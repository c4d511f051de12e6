package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Data whose card border a border decoration draws.
 */
interface HasBorder {
    val border: Border?
}
