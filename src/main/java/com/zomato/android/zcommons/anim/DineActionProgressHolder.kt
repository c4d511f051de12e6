/*
 * Runs a timed progress fill over two weakly held views. bind fills the title and progress bar,
 * forces the cancel button's height and builds an integer animator from start to max progress that
 * lasts data.time. It then cross-fades view1 out and view2 in, and starts the fill only when that
 * fade ends. Any view that has been cleared makes the matching step do nothing.
 */
package com.zomato.android.zcommons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.AnimatorCallbackAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

/**
 * All five views are weak references, so every use calls get() again and must handle null.
 */
class DineActionProgressHolder(
    private val title: WeakReference<ZTextView?>,
    private val progressBar: WeakReference<ZProgressBar?>,
    private val cancelButton: WeakReference<ZButton?>,
    private val view1: WeakReference<View?>,
    private val view2: WeakReference<View?>
) {
    companion object {
        const val ZERO = 0
    }

    /**
     * Passes the end of the progress fill on to [onFilled]; a cancelled fill (which also ends
     * the animator) does not count.
     */
    private class ProgressFillEndListener(private val onFilled: Animator.AnimatorListener) : AnimatorListenerAdapter() {
        /**
         * This flag is never reset, but each fill start adds a new listener instance.
         */
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        /**
         * Android calls onAnimationCancel before onAnimationEnd when an animator is cancelled, so
         * a cancelled fill is already flagged by the time this runs.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onFilled.onAnimationEnd(animation)
        }
    }

    /**
     * Custom cross fade animation between two views
     *
     * @param showSecondaryFirst flag for cross fade direction
     * @param onAnotherActionQueued Called when animation ends
     */
    fun crossFade(showSecondaryFirst: Boolean, onAnotherActionQueued: (() -> Unit)?) {
        // Both views are needed; if either is gone, nothing changes and the queued callback never
        // runs.
        val primaryViewAnim = view1.get() ?: return
        val secondaryViewAnim = view2.get() ?: return

        // Only the view that fades in starts from alpha 0 and made visible; the view that fades
        // out starts from its current alpha.
        if (showSecondaryFirst) {
            secondaryViewAnim.alpha = 0f
            secondaryViewAnim.visibility = View.VISIBLE
        } else {
            primaryViewAnim.alpha = 0f
            primaryViewAnim.visibility = View.VISIBLE
        }
        // With true, view1 goes to 0 and becomes GONE while view2 goes from 0 to 1 and then runs
        // the callback. With false, view1 goes from 0 to 1 and view2 fades to 0 and becomes GONE.
        primaryViewAnim.animate()
            .alpha(if (showSecondaryFirst) 0f else 1f)
            .setDuration(200L)
            .withEndAction {
                if (showSecondaryFirst) {
                    primaryViewAnim.visibility = View.GONE
                }
            }
            .start()
        secondaryViewAnim.animate()
            .alpha(if (showSecondaryFirst) 1f else 0f)
            .setDuration(200L)
            .withEndAction {
                if (showSecondaryFirst) {
                    // Only the forward fade invokes the callback; the reverse fade never does.
                    onAnotherActionQueued?.invoke()
                } else {
                    secondaryViewAnim.visibility = View.GONE
                }
            }
            .start()
    }

    fun bind(data: DineActionProgressData) {

        title.get()?.setTextData(data.title)
        progressBar.get()?.apply {
            max = data.maxProgress
            progress = data.startProgress
            setGradientColor(listOf<ColorData>(
                data.progressStartColor,
                data.progressEndColor
            ))
        }
        cancelButton.get()?.apply {
            updateVisibility(data.cancelButton, R.dimen.dimen_0)

            var dimen = AtomicLibInit.getDimensionOffset(com.zomato.ui.lib.R.dimen.size_34)

            // layoutParams is reassigned only when the height differs, because setting it requests
            // a new layout.
            layoutParams?.let {
                if (it.height != dimen) {
                    it.height = dimen
                    layoutParams = it
                }
            }
            val progressView = progressBar.get()
            val secondaryView = view2.get()
            // The fill needs both the progress bar and view2; otherwise the animator is null, so
            // the click handler gets null and the fade's callback starts nothing.
            val animator = if (progressView != null && secondaryView != null) {
                // The "progress" property is set through setProgress. For example, start 0, max
                // 100 and time 5000 move about 20 units per second.
                ObjectAnimator.ofInt(progressView, "progress", data.startProgress, data.maxProgress)
                    .apply {
                        duration = data.time
                        // This listener has no cancel check, unlike ProgressFillEndListener.
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                secondaryView.visibility = View.VISIBLE
                            }
                        })
                    }
            } else {
                null
            }

            // Cancelling drops the fill's listeners and stops it (so nothing pays), fades back to
            // the primary view, tracks the click and runs the data's cancel callback.
            setOnClickListener(ClickDispatcher(animator, 12, this@DineActionProgressHolder, data))
            // At the fill's end the data's callback runs and, 100 ms later, the fade back shows
            // the primary view again and hides the secondary one.
            crossFade(true) {
                // The guarded end listener is added only now, after the fade, just before the fill
                // starts.
                animator?.addListener(ProgressFillEndListener(AnimatorCallbackAdapter(data, 2, secondaryView, this@DineActionProgressHolder)))
                animator?.start()
            }
        }
    }
}
