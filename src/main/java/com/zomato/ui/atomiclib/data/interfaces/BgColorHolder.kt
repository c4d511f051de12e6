package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data that carries a background colour. Callers read it through `(data as? BgColorHolder)` and
 * some set it after parsing, so it is writable.
 */
interface BgColorHolder {
    var bgColor: ColorData?
}
