package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Data with a border (colours, width, corner radius) that the list's border decoration draws.
 */
interface BorderHolder {
    var border: Border?
}
