/*
 * Contract that, for a SlideLayout and an integer event, yields a Point and a float offset, and
 * also answers a yes/no check on a layout.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.interfaces

import android.graphics.Point
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout

interface SlideMetrics {
    fun getSlidePoint(layout: SlideLayout, event: Int): Point

    fun getSlideOffset(layout: SlideLayout, event: Int): Float

    fun canSlide(layout: SlideLayout): Boolean
}
