package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * A snippet view drawn from data of type T that wants to hear when its holder is attached to or
 * detached from the window (to start or stop animations, timers and players).
 */
interface ViewRenderer<T> {

    fun onAttachToWindow()

    fun onDetachFromWindow()
}
