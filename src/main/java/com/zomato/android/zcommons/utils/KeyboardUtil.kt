/*
 * Keeps a content view's bottom padding equal to the gap between the display height and the bottom
 * of the window's visible frame, so content stays above an on-screen keyboard. Construction
 * attaches a global-layout listener to the decor view's tree. The listener holds both views weakly
 * and does nothing once either is collected, and no method here removes it.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class KeyboardUtil(val decorView: View, contentView: View) {
    class TreeObserver : ViewTreeObserver.OnGlobalLayoutListener {
        var contentRef: WeakReference<View>? = null
        var decorRef: WeakReference<View>? = null

        override fun onGlobalLayout() {
            val content = contentRef?.get() ?: return
            val decor = decorRef?.get() ?: return
            val windowRect = Rect()
            decor.getWindowVisibleDisplayFrame(windowRect)
            val heightPixels = decor.context?.resources?.displayMetrics?.heightPixels ?: 0
            // Example: a display height of 2000 and a visible frame bottom of 1200 give 800, so
            // the bottom padding becomes 800; when the frame reaches 2000 the gap is 0 and the
            // padding resets.
            val heightDifference = heightPixels - windowRect.bottom
            if (heightDifference != 0) {
                // For keyboard open
                if (content.getPaddingBottom() != heightDifference) {
                    // Left, top and right padding are also set to 0, which replaces any padding
                    // the content had, and the check before the call skips writes on the many
                    // layout callbacks where nothing changed.
                    content.setPadding(0, 0, 0, heightDifference)
                }
            } else if (content.getPaddingBottom() != 0) {
                // For keyboard close
                content.setPadding(0, 0, 0, 0)
            }
        }
    }

    init {
        // The observer is built and attached to the view tree
        val observer = TreeObserver().apply {
            contentRef = WeakReference(contentView)
            decorRef = WeakReference(decorView)
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    /**
     * Uses the activity window's decor view as the view whose tree and visible frame are watched.
     */
    constructor(act: Activity, contentView: View) : this(act.window.decorView, contentView)

    companion object
}
