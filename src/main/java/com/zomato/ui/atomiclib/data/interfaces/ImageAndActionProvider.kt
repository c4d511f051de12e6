package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Identified snippet data that may animate in (see [AnimationHolder]) and shows a third subtitle
 * line.
 */
interface ImageAndActionProvider : AnimationHolder {
    val id: String?
    val subtitle3Data: TextData?
}
