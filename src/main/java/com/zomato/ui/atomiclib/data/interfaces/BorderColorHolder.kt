package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data that carries the colour of the border drawn around its view.
 */
interface BorderColorHolder {
    var borderColor: ColorData?
}
