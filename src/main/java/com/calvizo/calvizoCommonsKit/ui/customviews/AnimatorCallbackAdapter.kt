/*
 * Relays animator start, end and cancel events to untyped callbacks, casting the Any? slots to the
 * types the kind expects only when an event fires, so a wrongly typed slot fails with a
 * ClassCastException at that event. Kind 1 clears the nudge controller's animator set and runs its
 * completion on end or cancel, and logs an impression on start; other kinds act only on end.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler.NudgeAnimationController
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable

// kind 0: target, extra and callback are the start, end and cancel callbacks
// kind 1: target is the nudge handler, extra the tracking extras, callback the completion callback
// other kinds: target is the progress data, extra the view to post on, callback the progress holder
class AnimatorCallbackAdapter(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
    val callback: Any?
) : AnimatorListenerAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator) {
        // In the default branch the finish lambda runs at once, while the holder runnable is
        // posted on the view and runs on its thread 100 ms later.
        when (kind) {
            0 -> {
                // AnimatorListenerAdapter's methods are empty, so the super calls here add no
                // behaviour before the caller's function runs.
                super.onAnimationEnd(animation)
                (extra as Function1<Animator, Unit>).invoke(animation)
            }
            1 -> {
                (target as NudgeAnimationController).animatorSet = null
                (callback as Function0<Unit>).invoke()
            }
            else -> {
                (target as DineActionProgressData).animFinishLambda.invoke()
                (extra as View).postDelayed(
                    LoginTaskRunnable(callback as DineActionProgressHolder, 20),
                    100L
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationCancel(animation: Animator) {
        // Only kinds 0 and 1 react to cancellation; other kinds leave their progress data and
        // holder untouched.
        when (kind) {
            0 -> {
                super.onAnimationCancel(animation)
                (callback as Function1<Animator, Unit>).invoke(animation)
            }
            1 -> {
                (target as NudgeAnimationController).animatorSet = null
                (callback as Function0<Unit>).invoke()
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationStart(animation)
                (target as Function1<Animator, Unit>).invoke(animation)
            }
            1 -> {
                super.onAnimationStart(animation)
                // The event name goes in before the extras are merged, so an extras entry keyed
                // event_name would replace it.
                val trackingData = hashMapOf<String, Any?>("event_name" to "RIGHT_NUDGE_SHOWN")
                trackingData.putAll(extra as HashMap<String, Any?>)
                ImpressionAnalytics.trackEvent(trackingData)
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
