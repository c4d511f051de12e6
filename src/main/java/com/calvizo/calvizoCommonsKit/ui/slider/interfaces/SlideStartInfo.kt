/*
 * Read-only start data: an optional child Rect, an optional parent Dimen, and integer X and Y
 * start coordinates.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.interfaces

import android.graphics.Rect
import com.calvizo.calvizoCommonsKit.ui.slider.slider.Dimen

interface SlideStartInfo {
    val childStartRect: Rect?

    val parentDimen: Dimen?

    val startX: Int

    val startY: Int
}
