/*
 * Defers a load until the view has stayed attached for delay milliseconds. When
 * shouldScheduleLoading is true and loaded is false, each attach posts one runnable, and detach
 * cancels it.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable

class LazyLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    val delay: Long = 1000,
    var shouldScheduleLoading: Boolean? = null
) : FrameLayout(context, attrs) {

    var runnable: Runnable? = null
    var loaded: Boolean = false
    var initViews: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (shouldScheduleLoading == true && !loaded) {
            // Removing the previous runnable first keeps repeated attaches from stacking several
            // delayed posts.
            removeCallbacks(runnable)
            runnable = DispatchRunnable(this, 22)
            postDelayed(runnable, delay)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops a pending load from running for a view that is off screen.
        removeCallbacks(runnable)
        runnable = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
