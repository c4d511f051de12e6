package com.zomato.android.zcommons.aerobar

interface AeroBarParentChildInteraction : AeroBarInteraction {
    /**
     * Per-item checks that layer on the swipe gestures of AeroBarInteraction.
     */
    fun isSwipeable(data: AeroBarData): Boolean

    fun isRemovable(data: AeroBarData): Boolean

    /**
     * Back press while the card of data is shown; open swipes of the other cards close.
     */
    fun onBackPressAction(data: AeroBarData?)
}
