/*
 * Applies each frame of an Int ValueAnimator to the snippet as its height. It calls applyHeight,
 * writes the value into layoutParams.height and requests layout. The mode decides which data
 * applyHeight receives and whether start elevation is forced.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.animation.ValueAnimator

internal class SnackbarHeightUpdateListener(
    private val snippet: SnackbarSnippetType3,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Mode 0 lays out the snippet with its expanded state; other modes use the snippet's own data
        when (mode) {
            0 -> {
                // A value that is not an Int, for example from an ofFloat animator, makes the
                // frame a no-op.
                val height = valueAnimator.animatedValue as? Int ?: return
                snippet.applyHeight(height, dataOverride = snippet.data?.expandedState, forceApplyStartElevation = true)
                // This assumes layoutParams is already set, as SnackbarSnippetType3VR does when it
                // creates the view.
                snippet.layoutParams.height = height
                snippet.requestLayout()
            }
            else -> {
                val height = valueAnimator.animatedValue as? Int ?: return
                snippet.applyHeight(height, dataOverride = snippet.data, forceApplyStartElevation = false)
                snippet.layoutParams.height = height
                snippet.requestLayout()
            }
        }
    }
}
