package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * A list item that carries its own background colour. Spacing and corner decorations read it to
 * tell coloured sections apart, and curators may replace it after parsing, so it is writable.
 */
interface BgColorHolder {
    var bgColor: ColorData?
}
