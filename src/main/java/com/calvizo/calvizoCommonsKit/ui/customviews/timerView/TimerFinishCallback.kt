/*
 * Callback that a timer view invokes once its countdown finishes.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.timerView

interface TimerFinishCallback {
    fun onTimerFinished()
}
