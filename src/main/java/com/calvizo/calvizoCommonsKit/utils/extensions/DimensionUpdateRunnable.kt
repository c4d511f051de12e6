package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * Posted on [target] once it is laid out; [kind] 0 grows [view]'s touch area by [pixelValue] on
 * every side and hands it to [target] as its touch delegate. With an [alternateParent] the view's
 * bounds are taken in that parent's coordinates, since it need not be the view's direct parent.
 */
class DimensionUpdateRunnable(
    private val alternateParent: ViewGroup?,
    private val view: View,
    private val pixelValue: Int,
    private val target: View,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val bounds = Rect()
                if (alternateParent != null) {
                    view.getDrawingRect(bounds)
                    alternateParent.offsetDescendantRectToMyCoords(view, bounds)
                } else {
                    view.getHitRect(bounds)
                }
                bounds.left -= pixelValue
                bounds.top -= pixelValue
                bounds.right += pixelValue
                bounds.bottom += pixelValue
                target.touchDelegate = TouchDelegate(bounds, view)
            }
        }
    }
}
