/*
 * Maps a drag action on a view to its vertical motion. DRAG moves the view at once and returns no
 * animation. SWIPE, PULL and RESET start spring animations through ViewAnimationHelper and return
 * the SpringAnimation, with a ViewTranslationReset that wraps onComplete.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.plp

import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewTranslationReset
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.PullDirection

object PullAnimations {
    fun createPullAnimation(
        view: View,
        action: DragAndPullHandler.Actions,
        direction: PullDirection,
        deltaY: Float,
        pullThreshold: Int,
        getTopOffset: () -> Number = { 0 },
        getBottomOffset: () -> Number = { 0 },
        onComplete: () -> Unit = {}
    ): SpringAnimation? = when (action) {
        DragAndPullHandler.Actions.DRAG -> {
            // UP adds the top offset, while DOWN and NONE add the bottom offset. A deltaY of 40
            // with a top offset of 10 gives a translationY of 50.
            view.translationY = deltaY + if (direction == PullDirection.UP)
                getTopOffset().toFloat() else getBottomOffset().toFloat()
            null
        }
        DragAndPullHandler.Actions.SWIPE -> {
            val targetY = when (direction) {
                PullDirection.NONE -> 0f
                // UP gets a positive target, matching the sign of dragOffset during an upward
                // drag.
                PullDirection.UP -> pullThreshold.toFloat()
                PullDirection.DOWN -> -pullThreshold.toFloat()
            }
            ViewAnimationHelper.springTranslateY(view, targetY, ViewTranslationReset(view, onComplete, 1))
        }
        DragAndPullHandler.Actions.PULL, DragAndPullHandler.Actions.RESET -> {
            ViewAnimationHelper.springTranslateY(view, 0f, ViewTranslationReset(view, onComplete, 2))
        }
    }
}
