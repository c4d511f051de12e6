/*
 * Callback a timer snippet uses to report that its overlay lottie finished playing.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

interface TimerSnippetInteraction {
    fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)
}
