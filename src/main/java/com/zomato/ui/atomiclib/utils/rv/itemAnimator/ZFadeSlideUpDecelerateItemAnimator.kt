/*
 * Item animator on ZBaseItemAnimator that fades added items in, fades removed items out, and
 * cross-fades changed items while sliding the old view toward the new position. Each animation
 * adds its holder to the matching pending collection before it starts. For adds and changes, the
 * listener dispatches the finished event, removes the holder and then calls
 * dispatchFinishedWhenDone. Durations come from the base fields, which the init block overwrites
 * with any non-null InitModel values.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class ZFadeSlideUpDecelerateItemAnimator(
    model: InitModel? = null,
    changeMarker: ZFadeSlideUpChangeMarker? = null
) : ZBaseItemAnimator() {

    init {
        // Only non-null model values replace a base duration, so a partial InitModel keeps the
        // defaults for the rest.
        model?.addDuration?.let { addDuration = it }
        model?.removeDuration?.let { removeDuration = it }
        model?.moveDuration?.let { moveDuration = it }
    }

    @Keep
    class InitModel(
        val moveUp: Boolean = true,

        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null
    ) : Serializable

    interface ZFadeSlideUpChangeMarker

    override fun animateChange(changeInfo: ZBaseItemAnimator.ChangeInfo) {
        val holder = changeInfo.oldHolder
        val oldView = holder?.itemView
        val newHolder = changeInfo.newHolder
        val newView = newHolder?.itemView

        if (oldView != null && holder != null) {
            val oldViewAnim = oldView.animate().setDuration(changeDuration)
            pendingChanges.add(holder)
            // The old view slides by the position difference while fading out; for example, fromY
            // 100 and toY 40 give a translationY of -60.
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX)
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY)
            oldViewAnim.alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(holder, true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Detaching the listener stops the shared per-view animator from calling it
                    // again during a later animation.
                    oldViewAnim.setListener(null)
                    // Alpha and translation are reset so the view is not left invisible or shifted
                    // when it is used again.
                    oldView.alpha = 1.0f
                    oldView.translationX = 0.0f
                    oldView.translationY = 0.0f
                    dispatchChangeFinished(holder, true)
                    pendingChanges.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        if (newView != null && newHolder != null) {
            val newViewAnimation = newView.animate()
            pendingChanges.add(newHolder)
            // The new view animates from its current offset back to zero translation and to full
            // opacity, and its start and end are dispatched with false as the second argument.
            newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(changeDuration)
                .alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newViewAnimation.setListener(null)
                        newView.alpha = 1.0f
                        newView.translationX = 0.0f
                        newView.translationY = 0.0f
                        dispatchChangeFinished(newHolder, false)
                        pendingChanges.remove(newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        // The holder joins pendingAdds before the start, and SlideUpAddListener removes it when
        // the animation ends.
        pendingAdds.add(holder)
        animation.alpha(1f)
            .setDuration(addDuration)
            .setListener(SlideUpAddListener(view, animation, holder, this))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        pendingRemoves.add(holder)
        animation
            .setDuration(removeDuration)
            .alpha(0.0f)
            .setListener(ZFadeSlideRemoveListener(view, animation, holder, this))
            .start()
    }

    override fun prepareForAnimation(holder: RecyclerView.ViewHolder) {
        // no-op
    }

    override fun getMoveDurationFor(holder: RecyclerView.ViewHolder): Long {
        return moveDuration
    }

    class SlideUpAddListener(
        private val itemView: View,
        private val viewAnimator: ViewPropertyAnimator,
        private val holder: RecyclerView.ViewHolder,
        private val owner: ZFadeSlideUpDecelerateItemAnimator
    ) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animator: Animator) {
            // A cancelled fade-in is forced to full opacity; the pending bookkeeping still happens
            // in onAnimationEnd.
            itemView.alpha = 1.0f
        }

        override fun onAnimationEnd(animator: Animator) {
            viewAnimator.setListener(null)
            // The finish is dispatched and the holder leaves pendingAdds before
            // dispatchFinishedWhenDone, so that call sees this add as done.
            owner.dispatchAddFinished(holder)
            owner.pendingAdds.remove(holder)
            owner.dispatchFinishedWhenDone()
        }

        override fun onAnimationStart(animator: Animator) {
            owner.dispatchAddStarting(holder)
        }
    }

    override fun clearAnimation(holder: RecyclerView.ViewHolder) {
        // no-op
    }
}
