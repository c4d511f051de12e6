/*
 * Animator listener for a type-4 snackbar snippet. When an animation starts, it recolours the text
 * view currently shown by the snippet's text switcher with textColor. When the animation ends, it
 * posts an ImageSetRunnable, built from the snippet and endColor, to the snippet's handler with a
 * one-second delay. Repeat and cancel events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.Animator

import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable

class SnackbarAnimatorListener(
        private val snippet: SnackbarSnippetType4,
        private val textColor: ColorData?,
        private val endColor: ColorData?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Nothing is scheduled if the snippet has no handler at that moment; the runnable runs
        // 1000 ms after the animation ends.
        snippet.handler?.postDelayed(
            ImageSetRunnable(
                15 - 9,
                snippet,
                endColor
            ), 1000
        )
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // The safe cast gives null when there is no current view or it is not a
        // ZTruncatedTextView, and then no colour is set; the colour is also left alone when
        // getColorFromData returns null.
        val textView = snippet.textSwitcher?.currentView as? ZTruncatedTextView
        textView.let {
            it?.context?.let {
                ViewUtils2.getColorFromData(it, textColor)?.let {
                    textColor -> textView?.setTextColor(textColor)
                }
            }
        }
    }
}
