/*
 * After the next layout, when the container's width is known, slides the toggle's image to its
 * enabled or disabled position, then stops listening.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.view.View

class ToggleButtonLayoutListener(
    val toggleButton: CustomToggleButton,
    val durationMs: Long?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val isEnabled = toggleButton.currentData?.isEnabled == true
        // A null currentData counts as disabled. When enabled, the image sits at the right edge
        // less the spacing: width 120, image 40 and spacing 4 give 76. When disabled, it sits at
        // the spacing, which is 4 in that example.
        val targetX = if (isEnabled) {
            ((v.getWidth() - toggleButton.binding.imageView.width).toFloat()
                    - toggleButton.getHorizontalSpacing().toFloat())
        } else {
            toggleButton.getHorizontalSpacing().toFloat()
        }

        // A null duration animates over 200 ms.
        toggleButton.binding.imageView.animate().translationX(targetX)
            .setDuration(durationMs ?: 200L)
            .start()
    }
}
