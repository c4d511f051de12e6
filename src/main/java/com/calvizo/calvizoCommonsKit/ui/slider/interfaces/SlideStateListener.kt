/*
 * Callbacks that receive a SlideLayout at start, with each float progress value, and at end.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.interfaces

import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout

interface SlideStateListener {
    fun onSlideStart(layout: SlideLayout)

    fun onSlideProgress(layout: SlideLayout, progress: Float)

    fun onSlideEnd(layout: SlideLayout)
}
