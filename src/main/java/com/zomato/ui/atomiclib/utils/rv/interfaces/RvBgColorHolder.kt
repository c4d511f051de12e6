package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * List data whose item background is drawn by the list (its decoration) in [bgColor].
 */
interface RvBgColorHolder {
    var bgColor: ColorData?
}
