/*
 * Wires one child view of the snippet to the snippet's listener, acting as a function that is
 * called with that child. The child is cast to the type its branch expects, so a view of another
 * type throws ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.CircularCountdownTimerView
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerFinishCallback
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Sets up one child view of the snippet; [branch] selects which child is being initialised.
 */
class ZV3ImageTextSnippetType30ViewInitializer(
    private val snippet: ZV3ImageTextSnippetType30,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // Any branch value other than 0, 1 or 2 takes the else case.
        when (branch) {
            0 -> {
                val view = p as CustomStripView
                view.interaction = snippet.interaction
            }
            1 -> {
                val view = p as CircularCountdownTimerView
                // The end of the countdown is reported with the data bound at that moment.
                view.setCallback(object : TimerFinishCallback {
                    override fun onTimerFinished() {
                        // The safe call means a snippet without an interaction ignores the timer
                        // end.
                        snippet.interaction?.zV3ImageTextSnippetType30TimerEnd(snippet.data)
                    }
                })
            }
            2 -> {
                val view = p as ZTextView
                // Tag 1 here and tag 0 below let the shared click listener tell the two text views
                // apart.
                view.setOnClickListener(ZV3ImageTextSnippetType30ClickListener(snippet, 1))
            }
            else -> {
                val view = p as ZTextView
                view.setOnClickListener(ZV3ImageTextSnippetType30ClickListener(snippet, 0))
            }
        }
    }
}
