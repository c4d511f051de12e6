package com.calvizo.calvizoCommonsKit.ui.slider

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageVH
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet

/**
 * Runnable that views post to run a step after the current frame or after a delay. One class
 * serves several hosts; [type] picks the step and [host] is what it runs on:
 * - 2: the map view of the crystal map snippet is laid out again once its motion rests.
 * - 6: the percentage progress bar reached 100: it is marked full and its completion actions
 *   go to its interaction.
 * - 8: the placeholder slot left by a removed bundle item is faded in.
 * - 11: the information strip binds its new content and slides in (after the old one slid out).
 * - 16: the vertical text image snippet shows its updated bottom button as the button fades in.
 * - 22: the host is a scroll action (a function) that runs after the scroll delay.
 * Other types have no step here and do nothing.
 */
class DelayedAction(
    private val host: Any?,
    private val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            TYPE_MAP_RELAYOUT -> (host as? View)?.requestLayout()
            TYPE_PROGRESS_COMPLETE -> {
                val view = host as? ProgressPercentageVH ?: return
                view.reachedMax = true
                view.currentData?.progressCompleteActions?.let { actions ->
                    view.interaction?.onProgressComplete(actions)
                }
            }
            TYPE_REVEAL_PLACEHOLDER -> (host as? View)?.animate()?.alpha(1f)?.start()
            TYPE_INFORMATION_STRIP_REBIND -> {
                val view = host as? InformationStripSnippetVH ?: return
                view.bindContent()
                view.animateIn()
            }
            TYPE_SHOW_BOTTOM_BUTTON -> (host as? VerticalTextImageSnippet)?.updateBottomButton()
            TYPE_RUN_ACTION -> (host as? Function0<*>)?.invoke()
        }
    }

    companion object {
        const val TYPE_MAP_RELAYOUT = 2
        const val TYPE_PROGRESS_COMPLETE = 6
        const val TYPE_REVEAL_PLACEHOLDER = 8
        const val TYPE_INFORMATION_STRIP_REBIND = 11
        const val TYPE_SHOW_BOTTOM_BUTTON = 16
        const val TYPE_RUN_ACTION = 22
    }
}
