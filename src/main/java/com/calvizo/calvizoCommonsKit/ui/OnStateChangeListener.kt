/*
 * Callback that receives an InteractiveElementData when a state change is reported.
 */
package com.calvizo.calvizoCommonsKit.ui

interface OnStateChangeListener {
    fun onStateChanged(playbackState: InteractiveElementData)
}
