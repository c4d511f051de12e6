/*
 * Callback interface with one no-argument method, onFinish, for receiving a finish notification.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.interfaces

interface SlideFinishListener {
    fun onFinish()
}
