package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * A snippet view or view holder that wants to hear when it is attached to or detached from the
 * window (to start or stop animations, timers and players).
 */
interface ViewRenderer {

    fun onAttachToWindow()

    fun onDetachFromWindow()
}
