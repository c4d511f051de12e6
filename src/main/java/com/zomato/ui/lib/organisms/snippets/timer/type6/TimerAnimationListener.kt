/*
 * Reacts to the timer animation ending or being cancelled by showing the snippet's completed state
 * and passing its completion action to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.animation.Animator

class TimerAnimationListener(val snippet: TimerSnippetType6) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        snippet.showCompletedState()
        snippet.interaction?.onType6TimerComplete(snippet.getTimerCompleteAction())
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        snippet.showCompletedState()
        snippet.interaction?.onType6TimerComplete(snippet.getTimerCompleteAction())
        // Set only on a normal end; a cancel leaves it unchanged.
        snippet.data?.isCompleteActionFinished=true
    }

}
