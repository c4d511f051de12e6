package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data whose snippet's content area takes its own background gradient and border from
 * [contentConfigData].
 */
interface ViewPulseAnimator {
    var contentConfigData: ContentConfigData?

    /** The line a card shows under its content; data that carries none leaves it hidden. */
    fun getBottomSubtitle(): TextData? = null
}
