package com.calvizo.calvizoCommonsKit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Provides outlines that push two edges past the view bounds so only one corner shows rounded
 *
 * @property radius corner radius to apply
 * @property kind 0 rounds the bottom-left corner, 1 the top-right, any other value the top-left
 */
class CornerOutlineProvider(
    @JvmField val radius: Float,
    @JvmField val kind: Int,
) : ViewOutlineProvider() {

    /**
     * Pushing an edge out by the radius moves that edge's two rounded corners outside the view, so
     * only the corner opposite both pushed edges stays rounded and clipped.
     */
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            // The top moves up and the right moves out, so the bottom-left corner stays rounded.
            0 -> {
                outline.setRoundRect(
                    0,
                    -radius.toInt(),
                    view.width + radius.toInt(),
                    view.height,
                    radius,
                )
            }
            // The left moves out and the bottom moves down, so the top-right corner stays rounded.
            1 -> {
                outline.setRoundRect(
                    -radius.toInt(),
                    0,
                    view.width,
                    view.height + radius.toInt(),
                    radius,
                )
            }
            else -> {
                // The right and the bottom move out, so only the top-left corner stays rounded.
                outline.setRoundRect(
                    0,
                    0,
                    view.width + radius.toInt(),
                    view.height + radius.toInt(),
                    radius,
                )
            }
        }
    }
}
