/*
 * Contract for driving a view on a SlideLayout: applying a float progress directly, animating show
 * or hide from a progress, resetting, and cancelling. ScaleRenderer implements it.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.interfaces

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout

interface SlideRenderer {
    fun applyProgress(layout: SlideLayout, view: View?, progress: Float)

    fun cancel()

    fun animateShow(layout: SlideLayout, view: View?, progress: Float)

    fun reset(layout: SlideLayout, view: View?)

    fun animateHide(layout: SlideLayout, view: View?, progress: Float)
}
