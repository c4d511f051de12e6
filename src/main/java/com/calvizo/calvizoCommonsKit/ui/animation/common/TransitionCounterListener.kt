/*
 * Collapses overlapping layout transitions into one start callback and one end callback by
 * counting how many are running.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

class TransitionCounterListener(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : LayoutTransition.TransitionListener {
    
    /**
     * onStart fires only when the count goes from 0 to 1 and onEnd only when it goes from 1 to 0,
     * so start, start, end, end calls each once.
     */
    private var activeCount = 0

    override fun startTransition(transition: LayoutTransition? , container: ViewGroup? , view: View? , transitionType: Int) {
        if (activeCount == 0) onStart.invoke()
        activeCount++
    }
    
    override fun endTransition(transition: LayoutTransition? , container: ViewGroup? , view: View? , transitionType: Int) {
        if (activeCount == 1) onEnd.invoke()
        activeCount--
    }
}
