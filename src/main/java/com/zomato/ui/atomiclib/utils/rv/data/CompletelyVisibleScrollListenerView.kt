package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A snippet view told how visible it is after a scroll (e.g. to start a video once fully shown).
 */
interface CompletelyVisibleScrollListenerView {

    fun onScrollVisibilityListener(payload: CompletelyVisiblePayload)
}
