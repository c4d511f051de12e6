package com.zomato.android.zcommons.aerobar

/**
 * Host callbacks of the multi-card aerobar: a swipe that clears every card, a swipe that removes
 * one card (the one whose data is given), and a tap on the right button of the stack; the pager
 * aerobar also reports a tap on a page's left action.
 */
interface AeroBarClickListener2 {
    fun onAeroBarSwipedAll()
    fun onAeroBarSwiped(data: AeroBarData)
    fun onAeroBarRightButtonClicked()
    fun onAeroBarLeftButtonClicked()
}
