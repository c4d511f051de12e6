package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data that gives its container's background colour.
 */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
