/*
 * Global layout listener that waits until the container has a non-zero height, holds at least the
 * expected item count and is not animating, then unregisters itself and fires the callback once.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer

class GlobalLayoutWaiter(
    val view: BContainer,
    val expectedItemCount: Int,
    val adapter: RecyclerView.Adapter<*>,
    val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.height > 0 && expectedItemCount <= adapter.itemCount) {
            if (!view.isAnimating) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
        // A gone container drops the listener without calling back.
        if (view.visibility == View.GONE) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
